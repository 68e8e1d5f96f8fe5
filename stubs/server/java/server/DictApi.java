package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.*;

/** 船货通后台替代：新闻、省市港口字典、吨位区间、版本、客服、网页；支付服务（只答未付费）与广告服务（无广告） */
class DictApi {

    static final String PAY = "/webservice_pay.asmx/";

    static void register() {
        for (String k : new String[]{"hsxw", "xwzx", "flfg"}) {
            api(k + "ListUrl", r -> newsList(r, k));
            api(k + "DetailsUrl", r -> newsDetail(r, k));
        }
        api("proCityUrl", DictApi::proCity);
        api("newHotUrl", DictApi::newHot);
        api("hotPortUrl", DictApi::hotPorts);
        api("hotUrl", DictApi::hotPorts);
        api("neighborPortUrl", DictApi::neighborPorts);
        api("portRelationsUrl", DictApi::portSearch);
        api("searchGoodsKeywordsUrl", DictApi::goodsKeywords);
        api("dictTonScopeUrl", DictApi::tonScope);
        api("versionUrl", r -> o("message", "ok", "verinfo", o("vernum", app().get("vernum"), "uppath", app().get("uppath")),
                "showinfo", o("isShow", app().get("isShow"))));
        api("serviceUrl", r -> o("message", "ok", "phone", app().get("phone")));
        api("getAdvertUrl", r -> o("message", "ok", "app", noAds(), "dtappScreen", noAds(), "dtAppTrade", noAds(), "dtAppBusiness", noAds()));
        api("addAdvertLogUrl", r -> o("message", "OK"));
        api("/api/ApiService.asmx/AMAdvert_select", r -> o("data", new JSONArray()));
        api("contractListUrl", r -> page("电子合同", "<p>暂无电子合同</p>"));
        api("qymlListUrl", DictApi::companies);
        api("rlpjListUrl", r -> page("人力派驾", "<p>暂无信息</p>"));
        api("zpListUrl", r -> page("招聘", "<p>暂无招聘信息</p>"));
        // app 里打开的静态网页
        api("/app/more.html", r -> page("更多内容", "<p>海事服务、企业名录、船舶交易等更多内容请在首页查看</p>"));
        api("/app/yhxy.html", r -> page("用户协议", "<p>使用船货通即表示您同意遵守本协议，发布的货源、船源信息须真实有效。</p>"));
        api("/app/hysm.html", DictApi::vipRights);
        api("/app/anqian.html", r -> page("安全承诺书", "<p>本人承诺在船货通发布的信息真实有效，遵守水路运输的安全规定。</p>"));
        api("/app/yszc.html", r -> page("隐私政策", "<p>船货通只收集提供服务所需的信息，不向他人出售您的个人信息。</p>"));
        api("/app/tj.html", r -> page("加油", "<p>暂无信息</p>"));
        // 支付服务：会员都是余额为 0 的免费会员，余额开通不成功；下单只给订单号，付款由支付替身答未付，余额不变
        api(PAY + "kt_list", DictApi::balance);
        api(PAY + "kt_newlist", DictApi::balance);
        api(PAY + "kt_trad", r -> o("state", "no", "Exception", "您的账户余额不足，请先充值"));
        api(PAY + "kt_pay_oder", DictApi::order);
        api(PAY + "pay_trad", DictApi::order);
    }

    static JSONObject app() {
        return data.getJSONObject("app");
    }

    static List<JSONObject> ports() {
        return data.getJSONArray("ports").toJavaList(JSONObject.class);
    }

    static JSONObject noAds() {
        return o("message", "ok", "list", new JSONArray());
    }

    /** 下单：套餐（ktid）取其价格，否则取所填金额 */
    static Object order(Req r) {
        String price = r.s("price");
        for (JSONObject v : app().getJSONArray("vip").toJavaList(JSONObject.class)) {
            if (v.getString("Id").equals(r.s("ktid"))) price = v.getString("Price");
        }
        if (db.users.get(r.s("userid")) == null || num(price) <= 0) return o("state", "no", "Exception", "下单失败");
        return o("state", "yes", "price", price, "order_no", "CHT" + System.currentTimeMillis() + code(4), "NotifyPage", "");
    }

    static Object balance(Req r) {
        JSONObject u = db.users.get(r.s("userid"));
        return o("balance", "0", "Flag", u == null ? "免费会员" : u.get("flag"), "date", app().getJSONArray("vip"));
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    static String esc(Object s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;");
    }

    /** 会员权益：各会员套餐及价格 */
    static Object vipRights(Req r) {
        StringBuilder b = new StringBuilder("<ul>");
        for (JSONObject v : app().getJSONArray("vip").toJavaList(JSONObject.class)) {
            b.append("<li>").append(esc(v.get("Names"))).append(" ").append(esc(v.get("Price"))).append("元</li>");
        }
        return page("会员权益", b + "</ul>");
    }

    /** 企业名录：注册为公司的会员 */
    static Object companies(Req r) {
        StringBuilder b = new StringBuilder("<ul>");
        for (JSONObject u : db.users.where(u -> u.getString("gs").startsWith("公司"))) {
            b.append("<li><b>").append(esc(u.get("qymc"))).append("</b> ").append(esc(u.get("zycp"))).append(" ")
                    .append(esc(u.get("sf"))).append(esc(u.get("city"))).append(" ").append(esc(u.get("phone"))).append("</li>");
        }
        return page("企业名录", b.length() > 4 ? b + "</ul>" : "<p>暂无企业</p>");
    }

    // ---------------------------------------------------------------- 新闻

    static Object newsList(Req r, String kind) {
        String kw = r.s("keywords"), type = r.s("type");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject n : data.getJSONObject("news").getJSONArray(kind).toJavaList(JSONObject.class)) {
            if ((kw.isEmpty() || n.getString("bt").contains(kw) || n.getString("content").contains(kw))
                    && (type.isEmpty() || type.equals(n.getString("type")))) l.add(n);
        }
        return BackendServer.page(r, l, 20, n -> {
            String text = n.getString("content").replaceAll("<[^>]*>", "");
            return o("id", n.getInteger("id"), "bt", n.get("bt"), "content", text.length() > 60 ? text.substring(0, 60) + "…" : text, "fbsj", n.get("fbsj"));
        });
    }

    static Object newsDetail(Req r, String kind) {
        for (JSONObject n : data.getJSONObject("news").getJSONArray(kind).toJavaList(JSONObject.class)) {
            if (n.getString("id").equals(r.s("id"))) {
                int hits = db.newsHits.merge(kind + n.get("id"), 1, Integer::sum) + n.getIntValue("hits");
                return o("message", "ok", "details", o("title", n.get("bt"), "ly", n.get("ly"), "hits", String.valueOf(hits),
                        "fbsj", n.get("fbsj"), "pic", n.getString("pic") == null ? "" : n.get("pic"), "content", n.get("content")));
            }
        }
        return msg("W001", "数据不存在");
    }

    // ---------------------------------------------------------------- 省市港口

    static Object proCity(Req r) {
        Map<String, JSONArray> m = new LinkedHashMap<>();
        for (JSONObject p : ports()) m.computeIfAbsent(p.getString("sheng"), k -> new JSONArray()).add(p.get("city"));
        JSONArray a = new JSONArray();
        for (Map.Entry<String, JSONArray> e : m.entrySet()) a.add(o("proname", e.getKey(), "citylist", e.getValue()));
        return a;
    }

    /** 某港口的货源数（出发或到达）与船源数 */
    static int goodsAt(String port, boolean dest) {
        return db.goods.where(g -> !InfoApi.traded(g) && (dest ? samePlace(g.getString("mdqx"), port) || samePlace(g.getString("DDcity"), port)
                : samePlace(g.getString("sfqx"), port) || samePlace(g.getString("CFCity"), port))).size();
    }

    static int shipsAt(String port, boolean dest) {
        return db.ships.where(s -> !InfoApi.traded(s) && (dest ? samePlace(s.getString("mdg"), port)
                : samePlace(s.getString("szg"), port) || samePlace(s.getString("city"), port))).size();
    }

    static Object newHot(Req r) {
        boolean goods = !r.s("type").equals("kc");
        Map<String, JSONArray> m = new LinkedHashMap<>();
        for (JSONObject p : ports()) {
            String c = p.getString("city");
            m.computeIfAbsent(p.getString("sheng"), k -> new JSONArray()).add(o("portname", c, "kccount", shipsAt(c, false),
                    "hwcount", goodsAt(c, false), "dest_hwcount", goodsAt(c, true), "latitude", p.get("lat"), "longitude", p.get("lng")));
        }
        JSONArray a = new JSONArray();
        for (Map.Entry<String, JSONArray> e : m.entrySet()) {
            int total = 0;
            for (Object x : e.getValue()) total += ((JSONObject) x).getIntValue(goods ? "hwcount" : "kccount");
            a.add(o("message", "ok", "result", o("province", e.getKey(), "totalcount", total,
                    "citylist", o("count", e.getValue().size(), "message", "ok", "list", e.getValue()))));
        }
        return a;
    }

    static Object hotPorts(Req r) {
        boolean goods = !r.s("ch").equals("c"), dest = r.s("dddhy").equals("1");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : ports()) {
            if (p.getIntValue("hot") != 1) continue;
            String c = p.getString("city");
            l.add(o("idd", p.get("id"), "id", p.get("id"), "sheng", p.get("sheng"), "gangkou", c,
                    "count", goods ? goodsAt(c, dest) : shipsAt(c, dest)));
        }
        l.sort((a, b) -> b.getIntValue("count") - a.getIntValue("count"));
        int n = r.i("count", 50);
        JSONArray a = new JSONArray();
        a.addAll(l.subList(0, Math.min(n, l.size())));
        return o("message", a.isEmpty() ? "W001" : "ok", "count", a.size(), "list", a);
    }

    static double km(JSONObject a, JSONObject b) {
        double la = Math.toRadians(a.getDoubleValue("lat")), lb = Math.toRadians(b.getDoubleValue("lat"));
        double d = Math.sin(la) * Math.sin(lb) + Math.cos(la) * Math.cos(lb) * Math.cos(Math.toRadians(a.getDoubleValue("lng") - b.getDoubleValue("lng")));
        return 6371 * Math.acos(Math.min(1, d));
    }

    /** 附近码头：所选城市 200 公里内的其他港口，近的在前 */
    static Object neighborPorts(Req r) {
        String city = r.s("city");
        List<JSONObject> all = ports();
        Map<String, Double> near = new LinkedHashMap<>();
        for (JSONObject p : all) {
            if (!in(city, p.getString("city")) || city.isEmpty()) continue;
            for (JSONObject q : all) {
                if (!in(city, q.getString("city")) && km(p, q) <= 200) near.merge(q.getString("city"), km(p, q), Math::min);
            }
        }
        List<String> l = new ArrayList<>(near.keySet());
        l.sort((a, b) -> Double.compare(near.get(a), near.get(b)));
        return o("message", "ok", "result", o("city", city, "portlist", l));
    }

    static Object portSearch(Req r) {
        String t = r.s("city");
        JSONArray l = new JSONArray();
        for (JSONObject p : ports()) {
            if (!t.isEmpty() && (p.getString("city").contains(t) || p.getString("sheng").contains(t))) {
                l.add(o("pn", p.get("sheng"), "cn", p.get("city"), "kw", p.get("city")));
            }
        }
        return o("message", l.isEmpty() ? "W001" : "ok", "count", l.size(), "list", l);
    }

    /** 货名联想：已发布货源的货名 */
    static Object goodsKeywords(Req r) {
        String n = r.s("name");
        Set<String> s = new LinkedHashSet<>();
        for (JSONObject g : db.goods.where(g -> !n.isEmpty() && g.getString("title").contains(n))) s.add(g.getString("title"));
        JSONArray l = new JSONArray();
        for (String k : s) l.add(o("keyword", k));
        return o("message", l.isEmpty() ? "W001" : "ok", "count", l.size(), "list", l);
    }

    /** 吨位区间及各区间已登记的船舶数 */
    static Object tonScope(Req r) {
        JSONArray l = new JSONArray();
        int row = 0;
        for (JSONObject t : data.getJSONArray("tonnage").toJavaList(JSONObject.class)) {
            double lo = t.getDoubleValue("min_dw"), hi = t.getDoubleValue("max_dw");
            int n = db.boats.where(b -> {
                double dw = num(b.getString("dw"));
                return dw >= 0 && dw >= lo && (hi <= 0 || dw < hi);
            }).size();
            l.add(o("row", ++row, "id", t.get("id"), "title", t.get("title"), "min_dw", t.get("min_dw"), "max_dw", t.get("max_dw"), "cb_con", n));
        }
        return o("message", "ok", "count", l.size(), "list", l);
    }
}
