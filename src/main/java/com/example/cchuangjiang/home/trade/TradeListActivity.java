package com.example.cchuangjiang.home.trade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.AfterTextChangedListener;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.BoatrecordListactivityBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.trade.entity.TradeHistoryEntity;
import com.example.cchuangjiang.home.trade.entity.TradeListEntity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 资源商贸列表
 */
public class TradeListActivity extends AppBaseFragmentActivity implements AdapterView.OnItemClickListener {

    // 与船舶档案列表同一布局（顶部关键字搜索+列表+发布按钮）
    BoatrecordListactivityBinding binding;
    private TradeListAdapter adapter;
    private MaterialRefreshLayout refreshLayout;
    private Button loadMoreButton;
    String ownerUserId = "";
    int pageNo = 1;
    /** 关键字筛选条件 */
    private String keyword = "";
    /** 商贸类型筛选条件 */
    private String tradeKind = "";
    private List<TradeListEntity> tradeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BoatrecordListactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle otherBundle = getIntent().getExtras();
        if ((otherBundle != null) && otherBundle.containsKey("otheruserid")
                && otherBundle.containsKey("otherusername")) {
            String otherUserId = otherBundle.getString("otheruserid");
            String userName = otherBundle.getString("otherusername");
            if ((otherUserId != null) && !otherUserId.equals("")) {
                ownerUserId = otherUserId;
            }
            binding.headView.setTitle(userName + "的商贸");
        } else {
            binding.headView.setTitle("资源商贸");
            ownerUserId = "";
        }
        pageNo = 1;
        binding.headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onRightClickListener(View view) {
                openTradeActivity(TradeManageActivity.class);
            }
        });

        binding.tradeListSearchKeyword.setEditInputType(this, R.id.trade_list_search_keyword, "KeyBoardType:1");
        binding.tradeListSearchKeyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    Intent intent = new Intent();
                    intent.setClass(TradeListActivity.this, TradeSearchCriteriaActivity.class);
                    intent.putExtra("barId", R.id.trade_list_search_keyword);
                    TradeHistoryEntity historyEntity = new TradeHistoryEntity();
                    historyEntity.setKeyword(keyword);
                    historyEntity.setKind(tradeKind);
                    intent.putExtra("selectedPort", historyEntity);
                    startActivityForResult(intent, 0);
                    binding.tradeListSearchKeyword.clearFocus();
                }
            }
        });
        binding.tradeListSearchKeyword.addSYTextChangedListener(new AfterTextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                if (StringUtils.isEmpty(s)) {
                    keyword = "";
                    tradeKind = "";
                }
            }
        });
        // 搜索
        binding.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.headView.setTitle("资源商贸");
                ownerUserId = "";
                refreshLayout.autoRefresh();
            }
        });
        // 全部
        binding.ivSearchAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initSearch();
            }
        });
        // 发布商贸
        binding.menuRed.setClosedOnTouchOutside(true);
        binding.fabBoatRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.menuRed.close(true);
                openTradeActivity(TradePublishActivity.class);
            }
        });

        adapter = new TradeListAdapter(TradeListActivity.this, tradeList);
        View footerView = LayoutInflater.from(this).inflate(R.layout.list_footer_loadmore, binding.mainList, false);
        binding.mainList.addFooterView(footerView);
        loadMoreButton = (Button) footerView.findViewById(R.id.loadMoreBtn);
        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefreshLoadMore();
            }
        });
        binding.mainList.setAdapter(adapter);
        binding.mainList.setOnItemClickListener(this);

        refreshLayout = binding.refreshLayout;
        refreshLayout.setWaveColor(0xf91b8ffc);
        refreshLayout.setIsOverLay(false);
        refreshLayout.setWaveShow(false);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                TradeListActivity.this.onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                TradeListActivity.this.onRefreshLoadMore();
            }
        });

        if (StringUtils.isEmpty(ownerUserId)) {
            // 读取缓存的筛选条件
            readTradeSearchCriteria();
        }
        refreshLayout.autoRefresh();
    }

    private void openTradeActivity(Class<?> activityClass) {
        Intent intent = new Intent();
        if (!user.isLogin()) {
            intent.setClass(this, LoginActivity.class);
        } else {
            intent.setClass(this, activityClass);
        }
        startActivity(intent);
    }

    // 跳转回来的时候
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            int barId = data.getIntExtra("barId", 0);
            if (barId == R.id.trade_list_search_keyword) {
                TradeHistoryEntity historyEntity = data.getParcelableExtra("selectedPort");
                loadTradeHistoryEntity(historyEntity);
                binding.headView.setTitle("资源商贸");
                ownerUserId = "";
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position < tradeList.size()) {
            startActivityWithTradeInfo(tradeList.get(position).getSmid() + "");
        }
    }

    public void onRefresh() {
        pageNo = 1;
        clearList();
        requestTradeList();
    }

    public void onRefreshLoadMore() {
        loadMoreButton.setEnabled(false);
        loadMoreButton.setText("加载中...稍后");
        requestTradeList();
    }

    /**
     * HTTP请求获取商贸列表（全部、按条件或指定用户）
     */
    private void requestTradeList() {
        Map<String, String> param = new HashMap<>();
        if (!"".equals(ownerUserId)) {
            param.put("userid1", ownerUserId);
            param.put("token", user.userToken());
        } else {
            if (StringUtils.isNotEmpty(keyword)) {
                param.put("keyword", keyword);
            }
            if (StringUtils.isNotEmpty(tradeKind)) {
                param.put("smlx", tradeKind);
            }
        }
        param.put("pageno", String.valueOf(pageNo));
        loadMoreButton.setEnabled(false);
        loadMoreButton.setText("加载中...稍后");
        HttpUtils.POSTContext(this, param, ApiEndpoints.tradeListUrl, false, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadMoreButton.setEnabled(true);
                loadMoreButton.setText("加载更多");
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
                if (response == null) {
                    loadMoreButton.setEnabled(true);
                    loadMoreButton.setText("加载更多");
                    Toast.makeText(TradeListActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    JSONObject resultData = JSON.parseObject(response);
                    String message = resultData.getString("message");
                    if ("ok".equalsIgnoreCase(message)) {
                        JSONArray jsonArray = resultData.getJSONArray("list");
                        tradeList.addAll(JSON.parseArray(jsonArray.toJSONString(), TradeListEntity.class));
                        adapter.notifyDataSetChanged();
                        pageNo += 1;
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("加载更多");
                    } else if ("W001".equalsIgnoreCase(message)) {
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("没有更多数据了");
                    } else {
                        Toast.makeText(TradeListActivity.this, message, Toast.LENGTH_LONG).show();
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("加载更多");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadMoreButton.setEnabled(true);
                    loadMoreButton.setText("加载更多");
                }
            }
        });
    }

    public void clearList() {
        tradeList.clear();
        adapter.notifyDataSetChanged();
    }

    public void initSearch() {
        ownerUserId = "";
        binding.headView.setTitle("资源商贸");
        loadTradeHistoryEntity(null);
        refreshLayout.autoRefresh();
    }

    public void loadTradeHistoryEntity(TradeHistoryEntity historyEntity) {
        if (historyEntity == null) {
            keyword = "";
            tradeKind = "";
            binding.tradeListSearchKeyword.setText("");
        } else {
            keyword = historyEntity.getKeyword();
            tradeKind = historyEntity.getKind();
            binding.tradeListSearchKeyword.setText(historyEntity.toFormateString());
        }
    }

    public void readTradeSearchCriteria() {
        ArrayList<TradeHistoryEntity> conditions = SharePreferenceUtils.getIntance(this).getTradeSearchConditions();
        if (StringUtils.isNotEmpty(conditions)) {
            loadTradeHistoryEntity(conditions.get(0));
        }
    }
}
