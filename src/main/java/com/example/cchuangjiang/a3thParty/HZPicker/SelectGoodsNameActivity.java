/*
 * Lets the user choose a goods name by typing with server suggestions, or by tapping a tag from a
 * fixed resource list or from saved history, then confirming with OK. OK saves the name to history
 * and returns it under "selectedPort" with the caller's barId. Each text change posts the text as
 * "name" to the goods keyword endpoint, and an "ok" reply refills the shared suggestions list and
 * binds a new adapter. Picking a suggestion or a tag only fills the search box, which sends a
 * further lookup; only OK finishes the screen. The activity is the tag click listener for both tag
 * layouts, telling them apart by parent view id.
 */
package com.example.cchuangjiang.a3thParty.HZPicker;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.FlowLayout;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagAdapter;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagFlowLayout;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.SelectGoodsNameActivityBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SelectGoodsNameActivity extends AppBaseFragmentActivity implements TagFlowLayout.OnTagClickListener {

    private SelectGoodsNameAdapter suggestAdapter;
    private List<GoodsSuggestion> suggestions = new ArrayList<GoodsSuggestion>();
    SelectGoodsNameActivityBinding binding;
    private int barId;
    /**
     * Snapshot read once in initView; onTagClick indexes it, so it stays aligned with the history
     * tags even after the saved history changes.
     */
    private String[] historyGoods = null;
    /**
     * Fixed tag names from the origin_name string array resource, shown in the hot list.
     */
    private String[] originNames = null;

    private void initView() {
        String hint = getIntent().getStringExtra("hint");

        String currentValue = getIntent().getStringExtra("currentvalue");
        barId = getIntent().getIntExtra("barId", 0);

        binding.searchDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etSearchbox.setText("");
            }
        });

        binding.etSearchbox.setHint(hint);
        // Set before the watcher is attached, so the prefill sends no request; the explicit call
        // near the end of initView does that instead.
        binding.etSearchbox.setText(currentValue);
        binding.etSearchbox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the port screen, every edit is looked up, with no business-type
                // exemption.
                portRelations(s.toString());
            }
        });
        binding.etSearchbox.setThreshold(1);

        suggestAdapter = new SelectGoodsNameAdapter(this, suggestions);
        binding.etSearchbox.setAdapter(suggestAdapter);
        binding.etSearchbox.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsSuggestion searchPortNameResult = (GoodsSuggestion) parent.getAdapter().getItem(position);
                // Choosing a suggestion does not finish; setting the text fires the watcher and
                // sends a lookup for the chosen keyword.
                binding.etSearchbox.setText(searchPortNameResult.getKeyword());
            }
        });
         final LayoutInflater inflater = LayoutInflater.from(this);
        originNames = getResources().getStringArray(R.array.origin_name);
        // Hot tags reuse the port list item layout, with the count view hidden.
        binding.hotList.setAdapter(new TagAdapter<String>(originNames)
        {

            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                LinearLayout tagView = (LinearLayout) inflater.inflate(R.layout.select_port_list_item, binding.hotList, false);
                TextView tv_item_name = tagView.findViewById(R.id.tv_item_name);
                tv_item_name.setText(s);
                tagView.findViewById(R.id.tv_item_count).setVisibility(View.GONE);
                return tagView;
            }
        });



        binding.hotList.setOnTagClickListener(this);
        historyGoods = SharePreferenceUtils.getIntance(this).getHistoryGoodValues();
        binding.historyList.setAdapter(new TagAdapter<String>(historyGoods) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                LinearLayout tagView = (LinearLayout) inflater.inflate(R.layout.select_port_list_item, binding.historyList, false);
                TextView tv_item_name = tagView.findViewById(R.id.tv_item_name);

                // Blank history entries keep their slot as an invisible view, so tag positions
                // still line up with historyGoods indexes.
                if(null!=s&&!s.equals("")){
                    tv_item_name.setText(s);
                }else{
                    // keep the slot but hide empty history entries
                    tagView.setVisibility(View.INVISIBLE);
                }
                tagView.findViewById(R.id.tv_item_count).setVisibility(View.GONE);
                return tagView;
            }
        });
        binding.historyList.setOnTagClickListener(this);

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String goodsName =  binding.etSearchbox.getText().toString().trim();
                // The trimmed text is passed to history without an emptiness check; blank entries
                // are hidden by the history tag view above.
                SharePreferenceUtils.getIntance(SelectGoodsNameActivity.this).saveHistoryGoodValues(goodsName);
                Intent intent = new Intent();
                intent.putExtra("selectedPort", goodsName==null?"":goodsName);
                intent.putExtra("barId", barId);
                SelectGoodsNameActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });

        binding.historyRecordDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePreferenceUtils.getIntance(SelectGoodsNameActivity.this).clearHistoryGoodValues();
                // Only hides the list; historyGoods keeps the old values in memory until the
                // screen is opened again.
                binding.historyList.setVisibility(View.GONE);
            }
        });



        if( StringUtils.isNotEmpty(currentValue)){
            portRelations(currentValue);
        }

        binding.etSearchbox.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectGoodsNameActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * Suggestion item that fastjson builds from each entry of the reply's "list"; toString
     * supplies the keyword as its display text.
     */
    public static class GoodsSuggestion{
        public String keyword;

        public GoodsSuggestion(){ }
        public GoodsSuggestion(String keyword){
            this.keyword = keyword;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        @Override
        public String toString() {
            return keyword;
        }

    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent)
    {
        // Both tag layouts share this handler, so the parent's id decides which array the position
        // refers to.
        if(parent.getId()==R.id.hot_list) {
            if (position < originNames.length) {
                // A hot tag is saved to history at once, but the history tags are not rebuilt, so
                // it appears there only on the next visit.
                SharePreferenceUtils.getIntance(SelectGoodsNameActivity.this).saveHistoryGoodValues(originNames[position]);
                binding.etSearchbox.setText(originNames[position]);
                return true;
            }
        }else if(parent.getId()==R.id.history_list) {
            if (position < historyGoods.length) {
                SharePreferenceUtils.getIntance(SelectGoodsNameActivity.this).saveHistoryGoodValues(historyGoods[position]);
                binding.etSearchbox.setText(historyGoods[position]);
                return true;
            }
        }
        // Reached for an out-of-range position or an unknown parent, leaving the tap unhandled.
        return false ;
    }

    /**
     * Null or empty names return without a request, e.g. after the clear button sets the box to
     * "".
     */
    public void portRelations(String name) {
        if (StringUtils.isEmpty(name)) {
            return;
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("token", user.userToken());
        map.put("name", name);
        HttpUtils.POSTContext(this, map, ApiEndpoints.searchGoodsKeywordsUrl, false, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(SelectGoodsNameActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (null != response) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // Any message other than "ok" is ignored silently, leaving the previous
                        // suggestions in place; a missing message throws and ends in the
                        // parse-failure toast.
                        if ("ok".equalsIgnoreCase(jsonObject.getString("message").toString().trim())) {
                            String listJson = jsonObject.getJSONArray("list").toJSONString();
                            List<GoodsSuggestion> results = JSON.parseArray(listJson, GoodsSuggestion.class);
                            suggestions.clear();
                            suggestions.addAll(results);
                            // A new adapter over the same suggestions list is bound so the
                            // dropdown filters against the fresh results.
                            suggestAdapter = new SelectGoodsNameAdapter(SelectGoodsNameActivity.this, suggestions);
                            binding.etSearchbox.setAdapter(suggestAdapter);
                            suggestAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(SelectGoodsNameActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(SelectGoodsNameActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

}
