/*
 * Process-wide singleton that caches advert data fetched from the server: four banner lists, a
 * service phone number and province-to-city strings. Each request method posts form parameters
 * through HttpUtils.POSTContext, parses the reply with fastjson in the asynchronous callback, and
 * replaces the matching public field, which callers read directly. The fields keep their initial
 * values (empty, or null for proCities) until a reply arrives. requestAdvertContent posts an
 * EventBus string event after refreshing the lists so views can re-read them. Failures are logged,
 * printed or shown as toasts, and nothing is retried.
 */
package com.example.cchuangjiang.a3thParty.Advert;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.a3thParty.SYWidget.SYCityHorizListPicker;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.bean.StringPair;
import com.example.cchuangjiang.config.ApiEndpoints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AdvertManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AdvertManager INSTANCE = new AdvertManager();

    public String servicePhone = "";
    /**
     * requestAdvertContent replaces these lists with new ones rather than mutating them, so code
     * keeping an old reference does not see the refresh.
     */
    public List<BannerAdBean> screenAds = new ArrayList<>();
    public List<BannerAdBean> appAds = new ArrayList<>();
    public List<BannerAdBean> tradeAds = new ArrayList<>();
    public List<BannerAdBean> businessAds = new ArrayList<>();
    /**
     * Null until requestProCity gets a reply; each entry has the form province:city1,city2.
     */
    public List<String> proCities;

    private AdvertManager() {
    }

    public static AdvertManager getInstance() {
        return INSTANCE;
    }

    /**
     * Pairs elements by index for first.size() steps, so second needs at least as many elements or
     * get throws IndexOutOfBoundsException; extra elements in second are ignored. Example: [a, b]
     * and [x, y, z] give (a, x) and (b, y). An empty first gives an empty list.
     */
    public static ArrayList<StringPair> getList(List<String> first, List<String>second) {
        ArrayList<StringPair> list = new ArrayList<>();
        for (int i = 0; i < first.size(); i++) {
            StringPair pair = new StringPair();
            pair.first = first.get(i);
            pair.second = second.get(i);
            list.add(pair);
        }

        return list;
    }

    public void requestAdvertContent(final Context mContext) {
        Map<String, String> params = new HashMap<>();
        // The advert request is sent with an empty token.
        params.put("token", "");
        HttpUtils.POSTContext(mContext, params, ApiEndpoints.getAdvertUrl, false, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int i) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // Sections are read only when the top-level message is ok. fastjson
                        // returns null for a missing key, so an absent section or message throws
                        // inside the try; lists parsed so far stay replaced, and the remaining
                        // sections and the event are skipped.
                        if (jsonObject.getString("message").equals("ok")) {
                            JSONObject appObject = jsonObject.getJSONObject("app");
                            // Each section replaces its list only when its own message is ok;
                            // otherwise the previous list stays.
                            if(appObject.getString("message").equals("ok")) {
                                JSONArray jsonArray = appObject.getJSONArray("list");
                                // The list array is serialized back to text and parsed again into
                                // BannerAdBean objects.
                                String strJson = jsonArray.toJSONString();
                                AdvertManager.getInstance().appAds = JSON.parseArray(strJson, BannerAdBean.class);
                            }

                            JSONObject adScreenObject = jsonObject.getJSONObject("dtappScreen");
                            if(adScreenObject.getString("message").equals("ok")) {
                                JSONArray jsonArray = adScreenObject.getJSONArray("list");
                                String strJson = jsonArray.toJSONString();
                                AdvertManager.getInstance().screenAds = JSON.parseArray(strJson, BannerAdBean.class);
                            }

                            JSONObject adTradeObject = jsonObject.getJSONObject("dtAppTrade");
                            if(adTradeObject.getString("message").equals("ok")) {
                                JSONArray jsonArray = adTradeObject.getJSONArray("list");
                                String strJson = jsonArray.toJSONString();
                                AdvertManager.getInstance().tradeAds = JSON.parseArray(strJson, BannerAdBean.class);
                            }

                            JSONObject adBusinessObject = jsonObject.getJSONObject("dtAppBusiness");
                            if(adBusinessObject.getString("message").equals("ok")) {
                                JSONArray jsonArray = adBusinessObject.getJSONArray("list");
                                String strJson = jsonArray.toJSONString();
                                AdvertManager.getInstance().businessAds = JSON.parseArray(strJson, BannerAdBean.class);
                            }

                            // Posted after all four sections are processed, even if some kept
                            // their old lists because their message was not ok.
                            EventBus.getDefault().post("adertManager_update");
                        } else {
                            Log.d("AdvertManager", "message is not Ok ");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.d("AdvertManager", "response is nil!");
                }
            }
        });
    }

    /**
     * Returns silently if the context, ids or token is null. The token is sent only when longer
     * than three characters, so abc is left out and abcd is sent. The reply is parsed, but nothing
     * is stored.
     */
    public void requestOnclickAd(final Context mContext, String ids, String token) {
        if (ids == null || mContext == null || token == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("ids", ids);
        if (token.length() > 3) {
            params.put("token", token);
        }
        params.put("platform", "android");
        params.put("number", "00:00:00:00:00");

        HttpUtils.POSTContext(mContext, params, ApiEndpoints.addAdvertLogUrl, false, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int i) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String message = jsonObject.getString("message");
                        message.equals("OK");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds proCities from a JSON array of ProvinceInfo, joining each province's city list with
     * commas; for example, proname P with cities A and B yields P:A,B. The new list is assigned
     * before parsing, so a parse failure leaves it empty or partly filled instead of keeping the
     * previous contents.
     */
    public void requestProCity(final Context context, String token) {
        Map<String, String> dict = new HashMap<>();
        dict.put("token", token);
        HttpUtils.POSTContext(context, dict, ApiEndpoints.proCityUrl, false, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors and null replies both show the same retry toast; parse errors
                // show a separate one.
                Toast.makeText(context, "请求失败请重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        proCities = new LinkedList<>();
                        List<SYCityHorizListPicker.ProvinceInfo> list = JSON.parseArray(response, SYCityHorizListPicker.ProvinceInfo.class);
                        for (SYCityHorizListPicker.ProvinceInfo info : list) {
                            String citiesStr = String.join(",", info.citylist);
                            String proCity = info.proname + ":" + citiesStr;
                            proCities.add(proCity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Posts with no parameters. servicePhone changes only when the message is ok and the reply
     * carries a non-empty phone; otherwise the previous value is kept.
     */
    public void requestServicePhone(final Context mContext) {
        HttpUtils.POSTContext(mContext, new HashMap<String, String>(), ApiEndpoints.serviceUrl, false, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int i) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(response);
                        if (jsonObject.getString("message").equals("ok")) {
                            String phone = jsonObject.getString("phone");
                            if (phone != null && phone.length() > 0) {
                                AdvertManager.getInstance().servicePhone = phone;
                            }
                        } else {
                            Log.d("AdvertManager", "message is not Ok ");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.d("AdvertManager", "response is nil!");
                }
            }
        });
    }
}
