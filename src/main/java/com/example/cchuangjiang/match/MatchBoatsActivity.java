/*
 * Shows a paged list of boats matched to the goods id passed in the Intent extra "hwid", fetched
 * by POST to ApiEndpoints.matchShipUrl together with the user's token. As in the trade match
 * screen, onCreate requests before initView, but the callbacks use adapter and loadMoreButton
 * built there, and pageNo decides whether a response replaces the list or appends to it. The
 * header's right button reloads from page 1, and the footer button loads the next page. A row tap
 * passes the boat id to startActivityWithBoatInfo, and the adapter's click callback passes it to
 * startPhoneActivityWithBoatId.
 */
package com.example.cchuangjiang.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.base.AdapterClickListener;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.bean.BoatsMatchBean;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.match.adapter.MatchBoatAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 船舶撮合列表
 */
public class MatchBoatsActivity extends AppBaseFragmentActivity implements AdapterView.OnItemClickListener {



	private HeadView headView;
	private ListView matchList;

	private MatchBoatAdapter adapter;
	private Button loadMoreButton;

	private String hwid;
	/**
	 * Next page to request, starting at 1; each "ok" response increments it and a refresh sets it
	 * back to 1.
	 */
	private int pageNo;
	/**
	 * Shared with MatchBoatAdapter and changed only in place, so the adapter always reads the
	 * current rows.
	 */
	private List<BoatsMatchBean> boatsList = new ArrayList<>();

	public MatchBoatsActivity() {
		pageNo = 1;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.match_boat_activity);
		loadData(true);
		initView();
	}

	/**
	 * The goods id and the token are read again on every call, so each page request carries their
	 * current values; a missing id is sent as "".
	 */
	private void loadData(boolean isShowDialog) {
		hwid = getIntent().getStringExtra("hwid");
		Map<String, String> params = new HashMap<>();
		params.put("hwid", hwid == null ? "" : hwid);
		params.put("pageno", String.valueOf(pageNo));
		params.put("token", user.userToken());
		HttpUtils.POSTContext(this, params, ApiEndpoints.matchShipUrl, isShowDialog, new HttpCallback() {
			// A failure does not advance pageNo, so the next footer click asks for the same page
			// again.
			@Override public void onError(Call call, Exception e, int id) {
				loadMoreButton.setEnabled(true);
				loadMoreButton.setText("点击加载更多");
				Toast.makeText(MatchBoatsActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
			}

			@Override public void onResponse(String response, int id) {
				if (response != null) {
					try {
						JSONObject json = JSON.parseObject(response);
						// "ok" appends the page from "list", "W001" marks the end of the data
						// without touching the list, and any other message appears in a toast
						// inside 请求失败(...). A missing "message" key throws and reaches the catch
						// block.
						if (json.getString("message").equals("ok")) {
							String array = json.getJSONArray("list").toJSONString();
							List<BoatsMatchBean> receiveBoatBusinesses = JSON.parseArray(array,
								BoatsMatchBean.class);
							// With pageNo at 1 the earlier rows are cleared first, so a refresh
							// replaces the list instead of duplicating it.
							if (pageNo == 1) {
								boatsList.clear();
							}
							boatsList.addAll(receiveBoatBusinesses);
							adapter.notifyDataSetChanged();
							pageNo++;
							// Every branch re-enables the footer button that the footer click
							// disabled while the request ran.
							loadMoreButton.setEnabled(true);
							loadMoreButton.setText("点击加载更多");
						}
						else if (json.getString("message").equals("W001")) {
							loadMoreButton.setEnabled(true);
							loadMoreButton.setText("没有更多数据了");
						}
						else {
							loadMoreButton.setEnabled(true);
							loadMoreButton.setText("点击加载更多");
							Toast.makeText(MatchBoatsActivity.this, "请求失败(" + json.getString("message") + ")", Toast.LENGTH_SHORT).show();
						}
					}
					catch (Exception e) {
						e.printStackTrace();
						loadMoreButton.setEnabled(true);
						loadMoreButton.setText("点击加载更多");
						Toast.makeText(MatchBoatsActivity.this, "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
					}
				}
				else {
					loadMoreButton.setEnabled(true);
					loadMoreButton.setText("点击加载更多");
					Toast.makeText(MatchBoatsActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
				}
			}
		});
	}


	private void initView() {
		headView = (HeadView) findViewById(R.id.head_view);
		headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
			@Override
			public void onRightClickListener(View v) {
				pageNo = 1;
				loadData(true);
			}
		});
		matchList = (ListView) findViewById(R.id.match_list);

		View loadMoreView = LayoutInflater.from(this).inflate(R.layout.list_footer_loadmore, matchList, false);
		matchList.addFooterView(loadMoreView);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreBtn);
		loadMoreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The button is disabled before the request is sent so that repeated taps cannot
				// send overlapping page requests.
				loadMoreButton.setEnabled(false);
				loadMoreButton.setText("加载中...稍后");
				loadData(false);
			}
		});

		// The adapter's click callback acts only when it receives a BoatsMatchBean, and it returns
		// true in every case, including when nothing was started.
		adapter = new MatchBoatAdapter(this, boatsList, new AdapterClickListener() {
			@Override public boolean adapterOnclick(View v, Object obj) {
				if (obj != null && obj instanceof BoatsMatchBean) {
					BoatsMatchBean boatInfo = (BoatsMatchBean) obj;
					String boatId = boatInfo.getId();
					startPhoneActivityWithBoatId(boatId);
				}

				return true;
			}
		});
		matchList.setAdapter(adapter);
		matchList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
		// The footer row's index equals the list size, so taps on it are ignored here.
		if (index >= boatsList.size()) return;
		BoatsMatchBean boatInfo = (BoatsMatchBean) boatsList.get(index);
		startActivityWithBoatInfo(boatInfo.getId());
	}
}
