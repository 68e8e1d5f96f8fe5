/*
 * Lets a logged-in user search other users by name or mobile number, list the results, and add or
 * remove them as friends. The search type is read from the text of searchTypeSpinner, which is set
 * through a wheel dialog. searchFriends checks the type and the keyword, then POSTs the query. It
 * refills the friends list, which is the same object the adapter holds, and triggers a redraw. A
 * long press opens an add or delete confirmation depending on the row's isfriend flag. Each
 * request flips that flag on the bean and notifies the adapter. A tap opens the user's detail
 * screen, and onStart sends users who are not logged in to LoginActivity.
 */
package com.example.cchuangjiang.chat.addFriend;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.cchuangjiang.CHTApplication;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.dialog.KeyboardSingleWheelDialog;
import com.example.cchuangjiang.a3thParty.http.CbjyApi;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragment;
import com.example.cchuangjiang.bean.FriendCircleBean;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.me.personInfo.OtherUserDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

@SuppressLint("ValidFragment")
public class FriendSearchFragment extends AppBaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, KeyboardSingleWheelDialog.SingleSelectListener {

	protected static final String TAG = "huanyni";
	private View rootView;
	private ListView listView;
	private ImageView searchButton;
	SYEditText keyEdit;
	private TextView searchTypeSpinner;
	private FriendListAdapter adapter;
	/**
	 * The adapter is built with this same list object, so clear and addAll here change the
	 * adapter's data directly.
	 */
	private List<FriendCircleBean> friends = new ArrayList<FriendCircleBean>();
	private MaterialRefreshLayout refreshLayout;
	/**
	 * Index 0 is the prompt label; only the texts at index 1 (name) and 2 (mobile) pass the check
	 * in searchFriends.
	 */
	private static final String[] searchTypes = { "查询方式", "姓名", "手机" };
	/**
	 * Shared by the search button and the search-type label; the view id picks the action.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			Intent intent=new Intent();
			switch (v.getId()) {
			case R.id.searchBtn:
				searchFriends(true);
				break;
				case R.id.searchItemSpinner:
					showSearchTypeDialog(Arrays.asList(searchTypes), searchTypeSpinner);
					break;
					default:break;
			}
		}
	};

	private void initView() {
		adapter = new FriendListAdapter(this, friends);
		listView = (ListView) rootView.findViewById(R.id.lv_firends);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		
		searchButton = (ImageView) rootView.findViewById(R.id.searchBtn);
		searchButton.setOnClickListener(clickListener);
		searchTypeSpinner = (TextView) rootView.findViewById(R.id.searchItemSpinner);
		searchTypeSpinner.setOnClickListener(clickListener);
		
		keyEdit=rootView.findViewById(R.id.key_edit);
		keyEdit.setEditInputType(this,R.id.key_edit,"");
		
		refreshLayout = (MaterialRefreshLayout) rootView.findViewById(R.id.refresh_layout);
		refreshLayout.setWaveColor(0xf90fffff);
		refreshLayout.setIsOverLay(false);
		refreshLayout.setWaveShow(false);
		// Pull-to-refresh reruns the current search with the current type and keyword, but without
		// the request dialog.
		refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener(){
			@Override
			public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
				searchFriends(false);
			}
		});
	}
	
	private void showSearchTypeDialog(List<String> dates, TextView spinner)
	{
		// Starts the wheel at index 0 and hands it the spinner view. searchFriends only ever reads
		// that view's text, so whatever text it ends up holding decides the search type.
		KeyboardSingleWheelDialog wheelDialog = new KeyboardSingleWheelDialog(getActivity(),
				dates, 0, spinner, "", this);
		wheelDialog.show();
	}
	
	/**
	 * showDialog is passed to HttpUtils.POSTContext: true from the search button, false from
	 * pull-to-refresh.
	 */
	private void searchFriends(boolean showDialog) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", user.userToken());
		// The page size is fixed at 40 and no page offset is sent, so a search asks for a single
		// batch.
		map.put("pagecount", String.valueOf(40));

		String searchItem = searchTypeSpinner.getText().toString().trim();
		String key = keyEdit.getText().toString().trim();
		// The prompt label "查询方式", or any other text, shows a toast and aborts the search.
		if(searchItem.equalsIgnoreCase(searchTypes[1]) || searchItem.equalsIgnoreCase(searchTypes[2]))
		{
		}
		else
		{
			Toast.makeText(CHTApplication.getAppContext(), "请输入查询方式", Toast.LENGTH_LONG).show();
			return;
		}

		if(key.trim().length() == 0){
			Toast.makeText(CHTApplication.getAppContext(), "请输入查询关键字", Toast.LENGTH_LONG).show();
			return;
		}

		// A name search sends the keyword as "n". A mobile search needs at least 4 characters
		// ("1381" passes, "138" is rejected) and sends it as "m".
		if(searchItem.equals(searchTypes[1]) && key.length() > 0)
		{
			if(key.length() < 1) {
				Toast.makeText(CHTApplication.getAppContext(), "姓名至少1位", Toast.LENGTH_LONG).show();
				return;
			}
			map.put("n", key);
		}
		else if (searchItem.equals(searchTypes[2]))
		{
			if(key.length() < 4) {
				Toast.makeText(CHTApplication.getAppContext(), "手机至少4位", Toast.LENGTH_LONG).show();
				return;
			}
			map.put("m", key);
		}

		HttpUtils.POSTContext(getActivity(), map,
				ApiEndpoints.qymlUserInfoUrl,
                showDialog, new HttpCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				// A failed request only stops the refresh animation; no message is shown.
				refreshLayout.finishRefresh();
			}
			@Override
			public void onResponse(final String response, int id) {
                refreshLayout.finishRefresh();
                if (response != null) {
					try {
						JSONObject json = JSON.parseObject(response);
						// If "message" is missing, getString returns null and equals throws. The
						// catch below turns that into the parse-failure toast.
						if(json.getString("message").equals("ok")){ 						
							JSONArray jsonArray = json.getJSONArray("list");
							List<FriendCircleBean> list = JSON.parseArray(jsonArray.toJSONString(), FriendCircleBean.class);
							// The list is changed in place, so the adapter's reference stays
							// valid; updateListView then receives the same object and only
							// triggers a redraw.
							friends.clear();
							friends.addAll(list);
							
							// The adapter update is posted to the UI thread before it touches the
							// ListView.
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									adapter.updateListView(friends);
								}
							});
						}else{
							// Any reply other than "ok" shows the server's message inside the "no
							// matching friends" toast.
							Toast.makeText(CHTApplication.getAppContext(), "未查询到符合条件的好友（" + json.getString("message") + "）", Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(CHTApplication.getAppContext(), "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
					}
				}
			}			
		});
	}

	private void deleteFriend(final FriendCircleBean bean) {
		String fid = bean.getId()+"";

		Map<String, String> map = new HashMap<String, String>();
		map.put("token", user.userToken());
		map.put("fid", fid);

		HttpUtils.POSTContext(getContext(), map,
				ApiEndpoints.deleteFriendUrl,
                true, new HttpCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
			}
			@Override
			public void onResponse(final String response, int id) {
                // On "ok", resetting isfriend to 0 switches the row back to the add label, and a
                // later long press offers add again. Two known codes show the server's "info"
                // text; every other code shows a generic failure. A null response means a network
                // problem; onError shows nothing.
                if (response != null) {
					try {
						JSONObject json = JSON.parseObject(response);
						if("ok".equals(json.getString("message"))) {
							bean.setIsfriend(0);
							adapter.notifyDataSetChanged();
						} else {
							if("E_FRIENDS_DELETE_FAIL".equalsIgnoreCase(json.getString("message")) || "E_OP".equalsIgnoreCase(json.getString("message"))){
								Toast.makeText(getContext(), json.getString("info"), Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(app, "删除失败", Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(app, "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(app, "获取错误请检查网络链接", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	
	/**
	 * 添加弹框提示 确认添加好友
	 */
	public void add_alert(final int position, final FriendCircleBean bean) {
		// Only the positive button triggers requestAddFriend; the negative one just closes the
		// dialog.
		MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
		builder.title("温馨提示")
				.content("确认添加好友吗？")
				.positiveText("确认")
				.negativeText("取消")
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						requestAddFriend(bean);
					}
				});
		builder.show();
	}

	/**
	 * 删除联系人提示
	 */
	public void del_alert(final int position, final FriendCircleBean bean) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.custome_dialog);
		builder.setMessage("确认删除吗？");
		builder.setTitle("温馨提示");
		builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				deleteFriend(bean);
				// This refresh runs as soon as the request is sent, before any reply. The row
				// changes only when the response callback updates isfriend and notifies again.
				adapter.notifyDataSetChanged();
			}
		});
		builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// app and user must be set before initView and any search, because both read
		// user.userToken().
		app = (CHTApplication) getActivity().getApplicationContext();
		user = new User(app);
		
		if(user.isLogin()){
			rootView = inflater.inflate(R.layout.friend_add_list_fragment, container,false);				
			initView();
			
			// The HomeActivity flag drops cached results once and is then cleared, so later view
			// recreations keep the list.
			if(HomeActivity.friendsNeedReload){
				friends.clear();
				HomeActivity.friendsNeedReload = false;
			}
			
			// friends outlives the view, so earlier results are shown again when the view is
			// recreated.
			if(friends.size() > 0){
				adapter.updateListView(friends);
			}
			
			// Detaches rootView from any parent so the fragment never returns a view that is still
			// attached elsewhere.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null){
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
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), OtherUserDetailActivity.class);
		// The row position indexes friends directly, because the adapter shows this same list with
		// no header rows.
		intent.putExtra("userid", friends.get(position).getId()+"");
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
									int position, long id) {
		FriendCircleBean bean = friends.get(position);
		// Returning true below consumes the long press, so no item click fires after it.
		if (bean.getIsfriend()==0) {
			add_alert(position, bean);
		} else {
			del_alert(position, bean);
		}
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		// Not being logged in only opens LoginActivity; the fragment still completes onStart.
		if (!user.isLogin()) {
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

	@Override
	public void onDeal(String item, int index) {

	}

	/**
	 * 请求添加朋友
	 * @param bean 朋友的基本信息
	 */
	public void requestAddFriend(final FriendCircleBean bean) {
		// A null bean returns without a request or message.
		if(bean == null){
			return;
		}
		final String fid = bean.getId() + "";
		// lx is the bean's type value, the same text shown in the row's type label.
		String lx = bean.getLx();
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", user.userToken());
		map.put("fid", fid);
		map.put("lx", lx);
		HttpUtils.POSTContext(getContext(), map,
				ApiEndpoints.addFriendUrl,
                false, new HttpCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
			}
			
			@Override
			public void onResponse(String response, int id) {
				if (response != null) {
					try {
						// org.json's getString throws JSONException when "message" or "info" is
						// missing. That lands in the catch below as the parse-failure toast.
						org.json.JSONObject json = new org.json.JSONObject(response);
						if("ok".equals(json.getString("message"))) {
							Toast.makeText(app, "添加成功", Toast.LENGTH_SHORT).show();
							// Setting isfriend to 1 makes the row show the already-a-friend label,
							// and a later long press offers delete.
							bean.setIsfriend(1);
							adapter.notifyDataSetChanged();
							
							// A second request then goes through CbjyApi with the friend's id and
							// the current user's id, name and mobile.
							CbjyApi.sendPOSTRequestJpAddcy(
									fid, user.userId(),
									user.userName(), user.mobilePhone());

						} else {							
							// Four known failure codes show the server's "info" text; any other
							// code gets a generic "add failed" toast.
							if("E_FRIENDS_EXISTS".equalsIgnoreCase(json.getString("message")) 
									|| "E_USER_NOT_EXIST".equalsIgnoreCase(json.getString("message")) 
									|| "E_EXCEED_MAX_FRIENDS_COUNT".equalsIgnoreCase(json.getString("message")) 
									|| "E_USER_NOT_ADD_SELF".equalsIgnoreCase(json.getString("message"))){
								Toast.makeText(getContext(), json.getString("info"), Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(app, "添加失败", Toast.LENGTH_SHORT).show();
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						Toast.makeText(app, "添加失败(数据解析异常)", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(app, "请求失败请重试", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}
