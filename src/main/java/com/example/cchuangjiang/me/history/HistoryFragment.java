package com.example.cchuangjiang.me.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.base.AdapterClickListener;
import com.example.cchuangjiang.base.HistoryListAdapter;
import com.example.cchuangjiang.basic.AppBaseFragment;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.bean.HistoryBean;
import com.example.cchuangjiang.binding.HistroyFragmentBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.me.commit.CommitActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 浏览记录列表：type 0 我浏览的，1 浏览我的
 */
public class HistoryFragment extends AppBaseFragment {

    private HistroyFragmentBinding binding;
    private HistoryListAdapter adapter;
    private Button loadMoreButton;
    private List<HistoryBean> historyList = new ArrayList<>();
    private int pageNo = 1;
    private int historyType = 0;
    private String infoId;

    public static HistoryFragment newInstance(int historyType, String infoId) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putInt("historyType", historyType);
        args.putString("infoId", infoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HistroyFragmentBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            historyType = getArguments().getInt("historyType", 0);
            infoId = getArguments().getString("infoId");
        }
        adapter = new HistoryListAdapter(getActivity(), historyList, new AdapterClickListener() {
            @Override
            public boolean adapterOnclick(View view, Object object) {
                if (object instanceof HistoryBean) {
                    evaluateVisitor((HistoryBean) object);
                }
                return true;
            }
        });
        View footerView = inflater.inflate(R.layout.list_footer_loadmore, binding.orderlist, false);
        binding.orderlist.addFooterView(footerView);
        loadMoreButton = (Button) footerView.findViewById(R.id.loadMoreBtn);
        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestHistory();
            }
        });
        binding.orderlist.setAdapter(adapter);
        pageNo = 1;
        historyList.clear();
        requestHistory();
        return binding.getRoot();
    }

    /**
     * 评价浏览过我信息的用户
     */
    private void evaluateVisitor(HistoryBean bean) {
        int lb = 0;
        for (Map.Entry<Integer, String> entry : AppBaseFragmentActivity.infoTypeNames.entrySet()) {
            if (bean.getType() != null && bean.getType().contains(entry.getValue())) {
                lb = entry.getKey();
            }
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), CommitActivity.class);
        intent.putExtra("lb", lb);
        intent.putExtra("userid", bean.getUid());
        intent.putExtra("id", bean.getInfoid());
        intent.putExtra("lbid", bean.getInfoid());
        intent.putExtra("info1", bean.getName());
        startActivity(intent);
    }

    private void requestHistory() {
        loadMoreButton.setEnabled(false);
        loadMoreButton.setText("加载中...稍后");
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());
        params.put("type", String.valueOf(historyType));
        params.put("pageno", String.valueOf(pageNo));
        if (infoId != null && infoId.length() > 0) {
            params.put("infoid", infoId);
        }
        HttpUtils.POSTContext(getActivity(), params, ApiEndpoints.historyListUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadMoreButton.setEnabled(true);
                loadMoreButton.setText("加载更多");
            }

            @Override
            public void onResponse(String response, int id) {
                if (response == null) {
                    loadMoreButton.setEnabled(true);
                    loadMoreButton.setText("加载更多");
                    Toast.makeText(app.getApplicationContext(), "请求失败请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    JSONObject json = JSON.parseObject(response);
                    String message = json.getString("message");
                    if ("ok".equalsIgnoreCase(message)) {
                        historyList.addAll(JSON.parseArray(json.getJSONArray("list").toJSONString(), HistoryBean.class));
                        adapter.notifyDataSetChanged();
                        pageNo += 1;
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("加载更多");
                    } else if ("W001".equalsIgnoreCase(message)) {
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText(historyList.size() == 0 ? "暂无记录" : "没有更多数据了");
                    } else {
                        Toast.makeText(app.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("加载更多");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadMoreButton.setEnabled(true);
                    loadMoreButton.setText("加载更多");
                    Toast.makeText(app.getApplicationContext(), "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
