/*
 * Fetches the friend list from the server and tags each friend with the upper-case first letter of
 * the name's pinyin, or '#'. It sorts the list and shows it through FriendListAdapter, with a
 * letter sidebar for jumping. A search button filters the loaded list by name or mobile locally,
 * but a change in the friend-type selector sends a new fetch with a different isactive value. A
 * long press deletes a friend after confirmation, and a tap opens that user's details. Views exist
 * only for a logged-in user, and onStart sends others to the login screen.
 */
package com.example.cchuangjiang.friendlist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.cchuangjiang.CHTApplication;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.pinyin.PinyinComparator;
import com.example.cchuangjiang.a3thParty.pinyin.PinyinHelper;
import com.example.cchuangjiang.a3thParty.customview.sortlistview.LetterSideBar;
import com.example.cchuangjiang.a3thParty.dialog.KeyboardSingleWheelDialog;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragment;
import com.example.cchuangjiang.bean.FriendCircleBean;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.me.personInfo.OtherUserDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 好友列表
 */
@SuppressLint("ValidFragment")
public class FriendListFragment extends AppBaseFragment implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, KeyboardSingleWheelDialog.SingleSelectListener {
    private View rootView;
    private ListView listView;
    private LetterSideBar letterSideBar;
    private TextView dialogText;
    private FriendListAdapter adapter;
    SYEditText keyEdit;
    SYEditText friendTypeEdit;
    private ImageView searchButton;
    private PinyinHelper pinyinHelper;
    private PinyinComparator pinyinComparator;
    private MaterialRefreshLayout refreshLayout;
    /**
     * Sent as isactive: 2 for all, 1 for "我加的好友", 0 for "加我的好友". A mismatch with the selector
     * triggers a refetch.
     */
    private int filterMode = 2;

    /**
     * This same list object is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<FriendCircleBean> friends = new ArrayList<>();
    /**
     * Reused buffer for search results, cleared on each local filter.
     */
    private List<FriendCircleBean> filteredFriends = new ArrayList<>();

    private void initView() {
        pinyinHelper = PinyinHelper.getInstance();
        pinyinComparator = new PinyinComparator();

        adapter = new FriendListAdapter(this, friends);
        listView = (ListView) rootView.findViewById(R.id.lv_firends);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        searchButton = (ImageView) rootView.findViewById(R.id.searchBtn);
        searchButton.setOnClickListener(searchClickListener);
        keyEdit = (SYEditText) rootView.findViewById(R.id.key_edit);
        keyEdit.setEditInputType(this, R.id.key_edit, "");
        friendTypeEdit = (SYEditText) rootView.findViewById(R.id.friend_type);
        friendTypeEdit.setEditInputType(getActivity(), R.id.friend_type, "HZAreaPickerView:source:2130903061");

        letterSideBar = (LetterSideBar) rootView.findViewById(R.id.sidrbar);
        dialogText = (TextView) rootView.findViewById(R.id.dialog);
        letterSideBar.setTextView(dialogText);
        // Jumps to the first row of the touched letter; a letter with no friends (-1) leaves the
        // list where it is.
        letterSideBar.setOnTouchingLetterChangedListener(new LetterSideBar.LetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String str) {
                int position = adapter.getPositionForSection(str.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });

        refreshLayout = (MaterialRefreshLayout)rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setWaveColor(0xF90FFFFF);
        refreshLayout.setIsOverLay(false);
        refreshLayout.setWaveShow(false);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                loadFriends(false);
            }
        });
        // On the first build with no data, auto refresh fires onRefresh, which loads without a
        // progress dialog.
        if (null==friends || friends.size()==0) {
            refreshLayout.autoRefresh();
        }
    }

    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.searchBtn) {
                // Spaces and line breaks are stripped, so the key "13 8" matches the mobile
                // "138…".
                String key = keyEdit.getText().toString().replace(" ", "").replace("\r", "").replace("\n", "");
                filterFriends(key);
            }
        }
    };

    /**
     * A changed selector only stores the new mode and refetches. When the response arrives,
     * loadFriends calls this method again with matching modes, so the local filter then runs. For
     * example, choosing "我加的好友" while filterMode is 2 gives 1 ≠ 2, so it reloads; the second pass
     * sees 1 == 1.
     */
    private void filterFriends(String key) {
        String mode = friendTypeEdit.getTextValue();
        int currentFilterMode = 2;
        if("我加的好友".equalsIgnoreCase(mode)){
            currentFilterMode = 1;
        } else if("加我的好友".equalsIgnoreCase(mode)){
            currentFilterMode = 0;
        }
        if (currentFilterMode != filterMode) {
            filterMode = currentFilterMode;
            loadFriends(true);
        } else {
            // A friend matches if either the name or the mobile contains the key. An empty key
            // matches everyone, because contains("") is true.
            filteredFriends.clear();
            for (FriendCircleBean friend : friends) {
                if (friend.getXm().contains(key)) {
                    filteredFriends.add(friend);
                } else if (friend.getMobile().contains(key)) {
                    filteredFriends.add(friend);
                }
            }
            // When nothing matches, the user is told and the full list is shown instead of an
            // empty one.
            if (filteredFriends.size() > 0) {
                sortFriends(filteredFriends);
                adapter.updateListView(filteredFriends);
            } else {
                Toast.makeText(getActivity(), "当前查找条件无好友匹配，已为您显示全部", Toast.LENGTH_LONG).show();
                adapter.updateListView(friends);
            }
        }
    }

    /**
     * Asks for up to 1024 friends on page 1 for the current filterMode. isShowDialog only controls
     * whether HttpUtils shows a progress dialog.
     */
    private void loadFriends(boolean isShowDialog) {
        Map<String,String> values = new HashMap<String,String>();
        values.put("token", user.userToken());
        values.put("count", "1024");
        values.put("pageno", "1");
        values.put("isactive", String.valueOf(filterMode));
        HttpUtils.POSTContext(getActivity(), values, ApiEndpoints.friendListUrl, isShowDialog,new HttpCallback() {
            @Override
            public void onResponse(final String result, int what) {
                // Ends the pull-to-refresh animation for any response, including a null result.
                refreshLayout.finishRefresh();
                if (result != null) {
                    try {
                        JSONObject json = JSON.parseObject(result);
                        if (json.getString("message").equalsIgnoreCase("ok")) {
                            String listString = json.getJSONArray("list").toJSONString();
                            List<FriendCircleBean> list_specification = JSON.parseArray(listString, FriendCircleBean.class);

                            // The name "zhang" in pinyin gives "Z". A first character outside A–Z,
                            // or empty pinyin, gives "#".
                            for (FriendCircleBean bean : list_specification) {
                                String pinyin = pinyinHelper.getSelling(bean.getXm()); //汉字转拼音
                                if (pinyin!=null && pinyin.length()>0) {
                                    String sortString =  pinyin.substring(0,1).toUpperCase();
                                    // 正则表达式，判断首字母是否是英文字母
                                    if (sortString.matches("[A-Z]")) {
                                        bean.setSortLetters(sortString.toUpperCase());
                                    } else {
                                        bean.setSortLetters("#");
                                    }
                                } else {
                                    bean.setSortLetters("#");
                                }
                            }
                            // The list is refilled and sorted before the UI update. The search key
                            // is then re-applied, so an active search survives a refresh.
                            friends.clear();
                            friends.addAll(list_specification);
                            sortFriends(friends);
                            final String key = keyEdit.getText().toString().replace(" ", "").replace("\r", "").replace("\n", "");
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.updateListView(friends);
                                    filterFriends(key);
                                }
                            });
                        }else if(json.getString("message").equalsIgnoreCase("W001")){
                        	friends.clear();
                        	getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.updateListView(friends);
                                }
                            });
                        	Toast.makeText(CHTApplication.getAppContext(), "暂无数据", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                    	e.printStackTrace();
                        Toast.makeText(CHTApplication.getAppContext(), "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                refreshLayout.finishRefresh();
            }
        });
    }

    /*
     删除好友
     */
    private void deleteFriend(String deleteUid, final int position) {
        // The server's info text is shown whether or not the delete succeeded; the row is removed
        // only on "ok".
        Map<String,String> values = new HashMap<String,String>();
        values.put("token", user.userToken());
        values.put("fid", deleteUid);
        HttpUtils.POSTContext(getActivity(), values, ApiEndpoints.deleteFriendUrl,true, new HttpCallback() {
            @Override
            public void onResponse(final String result, int what) {
                if (result != null) {
                    try {
                        JSONObject json = JSON.parseObject(result);
                        if (json.getString("message").equalsIgnoreCase("ok")) {
                            // position indexes the adapter's current list, which may be the
                            // filtered one, because it comes from the list view's long press.
                            adapter.removeItem(position);
                            adapter.notifyDataSetChanged();
                        }
                        Toast.makeText(CHTApplication.getAppContext(), json.getString("info"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CHTApplication.getAppContext(), "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(CHTApplication.getAppContext(), "获取错误请检查网络链接", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 根据a-z对全部好友数据进行排序
     * @param friends
     */
    private void sortFriends(List<FriendCircleBean> friends){
        Collections.sort(this.friends, pinyinComparator);
    }

    /**
     * Only the positive button runs the delete; cancelling just closes the dialog.
     */
    public void del_alert(final int position,final String friendId) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("温馨提示").content("确认删除吗？").positiveText("确认").negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deleteFriend(friendId,position);
                    }
                });
        builder.show();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // app and user are set here, before onStart reads user.isLogin in the fragment lifecycle.
        app = (CHTApplication) getActivity().getApplicationContext();
        user = new User(app);
        // When logged out, no layout is inflated and null is returned, which leaves refreshLayout
        // null; onResume checks for that.
        if (user.isLogin()) {
	        rootView = inflater.inflate(
	                R.layout.friend_list_fragment, container, false);
	        initView();
	        // A one-shot reload requested through HomeActivity's static flag, run with a progress
	        // dialog and then cleared.
	        if(HomeActivity.friendsNeedReload){
	        	friends.clear();
                loadFriends(true);
                HomeActivity.friendsNeedReload = false;
	        }
            if (friends.size()>0) {
                adapter.updateListView(friends);
            }
	        ViewGroup parent = (ViewGroup) rootView.getParent();
	        if (parent != null) {
	            parent.removeView(rootView);
	        }
        }
        return rootView;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent goto_userDetail = new Intent();
        goto_userDetail.setClass(getActivity(),OtherUserDetailActivity.class);
        // Looks up the tapped friend in the adapter's current list, filtered or full, and passes
        // its user id.
        goto_userDetail.putExtra("userid", ((FriendCircleBean)adapter.getItem(position)).getUserID());
        startActivity(goto_userDetail);
	}

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press, so the item click does not fire as well.
        del_alert(position,((FriendCircleBean)adapter.getItem(position)).getFid());
        return true;
    }

    @Override
    public void onDeal(String city, int index) {
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 未登录时没有创建视图
        if (refreshLayout != null) {
            // Every resume reloads the list through onRefresh without a progress dialog.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onStart() {
        // Runs before super.onStart; when logged out, the view was never built, so only the login
        // screen is opened.
        if(!user.isLogin()){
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
}
