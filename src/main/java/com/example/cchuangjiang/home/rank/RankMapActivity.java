/*
 * Shows a map of ports with their summed goods or boat counts and, below it, a paged list of hot
 * listings for the port the user picks. onCreate forwards the map lifecycle and centres the
 * camera. loadPortList then reads the "type" extra, picks the endpoints and posts for the port
 * list, and its reply becomes MapGoodCityBean entries that addCityMarkers draws as counted
 * markers. Tapping a marker, or matching the "selectedPort" extra, resets page to 1 and calls
 * loadCityData, which stores params for loadPage to post with a pageno. The load-more footer
 * reuses those params, and each "ok" reply adds to goods or boats and advances page.
 */
package com.example.cchuangjiang.home.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.base.AdapterClickListener;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.bean.MapGoodCityBean;
import com.example.cchuangjiang.bean.ResultResponse;
import com.example.cchuangjiang.binding.RankMapActivityBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.boat.BoatListAdapter;
import com.example.cchuangjiang.home.boat.entity.BoatBeans;
import com.example.cchuangjiang.home.good.GoodListAdapter;
import com.example.cchuangjiang.home.good.entity.GoodsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RankMapActivity extends AppBaseFragmentActivity implements AdapterView.OnItemClickListener {
    RankMapActivityBinding binding;

    private String portUrl;

    private AMap map;
    /**
     * Replaced by a new list on each port-list reply; entries hold the port name, its summed count
     * as text, and coordinates as strings.
     */
    private List<MapGoodCityBean> cities = new ArrayList<>();

    private Button loadMoreButton;
    private LayoutInflater inflater;
    /**
     * The marker last tapped; tapping it again is ignored, so the same city is not reloaded.
     */
    private Marker selectedMarker;
    private BitmapDescriptor defaultMarkerIcon;
    /**
     * A GoodListAdapter over goods or a BoatListAdapter over boats, chosen by type in initView;
     * loadPage changes those same lists in place so that notifyDataSetChanged can redraw them.
     */
    private BaseAdapter adapter;
    private String type;
    private String listUrl;
    /**
     * Next page to request; reset to 1 whenever a city is chosen and advanced only after an "ok"
     * reply, so a failed request retries the same page.
     */
    private int page = 1;
    /**
     * Query for the current city, built by loadCityData; it stays null until a city is chosen, and
     * loadPage overwrites its pageno on each call.
     */
    private Map<String, String> params;
    private List<GoodsBean> goods = new ArrayList<>();
    private List<BoatBeans> boats = new ArrayList<>();
    /**
     * Port name from the "selectedPort" extra, compared case-insensitively with each port so that
     * port's listings load as soon as the markers are drawn.
     */
    private String selectedPort;

    /**
     * "city" and "szg" both carry the chosen name, and a fresh map replaces the old query, so
     * later footer loads page through this city only.
     */
    private void loadCityData(String city) {
        params = new HashMap<>();
        params.put("flag", "hot");
        params.put("city", city);
        params.put("szg", city);
        params.put("ismatch", "true");
        setCityTitle(city);
        loadPage(params, listUrl);
    }

    private void loadPage(Map<String, String> body, String url) {

        // Until a city is chosen, params is null and no request is sent.
        if (body != null) {
            body.put("pageno", String.valueOf(page));
            HttpUtils.POSTContext(this, body, url, true, new HttpCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A transport error only restores the load-more button; page keeps its value,
                    // so the next tap asks for the same page.
                    loadMoreButton.setEnabled(true);
                    loadMoreButton.setText("点击加载更多");
                }

                @Override
                public void onResponse(String response, int id) {
                    if (response != null) {
                        try {
                            JSONObject jsonResponse = JSON.parseObject(response);
                            // A reply without "message" throws here and lands in the catch below,
                            // which shows the parse-error toast.
                            if (jsonResponse.getString("message").equals("ok")) {
                                binding.bottomListLayout.setVisibility(View.VISIBLE);
                                if ("goods".equals(type)) {
                                    List<GoodsBean> arrGoodBean = JSON.parseArray(jsonResponse.getJSONArray("list").toJSONString(), GoodsBean.class);
                                    // Clearing only on page 1 lets a new city replace the previous
                                    // city's rows while later pages add to them, e.g. a 20-row
                                    // page followed by another 20-row page gives 40 rows.
                                    if (page == 1) {
                                        goods.clear();
                                    }
                                    goods.addAll(arrGoodBean);

                                } else if ("boats".equals(type)) {
                                    List<BoatBeans> arrBoatBean = JSON.parseArray(jsonResponse.getJSONArray("list").toJSONString(), BoatBeans.class);
                                    if (page == 1) {
                                        boats.clear();
                                    }
                                    boats.addAll(arrBoatBean);
                                }
                                adapter.notifyDataSetChanged();

                                // Advanced only on success, so after page 1 loads, the next footer
                                // tap asks for page 2.
                                page += 1;
                                loadMoreButton.setEnabled(true);
                                loadMoreButton.setText("点击加载更多");

                            } else if (jsonResponse.getString("message").equals("W001")) {
                                if (page == 1) {
                                    binding.bottomListLayout.setVisibility(View.GONE);
                                }

                                loadMoreButton.setEnabled(true);
                                loadMoreButton.setText("没有更多数据了");

                            } else {
                                // Any other message is shown to the user as it came, and the list
                                // is hidden if this happens on the first page.
                                Toast.makeText(app.getApplicationContext(), jsonResponse.getString("message"), Toast.LENGTH_LONG).show();

                                if (page == 1) {
                                    binding.bottomListLayout.setVisibility(View.GONE);
                                }
                                loadMoreButton.setEnabled(true);
                                loadMoreButton.setText("点击加载更多");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Toast.makeText(app.getApplicationContext(), "数据解析异常", Toast.LENGTH_LONG).show();
                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText("点击加载更多");
                        }

                    } else {
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("点击加载更多");
                        Toast.makeText(RankMapActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                    }

                }
            });


        }

    }

    /**
     * Any type other than "boats" gets the goods title.
     */
    private void setDefaultTitle() {
        if ("goods".equals(this.type)) {
            binding.headView.setTitle("货源分布图");
        } else if ("boats".equals(this.type)) {
            binding.headView.setTitle("船源分布图");
        } else {
            binding.headView.setTitle("货源分布图");
        }
    }

    /**
     * Same mapping as setDefaultTitle, with the city name added in brackets.
     */
    private void setCityTitle(String city) {
        if ("goods".equals(this.type)) {
            binding.headView.setTitle("货源分布图[" + city + "]");
        } else if ("boats".equals(this.type)) {
            binding.headView.setTitle("船源分布图[" + city + "]");
        } else {
            binding.headView.setTitle("货源分布图[" + city + "]");
        }

    }

    private void initView() {
        // The footer becomes a row of the ListView, which is why onItemClick checks the position
        // against the list size.
        View footer = LayoutInflater.from(this).inflate(R.layout.list_footer_loadmore, binding.listview, false);
        loadMoreButton = footer.findViewById(R.id.loadMoreBtn);
        binding.listview.addFooterView(footer);
        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until a callback enables it again, so one tap cannot
                // send two requests for the same page.
                loadMoreButton.setEnabled(false);
                loadMoreButton.setText("加载中...稍后");
                loadPage(params, listUrl);
            }
        });

        if ("goods".equals(this.type)) {
            binding.headView.setTitle("货源分布图");
            // An adapter click passes the item's id to startPhoneActivityWithGoodId; the row click
            // itself goes to onItemClick.
            adapter = new GoodListAdapter(this, goods, new AdapterClickListener() {
                @Override
                public boolean adapterOnclick(View view, Object object) {
                    if (object != null && object instanceof GoodsBean) {
                        String userId = ((GoodsBean)object).getId();
                        startPhoneActivityWithGoodId(userId);
                    }
                    return true;
                }
            });
        } else if ("boats".equals(this.type)) {
            binding.headView.setTitle("船源分布图");
            adapter = new BoatListAdapter(this, boats, new AdapterClickListener() {
                @Override
                public boolean adapterOnclick(View view, Object object) {
                    if (object != null && object instanceof BoatBeans) {
                        String userId = ((BoatBeans)object).getId();
                        startPhoneActivityWithBoatId(userId);
                    }
                    return true;
                }
            });
        }
        binding.listview.setAdapter(adapter);
        binding.listview.setOnItemClickListener(this);

    }

    private void addCityMarkers(List<MapGoodCityBean> cities) {
        for (MapGoodCityBean city: cities) {
            // Coordinates must be non-empty and numeric; a port that fails this is skipped
            // entirely, including the selectedPort check.
            if (!city.getLatitude().isEmpty() && !city.getLongitude().isEmpty()
                    && CommonUtils.isNumeric(city.getLatitude()) && CommonUtils.isNumeric(city.getLongitude())) {
                LatLng latLng = new LatLng(Double.parseDouble(city.getLatitude()), Double.parseDouble(city.getLongitude()));
                Bundle bundle = new Bundle();
                bundle.putString("city", city.getCity());
                bundle.putString("sl", city.getSl());
                // Inflated without a parent because the view is only rendered into a bitmap by
                // BitmapDescriptorFactory.fromView.
                TextView text = (TextView) inflater.inflate(R.layout.rank_map_citytag, null);
                // This check runs before the zero-count skip, so a matching port loads its list
                // even when it gets no marker; each matching entry starts its own load.
                if (selectedPort != null && selectedPort.length() > 0 && selectedPort.equalsIgnoreCase(city.getCity())) {
                    text = (TextView) inflater.inflate(R.layout.rank_map_cityselecttag, null);
                    page = 1;
                    loadCityData(selectedPort);
                }
                // A port whose count is "0" gets no marker.
                if ("0".equals(city.getSl())) {
                    continue;
                }
                //先把定义好的标点布局转换成view
                text.setText(city.getSl());
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(text);
                //设置标点
                MarkerOptions markerOption = new MarkerOptions()
                        .position(latLng)
                        .icon(bitmap)
                        .zIndex(9)
                        .draggable(true);//设置是否能够拖动
                Marker marker = map.addMarker(markerOption);
                // The Bundle travels with the marker, so the click listener can read the city name
                // and count straight from it.
                marker.setObject(bundle);
            }
        }

        // Set once, after all markers are added, and applies to every marker on the map.
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning true consumes the click, so the map's default marker behaviour does
                // not run.
                if (selectedMarker == marker) {
                    return true;
                }
                if (selectedMarker != null && defaultMarkerIcon != null) {
                    selectedMarker.setIcon(defaultMarkerIcon);
                }
                selectedMarker = marker;
                Bundle bundle = (Bundle) marker.getObject();
                String city = bundle.getString("city");
                String sl = bundle.getString("sl");
                TextView text = (TextView) inflater.inflate(R.layout.rank_map_cityselecttag, null);
                sl = "0".equals(sl) ? "" : sl;
                text.setText(sl);
                // Only the icon changes to the selected style; the marker's position and Bundle
                // stay as they were.
                marker.setIcon(BitmapDescriptorFactory.fromView(text));

                // load city data
                page = 1;
                // page was reset just above, so loadPage asks for the first page and clears the
                // old city's rows.
                loadCityData(city);
                return true;
            }
        });

    }

    private void loadPortList() {
        // type is set here, before initView runs, because initView uses it to pick the adapter and
        // the title.
        type = getIntent().getStringExtra("type");
        Map<String, String> params = new HashMap<>();
        if ("goods".equals(type)) {
            // goods asks for type "hw" and every other type asks for "kc"; all of them use
            // newHotUrl, and only boats take listings from shipSourceListUrl.
            params.put("type", "hw");
            portUrl = ApiEndpoints.newHotUrl;
            listUrl = ApiEndpoints.goodsListUrl;


        } else if ("boats".equals(type)) {
            params.put("type", "kc");
            portUrl = ApiEndpoints.newHotUrl;
            listUrl = ApiEndpoints.shipSourceListUrl;
        } else {
            params.put("type", "kc");
            portUrl = ApiEndpoints.newHotUrl;
            listUrl = ApiEndpoints.goodsListUrl;
        }

        // The token is sent only when there is a user that has one.
        if (user != null && user.userToken() != null) {
            params.put("token", user.userToken());
        }

        selectedPort = getIntent().getStringExtra("selectedPort");
        HttpUtils.POSTContext(this, params, portUrl, true, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        // The reply is a JSON array of ResultResponse objects, and only those
                        // whose message is "ok" in any letter case add ports.
                        List<ResultResponse> resultList = JSON.parseArray(response, ResultResponse.class);
                        cities = new LinkedList<>();
                        for (int index = 0; index < resultList.size(); index++) {
                            ResultResponse resultResponse = resultList.get(index);
                            if ("ok".equalsIgnoreCase(resultResponse.getMessage())) {
                                ResultResponse.ResultData result = resultResponse.getResult();
                                String province = result.getProvince();
                                String totalcount = result.getTotalcount() + "";
                                List<ResultResponse.ResultData.CityList.PortInfo> portList = result.getCitylist().getList();
                                for (int i = 0; i < portList.size(); i++) {
                                    ResultResponse.ResultData.CityList.PortInfo info = portList.get(i);
                                    String portname = info.getPortname();
                                    Integer kccount = info.getKccount();
                                    Integer hwcount = info.getHwcount();
                                    // The Integer addition happens before the string
                                    // concatenation, so counts 3 and 4 give "7", not "34"; a null
                                    // count throws on unboxing and lands in the catch.
                                    String sl = kccount + hwcount + "";
                                    MapGoodCityBean city = new MapGoodCityBean();
                                    city.setCity(portname);
                                    city.setSl(sl);
                                    // Prepending "" keeps the stored strings non-null, so the
                                    // isEmpty checks in addCityMarkers do not throw.
                                    city.setLatitude("" + info.getLatitude());
                                    city.setLongitude("" + info.getLongitude());
                                    cities.add(city);
                                }
                            }
                        }
                        // Markers are drawn only after every entry has parsed; a single failure
                        // shows the toast and draws no markers.
                        addCityMarkers(cities);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(RankMapActivity.this, "请求失败请重试(解析失敗", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(RankMapActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化mapview 对象
        binding = RankMapActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        inflater = LayoutInflater.from(this);
        // The MapView gets onCreate with the saved state before getMap is called; its resume,
        // pause and destroy calls are passed on in the lifecycle methods below.
        binding.mapView.onCreate(savedInstanceState);
        map = binding.mapView.getMap();
        LatLng latLng = new LatLng(31.366019, 118.384108);
        // The camera starts at a fixed point at zoom level 7, before any ports load.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 7));
        loadPortList();

        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer row's position equals the list size, e.g. with 10 goods the footer is
        // position 10, so it fails this check and opens nothing.
        if ("goods".equals(type) && position < goods.size()) {
            startActivityWithGoodInfo(goods.get(position).getId());
        } else if ("boats".equals(type) && position < boats.size()) {
            startActivityWithBoatInfo(boats.get(position).getId());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();

    }

}
