/*
 * Shows one paged, searchable news list whose source URL is chosen by tabType (1, 2 or 3), which
 * is set through setQiehuan. initView wires up the search icon, the list with its footer load-more
 * button and the pull-to-refresh layout, then starts an automatic refresh. Every load goes through
 * requestNews, which posts the token, the page number and an optional keyword and category. On
 * success it replaces the shared newsList (page 1) or appends to it, then advances pageNo. The
 * footer button is disabled while a request runs and re-enabled in every response or error path.
 * Tapping a row opens NewsInfoActivity for that item.
 */
package com.example.cchuangjiang.home.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.basic.AppBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//新闻列表
@SuppressLint("ValidFragment")
public class NewsListFragment extends AppBaseFragment implements AdapterView.OnItemClickListener {

    private View               rootView;
    private ListView           listView;
    private NewsListAdapter    adapter;
    private MaterialRefreshLayout refreshLayout;
    private Button             loadMoreButton;
    private ImageView          searchIcon;
    SYEditText searchEdit;

    /**
     * Backing list shared with the adapter. It is only cleared or appended to in place, each time
     * followed by notifyDataSetChanged, and is never reassigned.
     */
    private List<NewsEntity> newsList = new ArrayList<NewsEntity>();

    int tabType = 1;
    String keyword = "";
    String category = "";
    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh and search, and is increased
     * only after a successful response.
     */
    int    pageNo = 1;


    private void requestNews() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token",this.user.userToken());
        params.put("pageno",String.valueOf(pageNo));
        // keywords and type are sent only when non-empty, so an empty search asks for the
        // unfiltered list.
        if (null != keyword&& keyword.length() > 0) {
            params.put("keywords",this.keyword);
        }
        if (null != category&& category.length() > 0) {
            params.put("type",this.category);
        }

        // tabType 1 and any unknown value use hsxwListUrl.
        String url = ApiEndpoints.hsxwListUrl;
        if (tabType == 1) {
            url = ApiEndpoints.hsxwListUrl;
        } else if (tabType == 2) {
            url = ApiEndpoints.xwzxListUrl;
        } else if (tabType == 3) {
            url = ApiEndpoints.flfgListUrl;
        }

        HttpUtils.POST(this, getContext(), params, url, true, new HttpCallback() {
            @Override
            public void onResponse(String result, int id) {
                // Both refresh indicators are stopped first, so the spinner ends whether the reply
                // is good, empty or malformed.
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
                if (result != null) {
                    try {
                        JSONObject obj = JSON.parseObject(result);
                        if (! "ok".equalsIgnoreCase(obj.getString("message"))) {
                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText("点击加载更多");
                            Toast.makeText(app.getAppContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        JSONArray array = obj.getJSONArray("list");
                        // fastjson binds each array element to a NewsEntity by matching JSON keys
                        // to its properties.
                        List<NewsEntity> list = JSON.parseArray(array.toJSONString(),
                                NewsEntity.class);

                        // Page 1 replaces the list and later pages append. For example, after page
                        // 1 loads, pageNo is 2, and the next load-more appends page 2 and moves
                        // pageNo to 3.
                        if (pageNo == 1) {
                            newsList.clear();
                        }
                        newsList.addAll(list);
                        adapter.notifyDataSetChanged();
                        pageNo += 1;
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("加载更多");
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("点击加载更多");
                        Toast.makeText(app.getAppContext(), "数据解析失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    loadMoreButton.setEnabled(true);
                    loadMoreButton.setText("点击加载更多");
                    Toast.makeText(app.getAppContext(), "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error leaves pageNo unchanged, so the next load asks for the same page
                // again.
                loadMoreButton.setEnabled(true);
                loadMoreButton.setText("加载更多");
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    //初始化视图
    protected void initView() {
        // Sets the app and user fields that requestNews reads for the token, so this has to run
        // before any request is made.
        this.app = (CHTApplication)this.getActivity().getApplicationContext();
        this.user = new User(this.app);
        AppActivityManager.addActivity(this.getActivity());
        //[指定加载出来的根节点]
        searchIcon = (ImageView) rootView.findViewById(R.id.iv_search);
        //搜索框
        this.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索逻辑--重新请求
                keyword = searchEdit.getText().toString();
                // A search restarts paging. The list is emptied before the new request so that old
                // rows do not mix with the results.
                pageNo  = 1;
                newsList.clear();
                adapter.notifyDataSetChanged();
                loadMoreButton.setEnabled(false);
                loadMoreButton.setText("加载中...稍后");
                requestNews();
            }
        });

        //[列表配置]
        listView             = (ListView) rootView.findViewById(R.id.main_list);
        // The adapter holds the same newsList instance that requestNews fills, so the adapter only
        // needs notifyDataSetChanged to show changes.
        adapter = new NewsListAdapter(getActivity(), newsList);
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(this);
        //加载更多按钮
        View loadMoreView = LayoutInflater.from(this.getContext()).inflate(R.layout.list_footer_loadmore, listView, false);
        this.loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreBtn);
        listView.addFooterView(loadMoreView);

        this.loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加载更多数据
                NewsListFragment.this.onRefreshLoadMore();
            }
        });

        this.searchEdit = (SYEditText) rootView.findViewById(R.id.key_edit);
        this.searchEdit.setEditInputType(this,R.id.key_edit,"");
        keyword = "";
        category = "";
        //下拉刷新框架
        refreshLayout = (MaterialRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setWaveColor(0xf91b8ffc);
        refreshLayout.setIsOverLay(false);
        refreshLayout.setWaveShow(false);
        // Pull-down and pull-up both go to this fragment's own onRefresh and onRefreshLoadMore,
        // the same path the footer button takes.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //刷新时
                NewsListFragment.this.onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                //加载更多
                NewsListFragment.this.onRefreshLoadMore();
            }
        });
        //请求数据
        refreshLayout.autoRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView  = inflater.inflate(R.layout.news_home_fragment, container, false);
        this.initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bounds check skips taps outside newsList, such as on the footer row, whose id the
        // ListView reports as -1. The chosen item's id and tabType become the newsid and qiehuan
        // extras that NewsInfoActivity reads.
        if (null != newsList && id >= 0 && id < newsList.size()) {
            NewsEntity obj = newsList.get( (int)id);
            Intent intent = new Intent();
            intent.setClass(getActivity(), NewsInfoActivity.class);
            intent.putExtra("newsid", obj.id);
            intent.putExtra("qiehuan", tabType);
            startActivity(intent);
        }
    }

    //下拉刷新回调
    public void onRefresh() {
        // Resetting pageNo to 1 makes the response clear newsList before the first page is added.
        this.pageNo = 1;
        this.requestNews();
        loadMoreButton.setEnabled(false);
        loadMoreButton.setText("加载中...稍后");
    }

    //加载更多
    public void onRefreshLoadMore() {
        // Requests pageNo as it stands, which the last successful response has already moved to
        // the next page.
        this.requestNews();
        loadMoreButton.setEnabled(false);
        loadMoreButton.setText("加载中...稍后");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setQiehuan(int i) {
        // Affects only requests made after this call; NewsHomeActivity sets it right after
        // constructing each fragment.
        this.tabType = i;
    }
}
