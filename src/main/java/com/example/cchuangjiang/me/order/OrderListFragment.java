/*
 * Loads one order list page by page from a server and appends each page to a list that the adapter
 * displays. The "type" argument, read on attach, chooses the endpoint. Each request posts the user
 * token and the current page number. The footer button raises the page number and sends the next
 * request. A failed request lowers the page number again. An empty, non-"ok" or unparsable reply
 * disables the button; it shows a toast if orders are already listed, otherwise it hides the list
 * and shows the no-data text.
 */
package com.example.cchuangjiang.me.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.example.cchuangjiang.CHTApplication;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.base.OrderListAdapter;
import com.example.cchuangjiang.basic.AppBaseFragment;
import com.example.cchuangjiang.bean.OrderListEntity;
import com.example.cchuangjiang.config.ApiEndpoints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单列表
 * 
 * */
public class OrderListFragment extends AppBaseFragment implements View.OnClickListener {

	
	private OrderListAdapter adapter;
	private View rootView;// Fragment 根视图
	private User user4;
	/**
	 * Replaced in onAttach by the "type" argument, and used to pick the endpoint and passed to the
	 * adapter.
	 */
	private String orderType = "";
	

	private TextView noDataView;
	/**
	 * The 1-based page sent as "pageno". onClick raises it and onError rolls it back.
	 */
	private int pageNo = 1;
	private Button loadMoreButton;
	private String url = null;
	private ListView listView;
	/**
	 * The adapter holds this same list object, so appending to it and then calling
	 * notifyDataSetChanged refreshes the view. Nothing clears it, so pages accumulate.
	 */
	private List<OrderListEntity> orders = new ArrayList<OrderListEntity>();

	private Bundle arguments;
	
	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		arguments = getArguments();
		// The host must set the arguments before attaching, because getString is called on them
		// directly.
		orderType = arguments.getString("type");
	}

	
	

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.order_listfragment, null);
		if (rootView != null) {

			this.initView();
			// The views and adapter must exist before the request starts, since the response
			// callback uses loadMoreButton, adapter, listView and noDataView.
			this.loadData3();

		}
		return rootView;
	}
	
	private void initView() {

		listView = (ListView) rootView.findViewById(R.id.orderlist);
		noDataView = (TextView) rootView.findViewById(R.id.nodate_notice);
		View footView = LayoutInflater.from(getActivity()).inflate(
				R.layout.list_footer_loadmore, null);
		loadMoreButton = (Button) footView.findViewById(R.id.loadMoreBtn);
		listView.addFooterView(footView);
		
		adapter = new OrderListAdapter(getActivity(), orders, this, orderType);
		listView.setAdapter(adapter);
		loadMoreButton.setOnClickListener(this);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void loadData() {

	}

	/**
	 * Runs on the first view creation and again on every load-more click. Each run rebuilds user4
	 * and reselects url before requesting.
	 */
	private void loadData3() {

		// app is used by every toast in the request callbacks.
		app = (CHTApplication) getActivity().getApplicationContext();// 获取全局变量

		user4 = new User(getActivity().getApplicationContext());	
		
		if(arguments!=null){
			
			// If the type matches neither value, url is left as it was, which is null on the first
			// load.
			if(orderType.equals("myorder")){
				url = ApiEndpoints.myEnquiryUrl;
			} else if(orderType.equals("orderme")){
				
				url = ApiEndpoints.otherEnquiryUrl;
			}
			
		}
		
		requestOrders();
		
	}

	private void requestOrders(){
		Map<String, String> pam = new HashMap<String, String>();
		pam.put("token", user4.userToken());
		pam.put("pageno", String.valueOf(pageNo));
		HttpUtils.POSTContext(getActivity(), pam, url, true, new HttpCallback() {
			
			@Override
			public void onError(Call call, Exception e, int id) {
				// Undoes the increment made by onClick, so the next click asks for the same page
				// again. For example, a click moves pageNo to 2, an error sets it back to 1, and
				// the next click asks for 2 again. A failure on page 1 leaves it at 1.
				if(pageNo > 1){
					pageNo--;
				}
				Toast.makeText(app.getAppContext(), "加载失败，请重试", Toast.LENGTH_LONG).show();
				
				
			}
			
			
			@Override
			public void onResponse(String response, int id) {
				
				if(response != null){
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(response);
						
						String message = jsonObject.getString("message");
						// Any message other than "ok" is treated like an empty page.
						if(message.equals("ok")){
							
							String listJson = jsonObject.getJSONArray("list").toString();
							List<OrderListEntity> orders1 = OrderListEntity.getOrderListEntity(listJson);
							// A non-empty page re-enables loading more and appends the new orders
							// after the existing ones.
							if(orders1!=null && orders1.size()>0){
								loadMoreButton.setEnabled(true);
								orders.addAll(orders1);
								adapter.notifyDataSetChanged();
							} else{
								// An empty page disables loading more. "No more" is shown only if
								// earlier pages produced orders; otherwise the no-data notice
								// replaces the list.
								loadMoreButton.setEnabled(false);
								if(orders.size() > 0){
									Toast.makeText(app.getAppContext(), "没有更多了", Toast.LENGTH_LONG).show();
								} else{
									listView.setVisibility(View.INVISIBLE);
									noDataView.setVisibility(View.VISIBLE);
								}
							}
							
						} else{
							loadMoreButton.setEnabled(false);
							if(orders.size() > 0){
								Toast.makeText(app.getAppContext(), "没有更多了", Toast.LENGTH_LONG).show();
							} else{
								listView.setVisibility(View.INVISIBLE);
								noDataView.setVisibility(View.VISIBLE);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						loadMoreButton.setEnabled(false);
						if(orders.size() > 0){
							Toast.makeText(app.getAppContext(), "没有更多了", Toast.LENGTH_LONG).show();
						} else{
							listView.setVisibility(View.INVISIBLE);
							noDataView.setVisibility(View.VISIBLE);
						}
					}
							
				}
				
			}
		});
	}
	
	
	@Override
	public void onClick(View v) {
		// The page number is raised before the request, and onError restores it if the request
		// fails.
		pageNo++;
		loadData3();

	}



}
