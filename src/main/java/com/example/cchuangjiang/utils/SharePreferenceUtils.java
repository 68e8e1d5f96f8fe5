/*
 * Keeps the app's small persisted settings in one private SharedPreferences file: raw strings for
 * publish forms, tips and permissions, comma-joined recent lists for goods and ports, JSON arrays
 * of recent search beans per screen, and a per-category map of ids already read. A single lazily
 * built instance holds the preferences and one shared Editor, and every write goes through that
 * Editor with apply(). Each recent list keeps the newest entry first, drops an earlier equal entry
 * and is trimmed to maxHistorySize. Callers obtain the instance through getIntance before any
 * other call.
 */
package com.example.cchuangjiang.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.example.cchuangjiang.a3thParty.HZPicker.SearchPortNameActivity;
import com.example.cchuangjiang.home.boat.entity.BoatSearchHistoryBean;
import com.example.cchuangjiang.home.business.entity.BoatTradeSearchBean;
import com.example.cchuangjiang.home.good.entity.GoodSearchHistoryBean;
import com.example.cchuangjiang.home.record.entity.BoatRecordHistoryEntity;
import com.example.cchuangjiang.home.trade.entity.TradeHistoryEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SharePreferenceUtils {
    /**
     * The single shared instance, created by the first getIntance call and kept in this static
     * field from then on.
     */
    private static SharePreferenceUtils instance = null;
    private static final String SP_NAME = "cht_spf";
    private SharedPreferences preferences;
    /**
     * One Editor is reused by every save, clear and repair in the class. Each of those calls ends
     * with apply(), which updates the in-memory preferences at once and queues the disk write.
     */
    private SharedPreferences.Editor editor;

    // good publish
    private final String goodPublishConditionKey = "save_good_publish_condition";

    /**
     * Returns the text stored by saveGoodPublishConditions unchanged, or "" when nothing has been
     * saved; interpreting it is left to the caller.
     */
    public String getGoodPublishConditions(){
        return preferences.getString(goodPublishConditionKey, "");
    }

    public void saveGoodPublishConditions(String json){
        editor.putString(goodPublishConditionKey, json).apply();
    }

    // boat publish
    private final String boatPublishConditionKey = "save_boat_publish_condition";

    public String getBoatPublishConditions(){
        return preferences.getString(boatPublishConditionKey, "");
    }

    public void saveBoatPublishConditions(String json){
        editor.putString(boatPublishConditionKey, json).apply();
    }



    /**
     * One JSON object holds every category: its outer keys are READTYPE names, and each inner map
     * goes from an id to "1".
     */
    private final String readSearchConditionKey = "read_search_condition";
    public enum READTYPE{
        Good,Boat,Business,Record,Trade
    }

    /**
     * In-memory copy of the read map. It is loaded from preferences once, on first use, and
     * saveReadMap keeps it in step; the stored string is not re-read after that.
     */
    Map<String, Map<String,String>>readMapCache = null;


    /**
     * Returns the live inner map for the category, keyed by the enum name (type+"" gives e.g.
     * "Boat"). A new empty inner map is put into the cache but not written out, and changes
     * callers make to the returned map are persisted only by the next saveReadMap.
     */
    public Map<String, String> getReadMap(READTYPE type){
        if (readMapCache == null){
            String mapJson = preferences.getString(readSearchConditionKey, "");
            if (mapJson!=null){
                // If the stored text parses to nothing, the null check below falls back to an
                // empty map.
                readMapCache = (Map) JSON.parse(mapJson);
            }
            if (readMapCache == null){
                readMapCache = new HashMap<>();
            }
        }
        Map<String, String> readMap = readMapCache.get(type+"");
        if (readMap == null){
            readMap = new HashMap<String, String>();
            readMapCache.put(type+"", readMap);
        }

        return readMap;
    }

    /**
     * Marks id as read in its category by putting "1" into the cached map, then rewrites the whole
     * cached structure as JSON. Null or empty ids are ignored.
     */
    public void saveReadMap(READTYPE type,String id){
        if (id == null || id.length()==0){
            return;
        }
        if (readMapCache == null){
            // Loads the cache from preferences first, so the rewrite below keeps the entries of
            // the other categories.
            getReadMap(type);
        }
        Map<String,String> readMap = readMapCache.get(type+"");
        if (readMap == null){
            readMap = new HashMap<>();
        }
        readMap.put(id, "1");
        readMapCache.put(type+"", readMap);
        String mapJson = JSON.toJSONString(readMapCache);

        editor.putString(readSearchConditionKey,mapJson).apply();
    }


    public enum BizType{
        Good,Boat,OTHER
    }
    // search
    private final int maxHistorySize = 8;
    /**
     * Default for a missing comma list; it is compared with equals to detect an empty history.
     */
    private final String emptyValue = "";
    // search port history.
    public enum TypeHistroyPort{
        SZD,
        DDD,
        SEARCH,
        OTHER
    }

    private final String historyPortsKey = "history_ports";
    private final String historyGoodsKey = "history_goods";

    public String[] getHistoryGoodValues(){
        String value = preferences.getString(historyGoodsKey, emptyValue);
        // An empty stored value gives a one-element array holding "", whereas getHistoryPortValues
        // returns an empty array in that case.
        String[] values = value.split(",");
        return (values == null ? new String[0] : values);
    }

    public String[] getHistoryPortValues(TypeHistroyPort type){
        String value = preferences.getString(historyPortsKey+type, emptyValue);
        // value is never null here because the default is ""; an empty string returns no entries.
        if (value != null && value.length() == 0){
            return new String[0];
        }

        String[] values = value.split(",");
        return (values == null ? new String[0] : values);
    }

    /**
     * Rebuilds the comma list with port first. The three branches below handle an empty list, a
     * single stored value, and several values.
     */
    public void saveHistoryGoodValues(String port){
        StringBuilder history = new StringBuilder();
        String value = preferences.getString(historyGoodsKey, emptyValue);

        if (value.equals(emptyValue)){
            history.append(port);
        }

        if (!value.equals(emptyValue) && !value.contains(",")){
            history.append(port);
            // contains is a substring test on the stored value, so the old single value is kept
            // only when port does not occur anywhere inside it.
            if (!value.contains(port)){
                history.append("," + value);
            }
        }

        if (!value.equals(emptyValue) && value.contains(",")){
            String[] values = value.split(",");

            // Below the cap, every old value except an exact match is copied after port, so a
            // repeated port moves to the front instead of appearing twice.
            if (values.length < maxHistorySize){
                history.append(port);
                for (String v : values){
                    if (!v.equals(port)){
                        history.append("," + v);
                    }
                }
            }else{
                // At or above the cap only the first entries are copied. When port is not in the
                // stored text, the first 7 old values follow it (8 in total) and the oldest is
                // dropped; when it is, 8 are scanned and the matching one is skipped.
                int end = maxHistorySize;
                if (!value.contains(port)){
                    end -= 1;
                }

                history.append(port);
                for (int i=0; i<end;i++){
                    if (!values[i].equals(port)){
                        history.append("," + values[i]);
                    }
                }
            }
        }

        editor.putString(historyGoodsKey, history.toString()).apply();
    }

    public void clearHistoryGoodValues(){
        editor.putString(historyGoodsKey, "").apply();
    }

    public void clearHistoryPortValues(TypeHistroyPort type){
        editor.putString(historyPortsKey+type, "").apply();
    }

    /**
     * Clears the key that both the SEARCH list of getHistoryPortValues and
     * getHistorySearchPortValues read.
     */
    public void clearHistorySearchPortValues(){
        editor.putString(historyPortsKey+TypeHistroyPort.SEARCH, "").apply();
    }

    /**
     * Same rebuild as saveHistoryGoodValues, applied to the list of one TypeHistroyPort: newest
     * first, an exact duplicate moved to the front, and the cap applied.
     */
    public void saveHistoryPortValues(TypeHistroyPort type, String port){
        StringBuilder history = new StringBuilder();
        String value = preferences.getString(historyPortsKey+type, emptyValue);

        if (value.equals(emptyValue)){
            history.append(port);
        }

        if (!value.equals(emptyValue) && !value.contains(",")){
            history.append(port);
            if (!value.contains(port)){
                history.append("," + value);
            }
        }

        if (!value.equals(emptyValue) && value.contains(",")){
            String[] values = value.split(",");

            if (values.length < maxHistorySize){
                history.append(port);
                for (String v : values){
                    if (!v.equals(port)){
                        history.append("," + v);
                    }
                }
            }else{
                int end = maxHistorySize;
                if (!value.contains(port)){
                    end -= 1;
                }

                history.append(port);
                for (int i=0; i<end;i++){
                    if (!values[i].equals(port)){
                        history.append("," + values[i]);
                    }
                }
            }
        }

        editor.putString(historyPortsKey+type, history.toString()).apply();
    }

    /**
     * Adds a search result at the front unless an entry with the same keyword, ignoring case, is
     * already stored. In that case nothing is written and the order stays as it was. The list is
     * kept as JSON under the SEARCH port key.
     */
    public void saveHistorySearchPortValues(SearchPortNameActivity.SearchPortNameResult port){
        List<SearchPortNameActivity.SearchPortNameResult> ports = getHistorySearchPortValues();
        Boolean hasSave = false;
        for (SearchPortNameActivity.SearchPortNameResult result : ports){
            // Stored entries with a null keyword never match, and equalsIgnoreCase with a null
            // argument gives false, so a port with a null keyword is always added.
            if (result.keyword != null && result.keyword.equalsIgnoreCase(port.keyword)){
                hasSave = true;
                break;
            }
        }

        if (!hasSave){
            // Trimming happens before the insert, removes only the last (oldest) entry, and
            // happens only when the list is longer than maxHistorySize.
            if (ports.size() > maxHistorySize){
                ports.remove(ports.size() - 1);
            }
            ports.add(0, port);

            String histroyJson = JSON.toJSONString(ports);

            editor.putString(historyPortsKey+TypeHistroyPort.SEARCH, histroyJson).apply();
        }
    }

    public List<SearchPortNameActivity.SearchPortNameResult> getHistorySearchPortValues(){
        List<SearchPortNameActivity.SearchPortNameResult> portName = new ArrayList<>();
        String value = preferences.getString(historyPortsKey+TypeHistroyPort.SEARCH, "");
        try {
            // A parse failure is only logged and leaves the empty list created above. A null parse
            // result also becomes an empty list, so callers always get a list.
            portName = JSON.parseArray(value, SearchPortNameActivity.SearchPortNameResult.class);
        }catch (Exception e){
            Log.d("SharePreferenceUtils", "e == "+e.toString());
        }
        if (portName == null){
            return new ArrayList<>();
        }
        return portName;
    }


    // good
    private final String goodSearchConditionKey = "save_good_search_condition";

    /**
     * Rewrites the good search list without any entry whose getInStr equals that of removeBean.
     * Every stored entry is compared, and the order of the rest is kept.
     */
    public void removeGoodSearchConditions(GoodSearchHistoryBean removeBean){
        String value = preferences.getString(goodSearchConditionKey, "");
        List<GoodSearchHistoryBean> beans;
        if (value != null && value.length() > 0){
            beans = JSON.parseArray(value, GoodSearchHistoryBean.class);
        } else {
            beans = new ArrayList<>();
        }
        List<GoodSearchHistoryBean> newBeans = new ArrayList<>();
        for (GoodSearchHistoryBean bean : beans) {
            // getInStr alone is the identity of a good search entry; other fields play no part in
            // removal or de-duplication.
            if (!bean.getInStr().equals(removeBean.getInStr())){
                newBeans.add(bean);
            }
        }

        if (newBeans.size() > maxHistorySize){
            newBeans.remove(newBeans.size() - 1);
        }

        String json = JSON.toJSONString(newBeans);

        editor.putString(goodSearchConditionKey, json).apply();
    }

    /**
     * Moves searchBean to the front, or adds it there. An entry with equal getInStr is dropped
     * first, and after the insert the list is cut back to maxHistorySize; 8 stored distinct
     * entries plus a new one make 9, and the oldest is removed, leaving 8.
     */
    public void saveGoodSearchConditions(GoodSearchHistoryBean searchBean) {
        String value = preferences.getString(goodSearchConditionKey, "");
        List<GoodSearchHistoryBean> beans;
        if (value != null && value.length() > 0){
            beans = JSON.parseArray(value, GoodSearchHistoryBean.class);
        } else {
            beans = new ArrayList<>();
        }
        List<GoodSearchHistoryBean> newBeans = new ArrayList<>();
        for (GoodSearchHistoryBean bean : beans) {
            if (!bean.getInStr().equals(searchBean.getInStr())){
                newBeans.add(bean);
            }
        }
        newBeans.add(0, searchBean);

        if (newBeans.size() > maxHistorySize){
            newBeans.remove(newBeans.size() - 1);
        }

        String json = JSON.toJSONString(newBeans);

        editor.putString(goodSearchConditionKey, json).apply();
    }

    public void clearGoodSearchConditions(){
        editor.putString(goodSearchConditionKey, "").apply();
    }

    public ArrayList<GoodSearchHistoryBean> getGoodSearchConditions() {
        String value = preferences.getString(goodSearchConditionKey, "");
        List<GoodSearchHistoryBean> beans = new ArrayList<>();
        try {
            beans = JSON.parseArray(value, GoodSearchHistoryBean.class);
        }catch (Exception e){
            // Stored text that cannot be parsed is replaced by "[]" so later reads succeed, and
            // this call returns the empty list set up above.
            editor.putString(goodSearchConditionKey, "[]").apply();
        }
        if (beans == null){
            return new ArrayList<>();
        }
        // The parsed list is cast to ArrayList to match the return type.
        return (ArrayList<GoodSearchHistoryBean>)beans;
    }


    // boat
    private final String boatSearchConditionKey = "save_boat_search_condition";
    /**
     * Same read-and-repair as getGoodSearchConditions, applied to the boat search list.
     */
    public ArrayList<BoatSearchHistoryBean> getBoatSearchConditions() {
        String value = preferences.getString(boatSearchConditionKey, "");
        List<BoatSearchHistoryBean> beans = new ArrayList<>();
        try {
            beans = JSON.parseArray(value, BoatSearchHistoryBean.class);
        }catch (Exception e){
            editor.putString(boatSearchConditionKey, "[]").apply();
        }
        if (beans == null){
            return new ArrayList<>();
        }
        return (ArrayList<BoatSearchHistoryBean>)beans;
    }

    public void clearBoatSearchConditions(){
        editor.putString(boatSearchConditionKey, "").apply();
    }

    /**
     * Same front-insert, de-duplication by getInStr and trimming as saveGoodSearchConditions,
     * applied to the boat list.
     */
    public void saveBoatSearchConditions(BoatSearchHistoryBean searchBean) {
        String value = preferences.getString(boatSearchConditionKey, "");
        List<BoatSearchHistoryBean> beans;
        if (value != null && value.length() > 0){
            beans = JSON.parseArray(value, BoatSearchHistoryBean.class);
        } else {
            beans = new ArrayList<>();
        }
        List<BoatSearchHistoryBean> newBeans = new ArrayList<>();
        for (BoatSearchHistoryBean bean : beans) {
            if (!bean.getInStr().equals(searchBean.getInStr())){
                newBeans.add(bean);
            }
        }
        newBeans.add(0, searchBean);

        if (newBeans.size() > maxHistorySize){
            newBeans.remove(newBeans.size() - 1);
        }


        String json = JSON.toJSONString(newBeans);

        editor.putString(boatSearchConditionKey, json).apply();
    }

    /**
     * Drops every boat entry whose getInStr matches removeBean and writes the rest back in their
     * order.
     */
    public void removeBoatSearchConditions(BoatSearchHistoryBean removeBean){
        String value = preferences.getString(boatSearchConditionKey, "");
        List<BoatSearchHistoryBean> beans;
        if (value != null && value.length() > 0){
            beans = JSON.parseArray(value, BoatSearchHistoryBean.class);
        } else {
            beans = new ArrayList<>();
        }
        List<BoatSearchHistoryBean> newBeans = new ArrayList<>();
        for (BoatSearchHistoryBean bean : beans) {
            if (!bean.getInStr().equals(removeBean.getInStr())){
                newBeans.add(bean);
            }
        }

        if (newBeans.size() > maxHistorySize){
            newBeans.remove(newBeans.size() - 1);
        }

        String json = JSON.toJSONString(newBeans);

        editor.putString(boatSearchConditionKey, json).apply();
    }


    //   boat business
    private final String boatTradeSearchConditionKey = "save_boattarde_search_condition";
    /**
     * Read-and-repair for boat trade searches: unparsable JSON is reset to "[]" and yields an
     * empty list.
     */
    public ArrayList<BoatTradeSearchBean> getBoatTradeSearchConditions() {
        String value = preferences.getString(boatTradeSearchConditionKey, "");
        List<BoatTradeSearchBean> beans = new ArrayList<>();
        try {
            beans = JSON.parseArray(value, BoatTradeSearchBean.class);
        }catch (Exception e){
            editor.putString(boatTradeSearchConditionKey, "[]").apply();
        }
        if (beans == null){
            return new ArrayList<>();
        }
        return (ArrayList<BoatTradeSearchBean>)beans;
    }

    public void clearBoatTradeSearchConditions(){
        editor.putString(boatTradeSearchConditionKey, "").apply();
    }

    /**
     * Puts searchBean at the front after removing entries whose toString text equals its own, then
     * trims the list to maxHistorySize.
     */
    public void saveBoatTradeSearchConditions(BoatTradeSearchBean searchBean) {
        String value = preferences.getString(boatTradeSearchConditionKey, "");
        List<BoatTradeSearchBean> beans;
        if (value != null && value.length() > 0){
            beans = JSON.parseArray(value, BoatTradeSearchBean.class);
        } else {
            beans = new ArrayList<>();
        }
        List<BoatTradeSearchBean> newBeans = new ArrayList<>();
        for (BoatTradeSearchBean bean : beans) {
            // Boat trade entries are compared by their toString text, so two entries count as the
            // same exactly when that text matches.
            if (!bean.toString().equals(searchBean.toString())){
                newBeans.add(bean);
            }
        }
        newBeans.add(0, searchBean);

        if (newBeans.size() > maxHistorySize){
            newBeans.remove(newBeans.size() - 1);
        }


        String json = JSON.toJSONString(newBeans);

        editor.putString(boatTradeSearchConditionKey, json).apply();
    }

    /**
     * Removes every boat trade entry whose toString text equals removeBean's and keeps the order
     * of the rest.
     */
    public void removeBoatTradeSearchConditions(BoatTradeSearchBean removeBean){
        String value = preferences.getString(boatTradeSearchConditionKey, "");
        List<BoatTradeSearchBean> beans;
        if (value != null && value.length() > 0){
            beans = JSON.parseArray(value, BoatTradeSearchBean.class);
        } else {
            beans = new ArrayList<>();
        }
        List<BoatTradeSearchBean> newBeans = new ArrayList<>();
        for (BoatTradeSearchBean bean : beans) {
            if (!bean.toString().equals(removeBean.toString())){
                newBeans.add(bean);
            }
        }

        if (newBeans.size() > maxHistorySize){
            newBeans.remove(newBeans.size() - 1);
        }

        String json = JSON.toJSONString(newBeans);

        editor.putString(boatTradeSearchConditionKey, json).apply();
    }


    // boat record
    private final String boatRecordSearchConditionKey = "save_boatrecord_search_condition";
    /**
     * Read-and-repair for the boat record list, resetting unparsable JSON to "[]".
     */
    public ArrayList<BoatRecordHistoryEntity> getBoatRecordSearchConditions() {
        String value = preferences.getString(boatRecordSearchConditionKey, "");
        List<BoatRecordHistoryEntity> beans = new ArrayList<>();
        try {
            beans = JSON.parseArray(value, BoatRecordHistoryEntity.class);
        }catch (Exception e){
            editor.putString(boatRecordSearchConditionKey, "[]").apply();
        }
        if (beans == null){
            return new ArrayList<>();
        }
        return (ArrayList<BoatRecordHistoryEntity>)beans;
    }

    public void clearBoatRecordSearchConditions(){
        editor.putString(boatRecordSearchConditionKey, "").apply();
    }

    /**
     * Boat record entries use their toString text as identity, like boat trade entries. The new
     * entry goes first and the list is trimmed to maxHistorySize.
     */
    public void saveBoatRecordSearchConditions(BoatRecordHistoryEntity searchBean) {
        String value = preferences.getString(boatRecordSearchConditionKey, "");
        List<BoatRecordHistoryEntity> beans;
        if (value != null && value.length() > 0){
            beans = JSON.parseArray(value, BoatRecordHistoryEntity.class);
        } else {
            beans = new ArrayList<>();
        }
        List<BoatRecordHistoryEntity> newBeans = new ArrayList<>();
        for (BoatRecordHistoryEntity bean : beans) {
            if (!bean.toString().equals(searchBean.toString())){
                newBeans.add(bean);
            }
        }
        newBeans.add(0, searchBean);

        if (newBeans.size() > maxHistorySize){
            newBeans.remove(newBeans.size() - 1);
        }


        String json = JSON.toJSONString(newBeans);

        editor.putString(boatRecordSearchConditionKey, json).apply();
    }

    /**
     * Removes boat record entries by equal toString text.
     */
    public void removeBoatRecordSearchConditions(BoatRecordHistoryEntity removeBean){
        String value = preferences.getString(boatRecordSearchConditionKey, "");
        List<BoatRecordHistoryEntity> beans;
        if (value != null && value.length() > 0){
            beans = JSON.parseArray(value, BoatRecordHistoryEntity.class);
        } else {
            beans = new ArrayList<>();
        }
        List<BoatRecordHistoryEntity> newBeans = new ArrayList<>();
        for (BoatRecordHistoryEntity bean : beans) {
            if (!bean.toString().equals(removeBean.toString())){
                newBeans.add(bean);
            }
        }

        if (newBeans.size() > maxHistorySize){
            newBeans.remove(newBeans.size() - 1);
        }

        String json = JSON.toJSONString(newBeans);

        editor.putString(boatRecordSearchConditionKey, json).apply();
    }


    //   tip
    private final String tipConditionKey = "save_tip_condition";
    /**
     * Plain string setting that returns "" when nothing has been saved; the permission setting
     * below works the same way under its own key.
     */
    public String getTipConditions(){
        return preferences.getString(tipConditionKey, "");
    }

    public void saveTipConditions(String tip) {
        editor.putString(tipConditionKey, tip).apply();
    }

    //    permission
    private final String permissionConditionKey = "save_permission_condition_1";
    public String getPermissionConditions(){
        return preferences.getString(permissionConditionKey, "");
    }

    public void savePermissionConditions(String tip) {
        editor.putString(permissionConditionKey, tip).apply();
    }

    // trade
    private final String tradeSearchConditionKey = "save_trade_search_condition";
    /**
     * Read-and-repair for the trade history list.
     */
    public ArrayList<TradeHistoryEntity> getTradeSearchConditions() {
        String value = preferences.getString(tradeSearchConditionKey, "");
        List<TradeHistoryEntity> beans = new ArrayList<>();
        try {
            beans = JSON.parseArray(value, TradeHistoryEntity.class);
        }catch (Exception e){
            editor.putString(tradeSearchConditionKey, "[]").apply();
        }
        if (beans == null){
            return new ArrayList<>();
        }
        return (ArrayList<TradeHistoryEntity>)beans;
    }

    public void clearTradeSearchConditions(){
        editor.putString(tradeSearchConditionKey, "").apply();
    }

    /**
     * Trade entries are also identified by their toString text. They are inserted at the front,
     * de-duplicated and trimmed as in the other lists.
     */
    public void saveTradeSearchConditions(TradeHistoryEntity searchBean) {
        String value = preferences.getString(tradeSearchConditionKey, "");
        List<TradeHistoryEntity> beans;
        if (value != null && value.length() > 0){
            beans = JSON.parseArray(value, TradeHistoryEntity.class);
        } else {
            beans = new ArrayList<>();
        }
        List<TradeHistoryEntity> newBeans = new ArrayList<>();
        for (TradeHistoryEntity bean : beans) {
            if (!bean.toString().equals(searchBean.toString())){
                newBeans.add(bean);
            }
        }
        newBeans.add(0, searchBean);

        if (newBeans.size() > maxHistorySize){
            newBeans.remove(newBeans.size() - 1);
        }


        String json = JSON.toJSONString(newBeans);

        editor.putString(tradeSearchConditionKey, json).apply();
    }

    public void removeTradeSearchConditions(TradeHistoryEntity removeBean){
        String value = preferences.getString(tradeSearchConditionKey, "");
        List<TradeHistoryEntity> beans;
        if (value != null && value.length() > 0){
            beans = JSON.parseArray(value, TradeHistoryEntity.class);
        } else {
            beans = new ArrayList<>();
        }
        List<TradeHistoryEntity> newBeans = new ArrayList<>();
        for (TradeHistoryEntity bean : beans) {
            if (!bean.toString().equals(removeBean.toString())){
                newBeans.add(bean);
            }
        }

        if (newBeans.size() > maxHistorySize){
            newBeans.remove(newBeans.size() - 1);
        }

        String json = JSON.toJSONString(newBeans);

        editor.putString(tradeSearchConditionKey, json).apply();
    }

    /**
     * Creates the single instance lazily on the first call. The method is synchronized, so
     * concurrent first calls build only one instance. Only the first Context is used, and later
     * arguments are ignored.
     */
    public static synchronized SharePreferenceUtils getIntance(Context context){
        if (instance == null){
            instance = new SharePreferenceUtils(context);
        }
        return instance;
    }

    private SharePreferenceUtils(Context context){
        // MODE_PRIVATE keeps the file to this app. The Editor is created once here and shared by
        // all writes.
        preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

}
