/*
 * Shows one user's boats, taken from the intent extras "userid", "username" and "tel", as a paged
 * list, and lets the user dial that phone number. onCreate binds the views and calls
 * checkLoginAndLoad, which starts the first loadBoatList request. loadBoatList posts the token,
 * page number and user id to the boat list endpoint, and its callback adds one inflated cell per
 * row to listContainer. pageNo and hasLoadedData are shared between the load-more button and the
 * callback: pageNo picks the next page, and hasLoadedData decides how an empty reply is shown.
 * When exactly one cell exists after a page is added, a delayed handler message opens that boat's
 * record.
 */
package com.example.cchuangjiang.home.harbor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HarborBoatListActivity extends AppBaseFragmentActivity {

    private LinearLayout listContainer;
    private LayoutInflater layoutInflater;
    private int userId;
    private String username;
    private String tel;
    private TextView usernameView;
    private TextView telView;
    private HeadView headView;
    private Button loadMoreButton;
    private RelativeLayout emptyInfoLayout;
    /**
     * Only a page that adds rows increments this, so an error, empty or unparsable reply makes the
     * next request ask for the same page again.
     */
    private int pageNo = 1;
    /**
     * Stays 0 until a page with rows arrives or load more is clicked. At 0 an empty reply shows
     * the empty layout; at 1 it shows a toast instead.
     */
    protected int hasLoadedData = 0;

    protected static final String fbFirstTag = "ChuanyuanFbFirst";

    /**
     * A Handler built with no argument binds to the looper of the thread that creates the
     * activity, so handleMessage runs there. Message 0 opens the record stored in firstBoatId when
     * the handler fires, not when the message was sent.
     */
    Handler boatRecordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                startActivityWithBoatRecordInfo(firstBoatId);
            }
        }
    };
    /**
     * Holds the boatid of row 0 of the latest page that had rows; only the single-boat auto-open
     * reads it.
     */
    private String firstBoatId;

    /**
     * Each call fetches the page in pageNo and appends its cells below the ones already shown;
     * earlier cells are never removed.
     */
    private void loadBoatList() {
        Map<String, String> param = new HashMap<>();
        param.put("token", user.userToken());
        param.put("pageno", String.valueOf(pageNo));
        param.put("userid", String.valueOf(userId));
        HttpUtils.POSTContext(this, param, ApiEndpoints.boatListUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadMoreButton.setEnabled(true);
                loadMoreButton.setText("加载更多");
            }

            @Override
            public void onResponse(String response, int id) {
                // A null response runs no branch, so the button keeps whatever enabled state and
                // text the caller set.
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);

                        // Both conditions are needed to render rows. A missing "message", "count"
                        // or "list" key makes getString/getInt/getJSONArray throw, which lands in
                        // the JSONException handler below.
                        if (object.getString("message").equals("ok") && object.getInt("count") > 0) {
                            JSONArray array = object.getJSONArray("list");

                            // This guards a reply whose count is positive but whose list is empty;
                            // it is treated like an empty first page.
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject row = (JSONObject) array.opt(i);
                                    // With a null parent the inflated cell's own root layout_
                                    // attributes are not applied; addView below gives it the
                                    // container's default parameters.
                                    View layout = layoutInflater.inflate(R.layout.harbor_boatlistcell, null);

                                    TextView textView = (TextView)layout.findViewById(R.id.boat_record_name);
                                    textView.setText(row.getString("name"));

                                    textView = (TextView)layout.findViewById(R.id.boat_record_length);
                                    textView.setText(row.getString("length"));

                                    textView = (TextView)layout.findViewById(R.id.boat_record_width);
                                    textView.setText(row.getString("width"));

                                    textView = (TextView)layout.findViewById(R.id.boat_record_weight);
                                    textView.setText(row.getString("ton") + "吨");

                                    textView = (TextView)layout.findViewById(R.id.boat_record_under_water_height);
                                    textView.setText(row.getString("depth") + "米");

                                    textView = (TextView)layout.findViewById(R.id.boat_record_line);
                                    textView.setText(row.getString("hc"));

                                    // Any row missing one of these keys throws before
                                    // listContainer.addView, so cells from earlier rows on the
                                    // same page stay and the rest are dropped.
                                    String iconUrl = row.getString("CB_Photo");
                                    ImageView imageView = (ImageView) layout.findViewById(R.id.trade_list_icon);

                                    // An empty photo URL shows the "nothing" image directly
                                    // instead of asking Glide to load it.
                                    if (iconUrl != null && !iconUrl.equals("")) {
                                        // Both disk and memory caching are off, so each load
                                        // fetches the image again, decoded at 100×60 dp and
                                        // center-cropped to keep memory small.
                                        Glide.with(getApplicationContext())
                                                .load(iconUrl)
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .skipMemoryCache(true)
                                                .override(ViewUtils.dp2px(100.0F), ViewUtils.dp2px(60.0F))
                                                .centerCrop()
                                                .placeholder(R.drawable.image_default)
                                                .error(R.drawable.image_nothing)
                                                .into(imageView);
                                    } else {
                                        imageView.setImageResource(R.drawable.image_nothing);
                                    }

                                    // Declared final so each cell's click listener opens its own
                                    // boat, not the last row's.
                                    final String boatid = row.getString("boatid");

                                    if (i == 0) {
                                        firstBoatId = boatid;
                                    }
                                    layout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivityWithBoatRecordInfo(boatid);
                                        }
                                    });

                                    listContainer.addView(layout);
                                }

                                // With only one boat in the list, open its record directly
                                if (listContainer.getChildCount() == 1) {
                                    // The child count spans every page shown so far, so this fires
                                    // only when the whole list holds one cell. Example: first page
                                    // returns one row, so the count is 1 and the record opens
                                    // after 500 ms; a later page can only add cells, so it never
                                    // fires again.
                                    boatRecordHandler.sendEmptyMessageDelayed(0, 500);
                                }

                                pageNo ++;
                                hasLoadedData = 1;

                                loadMoreButton.setEnabled(true);
                                loadMoreButton.setText("点击加载更多");
                            } else {
                                loadMoreButton.setEnabled(true);
                                loadMoreButton.setText("点击加载更多");

                                // An empty list after earlier pages keeps the list visible and
                                // only re-enables the button.
                                if (hasLoadedData <= 0) {
                                    loadMoreButton.setVisibility(View.GONE);

                                    emptyInfoLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText("点击加载更多");

                            // message other than "ok" or count of 0: after a load-more click this
                            // means the end of the data.
                            if (hasLoadedData > 0) {
                                //加载更多
                                Toast.makeText(HarborBoatListActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                            } else {
                                loadMoreButton.setVisibility(View.GONE);

                                emptyInfoLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        // Any parse failure hides the button and shows the empty layout, even when
                        // cells from earlier pages are still in the container.
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("点击加载更多");

                        loadMoreButton.setVisibility(View.GONE);

                        emptyInfoLayout.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    /**
     * When not logged in, login is started and this activity finishes, yet loadBoatList is still
     * called in both cases.
     */
    protected void checkLoginAndLoad() {
        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }

        loadBoatList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.harbor_boatlistactivity);
        listContainer = (LinearLayout) findViewById(R.id.main_list);
        layoutInflater = getLayoutInflater();
        // A missing extra yields -1, which is sent to the server as "-1".
        userId = getIntent().getIntExtra("userid", -1);
        username = getIntent().getStringExtra("username");
        tel = getIntent().getStringExtra("tel");

        headView = (HeadView)findViewById(R.id.head_view);

        emptyInfoLayout = (RelativeLayout) findViewById(R.id.emptyinfo);

        usernameView = (TextView) findViewById(R.id.username);
        usernameView.setText("姓名：" + username);

        telView = (TextView) findViewById(R.id.tel);
        telView.setText("电话：" + tel + "(拨入)");
        telView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        loadMoreButton = (Button) findViewById(R.id.loadMoreBtn);
        // Kept disabled until the first request's callback re-enables it, so a second page cannot
        // be requested before the first arrives.
        loadMoreButton.setEnabled(false);
        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMoreButton.setEnabled(false);
                loadMoreButton.setText("加载中，请稍后");

                // Set before the request so an empty reply to this click shows the toast rather
                // than the empty layout.
                hasLoadedData = 1;

                loadBoatList();
            }
        });

        checkLoginAndLoad();
    }

    /**
     * These lifecycle and key overrides only delegate to the superclass and add no behaviour.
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
}
