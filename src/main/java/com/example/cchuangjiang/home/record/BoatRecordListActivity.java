package com.example.cchuangjiang.home.record;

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
import com.example.cchuangjiang.base.AdapterClickListener;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.BoatrecordListactivityBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.boat.BoatListActivity;
import com.example.cchuangjiang.home.record.entity.BoatRecordHistoryEntity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 船舶档案列表
 */
public class BoatRecordListActivity extends AppBaseFragmentActivity implements AdapterView.OnItemClickListener {

    BoatrecordListactivityBinding binding;
    private BoatRecordListAdapter adapter;
    private MaterialRefreshLayout refreshLayout;
    private Button loadMoreButton;
    int pageNo = 1;
    /** 当前筛选条件（吨位、船型、船名） */
    private BoatRecordHistoryEntity searchEntity = new BoatRecordHistoryEntity();
    private List<JSONObject> recordList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BoatrecordListactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.headView.setTitle("船舶档案");
        binding.headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onRightClickListener(View view) {
                openRecordActivity(BoatRecordManageActivity.class);
            }
        });

        binding.tradeListSearchKeyword.setEditInputType(this, R.id.trade_list_search_keyword, "KeyBoardType:1");
        binding.tradeListSearchKeyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    Intent intent = new Intent();
                    intent.setClass(BoatRecordListActivity.this, BoatRecordSearchCriteriaActivity.class);
                    intent.putExtra("barId", R.id.trade_list_search_keyword);
                    intent.putExtra("selectedPort", searchEntity);
                    startActivityForResult(intent, 0);
                    binding.tradeListSearchKeyword.clearFocus();
                }
            }
        });
        binding.tradeListSearchKeyword.addSYTextChangedListener(new AfterTextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                if (StringUtils.isEmpty(s)) {
                    searchEntity = new BoatRecordHistoryEntity();
                }
            }
        });
        // 搜索
        binding.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
            }
        });
        // 全部
        binding.ivSearchAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBoatRecordHistoryEntity(null);
                refreshLayout.autoRefresh();
            }
        });
        // 发布船舶档案
        binding.menuRed.setClosedOnTouchOutside(true);
        binding.fabBoatRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.menuRed.close(true);
                openRecordActivity(BoatRecordPublishActivity.class);
            }
        });

        adapter = new BoatRecordListAdapter(this, recordList, new AdapterClickListener() {
            @Override
            public boolean adapterOnclick(View view, Object object) {
                if (object != null && object instanceof JSONObject) {
                    JSONObject record = (JSONObject) object;
                    if (view.getId() == R.id.list_phone) {
                        startPhoneActivityWithBoatRecordid(record.getString("boatid"));
                    } else if (view.getId() == R.id.list_history) {
                        // 船东发布的船源
                        Intent intent = new Intent();
                        intent.putExtra("otheruserid", record.getString("userid"));
                        intent.putExtra("otherusername", record.getString("czxm"));
                        intent.setClass(BoatRecordListActivity.this, BoatListActivity.class);
                        startActivity(intent);
                    }
                }
                return true;
            }
        });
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
                BoatRecordListActivity.this.onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                BoatRecordListActivity.this.onRefreshLoadMore();
            }
        });

        // 读取缓存的筛选条件
        ArrayList<BoatRecordHistoryEntity> conditions = SharePreferenceUtils.getIntance(this).getBoatRecordSearchConditions();
        if (StringUtils.isNotEmpty(conditions)) {
            loadBoatRecordHistoryEntity(conditions.get(0));
        }
        refreshLayout.autoRefresh();
    }

    private void openRecordActivity(Class<?> activityClass) {
        Intent intent = new Intent();
        if (!user.isLogin()) {
            intent.setClass(this, LoginActivity.class);
        } else {
            intent.setClass(this, activityClass);
        }
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null
                && data.getIntExtra("barId", 0) == R.id.trade_list_search_keyword) {
            BoatRecordHistoryEntity entity = data.getParcelableExtra("selectedPort");
            loadBoatRecordHistoryEntity(entity);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < recordList.size()) {
            startActivityWithBoatRecordInfo(recordList.get(position).getString("boatid"));
        }
    }

    public void onRefresh() {
        pageNo = 1;
        recordList.clear();
        adapter.notifyDataSetChanged();
        requestRecordList();
    }

    public void onRefreshLoadMore() {
        requestRecordList();
    }

    /**
     * HTTP请求获取船舶档案列表
     */
    private void requestRecordList() {
        Map<String, String> param = new HashMap<>();
        String turn = searchEntity.turn;
        if (StringUtils.isNotEmpty(turn) && !turn.equals("全部")) {
            if (turn.contains("-")) {
                String[] dws = turn.split("-");
                param.put("dw1", dws[0]);
                param.put("dw2", dws[1]);
            } else if (turn.contains("以上")) {
                param.put("dw1", turn.replace("以上", ""));
            } else if (turn.contains("以下")) {
                param.put("dw1", "0");
                param.put("dw2", turn.replace("以下", ""));
            }
        }
        if (StringUtils.isNotEmpty(searchEntity.boatType) && !searchEntity.boatType.equals("全部")) {
            param.put("cx", searchEntity.boatType);
        }
        if (StringUtils.isNotEmpty(searchEntity.boatName)) {
            param.put("boatname", searchEntity.boatName);
        }
        param.put("token", user.userToken());
        param.put("pageno", String.valueOf(pageNo));
        loadMoreButton.setEnabled(false);
        loadMoreButton.setText("加载中...稍后");
        HttpUtils.POSTContext(this, param, ApiEndpoints.boatRecordListUrl, false, new HttpCallback() {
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
                    Toast.makeText(BoatRecordListActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    JSONObject json = JSON.parseObject(response);
                    String message = json.getString("message");
                    if ("ok".equalsIgnoreCase(message)) {
                        JSONArray list = json.getJSONArray("list");
                        for (int i = 0; i < list.size(); i++) {
                            recordList.add(list.getJSONObject(i));
                        }
                        adapter.notifyDataSetChanged();
                        pageNo += 1;
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("加载更多");
                    } else if ("W001".equalsIgnoreCase(message)) {
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("没有更多数据了");
                    } else {
                        Toast.makeText(BoatRecordListActivity.this, message, Toast.LENGTH_LONG).show();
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

    public void loadBoatRecordHistoryEntity(BoatRecordHistoryEntity entity) {
        if (entity == null) {
            searchEntity = new BoatRecordHistoryEntity();
            binding.tradeListSearchKeyword.setText("");
        } else {
            searchEntity = entity;
            binding.tradeListSearchKeyword.setText(entity.toFormateString());
        }
    }
}
