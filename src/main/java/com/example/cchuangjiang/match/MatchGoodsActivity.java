/*
 * Shows a paged list of goods matches for the category id passed in the launching intent, loaded
 * from the server with a POST request. onCreate starts the first request and then builds the
 * views. The header's right button resets to page one and reloads, and the list footer's button
 * asks for the next page. Every response lands in loadData's callback, which fills goodsMatchList
 * (the list the adapter also holds), moves pageNo forward only on success and re-enables the
 * footer button. Taps on a row, or on its detail text, open other screens with the selected item's
 * id.
 */
package com.example.cchuangjiang.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.base.AdapterClickListener;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.bean.GoodsMatchBean;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.match.adapter.MatchGoodsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MatchGoodsActivity extends AppBaseFragmentActivity implements AdapterView.OnItemClickListener{

    private HeadView headView;
    private ListView listView;
    private MatchGoodsAdapter adapter;


    private String categoryId;

    /**
     * Handed to the adapter by reference, so clearing or appending here followed by
     * notifyDataSetChanged is how the list on screen changes.
     */
    private List<GoodsMatchBean> goodsMatchList = new ArrayList<>();
    private Button loadMoreButton;

    /**
     * Page number sent with the next request; it starts at 1 and only a successful "ok" response
     * advances it, so a failed request retries the same page.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.match_good_activity);

        // The first load shows a dialog, while footer-triggered loads pass false and rely on the
        // button text instead.
        loadData(true);
        initView();
    }

    private void initView() {
        headView = (HeadView) findViewById(R.id.head_view);
        headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onRightClickListener(View view) {
                // Resetting to 1 makes the response handler clear the old rows before adding the
                // new ones, so a refresh replaces the list instead of appending to it.
                pageNo=1;
                loadData(true);
            }
        });

        listView = (ListView) findViewById(R.id.match_list);

        // 传入 rootview，使 footer 的 wrap_content 布局参数生效
        View footerView = LayoutInflater.from(this).inflate(R.layout.list_footer_loadmore, listView, false);
        listView.addFooterView(footerView);
        loadMoreButton = (Button)footerView.findViewById(R.id.loadMoreBtn);
        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled while the request is in flight so repeated taps cannot fire duplicate
                // page loads; every branch of the callback enables it again.
                loadMoreButton.setEnabled(false);
                loadMoreButton.setText("加载中...稍后");
                loadData(false);
            }
        });


        // The row's detail tap passes the bound item here; only a GoodsMatchBean leads to
        // startPhoneActivityWithGoodId, and true is returned either way.
        adapter = new MatchGoodsAdapter(this, goodsMatchList, new AdapterClickListener() {
            @Override
            public boolean adapterOnclick(View view, Object object) {
                if(object!=null&&object instanceof GoodsMatchBean){
                    String goodId = ((GoodsMatchBean)object).getId();
                    startPhoneActivityWithGoodId(goodId);
                }
                return true;
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }


    private void loadData(boolean isShowDialog) {
        // Re-read from the intent on every call; a missing extra is sent as an empty string rather
        // than null.
        categoryId = getIntent().getStringExtra("kcid");

        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("kcid",categoryId==null?"":categoryId);
        paramsMap.put("pageno",pageNo+"");
        paramsMap.put("token", user.userToken());

        HttpUtils.POSTContext(this,paramsMap, ApiEndpoints.matchGoodsUrl,isShowDialog, new HttpCallback() {
            @Override
            public void onResponse(String response,int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // A missing "message" key makes getString return null and equals throw,
                        // which lands in the catch block below as a parse failure.
                        if(jsonObject.getString("message").equals("ok")) {
                            String jsonArrayString = jsonObject.getJSONArray("list").toJSONString();
                            List<GoodsMatchBean> list = JSON.parseArray(jsonArrayString, GoodsMatchBean.class);
                            // 第一页时替换原有数据
                            if(pageNo==1)  {
                                goodsMatchList.clear();
                            }
                            goodsMatchList.addAll(list);
                            adapter.notifyDataSetChanged();


                            pageNo++;

                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText("点击加载更多");

                        }else if(jsonObject.getString("message").equals("W001")){
                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText("没有更多数据了");

                        }else{
                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText("点击加载更多");
                            Toast.makeText(MatchGoodsActivity.this, "请求失败(" + jsonObject.getString("message") + ")", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("点击加载更多");
                        Toast.makeText(MatchGoodsActivity.this, "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
                    }
                } else {
                    loadMoreButton.setEnabled(true);
                    loadMoreButton.setText("点击加载更多");
                    Toast.makeText(MatchGoodsActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                loadMoreButton.setEnabled(true);
                loadMoreButton.setText("点击加载更多");
                Toast.makeText(MatchGoodsActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
            }
        });

    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer sits at the position just after the last item (for example position 5 when
        // there are 5 rows), so taps on it are ignored here.
        if (position >= goodsMatchList.size()) return;
        String goodId = goodsMatchList.get(position).getId();
        startActivityWithGoodInfo(goodId);
    }
}
