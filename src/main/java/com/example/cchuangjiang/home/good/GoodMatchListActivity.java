/*
 * Shows a paged list of goods matched to one entity passed in the launching intent, fetched by
 * POST and appended page by page. The pull-to-refresh layout drives loading: a refresh resets
 * pageNo to 1, empties the shared list and requests page 1, while a load-more gesture or the
 * footer button requests the next page. postGoodsRequest owns the footer button's state and
 * advances pageNo only after a page is appended.
 */
package com.example.cchuangjiang.home.good;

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
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.base.AdapterClickListener;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.GoodMatchListActivityBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.boat.BoatListActivity;
import com.example.cchuangjiang.home.boat.entity.MySSListEntity;
import com.example.cchuangjiang.home.good.entity.GoodsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GoodMatchListActivity extends AppBaseFragmentActivity implements AdapterView.OnItemClickListener {
    GoodMatchListActivityBinding binding;

    private GoodListAdapter adapter;
    private Button loadMoreButton;
    /**
     * Next page to request, starting at 1; it grows by one only after a page arrives, so after two
     * successful pages it is 3.
     */
    int pageNo = 1;
    /**
     * The list handed to the adapter; this class only appends to it or clears it, then calls
     * notifyDataSetChanged so the rows stay in step.
     */
    private List<GoodsBean> GoodList = new ArrayList<>();
    /**
     * Read from the intent extra; its id is sent as kcid, and while it is null loadGoods sends
     * nothing.
     */
    MySSListEntity selectedEntity;


    private void loadGoods() {
        if (selectedEntity == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("kcid", selectedEntity.getId());
        params.put("pageno", "" + pageNo);//当前第N页

        postGoodsRequest(params, ApiEndpoints.matchGoodsUrl);

    }

    /**
     * Null params make this a no-op; otherwise the footer button is disabled, so taps do nothing
     * while a request is pending.
     */
    private void postGoodsRequest(Map<String, String> params, String urlString) {
        if (params == null) {
            return;
        }
        loadMoreButton.setEnabled(false);
        loadMoreButton.setText("加载中...稍后");

        // Overwrites any pageno the caller set, so the request always carries the current pageNo.
        params.put("pageno", String.valueOf(pageNo));//当前第N页
        HttpUtils.POSTContext(GoodMatchListActivity.this, params, urlString, false, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadMoreButton.setEnabled(true);
                loadMoreButton.setText("加载更多");
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                // Both spinners are stopped before the response is inspected, so neither a refresh
                // nor a load-more keeps spinning whatever came back.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();

                if (response == null) {
                    loadMoreButton.setEnabled(true);
                    loadMoreButton.setText("加载更多");

                    Toast.makeText(GoodMatchListActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    JSONObject jsonResult = JSON.parseObject(response);
                    // Only an ok message appends rows and advances pageNo; a W001 message leaves
                    // pageNo unchanged and relabels the button, so another tap asks for the same
                    // page again.
                    if ("ok".equalsIgnoreCase(jsonResult.getString("message"))) {
                        List<GoodsBean> list = JSON.parseArray(jsonResult.getJSONArray("list").toJSONString(), GoodsBean.class);
                        GoodList.addAll(list);
                        adapter.notifyDataSetChanged();
                        pageNo++;
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("加载更多");

                    } else if ("W001".equalsIgnoreCase(jsonResult.getString("message"))) {
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("没有更多数据了");
                    } else {
                        // Any other message is shown to the user as sent, and the button goes back
                        // to its load-more label.
                        Toast.makeText(GoodMatchListActivity.this, jsonResult.getString("message"), Toast.LENGTH_LONG).show();
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("加载更多");

                    }
                } catch (Exception e) {
                    // A parse failure, such as a response that is not JSON, is logged and only
                    // restores the button; the list and pageNo are left untouched.
                    e.printStackTrace();
                    loadMoreButton.setEnabled(true);
                    loadMoreButton.setText("加载更多");

                }
            }
        });
    }

    /**
     * In this class it is called only from onRefresh, before page 1 is requested, so page 1
     * replaces the rows rather than adding to them.
     */
    public void clearList() {
        GoodList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = GoodMatchListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle bundle = getIntent().getExtras();
        // Without this extra selectedEntity stays null, and every load returns without sending
        // anything.
        if (bundle != null && bundle.containsKey("MySSListEntity")) {
            selectedEntity = bundle.getParcelable("MySSListEntity");
        }
        pageNo = 1;

        // The right header action opens the boat list and finishes this screen, so going back does
        // not return here.
        binding.headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onRightClickListener(View v) {
                Intent intent = new Intent(GoodMatchListActivity.this,
                        BoatListActivity.class);
                GoodMatchListActivity.this.startActivity(intent);
                finish();
            }
        });

        binding.actionbarHomeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        binding.actionbarPublishBoatBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivityWithBoatManage(R.id.main_list);
            }
        });

        binding.actionbarPublishGoodBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivityWithGoodManage(R.id.main_list);
            }
        });

        binding.actionbarMeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goHomeThirdTab();
            }
        });

        // Adapter-level clicks on a GoodsBean open the phone screen with that good's id; the
        // callback returns true for any entity, null included.
        adapter = new GoodListAdapter(this, GoodList, new AdapterClickListener() {
            @Override
            public boolean adapterOnclick(View view, Object entity) {
                if(entity!=null && entity instanceof GoodsBean){
                    String id = ((GoodsBean)entity).getId();
                    startPhoneActivityWithGoodId(id);
                }
                return true;
            }
        });
        // The footer is added before setAdapter, which older Android versions require for ListView
        // footers.
        View footView = LayoutInflater.from(this).inflate(R.layout.list_footer_loadmore, binding.mainList, false);
        binding.mainList.addFooterView(footView);

        loadMoreButton = (Button) footView.findViewById(R.id.loadMoreBtn);
        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the refresh layout rather than calling loadGoods directly, so the
                // layout shows its load-more state and its listener calls onRefreshLoadMore.
                binding.refreshLayout.autoRefreshLoadMore();
            }
        });

        binding.mainList.setAdapter(adapter);
        binding.mainList.setOnItemClickListener(this);


        binding.refreshLayout.setWaveColor(0xf91b8ffc);
        binding.refreshLayout.setIsOverLay(false);
        binding.refreshLayout.setWaveShow(false);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                GoodMatchListActivity.this.onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                GoodMatchListActivity.this.onRefreshLoadMore();
            }
        });
        // Starts a refresh as soon as the screen opens; it reaches onRefresh through the listener
        // and loads page 1.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the footer row reports id -1, so the index must be range-checked on both sides
        if (GoodList != null && id >= 0 && GoodList.size() > id) {
            startActivityWithGoodInfo(GoodList.get((int) id).getId());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: after pages 1 to 3 have loaded, pageNo is 4; a refresh sets it back to 1, empties
     * the list and fetches page 1 again.
     */
    public void onRefresh() {
        pageNo = 1;
        clearList();
        loadGoods();
    }

    /**
     * Sets the same loading state as postGoodsRequest, so a load started by a gesture also locks
     * the footer button.
     */
    public void onRefreshLoadMore() {
        loadMoreButton.setEnabled(false);
        loadMoreButton.setText("加载中...稍后");
        loadGoods();
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Redraws the rows from the shared list each time the screen becomes visible again.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
