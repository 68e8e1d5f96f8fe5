package com.example.cchuangjiang.friendcircle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.cchuangjiang.CHTApplication;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.dialog.KeyboardSingleWheelDialog;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragment;
import com.example.cchuangjiang.bean.FriendCircleBean;
import com.example.cchuangjiang.chat.cchat.CChatActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.me.login.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 好友界面，显示会话列表，点击进入聊天.
 *
 */
@SuppressLint("ValidFragment")
public class FriendCircleFragment extends AppBaseFragment implements AdapterView.OnItemClickListener, KeyboardSingleWheelDialog.SingleSelectListener {
    protected final static String tag = "huanyni";
    private View rootView;
    private int pageNo = 1;
    private ListView listView;
    private SYEditText searchEdit;
    private ImageView searchButton;
    private FriendCircleAdapter adapter;
    private MaterialRefreshLayout refreshLayout;

    /**
     * friendList holds the last loaded page and is what the adapter shows by default. filteredList
     * is reused for search results.
     */
    private List<FriendCircleBean> friendList = new ArrayList<>();
    private List<FriendCircleBean> filteredList = new ArrayList<>();


    private void initView() {
        searchButton = rootView.findViewById(R.id.searchBtn);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchFriends();
            }
        });
        searchEdit = (SYEditText)rootView.findViewById(R.id.key_edit);
        searchEdit.setEditInputType(this, R.id.key_edit, "");
        adapter = new FriendCircleAdapter(this, friendList);

        listView = (ListView) rootView.findViewById(R.id.lv_firends);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        refreshLayout = (MaterialRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setWaveColor(0xF90FFFFF);
        refreshLayout.setIsOverLay(false);
        refreshLayout.setWaveShow(false);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh restarts at page 1. Load-more keeps pageNo, which advances after
                // each successful page. Each success replaces friendList with the page received.
                pageNo = 1;
                requestConviList(false);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                requestConviList(false);
            }
        });
        refreshLayout.autoRefresh();
    }

    /**
     * A row matches when its name or last message contains the trimmed text, so empty text matches
     * every row. If nothing matches, the full list is shown with a notice.
     */
    private void searchFriends() {
        String text = searchEdit.getText().toString();
        if (text == null)
            return;
        text = text.trim();

        filteredList.clear();
        for (FriendCircleBean b: friendList) {
            if (b.getName().contains(text))
                filteredList.add(b);
            else if (b.getLastmsg().contains(text))
                filteredList.add(b);
        }

        if (filteredList.size() > 0)
            adapter.updateListView(filteredList);
        else {
            Toast.makeText(getActivity(), "当前查找条件无匹配，已为您显示全部", Toast.LENGTH_LONG).show();
            adapter.updateListView(friendList);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        app = (CHTApplication) getActivity().getApplicationContext();
        user = new User(app);

        // When logged out, rootView may still be null, so no views are built. onStart then opens
        // the login screen.
        if (!user.isLogin())
            return rootView;

        rootView = inflater.inflate(R.layout.friend_conv_list_fragment, container, false);
        initView();
        // friendsNeedReload is static on HomeActivity. Clearing it here makes the reset happen
        // once.
        if (HomeActivity.friendsNeedReload) {
            friendList.clear();
            HomeActivity.friendsNeedReload = false;
        }
        // Shows the rows kept from an earlier view creation while autoRefresh loads again.
        if (friendList.size() > 0)
            adapter.updateListView(friendList);

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long itemid) {
        // getItem reads the adapter's current list, so a click on a filtered row opens that row's
        // friend.
        FriendCircleBean bean = (FriendCircleBean)adapter.getItem(position);
        Intent intent = new Intent();
        intent.setClass(getActivity(), CChatActivity.class);
        intent.putExtra("friendID", bean.getUid() + "");
        intent.putExtra("friendName", bean.getName());
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 未登录时界面未创建
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
    }

    @Override
    public void onStart() {
        // This runs before super.onStart. It opens LoginActivity every time the fragment starts
        // while logged out.
        if (user.isLogin() == false) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 请求会话列表.
     */
    public void requestConviList(boolean isShowDialog) {
        // With no user or token, no request is sent and the refresh indicator is not finished
        // here.
        if (user == null || user.userToken() == null)
            return;
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());
        params.put("pageno", String.valueOf(pageNo));
        // Pages hold 40 rows, and pageno starts at 1.
        params.put("pagecount", "40");
        HttpUtils.POSTContext(
                getActivity(),
                params,
                ApiEndpoints.E1,
                isShowDialog,
                new HttpCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The refresh is finished on both error and response, so the indicator
                        // never stays spinning.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        refreshLayout.finishRefresh();
                        if (response == null)
                            return ;

                        try {
                            JSONObject responseObject = JSON.parseObject(response);
                            // On "ok" the list is replaced. W001 on the first page clears it. Any
                            // other message leaves the list unchanged and pageNo does not advance.
                            if (responseObject.getString("message").equals("ok")) {
                                JSONArray jsonArray = responseObject.getJSONArray("list");
                                List<FriendCircleBean> conviListDataArry = JSON.parseArray(
                                        jsonArray.toJSONString(),
                                        FriendCircleBean.class
                                );

                                friendList.clear();
                                friendList.addAll(conviListDataArry);
                                // friendList is changed before the post, and the adapter is
                                // updated on the UI thread. Re-running searchFriends keeps an
                                // active filter applied to the new data.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.updateListView(friendList);
                                        if (searchEdit.getText().toString().trim().length() > 0)
                                            searchFriends();
                                    }
                                });
                                // pageNo advances only after an "ok" response.
                                pageNo++;
                            } else if (responseObject.getString("message").equalsIgnoreCase("W001") && pageNo == 1) {
                                friendList.clear();
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.updateListView(friendList);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse error, a missing message or a missing list all end here with
                            // a toast.
                            Toast.makeText(CHTApplication.getAppContext(), "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
                        }
                    }
                }
        );
    }

    @Override
    public void onDeal(String result, int index) {
    }
}
