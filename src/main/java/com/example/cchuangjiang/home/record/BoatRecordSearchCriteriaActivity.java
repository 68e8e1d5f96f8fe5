/*
 * Collects boat search filters (tonnage range, boat type and name) and returns them to the caller
 * as a BoatRecordHistoryEntity under "selectedPort", together with the barId it was started with.
 * The name bar is a drop-down whose suggestions come from searchBoatByName on each non-empty text
 * change. Submitted filters are saved through SharePreferenceUtils and listed as history; tapping
 * a history item returns that stored entity directly. The footer buttons open other sections, and
 * all of them except location also finish this screen.
 */
package com.example.cchuangjiang.home.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.a3thParty.SYWidget.AfterTextChangedListener;
import com.example.cchuangjiang.a3thParty.SYWidget.IndexedStatusChangeListener;
import com.example.cchuangjiang.a3thParty.SYWidget.SYCNameTagsPicker;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.basic.WebViewActivity;
import com.example.cchuangjiang.bean.Boatname;
import com.example.cchuangjiang.binding.BoatRecordSearchCriteriaActivityBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.boat.BoatListActivity;
import com.example.cchuangjiang.home.harbor.HarborHomeActivity;
import com.example.cchuangjiang.home.record.entity.BoatRecordHistoryEntity;
import com.example.cchuangjiang.me.boatFriend.BoatFriendsActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BoatRecordSearchCriteriaActivity extends AppBaseFragmentActivity{

    BoatRecordSearchCriteriaActivityBinding binding;
    /**
     * Passed back unchanged in every result so the caller can tell which of its bars started this
     * search.
     */
    private int barId; //进入此活动的 inputbar Id
    /**
     * The adapter is built over this list, so it is refilled in place with clear and addAll, each
     * followed by notifyDataSetChanged.
     */
    private List<BoatRecordHistoryEntity> historyList=new ArrayList<>();
    private BoatRecordHistoryAdapter adapter;
    /**
     * Filters handed in by the caller; when present they pre-fill the three bars.
     */
    BoatRecordHistoryEntity selectedEntity;

    /**
     * Asks the server for boat names matching the typed text and hands the list to the name bar's
     * drop-down. Transport errors, non-"ok" replies and parse failures leave the current
     * suggestions as they are.
     */
    private void searchBoatByName(String boatName){
        Map<String, String> params = new HashMap<>();
        params.put("boatname",  boatName);
        HttpUtils.POSTContext(BoatRecordSearchCriteriaActivity.this, params,
                ApiEndpoints.autoBoatListUrl,false,
                new HttpCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (response != null) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                if(jsonObject.getString("message").equals("ok")){
                                    List<Boatname> list= JSON.parseArray(JSON.parseObject(response).getJSONArray("list").toJSONString(),Boatname.class);
                                    binding.nameInputBar.setMtableData(list);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void saveSearchHistory(BoatRecordHistoryEntity entity){
        // An entity whose formatted string is empty is not stored, so submitting an empty form
        // leaves the history unchanged, though the empty entity is still returned to the caller.
        if(StringUtils.isEmpty(entity.toFormateString())){//防止录入的过滤条件为空
            return;
        }
        SharePreferenceUtils.getIntance(BoatRecordSearchCriteriaActivity.this).saveBoatRecordSearchConditions(entity);
        // After saving, the whole list is reloaded from storage instead of appending the new
        // entity, so the on-screen history keeps the stored order.
        ArrayList<BoatRecordHistoryEntity> boatRecordSearchConditions = SharePreferenceUtils.getIntance(BoatRecordSearchCriteriaActivity.this).getBoatRecordSearchConditions();
        historyList.clear();
        historyList.addAll(boatRecordSearchConditions);
        adapter.notifyDataSetChanged();
    }

    public void initView(){
        // Defaults to 0 when the caller passes no barId.
        barId = getIntent().getIntExtra("barId", 0);//获取传过来的barId
        selectedEntity = getIntent().getParcelableExtra("selectedPort");//获取传过来的selectedEntity

        // The tonnage bar opens a range picker configured with the BOATRECORD object type and the
        // user token.
        binding.turnInputBar.setEditInputType(BoatRecordSearchCriteriaActivity.this,"SelectRangePicker:" + SYCNameTagsPicker.ObjectType.BOATRECORD+":"+user.userToken());
        binding.kindInputBar.setEditInputType(BoatRecordSearchCriteriaActivity.this,"HZAreaPickerView:source:2130903073");

        binding.nameInputBar.setEditInputType(this,"DropListPicker", new IndexedStatusChangeListener(){
            @Override
            public boolean willChanageStatus(int barId, Object object) {
                // A String value means a suggestion was chosen: focus leaves the bar and its
                // suggestion list is emptied. The listener returns true in every case.
                if(object!=null&&object instanceof String){
                    binding.nameInputBar.clearFocus();
                    binding.nameInputBar.setMtableData(null);
                }
                return true;
            }
        });
        binding.nameInputBar.addSYEditTextChangedListener(new AfterTextChangedListener() {
            @Override
            public void afterTextChanged(String text) {
                // Each non-empty edit sends its own request, so typing "abc" issues three
                // requests, for "a", "ab" and "abc"; clearing the text sends none.
                if(text!=null&&text.length()>0){
                    searchBoatByName(text);
                }
            }
        });

        if(StringUtils.isNotEmpty(selectedEntity)){//不为空正显示在输入框
            binding.turnInputBar.setTextValue(selectedEntity.turn);
            binding.kindInputBar.setTextValue(selectedEntity.boatType);
            binding.nameInputBar.setTextValue(selectedEntity.boatName);
        }

        //提交按钮
        binding.submit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Built from whatever the bars hold at the moment of tapping, so it may be partly
                // or wholly empty.
                BoatRecordHistoryEntity entity = new BoatRecordHistoryEntity();
                entity.turn =binding.turnInputBar.getTextValue();
                entity.boatType = binding.kindInputBar.getTextValue();
                entity.boatName = binding.nameInputBar.getTextValue();
                //加入搜索历史
                saveSearchHistory(entity);
                //返回上层
                Intent intent = new Intent();
                intent.putExtra("selectedPort",entity);
                intent.putExtra("barId", barId);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        //清除按钮按钮
        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the three bars; the stored history is left alone.
                binding.turnInputBar.setTextValue("");
                binding.nameInputBar.setTextValue("");
                binding.kindInputBar.setTextValue("");

            }
        });
        //清除搜索记录
        binding.historyRecordDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the stored history and empties the on-screen list so both stay in step.
                SharePreferenceUtils.getIntance(BoatRecordSearchCriteriaActivity.this).clearBoatRecordSearchConditions();
                historyList.clear();
                adapter.notifyDataSetChanged();
            }
        });

        // home foot menu
        binding.boat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(BoatRecordSearchCriteriaActivity.this, BoatListActivity.class);
                startActivity(intent);
                finish();
            }
        });
        binding.boatTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(BoatRecordSearchCriteriaActivity.this, BoatFriendsActivity.class);
                startActivity(intent);
                finish();
            }
        });

        binding.hoboar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(BoatRecordSearchCriteriaActivity.this, HarborHomeActivity.class);
                intent.putExtra("type","boats");
                startActivity(intent);
                finish();
            }
        });

        binding.location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();

                // The location page opens only for a logged-in user, with the current time in
                // milliseconds appended as timeStamp; otherwise the login screen opens and this
                // screen stays.
                if(user.isLogin()){
                    long timeStamp = System.currentTimeMillis();
                    String webURL = "http://weixin.shipxy.com/Shipxy/Index?openid=YOUR_OPENID&timeStamp=" + timeStamp;

                    intent.setClass(BoatRecordSearchCriteriaActivity.this, WebViewActivity.class);
                    intent.putExtra("url", webURL);
                    intent.putExtra("title", "船舶定位");
                    startActivity(intent);
                }else{
                    intent.setClass(BoatRecordSearchCriteriaActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        adapter=new BoatRecordHistoryAdapter(this,historyList);
        binding.goodSearchMainList.setAdapter(adapter);

        binding.goodSearchMainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(historyList!=null && historyList.size()>=position){//判空
                    // The tapped history entity is returned as it is, with the same barId, and is
                    // not saved to history again.
                    BoatRecordHistoryEntity entity = historyList.get(position);
                    //带着entity和barId返回上一级
                    Intent intent = new Intent();
                    intent.putExtra("selectedPort",entity);
                    intent.putExtra("barId", barId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        //从xml中获取 历史遗留的搜索记录
        ArrayList<BoatRecordHistoryEntity> boatRecordSearchConditions = SharePreferenceUtils.getIntance(this).getBoatRecordSearchConditions();
        historyList.addAll(boatRecordSearchConditions);//加入历史搜索记录，告知adapter
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取结果时的回调方法
     *  当接受到相应结果时 显示在输入框
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A returned result uses the same "barId" and "selectedPort" keys as this screen's own
        // result. barId is overwritten, and the entity's three fields are copied into the bars.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            barId = data.getIntExtra("barId",0);//获取传过来的ID
            BoatRecordHistoryEntity entity =data.getParcelableExtra("selectedPort");//获取传过来的BoatRecordHistoryEntity

            binding.turnInputBar.setTextValue(entity.turn);
            binding.kindInputBar.setTextValue(entity.boatType);
            binding.nameInputBar.setTextValue(entity.boatName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding is inflated and set before initView, because initView reaches every
        // view through binding.
        binding= BoatRecordSearchCriteriaActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
}
