/*
 * A LinearLayout widget for picking up to 12 provinces or cities from a two-level list that it
 * loads from the server. Picks appear as removable tags, it fetches nearby ports for the current
 * picks, and it can show count badges. The constructor wires the buttons and then requests the
 * province–city data. The response goes through loadData, which rebuilds the shared cityItems and
 * redraws the pick row, the nearby-port row and the province list through loadResultTag,
 * loadNearTag and showCityTags. Every add path calls checkRule before addResultTag. resultTags,
 * cityItems and provinceMode are the state that the tag click handlers and the HTTP callbacks read
 * and write.
 */
package com.example.cchuangjiang.a3thParty.SYWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.Manager.GpsManager;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.FlowLayout;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagAdapter;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagFlowLayout;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.bean.ResultResponse;
import com.example.cchuangjiang.binding.SyDropdownCityHorizPickerBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.location.LocationUploader;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 省市pick
 */
public class SYCityHorizListPicker extends LinearLayout {

    /**
     * Kept for the toasts, dialogs, GPS call and HTTP requests below.
     */
    private Context context;
    final LayoutInflater inflater;
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this picker.
     */
    SyDropdownCityHorizPickerBinding binding;

    /**
     * Gets the hand and completed button clicks; while it is null those clicks do nothing.
     */
    private OnPickerClickListener listener;
    /**
     * Supplies the token sent with both POST requests.
     */
    private User user;


    /**
     * handOnClick is fired by the hand button and onclick by the completed button; both receive
     * the picker itself as the view.
     */
    public interface OnPickerClickListener {
        void handOnClick(View v);
        void onclick(View v);
    }

    public void setListener(OnPickerClickListener listener) {
        this.listener = listener;
    }

    /**
     * The binding must exist before initView attaches listeners to its views. requestLocation and
     * the data request both finish asynchronously, so their results reach the views later through
     * callbacks.
     */
    public SYCityHorizListPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        user = new User(context);
        this.inflater = LayoutInflater.from(this.getContext());
        binding = SyDropdownCityHorizPickerBinding.inflate(inflater, this, true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SYCityHorizListPicker);
        if (a != null) {
            a.getString(0);
        }
        initView();
        requestLocation();
        // Passing null sends loadData down its request branch instead of building from a given
        // list.
        loadData(null);
    }


    /**
     * With nIndex -1 it shows every province in province mode and hides the city row. Otherwise it
     * shows only the province at that index, labelled with a 全 prefix, with its cities in the row
     * below. For example, tapping the third province calls showCityTags(2), so provinceItems
     * becomes [that province] and childItems becomes its children.
     */
    private void showCityTags(int nIndex) {
        // Fresh lists are made first so that the clear() calls below only empty these new lists
        // and never cityItems or a province's children.
        provinceItems = new ArrayList<>();
        childItems = new ArrayList<>();
        if(StringUtils.isNotEmpty(cityItems)) {

            if (nIndex == -1) {
                provinceMode = true;
                // This aliases cityItems itself, so a tag position in province mode is also an
                // index into cityItems.
                provinceItems = cityItems;
                childItems.clear();
            } else {
                CityItem city = cityItems.get(nIndex);
                provinceItems.clear();
                provinceItems.add(city);
                // This is the province's own children list, so the selected flags set through the
                // city row are the ones checkRule later clears.
                childItems = city.children;
            }
        }
        //省份数据加载
        if (StringUtils.isNotEmpty(provinceItems)) {
            // The background follows the item's selected flag. In city mode the single province
            // tag gets a 全 prefix, marking the choice of the whole province.
            provinceAdapter = new TagAdapter<CityItem>(provinceItems) {
                @Override
                public View getView(FlowLayout parent, int position, CityItem s) {
                    LinearLayout tv = (LinearLayout) inflater.inflate(R.layout.select_port_list_item,
                            binding.privonceList, false);
                    tv.setBackgroundResource(s.selected?R.drawable.selector_item_collect_select:R.drawable.selector_item_collect);
                    if ("".equals(s))
                        tv.setVisibility(View.GONE);
                    else {
                        tv.setVisibility(View.VISIBLE);
                        String tagName = s.name;
                        if(!provinceMode)
                            tagName = "全"+tagName;
                        ((TextView) tv.findViewById(R.id.tv_item_name)).setText(tagName);
                    }
                    tv.findViewById(R.id.tv_del).setVisibility(View.GONE);
                    // The count badge is shown only when tagMap has an entry for this exact name;
                    // tagMap stays null until setTagMap is called.
                    Map<String, String> map = getTagMap();
                    if (map == null || map.get(s.name)==null)
                        tv.findViewById(R.id.tv_item_count).setVisibility(View.GONE);
                    else {
                        TextView viewCount = ((TextView)tv.findViewById(R.id.tv_item_count));
                        viewCount.setVisibility(View.VISIBLE);
                        viewCount.setText(map.get(s.name));
                    }
                    return tv;
                }
            };
            // In province mode a tap drills into that province. In city mode the only tag is the
            // province itself, so a tap picks the whole province and marks all of its cities
            // selected so the city row highlights them.
            binding.privonceList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    CityItem item = (CityItem) binding.privonceList.getAdapter().getItem(position);
                    if (provinceMode) {
                        provinceMode = false;
                        binding.provinceBack.setVisibility(VISIBLE);
                        binding.labelName.setText("当前所选省份：" + item.name);
                        // position indexes cityItems here because the province adapter's list is
                        // cityItems while provinceMode is true.
                        showCityTags(position);
                    } else  {

                        // This is refused, with a dialog, when any of this province's cities is
                        // already picked.
                        if (!checkRule(item.name, true))
                            return false;

                        addResultTag(item.name, true);
                        item.selected = true;
                        for (CityItem subItem : item.children) {
                            subItem.selected = true;
                        }
                        if(cityAdapter != null)
                            cityAdapter.notifyDataChanged();
                        provinceAdapter.notifyDataChanged();
                    }
                    return false;
                }
            });

            // post defers setAdapter to a later message on the UI thread, after the current work.
            binding.privonceList.post(new Runnable() {
                @Override
                public void run() {
                    binding.privonceList.setAdapter(provinceAdapter);
                }
            });
        }

        //市加载
        if (StringUtils.isNotEmpty(childItems)) {

            // The city row is shown only after drilling into a province that has cities; in
            // province mode childItems is empty and the row is hidden.
            binding.cityListLayout.setVisibility(VISIBLE);
            // This works the same way as the province adapter but shows the name without the 全
            // prefix.
            cityAdapter = new TagAdapter<CityItem>(childItems) {
                @Override
                public View getView(FlowLayout parent, int position, CityItem s) {
                    LinearLayout tv = (LinearLayout) inflater.inflate(R.layout.select_port_list_item,
                            binding.cityList, false);
                    tv.setBackgroundResource(s.selected?R.drawable.selector_item_collect_select:R.drawable.selector_item_collect);
                    if ("".equals(s))
                        tv.setVisibility(View.GONE);
                    else {
                        tv.setVisibility(View.VISIBLE);
                        ((TextView)tv.findViewById(R.id.tv_item_name)).setText(s.name);
                    }
                    tv.findViewById(R.id.tv_del).setVisibility(View.GONE);
                    Map<String, String> map = getTagMap();
                    if (map == null || map.get(s.name)==null)
                        tv.findViewById(R.id.tv_item_count).setVisibility(View.GONE);
                    else {
                        TextView viewCount = ((TextView)tv.findViewById(R.id.tv_item_count));
                        viewCount.setVisibility(View.VISIBLE);
                        viewCount.setText(map.get(s.name));
                    }
                    return tv;
                }
            };
            // A city tap is validated, added and marked selected. Only the city adapter is
            // refreshed, because the province tag's own flag does not change.
            binding.cityList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    CityItem item = (CityItem) binding.cityList.getAdapter().getItem(position);
                    if (!checkRule(item.name, true))
                        return false;

                    addResultTag(item.name, true);
                    item.selected = true;
                    cityAdapter.notifyDataChanged();
                    return false;
                }
            });
            binding.cityList.setAdapter(cityAdapter);
        } else
            binding.cityListLayout.setVisibility(GONE);
    }

    /**
     * A value starting with 不限 replaces every pick, and getPickerTextValue then reports "" for the
     * whole selection. For example, with picks [A], addPickerText("不限") leaves resultTags as [不限]
     * and the text value as "".
     */
    public void addPickerText(String value) {
        if(value.startsWith("不限"))
        {
            resultTags = new ArrayList<>();
        }
        if (checkRule(value, true))
            addResultTag(value, true);
    }
    /**
     * The 12-pick cap is checked before the duplicate test. The duplicate test is a substring
     * match on the comma-joined text value, so a name contained in any picked name counts as
     * already chosen. trigger true refreshes nearby ports after each add. setPickerTextValue
     * passes false so that it refreshes only once.
     */
    public void addResultTag(String value, Boolean trigger) {
        if(resultTags.size() >= 12){
            Toast.makeText(context, "最多选择12个城市", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!getPickerTextValue().contains(value)){
            resultTags.add(value);
            loadResultTag();

            if(trigger)
                requestNeighborPort();

        }else {
            Toast.makeText(context, "已经选择此城市", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * With isAdd false this only clears selected flags: the matching province and all its cities,
     * or the one matching city. It refreshes the adapters, stops at the first match and returns
     * true. With isAdd true it locates the value's province, case-insensitively. A province is
     * refused if any of its cities is picked, and a city is refused if its province is picked.
     * Names that match no province or city, such as ports, pass.
     */
    public boolean checkRule(String value, boolean isAdd) {

        if (!isAdd) {
            for (CityItem item : cityItems) {
                boolean furtherNeedRefresh = false;
                boolean childFound = false; //子级找到
                if (value.equalsIgnoreCase(item.name)) {
                    item.selected = false;
                    furtherNeedRefresh = true;
                    for (CityItem item2 : item.children) {
                        item2.selected = false;
                    }
                } else {
                    for (CityItem item2 : item.children) {
                        if (value.equalsIgnoreCase(item2.name)) {
                            item2.selected = false;
                            childFound = true;
                            break;
                        }
                    }
                    if (childFound) {
                        if(cityAdapter != null)
                            cityAdapter.notifyDataChanged();
                        // A matching city was found in this province, so the search ends without
                        // touching later provinces.
                        break;
                    }
                }
                if (furtherNeedRefresh) {
                    if(provinceAdapter != null)
                        provinceAdapter.notifyDataChanged();
                    if(cityAdapter != null)
                        cityAdapter.notifyDataChanged();
                    break;
                }
            }
            return true;
        }

        //逻辑检查
        //判断所选城市包含的省份是否已经选择

        CityItem provinceKey = null;
        // The search stops at the first province whose own name or one of whose city names equals
        // the value, and provinceKey records that province.
        boolean isProvince = false;
        boolean isCity = false;
        for (CityItem item1 : cityItems) {
            boolean inBreak = false;

            if (value.equalsIgnoreCase(item1.name)) {
                inBreak = true;
                isProvince = true;
                provinceKey = item1;
            } else {
                for (CityItem item2 : item1.children) {
                    if(value.equalsIgnoreCase(item2.name)) {
                        inBreak = true;
                        isCity = true;
                        provinceKey = item1;
                        break;
                    }
                }
            }
            if (inBreak) {
                break;
            }
        }
        // Each pick is checked against each of the province's cities. For example, with picks [A]
        // and A a city of province P, adding P shows the dialog and returns false before anything
        // is added.
        if (isProvince) {
            boolean beak = false;
            for(String result: resultTags) {
                for (CityItem leaf : provinceKey.children) {
                    if (result.equalsIgnoreCase(leaf.name)) {
                        final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                        builder.title("温馨提示")
                                .content("请删除已选择该城市对应的的省份后，再选择省份。")
                                .positiveText("确认")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    }
                                });
                        builder.show();
                        beak = true;
                        break;
                    }
                }
                if (beak)
                    return false;
            }
        }

        // For a city, its parent province's name is looked for among the picks.
        boolean isProvinceSelected = false;
        if (isCity) {
            for(String result: resultTags) {
                if(result.equalsIgnoreCase(provinceKey.name)) {
                    isProvinceSelected = true;
                    break;
                }
            }
        }

        if(isProvinceSelected) {
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
            builder.title("温馨提示")
                    .content("请删除已选择该城市对应的的省份后，再选择城市。")
                    .positiveText("确认")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    });
            builder.show();

            return false;
        }

        return true;
    }

    /**
     * This returns the same joined string as getPickerTextValue.
     */
    public String getPickerKeyValue(){
        return getPickerTextValue();
    }

    /**
     * The picks are joined with commas, trimmed, and full-width commas are turned into ASCII ones.
     * For example, ["A","B"] gives "A,B". It returns "" when nothing is picked or when the joined
     * value starts with 不限. The same string drives the duplicate test and the city parameter for
     * nearby ports.
     */
    public String getPickerTextValue() {
        if (resultTags == null || resultTags.size() == 0)
            return "";
        String value = TextUtils.join(",", resultTags);
        String new_value = value.trim().replaceAll("，", ",");
        if(new_value.startsWith("不限"))
            new_value = "";
        return new_value;
    }

    /**
     * This may return null before any counts have been loaded.
     */
    public Map<String, String> getTagMap() {
        return tagMap;
    }
    /**
     * The hand and completed buttons forward to the listener. The clear button resets only
     * resultTags and its row, so the item selected flags and the nearby-port list are left as they
     * are.
     */
    public void initView() {
        binding.hand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.handOnClick(SYCityHorizListPicker.this);
            }
        });

        binding.clear.setOnClickListener(new OnClickListener() { //清空
            @Override
            public void onClick(View v) {
                resultTags = new ArrayList<>();
                loadResultTag();
            }
        });


        binding.completed.setOnClickListener(new OnClickListener() { //确定
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onclick(SYCityHorizListPicker.this);
            }
        });


        // The failure text set in requestLocation contains 定位, so a tap then opens GPS settings.
        // Otherwise the label holds the located city, which goes through checkRule and is added as
        // a pick.
        binding.location.setOnClickListener(new OnClickListener() { //添加或开启GPS
            @Override
            public void onClick(View v) {
                String iconText =  binding.location.getText().toString();
                if(iconText.contains("定位")) {
                    GpsManager.openAppGPS(context);
                } else {
                    if (!checkRule(iconText, true))
                        return;

                    addResultTag(iconText, true);
                }
            }
        });

        // During construction this runs before requestLocation, so locatedCity is still unset and
        // the location callback sets the label instead.
        if (StringUtils.isNotEmpty(locatedCity))
            binding.location.setText(locatedCity);

        // Going back rebuilds the full province list and hides the back button.
        binding.provinceBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                provinceMode = true;
                binding.provinceBack.setVisibility(GONE);
                binding.labelName.setText("选择省份");
                showCityTags(-1);
            }
        });
    }

    /**
     * These are the ordered picks shown in the result row and joined for requests. Like the other
     * initialized fields, this list is created before the constructor body runs, despite appearing
     * below it.
     */
    private List<String> resultTags = new ArrayList<>();
    /**
     * This is replaced by the server's port list in requestNeighborPort and cleared when there are
     * no picks.
     */
    private List<String> nearPorts = new ArrayList<>(); //附近码头

    /**
     * Because this is static, every instance shares it, and each loadData call replaces it for all
     * of them.
     */
    private static List<CityItem> cityItems = new ArrayList<>();

    private List<CityItem> provinceItems = new ArrayList<>();
    private List<CityItem> childItems = new ArrayList<>();
    /**
     * This is true while the full province list is shown and false while one province is drilled
     * into.
     */
    private Boolean provinceMode = true;
    /**
     * Holds the city name from the last successful location fix, with 市 removed.
     */
    private String locatedCity;
    /**
     * Maps a port or province name to the count string shown on its badge.
     */
    private Map<String, String> tagMap;
    private SharePreferenceUtils.BizType bizType;
    private SharePreferenceUtils.TypeHistroyPort portType;

    /**
     * Good sends type hw and Boat sends type kc; any other type sends no request. Each response
     * entry whose message is ok yields one badge per port plus a province total. Good counts
     * hwcount when portType is SZD and dest_hwcount otherwise, and Boat counts kccount. For
     * example, Boat ports with kccount 3 and 5 show "3" and "5", and their province shows "8".
     */
    public void setBizType(SharePreferenceUtils.BizType bizType) {
        this.bizType = bizType;
        boolean showCount = false;
        Map<String, String> map = new HashMap<>();
        if (this.bizType == SharePreferenceUtils.BizType.Good) {
            //请求城市货物与仓位数
            showCount = true;
            SharePreferenceUtils.TypeHistroyPort port = SharePreferenceUtils.TypeHistroyPort.SZD;
            map.put("type", "hw");
        } else if (this.bizType == SharePreferenceUtils.BizType.Boat){
            //请求港口仓位数
            showCount = true;
            SharePreferenceUtils.TypeHistroyPort port = SharePreferenceUtils.TypeHistroyPort.SZD;
            map.put("type", "kc");
        }
        if(showCount)
        HttpUtils.GETContext(context, map, ApiEndpoints.newHotUrl, false, new HttpCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Map<String, String> tagMap = new HashMap<>();
                    List<ResultResponse> resultResponse = JSON.parseArray(response, ResultResponse.class);
                    for(int i = 0; i < resultResponse.size(); ++i) {
                        ResultResponse r = resultResponse.get(i);
                        if ("ok".equalsIgnoreCase(r.getMessage())) {
                            ResultResponse.ResultData result = r.getResult();
                            String province = result.getProvince();
                            Integer hotspot = 0;
                            List<ResultResponse.ResultData.CityList.PortInfo> portList = result.getCitylist().getList();
                            for (int i2 = 0; i2 < portList.size(); ++i2) {
                                ResultResponse.ResultData.CityList.PortInfo portInfo = portList.get(i2);
                                String portName = portInfo.getPortname();
                                String hotValue = portInfo.getKccount() + portInfo.getHwcount() + "";
                                if (bizType == SharePreferenceUtils.BizType.Good) {
                                    // portType is read when the response arrives, so setType only
                                    // has to run before then.
                                    if (portType == SharePreferenceUtils.TypeHistroyPort.SZD) {
                                        hotspot+= portInfo.getHwcount();
                                        hotValue = portInfo.getHwcount()+"";
                                    } else {
                                        hotspot+= portInfo.getDest_hwcount();
                                        hotValue = portInfo.getDest_hwcount()+"";
                                    }
                                } else if (bizType == SharePreferenceUtils.BizType.Boat) {
                                    hotspot+= portInfo.getKccount();
                                    hotValue = portInfo.getKccount()+"";
                                }
                                tagMap.put(portName, hotValue);
                            }
                            // The province's badge is the sum over its ports, stored under the
                            // province name.
                            tagMap.put(province, hotspot+"");
                        }
                    }
                    // setTagMap reloads the province data so the new badges get drawn.
                    setTagMap(tagMap);
                } catch (Exception e) {
                    // A malformed response is only logged, and any earlier tagMap stays in place.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The badges appear only after the province request started here completes and the tags are
     * rebuilt.
     */
    public void setTagMap(Map<String, String> tagMap) {
        this.tagMap = tagMap;
        loadData(null);
    }

    /**
     * Every CityItem is rebuilt unselected, so highlight flags from earlier taps are lost while
     * resultTags keeps the picks. The pick row, nearby row and province list are then redrawn,
     * with the province list drawn in province mode.
     */
    public void loadData(List<ProvinceInfo> p) {
        if (StringUtils.isEmpty(p)) {
            requestProCity();
            return;
        }
        cityItems = new ArrayList<>();
        for (ProvinceInfo provinceInfo : p) {
            CityItem item = new CityItem(provinceInfo);
            cityItems.add(item);
        }
        loadResultTag();
        loadNearTag();
        showCityTags(-1);
    }

    /**
     * A new adapter is built over the current nearPorts list. A tapped port goes through checkRule
     * and is added as a pick, which in turn refreshes nearby ports.
     */
    public void loadNearTag() {
        nearAdapter = new TagAdapter<String>(nearPorts) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                LinearLayout tv = (LinearLayout) inflater.inflate(R.layout.select_port_list_item,
                        binding.nearList, false);
                if (s == null || "".equals(s)) {
                    tv.setVisibility(View.GONE);
                }
                else {
                    tv.setVisibility(View.VISIBLE);
                    ((TextView)tv.findViewById(R.id.tv_item_name)).setText(s);
                }
                tv.findViewById(R.id.tv_item_count).setVisibility(View.GONE);
                return tv;
            }
        };
        binding.nearList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String s = (String) binding.nearList.getAdapter().getItem(position);
                if (!checkRule(s, true))
                    return false;
                addResultTag(s, true);
                return false;
            }
        });

        binding.nearList.setAdapter(nearAdapter);
    }
    /**
     * The adapter wraps resultTags directly, so every change to that list is followed by a call
     * here to redraw it.
     */
    public void loadResultTag() {
        resultAdapter = new TagAdapter<String>(resultTags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                LinearLayout tv = (LinearLayout) inflater.inflate(R.layout.select_port_list_item,
                        binding.resultList, false);
                if (s == null || "".equals(s))
                    tv.setVisibility(View.GONE);
                else {
                    tv.setVisibility(View.VISIBLE);
                    ((TextView)tv.findViewById(R.id.tv_item_name)).setText(s);
                }
                tv.findViewById(R.id.tv_del).setVisibility(View.VISIBLE);
                tv.findViewById(R.id.tv_item_count).setVisibility(View.GONE);
                return tv;
            }
        };
        // Tapping a pick removes it: checkRule with isAdd false clears the matching highlight
        // flags, then the tag is removed by index and nearby ports are refreshed.
        binding.resultList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String s = resultTags.get(position);
                if (!checkRule(s, false))
                    return false;

                resultTags.remove(position);
                loadResultTag();
                requestNeighborPort();
                return false;
            }
        });
        binding.resultList.setAdapter(resultAdapter);
    }

    private TagAdapter<String> resultAdapter, nearAdapter;
    private TagAdapter<CityItem> provinceAdapter, cityAdapter;
    /**
     * On failure the label changes to a prompt containing 定位, which makes the location button open
     * GPS settings. On success every 市 character is removed, so 武汉市 becomes 武汉, and the result is
     * shown as a pickable label.
     */
    public void requestLocation() {

        LocationUploader.getInstance().startLocationUploadLocation(new LocationUploader.LocationUploadCallback() {
            @Override
            public boolean onLocationUploadChanged(AMapLocation location) {

                if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                    binding.location.setText("定位失败，去开启");
                    return false;
                }
                locatedCity = location.getCity().replace("市", "");
                if(StringUtils.isNotEmpty(locatedCity)) {
                    binding.location.setText(locatedCity);
                } else {
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * With no picks, or a selection starting with 不限, the nearby list is cleared locally and no
     * request is sent. Otherwise the token and the comma-joined picks are posted, and an ok reply
     * replaces nearPorts with result.portlist.
     */
    public void requestNeighborPort() { //附近码头
        String city =  getPickerTextValue();
        if(StringUtils.isEmpty(city)) {
            nearPorts.clear();
            loadNearTag();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", user.userToken());
        map.put("city", city);
        HttpUtils.POSTContext(context, map, ApiEndpoints.neighborPortUrl, false, new HttpCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "请求失败请重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response, int id) {

                if (response != null)
                {
                    try {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String msg = jsonObject.getString("message");
                        // A reply without a message throws here, and the catch below reports it as
                        // a parse failure.
                        if (msg.equals("ok")) {
                            NearPortResult result = JSON.parseObject(jsonObject.getJSONObject("result").toJSONString(), NearPortResult.class);
                            nearPorts = result.portlist;
                            loadNearTag();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    Toast.makeText(context, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * The token is posted and the reply is parsed as a JSON array of ProvinceInfo, which is handed
     * to loadData to rebuild the lists.
     */
    public void requestProCity()
    {
        Map<String, String> map = new HashMap<>();
        map.put("token", user.userToken());
        HttpUtils.POSTContext(context, map, ApiEndpoints.proCityUrl, false, new HttpCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "请求失败请重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response, int id) {

                if (response != null)
                {
                    try {
                        List<ProvinceInfo> p = JSON.parseArray(response, ProvinceInfo.class);

                        loadData(p);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    Toast.makeText(context, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Each CityItem is a two-level tree node. Provinces carry a children list of cities, and
     * cities have null children. selected drives the tag background.
     */
    public static class CityItem {
        public String name;
        public boolean selected; //是否选中
        public LinkedList<CityItem> children;
        public CityItem() {

        }
        public LinkedList<CityItem> getList() {
            return children;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return selected;
        }

        public void setList(LinkedList<CityItem> l) {
            this.children = l;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            this.selected = select;
        }

        /**
         * A null ProvinceInfo leaves every field at its default. Otherwise each name in citylist
         * becomes an unselected child with no children.
         */
        public CityItem(ProvinceInfo provinceInfo) {
            if(provinceInfo != null) {
                this.name = provinceInfo.proname;
                this.selected = false;
                this.children = new LinkedList<>();
                List<String> children = provinceInfo.citylist;
                if(children != null) {
                    for(String ci: children) {
                        CityItem item = new CityItem();
                        item.name = ci;
                        item.selected = false;
                        item.children = null;
                        this.children.add(item);
                    }
                }
            }
        }
    }

    /**
     * This is the shape fastjson fills from each element of the province–city reply: a province
     * name and its city names.
     */
    public static class ProvinceInfo {
        public String proname;
        public List<String> citylist;

        public List<String> getCitylist() {
            return citylist;
        }

        public String getProname() {
            return proname;
        }

        public void setCitylist(List<String> citylist) {
            this.citylist = citylist;
        }

        public void setProname(String proname) {
            this.proname = proname;
        }

        @NonNull
        @Override
        public String toString() {
            return proname;
        }
    }

    /**
     * This is the shape fastjson fills from the result object of the nearby-port reply; only
     * portlist is read.
     */
    public static class NearPortResult {
        public String city;
        public List<String> portlist;

        public String getCity() {
            return city;
        }

        public List<String> getPortlist() {
            return portlist;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setPortlist(List<String> portlist) {
            this.portlist = portlist;
        }

        @NonNull
        @Override
        public String toString() {
            return city;
        }
    }

    /**
     * Picks are added to the existing ones, not replacing them. The value is split only on ASCII
     * commas, and each part is checked and added without a request, with one nearby-port request
     * at the end. For example, "A,B" adds two tags and sends one request.
     */
    public void setPickerTextValue(String value) {
        if(value == null || value.length() == 0)
            return;
        List<String> valueArray = Arrays.asList(value.split(","));
        for(String v: valueArray) {
            if(checkRule(v, true))
                addResultTag(v, false);
        }
        requestNeighborPort();
    }

    /**
     * This is read by the setBizType response handler to choose between hwcount and dest_hwcount.
     */
    public void setType(SharePreferenceUtils.TypeHistroyPort portType) {
        this.portType = portType;
    }
}
