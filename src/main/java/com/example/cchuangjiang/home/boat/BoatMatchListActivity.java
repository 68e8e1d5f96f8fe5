/*
 * Shows a paged list of boats matched to one goods item, which arrives as a parcelable extra under
 * "MyGoodListEntity". Pull-to-refresh resets pageNo to 1, clears boatList and requests the first
 * page. Load-more, started from the footer button or the refresh layout, requests the page in
 * pageNo. postRequest posts the goods id and page number, appends parsed BoatBeans to boatList and
 * refreshes the adapter that shares that list. requestBoatList reads good's id, so the extra must
 * be present before the automatic refresh at the end of onCreate runs.
 */
package com.example.cchuangjiang.home.boat;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.base.AdapterClickListener;
import com.example.cchuangjiang.binding.BoatMatchListActivityBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.boat.entity.BoatBeans;
import com.example.cchuangjiang.home.good.entity.MyGoodListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BoatMatchListActivity extends AppBaseFragmentActivity implements AdapterView.OnItemClickListener {

    /**
     * Holds a reference to boatList, so any change to the list shows up after
     * notifyDataSetChanged.
     */
    private BoatListAdapter adapter;
    /**
     * Page sent as "pageno". It is incremented only after an "ok" response, so a page that fails
     * is requested again on the next load-more.
     */
    int pageNo = 1;
    private List<BoatBeans> boatList = new ArrayList<BoatBeans>();
    BoatMatchListActivityBinding binding;
    /**
     * Footer button that also shows request state: disabled with loading text while a request
     * runs, and re-enabled with a status text in every outcome.
     */
    private Button loadMoreButton;
    // 传递的参数：商品信息
    MyGoodListEntity good;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BoatMatchListActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("MyGoodListEntity"))
                this.good = bundle.getParcelable("MyGoodListEntity");
        }

        pageNo = 1;
        //添加点击事件
        binding.headView.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BoatMatchListActivity.this, BoatListActivity.class);
                startActivity(intent);
            }
        });

        // Only BoatBeans items start the phone activity with their id; the click reports handled
        // (true) for any data.
        adapter = new BoatListAdapter(this, boatList, new AdapterClickListener() {
            @Override
            public boolean adapterOnclick(View view, Object data) {
                if (data != null) {
                    if (data instanceof BoatBeans) {
                        String id = ((BoatBeans) data).getId();
                        startPhoneActivityWithBoatId(id);
                    }
                }
                return true;
            }
        });

        // footview的事件开始
        View view = LayoutInflater.from(this).inflate(R.layout.list_footer_loadmore, binding.mainList, false);
        binding.mainList.addFooterView(view);
        // 实例化控件
        loadMoreButton = (Button) view.findViewById(R.id.loadMoreBtn);
        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Goes through the refresh layout so that its listener calls onRefreshLoadMore and
                // its load-more animation plays.
                binding.refreshLayout.autoRefreshLoadMore();
            }
        });

        binding.mainList.setAdapter(adapter);
        binding.mainList.setOnItemClickListener(this);


        binding.actionbarHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.actionbarPublishBoatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityWithBoatManage(R.id.main_list);
            }
        });

        binding.actionbarPublishGoodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityWithGoodManage(R.id.main_list);
            }
        });

        binding.actionbarMeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goHomeThirdTab();
            }
        });

        binding.refreshLayout.setWaveColor(0xF91B8FFC);
        binding.refreshLayout.setIsOverLay(false);
        binding.refreshLayout.setWaveShow(false);

        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                BoatMatchListActivity.this.onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                BoatMatchListActivity.this.onRefreshLoadMore();
            }
        });

        // Fires onRefresh through the listener above, so page 1 loads when the screen opens.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is used as an index into boatList. With 10 boats loaded, ids 0–9 pass, while the
        // footer's -1 and any id of 10 or more return.
        if (boatList == null)
            return;
        // 页脚的 id 为 -1，越界的 id 不处理
        if (id < 0 || boatList.size() <= id)
            return;
        BoatBeans b = boatList.get((int) id);
        startActivityWithBoatInfo(b.getId());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void onRefresh() {
        // The list is cleared before the request so that the page-1 results are not appended after
        // stale rows.
        pageNo = 1;
        clearList();
        requestBoatList();
    }

    public void onRefreshLoadMore() {
        // Disables the button at once, before the network call starts; postRequest sets the same
        // state again.
        loadMoreButton.setEnabled(false);
        loadMoreButton.setText("加载中...稍后");
        requestBoatList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Redraws the rows when the screen returns to the foreground.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void clearList() {
        boatList.clear();
        adapter.notifyDataSetChanged();
    }

    private void requestBoatList() {
        Map<String, String> map = new HashMap<String, String>();
        // "hwid" carries the goods id; postRequest adds "pageno" to the same map.
        map.put("hwid", good.getId());
        postRequest(map, ApiEndpoints.matchShipUrl);
    }

    /**
     * OKHTTP的post请求
     *
     * @param p 请求参数
     * @param r 请求链接
     */
    private void postRequest(Map<String, String> p, String r) {
        // With a null map nothing is sent, and the button and refresh indicators keep their
        // current state.
        if (p != null) {
            loadMoreButton.setEnabled(false);
            loadMoreButton.setText("加载中...稍后");
            p.put("pageno", String.valueOf(pageNo));
            HttpUtils.POSTContext(this, p, r, false, new HttpCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    loadMoreButton.setEnabled(true);
                    loadMoreButton.setText("加载更多");
                    // Both indicators are stopped because the same request serves refresh and
                    // load-more, and the callback cannot tell which one started it.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishRefreshLoadMore();
                }

                @Override
                public void onResponse(String response, int id) {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishRefreshLoadMore();
                    if (response != null) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(response);
                            // A message of "ok" appends the "list" array as BoatBeans and advances
                            // pageNo. For example, after page 1 succeeds, the next load-more sends
                            // pageno=2.
                            if (jsonObject.getString("message").equals("ok")) {
                                List<BoatBeans> bt = JSON.parseArray(jsonObject.getJSONArray("list").toJSONString(), BoatBeans.class);
                                boatList.addAll(bt);
                                adapter.notifyDataSetChanged();
                                pageNo++;
                                loadMoreButton.setEnabled(true);
                                loadMoreButton.setText("加载更多");
                            } else if (jsonObject.getString("message").equalsIgnoreCase("W001")) {
                                loadMoreButton.setEnabled(true);
                                loadMoreButton.setText("没有更多数据了");
                            } else {
                                // Any other message is shown to the user as it was returned, and
                                // the page is not advanced.
                                Toast.makeText(BoatMatchListActivity.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                                loadMoreButton.setEnabled(true);
                                loadMoreButton.setText("加载更多");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText("加载更多");
                        }
                    } else {
                        Toast.makeText(BoatMatchListActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("加载更多");
                    }
                }
            });
        }
    }

}
