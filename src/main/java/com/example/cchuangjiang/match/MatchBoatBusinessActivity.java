/*
 * Shows a paged list of matches for the trade id passed in the Intent extra "cbjyid", fetched by
 * POST to ApiEndpoints.matchTradeUrl. onCreate starts the first request before initView, yet the
 * response callbacks use adapter and loadMoreButton, which initView creates, so those callbacks
 * must not run before initView. pageNo is shared state: at 1 a response replaces the list, and
 * each "ok" response appends its page and increments pageNo. The header's right button resets
 * pageNo to 1 and reloads, and the footer button requests the next page. Tapping a row opens
 * BoatBusinessInfoActivity with that row's info id.
 */
package com.example.cchuangjiang.match;

import android.content.Intent;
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
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.business.BoatBusinessInfoActivity;
import com.example.cchuangjiang.match.adapter.MatchBoatBusinessAdapter;
import com.example.cchuangjiang.match.entity.BoatbusinessMatchBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 船运撮合船的列表
 */
public class MatchBoatBusinessActivity extends AppBaseFragmentActivity implements AdapterView.OnItemClickListener {

	private HeadView headView;
	private ListView matchList;

	private MatchBoatBusinessAdapter adapter;
	private Button loadMoreButton;
	//Intent传递过来的参数
	private String tradeId;
	/**
	 * Number of the next page to request; it starts at 1 in the constructor.
	 */
	private int pageNo;
	/**
	 * The same list object is handed to the adapter, so it is cleared and filled in place rather
	 * than replaced, and notifyDataSetChanged makes the adapter show the change.
	 */
	private List<BoatbusinessMatchBean> boatBusinessList = new ArrayList<>();

	public MatchBoatBusinessActivity() {
		this.pageNo = 1;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.match_boatbusiness_activity);
		loadData(true);
		initView();
	}

	/**
	 * isDialog is true for the first load and for the header refresh, and false for footer loads.
	 * The trade id is read from the Intent on every call, and a missing extra is sent as an empty
	 * string.
	 */
	private void loadData(boolean isDialog) {
		tradeId = getIntent().getStringExtra("cbjyid");
		Map<String, String> params = new HashMap<>();
		params.put("cbjyid", tradeId == null ? "" : tradeId);
		params.put("pageno", String.valueOf(pageNo));
		HttpUtils.POSTContext(this, params, ApiEndpoints.matchTradeUrl, isDialog, new HttpCallback() {
			// A failed request leaves pageNo and the list as they were, so tapping the footer
			// again retries the same page.
			@Override public void onError(Call call, Exception e, int id) {
				loadMoreButton.setEnabled(true);
				loadMoreButton.setText("点击加载更多");
				Toast.makeText(MatchBoatBusinessActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
			}

			@Override public void onResponse(String response, int id) {
				if (response != null) {
					try {
						JSONObject json = JSON.parseObject(response);
						// An "ok" message carries a page in "list". "W001" keeps the list and
						// pageNo and switches the footer text to the no-more-data message. Any
						// other message is shown in a toast. If "message" is absent, the equals
						// call throws and the catch block handles it.
						if (json.getString("message").equals("ok")) {
							String array = json.getJSONArray("list").toJSONString();
							List<BoatbusinessMatchBean> receiveBoatBusinesses = JSON.parseArray(array,
								BoatbusinessMatchBean.class);
							// On a refresh pageNo is 1, so the old rows are dropped before the new
							// page is added. pageNo then becomes 2, and the next footer click asks
							// for page 2.
							if (pageNo == 1) {
								boatBusinessList.clear();
							}
							boatBusinessList.addAll(receiveBoatBusinesses);
							adapter.notifyDataSetChanged();
							pageNo++;
							// Every outcome re-enables the footer button, which the footer click
							// disabled so that a second request cannot start while one is pending.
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
							Toast.makeText(MatchBoatBusinessActivity.this, json.getString("message"), Toast.LENGTH_SHORT).show();
						}

					}
					catch (Exception e) {
						e.printStackTrace();
						loadMoreButton.setEnabled(true);
						loadMoreButton.setText("点击加载更多");
						Toast.makeText(MatchBoatBusinessActivity.this, "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
					}
				}
				else {
					loadMoreButton.setEnabled(true);
					loadMoreButton.setText("点击加载更多");
					Toast.makeText(MatchBoatBusinessActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	private void openBoatBusinessInfo(String infoId) {
		Intent newIntent = new Intent();
		newIntent.setClass(this, BoatBusinessInfoActivity.class);
		newIntent.putExtra("infoid", infoId);
		startActivity(newIntent);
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

		// The load-more footer is added as a ListView footer, so it scrolls with the list and
		// takes the index just past the last data row.
		View loadMoreView = LayoutInflater.from(this).inflate(R.layout.list_footer_loadmore, matchList, false);
		matchList.addFooterView(loadMoreView);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreBtn);
		loadMoreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadMoreButton.setEnabled(false);
				loadMoreButton.setText("加载中...稍后");
				loadData(false);
			}
		});

		adapter = new MatchBoatBusinessAdapter(MatchBoatBusinessActivity.this, boatBusinessList);
		matchList.setAdapter(adapter);
		matchList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
		// A tap on the footer arrives with index equal to the list size; for example, with 10 rows
		// the footer is index 10. This check ignores such taps.
		if (index >= boatBusinessList.size()) return;
		BoatbusinessMatchBean info = boatBusinessList.get(index);
		openBoatBusinessInfo(info.getInfo_id());
	}
}
