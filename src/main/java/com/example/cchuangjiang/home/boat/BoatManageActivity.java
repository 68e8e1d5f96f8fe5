/*
 * Shows the logged-in user's own ship-source (船源) posts as a paged list that is filled by POST
 * requests, and lets the user act on each row. loadBoats fetches the page held in pageNo and
 * inflates one row per entry. Each row's buttons start their own requests or screens: pin (fee
 * lookup, then a confirmation dialog, then the pin request), toggle loaded/unloaded, delete
 * (confirmation, then the delete request, then a reload from page 1), share, repush and history.
 * The fields pageNo, loadState and isReload are shared by these callbacks. barId and isReload are
 * handed back to the caller when the header's left button closes the screen.
 */
package com.example.cchuangjiang.home.boat;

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
import com.example.cchuangjiang.home.boat.entity.MySSListEntity;
import com.example.cchuangjiang.home.good.GoodMatchListActivity;
import com.example.cchuangjiang.me.history.HistoryActivity;
import com.example.cchuangjiang.me.login.LoginActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

public class BoatManageActivity extends AppBaseFragmentActivity {
    private static final String TAG2 = "huanyni";
    // 页面上的控件
    private Button publishButton;

    // 其他
    private LayoutInflater inflater;

    /**
     * Set to true by every action that may change the server-side list (publish, pin, toggle,
     * repush, delete), and returned as the "isReload" extra when the left header button finishes
     * the activity.
     */
    Boolean isReload  = false;
    private WechatShareDialog shareDialog;


    /**
     * 1-based page index sent as "pageno". A value of 1 makes loadBoats clear the list first,
     * load-more increments it before requesting, and a failed request decrements it again.
     */
    int  pageNo = 1;
    private LinearLayout listLayout;
    private LinearLayout loadMoreLayout;
    private TextView loadMoreText;
    private ImageView arrowIcon;
    /**
     * 0 until the first non-empty page arrives or load-more is clicked, then 1. An empty or failed
     * page shows the "no posts, please publish" prompt when this is 0, and a "no more data" toast
     * with load-more re-enabled when it is above 0.
     */
    int  loadState = 0;


    /**
     * Read from the launching intent (default 0) and only echoed back in the result intent.
     */
    int barId;

    private HeadView headView;

    //查询本人的船源
    private void loadBoats() {
        // Requests the page in pageNo for the current user's token.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", user.userToken());
        map.put("pageno", String.valueOf(this.pageNo));

        // Clearing before the request lets a reset to page 1 (after a delete, or on first load)
        // replace the rows instead of appending duplicates.
        if (this.pageNo == 1) {
            clearList();
        }
        HttpUtils.POSTContext(this, map,
                ApiEndpoints.mySipSourceListUrl, true, new HttpCallback() {


        public void onResponse(String s, int i) {
            if (s != null) {
                try {
                    JSONObject resultObject = JSON.parseObject(s);
                    String message = resultObject.getString("message");
                    // Anything other than "ok" is handled like an empty page. If "message" is
                    // absent the equals call throws, and the catch below shows the same
                    // empty-state handling.
                    if (message.equals("ok")) {

                        List<MySSListEntity> boats = JSON.parseArray(
                                resultObject.getJSONArray("list").toJSONString(),
                                MySSListEntity.class);

                        // Rows are appended in response order, so every further page adds under
                        // the previous ones.
                        if (boats.size()>0){
                           for (int j=0;j<boats.size();j++){
                               final MySSListEntity entity = boats.get(j);
                               // 设置UI元素初始值
                               View  view = inflater.inflate(R.layout.boat_managelist_cell, null);
                               ((TextView) view.findViewById(R.id.location_port))
                                       .setText(entity.getSzg());
                               ((TextView) view.findViewById(R.id.destination_port))
                                       .setText(entity.getMdg());
                               ((TextView) view.findViewById(R.id.boat_weight)).setText(entity.getCpdw());

                               ((TextView) view.findViewById(R.id.boat_type)).setText(entity.getCplx());
                               //最后推送时间
                               ((TextView) view.findViewById(R.id.boatpush_date)).setText(entity.getTime());

                               // The count badge for string sl: "150" shows "99+", "7" shows "7",
                               // and "", "0" or a negative value hides it. INVISIBLE keeps the
                               // badge's space in the row layout. A non-numeric sl throws
                               // NumberFormatException, which the outer catch handles.
                               TextView  tv_num = (TextView) view.findViewById(R.id.tv_item_count);
                               if (entity.getSl().length()>0&&Integer.parseInt(entity.getSl())>0){
                                   if (Integer.parseInt(entity.getSl())>99){
                                       tv_num.setText("99+");
                                   }else {
                                       tv_num.setText(entity.getSl());
                                   }
                               }else {
                                   tv_num.setVisibility(View.INVISIBLE);
                               }

                               // Captured as finals so the row's click listeners below can use
                               // them after this loop iteration ends.
                               final String boatId = entity.getId();
                               final String szg = entity.getSzg();
                               final String mdg = entity.getMdg();
                               entity.getCity();
                               final String cpdw = entity.getCpdw();
                               final String mobile = entity.getMobile();


                               // sl of -1 marks an expired post: the match button is relabelled
                               // and its listener does nothing. The length check comes first, so
                               // an empty sl falls through to the next branch, where length()==0
                               // is true.
                               if (entity.getSl().length()>0&&Integer.parseInt(entity.getSl()) ==-1){
                                   ((TextView) view.findViewById(R.id.match_boatgoods)).setText("匹配货源(已过期)");
                                   view.findViewById(R.id.match_boatgoods).setBackgroundResource(R.drawable.shape_c_lightblue_4_radius);
                                   view.findViewById(R.id.match_boatgoods).setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                       }
                                   });
                               }else
                               if (entity.getSl().length()==0||Integer.parseInt(entity.getSl()) ==0||Integer.parseInt(entity.getSl()) ==-2){
                                   ((TextView) view.findViewById(R.id.match_boatgoods)).setText("匹配货源(无匹配)");
                                   view.findViewById(R.id.match_boatgoods).setBackgroundResource(R.drawable.shape_c_lightblue_4_radius);
                                   view.findViewById(R.id.match_boatgoods).setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                       }
                                   });
                               }

                               else
                               {
                                   // Only a positive sl reaches here, so only a post with matches
                                   // opens the match list. The whole entity is passed as the
                                   // "MySSListEntity" extra.
                                   view.findViewById(R.id.match_boatgoods).setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           //跳到匹配货源
                                           Intent intent = new Intent();
                                           intent.setClass(BoatManageActivity.this,GoodMatchListActivity.class);
                                           intent.putExtra("MySSListEntity",entity);
                                           startActivity(intent);
                                       }
                                   });
                               }


                               // A pinned post, or an expired one (sl -1), gets a disabled pin
                               // button, so the listener attached below never fires for it.
                               final Button topButton = (Button) view.findViewById(R.id.boat_top);
                               if(entity.getIStop() == true){
                                   topButton.setText("已置顶");
                                   topButton.setEnabled(false);
                               }else if (entity.getSl().length()>0&&Integer.parseInt(entity.getSl()) ==-1){
                                   topButton.setText("置顶（已过期）");
                                   topButton.setEnabled(false);
                               }

                               topButton.setOnClickListener(new View.OnClickListener() {

                                   @Override
                                   public void onClick(View v) {
                                       isReload = true;
                                       // Pinning starts with the fee lookup rather than the pin
                                       // request itself; boat_top runs only after the user
                                       // confirms the fee dialog.
                                       boat_top_expreses(boatId, topButton);

                                   }
                               });

                               final Button sendButton = (Button) view.findViewById(R.id.boat_send);
                               sendButton.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       isReload = true;
                                       boat_send(boatId, sendButton);

                                   }
                               });
                               // This label is also state: boat_send reads whether it contains "已"
                               // to decide which tradeok value to send.
                               if(entity.getISTradeok() == true){
                                   sendButton.setText("已装");
                               }else {
                                   sendButton.setText("未装");
                               }

                               view.findViewById(R.id.boat_visit).setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       Intent intent = new Intent();
                                       // Header text for the history screen, e.g. szg "A" and mdg
                                       // "B" give "船源:A->B".
                                       intent.putExtra("infoName","船源:"+szg+"->"+mdg);
                                       //需要获取船源的id
                                       intent.putExtra("infoId",boatId);
                                       intent.setClass(BoatManageActivity.this, HistoryActivity.class);
                                       startActivity(intent);
                                   }
                               });

                               //重新推送
                               view.findViewById(R.id.repush).setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {

                                       // Opens the publish screen in repush mode for this post via
                                       // the "cyId" and "pushType" extras.
                                       isReload = true;
                                       Intent intent = new Intent();
                                       intent.putExtra("cyId", boatId);
                                       intent.putExtra("pushType", "repush");
                                       intent.setClass(BoatManageActivity.this, BoatPubishActivity.class);
                                       startActivity(intent);
                                   }
                               });

                               view.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       // shareDialog is created at the end of onCreate. The null
                                       // check covers clicks before that, and the isShowing check
                                       // stops a second show call.
                                       if (shareDialog != null  && !shareDialog.isShowing()) {
                                           shareDialog.setShareParam(BoatManageActivity.this,"船源信息", "吨位：" + cpdw + "吨，空在" + szg + "寻" + mdg + "货源。手机：" + mobile + "，详情查看船货通");
                                           shareDialog.show();
                                       }
                                   }
                               });

                               view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       isReload = true;
                                       // Passes the row itself so the confirmation can hide it at
                                       // once.
                                       del_alert(view,boatId);
                                   }
                               });

                               //点击item跳转详情页
                               view.setOnClickListener(new View.OnClickListener() {

                                   @Override
                                   public void onClick(View v) {
                                       Intent intent = new Intent();
                                       intent.setClass(BoatManageActivity.this, BoatInfoActivity.class);
                                       intent.putExtra("kcid",boatId);
                                       startActivity(intent);

                                   }
                               });

                               listLayout.addView(view);


                           }
                            // A non-empty page arms load-more and sets loadState, so a later empty
                            // page shows a toast instead of the empty-list prompt.
                            loadState = 1;
                            loadMoreLayout.setEnabled(true);
                            loadMoreText.setText("加载更多");

                        }else {
                            // An empty list: after earlier pages this means the end was reached,
                            // otherwise the user has no posts at all.
                            if (loadState > 0) {
                                loadMoreLayout.setEnabled(true);
                                loadMoreText.setText("加载更多");
                                Toast.makeText(BoatManageActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                            }else{
                                loadMoreText.setText("没有船源信息，请发布");
                                arrowIcon.setVisibility(View.VISIBLE);
                            }
                        }




                    }else{
                        if (loadState > 0) {
                            loadMoreLayout.setEnabled(true);
                            loadMoreText.setText("加载更多");
                            Toast.makeText(BoatManageActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                        }else{
                            loadMoreText.setText("没有船源信息，请发布");
                            arrowIcon.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    if (loadState > 0) {
                        loadMoreLayout.setEnabled(true);
                        loadMoreText.setText("加载更多");
                        Toast.makeText(BoatManageActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                    }else{
                        loadMoreText.setText("没有船源信息，请发布");
                        arrowIcon.setVisibility(View.VISIBLE);
                    }
                }

            }

        }




        @Override
        public void onError(Call call, Exception e, int i) {
            // Undoes the increment made by the load-more click, so the next click asks for the
            // same page again.
            pageNo--;
            loadMoreLayout.setEnabled(true);
            loadMoreText.setText("加载更多");
            Toast.makeText(BoatManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
        }

    });
    }



    /**
     * Deletes one ship source by id ("kcid"). On "ok" it resets pageNo to 1 and reloads, which
     * clears and rebuilds the whole list.
     */
    private void deleteBoat(String boatId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", user.userToken());
        map.put("kcid", boatId);
        HttpUtils.POSTContext(this, map, ApiEndpoints.deleteShipSourceUrl, true,
                new HttpCallback() {

                    public void onResponse(String s, int i) {

                        if (s != null) {
                            try {
                                // Uses org.json here, whose getString throws JSONException when
                                // the key is missing, so a response without "message" lands in the
                                // parse-error toast.
                                org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                                if("ok".equals(jsonObject.getString("message"))) {
                                    pageNo = 1;
                                    loadBoats();
                                    Toast.makeText(BoatManageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                }else{
                                    Toast.makeText(BoatManageActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(BoatManageActivity.this, "数据解析异常", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(BoatManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                        }
                    }


                    

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Toast.makeText(BoatManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Flips the post's loaded state. The current button label decides the direction: "已装" sends
     * tradeok 0 and "未装" sends 1. On "ok" the label is flipped to match. Otherwise the server's
     * "info" text is shown, and a response without "info" falls into the JSONException toast.
     */
    public void boat_send(final String boatid, final Button button) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("token", user.userToken());
        map.put("kcid", boatid);

        if (button.getText().toString().contains("已")) {
            map.put("tradeok", String.valueOf(0));
        } else
            map.put("tradeok", String.valueOf(1));
        HttpUtils.POSTContext(
                this,
                map,
                ApiEndpoints.shipSourceSetTradeOkUrl,
                true,
                new HttpCallback() {
                    public void onResponse(String s, int i) {
                        if (s != null) {
                            try {
                                org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                                if("ok".equals(jsonObject.getString("message"))) {
                                    if(button.getText().toString().contains("已")){
                                        button.setText("未装");
                                    }else{
                                        button.setText("已装");
                                    }
                                    Toast.makeText(getApplicationContext(),"操作成功", Toast.LENGTH_SHORT).show();
                                }else{
                                    Toast.makeText(getApplicationContext(),jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(BoatManageActivity.this, "数据解析异常", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(BoatManageActivity.this,"请求失败请重试", Toast.LENGTH_LONG).show();
                        }
                    }

                    // Network errors for the toggle give no feedback, and the label stays
                    // unchanged.
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }
                });

    }

    /**
     * Second step of pinning, reached only from the confirmation in top_alert. On "ok" the button
     * becomes "已置顶" and is disabled so it can't be pinned twice.
     */
    public void boat_top(final String boatid, final Button button) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("token", user.userToken());
        map.put("kcid", boatid);
        HttpUtils.POSTContext(this, map, ApiEndpoints.topShipSourceUrl, true,
                new HttpCallback() {

                    public void onResponse(String s, int i) {
                        if (s != null) {
                            try {
                                org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                                if("ok".equals(jsonObject.getString("message"))) {
                                    button.setText("已置顶");
                                    button.setEnabled(false);
                                    Toast.makeText(getApplicationContext(),"置顶成功", Toast.LENGTH_SHORT).show();
                                }else{
                                    Toast.makeText(getApplicationContext(), jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(BoatManageActivity.this, "数据解析异常", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(BoatManageActivity.this,"请求失败请重试", Toast.LENGTH_LONG).show();
                        }
                    }



                    

                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }
                });

    }


    /**
     * First step of pinning: it sends only the token and branches on "message". "ok" shows result
     * as the fee text in top_alert. E_Ss_Exceed_Top_Count shows info through openDialog.
     * E_LACK_MONEY passes result to openpayDialog. Anything else toasts info. Unlike the other
     * handlers here, these comparisons ignore case.
     */
    public void boat_top_expreses(final String boatId, final Button button) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", user.userToken());
        HttpUtils.POSTContext(this, map, ApiEndpoints.findShipSourceTopExpensesUrl, true, new HttpCallback() {
            @Override
            public void onResponse(String s, int i) {
                if (s != null) {
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                        if ("ok".equalsIgnoreCase(jsonObject.getString("message"))) {
                            top_alert(jsonObject.getString("result"),boatId,button);
                        } else if ("E_Ss_Exceed_Top_Count".equalsIgnoreCase(jsonObject.getString("message"))) {
                            openDialog(jsonObject.getString("info"));
                        } else if ("E_LACK_MONEY".equalsIgnoreCase(jsonObject.getString("message"))) {
                            openpayDialog(BoatManageActivity.this, jsonObject.getString("result"), true);
                        } else {
                            Toast.makeText(getApplicationContext(), jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(BoatManageActivity.this, "数据解析异常", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(BoatManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }



            @Override
            public void onError(Call call, Exception e, int i) {
            }
        });
    }

    // 清空列表
    protected void clearList() {
        // Removing from the last index down keeps the remaining indexes valid while the child
        // count shrinks.
        for (int i = listLayout.getChildCount() - 1; i >= 0; i--) {
            listLayout.removeViewAt(i);
        }
    }

    //删除提示
    public boolean del_alert(final View view,final String boatId) {
        MaterialDialog.Builder builderSingle = new MaterialDialog.Builder(this);
        builderSingle.title("温馨提示").content("确认删除吗？")
                .positiveText("确定")

                .negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                view.setVisibility(View.GONE);
                deleteBoat(boatId);//网络请求

            }
        });
        builderSingle.show();
        return false;
    }
    /**
     * Without a login it opens LoginActivity and requests nothing, so the list stays empty until
     * the activity is created again.
     */
    protected void loadIfLoggedIn() {
        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        loadBoats();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boat_manageactivity);
        // Used only for the result intent in the left header button handler.
        barId = this.getIntent().getIntExtra("barId", 0);

        headView = (HeadView)findViewById(R.id.head_view);
        // The header's right button does the same as publishButton: it opens the publish screen
        // and marks the list for reload.
        headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onRightClickListener(View view) {
                Intent intent = new Intent();
                isReload = true;
                intent.setClass(BoatManageActivity.this, BoatPubishActivity.class);
                startActivity(intent);
            }
        });
        // The only place in this class that sets a result. The caller receives barId and whether
        // any change was made.
        headView.setOnLeftClickListener(new HeadView.OnLeftClickListener() {
            @Override
            public void onLeftClickListener(View view) {
                Intent intent = new Intent();
                intent.putExtra("barId",barId);
                intent.putExtra("isReload",isReload);
                setResult(RESULT_OK, intent);
                BoatManageActivity.this.finish();
            }
        });



        publishButton = (Button)findViewById(R.id.actionbar_publish_boat_btn);
        publishButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                isReload = true;
                intent.setClass(BoatManageActivity.this, BoatPubishActivity.class);
                startActivity(intent);
            }
        });

        // listLayout must be found before loadIfLoggedIn, because loadBoats calls clearList on it
        // right away for page 1.
        listLayout = (LinearLayout) findViewById(R.id.main_list);
        loadIfLoggedIn();
        inflater = getLayoutInflater();

        loadMoreText = (TextView) findViewById(R.id.loadMoreBtn);
        arrowIcon = (ImageView) findViewById(R.id.icon_arrow);
        loadMoreLayout = (LinearLayout) findViewById(R.id.loadingmore);
        // Load-more stays disabled until a page response (or an error) re-enables it.
        loadMoreLayout.setEnabled(false);
        loadMoreLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting loadState here makes an empty next page show "no more data" instead of
                // the empty-list prompt. Disabling the layout blocks a second request until this
                // one answers.
                loadState = 1;
                loadMoreLayout.setEnabled(false);
                loadMoreText.setText("加载中...稍后");
                pageNo++;
                loadBoats();
            }
        });

        // Must exist before any share click shows it; the click handler checks for null.
        shareDialog = new WechatShareDialog(this);
    }

    /**
     * These overrides only delegate to super and add no lifecycle or key handling.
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
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    //置顶提示
    public boolean top_alert(String fee, final String boatId, final Button button) {
        MaterialDialog.Builder builderSingle = new MaterialDialog.Builder(this);
        builderSingle.title("温馨提示").content(fee)
                .positiveText("确定")
                .negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                boat_top(boatId, button);

            }
        });
        builderSingle.show();
        return false;
    }

}
