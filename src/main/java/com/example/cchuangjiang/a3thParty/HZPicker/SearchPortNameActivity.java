/*
 * Lets the user pick a port or city by typing into an autocomplete box, tapping a saved history
 * tag, or confirming free text, and returns the pick to the caller as a SearchPortNameResult under
 * "selectedPort" along with the caller's barId. Each text change posts the text as "city" to the
 * port-relations endpoint. An "ok" reply refills the shared cityResults list and binds a fresh
 * suggestion adapter to it. History lives in SharePreferenceUtils: suggestion picks and non-empty
 * OK confirmations are saved there, and initTagAdapter reloads it into the tag layout. initView
 * must run after onCreate has set binding, because every listener reaches its views through it.
 */
package com.example.cchuangjiang.a3thParty.HZPicker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.FlowLayout;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagAdapter;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagFlowLayout;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.SearchPortNameBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SearchPortNameActivity extends AppBaseFragmentActivity {


    private SearchPortNameAdapter suggestAdapter;
    /**
     * Replaced by each initTagAdapter call, so the tag click handler always indexes the same list
     * the current tags were built from.
     */
    private List<SearchPortNameResult> historyResults = new ArrayList<SearchPortNameResult>();
    /**
     * One list instance, passed to every suggestion adapter; replies clear and refill it in place
     * rather than replacing it.
     */
    private List<SearchPortNameResult> cityResults = new ArrayList<SearchPortNameResult>();
    SearchPortNameBinding binding;

    TagAdapter<SearchPortNameResult> tagAdapter;

    /**
     * Read from the launching intent (default 0) and echoed back unchanged in every result, so the
     * caller can tell which of its fields started this screen.
     */
    private int barId;
    private String style, bizType;

    private void initView() {
        barId = getIntent().getIntExtra("barId", 0);
        style = getIntent().getStringExtra("style");
        bizType = getIntent().getStringExtra("bizType");

        // With style "search" only suggestion and history picks can finish the screen; the hidden
        // button also turns on the not-found hint toast in portRelations.
        if ("search".equalsIgnoreCase(style)) {
            binding.btnOk.setVisibility(View.GONE);

        }

        String currentValue = getIntent().getStringExtra("currentvalue");
        // The prefill is set before the watcher is attached, so it sends no request; the explicit
        // portRelations call near the end of initView covers it instead.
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
                // the "ddd" business type gets no suggestions
                if (!"ddd".equalsIgnoreCase(bizType)) {
                    // Each edit sends the whole current text. This includes setText calls from
                    // loadSearchPortNameResult and the clear button.
                    portRelations(s.toString());
                }

            }
        });
        // A threshold of 1 lets suggestions drop down after a single typed character.
        binding.etSearchbox.setThreshold(1);

        suggestAdapter = new SearchPortNameAdapter(this, cityResults);
        binding.etSearchbox.setAdapter(suggestAdapter);
        binding.etSearchbox.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item through the adapter rather than cityResults, since the adapter's
                // position is what was shown and tapped.
                SearchPortNameResult searchPortNameResult = (SearchPortNameResult) parent.getAdapter().getItem(position);
                // Saving before returning makes this pick appear as a history tag next time the
                // screen opens.
                SharePreferenceUtils.getIntance(SearchPortNameActivity.this).saveHistorySearchPortValues(searchPortNameResult);
                Intent intent = new Intent();
                intent.putExtra("selectedPort", searchPortNameResult);
                intent.putExtra("barId", barId);
                SearchPortNameActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.searchDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etSearchbox.setText("");
            }
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SearchPortNameResult searchPortNameResult = new SearchPortNameResult();
                // Full-width commas become ASCII commas, e.g. "A，B" becomes "A,B". Port and city
                // names are set to "" so the caller receives a keyword-only result.
                String keyword =  binding.etSearchbox.getText().toString().trim().replace("，",",");
                searchPortNameResult.setKw(keyword);
                searchPortNameResult.setCn("");
                searchPortNameResult.setPn("");
                // An empty keyword is still returned to the caller but is not written to history.
                if( StringUtils.isNotEmpty(keyword)){
                    SharePreferenceUtils.getIntance(SearchPortNameActivity.this).saveHistorySearchPortValues(searchPortNameResult);
                }
                Intent intent = new Intent();
                intent.putExtra("selectedPort", searchPortNameResult);
                intent.putExtra("barId", barId);
                SearchPortNameActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });


        binding.historyRecordDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After clearing, initTagAdapter reloads the now empty history so the tags and the
                // click handler's list both drop to zero items.
                SharePreferenceUtils.getIntance(SearchPortNameActivity.this).clearHistorySearchPortValues();
                initTagAdapter();
            }
        });

        initTagAdapter();

        if( StringUtils.isNotEmpty(currentValue)){
            portRelations(currentValue);
        }

        binding.etSearchbox.requestFocus();
    }

    /**
     * Builds a new adapter over freshly loaded history on every call; each tag shows only the
     * result's keyword, with the count view hidden.
     */
    public void initTagAdapter() {
        historyResults = SharePreferenceUtils.getIntance(SearchPortNameActivity.this).getHistorySearchPortValues();
        final LayoutInflater inflater = LayoutInflater.from(this);
         tagAdapter = new TagAdapter<SearchPortNameResult>(historyResults) {
            @Override
            public View getView(FlowLayout parent, int position, SearchPortNameResult s) {
                LinearLayout tagView = (LinearLayout) inflater.inflate(R.layout.select_port_list_item, binding.historyList, false);
                TextView tv_item_name = tagView.findViewById(R.id.tv_item_name);
                tv_item_name.setText(s.getKw());
                tagView.findViewById(R.id.tv_item_count).setVisibility(View.GONE);
                return tagView;
            }
        };


        binding.historyList.setAdapter(tagAdapter);
        binding.historyList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Guards against a position beyond the loaded history; returning false leaves the
                // tap unhandled and the screen open.
                if (null != historyResults && position < historyResults.size()) {
                    SearchPortNameResult spn = historyResults.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("selectedPort", spn);
                    intent.putExtra("barId", barId);
                    SearchPortNameActivity.this.setResult(RESULT_OK, intent);
                    finish();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Setting the text fires the watcher, so this also starts a lookup unless bizType is "ddd".
     */
    public void loadSearchPortNameResult(SearchPortNameResult spn) {
        binding.etSearchbox.setText(spn.getKw());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding is assigned before initView because all of initView's listeners and the watcher
        // dereference it.
        binding = SearchPortNameBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Null or empty text returns before any request; e.g. the clear button sets "" and nothing is
     * sent, leaving the old suggestions in place.
     */
    public void portRelations(String city) {

        if (StringUtils.isEmpty(city)) {
            return;
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("token", user.userToken());
        map.put("city", city);
        HttpUtils.POSTContext(this, map, ApiEndpoints.portRelationsUrl, false, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(SearchPortNameActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (null != response) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // The message is trimmed and compared case-insensitively. A reply without
                        // "message" throws here and lands in the catch, which shows the
                        // parse-failure toast.
                        if ("ok".equalsIgnoreCase(jsonObject.getString("message").toString().trim())) {
                            String listJson = jsonObject.getJSONArray("list").toJSONString();
                            List<SearchPortNameResult> results = JSON.parseArray(listJson, SearchPortNameResult.class);
                            cityResults.clear();

                            cityResults.addAll(results);

                            // A new adapter over the same cityResults list is bound each time, so
                            // the dropdown filters against the fresh results.
                            suggestAdapter = new SearchPortNameAdapter(SearchPortNameActivity.this,cityResults);
                            binding.etSearchbox.setAdapter(suggestAdapter);
                            suggestAdapter.notifyDataSetChanged();
                        } else {
                            // only hint when free text cannot be confirmed
                            if(binding.btnOk.getVisibility()!= View.VISIBLE) {
                                Toast.makeText(SearchPortNameActivity.this, "没有登记些地址，请反回选择该地所属城市名查寻", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(SearchPortNameActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(SearchPortNameActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Value carried back to the caller through intent extras and stored in history. fastjson also
     * builds it from each item of the reply's "list".
     */
    public static class SearchPortNameResult implements Parcelable {
        public String portName;
        public String cityName;
        public String keyword;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order must match the Parcel constructor below; reading in another order would
            // swap port, city and keyword.
            dest.writeString(this.portName);
            dest.writeString(this.cityName);
            dest.writeString(this.keyword);
        }


        public SearchPortNameResult() {
        }

        public SearchPortNameResult(String portName, String cityName, String keyword) {
            this.portName = portName;
            this.cityName = cityName;
            this.keyword = keyword;

        }

        public String getCn() {
            return cityName;
        }

        public String getKw() {
            return keyword;
        }

        public String getPn() {
            return portName;
        }

        public void setCn(String cityName) {
            this.cityName = cityName;
        }

        public void setKw(String keyword) {
            this.keyword = keyword;
        }

        public void setPn(String portName) {
            this.portName = portName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        protected SearchPortNameResult(Parcel in) {
            this.portName = in.readString();
            this.cityName = in.readString();
            this.keyword = in.readString();
        }

        public static final Creator<SearchPortNameResult> CREATOR = new Creator<SearchPortNameResult>() {
            @Override
            public SearchPortNameResult createFromParcel(Parcel source) {
                return new SearchPortNameResult(source);
            }

            @Override
            public SearchPortNameResult[] newArray(int size) {
                return new SearchPortNameResult[size];
            }
        };

        @NonNull
        @Override
        public String toString() {
            // The keyword is the display text wherever this object is turned into a string, and
            // may be null for an empty instance.
            return keyword;
        }
    }

}
