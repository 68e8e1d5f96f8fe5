/*
 * Shows the signed-in user's posted goods as a paged list and handles the actions on each entry.
 * loadGoods posts the token and page number, then builds one row per returned entry in the
 * response callback. Each row's buttons call back into this activity to match boats, view history,
 * repost, share, pin, toggle trade status or delete. pageNo, hasData and the load-more footer are
 * shared across these calls and decide which page is requested next and what the footer shows.
 * Actions that may change data set isReload, which the back button returns to the caller together
 * with barId.
 */
package com.example.cchuangjiang.home.good;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.dialog.WechatShareDialog;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.boat.BoatMatchListActivity;
import com.example.cchuangjiang.home.good.entity.MyGoodListEntity;
import com.example.cchuangjiang.me.history.HistoryActivity;
import com.example.cchuangjiang.me.login.LoginActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

public class GoodManageActivity extends AppBaseFragmentActivity {
    HeadView headView;
    private Button publishButton ;
    private TextView loadMoreText;
    /**
     * Becomes true once the user opens any flow that may change this list. It is only read when
     * the header's back action sends the result.
     */
    Boolean isReload = false;
	private LayoutInflater inflater;
    private LinearLayout listLayout;
    private LinearLayout loadMoreLayout;
    private ImageView emptyArrow;
    private WechatShareDialog shareDialog;

    /**
     * One-based page number of the latest request. It is raised before a load-more request and
     * lowered again when that page fails or is empty, so the next tap asks for the same page
     * again.
     */
    int pageNo=1;
    // set once at least one page has been loaded
    int hasData= 0;

    /**
     * Builds a token plus pageno request and appends one inflated row per returned entry to
     * listLayout. In every outcome it also sets the footer: re-enabled with "加载更多", or the empty
     * prompt and arrow when no page has produced rows yet.
     */
    private void loadGoods(){

        Map<String,String> map = new HashMap<String,String>();
        map.put("token",user.userToken());
        map.put("pageno", String.valueOf(pageNo));

        // Page 1 means a fresh load, such as the first one or one after a delete, so existing rows
        // are removed first and the new rows replace them instead of being appended.
        if(pageNo ==1){
            clearList();
        }

       HttpUtils.POSTContext(this, map, ApiEndpoints.myGoodsListUrl, true,new HttpCallback() {


            @Override
            public void onError(Call call, Exception e, int id) {
                // Rolls the page counter back so the page that failed is requested again on the
                // next load-more tap. The footer is re-enabled because the load-more click
                // disabled it.
                pageNo--;
                loadMoreLayout.setEnabled(true);
                loadMoreText.setText("加载更多");

            }

            @Override
            public void onResponse(String response, int id) {


                if(response!=null) {

                    try {
                        JSONObject json= JSON.parseObject(response);

                       // fastjson's getString returns null for a missing key, so calling equals on
                       // it throws. That exception is caught by the generic catch further down,
                       // which handles it like a parse failure.
                       if (json.getString("message").equals("ok")) {
                           List<MyGoodListEntity> lists = JSON.parseArray(json.getJSONArray("list").toJSONString(), MyGoodListEntity.class);

                           if(lists.size()>0) {
                               for (final MyGoodListEntity list : lists) {


                                   View view = inflater.inflate(R.layout.good_managelistcell, null);

                                   final TextView title = (TextView) view.findViewById(R.id.goodsname);
                                   title.setText(list.getTitle());

                                   final TextView from = (TextView) view.findViewById(R.id.location_port);
                                   from.setText(list.getSfqx());

                                   final TextView tv_mdgx = (TextView) view.findViewById(R.id.destination_port);
                                   tv_mdgx.setText(list.getMdqx());

                                   final TextView hwzl = (TextView) view.findViewById(R.id.goodsweight);
                                   hwzl.setText(list.getHwzl());

                                   final TextView tv_time = (TextView) view.findViewById(R.id.goodspush_date);
                                   tv_time.setText(list.getTime());

                                   TextView tv_item_count = (TextView) view.findViewById(R.id.tv_item_count);
                                   // The badge shows the count from getSl, capped at "99+": "7"
                                   // shows 7 and "150" shows 99+. An empty or non-positive value
                                   // makes the badge INVISIBLE, which still keeps its layout
                                   // space. A non-numeric value throws NumberFormatException into
                                   // the outer catch, which stops building the remaining rows of
                                   // this page.
                                   if (list.getSl().length() > 0 && Integer.parseInt(list.getSl()) > 0) {
                                       if (Integer.parseInt(list.getSl()) > 99) {
                                           tv_item_count.setText("99+");
                                       } else {
                                           tv_item_count.setText(list.getSl());
                                       }

                                   } else {
                                       tv_item_count.setVisibility(View.INVISIBLE);
                                   }

                                   final String hwid = list.getId();
                                   final String title_s = list.getTitle();
                                   final String hwzl_s = list.getHwzl();
                                   final String sfqx_s = list.getSfqx();
                                   list.getCFCity();
                                   final String mdqx_s = list.getMdqx();
                                   final String mobilePhone = user.mobilePhone();
                                   // An empty count is treated as 0. The same number also encodes
                                   // the match state used below.
                                   final int sl = list.getSl().length() > 0 ? Integer.parseInt(list.getSl()) : 0;


                                   // A count of -1 marks the entry as expired. The match button is
                                   // relabeled and given an empty listener so a tap does nothing.
                                   if (sl == -1) {
                                       ((TextView) view.findViewById(R.id.match_boatgoods)).setText("匹配船源(已过期)");
                                       view.findViewById(R.id.match_boatgoods).setBackgroundResource(R.drawable.shape_c_lightblue_4_radius);
                                       view.findViewById(R.id.match_boatgoods).setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                           }
                                       });

                                   } else {
                                       // Only a count other than 0 and -2 opens the boat match
                                       // list, which receives the whole entity under
                                       // "MyGoodListEntity". The values 0 and -2 get the "no
                                       // match" label and an empty listener.
                                       if (sl != 0 && sl != -2) {
                                           view.findViewById(R.id.match_boatgoods).setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                       Intent intent = new Intent();
                                                       intent.setClass(GoodManageActivity.this, BoatMatchListActivity.class);
                                                       intent.putExtra("MyGoodListEntity", list);
                                                       startActivity(intent);

                                               }
                                           });
                                       } else {
                                           ((TextView) view.findViewById(R.id.match_boatgoods)).setText("匹配船源(无匹配)");
                                           view.findViewById(R.id.match_boatgoods).setBackgroundResource(R.drawable.shape_c_lightblue_4_radius);
                                           view.findViewById(R.id.match_boatgoods).setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                               }
                                           });
                                       }
                                   }

                                   // Opens the visit history for this entry. The display name is
                                   // built by prefixing the title with "货源信息:".
                                   view.findViewById(R.id.good_visit).setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           isReload = true;
                                           Intent intent = new Intent();
                                           intent.setClass(GoodManageActivity.this, HistoryActivity.class);
                                           intent.putExtra("infoName", "货源信息:" + title_s);
                                           intent.putExtra("infoId", hwid);
                                           startActivity(intent);

                                       }
                                   });


                                   // Reopens the publish screen for an existing entry: the
                                   // presence of hwid and pushType "repush" is what separates it
                                   // from the header's new-post action.
                                   view.findViewById(R.id.repush).setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           isReload = true;
                                           Intent intent = new Intent();
                                           intent.setClass(GoodManageActivity.this, GoodPublishActivity.class);
                                           intent.putExtra("hwid", hwid);
                                           intent.putExtra("pushType", "repush");
                                           startActivity(intent);

                                       }
                                   });

                                   view.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           // The share request is skipped if the dialog is already
                                           // open. The text is built from the title, tonnage,
                                           // origin, destination and the current user's phone, for
                                           // example "沙子,吨位：500从A发往B。手机：…，详情查看船货通".
                                           if (shareDialog != null && !shareDialog.isShowing()) {
                                               shareDialog.setShareParam(GoodManageActivity.this, "货源信息", title_s + ",吨位：" + hwzl_s + "从" + sfqx_s + "发往" + mdqx_s + "。手机：" + mobilePhone + "，详情查看船货通");
                                               shareDialog.show();
                                           }
                                       }
                                   });

                                   // A pinned or expired entry gets a disabled button, and a
                                   // disabled Android button receives no clicks. An enabled button
                                   // does not pin directly; it first asks the server for the fee
                                   // through origin_top_expreses.
                                   final Button button = (Button) view.findViewById(R.id.good_top);
                                   if (list.getTop1()) {
                                       button.setText("已置顶");
                                       button.setEnabled(false);
                                   } else {
                                       if (sl == -1) {
                                           button.setText("置顶(已过期)");
                                           button.setEnabled(false);
                                       }
                                   }
                                   button.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           isReload = true;
                                           origin_top_expreses(hwid, button);
                                       }
                                   });


                                   final Button button1 = (Button) view.findViewById(R.id.good_send);


                                   button1.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           isReload = true;
                                           toggleTradeStatus(hwid, button1);
                                       }
                                   });


                                   // toggleTradeStatus decides the request direction from this
                                   // label: a label containing "已" means matched. So only the
                                   // matched label may contain that character. The server value is
                                   // trimmed and compared ignoring case.
                                   if (list.getTradeok() != null && list.getTradeok().trim().equalsIgnoreCase("已交易")) {
                                       button1.setText("已配");
                                   } else {
                                       button1.setText("未配");
                                   }

                                   // The row view is passed along so the confirm dialog can hide
                                   // it as soon as the user confirms, before the server answers.
                                   view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view1) {
                                           isReload = true;
                                           del_alert(view, hwid);

                                       }
                                   });
                                   // Tapping anywhere else on the row opens the detail screen for
                                   // this entry.
                                   view.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           Intent intent = new Intent();
                                           intent.setClass(GoodManageActivity.this, GoodInfoActivity.class);
                                           intent.putExtra("hwid", hwid);
                                           startActivity(intent);

                                       }
                                   });
                                   listLayout.addView(view);


                               }//end record


                               // At least one row now exists, so a later empty page shows the "no
                               // more data" toast instead of the empty prompt.
                               hasData = 1;
                               loadMoreLayout.setEnabled(true);
                               loadMoreText.setText("加载更多");
                           }else{
                               // An empty page is undone, but only down to 1, so pageNo never goes
                               // below its first value on this path. For example, an empty page 3
                               // sets pageNo back to 2, and the next tap requests 3 again.
                               if (pageNo > 1) pageNo--;

                               if(hasData >0){
                                   loadMoreLayout.setEnabled(true);
                                   loadMoreText.setText("加载更多");

                                   Toast.makeText(GoodManageActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                               }else{
                                   loadMoreText.setText("没有货源信息，请发布");
                                   emptyArrow.setVisibility(View.VISIBLE);
                               }
                           }
                       } else if(json.getString("message").equals("W001"))
                       {
                           // The W001 message is handled exactly like an empty list.
                           if (pageNo > 1) pageNo--;
                           if(hasData >0){
                               loadMoreLayout.setEnabled(true);
                               loadMoreText.setText("加载更多");

                               Toast.makeText(GoodManageActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                           }else{
                               loadMoreText.setText("没有货源信息，请发布");
                               emptyArrow.setVisibility(View.VISIBLE);
                           }
                       }
                       else{
                           // Any other message restores the footer the same way and then shows the
                           // server's message text as a toast.
                           if (pageNo > 1) pageNo--;

                           if(hasData >0){
                               loadMoreLayout.setEnabled(true);
                               loadMoreText.setText("加载更多");

                           }else{
                               loadMoreText.setText("没有货源信息，请发布");
                               emptyArrow.setVisibility(View.VISIBLE);
                           }
                           Toast.makeText(GoodManageActivity.this, json.getString("message"), Toast.LENGTH_SHORT).show();
                       }

                    }catch(Exception error) {
                        // Covers JSON parsing errors and number-format errors from the row loop.
                        // Rows already appended before the failure stay in the list.
                        error.printStackTrace();
                        if (pageNo > 1) pageNo--;
                        if(hasData >0){
                            loadMoreLayout.setEnabled(true);
                            loadMoreText.setText("加载更多");

                        }else{
                            loadMoreText.setText("没有货源信息，请发布");
                            emptyArrow.setVisibility(View.VISIBLE);
                        }
                    }

                }else{
                    // A null body is handled like an empty page, plus a retry toast.
                    if (pageNo > 1) pageNo--;

                    if(hasData >0){
                        loadMoreLayout.setEnabled(true);
                        loadMoreText.setText("加载更多");

                    }else{
                        loadMoreText.setText("没有货源信息，请发布");
                        emptyArrow.setVisibility(View.VISIBLE);
                    }
                    Toast.makeText(GoodManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();

                }

            }
        });

    }

    /**
     * Deletes one entry by id. On "ok" it resets pageNo to 1 and calls loadGoods, which clears the
     * list and rebuilds it from the server. Here org.json is used, so a missing "message" key
     * raises JSONException and shows the parse-error toast.
     */
    private void deleteGood(String idd){
        Map<String,String> map = new HashMap<String,String>();
        map.put("token",user.userToken());
        map.put("hwid",idd);

        HttpUtils.POSTContext(this, map, ApiEndpoints.deleteGoodsUrl, true,new HttpCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(GoodManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if(response!=null) {
                    try{
                        org.json.JSONObject json = new org.json.JSONObject(response);


                        if("ok".equals(json.getString("message"))) {

                            pageNo = 1;
                            loadGoods();
                            Toast.makeText(getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();

                        }else{
                            Toast.makeText(getApplicationContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    }catch (JSONException ee){
                       ee.printStackTrace();
                        Toast.makeText(GoodManageActivity.this, "数据解析异常", Toast.LENGTH_SHORT).show();

                    }

                }
                else{

                    Toast.makeText(GoodManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();

                }
            }
        });
    }


    /**
     * Sends tradeok 0 to clear the matched state or 1 to set it. The label is flipped only after
     * the server answers "ok". For example, "未配" sends 1 and then becomes "已配". A network error
     * gives the user no feedback.
     */
    private void toggleTradeStatus(String idd,final Button toggleButton){
        Map<String,String> map = new HashMap<String,String>();
        map.put("token",user.userToken());
        map.put("goodsid",idd);
        // a label containing "已" means the goods are currently marked as matched
        if(toggleButton.getText().toString().contains("已")){
            map.put("tradeok", String.valueOf(0));
        }else{
            map.put("tradeok", String.valueOf(1));
        }


        HttpUtils.POSTContext(this, map, ApiEndpoints.goodsSetTradeOkUrl, true,new HttpCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if(response!=null) {
                    try{
                        org.json.JSONObject json = new org.json.JSONObject(response);


                        if("ok".equals(json.getString("message"))) {

                           // The label is read again here rather than captured before the request,
                           // so it reflects the button's text at the moment the response arrives.
                           if(toggleButton.getText().toString().contains("已")){
                               toggleButton.setText("未配");
                           }else{
                               toggleButton.setText("已配");
                           }

                           Toast.makeText(getApplicationContext(), "操作成功", Toast.LENGTH_SHORT).show();

                        }else{
                            Toast.makeText(getApplicationContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    }catch (JSONException ee){
                        ee.printStackTrace();
                        Toast.makeText(GoodManageActivity.this, "数据解析异常", Toast.LENGTH_SHORT).show();

                    }
                }
                else{
                    Toast.makeText(GoodManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


	/**
	 * Removes children from the last index down to 0. Each removal shifts only the later indices,
	 * so the lower indices still to be visited remain valid.
	 */
	protected void clearList() {
		int count = listLayout.getChildCount();
		for(int i=count-1;i>=0; i--){
			listLayout.removeViewAt(i);
		}
	}

    /**
     * Taken from the launching intent (0 if absent) and handed back unchanged in the result.
     */
    int barId;
	/**
	 * Asks for confirmation before deleting. Only the positive button hides the row and starts
	 * deleteGood; cancelling leaves everything as it was. The return value is always false.
	 */
	public boolean del_alert(final View view,final String goodId) {


        MaterialDialog.Builder builder =new  MaterialDialog.Builder(this);

        builder.title("温馨提示").content("确认删除吗？").positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                view.setVisibility(View.GONE);
                deleteGood(goodId);

            }
        });

        builder.show();

        return false;
    }

    /**
     * Starts LoginActivity when the user is not logged in, but it does not return, so the first
     * page is requested in either case.
     */
    protected void initData() {
        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        }

        loadGoods();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// listLayout must be assigned before initData runs, because loadGoods calls clearList
		// synchronously on page 1 before any network callback.
		setContentView(R.layout.good_manageactivity);
        barId = getIntent().getIntExtra("barId",0);

        listLayout = (LinearLayout) findViewById(R.id.main_list);

        // A single share dialog is created here and reused by every row's share button.
        shareDialog = new WechatShareDialog(this);

		initData();
		inflater = this.getLayoutInflater();
        headView = (HeadView)findViewById(R.id.head_view);
        // Closes the screen with result code -1 (Activity.RESULT_OK) and returns barId and
        // isReload so the caller can decide whether to refresh.
        headView.setOnLeftClickListener(new HeadView.OnLeftClickListener() {
            @Override
            public void onLeftClickListener(View view) {
                Intent intent = new Intent();
                intent.putExtra("barId", barId);
                intent.putExtra("isReload",isReload);
                setResult(-1, intent);
                GoodManageActivity.this.finish();
            }
        });

        // The header's right action and the publish button both open GoodPublishActivity without
        // an hwid, which starts a new posting, and both flag the list for reload.
        headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onRightClickListener(View view) {
                isReload = true;
                Intent intent = new Intent();
                intent.setClass(GoodManageActivity.this, GoodPublishActivity.class);
                startActivity(intent);
            }
        });
        publishButton = (Button)findViewById(R.id.actionbar_publish_good_btn);

        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isReload = true;
                Intent intent = new Intent();
                intent.setClass(GoodManageActivity.this, GoodPublishActivity.class);
                startActivity(intent);

            }
        });

        loadMoreText =(TextView)findViewById(R.id.loadMoreBtn);

        emptyArrow =(ImageView)findViewById(R.id.icon_arrow);


        loadMoreLayout = (LinearLayout) findViewById(R.id.loadingmore);
        // The footer stays disabled until the first page's callback re-enables it, so no load-more
        // request can run before page 1 has answered.
        loadMoreLayout.setEnabled(false);

        loadMoreLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                // Disabling the footer while the request is in flight stops repeated taps from
                // raising pageNo more than once. Setting hasData to 1 means an empty next page
                // gives the "no more data" toast rather than the empty prompt.
                loadMoreLayout.setEnabled(false);
                loadMoreText.setText("加载中...稍后");
                hasData=1;

                pageNo++;


                loadGoods();

            }

        });





	}



	/**
	 * These lifecycle overrides only delegate to the superclass and add no behavior.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {

		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Pins the entry with the given id once the fee has been accepted. On "ok" the button becomes
	 * "已置顶" and is disabled, so it cannot be pinned twice. On failure the toast shows the
	 * response's "info" field instead of "message". A network error gives the user no feedback.
	 */
	public void origin_top(final String goodid,final Button button) {

        Map<String,String> map = new HashMap<String,String>();
        map.put("token", user.userToken());
        map.put("hwid",goodid);

        HttpUtils.POSTContext(this, map, ApiEndpoints.topGoodsUrl, true,new HttpCallback() {



            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

                if(response!=null) {
                    try{
                        org.json.JSONObject json = new org.json.JSONObject(response);

                        if("ok".equals(json.getString("message"))) {



                            button.setText("已置顶");
                            button.setEnabled(false);
                            Toast.makeText(GoodManageActivity.this,"置顶成功", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(GoodManageActivity.this, json.getString("info") , Toast.LENGTH_SHORT).show();
                        }
                    }catch (JSONException ee){
                        ee.printStackTrace();
                        Toast.makeText(GoodManageActivity.this, "数据解析异常", Toast.LENGTH_SHORT).show();

                    }
                }
                else{

                    Toast.makeText(GoodManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();

                }

            }
        });
    }

    /**
     * First step of pinning: requests the pin fee with only the token, without the entry id. "ok"
     * passes the fee text from "result" to top_alert. The pin-count-exceeded and lack-of-money
     * codes are matched ignoring case and route to their own dialogs; any other message is shown
     * as a toast.
     */
    public void origin_top_expreses(final String goodId,final Button button) {
        Map<String,String> map = new HashMap<String,String>();
        map.put("token",user.userToken());

        HttpUtils.POSTContext(this, map, ApiEndpoints.findGoodsTopExpensesUrl, true,new HttpCallback() {


            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

                if(response!=null) {
                    try{
                        org.json.JSONObject json = new org.json.JSONObject(response);


                        if("ok".equals(json.getString("message"))) {

                            String fee = json.getString("result");
                            top_alert(fee,goodId,button);

                        }else if("E_Hw_Exceed_Top_Count".equalsIgnoreCase(json.getString("message") )) {
                            openDialog(json.getString("info"));


                        }else  if("E_LACK_MONEY".equalsIgnoreCase(json.getString("message") )){
                            openpayDialog(GoodManageActivity.this,json.getString("result"),true);


                        }else{

                            Toast.makeText(getApplicationContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    }catch (JSONException ee){
                        ee.printStackTrace();
                        Toast.makeText(GoodManageActivity.this, "数据解析异常", Toast.LENGTH_SHORT).show();

                    }
                }
                else{

                    Toast.makeText(GoodManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();

                }

            }
        });
    }
    /**
     * Shows the fee text as the body of a confirm dialog. Only the positive button goes on to
     * origin_top with the same id and button, so cancelling sends no pin request. The return value
     * is always false.
     */
    public boolean top_alert(final String fee,final String goodId, final Button button) {

        MaterialDialog.Builder builder =new  MaterialDialog.Builder(this);

        builder.title("温馨提示").content(fee).positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                origin_top(goodId,button);


            }
        });

        builder.show();

        return false;
    }


}
