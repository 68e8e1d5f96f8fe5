/*
 * Shows the current user's boat records as a paged list built by hand inside a LinearLayout, with
 * add, edit, detail and delete actions on it. loadBoats posts the token and pageNo, parses the
 * reply with fastjson, and appends one inflated row per record, so rows pile up across pages. The
 * load-more bar raises pageNo and calls loadBoats again. pageNo and loadState are the shared
 * state, and loadState decides whether an empty or failed reply means the end of the list or an
 * empty archive. Deleting goes through a confirmation dialog that hides the row and then posts the
 * delete request.
 */
package com.example.cchuangjiang.home.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.record.entity.BoatWordBean;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.DateUtils;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BoatRecordManageActivity extends AppBaseFragmentActivity {
    HeadView headView;
    private LayoutInflater inflater;
    private LinearLayout listLayout;
    private TextView loadMoreText;
    private ImageView emptyIcon;
    private LinearLayout loadMoreLayout;
    /**
     * Page number sent as "pageno"; starts at 1, rises by one per load-more click and drops by one
     * when a request errors.
     */
    int pageNo = 1;
    /**
     * Stays 0 until a page returns rows or the load-more bar is clicked, then stays 1. With 0, an
     * empty or failed reply shows the empty-archive text and icon; with 1, it shows the "no more
     * data" toast and re-enables the bar.
     */
    int loadState = 0;

    private static final String TAG = "huanyni";

    /**
     * 船舶档案列表
     */
    private void loadBoats(){
        // The list request carries only the token and the page; the reply is read for a "message"
        // field and, on success, a "list" array mapped to BoatWordBean.
        Map<String, String> map = new HashMap<>();
        map.put("token", user.userToken());
        map.put("pageno", String.valueOf(pageNo));
        HttpUtils.POSTContext(this, map, ApiEndpoints.boatListV2Url, true, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                // A null reply gets the same empty-or-no-more handling as a failed one, plus a
                // "request failed" toast.
                if(response != null){
                    try {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // Only message "ok" counts as success. A missing message or list throws,
                        // and the catch below gives it the same handling as any other message.
                        if (jsonObject.getString("message").equals("ok")) {
                            List<BoatWordBean> list = JSON.parseArray(jsonObject.getJSONArray("list").toJSONString(), BoatWordBean.class);
                            // Rows are appended to what earlier pages added, never replacing them.
                            if (list.size() > 0) {
                                for (BoatWordBean boat : list) {
                                    // Each record gets a fresh row; length, width and depth get a
                                    // metres suffix and ton a tonnes suffix.
                                    final View itemView = inflater.inflate(R.layout.boatrecord_managelistcell, null);
                                    ((TextView) itemView.findViewById(R.id.boat_record_name)).setText(boat.getName());
                                    ((TextView) itemView.findViewById(R.id.register_time)).setText(DateUtils.dateYMDFromDateStr(boat.getRegtime()));
                                    ((TextView) itemView.findViewById(R.id.boat_record_fc)).setText(boat.getGsfax());
                                    ((TextView) itemView.findViewById(R.id.boat_record_length)).setText(boat.getLength() + "米");
                                    ((TextView) itemView.findViewById(R.id.boat_record_width)).setText(boat.getWidth() + "米");
                                    ((TextView) itemView.findViewById(R.id.boat_record_weight)).setText(boat.getTon() + "吨");
                                    ((TextView) itemView.findViewById(R.id.boat_record_under_water_height)).setText(boat.getDepth() + "米");
                                    // Captured per row, so the three listeners below act on this
                                    // row's record.
                                    final String boatId = boat.getBoatid();
                                    ((TextView) itemView.findViewById(R.id.trade_delete)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            del_alert(itemView,boatId);
                                        }
                                    });
                                    ((TextView) itemView.findViewById(R.id.trade_edit)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.setClass(BoatRecordManageActivity.this, BoatRecordPublishActivity.class);
                                            intent.putExtra("boatrecordid", boatId);
                                            startActivity(intent);          //进入编辑页
                                        }
                                    });
                                    // Tapping the row outside the two buttons opens the detail
                                    // page through the inherited startActivityWithBoatRecordInfo.
                                    itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivityWithBoatRecordInfo(boatId);            //进入详情页
                                        }
                                    });

                                    // The row is added before its image is set, so the list shows
                                    // it while Glide is still loading.
                                    listLayout.addView(itemView);

                                    String image_path = boat.getCB_Photo();
                                    ImageView img = ((ImageView) itemView.findViewById(R.id.trade_list_icon));
                                    // A null or empty path shows the placeholder directly.
                                    // Otherwise Glide loads the photo with disk and memory caching
                                    // off, resized to 100 by 60 dp and center-cropped.
                                    if (image_path == null || image_path.equals("")) {
                                        img.setImageResource(R.drawable.image_nothing);
                                    } else {
                                        Glide.with(getApplicationContext()).load(image_path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(ViewUtils.dp2px(100.0F), ViewUtils.dp2px(60.0F)).centerCrop().placeholder(R.drawable.image_nothing).into(img);
                                    }
                                }
                                // A non-empty page marks the list as started and re-enables the
                                // bar for the next page.
                                loadState = 1;
                                loadMoreLayout.setEnabled(true);
                                loadMoreText.setText("加载更多");
                            }else{
                                // Example: a first open with no records leaves loadState 0, so the
                                // empty text and icon appear, and the bar, disabled in onCreate,
                                // stays disabled. After a load-more click loadState is 1, so an
                                // empty page only toasts and the bar works again. pageNo is not
                                // stepped back, so the next click asks for the page after the
                                // empty one.
                                if(loadState > 0) {
                                    loadMoreLayout.setEnabled(true);
                                    loadMoreText.setText("加载更多");
                                    Toast.makeText(BoatRecordManageActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                                }else{
                                    loadMoreText.setText("没有船舶档案信息，请登记");
                                    emptyIcon.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A message other than "ok" follows the same loadState rule as an
                            // empty page.
                            if(loadState > 0){
                                loadMoreLayout.setEnabled(true);
                                loadMoreText.setText("加载更多");
                                Toast.makeText(BoatRecordManageActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                            }else{
                                loadMoreText.setText("没有船舶档案信息，请登记");
                                emptyIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        // Parse failures follow the same loadState rule.
                        e.printStackTrace();
                        if(loadState > 0){
                            loadMoreLayout.setEnabled(true);
                            loadMoreText.setText("加载更多");
                            Toast.makeText(BoatRecordManageActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                        }else{
                            loadMoreText.setText("没有船舶档案信息，请登记");
                            emptyIcon.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if(loadState > 0){
                        loadMoreLayout.setEnabled(true);
                        loadMoreText.setText("加载更多");
                        Toast.makeText(BoatRecordManageActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                    }else{
                        loadMoreText.setText("没有船舶档案信息，请登记");
                        emptyIcon.setVisibility(View.VISIBLE);
                    }
                    // Only the null-reply path adds this toast on top of the loadState handling.
                    Toast.makeText(BoatRecordManageActivity.this,"请求失败请重试",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Steps the page back so the next click asks for the same page again. A failed
                // page 3 leaves pageNo 2, and the click raises it to 3; a failed first load leaves
                // 0, so the next click requests page 1. The empty-state text is not set on this
                // path.
                pageNo--;
                loadMoreLayout.setEnabled(true);
                loadMoreText.setText("加载更多");
            }
        });

    }

    /**
     * Posts the record id with the token. The outcome is only reported by toast and the list is
     * not reloaded, so the row hidden in del_alert stays hidden either way.
     */
    private void deleteBoat(String boat_record_id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", user.userToken());
        map.put("id",boat_record_id);
        HttpUtils.POSTContext(this, map, ApiEndpoints.deleteBoatUrl, false, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                if(response != null){
                    try{
                        JSONObject json = JSON.parseObject(response);
                        // Success is message "OK". "W001" is shown as the record not being the
                        // user's own, and any other message is shown as is.
                        if (json.getString("message").equals("OK")) {
                            Toast.makeText(BoatRecordManageActivity.this, "删除成功", Toast.LENGTH_LONG).show();
                        } else {
                            if(json.getString("message").equals("W001")){
                                Toast.makeText(BoatRecordManageActivity.this, "只有自己发布的船舶信息才能删除", Toast.LENGTH_LONG).show();
                            }else{
                                Toast.makeText(BoatRecordManageActivity.this, "删除失败：" + json.getString("message"), Toast.LENGTH_LONG).show();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(BoatRecordManageActivity.this,"请求失败请重试(解析失敗)",Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(BoatRecordManageActivity.this,"请求失败请重试",Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(BoatRecordManageActivity.this,"请求失败请重试",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Only the positive button acts: it hides the row at once and then sends the delete. The
     * method returns false right after showing the dialog, before the user answers; the row
     * listener ignores the value.
     */
    public boolean del_alert(final View item, final String boat_record_id) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title("温馨提示")
                .content("确认删除吗？")
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Hiding rather than removing keeps the LinearLayout's child order, and no
                        // other code looks up rows by position.
                        item.setVisibility(View.GONE);
                        deleteBoat(boat_record_id);
                    }
                });

        builder.show();
        return false;
    }

    /**
     * A logged-out user is sent to LoginActivity and this activity finishes; loadBoats is called
     * after the check in both cases.
     */
    protected void checkLoginAndLoad(){
        if(!user.isLogin()){
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
        loadBoats();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boatrecord_manageactivity);
        listLayout = (LinearLayout) this.findViewById(R.id.main_list);
        // The first request, for page 1, starts once the content view and list container are in
        // place.
        checkLoginAndLoad();

        inflater = getLayoutInflater();
        headView = (HeadView) findViewById(R.id.head_view);
        // The header button and the new-record button both open BoatRecordPublishActivity without
        // "boatrecordid", unlike the row's edit button.
        headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onRightClickListener(View v) {
                Intent intent = new Intent();
                intent.setClass(BoatRecordManageActivity.this, BoatRecordPublishActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.new_home_boat_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(BoatRecordManageActivity.this, BoatRecordPublishActivity.class);
                startActivity(intent);
            }
        });
        loadMoreText = (TextView) findViewById(R.id.loadMoreBtn);
        emptyIcon = (ImageView)findViewById(R.id.icon_arrow);
        loadMoreLayout = (LinearLayout) findViewById(R.id.loadingmore);
        // Stays disabled until a page with rows arrives or a request errors.
        loadMoreLayout.setEnabled(false);
        loadMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting loadState first means an empty reply to this click counts as "no more
                // data", not an empty archive. Disabling the bar blocks a second request until the
                // reply re-enables it.
                loadState = 1;
                loadMoreLayout.setEnabled(false);
                loadMoreText.setText("加载中...稍后");
                pageNo++;
                loadBoats();
            }
        });

    }
    /**
     * These lifecycle overrides only forward to super and add no behavior.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Every key, including back, goes to the default handling.
     */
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
}
