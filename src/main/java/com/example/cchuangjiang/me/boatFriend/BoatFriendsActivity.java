/*
 * Shows a paged, filterable list of boat friends. Each load posts the token, page number and any
 * non-empty name, mobile and city filters to the list endpoint, then inflates one row per returned
 * entry and appends it to mainList. A search resets to page 1, clears the rows and reloads, while
 * the loading-more bar fetches the next page. pageNumber advances only after a page with entries
 * arrives, and pagesLoaded decides how an empty or failed reply is shown. Tapping a row opens that
 * friend's boats, or the login screen, and a long press confirms and deletes the entry.
 */
package com.example.cchuangjiang.me.boatFriend;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.harbor.HarborBoatListActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 船友界面
 */
public class BoatFriendsActivity extends AppBaseFragmentActivity {

    /**
     * Set to 1 by a page with entries or by a load-more tap. While it is 0, an empty or
     * unparseable reply shows the empty-list message instead of a toast and leaves the
     * loading-more bar disabled.
     */
    protected int pagesLoaded = 0;
    private LayoutInflater inflater;
    /**
     * Static, so the response callback reaches it through the class name. It holds the rows of
     * every loaded page in the order they arrived.
     */
    private static LinearLayout mainList;
    private Button searchButton;

    /**
     * A 1-based page number sent as pageno. A search resets it to 1, and it is incremented only
     * after a page that had entries.
     */
    int pageNumber = 1;
    int requestMode = 1;
    /**
     * An empty filter is left out of the request entirely. The filters change only when the search
     * button is pressed.
     */
    String nameFilter = "";
    String mobileFilter = "";
    String cityFilter = "";

    private LinearLayout loadingMoreLayout;
    private TextView loadMoreText;

    /**
     * Removes spaces, CR and LF anywhere in each input, so " 138 1234\n" becomes "1381234", and
     * then restarts the listing from page 1 with those filters.
     */
    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int pid = view.getId();
            if (pid == R.id.searchBtn) {
                String namest = nameInput.getText().toString().replace(" ", "");
                namest = namest.replace("\r", "");
                namest = namest.replace("\n", "");

                String phonest = phoneInput.getText().toString().replace(" ", "");
                phonest = phonest.replace("\r", "");
                phonest = phonest.replace("\n", "");

                String cityst = cityInput.getText().toString().replace(" ", "");
                cityst = cityst.replace("\r", "");
                cityst = cityst.replace("\n", "");

                requestMode = 3;
                pageNumber = 1;
                if (namest == null) {
                    namest = "";
                }
                nameFilter = namest;
                if (phonest == null) {
                    phonest = "";
                }
                mobileFilter = phonest;
                if (cityst == null) {
                    cityst = "";
                }
                cityFilter = cityst;

                // Old results are removed first, so the new page 1 is not appended below them.
                // pagesLoaded is not reset here.
                clearList();
                loadMoreText.setEnabled(false);
                loadMoreText.setText("加载中...稍后");
                loadBoatFriends();
            }
        }
    };

    SYEditText nameInput, phoneInput,cityInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestMode = 1;

        this.setContentView(R.layout.boatfriend_activity);
        mainList = (LinearLayout) findViewById(R.id.main_list);

        searchButton = (Button) findViewById(R.id.searchBtn);
        searchButton.setOnClickListener(searchClickListener);

        inflater = getLayoutInflater();

        loadMoreText = (TextView) findViewById(R.id.loadMoreBtn);
        loadingMoreLayout = (LinearLayout) findViewById(R.id.loadingmore);
        // A disabled view does not fire its click listener. The bar stays inert until a reply or
        // an error re-enables it.
        loadingMoreLayout.setEnabled(false);
        loadingMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks that a page already exists, so an empty next page produces a toast and a
                // re-enabled bar rather than the empty-list message.
                pagesLoaded = 1;
                loadMoreText.setEnabled(false);
                loadMoreText.setText("加载中...稍后");
                loadBoatFriends();
            }
        });

        nameInput = (SYEditText) findViewById(R.id.name);
        nameInput.setEditInputType(this, R.id.name, "");

        phoneInput = (SYEditText) findViewById(R.id.phone);
        phoneInput.setEditInputType(this, R.id.phone, "KeyBoardType:3");

        cityInput = (SYEditText) findViewById(R.id.city);
        cityInput.setEditInputType(this, R.id.city, "");

        // The first load uses page 1 with no filters.
        loadBoatFriends();

    }

    /**
     * Posts the entry's record id and the friend id, along with the user's token and id. The
     * result is only reported by toast; the row was already hidden by deleteDialog, and this
     * method does not change it.
     */
    private void deleteBoatFriend(final String id, final String fid) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", user.userToken());
        params.put("id", id);
        params.put("fid", fid);
        params.put("userid", user.userId());

        HttpUtils.POSTContext(this, params, ApiEndpoints.deleteBoatFriendUrl, false,
                new HttpCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(BoatFriendsActivity.this, "删除船队失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String msg = jsonObject.getString("message");
                            // Only the exact message "OK" counts as success; any other value is
                            // reported as a failed delete.
                            if (msg.equals("OK")) {
                                Toast.makeText(BoatFriendsActivity.this, "删除船队成功", Toast.LENGTH_LONG).show();

                            } else {

                                Toast.makeText(BoatFriendsActivity.this, "删除船队失败", Toast.LENGTH_LONG).show();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(BoatFriendsActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }


    /**
     * Requests page pageNumber with the current filters. On success it appends a row per entry and
     * advances pageNumber. Every other outcome leaves pageNumber unchanged, so the next load-more
     * asks for the same page again.
     */
    private void loadBoatFriends() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", user.userToken());
        params.put("pageno", String.valueOf(pageNumber));

        if (nameFilter != null && !nameFilter.isEmpty()) {
            params.put("name", String.valueOf(nameFilter));
        }

        if (cityFilter != null && !cityFilter.isEmpty()) {
            params.put("city", String.valueOf(cityFilter));
        }

        if (mobileFilter != null && !mobileFilter.isEmpty()) {
            params.put("mobile", String.valueOf(mobileFilter));
        }

        HttpUtils.POSTContext(this, params, ApiEndpoints.boatFriendListUrl, false,
                new HttpCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the bar is re-enabled whatever pagesLoaded is, so the
                        // user can retry the same page.
                        loadingMoreLayout.setEnabled(true);
                        loadMoreText.setText("加载更多");
                        Toast.makeText(BoatFriendsActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            String msg = jsonObject.getString("message");
                            // Only the message "ok" leads to rows being built. Any other message
                            // takes the same path as an empty page.
                            if (msg.equals("ok")) {

                                int count = jsonObject.getInt("count");
                                // Rows are built only when count is positive and the list is
                                // non-empty. Each empty case falls back to the pagesLoaded check.
                                if (count > 0) {
                                    JSONArray boatfriends = jsonObject.getJSONArray("list");
                                    if (boatfriends.length() > 0) {
                                        for (int i = 0; i < boatfriends.length(); i++) {
                                            JSONObject jsonObj = (JSONObject) boatfriends.opt(i);
                                            View v = inflater.inflate(R.layout.boatfriend_listcell, null);
                                            ImageView avatar = (ImageView) v.findViewById(R.id.avatar);
                                            TextView namephone = (TextView) v.findViewById(R.id.namephone);

                                            // Stored as finals so the click listener below can
                                            // capture them for the intent extras.
                                            final String name = jsonObj.getString("name");
                                            final String mobile = jsonObj.getString("mobile");

                                            namephone.setText(new StringBuilder().append("姓名：").append(jsonObj.getString("name")).append(" 手机：").append(jsonObj.getString("mobile")).toString());

                                            TextView location = (TextView) v.findViewById(R.id.location);
                                            // getString throws JSONException when a key is absent.
                                            // That sends the whole reply to the catch block, which
                                            // keeps rows already appended from this page but does
                                            // not advance pageNumber.
                                            if (!"".equals(jsonObj.getString("addr"))) {
                                                location.setText(jsonObj.getString("addr"));

                                            } else {

                                                location.setText("该用户未安装船货通不能定位，请提示他安装！");
                                                location.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                                            }

                                            TextView ptime = (TextView) v.findViewById(R.id.ptime);
                                            if (!"".equals(jsonObj.getString("ptime"))) {
                                                ptime.setText("定位时间  " + jsonObj.getString("ptime"));

                                            } else {

                                                ptime.setText("定位时间  " + "无");
                                            }

                                            // 用户点击事件
                                            final int fid = jsonObj.getInt("fid");
                                            // A user who is not logged in is sent to login.
                                            // Otherwise the friend's id (as an int), name and
                                            // mobile open HarborBoatListActivity.
                                            v.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                    if (!user.isLogin()) {
                                                        Intent i = new Intent();
                                                        i.setClass(BoatFriendsActivity.this, LoginActivity.class);
                                                        startActivity(i);

                                                    } else {
                                                        Intent intent = new Intent();
                                                        intent.setClass(BoatFriendsActivity.this, HarborBoatListActivity.class);
                                                        intent.putExtra("userid", fid);
                                                        intent.putExtra("username", name);
                                                        intent.putExtra("tel", mobile);
                                                        startActivity(intent);
                                                    }
                                                }
                                            });

                                            // The record's own id, distinct from fid, is what the
                                            // delete request sends as id.
                                            final String datacode = jsonObj.getString("id");

                                            // Passes this row's view so confirming can hide it.
                                            // Returning true consumes the long press, so no click
                                            // follows it.
                                            v.setOnLongClickListener(new View.OnLongClickListener() {
                                                @Override
                                                public boolean onLongClick(View view) {

                                                    BoatFriendsActivity.this.deleteDialog(v, datacode, String.valueOf(fid));
                                                    return true;
                                                }
                                            });

                                            // The avatar URL comes from the friend id, and an
                                            // image loads only for a non-empty URL. Skipping both
                                            // caches refetches it every time. It is sized to an
                                            // 80dp square and center-cropped, with placeholder and
                                            // error drawables.
                                            String url = User.headerUrlById(jsonObj.getString("fid"));
                                            if (url != null && !url.equals("")) {
                                                Glide.with(BoatFriendsActivity.this.getApplicationContext())
                                                        .load(url)
                                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                        .skipMemoryCache(true)
                                                        .override(ViewUtils.dp2px(80.0F), ViewUtils.dp2px(80.0F))
                                                        .centerCrop()
                                                        .placeholder(R.drawable.image_default)
                                                        .error(R.drawable.image_nothing)
                                                        .into(avatar);
                                            }

                                            // New rows go below those of earlier pages.
                                            BoatFriendsActivity.mainList.addView(v);

                                        }
                                        // This is the only place the page counter advances, and
                                        // only after at least one row was added.
                                        pageNumber++;
                                        pagesLoaded = 1;
                                        loadingMoreLayout.setEnabled(true);
                                        loadMoreText.setText("加载更多");

                                    } else {
                                        // Here count was positive but the list was empty. With
                                        // pages already shown, the user gets a toast and can try
                                        // again; on a first load the empty-list message stays and
                                        // the bar remains disabled.
                                        if (pagesLoaded > 0) {
                                            loadingMoreLayout.setEnabled(true);
                                            loadMoreText.setText("加载更多");
                                            Toast.makeText(BoatFriendsActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();

                                        } else {
                                            // On a first load the bar is not re-enabled, so the
                                            // list cannot be paged further until a search.
                                            loadMoreText.setText("没有船队信息，请添加");
                                        }
                                    }

                                } else {
                                    if (pagesLoaded > 0) {
                                        loadingMoreLayout.setEnabled(true);
                                        loadMoreText.setText("加载更多");
                                        Toast.makeText(BoatFriendsActivity.this, "没有数据了", Toast.LENGTH_LONG).show();

                                    } else {
                                        loadMoreText.setText("没有船队信息，请添加");
                                    }
                                }

                            } else {

                                if (pagesLoaded > 0) {
                                    loadingMoreLayout.setEnabled(true);
                                    loadMoreText.setText("加载更多");
                                    Toast.makeText(BoatFriendsActivity.this, "没有数据了", Toast.LENGTH_LONG).show();
                                } else {
                                    loadMoreText.setText("没有船队信息，请添加");
                                }

                            }
                        } catch (JSONException e) {
                            if (pagesLoaded > 0) {
                                loadingMoreLayout.setEnabled(true);
                                loadMoreText.setText("加载更多");
                                Toast.makeText(BoatFriendsActivity.this, "没有数据了", Toast.LENGTH_LONG).show();
                            } else {
                                loadMoreText.setText("没有船队信息，请添加");
                            }
                        }

                    }
                });
    }

    /**
     * 记录删除确认窗口
     */
    public boolean deleteDialog(final View view, final String id, final String fid) {

        // Only the confirm button acts: it hides the row and then posts the delete. Cancel leaves
        // everything unchanged. The returned false does not affect the long-press handler, which
        // always returns true.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("温馨提示").content("确认删除吗？").positiveText("确认").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                view.setVisibility(View.GONE);
                deleteBoatFriend(id, fid);

            }
        }).show();

        return false;
    }

    /**
     * Removes children from the last index down, so each index stays valid while earlier children
     * remain.
     */
    protected void clearList() {
        for (int i = mainList.getChildCount() - 1; i >= 0; i--) {
            mainList.removeViewAt(i);
        }
    }

    /**
     * These lifecycle overrides, through onDestroy, only defer to the superclass.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Key events are passed to the superclass unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }


}
