/*
 * Lets the user pick a city from hot places, search suggestions, saved history or the current
 * location, and returns it to the caller. onCreate reads the intent flags and channel, builds the
 * views in initView, then fills the hot list from a per-channel static cache or from a server
 * request. onResume starts location each time the screen resumes. Picks either finish at once with
 * a "selectedPort" string and the caller's barId, or, with multi-select on, are joined in the
 * search box until the OK button returns the box text. Single picks and OK also write the history
 * store.
 */
package com.example.cchuangjiang.a3thParty.HZPicker;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.Manager.GpsManager;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.FlowLayout;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagAdapter;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagFlowLayout;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.bean.HotPortBean;
import com.example.cchuangjiang.binding.SelectPortNameBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.location.LocationUploader;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.StringUtils;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SelectPortNameActivity extends AppBaseFragmentActivity implements View.OnClickListener,
        TagFlowLayout.OnTagClickListener, TagFlowLayout.OnLongClickListener, View.OnKeyListener {
    SelectPortNameBinding binding;
    private List<HotPortBean> hotPorts = new ArrayList<>();
    private String[] cityNames = null;
    private String[] historyPorts = null;
    /**
     * Channel from the "ch" extra. "c" and "h" select which static cache is read and written; any
     * other value skips caching.
     */
    private String channel = "";
    /**
     * Rows asked from the server; each tap on the more button adds 64, so 50 becomes 114 and then
     * 178.
     */
    private int hotPortCount = 50;//请求的热门地点条数
    private boolean multiSelect = false;
    /**
     * Defaults to true in onCreate; it picks the endpoint and whether per-place counts are drawn.
     */
    private boolean showCount = false;
    private boolean showLocation = false;
    /**
     * Static, so fetched hot lists outlive this activity, and later instances with the same
     * channel skip the request.
     */
    static List<HotPortBean> cachedHotPortsH = new ArrayList<>();
    static List<HotPortBean> cachedHotPortsC = new ArrayList<>();
    /**
     * Echoed back in every result so a caller with several pickers on one page can tell which one
     * answered.
     */
    private int barId;

    private void initView() {
        String hint = getIntent().getStringExtra("hint");
        String currentvalue = getIntent().getStringExtra("currentvalue");

        // Search-box suggestions come from a fixed string-array resource, not from the server.
        cityNames = getResources().getStringArray(R.array.index_cities);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, cityNames);
        binding.etSearchbox.setThreshold(1);//输入一个字就查询
        binding.etSearchbox.setAdapter(adapter);
        binding.etSearchbox.setDropDownHeight(ViewUtils.getScreenHeight() / 2);
        binding.etSearchbox.setOnKeyListener(this);//键盘回车事件
        binding.etSearchbox.setOnClickListener(this);//点击输入框弹出键盘
        binding.etSearchbox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is made invisible rather than gone when the box is empty, so it
                // keeps its space in the layout.
                if (binding.etSearchbox.getText().length() > 0) {
                    findViewById(R.id.search_del).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.search_del).setVisibility(View.INVISIBLE);
                }
            }
        });
        findViewById(R.id.search_del).setOnClickListener(this);
        binding.etSearchbox.setHint(hint);
        // The watcher is registered before this setText, so the clear button already matches the
        // passed-in value.
        binding.etSearchbox.setText(currentvalue);//传递过来的已选值,打开时默认显示
        // Both channels set the same label; any other channel keeps the layout's label.
        if ("c".equals(channel)) {
            ((TextView) findViewById(R.id.label_name)).setText("选择城市");
        } else if ("h".equals(channel)) {
            ((TextView) findViewById(R.id.label_name)).setText("选择城市");
        }
        findViewById(R.id.history_record_del).setOnClickListener(this);
        final LayoutInflater inflater = LayoutInflater.from(this);
        // The adapter is given the hotPorts list itself; later loads refill that list in place and
        // call notifyDataChanged instead of assigning a new list.
        binding.hotList.setAdapter(new TagAdapter<HotPortBean>(hotPorts) {
            @Override
            public View getView(FlowLayout parent, int position, HotPortBean s) {
                LinearLayout tv = (LinearLayout) inflater.inflate(R.layout.select_port_list_item, binding.hotList, false);
                ((TextView) tv.findViewById(R.id.tv_item_name)).setText(s.getGangkou());
                // Counts arrive as strings: null, empty or "0" hide the badge, "7" shows 7, and
                // "150" is capped to "99+".
                if (showCount && s.getCount() != null && s.getCount().length() > 0 && Integer.parseInt(s.getCount()) > 0) {
                    if (Integer.parseInt(s.getCount()) > 99) {
                        ((TextView) tv.findViewById(R.id.tv_item_count)).setText("99+");
                    } else {
                        ((TextView) tv.findViewById(R.id.tv_item_count)).setText(s.getCount());
                    }
                    tv.findViewById(R.id.tv_item_count).setVisibility(View.VISIBLE);
                } else {
                    tv.findViewById(R.id.tv_item_count).setVisibility(View.INVISIBLE);
                }
                return tv;
            }
        });
        binding.hotList.setOnTagClickListener(this);//点击城市名
        binding.hotList.setmOnLongClickListener(this);//长按城市名

        // History is read once here, and history tag taps index this same array.
        historyPorts = SharePreferenceUtils.getIntance(this).getHistoryPortValues(SharePreferenceUtils.TypeHistroyPort.OTHER);

        // With location shown, the history views keep whatever visibility the layout gives them;
        // otherwise they show only when saved history exists.
        if (showLocation) {
            binding.locationPort.setVisibility(View.VISIBLE);
        } else {//需要显示定位就不需要显示历史记录
            if (historyPorts != null && historyPorts.length > 0) {
                binding.historyTitle.setVisibility(View.VISIBLE);
                binding.historyList.setVisibility(View.VISIBLE);
            } else {
                binding.historyTitle.setVisibility(View.GONE);
                binding.historyList.setVisibility(View.GONE);
            }
        }

        binding.historyList.setAdapter(new TagAdapter<String>(historyPorts) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                LinearLayout tv = (LinearLayout) inflater.inflate(R.layout.select_port_list_item, binding.historyList, false);
                // Empty history slots stay in the flow as invisible tags, keeping positions
                // aligned with historyPorts.
                if (s == null || s.equals("")) {
                    tv.setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) tv.findViewById(R.id.tv_item_name)).setText(s);
                }
                tv.findViewById(R.id.tv_item_count).setVisibility(View.INVISIBLE);
                return tv;
            }
        });
        binding.location.setOnClickListener(this);
        binding.historyList.setOnTagClickListener(this);
        binding.historyList.setmOnLongClickListener(this);

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed text is the result; an empty box wipes the saved history instead of
                // saving an empty entry.
                String portValue = binding.etSearchbox.getText().toString().trim();
                if (portValue == null || portValue.length() <= 0) {
                    SharePreferenceUtils.getIntance(SelectPortNameActivity.this).clearHistoryPortValues(SharePreferenceUtils.TypeHistroyPort.OTHER);
                } else {
                    SharePreferenceUtils.getIntance(SelectPortNameActivity.this).saveHistoryPortValues(SharePreferenceUtils.TypeHistroyPort.OTHER, portValue);
                }
                Intent i = new Intent();
                i.putExtra("selectedPort", portValue == null ? "" : portValue);
                i.putExtra("barId", barId);
                setResult(RESULT_OK,i);
                finish();
            }
        });

        findViewById(R.id.hot_more).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the box re-enables focus, which onTagClick turns off, and opens the soft
            // keyboard.
            case R.id.et_searchbox:
                binding.etSearchbox.setFocusable(true);
                binding.etSearchbox.setFocusableInTouchMode(true);
                binding.etSearchbox.requestFocus();
                ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(binding.etSearchbox, 0);
                break;
            case R.id.history_record_del:
                SharePreferenceUtils.getIntance(SelectPortNameActivity.this).clearHistoryPortValues(SharePreferenceUtils.TypeHistroyPort.OTHER);
                binding.historyTitle.setVisibility(View.GONE);
                binding.historyList.setVisibility(View.GONE);
                break;
            case R.id.hot_more:
                // Widens the request and reloads; the response handler disables this button once
                // the server returns fewer rows than asked.
                hotPortCount = hotPortCount + 64;
                requestHotPortFromServlet();
                break;
            case R.id.location:
                TextView clickedTextView = binding.location;
                String cityName = clickedTextView.getText().toString();
                // Order matters: the failure text also contains "定位", so the "失败" test must come
                // first to send the user to GPS settings instead of showing the waiting toast.
                if (cityName.contains("失败")) {
                    GpsManager.openAppGPS(this);
                } else if (cityName.contains("定位")) {
                    Toast.makeText(this, "定位中，请稍后...", Toast.LENGTH_SHORT).show();
                } else {
                    if (this.multiSelect) {
                        String editTextContent = binding.etSearchbox.getText().toString();
                        // Multi-select joins names with "、": box "A" plus city "B" gives "A、B". If
                        // the box already contains the city, the whole box is replaced by that
                        // city alone.
                        if (editTextContent.length() <= 0 || editTextContent.contains(cityName)) {
                            binding.etSearchbox.setText(cityName);
                        } else {
                            binding.etSearchbox.setText(editTextContent + "、" + cityName);
                        }
                    } else {
                        // 将现值传回去
                        binding.etSearchbox.setText(cityName);
                        // 把选填的接过去保存起来
                        SharePreferenceUtils.getIntance(SelectPortNameActivity.this).saveHistoryPortValues
                                (SharePreferenceUtils.TypeHistroyPort.OTHER, cityName);
                        Intent i = new Intent();
                        i.putExtra("selectedPort", cityName);
                        i.putExtra("barId", barId);
                        setResult(RESULT_OK, i);
                        finish();
                    }
                }
                break;

            case R.id.search_del://删除输入的城市名
                binding.etSearchbox.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.multiSelect = getIntent().getBooleanExtra("isSurportMuliSelect", false);
        this.showCount = getIntent().getBooleanExtra("isShowNum", true);
        this.showLocation = getIntent().getBooleanExtra("isShowLocation", false);
        this.channel = getIntent().getStringExtra("ch");
        barId = getIntent().getIntExtra("barId", 0);
        binding = SelectPortNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView runs after the extras are read because it checks channel, showCount and
        // showLocation.
        initView();
        //如果有缓存热门地点，显示缓存
        if (channel != null && channel.equalsIgnoreCase("c") && cachedHotPortsC != null && cachedHotPortsC.size() > 0) {
            this.hotPorts.clear();
            this.hotPorts.addAll(cachedHotPortsC);
            binding.hotList.getAdapter().notifyDataChanged();
            return;
        }
        if (channel != null && channel.equalsIgnoreCase("h") && cachedHotPortsH != null && cachedHotPortsH.size() > 0) {
            this.hotPorts.clear();
            this.hotPorts.addAll(cachedHotPortsH);
            binding.hotList.getAdapter().notifyDataChanged();
            return;
        }
        requestHotPortFromServlet();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key, Enter included, to the box's default handling.
        int i = event.getAction();//表示按键动作,按下和松开等
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location is requested on every resume, so it is tried again after the user comes back
        // from GPS settings.
        this.requestLocation();
    }

    // 热门地点和历史记录点击后的处理
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // 将输入框取消焦点
        binding.etSearchbox.setFocusable(false);
        binding.etSearchbox.setFocusableInTouchMode(false);
        binding.etSearchbox.requestFocus();
        Intent i = new Intent();
        // The parent's id tells hot tags from history tags; a position past the current list falls
        // through to return false.
        if (parent.getId() == R.id.hot_list) {
            if (position < this.hotPorts.size()) {
                String cityName = this.hotPorts.get(position).getGangkou();
                if (this.multiSelect) {
                    String editTextContent = binding.etSearchbox.getText().toString().trim();
                    if (editTextContent.length() <= 0 || editTextContent.contains(cityName)) {
                        binding.etSearchbox.setText(cityName);
                    } else {
                        binding.etSearchbox.setText(editTextContent + "、" + cityName);
                    }
                } else {
                    // 将现值传回去
                    binding.etSearchbox.setText(cityName);
                    // 把选填的接过去保存起来
                    SharePreferenceUtils.getIntance(SelectPortNameActivity.this).saveHistoryPortValues
                            (SharePreferenceUtils.TypeHistroyPort.OTHER, cityName);
                    // A single pick finishes with the same extras as the OK button: the city
                    // string and barId.
                    i.putExtra("selectedPort", cityName);
                    i.putExtra("barId", barId);
                    setResult(RESULT_OK, i);
                    finish(); //结束当前activity
                }
                return true;
            }
        } else if (parent.getId() == R.id.history_list) {
            // Bounds are checked against the array loaded in initView, which also holds the empty
            // slots shown as invisible tags.
            if (this.historyPorts != null && position < this.historyPorts.length) {
                String cityName = this.historyPorts[position];
                if (this.multiSelect) {
                    String editTextContent = binding.etSearchbox.getText().toString().trim();
                    if (editTextContent.length() <= 0 || editTextContent.contains(cityName)) {
                        binding.etSearchbox.setText(cityName);
                    } else {
                        binding.etSearchbox.setText(editTextContent + "、" + cityName);
                    }
                } else {
                    binding.etSearchbox.setText(cityName);
                    // 把选填的接过去保存起来
                    SharePreferenceUtils.getIntance(SelectPortNameActivity.this).saveHistoryPortValues
                            (SharePreferenceUtils.TypeHistroyPort.OTHER, cityName);
                    i.putExtra("selectedPort", cityName);
                    i.putExtra("barId", barId);
                    setResult(RESULT_OK, i);
                    finish(); //结束当前activity
                }
                return true;
            }
        }
        // Reached for unknown parents or out-of-range positions; the tap is reported as unhandled.
        return false;
    }

    @Override
    public boolean onLongClick(View view, int position, FlowLayout parent) {
        // Long presses are reported as handled and do nothing.
        return true;
    }

    /**
     * Loads hotPortCount places for the channel with the user token, using the counting endpoint
     * when showCount is set. Network errors are ignored, leaving the current list as it was.
     */
    public void requestHotPortFromServlet() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", user.userToken());
        params.put("count", String.valueOf(hotPortCount));
        params.put("ch", channel);
        HttpUtils.GETContext(this,
                params,
                this.showCount ? ApiEndpoints.hotPortUrl : ApiEndpoints.hotUrl, true,
                new HttpCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                JSONObject responseObject = JSON.parseObject(response);
                                JSONArray contents = responseObject.getJSONArray("list");
                                // The "list" array is re-parsed into beans; a missing array makes
                                // contents null, and the resulting exception lands in the catch
                                // below with a toast.
                                List<HotPortBean> hotPortList = JSON.parseArray(contents.toJSONString(), HotPortBean.class);
                                //如果后台给的数据比需要的少，就不能再请求了
                                if (hotPortList != null && hotPortList.size() < hotPortCount) {
                                    findViewById(R.id.hot_more).setEnabled(false);
                                }
                                if (channel != null && channel.equalsIgnoreCase("c")) {
                                    // The cache takes the parsed list itself, while hotPorts
                                    // receives its entries via addAll, so clearing hotPorts later
                                    // leaves the cache intact.
                                    cachedHotPortsC = hotPortList;
                                } else if (channel != null && channel.equalsIgnoreCase("h")) {
                                    cachedHotPortsH = hotPortList;
                                }
                                hotPorts.clear();
                                hotPorts.addAll(hotPortList);
                                binding.hotList.getAdapter().notifyDataChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(SelectPortNameActivity.this, "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(SelectPortNameActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Starts location through the shared uploader. On success, the city with "市" removed is shown
     * in the location view. On failure, the view shows the text that onClick treats as a request
     * to open GPS settings.
     */
    public void requestLocation() {
        //开启定位
        LocationUploader.getInstance().startLocationUploadLocation(new LocationUploader.LocationUploadCallback() {
            @Override
            public boolean onLocationUploadChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null
                        && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

                    String cityName = aMapLocation.getCity().replace("市", "");
                    // An empty name after stripping leaves the previous text in place and returns
                    // false.
                    if (StringUtils.isNotEmpty(cityName)) {
                        binding.location.setText(cityName);
                        return true;
                    }

                } else {
                    binding.location.setText("定位失败，去开启");
                }
                return false;
            }
        });
    }
}
