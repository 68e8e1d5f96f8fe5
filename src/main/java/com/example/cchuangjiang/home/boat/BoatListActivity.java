/*
 * Shows a paged list of boat-source entries fetched by HTTP POST. In the default mode the list
 * covers all entries, filtered by port, tonnage and a radio-selected type; when the launch extras
 * name another user, it shows only that user's entries. onCreate wires the views, seeds the filter
 * criteria from the extras or from the first cached search, and then calls autoRefresh. The
 * refresh layout's listener then calls onRefresh, which resets to page 1 and clears the list, or
 * onRefreshLoadMore, which keeps the current page. Both paths end in requestBoatList, which
 * appends parsed items to the shared boatList, advances pageNo and restores the load-more footer
 * button. The search box hands off to BoatSearchCriteriaActivity, and onActivityResult applies the
 * returned criteria and reloads from page 1.
 */
package com.example.cchuangjiang.home.boat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.a3thParty.SYWidget.AfterTextChangedListener;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.base.AdapterClickListener;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.BoatListActivityBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.boat.entity.BoatBeans;
import com.example.cchuangjiang.home.boat.entity.BoatSearchHistoryBean;
import com.example.cchuangjiang.me.boatFriend.BoatFriendsActivity;
import com.example.cchuangjiang.utils.DateUtils;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.SplitTypeUtils;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BoatListActivity extends AppBaseFragmentActivity implements AdapterView.OnItemClickListener {
    BoatListActivityBinding binding;

    private LinearLayout                rootView;
    private LinearLayout                searchBarLayout;

    private ListView                    listView;
    private BoatListAdapter             boatAdapter;
    private MaterialRefreshLayout       refreshLayout;
    private Button                      loadMoreButton;

    /**
     * pageNo is the page sent as "pageno" on the next request. onRefresh resets it to 1, and it
     * only advances after a response's items have been appended. A non-empty userId selects the
     * per-user endpoint; the filter buttons and the search bar set it back to "".
     */
    int                                 pageNo         = 1;
    String                              userId         = "";

    /**
     * Keys are compared with the string form of the checked radio button id in boatTypeRadioGroup,
     * and the value is sent as "kclb". A key that maps to "" or an id with no key leaves the type
     * unfiltered, because loadFilteredBoats skips null and empty values.
     */
    private HashMap<String, String>     boatTypeNames  = new HashMap<String, String>() {
                                                           {
                                                               put("2131296417", "");

                                                               put("2131296422", "海运船源");
                                                           }
                                                       };

    /** 出发港口筛选条件 */
    private String                      searchPort     = "";
    /** 船舶吨位筛选条件 */
    private String                      cargoCondition = "";

    /**
     * Passed to the adapter at construction. Each change made here (clear, addAll) is followed by
     * notifyDataSetChanged so the ListView redraws.
     */
    private List<BoatBeans>             boatList       = new ArrayList<BoatBeans>();
    /**
     * While this is true and userId is empty, onRefresh requests the list without filters or
     * "ismatch". readBoatSearchCriteria clears it when a cached search exists, so the first
     * refresh uses that filter instead.
     */
    private Boolean                     firstLoad      = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BoatListActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        // Per-user mode needs both extras. If the id is null or empty, userId stays "" and the
        // list is unfiltered by user, but the title is still built from the passed name.
        if (extras != null && extras.containsKey("otheruserid") && extras.containsKey("otherusername")) {
            String uid = extras.getString("otheruserid");
            String uName = extras.getString("otherusername");
            if (uid != null && !uid.equals("")) {
                this.userId = uid;
            }
            binding.headView.setTitle(uName + "的船源");
        } else {
            binding.headView.setTitle("船源信息");
            this.userId = "";
        }

        pageNo = 1;

        binding.headView.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BoatListActivity.this.startActivityWithBoatManage(R.id.main_list);
            }
        });
        rootView = binding.boatListContent.root;
        searchBarLayout = rootView.findViewById(R.id.search_bar);
        SYEditText searchEdit = (SYEditText) searchBarLayout.findViewById(R.id.do_search_text);
        searchEdit.setEditInputType(this, R.id.do_search_text, "KeyBoardType:1");
        // Focusing the search box opens the criteria picker instead of allowing typing, and the
        // current port and tonnage are passed so the picker starts from them. Calling clearFocus
        // lets the next tap fire onFocusChange again.
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Intent i = new Intent();
                    i.setClass(BoatListActivity.this, BoatSearchCriteriaActivity.class);
                    i.putExtra("barId", R.id.do_search_text);
                    BoatSearchHistoryBean boatSearchHistoryBean = new BoatSearchHistoryBean();
                    boatSearchHistoryBean.setSzd(searchPort);
                    boatSearchHistoryBean.setCbdw(cargoCondition);

                    i.putExtra("selectedPort", boatSearchHistoryBean);

                    startActivityForResult(i, 0);
                    searchEdit.clearFocus();
                }
            }
        });
        // Emptying the search text drops both filter values, so the next filtered load sends no
        // port or tonnage parameters.
        searchEdit.addSYTextChangedListener(new AfterTextChangedListener() {

            @Override
            public void afterTextChanged(String newString) {
                if (StringUtils.isEmpty(newString)) {
                    BoatListActivity.this.searchPort = "";
                    BoatListActivity.this.cargoCondition = "";
                }
            }
        });
        // Leaves per-user mode and reloads. autoRefresh reaches onRefresh through the refresh
        // listener registered further down.
        searchBarLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                binding.headView.setTitle("船源信息");
                userId = "";
                refreshLayout.autoRefresh();
            }
        });

        // Clears the search criteria and the box, then reloads, so only the radio-selected type
        // still filters the list.
        binding.boatAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                userId = "";
                initSearch();
            }
        });

        // Does the same reset as the previous button: no user, no port and no tonnage, then a
        // reload.
        binding.boatHc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                userId = "";
                initSearch();
            }
        });

        binding.boatHarbor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(BoatListActivity.this, BoatFriendsActivity.class);
                startActivity(i);
            }
        });

        binding.boatMap.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BoatListActivity.this.startMapRank("boats");
            }
        });

        rootView = binding.boatListContent.root;

        // Taps forwarded by the adapter for a BoatBeans item open the phone screen with that
        // boat's id. Returning true is the same for every object.
        boatAdapter = new BoatListAdapter(this, boatList, new AdapterClickListener() {

            @Override
            public boolean adapterOnclick(View v, Object object) {

                if (object != null && object instanceof BoatBeans) {
                    String boatId = ((BoatBeans) object).getId();
                    BoatListActivity.this.startPhoneActivityWithBoatId(boatId);
                }
                return true;
            }
        });

        listView = (ListView) rootView.findViewById(R.id.main_list);

        // 底部加载更多
        View view = LayoutInflater.from(this).inflate(R.layout.list_footer_loadmore, listView, false);
        listView.addFooterView(view);
        loadMoreButton = (Button) view.findViewById(R.id.loadMoreBtn);
        // The footer button runs the same load-more path as the pull gesture, through
        // autoRefreshLoadMore and then onRefreshLoadMore.
        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefreshLoadMore();
            }
        });

        listView.setAdapter(boatAdapter);
        listView.setOnItemClickListener(this);

        Button btnHome = (Button) rootView.findViewById(R.id.actionbar_home_btn);
        btnHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BoatListActivity.this.finish();
            }
        });
        Button btnPublishBoat = (Button) rootView.findViewById(R.id.actionbar_publish_boat_btn);
        btnPublishBoat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BoatListActivity.this.startActivityWithBoatManage(R.id.main_list);
            }
        });

        Button btnPublishGood = (Button) rootView.findViewById(R.id.actionbar_publish_good_btn);
        btnPublishGood.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BoatListActivity.this.startActivityWithGoodManage(R.id.main_list);
            }
        });

        Button btnMe = (Button) rootView.findViewById(R.id.actionbar_me_btn);
        btnMe.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BoatListActivity.this.goHomeThirdTab();
            }
        });

        // 读取启动时传入的筛选条件
        if (extras != null) {
            // Port ("szd") and tonnage ("hwzl") extras seed the filters. Only non-empty values
            // replace the defaults.
            String szd = extras.getString("szd", "");
            if (szd != null && szd.length() > 0) {
                this.searchPort = szd;
            }
            String hwzl = extras.getString("hwzl", "");
            if (hwzl != null && hwzl.length() > 0) {
                this.cargoCondition = hwzl;
            }
        }

        // 转圈刷新
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setWaveColor(0xf91b8ffc);
        refreshLayout.setIsOverLay(false);
        refreshLayout.setWaveShow(false);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

                BoatListActivity.this.onRefresh();

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

                BoatListActivity.this.onRefreshLoadMore();

            }
        });

        // When a port came in through the extras, firstLoad is still true, so the autoRefresh
        // below first loads the unfiltered list. After 1000 ms the picker opens with the seeded
        // criteria, and its OK result reloads with the filter. With no port and no user, the
        // cached criteria are applied instead.
        if (StringUtils.isNotEmpty(searchPort)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Intent i = new Intent();
                    i.setClass(BoatListActivity.this, BoatSearchCriteriaActivity.class);
                    i.putExtra("barId", R.id.do_search_text);
                    BoatSearchHistoryBean boatSearchHistoryBean = new BoatSearchHistoryBean();
                    boatSearchHistoryBean.setSzd(BoatListActivity.this.searchPort);
                    boatSearchHistoryBean.setCbdw(BoatListActivity.this.cargoCondition);

                    i.putExtra("selectedPort", boatSearchHistoryBean);

                    startActivityForResult(i, 0);

                }
            }, 1000);
        } else if (!StringUtils.isNotEmpty(userId)) {
            // 读取缓存的筛选条件
            this.readBoatSearchCriteria();
        }
        // Starts the first load through the listener's onRefresh, with pageNo at 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The picker's result is routed by the returned barId, and any
        // OK result ends in onRefresh, which replaces the list from page 1. The city-picker case
        // changes no criteria before that reload.
        if (resultCode == RESULT_OK) {
            int barId = data.getIntExtra("barId", 0);

            switch (barId) {
            case R.id.sy_dropdown_citypicker:

                break;
            case R.id.do_search_text:
                BoatSearchHistoryBean boatSearchHistoryBean = data.getParcelableExtra("selectedPort");

                this.loadBoatSearchHistoryBean(boatSearchHistoryBean);

                break;
            default:
                break;
            }
            onRefresh();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The row id is used as the index into boatList. Footer rows report id -1 through the
        // wrapping HeaderViewListAdapter, so tapping the footer fails the bounds check and does
        // nothing.
        if (boatList != null && id >= 0 && boatList.size() > id) {
            startActivityWithBoatInfo(boatList.get((int) id).getId());
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resets paging and empties the list, then chooses a source. With a userId set, the per-user
     * endpoint is used. On the first load with no cached filter, the full list is requested with
     * only "pageno". Otherwise loadFilteredBoats applies the current criteria.
     */
    public void onRefresh() {
        pageNo = 1;
        this.clearList();

        if (!userId.equals("")) {
            // app内部使用，根据用户id获取所发布的船源信息
            firstLoad = false;
            loadBoatsByUser();
        } else {
            if (firstLoad) // 首次加载，没有缓存的筛选条件
            {
                firstLoad = false;
                Map<String, String> param = new HashMap<String, String>();
                this.requestBoatList(param, ApiEndpoints.shipSourceListUrl); // 首次加载显示所有船源
            } else {
                this.loadFilteredBoats();
            }
        }
    }

    /**
     * Neither resets pageNo nor clears the list, so the next page is appended below the rows
     * already loaded. The button is disabled here so a second tap cannot start another request
     * while this one runs.
     */
    public void onRefreshLoadMore() {
        loadMoreButton.setEnabled(false);
        loadMoreButton.setText("加载中...稍后");
        if (!userId.equals("")) {
            // app内部使用，根据用户id获取所发布的船源信息
            loadBoatsByUser();
        } else {
            this.loadFilteredBoats();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (boatAdapter != null) {
            boatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 加载满足搜索条件的船源列表
     */
    private void loadFilteredBoats() {
        // The title and userId are reset first, so a filtered load always leaves per-user mode
        // even if it was started from load-more.
        binding.headView.setTitle("船源信息");
        userId = "";
        Map<String, String> param = new HashMap<String, String>();
        // The checked radio id is turned into a string with "" + so it can be looked up in
        // boatTypeNames. The type name also becomes the title, for example "<type>信息".
        String boatType = boatTypeNames.get("" + binding.boatTypeRadioGroup.getCheckedRadioButtonId());
        if (boatType != null && !boatType.equals("")) {
            param.put("kclb", boatType);

            binding.headView.setTitle(boatType + "信息");
        }
        // 设置船舶始发港口
        if (searchPort != null && searchPort.length() > 0) {

            // SplitTypeUtils divides the port text into the part sent as "bprovince" (supported)
            // and the rest sent as "szg". Either part is left out when empty.
            SplitTypeUtils.SplitResult splitResult = SplitTypeUtils.split(BoatListActivity.this, searchPort);

            if (StringUtils.isNotEmpty(splitResult.supported)) {
                param.put("bprovince", splitResult.supported);
            }
            if (StringUtils.isNotEmpty(splitResult.unsupported)) {
                param.put("szg", splitResult.unsupported);
            }
        }
        // Tonnage text is turned into bounds. "100-500" gives cpdw1=100 and cpdw2=500, "1000以上"
        // gives cpdw1=1000 only, and "500以下" gives cpdw2=500 only. Empty text, "全部" or text
        // matching none of these patterns sends no tonnage bound.
        if (cargoCondition != null && cargoCondition.length() > 0 && !cargoCondition.equals("全部")) {
            if (cargoCondition.contains("-")) {
                String[] range = cargoCondition.split("-");
                param.put("cpdw1", range[0]);
                param.put("cpdw2", range[1]);
            } else if (cargoCondition.contains("以上")) {
                param.put("cpdw1", cargoCondition.replace("以上", ""));
            } else if (cargoCondition.contains("以下")) {
                param.put("cpdw2", cargoCondition.replace("以下", ""));
            }

        }
        // "ismatch"=1 is sent on every filtered load, but never on the unfiltered first load in
        // onRefresh.
        param.put("ismatch", "1");
        this.requestBoatList(param, ApiEndpoints.shipSourceListUrl);
    }

    /**
     * 加载指定用户的船源
     */
    private void loadBoatsByUser() {
        Map<String, String> param = new HashMap<String, String>();
        // The target user's id goes out as "userid1", together with the token of the logged-in
        // user held by the base activity.
        param.put("userid1", userId);
        param.put("token", user.userToken());
        this.requestBoatList(param, ApiEndpoints.userShipSourceListUrl);
    }

    /**
     * HTTP请求获取船源列表
     * 
     * @param param 请求参数
     * @param requestUrl 请求链接
     */
    private void requestBoatList(Map<String, String> param, String requestUrl) {
        // "pageno" is added here for every request, so callers build only their filter parameters.
        if (param != null) {
            loadMoreButton.setEnabled(false);
            loadMoreButton.setText("加载中...稍后");
            param.put("pageno", String.valueOf(pageNo));
            HttpUtils.POSTContext(this, param, requestUrl, false, new HttpCallback() {

                @Override
                public void onError(Call call, Exception e, int error) {
                    loadMoreButton.setEnabled(true);
                    loadMoreButton.setText("加载更多");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishRefreshLoadMore();
                }

                @Override
                public void onResponse(String jsonString, int id) {
                    // Both spinners are stopped before parsing, so an early return or an exception
                    // below still ends the refresh animation.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishRefreshLoadMore();
                    if (jsonString != null) {
                        try {
                            JSONObject json = JSON.parseObject(jsonString);
                            // The top-level "message" must be "ok". In per-user mode the list sits
                            // under result.cyxx, which carries its own message; in list mode it
                            // sits directly under "list". A message of "W001" at either level
                            // means there is no more data, and the footer says so.
                            if (json.getString("message").equals("ok")) {
                                List<BoatBeans> items = null;

                                if (!"".equals(userId)) {
                                    if (json.getJSONObject("result").getJSONObject("cyxx").getString("message")
                                            .equals("ok")) {
                                        items = JSON.parseArray(json.getJSONObject("result").getJSONObject("cyxx")
                                                .getJSONArray("list").toJSONString(), BoatBeans.class);
                                    } else if (json.getJSONObject("result").getJSONObject("cyxx").getString("message")
                                            .equals("W001")) {// 该条件下没有更多的数据了
                                        loadMoreButton.setEnabled(true);
                                        loadMoreButton.setText("没有更多数据了");
                                        return;
                                    } else {
                                        Toast.makeText(BoatListActivity.this, json.getJSONObject("result")
                                                .getJSONObject("cyxx").getString("message"), Toast.LENGTH_LONG)
                                                .show();
                                        loadMoreButton.setEnabled(true);
                                        loadMoreButton.setText("加载更多");
                                    }
                                } else {
                                    items = JSON.parseArray(json.getJSONArray("list").toJSONString(), BoatBeans.class);
                                }

                                // Only this path appends items and advances pageNo. A "W001",
                                // error or parse failure leaves the page number as it was.
                                boatList.addAll(items);
                                boatAdapter.notifyDataSetChanged();
                                pageNo++;

                                loadMoreButton.setEnabled(true);
                                loadMoreButton.setText("加载更多");
                            } else if (json.getString("message").equalsIgnoreCase("W001")) {
                                loadMoreButton.setEnabled(true);
                                loadMoreButton.setText("没有更多数据了");
                            } else {
                                Toast.makeText(BoatListActivity.this, json.getString("message"), Toast.LENGTH_LONG)
                                        .show();
                                loadMoreButton.setEnabled(true);
                                loadMoreButton.setText("加载更多");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText("加载更多");
                        }
                    } else {
                        // A null body is treated as a failed request and the user is asked to
                        // retry.
                        Toast.makeText(BoatListActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("加载更多");
                    }

                }
            });
        }
    }

    public void clearList() {
        boatList.clear();
        boatAdapter.notifyDataSetChanged();
    }

    /**
     * Clears both criteria and the search box, then reloads through autoRefresh. If firstLoad is
     * already false, this reaches loadFilteredBoats with only the radio type and "ismatch" set.
     */
    public void initSearch() {
        searchPort = "";
        cargoCondition = "";
        this.loadBoatSearchHistoryBean(null);
        refreshLayout.autoRefresh();
    }

    public void loadBoatSearchHistoryBean(BoatSearchHistoryBean boatSearchHistoryBean) {
        EditText port = (SYEditText) rootView.findViewById(R.id.do_search_text);
        // When StringUtils.isEmpty reports the bean empty, only the box text is cleared, and
        // searchPort and cargoCondition keep their current values. Otherwise both criteria are
        // copied from the bean and the box shows its formatted text.
        if (StringUtils.isEmpty(boatSearchHistoryBean)) {
            // 清空搜索框
            port.setText("");
        } else {
            searchPort = boatSearchHistoryBean.getSzd();
            cargoCondition = boatSearchHistoryBean.getCbdw();
            port.setText(boatSearchHistoryBean.toFormateString());
        }

    }

    public void readBoatSearchCriteria() {
        // Reads the saved search history from shared preferences.
        ArrayList<BoatSearchHistoryBean> condition = SharePreferenceUtils.getIntance(BoatListActivity.this)
                .getBoatSearchConditions();

        // Only the first saved condition is applied. Setting firstLoad to false makes the upcoming
        // first refresh use that filter instead of the unfiltered list.
        if (StringUtils.isNotEmpty(condition)) {
            firstLoad = false;
            this.loadBoatSearchHistoryBean(condition.get(0));
        }

    }

    /** 提示发布货源，每天最多弹出一次。 */
    public void tryToGoodAlert() {
        // The stored value has the form "1#<date-time>", and the part after "#" is parsed with
        // DEFAULT_DATE_TIME_FORMAT. A missing value, or one without "#", lets the dialog show.
        String lastTime = SharePreferenceUtils.getIntance(BoatListActivity.this).getGoodPublishConditions();
        Boolean showHint = true;

        if (lastTime != null) {
            String[] ary = lastTime.split("#");

            if (ary.length >= 2) {
                Date showAt = DateUtils.getDateFromString(ary[1], DateUtils.DEFAULT_DATE_TIME_FORMAT);
                long now = new Date().getTime();
                // 1000*60*60*24 is 86,400,000 ms. For example, if the value was saved at 09:00 and
                // it is now 08:59 the next day, the difference is under that limit and no dialog
                // appears.
                if (now - showAt.getTime() <= 1000 * 60 * 60 * 24) {// 距离上次处理未超过一天不再提示
                    showHint = false;
                }

            }
        }

        if (showHint) {
            // The timestamp is saved before the dialog is shown, so closing it with "取消" also
            // counts as the day's prompt.
            String nowDateString = DateUtils.getDateStrFromFormate(new Date(), DateUtils.DEFAULT_DATE_TIME_FORMAT);
            SharePreferenceUtils.getIntance(BoatListActivity.this)
                    .saveGoodPublishConditions("1#" + nowDateString);

            // The help text includes the service phone number held by AdvertManager. The positive
            // button opens the goods publishing screen, and the negative callback takes no further
            // action.
            MaterialDialog.Builder alertBuilder = new MaterialDialog.Builder(this);
            alertBuilder.title("温馨提示").content("请发布您的最新货源信息，很多船东只查货不发布空船信息，如需帮助请联系"
                    + AdvertManager.getInstance().servicePhone + "！").positiveText("发布货源")
                    .negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    BoatListActivity.this.startActivityWithGoodManage(R.id.main_list);
                }
            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                }
            });
            alertBuilder.show();
        }

    }
}
