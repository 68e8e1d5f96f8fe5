/*
 * Lists cargo postings in a paged list that fills through pull-to-refresh and a load-more footer
 * button. A refresh picks one of three request paths: another user's postings when ownerUserId is
 * set, friends' postings filtered by phone (login and a non-free membership required), or a
 * general search by category, origin, destination and tonnage. onRefresh resets pageNo and empties
 * goodsList; postRequest then appends each page it receives and advances pageNo. Search criteria
 * arrive from GoodSearchCriteriaActivity through onActivityResult, from the first saved search in
 * preferences, or from a "szd" intent extra.
 */
package com.example.cchuangjiang.home.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.AfterTextChangedListener;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.base.AdapterClickListener;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.GoodListActivityBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.good.entity.GoodSearchHistoryBean;
import com.example.cchuangjiang.home.good.entity.GoodsBean;
import com.example.cchuangjiang.me.login.LoginActivity;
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

/**
 * Also acts as the ListView's item click listener, so a row tap opens the posting's detail screen.
 */
public class GoodListActivity extends AppBaseFragmentActivity implements AdapterView.OnItemClickListener {

    GoodListActivityBinding binding;
    private GoodListAdapter adapter;
    private MaterialRefreshLayout refreshLayout;
    private LinearLayout searchLayout;
    private LinearLayout searchBar;
    private LinearLayout phoneSearchBar;
    private ListView listView;
    private Button loadMoreButton;
    /**
     * Empty string means criteria or friend mode. A non-empty id sends refresh and load-more to
     * requestByUserId and makes postRequest read the nested result.hyxx response. It must never be
     * null, because equals is called on it.
     */
    String ownerUserId = "";
    /**
     * 1-based page sent as "pageno". It advances only after a page is parsed and appended, so a
     * failed request retries the same page.
     */
    int pageNo = 1;
    /**
     * Keys are radio button ids turned into strings; values are the "lb" category sent to the
     * server. The "all" button maps to an empty label, so no category filter is sent.
     */
    private HashMap<String, String> goodTypeLabels = new HashMap<String, String>() {
        {
            put(R.id.boat_all + "", "");
            put(R.id.good_haiyun + "", "海船货源");
            put(R.id.good_friend + "", "好友货源");
        }
    };
    /**
     * Origin, destination and tonnage criteria. Each may be "" or null, because
     * loadGoodSearchHistoryBean sets missing parts to null, so every read checks for both.
     */
    private String originCity = "";
    private String destinationCity = "";
    private String tonnageRange = "";
    private List<GoodsBean> goodsList = new ArrayList<>();
    /**
     * While true, the first general refresh posts with no criteria at all. readGoodSearchCriteria
     * clears it so saved criteria apply from the first refresh.
     */
    private Boolean firstLoad = true;

    /**
     * Builds the request for the selected radio button. Both early returns must end the refresh
     * and load-more animations themselves, because no request runs to end them in its callbacks.
     */
    private void requestByCriteria() {
        binding.headView.setTitle("货源信息");
        ownerUserId = "";
        // A RadioGroup with nothing checked returns -1, which has no label, so goodTypeLabel is
        // null and is guarded below.
        int boatType = binding.boatTypeRadioGroup.getCheckedRadioButtonId();
        Map<String, String> param = new HashMap<>();
        String goodTypeLabel = goodTypeLabels.get(boatType + "");
        if (boatType == R.id.good_friend) {
            binding.headView.setTitle(goodTypeLabel + "信息");
            // The phone filter is optional: with an empty field the friends request is sent
            // without "mobile".
            String phoneToCheck = ((SYEditText)phoneSearchBar.findViewById(R.id.search_phone_bar_phone)).getTextValue();
            if (StringUtils.isNotEmpty(phoneToCheck)) {
                param.put("mobile", phoneToCheck);
            }
            if (StringUtils.isEmpty(user.userToken())) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("友情提示").content("查询好友货源，需要您先完成登录？").positiveText(
                        "去登录").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent();
                        intent.setClass(GoodListActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                builder.show();
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
                return;
            } else if (user.isFreeLevel()) {
                openChargeDialog(this, "您的会员已到期，需开通高级会员后能使用此功能?");
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
                return;
            }
            param.put("token", user.userToken());
            postRequest(param, ApiEndpoints.friendsGoodsListUrl);

        } else {
            // The empty label of "all" sends no "lb" and keeps the generic title set above.
            if (goodTypeLabel != null && !"".equals(goodTypeLabel)) {
                param.put("lb", goodTypeLabel);
                binding.headView.setTitle(goodTypeLabel + "信息");
            }
            // SplitTypeUtils divides the origin text into a supported part, sent as "bprovince",
            // and an unsupported part, sent as "szg". Either may be absent.
            if ((originCity != null) && (originCity.length() > 0)) {
                SplitTypeUtils.SplitResult  result = SplitTypeUtils.split(this, originCity);
                if (StringUtils.isNotEmpty(result.supported)) {
                    param.put("bprovince", result.supported);
                }
                if (StringUtils.isNotEmpty(result.unsupported)) {
                    param.put("szg", result.unsupported);
                }
            }
            if ((destinationCity != null) && (destinationCity.length() > 0)) {
                SplitTypeUtils.SplitResult  result = SplitTypeUtils.split(this, destinationCity);
                if (StringUtils.isNotEmpty(result.supported)) {
                    param.put("eprovince", result.supported);
                }
                if (StringUtils.isNotEmpty(result.unsupported)) {
                    param.put("ddg", result.unsupported);
                }
            }
            // Always sent on criteria requests. The first-load request in onRefresh omits it.
            param.put("ismatch", "1");
            // "全部" means no tonnage filter. "1000-3000" gives dw1=1000 and dw2=3000; "5000以上"
            // gives dw=5000; "500以下" gives dw1=0 and dw2=500. A value in none of these forms adds
            // no tonnage parameter.
            if ((tonnageRange != null) && (tonnageRange.length() > 0) && (!tonnageRange.equals("全部"))) {
                if (tonnageRange.contains("-")) {
                    String[] dws = tonnageRange.split("-");
                    param.put("dw1", dws[0]);
                    param.put("dw2", dws[1]);
                } else if (tonnageRange.contains("以上")) {
                    param.put("dw", tonnageRange.replace("以上", ""));
                } else if (tonnageRange.contains("以下")) {
                    param.put("dw1", "0");
                    param.put("dw2", tonnageRange.replace("以下", ""));
                }
            }
            postRequest(param, ApiEndpoints.goodsListUrl);
        }
    }

    /**
     * Fetches one user's postings. It sends the current token with no login check, unlike the
     * friends branch.
     */
    private void requestByUserId() {
        Map<String, String> param = new HashMap<>();
        param.put("userid1", ownerUserId);
        param.put("token", user.userToken());
        postRequest(param, ApiEndpoints.userGoodsListUrl);
    }

    /**
     * Shared sender for every list request. The footer button is disabled while a request is in
     * flight, and each callback path re-enables it. A null param sends nothing.
     */
    private void postRequest(Map<String, String> param, String urlString) {

        if (param != null) {
            loadMoreButton.setEnabled(false);
            loadMoreButton.setText("加载中...稍后");
            param.put("pageno", String.valueOf(pageNo));
            HttpUtils.POSTContext(this, param, urlString, false, new HttpCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    loadMoreButton.setEnabled(true);
                    loadMoreButton.setText("加载更多");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishRefreshLoadMore();
                }

                @Override
                public void onResponse(String response, int id) {
                    // Ending the refresh animations first means every response, including a failed
                    // one, stops the spinner.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishRefreshLoadMore();
                    if (response == null) {
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("加载更多");
                        Toast.makeText(GoodListActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                        return;
                    }
                    try {
                        JSONObject resultData = JSON.parseObject(response);
                        String message = resultData.getString("message");
                        // "ok" carries a page, "W001" means no more pages, and any other message
                        // is shown as a toast.
                        if ("ok".equalsIgnoreCase(message)) {
                            List<GoodsBean> goodsBeans;
                            // In user mode the list and its own status sit under result.hyxx, so
                            // the inner message decides the outcome as well.
                            if (!"".equals(ownerUserId)) {
                                message = resultData.getJSONObject("result").getJSONObject("hyxx").getString("message");
                                if (message.equals("ok")) {
                                    JSONArray jsonArray = resultData.getJSONObject("result").getJSONObject("hyxx").getJSONArray("list");
                                    goodsBeans = JSON.parseArray(jsonArray.toJSONString(), GoodsBean.class);
                                } else if (message.equals("W001")) {
                                    loadMoreButton.setEnabled(true);
                                    // The button stays enabled even with no more data, so tapping
                                    // it again asks the server for the same page.
                                    loadMoreButton.setText("没有更多数据了");
                                    return;
                                } else {
                                    message = resultData.getJSONObject("result").getJSONObject("hyxx").getString("message");
                                    Toast.makeText(GoodListActivity.this, message, Toast.LENGTH_LONG).show();
                                    loadMoreButton.setEnabled(true);
                                    loadMoreButton.setText("加载更多");
                                    return;
                                }
                            } else {
                                JSONArray jsonArray = resultData.getJSONArray("list");
                                goodsBeans = JSON.parseArray(jsonArray.toJSONString(), GoodsBean.class);
                            }
                            // Pages are appended rather than replaced. onRefresh empties the list
                            // first, so page 1 starts clean.
                            goodsList.addAll(goodsBeans);
                            adapter.notifyDataSetChanged();
                            pageNo += 1;
                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText("加载更多");
                        } else if ("W001".equalsIgnoreCase(message)) {
                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText("没有更多数据了");
                        } else {
                            message = resultData.getString("message");
                            Toast.makeText(GoodListActivity.this, message, Toast.LENGTH_LONG).show();
                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText("加载更多");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("加载更多");
                    }
                }
            });
        }
    }

    /**
     * Empties the list in place, because the adapter was built on this same list object.
     */
    public void clearList() {
        goodsList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Drops all criteria and any user filter, clears the search text, then triggers the refresh
     * listener set up in onCreate, which calls onRefresh.
     */
    public void initSearch() {
        originCity = "";
        destinationCity = "";
        tonnageRange = "";
        ownerUserId = "";
        loadGoodSearchHistoryBean(null);
        refreshLayout.autoRefresh();
    }

    /**
     * Copies a saved or just-chosen search into the criteria fields and shows it as text, for
     * example origin "A", no destination and tonnage "1000-3000" display as "A→不限→1000-3000".
     * Missing parts become null. If all three are missing, the text is cleared instead.
     */
    public void loadGoodSearchHistoryBean(GoodSearchHistoryBean searchHistoryBean) {
        SYEditText searchCriteriaEdit = searchLayout.findViewById(R.id.do_search_text);
        // An empty bean (initSearch passes null) only clears the text. The criteria fields keep
        // whatever they held before.
        if (StringUtils.isEmpty(searchHistoryBean)) {
            searchCriteriaEdit.setText("");
        } else {
            String szd = searchHistoryBean.getSzd();
            String resultText;
            if (StringUtils.isEmpty(szd)) {
                originCity = null;
                resultText = "不限";
            } else {
                originCity = searchHistoryBean.getSzd();
                resultText = originCity;
            }
            resultText += ("→");
            String ddd = searchHistoryBean.getDdd();
            if (StringUtils.isEmpty(ddd)) {
                destinationCity = null;
                resultText += ("不限");
            } else {
                destinationCity = searchHistoryBean.getDdd();
                resultText += (destinationCity);
            }
            String turn = searchHistoryBean.getTurn();
            // Tonnage is appended only when present, so a search without it shows just
            // "origin→destination".
            if (StringUtils.isEmpty(turn)) {
                tonnageRange = null;
            } else {
                tonnageRange = searchHistoryBean.getTurn();
                resultText += ("→");
                resultText += (tonnageRange);
            }
            if ((originCity == null) && (destinationCity == null) & (tonnageRange == null)) {
                searchCriteriaEdit.setText("");
            } else {
                searchCriteriaEdit.setText(resultText);
            }
        }
    }

    // 跳转回来的时候
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A result from the search text applies the returned criteria;
        // a main_list result reloads only when "isReload" is true; any other barId, including the
        // default 0, falls through to a reload. Clearing ownerUserId before the reload leaves user
        // mode.
        if (resultCode == Activity.RESULT_OK) {
            int barId = data.getIntExtra("barId", 0);
            if (barId == R.id.do_search_text) {
                GoodSearchHistoryBean searchHistoryBean = data.getParcelableExtra("selectedPort");
                loadGoodSearchHistoryBean(searchHistoryBean);
            } else if (barId == R.id.main_list && !data.getBooleanExtra("isReload", false)) {
                return;
            }
            ownerUserId = "";
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GoodListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // User mode needs both "otheruserid" and "otherusername". An empty id still sets the
        // "<name>的货源" title but keeps criteria mode.
        Bundle otherBundle = getIntent().getExtras();
        if ((otherBundle != null) && otherBundle.containsKey("otheruserid")
                && otherBundle.containsKey("otherusername")) {
            String otherUserId = otherBundle.getString("otheruserid");
            String userName = otherBundle.getString("otherusername");
            if ((otherUserId != null) && !otherUserId.equals("")) {
                ownerUserId = otherUserId;
            }
            binding.headView.setTitle(userName + "的货源");
        } else {
            binding.headView.setTitle("货源信息");
            ownerUserId = "";
        }
        // Starts paging from the first page.
        pageNo = 1;
        binding.headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onRightClickListener(View view) {
                startActivityWithGoodManage(R.id.main_list);
            }
        });
        searchLayout = binding.goodListContent.root;
        searchBar = searchLayout.findViewById(R.id.search_bar);
        SYEditText searchEdit = searchBar.findViewById(R.id.do_search_text);
        searchEdit.setEditInputType(this, R.id.do_search_text, "KeyBoardType:1");
        // Focusing the search text opens the criteria screen prefilled with the current criteria,
        // instead of typing. Clearing focus afterwards lets the next tap fire the listener again.
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    Intent intent = new Intent();
                    intent.setClass(GoodListActivity.this, GoodSearchCriteriaActivity.class);
                    intent.putExtra("barId", R.id.do_search_text);
                    GoodSearchHistoryBean searchHistoryBean = new GoodSearchHistoryBean();
                    searchHistoryBean.setSzd(originCity);
                    searchHistoryBean.setDdd(destinationCity);
                    searchHistoryBean.setTurn(tonnageRange);
                    intent.putExtra("selectedPort", searchHistoryBean);
                    startActivityForResult(intent, 0);
                    searchEdit.clearFocus();
                }
            }
        });
        // Clearing the text also clears the criteria, so the next refresh sends none.
        searchEdit.addSYTextChangedListener(new AfterTextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                if (StringUtils.isEmpty(s)) {
                    originCity = "";
                    destinationCity = "";
                    tonnageRange = "";
                }
            }
        });
        // The phone bar is hidden until the friends radio button is chosen.
        phoneSearchBar = searchLayout.findViewById(R.id.search_phone_bar);
        SYEditText phoneEdit = (SYEditText) phoneSearchBar.findViewById(R.id.search_phone_bar_phone);
        phoneEdit.setEditInputType(this, R.id.search_phone_bar_phone, "KeyBoardType:3");
        // A phone search resets the criteria and refreshes; requestByCriteria reads the phone
        // field during that refresh.
        phoneSearchBar.findViewById(R.id.search_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initSearch();
            }
        });
        phoneSearchBar.findViewById(R.id.my_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goHomeFirstTab();
            }
        });
        phoneSearchBar.setVisibility(View.GONE);
        // Returns to the criteria bar and a fresh unfiltered search. The checked radio button is
        // not changed.
        binding.goodAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchBar.setVisibility(View.VISIBLE);
                phoneSearchBar.setVisibility(View.GONE);
                initSearch();
            }
        });
        binding.boatMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startMapRank("goods");

            }
        });
        binding.boatTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // "All" only swaps the bars and does not refresh. The friends and sea-cargo
                // choices reset the criteria and refresh.
                switch (checkedId) {
                    case R.id.boat_all:
                        searchBar.setVisibility(View.VISIBLE);
                        phoneSearchBar.setVisibility(View.GONE);
                        break;
                    case R.id.good_friend:
                        searchBar.setVisibility(View.GONE);
                        phoneSearchBar.setVisibility(View.VISIBLE);
                        initSearch();
                        break;
                    case R.id.good_haiyun:
                        searchBar.setVisibility(View.VISIBLE);
                        phoneSearchBar.setVisibility(View.GONE);
                        initSearch();
                        break;
                }
            }
        });

        final View rootLayout = binding.goodListContent.root;

        // A tap on the bar outside the text leaves user mode and reloads with the current
        // criteria.
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.headView.setTitle("货源信息");
                ownerUserId = "";
                refreshLayout.autoRefresh();
            }
        });

        // Taps inside a row that the adapter reports go to startPhoneActivityWithGoodId. Returning
        // true reports the tap as handled.
        adapter = new GoodListAdapter(GoodListActivity.this, goodsList, new AdapterClickListener() {
            @Override
            public boolean adapterOnclick(View view, Object item) {
                if ((item != null) && (item instanceof GoodsBean)) {
                    GoodsBean goodsBean = (GoodsBean) item;
                    String goodId = goodsBean.getId();
                    startPhoneActivityWithGoodId(goodId);
                }
                return true;
            }
        });
        ListView listViewer = (ListView) rootLayout.findViewById(R.id.main_list);
        listView = listViewer;
        LayoutInflater inflater = LayoutInflater.from(GoodListActivity.this);
        // The footer is added before setAdapter, which older Android versions require for ListView
        // footers.
        View footerView = inflater.inflate(R.layout.list_footer_loadmore, listViewer, false);
        listView.addFooterView(footerView);
        loadMoreButton = (Button)footerView.findViewById(R.id.loadMoreBtn);
        // Goes through the refresh layout, so a footer tap runs the same onRefreshLoadMore path as
        // a pull-up.
        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefreshLoadMore();
            }
        });

        listViewer.setAdapter(adapter);
        listViewer.setOnItemClickListener(this);

        Button actionbarHomeButton = (Button)rootLayout.findViewById(R.id.actionbar_home_btn);
        actionbarHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button actionbarBoatBtn = (Button)rootLayout.findViewById(R.id.actionbar_publish_boat_btn);
        actionbarBoatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithBoatManage(R.id.main_list);
            }
        });
        Button actionbarGoodBtn = (Button)rootLayout.findViewById(R.id.actionbar_publish_good_btn);
        actionbarGoodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithGoodManage(R.id.main_list);
            }
        });

        Button actionbarMeBtn = (Button)rootLayout.findViewById(R.id.actionbar_me_btn);
        actionbarMeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHomeThirdTab();
            }
        });

        // A "szd" extra presets the origin city, which triggers the delayed criteria screen below.
        if (otherBundle != null) {
            String szdText = otherBundle.getString("szd", "");
            if ((szdText != null) && (szdText.length()>0)) {
                originCity = szdText;
            }
        }

        // Assigned here, before autoRefresh below, because onRefresh, requestByCriteria and
        // postRequest all call it.
        refreshLayout = rootLayout.findViewById(R.id.refresh_layout);
        refreshLayout.setWaveColor(0xf91b8ffc);
        refreshLayout.setIsOverLay(false);
        refreshLayout.setWaveShow(false);
        // Both gestures are forwarded to the activity's own public methods, so autoRefresh and
        // autoRefreshLoadMore elsewhere lead to onRefresh and onRefreshLoadMore.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                GoodListActivity.this.onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                GoodListActivity.this.onRefreshLoadMore();
            }
        });

        // With a preset origin, the criteria screen opens after 1000 ms so the rest of the search
        // can be chosen. Otherwise, outside user mode, the latest saved search is applied. Either
        // way a first refresh runs right away.
        if (StringUtils.isNotEmpty(originCity)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setClass(GoodListActivity.this, GoodSearchCriteriaActivity.class);
                    intent.putExtra("barId", R.id.do_search_text);
                    GoodSearchHistoryBean searchHistoryBean = new GoodSearchHistoryBean();
                    searchHistoryBean.setSzd(originCity);
                    searchHistoryBean.setDdd(destinationCity);
                    searchHistoryBean.setTurn(tonnageRange);
                    intent.putExtra("selectedPort", searchHistoryBean);
                    startActivityForResult(intent, 0);
                }
            }, 1000);
        } else if (!StringUtils.isNotEmpty(ownerUserId)) {
            readGoodSearchCriteria();
        }
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Uses the row id and checks it against goodsList, which rejects rows such as the
        // load-more footer that are not backed by a posting.
        if ((goodsList != null) && (id >= 0) && (goodsList.size() > id)) {
            GoodsBean goodsBean = goodsList.get((int) id);
            String goodId = goodsBean.getId();
            startActivityWithGoodInfo(goodId);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Full reload: page 1 and an empty list, then user mode, the first-load request with no
     * parameters, or the criteria request.
     */
    public void onRefresh() {
        pageNo = 1;
        clearList();
        if (!ownerUserId.equals("")) {
            firstLoad = false;
            requestByUserId();
        } else {
           if (firstLoad) {
               firstLoad = false;
               // 第一次加载，所有货源
               Map<String, String> param = new HashMap<>();
               postRequest(param, ApiEndpoints.goodsListUrl);
           } else {
               requestByCriteria();
           }
        }
    }

    /**
     * Keeps pageNo, so the request asks for the page after the last one received. In user mode the
     * criteria are ignored.
     */
    public void onRefreshLoadMore() {
        loadMoreButton.setEnabled(false);
        loadMoreButton.setText("加载中...稍后");
        if (!ownerUserId.equals("")) {
            requestByUserId();
        } else {
            requestByCriteria();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The adapter is only null if onCreate did not finish. Otherwise the list redraws each
        // time the screen becomes visible.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Applies only the first saved search (index 0) and clears firstLoad, so the initial refresh
     * uses it rather than the unfiltered request.
     */
    public void readGoodSearchCriteria() {
        ArrayList<GoodSearchHistoryBean> searchHistoryBeans = SharePreferenceUtils.getIntance(GoodListActivity.this).getGoodSearchConditions();
        if (StringUtils.isNotEmpty(searchHistoryBeans)) {
            firstLoad = false;
            loadGoodSearchHistoryBean(searchHistoryBeans.get(0));
        }
    }

    /**
     * Shows the empty-boat publishing prompt at most once per 24 hours (86,400,000 ms). The stored
     * value has the form "1#<time>". Saved at 10:00 yesterday and checked at 09:00 today gives 23
     * hours, so the prompt is skipped.
     */
    public void tryToBoatAlert() {
        String conditionstr = SharePreferenceUtils.getIntance(GoodListActivity.this).getBoatPublishConditions();
        Boolean isShow = true;
        if (conditionstr != null) {
            String[] conditions = conditionstr.split("#");
            // With no stored value, or one without a time part, the prompt is shown.
            if (conditions.length >= 2) {
                String dateStr = conditions[1];
                Date date = DateUtils.getDateFromString(dateStr, DateUtils.DEFAULT_DATE_TIME_FORMAT);
                Date nowDate = new Date();
                long distance = nowDate.getTime() - date.getTime();
                if (distance <= 1000 * 60 * 60 * 24) {
                    isShow = false;
                }
            }
        }
        // The new time is saved before the dialog opens, so the 24-hour window starts even if the
        // user cancels.
        if (isShow) {
            Date date = new Date();
            String dateStr = DateUtils.getDateStrFromFormate(date, DateUtils.DEFAULT_DATE_TIME_FORMAT);
            SharePreferenceUtils.getIntance(GoodListActivity.this).saveBoatPublishConditions("1#" + dateStr);
            MaterialDialog.Builder builder = new MaterialDialog.Builder(GoodListActivity.this);
            builder.title("温馨提示").content("空船信息请及时在船货通上发布，方便货主直接联系您，如需帮助请联系" + AdvertManager.getInstance().servicePhone + "！").positiveText(
                    "发布空船").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    startActivityWithBoatManage(R.id.main_list);
                }
            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                }
            });
            builder.show();
        }
    }

}
