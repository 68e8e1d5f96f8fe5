/*
 * A location picker with a search box, a row of history tags and three linked lists: area types,
 * provinces and cities. Picking a city or a history tag appends the name to the comma-separated
 * search text, saves it to history under the current historyPort and reloads the tags. setType
 * should come before setBizType. Only with an SZD type does setBizType load per-place counts into
 * static maps shared by all instances. getTagMap hands those counts to each CityListAdapter. The
 * "completed" button hides the keyboard and notifies searchClickListener; callers then read the
 * text through getPickerKeyValue or getPickerTextValue.
 */
package com.example.cchuangjiang.a3thParty.SYWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.FlowLayout;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagAdapter;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagFlowLayout;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.base.CityListAdapter;
import com.example.cchuangjiang.bean.ResultResponse;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SYCityListPicker extends LinearLayout implements TagFlowLayout.OnTagClickListener,
        View.OnClickListener, View.OnKeyListener {

    private TagFlowLayout historyList;
    private ListView areaTypeList;
    private ListView provinceList;
    private ListView cityList;


    private AutoCompleteTextView searchInput;
    /**
     * Set only by setIsShowInputView; it decides whether the last area type entry is kept.
     */
    private Boolean showInput;  //true代表显示输入框
    private String[] historyValues=null;
    private SharePreferenceUtils.BizType bizType;
    private SharePreferenceUtils.TypeHistroyPort historyPort;
    /**
     * allAreaItems holds rows of the form "province:city,city,...", and provinceNames keeps their
     * order, so a province position is also an index into allAreaItems.
     */
    private List<String> areaTypes,provinceNames,cityNames,allAreaItems;
    /**
     * Both count maps are static: once loaded they are reused by every picker and are not fetched
     * again.
     */
    private static Map<String,String> goodTagMap;//某港口下货物总数
    private static Map<String,String> boatTagMap;//某港口下船舶总数


    final LayoutInflater inflater;
    private Context context;
    private View.OnClickListener searchClickListener;

    public SYCityListPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.sy_dropdown_citypicker, this, true);
        inflater = LayoutInflater.from(getContext());

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.O1);
        if (ta != null) {
            ta.getString(0);
        }
        // Binds searchInput and the clear and complete buttons; it has to run before any list or
        // tag click can call addPickerText.
        initView();

        historyList = (TagFlowLayout) this.findViewById(R.id.history_list);//历史记录
        historyList.setOnTagClickListener(this);

        areaTypeList= (ListView)findViewById(R.id.sy_areaTypeWheelPicker);
        provinceList= (ListView)findViewById(R.id.sy_provinceWheelPicker);
        cityList= (ListView)findViewById(R.id.sy_cityWheelPicker);
        areaTypes= Arrays.asList(getResources().getStringArray(R.array.szd_type));


        areaTypeList.setAdapter(new ArrayAdapter<>
                (context,R.layout.sy_dropdown_city_list_cell,R.id.city_name,areaTypes));
        // Fills the province list, and the city list for the first row, before any selection is
        // made.
        refreshAreaLists(0);

        areaTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions beyond the area type list.
                if (position < areaTypes.size()){
                    refreshAreaLists(position);
                }
            }
        });
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                refreshCityList(position);
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String cityName="";
                // Guards against a click position past the current city list; cityName then stays
                // empty and nothing is saved.
                if(cityNames.size()>position) {
                    cityName = cityNames.get(position);
                    //输入框添加值
                    addPickerText(cityName);
                }
                // Only non-empty names are written to history.
                if (cityName.length() > 0){
                    //保存缓存
                    SharePreferenceUtils.getIntance(SYCityListPicker.this.getContext())
                            .saveHistoryPortValues(historyPort, cityName);
                }

                //局部刷新数据
                historyValues = SharePreferenceUtils.getIntance(getContext())
                        .getHistoryPortValues(historyPort);
                loadHistoryAdapter();

            }
        });
        // historyPort is still unset here; setType reloads the history once the type is known.
        historyValues = SharePreferenceUtils.getIntance(getContext())
                .getHistoryPortValues(historyPort);
        loadHistoryAdapter();

    }

    /**
     * Only position 0 loads allAreaItems from resources; any other position rebuilds both lists
     * from rows already loaded.
     */
    private void refreshAreaLists(int position) {
        if (position == 0){
            allAreaItems= Arrays.asList(getResources().getStringArray(R.array.szd_type_all));
        }

        provinceNames = new ArrayList<>();
        cityNames = new ArrayList<>();
        if(allAreaItems!=null){
            for(int i = 0;i<allAreaItems.size();i++){
                String row=allAreaItems.get(i);
                // For the row "P:A,B", "P" is added as a province and, for the first row only, the
                // cities become [A, B].
                String[] items = row.split(":");
                if(items.length > 0){
                    provinceNames.add(items[0]);
                }
                if(i == 0 && items.length > 1){
                    // Arrays.asList returns a fixed-size list, so cityNames can't be added to
                    // after this.
                    cityNames = Arrays.asList(items[1].split(","));
                }
            }
        }
        if(provinceNames != null){
            // getTagMap may return null, meaning the adapter gets no counts when the type isn't
            // SZD or the business type is neither Good nor Boat.
            CityListAdapter pAdapter = new CityListAdapter(context,provinceNames,getTagMap());
            provinceList.setAdapter(pAdapter);
        }
        if(cityNames != null){
            CityListAdapter cAdapter = new CityListAdapter(context,cityNames,getTagMap());
            cityList.setAdapter(cAdapter);
        }
    }

    /**
     * Indexes allAreaItems by the province position, so it relies on refreshAreaLists having
     * loaded the rows first (the constructor does this). A row without ":" gives an empty city
     * list.
     */
    private void refreshCityList(int position) {
        cityNames = new ArrayList<>();
        String rowValue = allAreaItems.get(position);
        String[] rowValues = rowValue.split(":");
        if(rowValues.length > 1){
            cityNames = Arrays.asList(rowValues[1].split(","));
        }
        if(cityNames != null){
            CityListAdapter cAdapter = new CityListAdapter(context,cityNames,getTagMap());
            cityList.setAdapter(cAdapter);
        }
    }

    /**
     * A value starting with "不限" clears the input instead of being added. Otherwise it is appended
     * with a comma unless the text already contains it: "A" plus "B" gives "A,B", and adding "A"
     * again changes nothing. The check matches substrings, so "A" is also skipped when "AB" is
     * present.
     */
    public void addPickerText(String text){

        if (text.startsWith("不限")){
            searchInput.setText("");
            return;
        }
        String incString = searchInput.getText().toString().trim();
        if (!incString.contains(text)){
            if (incString.length() > 0)
                incString += ",";
            incString += text;
            searchInput.setText(incString);
        }
    }
    /**
     * Empty or blank input gives "不限". Otherwise the text is trimmed and full-width commas become
     * ASCII commas, e.g. "A，B " gives "A,B".
     */
    public String getPickerKeyValue(){
        String val = searchInput.getText().toString();
        if (val==null||val.trim().length()==0){
            val="不限";
        }else{
            val=val.trim().replaceAll("，",",");
        }
        return val;
    }


    /**
     * Like getPickerKeyValue, but both blank input and text starting with "不限" give an empty
     * string.
     */
    public String getPickerTextValue(){
        String val = searchInput.getText().toString();
        if (val==null||val.trim().length()==0){
            val="";
        }else{
            val=val.trim().replaceAll("，",",");
            if (val.startsWith("不限")){
                val="";
            }
        }
        return val;
    }

    /**
     * Counts exist only for the SZD type with the Good or Boat business type; every other
     * combination gets null.
     */
    public Map<String,String> getTagMap(){
        if (bizType == SharePreferenceUtils.BizType.Good && historyPort == SharePreferenceUtils.TypeHistroyPort.SZD) {
            return goodTagMap;
        }else if (bizType == SharePreferenceUtils.BizType.Boat && historyPort == SharePreferenceUtils.TypeHistroyPort.SZD) {
            return boatTagMap;
        }else{
            return null;
        }
    }

    public SharePreferenceUtils.TypeHistroyPort getType(){
        return historyPort;
    }

    public void initView(){
        searchInput = (AutoCompleteTextView)this.findViewById(R.id.et_searchbox);
        // Suggestions appear after one typed character, in a dropdown half the screen height.
        searchInput.setThreshold(1);
        int height = ViewUtils.getScreenHeight() / 2;
        searchInput.setDropDownHeight(height);
        searchInput.setOnKeyListener(this);
        searchInput.setOnClickListener(this);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text.
                if (searchInput.getText().length() > 0){
                    findViewById(R.id.search_del).setVisibility(VISIBLE);
                }else{
                    findViewById(R.id.search_del).setVisibility(INVISIBLE);
                }
            }
        });

        findViewById(R.id.search_del).setOnClickListener(this);
        findViewById(R.id.completed).setOnClickListener(this);
    }

    public void loadHistoryAdapter(){
        if (historyValues==null||historyValues.length==0){
            historyList.setVisibility(GONE);
            return;
        }
        historyList.setVisibility(VISIBLE);
        historyList.setAdapter(new TagAdapter<String>(historyValues) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                LinearLayout tv = (LinearLayout)inflater.inflate(R.layout.select_port_list_item,
                        historyList, false);
                if (o == null || o.equals("")){
                    tv.setVisibility(GONE);
                }else{
                    tv.setVisibility(VISIBLE);
                    ((TextView)tv.findViewById(R.id.tv_item_name)).setText(o);
                }
                // History tags never show a count, whatever the maps hold.
                tv.findViewById(R.id.tv_item_count).setVisibility(GONE);
                return tv;
            }
        });
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.et_searchbox:
            // Focus is restored here because the completed case turns focusability off.
            searchInput.setFocusable(true);
            searchInput.setFocusableInTouchMode(true);
            searchInput.requestFocus();
            InputMethodManager inputMgr = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);//显示输入法
            inputMgr.showSoftInput(this.searchInput, 0);
            break;
            case R.id.search_del:
                searchInput.setText("");
                break;
            case R.id.completed:
                //点击完成，触发获取过滤内容
                searchInput.setFocusable(false);
                InputMethodManager inputMgr1 = (InputMethodManager)context.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMgr1.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                if (searchClickListener!=null){
                    // The picker itself is passed as the clicked view, so the listener can read
                    // its values.
                    searchClickListener.onClick(SYCityListPicker.this);//完成后,查找
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

        }
        // Returning false lets every key event go on to the default handling.
        return false;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Only tags from history_list are handled, and they are reported as consumed even if the
        // position is out of range.
        if (parent.getId() == R.id.history_list){
            if (historyValues != null && position < historyValues.length){
                String val = historyValues[position];
                //输入框添加值
                addPickerText(val);
                //保存缓存
                SharePreferenceUtils.getIntance(getContext()).saveHistoryPortValues(historyPort, val);
                //局部刷新数据
                historyValues=SharePreferenceUtils.getIntance(getContext()).getHistoryPortValues(historyPort);
                loadHistoryAdapter();
            }
            return true;
        }
        return false;
    }

    /**
     * Works only once historyPort is SZD, so setType must be called first; any other type neither
     * loads nor refreshes. If the matching map is already cached, only the lists are rebuilt.
     */
    public void setBizType(SharePreferenceUtils.BizType bizType) {
        this.bizType = bizType;
        Boolean needLoad = false;

        Map<String,String> data=new HashMap<>();
        if (this.bizType == SharePreferenceUtils.BizType.Good && historyPort == SharePreferenceUtils.TypeHistroyPort.SZD) {
            if (goodTagMap==null){
                needLoad = true;
                // The request's type parameter is picked by business type: "hw" for Good and "kc"
                // for Boat.
                data.put("type", "hw");
            }else{
                refreshAreaLists(0);
            }
        }else if (this.bizType == SharePreferenceUtils.BizType.Boat && historyPort == SharePreferenceUtils.TypeHistroyPort.SZD) {
            if (boatTagMap == null){
                needLoad = true;
                data.put("type","kc");
            }else{
                refreshAreaLists(0);
            }
        }

        if (needLoad){
            HttpUtils.GETContext(context, data, ApiEndpoints.newHotUrl,false,new HttpCallback(){

                @Override
                public void onResponse(String response, int id) {
                    Map<String,String> cntMap = new HashMap<>();
                    try {
                        // The response is a JSON array. Each element with message "ok" adds its
                        // province total plus one entry per port built from getKccount and
                        // getHwcount.
                        List<ResultResponse> ret = JSON.parseArray(response, ResultResponse.class);
                        for(int i=0;i<ret.size();i++){
                            ResultResponse r = ret.get(i);
                            if("ok".equalsIgnoreCase(r.getMessage())){
                                ResultResponse.ResultData rs = r.getResult();
                                cntMap.put(rs.getProvince(),rs.getTotalcount()+"");
                                List<ResultResponse.ResultData.CityList.PortInfo> results = rs.getCitylist().getList();
                                for(int j=0; j<results.size();j++){
                                    ResultResponse.ResultData.CityList.PortInfo portInfo=results.get(j);
                                    cntMap.put(portInfo.getPortname(),portInfo.getKccount()+portInfo.getHwcount()+"");
                                }
                            }
                        }
                        // setTagMap checks bizType and historyPort again at response time, so if
                        // either changed meanwhile the map is stored under the new pair or
                        // dropped.
                        setTagMap(cntMap);
                        //局部刷新数据
                        refreshAreaLists(0);
                    } catch (Exception e) {
                        // A parse failure leaves the map null, so the next setBizType call
                        // requests again.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                }
            });
        }
    }

    public void setIsShowInputView(Boolean is)
    {
        this.showInput = is;
        areaTypes= Arrays.asList(getResources().getStringArray(R.array.szd_type));
        if (!showInput){
            // Without the input view the last area type is dropped, e.g. four entries become
            // three.
            areaTypes=areaTypes.subList(0,areaTypes.size()-1);
        }
        ArrayAdapter typeAdapter = new ArrayAdapter<>
                (context,R.layout.sy_dropdown_city_list_cell,R.id.city_name,areaTypes);
        areaTypeList.setAdapter(typeAdapter);
        // Goes back to the first row's provinces and cities after the type list changes.
        refreshAreaLists(0);
    }

    public void setSearchButtonOnclickListener(OnClickListener onClickListener) {
        this.searchClickListener=onClickListener;
    }

    /**
     * Stores the map only for the two SZD combinations; any other pair discards it.
     */
    public void setTagMap(Map<String,String> map){
        if (bizType == SharePreferenceUtils.BizType.Good && historyPort == SharePreferenceUtils.TypeHistroyPort.SZD) {
            goodTagMap=map;
        }else if (bizType == SharePreferenceUtils.BizType.Boat && historyPort == SharePreferenceUtils.TypeHistroyPort.SZD) {
            boatTagMap=map;
        }
    }

    /**
     * Reloads history for the new type; setBizType depends on this value, so call this first.
     */
    public void setType(SharePreferenceUtils.TypeHistroyPort type) {
        this.historyPort = type;
        historyValues=SharePreferenceUtils.getIntance(getContext()).getHistoryPortValues(type);
        loadHistoryAdapter();
    }


}
