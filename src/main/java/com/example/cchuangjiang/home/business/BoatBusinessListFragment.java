/*
 * Shows a paged list of boat trade listings fetched by HTTP POST, either a general listing that
 * can be filtered or the listings of one user named in the host activity's intent.
 * Pull-to-refresh, the footer button and the search controls all trigger the refresh layout, whose
 * listener calls onRefresh for page 1 or onRefreshLoadMore for the next page. Each of those picks
 * a request by whether userId is set. Both requests share pageNo, boatList and the footer button's
 * label, and replace the list on page 1 or append to it on later pages. Search criteria come from
 * saved preferences at startup or from the search screen's result, and showingAll decides whether
 * they are sent.
 */
package com.example.cchuangjiang.home.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.cchuangjiang.CHTApplication;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.SYWidget.AfterTextChangedListener;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragment;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.business.entity.BoatTradeSearchBean;
import com.example.cchuangjiang.home.business.entity.BoatbusinessBean;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.StringUtils;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BoatBusinessListFragment extends AppBaseFragment implements AdapterView.OnItemClickListener{
	
	/**
	 * Acts as a button rather than a text field: focusing it opens the search screen, and clearing
	 * its text resets the criteria.
	 */
	private SYEditText shipTypeInput;
	private TextView searchButton;
	private ListView boatListView;
	/**
	 * Assigned late in initViews, but the listeners set up before it only read it when they fire,
	 * after initViews has finished.
	 */
	MaterialRefreshLayout refreshLayout;

	private BoatBusinessListAdapter adapter;
	private Button loadMoreButton;
	private FloatingActionMenu fabMenu;


	private String userId;
	/**
	 * One-based page index shared by both request methods; their error handlers read it back to
	 * undo a failed load-more increment.
	 */
	private int pageNo=1;
	private User currentUser;
	/**
	 * The same list instance is handed to the adapter, so changing it and then calling
	 * notifyDataSetChanged is enough to redraw the rows.
	 */
	private List<BoatbusinessBean> boatList = new ArrayList<BoatbusinessBean>();
	
    /**
     * Null until a saved condition or a search result is loaded, and reset to an empty bean when
     * the input text is cleared.
     */
    BoatTradeSearchBean searchCriteria;
    // when true, the saved search criteria are ignored and all listings are requested
    boolean showingAll = true;



	private void initViews(View view) {
		shipTypeInput = view.findViewById(R.id.business_ship_type);
		shipTypeInput.setEditInputType(getActivity(),R.id.business_ship_type, "KeyBoardType:1");
		shipTypeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Passes the current criteria as "selectedPort" so the search screen can prefill
				// them; request code 0 is the one onActivityResult handles. Clearing focus lets
				// the next tap focus the field again and reopen the screen.
				if(hasFocus){
					Intent intent = new Intent();
					intent.setClass(getActivity(), BoatBusinessMoreSearchActivity.class);
					intent.putExtra("selectedPort", searchCriteria);
					startActivityForResult(intent, 0);
					shipTypeInput.clearFocus();
				}				
			}
		});
		shipTypeInput.addSYTextChangedListener(new AfterTextChangedListener() {
			@Override
			public void afterTextChanged(String text) {
				// An emptied field drops every filter; autoRefresh then reaches onRefresh and
				// reloads page 1.
				if(StringUtils.isEmpty(text)) {
					searchCriteria = new BoatTradeSearchBean();
					refreshLayout.autoRefresh();
				}
			}
		});


		searchButton = view.findViewById(R.id.iv_search);
		searchButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Leaves showingAll as it is, so the saved criteria are sent only if a search
				// result has already set showingAll to false.
				refreshLayout.autoRefresh();
			}
		});

		TextView searchAllButton = view.findViewById(R.id.iv_search_all);
		searchAllButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showingAll = true;
				refreshLayout.autoRefresh();
			}
		});

		boatListView = view.findViewById(R.id.boatbusiness_list);
		
		//add load more button
		View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.list_footer_loadmore, boatListView, false);
		// Adding the footer makes it an extra list row at position boatList.size(), which
		// onItemClick has to skip.
		boatListView.addFooterView(footerView);
		loadMoreButton= (Button) footerView.findViewById(R.id.loadMoreBtn);
		loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefreshLoadMore();
            }
        });
				
		adapter = new BoatBusinessListAdapter(getActivity(), boatList);
		boatListView.setAdapter(adapter);
		boatListView.setOnItemClickListener(this);

        fabMenu = (FloatingActionMenu) view.findViewById(R.id.menu_red);
        fabMenu.setClosedOnTouchOutside(true);

        FloatingActionButton chatFAB = (FloatingActionButton) view.findViewById(R.id.fab_business_buy);
        chatFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabMenu.close(true);
                Intent intent = new Intent();
                intent.setClass(getActivity(), BoatBusinessPublishBuyActivity.class);
                getActivity().startActivity(intent);
            }
        });

        FloatingActionButton managedFAB = (FloatingActionButton) view.findViewById(R.id.fab_business_sale);
        managedFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabMenu.close(true);
                Intent intent = new Intent();
                intent.setClass(getActivity(), BoatBusinessPublishSaleActivity.class);
                getActivity().startActivity(intent);
            }
        });


		refreshLayout = (MaterialRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setWaveColor(0xf91b8ffc);
        refreshLayout.setIsOverLay(false);
        refreshLayout.setWaveShow(false);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
				BoatBusinessListFragment.this.onRefresh();
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
            	BoatBusinessListFragment.this.onRefreshLoadMore();
            }
        });


        // Loads the saved criteria before the first refresh. Because showingAll starts true, that
        // first request still ignores them.
        readBoatTradeSearchCriteria();
		refreshLayout.autoRefresh();
	}
	
    // loads the listings published by the user passed in the activity's intent
    private void requestUserBoatBusiness(final boolean showlaoding) {
    	// Fetches 40 rows per page, twice the page size of the general listing.
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("userid", userId);
		params.put("pageno", String.valueOf(pageNo));
		params.put("count", String.valueOf(40));

    	
		HttpUtils.POSTContext( getActivity(), params, ApiEndpoints.USER_BOAT_BUSINESS_LIST, showlaoding, new HttpCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				// A failed load-more (showlaoding false) rolls back the page that
				// onRefreshLoadMore added. On page 1 nothing is rolled back.
				if(!showlaoding && pageNo > 1){
					pageNo--;
				}
				loadMoreButton.setEnabled(true);
				loadMoreButton.setText("加载更多");
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
			}
			
			@Override
			public void onResponse(String response, int id) {
                // Both animations are stopped whichever one started the request, so a single
                // callback serves refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
                if(response != null){
					try {
						JSONObject obj = JSON.parseObject(response);
						// If "message" is missing, getString returns null and equals throws. The
						// catch below turns that into the parse-failure toast.
						if(obj.getString("message").equals("ok")){
							JSONArray listarray = obj.getJSONArray("list");
							List<BoatbusinessBean> templist=JSON.parseArray(listarray.toJSONString(),
									BoatbusinessBean.class);
							
							// Page 1 replaces the list; later pages append. For example, two
							// successful loads of 40 rows leave 80 rows.
							if(pageNo==1){
								boatList.clear();
							}
							
							boatList.addAll(templist);
							adapter.notifyDataSetChanged();
			                loadMoreButton.setEnabled(true);
			                loadMoreButton.setText("点击加载更多");
							
						}else if (obj.getString("message").equals("W001")){
			                loadMoreButton.setEnabled(true);
			                loadMoreButton.setText("没有更多数据了");
    						Toast.makeText(CHTApplication.getAppContext(), "没有更多数据了", Toast.LENGTH_LONG).show();
		                }else{
							loadMoreButton.setEnabled(true);
			                loadMoreButton.setText("点击加载更多");
    						Toast.makeText(CHTApplication.getAppContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
		                }
						
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(CHTApplication.getAppContext(), "数据解析失败", Toast.LENGTH_LONG).show();
	                }			
				}
			}
			
		});
    }
    
    
    private void openBoatBusinessInfo(String infoid){
    	Intent intent = new Intent();
    	intent.setClass(getActivity(), BoatBusinessInfoActivity.class);
    	intent.putExtra("infoid", infoid);
		getActivity().startActivity(intent);
    }
    
    public void loadBoatTradeSearchHistoryBean(BoatTradeSearchBean searchbean){
        searchCriteria = searchbean;
        // A null or empty bean clears the visible text. Either way the bean is kept in
        // searchCriteria.
        if(StringUtils.isEmpty(searchbean)) {
            shipTypeInput.setText("");
        }else{
		    shipTypeInput.setText(searchbean.toFormateString());
        }
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	if (resultCode == Activity.RESULT_OK){
    		// Request code 0 is the search screen opened from the ship-type field. A result
    		// switches to filtered mode and clears userId, so later refreshes use the general
    		// listing even on a user's page.
    		if (requestCode == 0){    	
    			    pageNo=1;
                    showingAll = false;
    				userId = "";
                    BoatTradeSearchBean searchbean =(BoatTradeSearchBean)data.getExtras().getParcelable("selectedPort");
                    loadBoatTradeSearchHistoryBean(searchbean);
    				// Requests directly instead of going through autoRefresh, with pageNo already
    				// reset to 1.
    				requestBoatBusinessFromServlet(true);   
    		}
    	}
    }
    
    
	@Override
	public void onAttach(Context context) {   
		super.onAttach(context);
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		app = (CHTApplication)getActivity().getApplication();
		currentUser = new User(getActivity().getApplicationContext());
		
		View view = LayoutInflater.from(getContext()).inflate(R.layout.boatbusiness_listfragment, container, false);
				
		Bundle bundle = getActivity().getIntent().getExtras();
		// userId is set only when the intent carries both extras and the id is non-empty. If both
		// keys exist but the id is empty, userId stays null, and the null checks elsewhere then
		// treat it as the general listing.
		if(bundle!=null && bundle.containsKey("otheruserid")&& bundle.containsKey("otherusername")) {
			String otheruserid = bundle.getString("otheruserid");
			if(otheruserid!=null&&!otheruserid.equals("")){
				userId = otheruserid;
			}
		}else{
			userId = "";
		}
		
		initViews(view);
		
		// A user's own listing has no filters, so the search header is hidden.
		if(userId!=null && !userId.equals("")){
			view.findViewById(R.id.head_search_layout).setVisibility(View.GONE);
		}
		
		return view;
	}
	
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Users who are not logged in are sent to the login screen instead of the detail view.
		if(!currentUser.isLogin()){
			Intent intent = new Intent();
			intent.setClass(getActivity(), LoginActivity.class);
			this.startActivity(intent);
		}else if(boatList!=null&&boatList.size()>position){
			openBoatBusinessInfo(boatList.get(position).getInfo_id());
		}
	}

    public void onRefresh(){
		// Resetting to page 1 makes the response handler clear the list before adding the new
		// rows.
		pageNo=1;
		if(userId!=null && userId.length() > 0){
			requestUserBoatBusiness(true);
		}else{
			requestBoatBusinessFromServlet(true);
		}
    }

    public void onRefreshLoadMore(){
        // With an empty list the page is not advanced, so load-more asks for page 1 again. With
        // rows already shown it moves, for example, from page 2 to page 3.
        if(boatList.size() > 0) {
            pageNo++;
        }
		// Disabled while the request runs. Every response or error path re-enables the button and
		// sets its label.
		loadMoreButton.setEnabled(false);
		loadMoreButton.setText("加载中...稍后");

		if(userId!=null && userId.length() > 0) {
			requestUserBoatBusiness(false);
		}else{
			requestBoatBusinessFromServlet(false);
		}
    }
    
	@Override
	public void onResume() {		
		super.onResume();
		// Redraws the rows on return from other screens, such as the detail or publish screens.
		adapter.notifyDataSetChanged();
	}
    
    public void readBoatTradeSearchCriteria() {
        // Only the first stored condition is used.
        ArrayList<BoatTradeSearchBean> boatTradeSearchBeans = SharePreferenceUtils.getIntance(this.getContext()).getBoatTradeSearchConditions();
        if (StringUtils.isNotEmpty(boatTradeSearchBeans)) {
            BoatTradeSearchBean searchCondition = boatTradeSearchBeans.get(0);
            loadBoatTradeSearchHistoryBean(searchCondition);
        }
    }

    public void requestBoatBusinessFromServlet( final boolean showlaoding){

        Map<String, String> params = new HashMap<String, String>();
        // Filters are sent only in filtered mode and only when criteria exist. Otherwise only
        // paging parameters go out and every listing is returned.
        if(!showingAll && StringUtils.isNotEmpty(searchCriteria)){
            // The value "全部" is treated like an empty value, so no type or class filter is sent
            // for it.
            if (StringUtils.isNotEmpty(searchCriteria.getJylx()) && !searchCriteria.getJylx().equals("全部")) {
                params.put("type", searchCriteria.getJylx());
            }
            if (StringUtils.isNotEmpty(searchCriteria.getCblx()) && !searchCriteria.getCblx().equals("全部")) {
                params.put("class", searchCriteria.getCblx());
            }
            String cblc = searchCriteria.getDw();
            // The range text is split by SYEditText into lower (dw1) and upper (dw2) bounds. Each
            // bound is sent only if it is non-empty, so a range with one bound filters on that
            // side only.
            if(cblc != null && !cblc.equals("") && !cblc.equals("全部")){
                String cblc_maxtext = SYEditText.maxValue(cblc);
                if(cblc_maxtext != null && !cblc_maxtext.equals("")){
                    params.put("dw2",cblc_maxtext);
                }
                String cblc_mintext = SYEditText.minValue(cblc);
                if(cblc_mintext != null && !cblc_mintext.equals("")){
                    params.put("dw1",cblc_mintext);
                }
            }

            // Unlike the dw range, a price of "全部" is not skipped here; it is passed to the bound
            // parsers like any other text.
            String pricerange = searchCriteria.getPrice();
            if(pricerange != null && !pricerange.equals("")){
                String price_maxtext = SYEditText.maxValue(pricerange);
                if(price_maxtext != null && !price_maxtext.equals("")){
                    params.put("price2",price_maxtext);
                }
                String price_mintext = SYEditText.minValue(pricerange);
                if(price_mintext != null && !price_mintext.equals("")){
                    params.put("price1",price_mintext);
                }
            }
        }

        params.put("pageno", String.valueOf(pageNo));
        // The general listing asks for 20 rows per page.
        params.put("count", "20");

        HttpUtils.POSTContext( getActivity(), params, ApiEndpoints.BOAT_BUSINESS_LIST, showlaoding, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Same rollback as the user listing: only a failed load-more past page 1
                // decrements pageNo.
                if(!showlaoding && pageNo > 1){
                    pageNo--;
                }
                loadMoreButton.setEnabled(true);
                loadMoreButton.setText("加载更多");
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
                if (response != null) {
                    try {
                        JSONObject obj = JSON.parseObject(response);
                        if (obj.getString("message").equals("ok")) {
                            JSONArray listarray = obj.getJSONArray("list");
                            List<BoatbusinessBean> templist = JSON.parseArray(listarray.toJSONString(),
                                    BoatbusinessBean.class);

                            // Page 1 from onRefresh or a search result replaces the rows, and
                            // later pages append to them.
                            if (pageNo == 1) {
                                boatList.clear();
                            }

                            boatList.addAll(templist);
                            adapter.notifyDataSetChanged();
                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText("点击加载更多");

                        } else if (obj.getString("message").equals("W001")) {
                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText("没有更多数据了");
                            Toast.makeText(CHTApplication.getAppContext(), "没有更多数据了", Toast.LENGTH_LONG).show();
                        } else{
                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText("点击加载更多");
                            Toast.makeText(CHTApplication.getAppContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CHTApplication.getAppContext(), "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                }
            }

        });
    }

}
