/*
 * Lets the user edit origin, destination and turnover criteria for a goods search and hands the
 * chosen criteria back to the caller as an activity result. It is started with a "barId" int and a
 * GoodSearchHistoryBean under "selectedPort", shows that bean's values in three input bars, and
 * lists past criteria read from SharePreferenceUtils. Submitting saves the new criteria to that
 * store, reloads the list, and finishes with RESULT_OK, the bean and the same barId. Tapping a
 * history row finishes the same way with the stored bean, and results from pickers opened by the
 * input bars return through onActivityResult.
 */
package com.example.cchuangjiang.home.good;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.GoodSearchCriteriaActivityBinding;
import com.example.cchuangjiang.home.good.entity.GoodSearchHistoryBean;
import com.example.cchuangjiang.utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodSearchCriteriaActivity extends AppBaseFragmentActivity {

    //初始Binding对象
    GoodSearchCriteriaActivityBinding binding;

    //当前点击按钮的ID
    private int barId;

    //搜索历史记录列表
    private List<GoodSearchHistoryBean> historyList = new ArrayList<GoodSearchHistoryBean>();
    //搜索历史记录适配器
    private GoodSearchHistoryAdapter historyAdapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //获取返回数据
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK results are read. The barId here is a local that shadows the field
            // and is taken from the returned data, so it selects which bar gets the text.
            String selectedPort = data.getStringExtra("selectedPort");
            int barId = data.getIntExtra("barId", 0);

            // A barId that matches neither bar, including the default 0, leaves both bars
            // unchanged.
            if (barId == R.id.fromInputBar) {
                binding.fromInputBar.setTextValue(selectedPort);
            } else if (barId == R.id.toInputBar) {
                binding.toInputBar.setTextValue(selectedPort);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化Binding对象
        binding = GoodSearchCriteriaActivityBinding.inflate(getLayoutInflater());

        //设置布局
        setContentView(binding.getRoot());

        //页面初始化
        initView();
    }

    /**
     * Every step reads binding, so this must run after onCreate has inflated it.
     */
    public void initView() {

        //获取当前点击按钮的ID
        barId = getIntent().getIntExtra("barId", 0);
        //获取传递过来的历史记录
        GoodSearchHistoryBean historyBean = getIntent().getParcelableExtra("selectedPort");

        //设置起始港
        binding.fromInputBar.setEditInputType(this, "SelectProvCity:good:szd");
        //设置目的港
        binding.toInputBar.setEditInputType(this, "SelectProvCity:good:ddd");

        binding.turnInputBar.setEditInputType(this, "SelectRangePicker");

        //反显起始地
        binding.fromInputBar.setTextValue(historyBean.getSzd());
        //反显目的地
        binding.toInputBar.setTextValue(historyBean.getDdd());
        //反显周转
        binding.turnInputBar.setTextValue(historyBean.getTurn());

        //提交按钮点击事件
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //获取检索条件对象
                GoodSearchHistoryBean historyBean = new GoodSearchHistoryBean();
                //设置起始地
                historyBean.setSzd(binding.fromInputBar.getTextValue());
                //设置目的地
                historyBean.setDdd(binding.toInputBar.getTextValue());
                //设置周转
                historyBean.setTurn(binding.turnInputBar.getTextValue());

                //保存检索条件，并刷新列表
                saveConditionAndRefresh(historyBean);

                // The result carries a new bean rather than the incoming one, holding only the
                // three values read from the bars.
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

                //清空起始地内容
                binding.fromInputBar.setTextValue("");
                //清空目的地内容
                binding.toInputBar.setTextValue("");
                //清空周转内容
                binding.turnInputBar.setTextValue("");
            }
        });

        //历史记录清空按钮点击事件
        binding.historyRecordDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //清空检索条件
                SharePreferenceUtils.getIntance(GoodSearchCriteriaActivity.this).clearGoodSearchConditions();
                //清空历史记录列表数据
                historyList.clear();
                //刷新适配器
                historyAdapter.notifyDataSetChanged();
            }
        });

        //初始化历史记录适配器
        historyAdapter = new GoodSearchHistoryAdapter(this, historyList);
        //设置适配器
        binding.goodSearchMainList.setAdapter(historyAdapter);
        //历史记录条目点击事件
        binding.goodSearchMainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //判断当前点击位置，以及历史记录数据
                if (historyList == null || historyList.size() < position) {
                    return;
                }

                //获取当前点击位置的数据
                GoodSearchHistoryBean historyBean = historyList.get(position);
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

        //获取保存的检索条件
        ArrayList<GoodSearchHistoryBean> historyList2 = SharePreferenceUtils.getIntance(this).getGoodSearchConditions();
        //添加到历史记录
        historyList.addAll(historyList2);
        //刷新适配器
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * 保存条件
     *
     * @param shbean 检索条件
     */
    private void saveConditionAndRefresh(GoodSearchHistoryBean shbean) {

        //保存检索条件
        SharePreferenceUtils.getIntance(GoodSearchCriteriaActivity.this).saveGoodSearchConditions(shbean);
        //获取检索条件
        ArrayList<GoodSearchHistoryBean> historyList2 = SharePreferenceUtils.getIntance(GoodSearchCriteriaActivity.this).getGoodSearchConditions();
        //清空历史记录列表
        historyList.clear();
        //重新添加数据
        historyList.addAll(historyList2);
        //刷新适配器
        historyAdapter.notifyDataSetChanged();
    }
}
