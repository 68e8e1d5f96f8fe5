package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import static server.BackendServer.*;

/** 船货通后台替代：货源、船源、船舶档案、船舶交易、砂石交易、预约、匹配中心 */
class InfoApi {

    static final String[] GOODS = {"title", "ckyj", "hwzl", "sfqx", "mdqx", "bzlb", "lb", "zhrq1", "zhrq2", "CFPrivince", "CFCity", "DDPrivince", "DDcity", "bz", "tradeok"};
    static final String[] SHIP = {"szg", "mdg", "Privince", "city", "cpdw", "cplx", "kclb", "bzlb", "zhrq1", "zhrq2", "bz", "boatid"};
    static final String[] BOAT = {"ch", "mmsi", "cc", "dw", "ck", "cs", "hc", "gsfax", "cb_photo", "cx", "sf", "city", "bz"};
    static final String[] BTRADE = {"isjiaoyi", "showname", "classid", "type", "jgsm", "hatch", "madeyear", "madeadd", "load1", "load", "load2",
            "long2", "width", "seagauge", "berth", "host", "picture", "pic2", "pic3", "bz", "yxq"};
    static final String[] TRADE = {"xxbt", "jylx", "yxq", "pic", "pic2", "pic3", "bz"};
    /** 每天免费查看他人信息详情的条数 */
    static final int FREE_VIEWS = 30;
    /** 免费会员每天可发布的条数 */
    static final int FREE_PUBLISH = 10;
    static final String NO_MONEY = "置顶需支付10元，您的账户余额为0元，请先充值";
    /** 免费会员看他人信息时收到的手机号（分享时 app 把它删去） */
    static final String HIDDEN = "会员到期,请升级..，";

    static void register() {
        api("goodsListUrl", r -> list(r, db.goods, goodsFilter(r), g -> goodsItem(r, g)));
        api("friendsGoodsListUrl", InfoApi::friendsGoods);
        api("userGoodsListUrl", r -> userList(r, db.goods, "hyxx", g -> goodsItem(r, g)));
        api("myGoodsListUrl", r -> mine(r, db.goods, g -> goodsItem(r, g)));
        api("GOOD_DETAIL", r -> goodsDetail(r, true));
        api("findGoodsDetailsUrl", r -> goodsDetail(r, true));
        api("addGoodsUrl", r -> save(r, db.goods, GOODS, null));
        api("updateGoodsUrl", r -> save(r, db.goods, GOODS, r.s("id")));
        api("updateGoodsResendUrl", r -> save(r, db.goods, GOODS, r.s("id"), true));
        api("deleteGoodsUrl", r -> delete(r, db.goods, "hwid", "ok"));
        api("goodsSetTradeOkUrl", r -> setTrade(r, db.goods, "goodsid", "tradeok"));
        api("goodsTodayCountUrl", r -> todayCount(r, db.goods, "OK_GOODS_NO_EXCEED", "OK_GOODS_UPDATE", "E_Goods_TIP2", "货源"));
        api("topGoodsUrl", r -> top(r, db.goods, "hwid"));
        api("findGoodsTopExpensesUrl", r -> msg("E_LACK_MONEY", NO_MONEY));
        api("matchGoodsUrl", r -> matchList(r, db.ships.get(r.s("kcid")), db.goods, g -> goodsItem(r, g)));

        api("shipSourceListUrl", r -> list(r, db.ships, shipFilter(r), s -> shipItem(r, s)));
        api("userShipSourceListUrl", r -> userList(r, db.ships, "cyxx", s -> shipItem(r, s)));
        api("mySipSourceListUrl", r -> mine(r, db.ships, s -> shipItem(r, s)));
        api("shipSourceDetailUrl", InfoApi::shipDetail);
        api("addShipSourceUrl", r -> save(r, db.ships, SHIP, null));
        api("updateShipSourceUrl", r -> save(r, db.ships, SHIP, r.s("id")));
        api("updateShipSourceResendUrl", r -> save(r, db.ships, SHIP, r.s("id"), true));
        api("deleteShipSourceUrl", r -> delete(r, db.ships, "kcid", "ok"));
        api("shipSourceSetTradeOkUrl", r -> setTrade(r, db.ships, "kcid", "tradeok"));
        api("shipSourceTodayCountUrl", r -> todayCount(r, db.ships, "OK_SS_002", "OK_KC_UPDATE", "OK_SS_004", "船源"));
        api("topShipSourceUrl", r -> top(r, db.ships, "kcid"));
        api("findShipSourceTopExpensesUrl", r -> msg("E_LACK_MONEY", NO_MONEY));
        api("matchShipUrl", r -> matchList(r, db.goods.get(r.s("hwid")), db.ships, s -> shipItem(r, s)));

        api("boatListV2Url", r -> mine(r, db.boats, b -> boatItem(r, b)));
        api("boatListUrl", r -> {
            r.me();
            return page(r, db.boats.where(b -> b.getString("userid").equals(r.s("userid"))), 20, b -> boatItem(r, b));
        });
        api("boatDetailUrl", InfoApi::boatDetail);
        api("addBoatUrl", r -> save(r, db.boats, BOAT, null));
        api("editBoatUrl", r -> save(r, db.boats, BOAT, r.s("id")));
        api("deleteBoatUrl", r -> delete(r, db.boats, "id", "OK"));
        api("uploadBoatImageUrl", InfoApi::upload);
        api("autoBoatListUrl", InfoApi::boatNames);

        api("BOAT_BUSINESS_LIST", r -> list(r, db.btrades, btFilter(r), b -> btItem(r, b)));
        api("USER_BOAT_BUSINESS_LIST", r -> list(r, db.btrades, b -> b.getString("userid").equals(r.s("userid")), b -> btItem(r, b)));
        api("myBoatTradeListUrl", r -> mine(r, db.btrades, b -> btItem(r, b)));
        api("boatTradeDetailsUrl", r -> btDetail(r, true));
        api("boatTradeDetailUrl", r -> btDetail(r, true));
        api("addRentAndSaleUrl", r -> save(r, db.btrades, BTRADE, null));
        api("updateRentAndSaleUrl", r -> save(r, db.btrades, BTRADE, r.s("infoid")));
        api("addFindRentAndSaleUrl", r -> save(r, db.btrades, BTRADE, null));
        api("updateFindRentAndSaleUrl", r -> save(r, db.btrades, BTRADE, r.s("infoid")));
        api("deleteBoatTradeUrl", r -> delete(r, db.btrades, "infoid", "ok"));
        api("boatTradeSetDealUrl", r -> setTrade(r, db.btrades, "cbjyid", "isjiaoyi"));
        api("boatTradeTodayCountUrl", r -> todayCount(r, db.btrades, "OK_INFO_NO_EXCEED", "OK_INFO_UPDATE", "E_INFO_TIP2", "船舶交易信息"));
        api("stickBoatTradeUrl", r -> top(r, db.btrades, "infoid"));
        api("findBoatTradeTopExpensesUrl", r -> msg("E_LACK_MONEY", NO_MONEY));
        api("uploadBoatTradeUrl", InfoApi::upload);
        api("matchTradeUrl", r -> matchList(r, db.btrades.get(r.s("cbjyid")), db.btrades, b -> btItem(r, b)));

        api("myBusinessListUrl", r -> mine(r, db.trades, t -> tradeItem(r, t)));
        api("businessDetailsUrl", r -> tradeDetail(r, true));
        api("TRADE_DETAIL_URL", r -> tradeDetail(r, true));
        api("addBusinessUrl", r -> save(r, db.trades, TRADE, null));
        api("updateBusinessUrl", r -> save(r, db.trades, TRADE, r.s("smid")));
        api("deleteBusinessUrl", r -> delete(r, db.trades, "smid", "ok"));
        api("businessTodayCountUrl", r -> todayCount(r, db.trades, "OK_INFO_NO_EXCEED", "OK_INFO_UPDATE", "OK_SM_004", "砂石信息"));
        api("topBusinessUrl", r -> top(r, db.trades, "sid"));
        api("businessTopExpensesUrl", r -> msg("E_LACK_MONEY", NO_MONEY));
        api("uploadBusinessPicUrl", InfoApi::upload);

        api("addEnquiryUrl", InfoApi::addEnquiry);
        api("ENQUIRY_ADD", InfoApi::addEnquiry);
        api("ENQUIRY_ADD_URL", InfoApi::addEnquiry);
        api("myEnquiryUrl", r -> enquiries(r, "userid", "otherid"));
        api("otherEnquiryUrl", r -> enquiries(r, "otherid", "userid"));
        api("deleteEnquiryUrl", InfoApi::deleteEnquiry);
        api("myMatchCenterUrl", InfoApi::matchCenter);
        api("tradeListUrl", r -> list(r, db.trades, t -> (r.s("userid1").isEmpty() || t.getString("userid").equals(r.s("userid1")))
                && (r.s("smlx").isEmpty() || t.getString("jylx").equals(r.s("smlx")))
                && (t.getString("xxbt").contains(r.s("keyword")) || t.getString("bz").contains(r.s("keyword"))), t -> tradeItem(r, t)));
        api("boatRecordListUrl", r -> list(r, db.boats, b -> (r.s("cx").isEmpty() || b.getString("cx").equals(r.s("cx")))
                && b.getString("ch").contains(r.s("boatname")) && tons(b.getString("dw"), r.s("dw1"), r.s("dw2"), ""), b -> boatItem(r, b)));
        api("historyListUrl", InfoApi::history);
    }

    // ---------------------------------------------------------------- 通用

    static boolean traded(JSONObject x) {
        return "1".equals(x.getString("tradeok")) || "1".equals(x.getString("isjiaoyi"));
    }

    static String tradeText(JSONObject x) {
        return traded(x) ? "已交易" : "未交易";
    }

    static boolean owned(JSONObject x, JSONObject me) {
        return x != null && me != null && x.getString("userid").equals(me.getString("id"));
    }

    /** 置顶的在前，其余新的在前 */
    static List<JSONObject> sorted(List<JSONObject> l) {
        l.sort(Comparator.comparing((JSONObject x) -> !x.getBooleanValue("top1")));
        return l;
    }

    static Object list(Req r, Table t, Predicate<JSONObject> f, Function<JSONObject, JSONObject> item) {
        r.user();
        return page(r, sorted(t.where(f)), 20, item);
    }

    static Object mine(Req r, Table t, Function<JSONObject, JSONObject> item) {
        JSONObject me = r.me();
        return page(r, t.where(x -> owned(x, me)), 20, item);
    }

    /** 某会员发布的信息：result.<key> 里放列表 */
    static Object userList(Req r, Table t, String key, Function<JSONObject, JSONObject> item) {
        r.user();
        JSONObject p = page(r, sorted(t.where(x -> x.getString("userid").equals(r.s("userid1")))), 20, item);
        return o("message", "ok", "result", o(key, p));
    }

    static Object friendsGoods(Req r) {
        String me = r.me().getString("id"), mobile = r.s("mobile");
        return page(r, sorted(db.goods.where(g -> {
            String uid = g.getString("userid");
            return AccountApi.friend(me, uid) != null && (mobile.isEmpty() || user(uid).getString("mobile").equals(mobile));
        })), 20, g -> goodsItem(r, g));
    }

    /** 新增（id 为 null）或修改自己的信息 */
    static Object save(Req r, Table t, String[] fields, String id) {
        return save(r, t, fields, id, false);
    }

    static Object save(Req r, Table t, String[] fields, String id, boolean resend) {
        JSONObject me = r.me();
        JSONObject x = id == null ? o("kind", kind(t), "userid", me.getString("id"), "time", now(), "tradeok", "0", "isjiaoyi", "0", "top1", false, "hits", 0) : t.get(id);
        if (id != null && !owned(x, me)) return msg("W001", "信息不存在或不是您发布的");
        if (id == null) for (String k : fields) x.put(k, "");
        String check = t == db.goods ? "title" : t == db.ships ? "szg" : t == db.boats ? "ch" : t == db.btrades ? "showname" : "xxbt";
        if (r.has(check) && r.s(check).isEmpty()) return msg("E_INFO_EMPTY", "请填写完整信息");
        if (t == db.boats && !db.boats.where(b -> b != x && b.getString("ch").equals(r.s("ch"))).isEmpty()) {
            return msg("E_CB_004", "该船名已登记");
        }
        for (String k : fields) {
            if (!r.has(k)) continue;
            String v = r.s(k);
            if (k.startsWith("zhrq")) v = dateTime(v);
            if (k.startsWith("pic") || k.equals("picture") || k.equals("cb_photo")) v = fileName(v);
            x.put(k, v);
        }
        if (t == db.goods && x.getString("ckyj").isEmpty()) x.put("ckyj", "电议");
        if (t == db.btrades && x.getString("jgsm").isEmpty()) x.put("jgsm", "电议");
        if (id == null) t.add(x);
        else if (resend) x.put("time", now());
        String ok = t == db.btrades ? "ok" : "OK";
        return o("message", ok, "info", "发布成功", "OkInfo", "发布成功", "id", x.get("id"));
    }

    static Object delete(Req r, Table t, String key, String ok) {
        JSONObject x = t.get(r.s(key));
        if (!owned(x, r.me())) return msg("W001", "信息不存在或不是您发布的");
        t.remove(x.get("id"));
        return o("message", ok, "info", "删除成功", "OkInfo", "删除成功", "result", 1);
    }

    static Object setTrade(Req r, Table t, String key, String field) {
        JSONObject x = t.get(r.s(key));
        if (!owned(x, r.me())) return msg("W001", "信息不存在或不是您发布的");
        x.put(field, r.s("tradeok").equals("1") ? "1" : "0");
        return o("message", "ok", "info", "设置成功");
    }

    /** 置顶需付费：免费会员余额为 0，只会提示充值 */
    static Object top(Req r, Table t, String key) {
        JSONObject x = t.get(r.s(key));
        if (!owned(x, r.me())) return msg("E_Tips_No_Record", "信息不存在或不是您发布的");
        return msg("E_LACK_MONEY", NO_MONEY);
    }

    static Object todayCount(Req r, Table t, String okNew, String okUpdate, String tipVip, String what) {
        JSONObject me = r.me();
        if (owned(t.get(r.s("id")), me)) return o("message", okUpdate, "info", "修改信息", "result", "修改信息");
        int n = t.where(x -> owned(x, me) && x.getString("time").startsWith(today())).size();
        if (n >= FREE_PUBLISH && me.getString("flag").contains("免")) {
            return msg(tipVip, "免费会员每天最多发布" + FREE_PUBLISH + "条" + what + "，升级会员可发布更多");
        }
        return o("message", okNew, "count", n, "info", "今日已发布" + n + "条" + what, "result", "今日已发布" + n + "条" + what);
    }

    /** 他人信息详情：每天免费查看若干条，超出需付费（余额为 0，付不了） */
    static JSONObject quota(Req r, JSONObject me, Table t, JSONObject x, String prefix) {
        if (me == null || owned(x, me)) return null;
        String day = me.get("id") + "|" + today() + "|", key = day + x.getString("kind") + "|" + x.get("id");
        if (!db.views.contains(key)) {
            if (db.views.stream().filter(v -> v.startsWith(day)).count() >= FREE_VIEWS) {
                if (r.s("cost").equals("1")) return msg(prefix + "_Lack_Money", "您的账户余额不足，查看详情需支付1元，请先充值");
                return msg(prefix + "_Exceed_Count", "今日免费查看次数已用完，继续查看需支付1元，是否继续？");
            }
            db.views.add(key);
            x.put("hits", x.getIntValue("hits") + 1);
        }
        db.visits.add(o("uid", me.getString("id"), "owner", x.getString("userid"), "kind", x.getString("kind"), "infoid", x.getInteger("id"),
                "title", title(x), "dtime", now()));
        return null;
    }

    static Object upload(Req r) {
        r.me();
        if (r.files.isEmpty()) return msg("E_UPLOAD_ERROR", "没有收到图片");
        String name = System.currentTimeMillis() + code(4) + ".jpg";
        db.pics.put(name, r.files.values().iterator().next());
        return o("message", "ok", "fname", name, "url", r.url(name));
    }

    static JSONObject owner(Req r, JSONObject x) {
        JSONObject u = user(x.get("userid"));
        Object id = x.get("userid"), mobile = mobile(r, id, HIDDEN);
        // 船主的 flag 为 "3" 时 app 弹出开通会员
        return o("id", Integer.parseInt(x.getString("userid")), "userid", id, "name", u.get("name"), "uname", u.get("uname"),
                "mobile", mobile, "flag", HIDDEN.equals(mobile) ? "3" : u.get("flag"), "img", r.avatar(id), "hppj", evalCount(id, "良好"),
                "ybpj", evalCount(id, "一般"), "cppj", evalCount(id, "较差"));
    }

    // ---------------------------------------------------------------- 货源与船源

    static Predicate<JSONObject> goodsFilter(Req r) {
        String lb = r.s("lb"), bp = r.s("bprovince"), szg = r.s("szg"), ep = r.s("eprovince"), ddg = r.s("ddg"), city = r.s("city");
        boolean open = r.s("ismatch").equals("1") || r.s("ismatch").equalsIgnoreCase("true");
        return g -> (lb.isEmpty() || g.getString("lb").equals(lb) || lb.startsWith("海") && g.getString("lb").startsWith("海"))
                && (bp.isEmpty() && szg.isEmpty() || !bp.isEmpty() && in(bp, g.getString("CFPrivince"), g.getString("CFCity")) || !szg.isEmpty() && in(szg, g.getString("sfqx"), g.getString("CFCity")))
                && (ep.isEmpty() && ddg.isEmpty() || !ep.isEmpty() && in(ep, g.getString("DDPrivince"), g.getString("DDcity")) || !ddg.isEmpty() && in(ddg, g.getString("mdqx"), g.getString("DDcity")))
                && in(city, g.getString("CFCity"), g.getString("sfqx"))
                && tons(g.getString("hwzl"), r.s("dw1"), r.s("dw2"), r.s("dw")) && !(open && traded(g));
    }

    static Predicate<JSONObject> shipFilter(Req r) {
        String kclb = r.s("kclb"), bp = r.s("bprovince"), szg = r.s("szg"), city = r.s("city");
        boolean open = r.s("ismatch").equals("1") || r.s("ismatch").equalsIgnoreCase("true");
        // 发布页的运输类型为"内河""海运"，列表按"海运船源"筛选
        return s -> (kclb.isEmpty() || !s.getString("kclb").isEmpty() && kclb.startsWith(s.getString("kclb")))
                && (bp.isEmpty() && szg.isEmpty() || !bp.isEmpty() && in(bp, s.getString("Privince"), s.getString("city")) || !szg.isEmpty() && in(szg, s.getString("szg"), s.getString("city")))
                && in(city, s.getString("city"), s.getString("szg"))
                && tons(s.getString("cpdw"), r.s("cpdw1"), r.s("cpdw2"), "") && !(open && traded(s));
    }

    /** 吨位在 [min, max] 内，at 为"N以上" */
    static boolean tons(String value, String min, String max, String at) {
        double t = num(value), lo = Math.max(num(min), num(at)), hi = num(max);
        if (lo <= 0 && hi <= 0) return true;
        return t >= 0 && (lo <= 0 || t >= lo) && (hi <= 0 || t <= hi);
    }

    /** 货源与船源匹配：都未交易未过期，货物起运港即船舶所在港，货量不超过船舶吨位 */
    static boolean match(JSONObject g, JSONObject s) {
        if (traded(g) || traded(s) || expired(g.getString("zhrq2")) || expired(s.getString("zhrq2"))) return false;
        boolean from = samePlace(g.getString("sfqx"), s.getString("szg")) || samePlace(g.getString("CFCity"), s.getString("city"))
                || samePlace(g.getString("sfqx"), s.getString("city")) || samePlace(g.getString("CFCity"), s.getString("szg"));
        double t = num(g.getString("hwzl")), c = num(s.getString("cpdw"));
        return from && (t < 0 || c < 0 || t <= c);
    }

    static String opposite(String type) {
        int i = Arrays.asList("出售", "求购", "出租", "求租").indexOf(type);
        return i < 0 ? "" : new String[]{"求购", "出售", "求租", "出租"}[i];
    }

    /** 船舶交易匹配：出售对求购、出租对求租，船型相同，吨位在求购范围内（求购的 load2 为最小、load 为最大） */
    static boolean btMatch(JSONObject a, JSONObject b) {
        if (traded(a) || traded(b) || !opposite(a.getString("type")).equals(b.getString("type"))) return false;
        String ca = a.getString("classid"), cb = b.getString("classid");
        if (!ca.isEmpty() && !cb.isEmpty() && !ca.equals(cb)) return false;
        JSONObject sell = a.getString("type").startsWith("求") ? b : a, buy = sell == a ? b : a;
        return tons(sell.getString("load1"), buy.getString("load2"), buy.getString("load"), "");
    }

    static String kind(Table t) {
        return t == db.goods ? "hw" : t == db.ships ? "cy" : t == db.btrades ? "cbjy" : t == db.boats ? "cb" : "sm";
    }

    static boolean matches(JSONObject a, JSONObject b) {
        String ka = a.getString("kind"), kb = b.getString("kind");
        if (ka.equals("cbjy")) return kb.equals("cbjy") && btMatch(a, b);
        if (ka.equals("hw")) return kb.equals("cy") && match(a, b);
        return ka.equals("cy") && kb.equals("hw") && match(b, a);
    }

    static Object matchList(Req r, JSONObject x, Table t, Function<JSONObject, JSONObject> item) {
        r.user();
        if (x == null) return msg("W001", "信息不存在");
        return page(r, sorted(t.where(y -> y != x && matches(x, y))), 20, item);
    }

    /** 匹配数：-1 已过期 */
    static int sl(JSONObject x) {
        if (expired(x.getString("zhrq2"))) return -1;
        Table other = x.getString("kind").equals("cbjy") ? db.btrades : x.getString("kind").equals("hw") ? db.ships : db.goods;
        return other.where(y -> y != x && matches(x, y)).size();
    }

    static JSONObject goodsItem(Req r, JSONObject g) {
        JSONObject u = user(g.get("userid"));
        int sl = sl(g);
        return o("id", g.get("id"), "title", g.get("title"), "hwzl", g.get("hwzl"), "sfqx", g.get("sfqx"), "mdqx", g.get("mdqx"),
                "szd", g.get("sfqx"), "CFPrivince", g.get("CFPrivince"), "CFCity", g.get("CFCity"), "DDPrivince", g.get("DDPrivince"),
                "DDcity", g.get("DDcity"), "pubtime", g.get("time"), "finishtime", g.get("zhrq2"), "time", g.get("time"),
                "zhrq1", g.get("zhrq1"), "zhrq2", g.get("zhrq2"), "lb", g.get("lb"), "ckyj", g.get("ckyj"), "bzlb", g.get("bzlb"),
                "bz", g.get("bz"), "userid", g.get("userid"), "name", u.get("name"), "mobile", mobile(r, g.get("userid"), HIDDEN), "publisher", u.get("name"),
                "issmrz", u.get("certstatus"), "top1", g.getBooleanValue("top1"), "tradeok", tradeText(g), "hits", g.get("hits"),
                "sl", String.valueOf(sl), "count", sl);
    }

    static JSONObject shipItem(Req r, JSONObject s) {
        JSONObject u = user(s.get("userid"));
        int sl = sl(s);
        return o("id", s.get("id"), "szg", s.get("szg"), "mdg", s.get("mdg"), "cpdw", s.get("cpdw"), "cplx", s.get("cplx"),
                "kclb", s.get("kclb"), "bzlb", s.get("bzlb"), "bz", s.get("bz"), "zhrq1", s.get("zhrq1"), "zhrq2", s.get("zhrq2"),
                "time", s.get("time"), "Privince", s.get("Privince"), "city", s.get("city"), "boatid", s.get("boatid"),
                "userid", s.get("userid"), "name", u.get("name"), "mobile", mobile(r, s.get("userid"), HIDDEN), "publisher", u.get("name"),
                "issmrz", u.get("certstatus"), "lx", u.get("lx"), "qq", u.get("qq"), "gsmc", u.get("qymc"), "hits", s.get("hits"),
                "top1", s.getBooleanValue("top1"), "iStop", s.getBooleanValue("top1"), "topDate", "", "tradeok", tradeText(s),
                "yxq", "", "sh", "", "tj", "", "ts", "", "ip", "", "lb", "", "szgimg", "", "mdgimg", "", "sl", String.valueOf(sl), "count", sl);
    }

    static Object goodsDetail(Req r, boolean counted) {
        JSONObject me = r.user(), g = db.goods.get(r.s("hwid"));
        if (g == null) return msg("W001", "数据不存在");
        JSONObject q = counted ? quota(r, me, db.goods, g, "E_HW_DETAIL") : null;
        if (q != null) return q;
        JSONObject d = o("hwid", g.get("id"), "id", g.get("id"), "hymc", g.get("title"), "ckyj", g.get("ckyj"), "hwds", g.get("hwzl"),
                "fhg", g.get("sfqx"), "ddg", g.get("mdqx"), "ssss", "", "bzxs", g.get("bzlb"), "fhrq", g.get("zhrq1"), "jzrq", g.get("zhrq2"),
                "bz", g.get("bz"), "CFPrivince", g.get("CFPrivince"), "CFCity", g.get("CFCity"), "ddsf", g.get("DDPrivince"),
                "ddcity", g.get("DDcity"), "lb", g.get("lb"), "tradeok", tradeText(g), "top1", String.valueOf(g.getBooleanValue("top1")),
                "pubtime", g.get("time"), "userid", g.get("userid"));
        JSONObject b = owner(r, g);
        b.put("hwUserid", g.get("userid"));
        b.put("hits", g.get("hits"));
        return o("message", "ok", "result", o("DetailsInfo", o("message", "ok", "result", d), "basicInfo", o("message", "ok", "result", b)));
    }

    static Object shipDetail(Req r) {
        JSONObject me = r.user(), s = db.ships.get(r.s("kcid"));
        if (s == null) return msg("W001", "数据不存在");
        JSONObject q = quota(r, me, db.ships, s, "E_CY_DETAIL");
        if (q != null) return q;
        JSONObject d = shipItem(r, s);
        d.put("top1", s.getBooleanValue("top1"));
        JSONObject boat = db.boats.get(s.getString("boatid"));
        JSONArray boats = new JSONArray();
        if (boat != null) boats.add(o("ch", boat.get("ch"), "id", boat.get("id"), "boatid", boat.get("id")));
        return o("message", "ok", "cyxx", o("message", "ok", "count", 1, "list", AccountApi.list(d)),
                "czxx", o("message", "ok", "count", 1, "list", AccountApi.list(owner(r, s))),
                "cbxx", o("message", boats.isEmpty() ? "W001" : "ok", "count", boats.size(), "list", boats));
    }

    // ---------------------------------------------------------------- 船舶档案

    static JSONObject boatItem(Req r, JSONObject b) {
        return o("boatid", b.get("id"), "id", b.get("id"), "name", b.get("ch"), "ch", b.get("ch"), "regtime", b.get("time"), "dw", b.get("dw"),
                "cc", b.get("cc"), "ck", b.get("ck"), "cs", b.get("cs"), "czxm", user(b.get("userid")).get("name"),
                "gsfax", b.get("gsfax"), "length", b.get("cc"), "width", b.get("ck"), "ton", b.get("dw"), "depth", b.get("cs"),
                "hc", b.get("hc"), "cx", b.get("cx"), "sf", b.get("sf"), "city", b.get("city"), "CB_Photo", r.url(b.getString("cb_photo")),
                "userid", b.get("userid"));
    }

    static Object boatDetail(Req r) {
        JSONObject me = r.user(), b = db.boats.get(r.s("id"));
        if (b == null) return msg("W001", "数据不存在");
        JSONObject q = quota(r, me, db.boats, b, "E_CBDA_DETAIL");
        if (q != null) return q;
        JSONObject u = user(b.get("userid"));
        JSONObject d = o("id", b.get("id"), "ch", b.get("ch"), "gsweb", b.get("mmsi"), "cc", b.get("cc"), "dw", b.get("dw"), "ck", b.get("ck"),
                "cs", b.get("cs"), "gsfax", b.get("gsfax"), "hc", b.get("hc"), "cx", b.get("cx"), "sf", b.get("sf"), "city", b.get("city"),
                "bz", b.get("bz"), "CB_Photo", r.url(b.getString("cb_photo")), "userid", b.get("userid"), "czxm", u.get("name"),
                "sjhm", mobile(r, b.get("userid"), HIDDEN), "regtime", b.get("time"));
        Object uid = b.get("userid");
        return o("message", "ok", "result", o("cbdaxx", o("message", "ok", "result", d), "czxx", o("message", "ok", "result", owner(r, b)),
                "pjxx", o("message", "ok", "result", o("lhsl", evalCount(uid, "良好"), "jcsl", evalCount(uid, "较差")))));
    }

    static Object boatNames(Req r) {
        String n = r.s("boatname");
        JSONArray l = new JSONArray();
        for (JSONObject b : db.boats.where(b -> !n.isEmpty() && b.getString("ch").startsWith(n))) l.add(o("boatname", b.get("ch")));
        return l.isEmpty() ? o("message", "W001", "list", l) : o("message", "ok", "count", l.size(), "list", l);
    }

    // ---------------------------------------------------------------- 船舶交易

    static Predicate<JSONObject> btFilter(Req r) {
        String type = r.s("type"), cls = r.s("class");
        return b -> (type.isEmpty() || b.getString("type").equals(type)) && (cls.isEmpty() || b.getString("classid").equals(cls))
                && tons(b.getString("load1").isEmpty() ? b.getString("load") : b.getString("load1"), r.s("dw1"), r.s("dw2"), "")
                && tons(b.getString("jgsm"), r.s("price1"), r.s("price2"), "");
    }

    /** 有效期天数：数字，或"一周""一个月"等文字，"永久"为 7788 */
    static int period(String yxq) {
        double n = num(yxq);
        if (n > 0) return (int) n;
        String[][] w = {{"永久", "7788"}, {"周", "7"}, {"星期", "7"}, {"半个月", "15"}, {"半月", "15"}, {"半年", "180"}, {"三个月", "90"}, {"年", "365"}, {"月", "30"}};
        for (String[] x : w) if (yxq != null && yxq.contains(x[0])) return Integer.parseInt(x[1]);
        return 30;
    }

    static JSONObject btItem(Req r, JSONObject b) {
        JSONObject u = user(b.get("userid"));
        int sl = sl(b);
        JSONObject x = o("Info_ID", b.get("id"), "id", b.get("id"), "showname", b.get("showname"), "type", b.get("type"),
                "classid", b.get("classid"), "thirdclass", "", "picture", r.url(b.getString("picture")), "alltonnage", r.url(b.getString("pic2")),
                "tonnage", r.url(b.getString("pic3")), "pic3", r.url(b.getString("pic3")), "nationality", "", "madeyear", b.get("madeyear"),
                "madeadd", b.get("madeadd"), "shipclass", b.get("classid"), "load", b.get("load"), "load1", b.get("load1"), "load2", b.get("load2"),
                "long2", b.get("long2"), "width", b.get("width"), "cabin", "", "depth", b.get("seagauge"), "speekship", "",
                "seagauge", b.get("seagauge"), "berth", b.get("berth"), "shipadd", "", "hatch", b.get("hatch"), "title", b.get("showname"),
                "state", "", "host", b.get("host"), "period", String.valueOf(period(b.getString("yxq"))), "yxq", b.get("yxq"),
                "jgsm", b.get("jgsm"), "rmb", "", "content", b.get("bz"), "bz", b.get("bz"), "linkman", u.get("name"), "company", u.get("qymc"),
                "address", u.get("address"), "mail", u.get("email"), "phone", mobile(r, b.get("userid"), HIDDEN), "qq", u.get("qq"), "web", u.get("www"),
                "dateandtime", b.get("time"), "gsid", b.get("userid"), "userid", b.get("userid"), "hits", b.get("hits"), "flag", u.get("flag"),
                "qorder", "", "lx", u.get("lx"), "ts", "", "mobile", mobile(r, b.get("userid"), HIDDEN), "tjym", "", "ISCheck", "1", "CKCC", "", "RYLX", "",
                "isJiaoYi", traded(b) ? "1" : "0", "pingJiaTiaoShu", db.evals.where(e -> e.getString("lb").equals("3") && e.getString("lbid").equals(b.getString("id"))).size(),
                "city1", "", "city2", "", "ST_DePth", b.get("seagauge"), "ST_Fullz", "", "ST_TOP", b.getBooleanValue("top1") ? "1" : "0",
                "ST_TopTime", "", "publisher", u.get("name"), "sl", String.valueOf(sl), "count", sl);
        return x;
    }

    static Object btDetail(Req r, boolean counted) {
        JSONObject me = r.user(), b = db.btrades.get(r.s("infoid"));
        if (b == null) return msg("W001", "数据不存在");
        JSONObject q = counted ? quota(r, me, db.btrades, b, "E_CBJY_DETAIL") : null;
        if (q != null) return q;
        JSONObject o = owner(r, b);
        JSONObject basic = o("username", o.get("name"), "mobile", o.get("mobile"), "userImg", o.get("img"), "hppj", o.get("hppj"),
                "cppj", o.get("cppj"), "ybpj", o.get("ybpj"), "userid", b.get("userid"));
        return o("message", "ok", "result", o("btinfo", o("message", "ok", "result", btItem(r, b)), "basicinfo", o("message", "ok", "result", basic)));
    }

    // ---------------------------------------------------------------- 砂石交易

    static JSONObject tradeItem(Req r, JSONObject t) {
        return o("smid", t.getInteger("id"), "id", t.get("id"), "xxbt", t.get("xxbt"), "smlx", t.get("jylx"), "jylx", t.get("jylx"),
                "bzxx", t.get("bz"), "fbsj", t.get("time"), "smtp", r.url(t.getString("pic")), "yxq", t.get("yxq"),
                "top1", t.getBooleanValue("top1") ? 1 : 0, "tradeok", tradeText(t));
    }

    static Object tradeDetail(Req r, boolean counted) {
        JSONObject me = r.user(), t = db.trades.get(r.s("smid"));
        if (t == null) return msg("W001", "数据不存在");
        JSONObject q = counted ? quota(r, me, db.trades, t, "E_SM_DETAIL") : null;
        if (q != null) return q;
        JSONObject d = o("smid", t.getInteger("id"), "xxbt", t.get("xxbt"), "jylx", t.get("jylx"), "yxq", t.get("yxq"), "fbsj", t.get("time"),
                "bz", t.get("bz"), "smpic", r.url(t.getString("pic")), "smpic2", r.url(t.getString("pic2")), "smpic3", r.url(t.getString("pic3")),
                "istop", String.valueOf(t.getBooleanValue("top1")), "tradeok", tradeText(t));
        JSONObject o = owner(r, t);
        JSONObject basic = o("uid", o.get("id"), "xm", o.get("name"), "sj", o.get("mobile"), "pic", o.get("img"), "hppj", o.get("hppj"),
                "cppj", o.get("cppj"), "ybpj", o.get("ybpj"));
        return o("message", "ok", "result", o("DetailsInfo", o("message", "ok", "result", d), "basicInfo", o("message", "ok", "result", basic)));
    }

    // ---------------------------------------------------------------- 预约

    static Table table(String etype) {
        switch (etype) {
            case "货源信息": return db.goods;
            case "船源信息": return db.ships;
            case "船舶交易": return db.btrades;
            case "资源商贸": return db.trades;
            default: return null;
        }
    }

    static String title(JSONObject x) {
        switch (x.getString("kind")) {
            case "hw": return x.getString("title");
            case "cy": return x.getString("szg") + "→" + x.getString("mdg") + " " + x.getString("cpdw") + "吨";
            case "cbjy": return x.getString("type") + " " + x.getString("showname");
            case "cb": return x.getString("ch");
            default: return x.getString("xxbt");
        }
    }

    static Object addEnquiry(Req r) {
        JSONObject me = r.me();
        String uid = me.getString("id"), etype = r.s("etype"), xxid = r.s("xxid");
        Table t = table(etype);
        JSONObject x = t == null ? null : t.get(xxid);
        if (x == null) return msg("E_Enquiry_ERROR", "信息不存在");
        if (!db.enquiries.where(e -> e.getString("userid").equals(uid) && e.getString("etype").equals(etype) && e.getString("xxid").equals(xxid)).isEmpty()) {
            return msg("E_Enquiry_ERROR_REPEAT", "您已预约过该信息");
        }
        if (db.enquiries.where(e -> e.getString("userid").equals(uid) && e.getString("etime").startsWith(today())).size() >= 50) {
            return msg("E_Enquiry_ERROR_LIMIT_COUNT", "今日预约次数已达上限");
        }
        db.enquiries.add(o("title", title(x), "etype", etype, "xxid", x.getInteger("id"), "descrip", r.s("descrip"), "etime", now(),
                "price", (int) Math.max(0, num(r.s("price"))), "userid", uid, "otherid", x.getString("userid")));
        return o("message", "OK", "result", "预约成功", "info", "预约成功");
    }

    /** mine: 我发出的（对方为发布者）；other: 别人对我的信息的预约（对方为预约人） */
    static Object enquiries(Req r, String meKey, String peerKey) {
        String me = r.me().getString("id");
        return page(r, db.enquiries.where(e -> e.getString(meKey).equals(me)), 20, e -> {
            JSONObject u = user(e.get(peerKey));
            Table t = table(e.getString("etype"));
            boolean alive = t != null && t.get(e.get("xxid")) != null;
            return o("id", e.getInteger("id"), "title", e.get("title"), "etype", e.get("etype"), "xxid", e.getInteger("xxid"),
                    "descrip", e.get("descrip"), "etime", e.get("etime"), "name", u.get("name"), "mobile", u.get("mobile"),
                    "price", e.getIntValue("price"), "userid", e.getIntValue("userid"), "otherid", e.getIntValue("otherid"),
                    "status", alive ? "有效" : "无效");
        });
    }

    static Object deleteEnquiry(Req r) {
        String me = r.me().getString("id");
        JSONObject e = db.enquiries.get(r.s("id"));
        if (e == null || !e.getString("userid").equals(me) && !e.getString("otherid").equals(me)) {
            return o("message", "W001", "result", 0, "info", "数据不存在");
        }
        db.enquiries.remove(e.get("id"));
        return o("message", "OK", "result", 1);
    }

    // ---------------------------------------------------------------- 匹配中心

    static JSONObject part(List<JSONObject> l, Function<JSONObject, JSONObject> f) {
        JSONArray a = new JSONArray();
        for (JSONObject x : l) a.add(f.apply(x));
        return o("message", a.isEmpty() ? "W001" : "ok", "count", a.size(), "list", a);
    }

    static Object matchCenter(Req r) {
        JSONObject me = r.me();
        return o("message", "ok",
                "myhy", part(db.goods.where(x -> owned(x, me)), g -> o("id", g.get("id"), "title", g.get("title"), "hwzl", g.get("hwzl"),
                        "szd", g.get("sfqx"), "mdqx", g.get("mdqx"), "count", String.valueOf(sl(g)), "time", g.get("time"), "cfcity", g.get("CFCity"))),
                "mycy", part(db.ships.where(x -> owned(x, me)), s -> o("id", s.get("id"), "cpdw", s.get("cpdw"), "szg", s.get("szg"),
                        "city", s.get("city"), "mdg", s.get("mdg"), "time", s.get("time"), "count", String.valueOf(sl(s)))),
                "mycbjy", part(db.btrades.where(x -> owned(x, me)), b -> o("id", b.get("id"), "load1", b.get("load1"), "type", b.get("type"),
                        "dateandtime", b.get("time"), "count", String.valueOf(sl(b)))),
                "ds", part(db.trades.where(x -> owned(x, me)), t -> tradeItem(r, t)));
    }

    // ---------------------------------------------------------------- 浏览记录

    static final java.util.Map<String, String> KIND_NAMES = new java.util.HashMap<String, String>() {
        {
            put("hw", "货源");
            put("cy", "船源");
            put("cbjy", "船舶交易");
            put("sm", "资源商贸");
            put("cb", "船舶档案");
        }
    };

    /** type 0: 我浏览的；type 1: 浏览我的（可按 infoid 限定一条信息） */
    static Object history(Req r) {
        String me = r.me().getString("id"), infoid = r.s("infoid");
        boolean mineViewed = r.s("type").equals("0");
        List<JSONObject> l = db.visits.where(v -> mineViewed ? v.getString("uid").equals(me)
                : v.getString("owner").equals(me) && (infoid.isEmpty() || v.getString("infoid").equals(infoid)));
        return page(r, l, 20, v -> {
            String peer = v.getString(mineViewed ? "owner" : "uid");
            JSONObject u = user(peer);
            JSONObject x = o("type", KIND_NAMES.get(v.getString("kind")), "dtime", v.get("dtime"), "content", v.get("title"),
                    "infoid", v.getInteger("infoid"), "name", u.get("name"), "mobile", u.get("mobile"), "uid", Integer.parseInt(peer));
            // 浏览我的：列出浏览者（无 content），可去评价
            if (!mineViewed) x.remove("content");
            return x;
        });
    }
}
