/*
 * Shows the logged-in user's own trade listings one page at a time and offers delete, pin-to-top,
 * edit, share and history actions on each row. onCreate sends users who are not logged in to
 * LoginActivity; otherwise it loads the first page through loadTradeList, which posts to the
 * server and appends one inflated row per returned item to mainList. pageNo and hasLoaded are
 * shared between the load-more click handler and the list callback, and decide whether a failed
 * load shows a "no more data" toast or the empty-state message. Pinning is a three-step chain:
 * trade_top_expreses fetches a fee text, top_alert asks for confirmation, and trade_top performs
 * the pin.
 */
package com.example.cchuangjiang.home.trade;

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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.dialog.WechatShareDialog;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.me.history.HistoryActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

public class TradeManageActivity extends AppBaseFragmentActivity {

    /**
     * Container that every loaded page appends rows to; rows are only added or hidden, never
     * removed, so earlier pages stay visible below new ones.
     */
    private static LinearLayout mainList;
    private WechatShareDialog shareDialog;
    private LayoutInflater inflater;
    private TextView loadMoreText;
    private ImageView arrowIcon;
    private HeadView headView;
    private LinearLayout loadMoreLayout;
    /**
     * Next page number to request; starts at 1 and is incremented only after a response whose
     * message is "ok", even if that page's list was empty.
     */
    int pageNo = 1;
    /**
     * Stays 0 until a page has loaded successfully or the load-more row has been tapped. While it
     * is 0, a failed load shows the empty-state text and arrow; once it is 1, a failure shows a
     * "no more data" toast and re-enables loading.
     */
    int hasLoaded = 0;

    //发送请求到服务器删除交易信息
    private void requestDeleteTrade(String smid) {

        // The server identifies the user by token and the listing by "smid". The outcome is
        // reported only through toasts; the row was already hidden by del_trade before this
        // request is sent.
        Map<String, String> body = new HashMap<>();
        body.put("token",user.userToken());
        body.put("smid", smid);
        HttpUtils.POSTContext(this, body, ApiEndpoints.deleteBusinessUrl, false,
                new HttpCallback() {
                    @Override
                    public void onResponse(String response, int id) {

                        if (response != null) {
                            try {

                                JSONObject jsonObject = JSON.parseObject(response);

                                String message = jsonObject.getString("message");
                                // "ok" is matched case-insensitively and "W001" exactly. If
                                // "message" is absent, the call on a null string throws, and the
                                // catch below reports a parse failure instead.
                                if(message.equalsIgnoreCase("ok")){
                                    Toast.makeText(TradeManageActivity.this, "删除成功", Toast.LENGTH_LONG).show();
                                }else if (message.equals("W001")) {
                                    Toast.makeText(TradeManageActivity.this, "只有自己发布的船舶信息才能删除", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(TradeManageActivity.this, "删除失败：" + jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(TradeManageActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(TradeManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(TradeManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                    }

                });
    }


    private void loadTradeList() {
        // Each call requests the single page held in pageNo and appends its rows. A second call
        // before the first returns would send the same page number again, because pageNo only
        // advances inside the callback.
        Map<String, String> body = new HashMap<>();
        body.put("token", user.userToken());
        body.put("pageno", String.valueOf(pageNo));//要加载的页码

        HttpUtils.POSTContext(this, body, ApiEndpoints.myBusinessListUrl, true,
                new HttpCallback() {
                    @Override
                    public void onResponse(String response, int id) {

                        if (response != null) {
                            try {
                                JSONObject jsonObject = JSON.parseObject(response);

                                // Only an exact lowercase "ok" counts as success here. Any other
                                // message falls into the branch below, which is treated the same
                                // way as running out of pages.
                                if (jsonObject.getString("message").equals("ok")) {

                                    JSONArray itemjson = jsonObject.getJSONArray("list");


                                    if (itemjson.size()>0) {

                                        for (int i = 0; i < itemjson.size(); i++) {
                                            JSONObject item = itemjson.getJSONObject(i);
                                            // Inflated with a null parent so the row is not
                                            // attached yet; it joins the list only at the final
                                            // addView, after all its listeners are set.
                                            final View itemView = inflater.inflate(R.layout.trade_manage_list_cell, null);


                                            final TextView title = (TextView) itemView.findViewById(R.id.trade_title);
                                            // The title is captured as a final local so that the
                                            // history and share buttons of this row use their own
                                            // title, not the title of the last item in the loop.
                                            final String tradetitle = item.getString("xxbt");
                                            title.setText(tradetitle);

                                            TextView kind = (TextView) itemView
                                                    .findViewById(R.id.trade_kind);
                                            kind.setText(item.getString("smlx"));


                                            TextView content = (TextView) itemView
                                                    .findViewById(R.id.trade_content);
                                            content.setText(item.getString("bzxx"));


                                            TextView time = (TextView) itemView.findViewById(R.id.trade_time);
                                            time.setText(item.getString("fbsj"));

                                            final ImageView tradeicon = (ImageView) itemView.findViewById(R.id.trade_icon);
                                            String smtp = item.getString("smtp");


                                            // The image is loaded only when "smtp" is non-null and
                                            // non-empty; otherwise the fallback drawable is shown
                                            // at once. Glide skips both the disk and memory caches
                                            // and decodes at 80dp square, center-cropped, showing
                                            // a placeholder while loading.
                                            if (smtp != null && !smtp.equals("")) {


                                                Glide.with(TradeManageActivity.this.getApplicationContext())
                                                        .load(smtp)
                                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                        .skipMemoryCache(true)
                                                        .override(ViewUtils.dp2px(80.0F), ViewUtils.dp2px(80.0F))
                                                        .centerCrop()
                                                        .placeholder(R.drawable.image_default)
                                                        .error(R.drawable.image_nothing)
                                                        .into(tradeicon);
                                            } else {
                                                tradeicon.setImageResource(R.drawable.image_nothing);

                                            }
                                            // Every button on the row captures this id, so each
                                            // action targets the listing the row was built from.
                                            final String smid = item.getString("smid");
                                            Button del = (Button) itemView.findViewById(R.id.trade_delete);

                                            del.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View arg0) {
                                                    // Passes the row view so that it can be hidden once
                                                    // the user confirms the delete.
                                                    del_trade(itemView, smid);
                                                }
                                            });

                                            Button visit = (Button) itemView.findViewById(R.id.trade_visit);
                                            visit.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View arg0) {

                                                    Intent intent = new Intent();
                                                    // HistoryActivity receives a display name prefixed
                                                    // with "商贸:" plus the listing id under "infoId".
                                                    intent.putExtra("infoName", "商贸:" + tradetitle);
                                                    intent.putExtra("infoId", smid);
                                                    intent.setClass(TradeManageActivity.this, HistoryActivity.class);
                                                    startActivity(intent);

                                                }
                                            });

                                            final Button top = (Button) itemView.findViewById(R.id.trade_top);

                                            // A "top1" value of 1 means the listing is already
                                            // pinned. The button is shown as pinned and disabled,
                                            // so its click listener below cannot fire.
                                            if (item.getInteger("top1") == 1) {

                                                top.setText("已置顶");
                                                top.setEnabled(false);
                                            }
                                            top.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View arg0) {
                                                    // Starts the pin chain by fetching the fee first.
                                                    // The button is passed along so that trade_top can
                                                    // mark it pinned on success.
                                                    trade_top_expreses(smid, top);

                                                }
                                            });

                                            Button edit = (Button) itemView.findViewById(R.id.trade_edit);
                                            edit.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View arg0) {
                                                    Intent intent = new Intent();
                                                    intent.setClass(TradeManageActivity.this, TradePublishActivity.class);
                                                    // TradePublishActivity opened with "trade_id" edits
                                                    // this listing; the header and new-trade buttons
                                                    // open it without an id.
                                                    intent.putExtra("trade_id", smid);
                                                    startActivity(intent);
                                                }
                                            });

                                            itemView.findViewById(R.id.trade_list_share).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Nothing happens if the dialog is already showing.
                                                    // The share text combines the row title with the
                                                    // logged-in user's name and phone number.
                                                    if (shareDialog != null && !shareDialog.isShowing()) {
                                                        String content = tradetitle + " 联系人：" + user.userName() + " 手机号" + user.mobilePhone();
                                                        shareDialog.setShareParam(TradeManageActivity.this, "商贸信息", content);
                                                        shareDialog.show();
                                                    }
                                                }
                                            });

                                            itemView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View arg0) {
                                                    startActivityWithTradeInfo(smid);

                                                }
                                            });

                                            mainList.addView(itemView);
                                        }
                                    }

                                    // Advances to the next page and unlocks the load-more row. For
                                    // example, after page 1 returns "ok", the next tap requests
                                    // page 2, and if page 2's list is empty, the tap after that
                                    // requests page 3.
                                    pageNo++;
                                    hasLoaded = 1;
                                    loadMoreLayout.setEnabled(true);
                                    loadMoreText.setText("加载更多");
                                } else {

                                    // A non-ok message is taken to mean that there is nothing more
                                    // to load. On the first load (hasLoaded 0) the load-more row
                                    // stays disabled, as onCreate left it, and shows the prompt to
                                    // publish.
                                    if (hasLoaded > 0) {

                                        loadMoreLayout.setEnabled(true);
                                        loadMoreText.setText("加载更多");

                                        Toast.makeText(TradeManageActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                                    } else {
                                        loadMoreText.setText("没有砂石交易，请发布");
                                        arrowIcon.setVisibility(View.VISIBLE);
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Parse failures use the same split as a non-ok message, so a
                                // malformed first page looks like an empty account.
                                if (hasLoaded > 0) {

                                    loadMoreLayout.setEnabled(true);
                                    loadMoreText.setText("加载更多");

                                    Toast.makeText(TradeManageActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                                } else {
                                    loadMoreText.setText("没有砂石交易，请发布");
                                    arrowIcon.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {
                            if (hasLoaded > 0) {

                                loadMoreLayout.setEnabled(true);
                                loadMoreText.setText("加载更多");

                                Toast.makeText(TradeManageActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                            } else {
                                loadMoreText.setText("没有砂石交易，请发布");
                                arrowIcon.setVisibility(View.VISIBLE);
                            }

                            // A null response shows a retry toast in addition to the same state
                            // handling as the cases above.
                            Toast.makeText(TradeManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // A network error only unlocks the load-more row and shows no message;
                        // pageNo is unchanged, so the next tap retries the same page.
                        loadMoreLayout.setEnabled(true);
                        loadMoreText.setText("加载更多");
                    }
                });
    }

    /**
     * Shows a confirm dialog. On confirm the row is hidden immediately and the delete request is
     * sent, so the row stays hidden even if the server rejects the delete. The returned false is
     * fixed and does not reflect the user's choice.
     */
    public boolean del_trade(final View view, final String smid) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("温馨提示").content("确认删除吗？")
                .positiveText("确认").negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        view.setVisibility(View.GONE);
                        requestDeleteTrade(smid);
                    }
                });
        builder.show();

        return false;

    }


    /**
     * Sends a logged-out user to LoginActivity and closes this screen, so no list request is made
     * without a token; otherwise it loads the current page.
     */
    protected void loadIfLoggedIn() {
        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(TradeManageActivity.this,LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            loadTradeList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mainList must be assigned before loadIfLoggedIn, because the list callback adds rows to
        // it.
        setContentView(R.layout.trade_manageactivity);
        mainList = (LinearLayout) findViewById(R.id.main_list);
        loadIfLoggedIn();
        headView = (HeadView) findViewById(R.id.head_view);
        headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onRightClickListener(View view) {
                Intent intent = new Intent();
                intent.setClass(TradeManageActivity.this, TradePublishActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.new_home_trade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(TradeManageActivity.this, TradePublishActivity.class);
                startActivity(intent);
            }
        });
        shareDialog = new WechatShareDialog(this);
        inflater = getLayoutInflater(); //调用Activity的getLayoutInflater()
        loadMoreText = (TextView) findViewById(R.id.loadMoreBtn);
        arrowIcon = (ImageView) findViewById(R.id.icon_arrow);
        loadMoreLayout = (LinearLayout) findViewById(R.id.loadingmore);
        // Disabled until the first page arrives, so taps cannot trigger a duplicate request while
        // the first load is in flight.
        loadMoreLayout.setEnabled(false);
        loadMoreLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Marks the screen as having loaded before the request, so a failed later page
                // shows "no more data" instead of the empty-account prompt. The row is disabled
                // until the callback re-enables it.
                hasLoaded = 1;
                loadMoreLayout.setEnabled(false);
                loadMoreText.setText("加载中...稍后");
                loadTradeList();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and is then still passed on to the superclass
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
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
     * The dialog body is the fee text returned by trade_top_expreses; only the confirm button
     * continues to trade_top. The return value is always false.
     */
    public boolean top_alert(final String fee, final String tradeid, final Button top) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("温馨提示").content(fee)
                .positiveText("确认").negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        trade_top(tradeid, top);
                    }
                });
        builder.show();

        return false;
    }

    /**
     * The listing id is sent under "sid". On "ok" the row's button is switched to the pinned state
     * so that it cannot be pressed again; on any other message the server's "info" text is shown.
     */
    public void trade_top(final String tradeid, final Button top) {

        Map<String, String> body = new HashMap<>();
        body.put("token", user.userToken());
        body.put("sid", tradeid);
        HttpUtils.POSTContext(this, body, ApiEndpoints.topBusinessUrl, true,
                new HttpCallback() {
                    @Override
                    public void onResponse(String response, int id) {

                        if (response != null) {
                            try {
                                // Uses org.json rather than fastjson, so a missing "message" or
                                // "info" key throws JSONException, which is reported as a parse
                                // error.
                                org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                                if ("ok".equals(jsonObject.getString("message"))) {

                                    top.setText("已置顶");
                                    top.setEnabled(false);
                                    Toast.makeText(getApplicationContext(), "置顶成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getApplicationContext(), jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "数据解析异常", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(TradeManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Only the token is sent; the listing id travels with the confirmation dialog to trade_top. An
     * "ok" reply carries the fee text in "result".
     */
    public void trade_top_expreses(final String smid, final Button top) {

        Map<String, String> body = new HashMap<>();
        body.put("token", user.userToken());
        HttpUtils.POSTContext(this, body, ApiEndpoints.businessTopExpensesUrl, true,
                new HttpCallback() {
                    @Override
                    public void onResponse(String response, int id) {

                        if (response != null) {
                            try {

                                org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                                // The three outcomes are tried in order: an exact "ok" shows the
                                // fee confirmation; "E_Sm_Exceed_Top_Count" (any case) opens a
                                // dialog with the server's "info"; "E_LACK_MONEY" (any case) opens
                                // the charge dialog with "result". Anything else is shown as a
                                // toast of "info".
                                if ("ok".equals(jsonObject.getString("message"))) {

                                    top_alert(jsonObject.getString("result"), smid, top);
                                } else if ("E_Sm_Exceed_Top_Count".equalsIgnoreCase(jsonObject.getString("message"))) {

                                    openDialog(jsonObject.getString("info"));
                                } else if ("E_LACK_MONEY".equalsIgnoreCase(jsonObject.getString("message"))) {

                                    openChargeDialog(TradeManageActivity.this, jsonObject.getString("result"));
                                } else {
                                    Toast.makeText(getApplicationContext(), jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(TradeManageActivity.this, "数据解析异常", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(TradeManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }


                });
    }

}
