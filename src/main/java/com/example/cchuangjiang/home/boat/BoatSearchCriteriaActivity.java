package com.example.cchuangjiang.home.boat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.BoatSearchCriteriaActivityBinding;
import com.example.cchuangjiang.home.boat.entity.BoatSearchHistoryBean;
import com.example.cchuangjiang.home.record.BoatRecordListActivity;
import com.example.cchuangjiang.me.boatFriend.BoatFriendsActivity;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BoatSearchCriteriaActivity extends AppBaseFragmentActivity {

    //初始Binding对象
    BoatSearchCriteriaActivityBinding binding;

    //当前点击按钮的ID
    private int barId;

    //搜索历史记录列表
    private List<BoatSearchHistoryBean> historyList = new ArrayList<BoatSearchHistoryBean>();
    //搜索历史记录适配器
    private BoatSearchHistoryAdapter historyAdapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //获取返回数据
        if (resultCode == RESULT_OK) {
            String selectedPort = data.getStringExtra("selectedPort");
            int barId = data.getIntExtra("barId", 0);

            if (barId == R.id.fromInputBar) {
                binding.fromInputBar.setTextValue(selectedPort);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化Binding对象
        binding = BoatSearchCriteriaActivityBinding.inflate(getLayoutInflater());

        //设置布局
        setContentView(binding.getRoot());

        //页面初始化
        initView();
    }

    public void initView() {

        //获取当前点击按钮的ID
        barId = getIntent().getIntExtra("barId", 0);
        //获取传递过来的历史记录
        BoatSearchHistoryBean historyBean = getIntent().getParcelableExtra("selectedPort");

        //设置空船港口
        binding.fromInputBar.setEditInputType(this, "SelectProvCity:boat:szd");
        //设置船舶吨位
        binding.turnInputBar.setEditInputType(this, "SelectRangePicker");
        //船源筛选条件只有港口和吨位
        binding.coverInputBar.setVisibility(View.GONE);

        if (historyBean != null) {
            //反显空船港口
            binding.fromInputBar.setTextValue(historyBean.getSzd());
            //反显吨位
            binding.turnInputBar.setTextValue(historyBean.getCbdw());
        }

        //提交按钮点击事件
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //获取检索条件对象
                BoatSearchHistoryBean historyBean = new BoatSearchHistoryBean();
                historyBean.setSzd(binding.fromInputBar.getTextValue());
                historyBean.setCbdw(binding.turnInputBar.getTextValue());

                //保存检索条件，并刷新列表
                saveConditionAndRefresh(historyBean);

                Intent intent = new Intent();
                //将参数写入Intent
                intent.putExtra("selectedPort", historyBean);
                intent.putExtra("barId", barId);
                //写回结果码和Intent
                setResult(RESULT_OK, intent);
                //返回上一个界面
                finish();
            }
        });

        //清空按钮点击事件
        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.fromInputBar.setTextValue("");
                binding.turnInputBar.setTextValue("");
            }
        });

        //历史记录清空按钮点击事件
        binding.historyRecordDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePreferenceUtils.getIntance(BoatSearchCriteriaActivity.this).clearBoatSearchConditions();
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
            }
        });

        //船队
        binding.boatHarbor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(BoatSearchCriteriaActivity.this, BoatFriendsActivity.class);
                startActivity(intent);
            }
        });

        //船舶档案
        binding.boatRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(BoatSearchCriteriaActivity.this, BoatRecordListActivity.class);
                startActivity(intent);
            }
        });

        //初始化历史记录适配器
        historyAdapter = new BoatSearchHistoryAdapter(this, historyList);
        binding.goodSearchMainList.setAdapter(historyAdapter);
        //历史记录条目点击事件
        binding.goodSearchMainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (historyList == null || historyList.size() <= position) {
                    return;
                }

                BoatSearchHistoryBean historyBean = historyList.get(position);
                Intent intent = new Intent();
                intent.putExtra("selectedPort", historyBean);
                intent.putExtra("barId", barId);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //获取保存的检索条件
        historyList.addAll(SharePreferenceUtils.getIntance(this).getBoatSearchConditions());
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * 保存条件
     *
     * @param shbean 检索条件
     */
    private void saveConditionAndRefresh(BoatSearchHistoryBean shbean) {
        //空条件不保存
        if (StringUtils.isEmpty(shbean.toFormateString())) {
            return;
        }
        SharePreferenceUtils.getIntance(BoatSearchCriteriaActivity.this).saveBoatSearchConditions(shbean);
        historyList.clear();
        historyList.addAll(SharePreferenceUtils.getIntance(BoatSearchCriteriaActivity.this).getBoatSearchConditions());
        historyAdapter.notifyDataSetChanged();
    }
}
