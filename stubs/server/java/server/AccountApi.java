package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static server.BackendServer.*;

/** 船货通后台替代：账号、短信/图形验证码、会员资料、好友、船队、聊天、评价 */
class AccountApi {

    static final String[] PJ = {"良好", "一般", "较差"};

    static void register() {
        api("PIC_VERIFY_CODE_URL", AccountApi::captcha);
        api("verifyCodeNewUrl", AccountApi::verifyCode);
        api("mobileExistUrl", AccountApi::mobileExist);
        api("qymlIdsUrl", AccountApi::accounts);
        api("personRegisterUrl", AccountApi::register);
        api("companyRegisterUrl", AccountApi::register);
        api("qymlLoginUrl", AccountApi::login);
        api("qymlForgetPwdUrl", AccountApi::forgetPwd);
        api("qymlDeleteUrl", AccountApi::deleteAccount);
        api("qymlUpdateMobileUrl", AccountApi::updateMobile);
        api("getBasicUrl", AccountApi::basic);
        api("USER_HISTORY_INFO", AccountApi::basic);
        api("editUserUrl", AccountApi::editUser);
        api("basicUploadUrl", AccountApi::uploadAvatar);
        api("qymlUserInfoUrl", AccountApi::searchUsers);
        api("friendListUrl", AccountApi::friendList);
        api("addFriendUrl", AccountApi::addFriend);
        api("deleteFriendUrl", AccountApi::deleteFriend);
        api("friendExistUrl", AccountApi::friendExist);
        api("boatFriendListUrl", AccountApi::fleetList);
        api("addBoatFriendUrl", AccountApi::addFleet);
        api("deleteBoatFriendUrl", AccountApi::deleteFleet);
        api("E1", AccountApi::conversations);
        api("sendMessageUrl", AccountApi::sendMessage);
        api("receiveMessageUrl", AccountApi::receiveMessage);
        api("addEvaluateUrl", AccountApi::addEvaluate);
        api("evaluateCountUrl", AccountApi::evaluateCount);
        api("myEvaluateListUrl", AccountApi::evaluateList);
        api("evaluateOtherListUrl", AccountApi::evaluateMine);
        api("evaluateUpdateUrl", AccountApi::evaluateUpdate);
        api("evaluateDeleteUrl", AccountApi::evaluateDelete);
        api("idAuthUploadUrl", InfoApi::upload);
        api("idAuthUrl", AccountApi::idAuth);
        api("uploadLocationUrl", AccountApi::uploadLocation);
        api("userLocationUrl", AccountApi::userLocation);
        // 推送服务无法获得：收下即可
        for (String k : new String[]{"jpAddcyUrl", "jpCyUrl", "jpHyUrl", "jpCbjyUrl"}) api(k, r -> o("message", "ok"));
    }

    static List<JSONObject> byMobile(String mobile) {
        return db.users.where(u -> u.getString("mobile").equals(mobile));
    }

    static JSONObject byAccount(String uname) {
        List<JSONObject> l = db.users.where(u -> u.getString("uname").equals(uname));
        return l.isEmpty() ? null : l.get(0);
    }

    /** 短信验证码是否为发往该手机的那个（用过即废） */
    static boolean checkCode(String mobile, String code) {
        String c = db.codes.get(mobile);
        if (c == null || !c.equals(code.trim())) return false;
        db.codes.remove(mobile);
        return true;
    }

    // ---------------------------------------------------------------- 验证码

    static Object captcha(Req r) throws Exception {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789", text = "";
        for (int i = 0; i < 4; i++) text += chars.charAt(RND.nextInt(chars.length()));
        db.captchas.put(r.sid, text);
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, 100, 40);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RND.nextInt(200), RND.nextInt(200), RND.nextInt(200)));
            g.drawLine(RND.nextInt(100), RND.nextInt(40), RND.nextInt(100), RND.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(RND.nextInt(120), RND.nextInt(120), RND.nextInt(120)));
            g.drawString(String.valueOf(text.charAt(i)), 8 + i * 22, 30 - RND.nextInt(6));
        }
        g.dispose();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return new Raw("image/png", bo.toByteArray());
    }

    static Object verifyCode(Req r) {
        String phone = dec(r.s("m")), t = r.s("t");
        String pic = db.captchas.get(r.sid);
        if (pic != null && !pic.equalsIgnoreCase(r.s("pcode"))) return msg("E_USER_WRONG_PICCODE", "图形验证码不正确");
        if (!phone.matches("1\\d{10}")) return msg("E_USER_MOBILE_ERROR", "手机号码格式不正确");
        List<JSONObject> us = byMobile(phone);
        if ((t.equals("0") || t.equals("21")) && !us.isEmpty()) return msg("E_USER_REGUSR_REPEAT", "该手机号已注册");
        if (!t.equals("0") && !t.equals("21") && us.isEmpty()) return msg("E_USER_REGUSR_NODATA", "该手机号未注册");
        db.captchas.remove(r.sid);
        String code = code(6);
        db.codes.put(phone, code);
        JSONArray ul = new JSONArray();
        for (JSONObject u : us) ul.add(u.getString("uname"));
        return o("message", "success", "code", code, "ulist", ul, "errorinfo", "");
    }

    static Object mobileExist(Req r) {
        return byMobile(dec(r.s("m"))).isEmpty() ? o("message", "no", "info", "该手机号未注册") : o("message", "ok", "info", "该手机号已注册");
    }

    static Object accounts(Req r) {
        JSONArray l = new JSONArray();
        for (JSONObject u : byMobile(dec(r.s("m")))) l.add(u.getString("uname"));
        return l.isEmpty() ? o("message", "no", "info", "该手机号未注册") : o("message", "ok", "list", l);
    }

    /** auth = AES("yhm=..&mm=..&code=..") */
    static Map<String, String> auth(Req r) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : dec(r.s("auth")).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(kv.substring(0, i), kv.substring(i + 1));
        }
        return m;
    }

    // ---------------------------------------------------------------- 注册、登录

    static Object register(Req r) {
        Map<String, String> a = auth(r);
        String uname = a.getOrDefault("yhm", ""), pwd = a.getOrDefault("mm", ""), mobile = r.s("mobile");
        if (uname.isEmpty() || pwd.isEmpty()) return msg("E_USER_REG_ERROR", "用户名和密码不能为空");
        if (byAccount(uname) != null) return msg("E_USER_REGUSR_REPEAT", "用户名已存在");
        if (!checkCode(mobile, a.getOrDefault("code", ""))) return msg("E_USER_CODE_ERROR", "短信验证码不正确");
        boolean company = r.has("company");
        JSONObject u = o("uname", uname, "pwd", pwd, "mobile", mobile, "name", r.s("name"), "sex", r.s("sex"),
                "lx", r.s("lx"), "gs", company ? "公司" : "个人", "sf", r.s("province"), "city", r.s("city"),
                "qymc", r.s("company"), "address", r.s("address"), "zycp", r.s("zycp"), "qyjj", r.s("qyjj"),
                "fax", r.s("fax"), "phone", r.s("phone"), "hy", r.s("hy"), "www", r.s("www"), "email", "", "qq", "",
                "flag", "免费会员", "enddate", "", "certstatus", "未认证", "regtime", now());
        db.users.add(u);
        return o("message", "ok", "info", "注册成功");
    }

    static Object login(Req r) {
        JSONObject u;
        String type = r.s("type");
        if (type.equals("smslogin")) {
            String mobile = r.s("mobile");
            if (byMobile(mobile).isEmpty()) return msg("E_MOBILE_LOGIN_NOT_EXIST_MOBILE", "该手机号未注册");
            u = byAccount(r.s("uid"));
            if (u == null && byMobile(mobile).size() == 1) u = byMobile(mobile).get(0); // 绑定微信时不带 uid
            if (u == null || !u.getString("mobile").equals(mobile)) return msg("E_USER_LOGIN_ERROR", "账号不存在");
            if (!checkCode(mobile, r.s("code"))) return msg("E_USER_CODE_ERROR", "短信验证码不正确");
        } else if (type.equals("wxlogin")) {
            return msg("E_NEED_SMS_LOGIN_ERROR", "该微信尚未绑定账号，请用短信登录");
        } else {
            String name = dec(r.s("yhm")), pwd = dec(r.s("mima"));
            u = byAccount(name);
            if (u == null && byMobile(name).size() == 1) u = byMobile(name).get(0);
            if (u == null || !u.getString("pwd").equals(pwd)) return msg("E_USER_LOGIN_ERROR", "用户名或密码不正确");
        }
        String tk = token();
        db.tokens.put(tk, u.getInteger("id"));
        return o("message", "ok", "info", o("name", u.get("name"), "mobile", u.get("mobile"), "sex", u.get("sex"),
                "chlx", u.get("lx"), "qq", u.get("qq"), "qymc", u.get("qymc"), "gs", u.get("gs"), "zycp", u.get("zycp"),
                "dh", u.get("phone"), "level", u.get("flag"), "hangye", u.get("hy"), "regtime", u.get("regtime"),
                "sf", u.get("sf"), "city", u.get("city"), "userid", String.valueOf(u.get("id")), "token", tk));
    }

    static Object forgetPwd(Req r) {
        Map<String, String> a = auth(r);
        JSONObject u = byAccount(a.getOrDefault("yhm", ""));
        if (u == null) return msg("E_USER_NOT_EXIST", "账号不存在");
        String m = r.s("m");
        if (m.matches("1\\d{10}") && !m.equals(u.getString("mobile"))) return msg("E_USER_NOT_EXIST", "账号与手机号不符");
        if (a.getOrDefault("mm", "").isEmpty()) return msg("E_USER_PWD_ERROR", "新密码不能为空");
        if (!checkCode(u.getString("mobile"), a.getOrDefault("code", ""))) return msg("E_USER_CODE_ERROR", "短信验证码不正确");
        u.put("pwd", a.get("mm"));
        return o("message", "ok", "info", "密码已重置");
    }

    static Object deleteAccount(Req r) {
        JSONObject me = r.me();
        if (!me.getString("mobile").equals(r.s("mobile"))) return msg("E_USER_MOBILE_ERROR", "手机号与账号不符");
        if (!checkCode(r.s("mobile"), r.s("code"))) return msg("E_USER_CODE_ERROR", "短信验证码不正确");
        String uid = me.getString("id");
        for (BackendServer.Table t : new BackendServer.Table[]{db.goods, db.ships, db.boats, db.btrades, db.trades}) {
            for (JSONObject x : t.where(x -> x.getString("userid").equals(uid))) t.remove(x.get("id"));
        }
        for (JSONObject x : db.friends.where(x -> x.getString("uid").equals(uid) || x.getString("fid").equals(uid))) db.friends.remove(x.get("id"));
        for (JSONObject x : db.fleet.where(x -> x.getString("uid").equals(uid) || x.getString("fid").equals(uid))) db.fleet.remove(x.get("id"));
        db.users.remove(uid);
        db.tokens.values().removeIf(v -> v.toString().equals(uid));
        return o("message", "OK", "info", "账号已注销");
    }

    static Object updateMobile(Req r) {
        JSONObject me = r.me();
        String m = r.s("newmobile");
        if (!m.matches("1\\d{10}")) return msg("E_USER_MOBILE_ERROR", "手机号码格式不正确");
        if (!byMobile(m).isEmpty()) return msg("E_USER_REGUSR_REPEAT", "该手机号已注册");
        if (!checkCode(m, r.s("code"))) return msg("E_USER_CODE_ERROR", "短信验证码不正确");
        me.put("mobile", m);
        return o("message", "OK", "info", "手机号已更换");
    }

    // ---------------------------------------------------------------- 会员资料

    static Object basic(Req r) {
        JSONObject me = r.user();
        int uid = r.has("aid") ? aid(r.s("aid")) : me == null ? -1 : me.getInteger("id");
        JSONObject u = db.users.get(uid);
        if (u == null) return msg("E_USER_NOT_EXIST", "用户不存在");
        String id = String.valueOf(uid);
        int friends = db.friends.where(f -> f.getString("uid").equals(id) || f.getString("fid").equals(id)).size();
        JSONObject info = o("id", uid, "userid", uid, "name", u.get("name"), "uname", u.get("uname"), "mobile", mobile(r, uid, "会员到期"),
                "email", u.get("email"), "lx", u.get("lx"), "flag", u.get("flag"), "enddate", u.get("enddate"),
                "certstatus", u.get("certstatus"), "certtime", u.get("certtime"), "gs", u.get("gs"), "sf", u.get("sf"), "city", u.get("city"),
                "Qymc", u.get("qymc"), "sortid", u.get("hy"), "zycp", u.get("zycp"), "phone", u.get("phone"),
                "qyjj", u.get("qyjj"), "address", u.get("address"), "fax", u.get("fax"), "qq", u.get("qq"),
                "sex", u.get("sex"), "friendCount", friends, "regDate", u.get("regtime"));
        JSONObject hist = o("goodsCount", db.goods.where(x -> x.getString("userid").equals(id)).size(),
                "kcCount", db.ships.where(x -> x.getString("userid").equals(id)).size(),
                "czdaCount", db.btrades.where(x -> x.getString("userid").equals(id)).size(),
                "smCount", db.trades.where(x -> x.getString("userid").equals(id)).size());
        return o("message", "ok", "bcyhxx", o("message", "ok", "count", 1, "list", list(info)),
                "historyInfo", o("message", "ok", "count", 1, "list", list(hist)));
    }

    static JSONArray list(Object... xs) {
        JSONArray a = new JSONArray();
        Collections.addAll(a, xs);
        return a;
    }

    static Object editUser(Req r) {
        JSONObject me = r.me();
        String[][] map = {{"province", "sf"}, {"city", "city"}, {"lx", "lx"}, {"name", "name"}, {"email", "email"},
                {"gender", "sex"}, {"qymc", "qymc"}, {"address", "address"}, {"zycp", "zycp"}, {"qyjj", "qyjj"},
                {"fax", "fax"}, {"phone", "phone"}, {"hy", "hy"}, {"qq", "qq"}};
        for (String[] m : map) if (r.has(m[0])) me.put(m[1], r.s(m[0]));
        return o("message", "ok", "info", "修改成功");
    }

    static Object uploadAvatar(Req r) {
        JSONObject me = r.user();
        if (me == null) return msg("E_USER_NOT_EXIST", "用户不存在");
        if (r.files.isEmpty()) return msg("E_UPLOAD_ERROR", "没有收到图片");
        db.pics.put("avatar_" + me.get("id") + ".jpg", r.files.values().iterator().next());
        return o("message", "ok", "fname", me.get("id") + ".jpg", "url", r.avatar(me.get("id")));
    }

    static Object searchUsers(Req r) {
        JSONObject me = r.user();
        String n = r.s("n"), m = r.s("m");
        String myId = me == null ? "" : me.getString("id");
        List<JSONObject> l = db.users.where(u -> !n.isEmpty() && (u.getString("name").contains(n) || u.getString("uname").contains(n))
                || !m.isEmpty() && u.getString("mobile").contains(m));
        return page(r, l, 40, u -> o("id", u.get("id"), "fid", u.get("id"), "name", u.get("name"), "lx", u.get("lx"),
                "mobile", u.get("mobile"), "isfriend", friend(myId, u.getString("id")) == null ? 0 : 1));
    }

    // ---------------------------------------------------------------- 好友与船队

    /** 两人之间的好友关系（不论谁加的谁） */
    static JSONObject friend(String a, String b) {
        List<JSONObject> l = db.friends.where(f -> f.getString("uid").equals(a) && f.getString("fid").equals(b)
                || f.getString("uid").equals(b) && f.getString("fid").equals(a));
        return l.isEmpty() ? null : l.get(0);
    }

    static Object friendList(Req r) {
        String me = r.me().getString("id");
        int act = r.i("isactive", 2);
        List<JSONObject> l = db.friends.where(f -> (act != 0 && f.getString("uid").equals(me)) || (act != 1 && f.getString("fid").equals(me)));
        return page(r, l, 20, f -> {
            boolean mine = f.getString("uid").equals(me);
            JSONObject u = user(mine ? f.get("fid") : f.get("uid"));
            return o("id", f.get("id"), "fid", u.get("id"), "uid", u.get("id"), "xm", u.get("name"), "name", u.get("name"),
                    "lx", f.getString("lx").isEmpty() ? u.get("lx") : f.get("lx"), "mobile", u.get("mobile"),
                    "userimg", r.avatar(u.get("id")), "whoadded", mine ? "我添加的" : "添加我的", "isfriend", 1);
        });
    }

    static Object addFriend(Req r) {
        JSONObject me = r.me();
        String fid = r.s("fid"), uid = me.getString("id");
        if (db.users.get(fid) == null) return msg("E_USER_NOT_EXIST", "用户不存在");
        if (fid.equals(uid)) return msg("E_USER_NOT_ADD_SELF", "不能添加自己为好友");
        if (friend(uid, fid) != null) return msg("E_FRIENDS_EXISTS", "已经是好友");
        if (db.friends.where(f -> f.getString("uid").equals(uid)).size() >= 1000) return msg("E_EXCEED_MAX_FRIENDS_COUNT", "好友数已达上限");
        db.friends.add(o("uid", uid, "fid", fid, "lx", r.s("lx"), "time", now()));
        return o("message", "ok", "info", "添加成功");
    }

    static Object deleteFriend(Req r) {
        JSONObject f = friend(r.me().getString("id"), r.s("fid"));
        if (f == null) return msg("E_FRIENDS_DELETE_FAIL", "对方不是您的好友");
        db.friends.remove(f.get("id"));
        return o("message", "ok", "info", "删除成功");
    }

    static Object friendExist(Req r) {
        return o("message", "ok", "info", friend(r.me().getString("id"), r.s("fid")) == null ? 0 : 1);
    }

    static Object fleetList(Req r) {
        String me = r.me().getString("id");
        String name = r.s("name"), city = r.s("city"), mobile = r.s("mobile");
        List<JSONObject> l = db.fleet.where(f -> {
            JSONObject u = user(f.get("fid"));
            return f.getString("uid").equals(me) && u.getString("name").contains(name)
                    && u.getString("mobile").contains(mobile) && (u.getString("city").contains(city) || u.getString("sf").contains(city));
        });
        return page(r, l, 20, f -> {
            JSONObject u = user(f.get("fid"));
            return o("id", f.get("id"), "fid", f.getInteger("fid"), "name", u.get("name"), "mobile", u.get("mobile"),
                    "addr", u.getString("addr"), "ptime", u.getString("ptime"), "latitude", u.getString("lat"), "longitude", u.getString("lng"));
        });
    }

    static Object addFleet(Req r) {
        String me = r.me().getString("id"), fid = r.s("fid");
        if (db.users.get(fid) == null || fid.equals(me)) return msg("E_CY_003", "添加失败");
        if (!db.fleet.where(f -> f.getString("uid").equals(me) && f.getString("fid").equals(fid)).isEmpty()) return msg("E_CY_004", "已在船队中");
        if (db.fleet.where(f -> f.getString("uid").equals(me)).size() >= 200) return msg("E_CY_008", "船队成员已达上限");
        db.fleet.add(o("uid", me, "fid", fid, "time", now()));
        return o("message", "ok", "info", "添加成功");
    }

    static Object deleteFleet(Req r) {
        String me = r.me().getString("id");
        JSONObject f = db.fleet.get(r.s("id"));
        if (f == null || !f.getString("uid").equals(me)) {
            List<JSONObject> l = db.fleet.where(x -> x.getString("uid").equals(me) && x.getString("fid").equals(r.s("fid")));
            f = l.isEmpty() ? null : l.get(0);
        }
        if (f == null) return msg("W001", "记录不存在");
        db.fleet.remove(f.get("id"));
        return o("message", "OK", "info", "删除成功");
    }

    // ---------------------------------------------------------------- 聊天

    static Object conversations(Req r) {
        String me = r.me().getString("id");
        Map<String, JSONObject> last = new LinkedHashMap<>();
        for (JSONObject c : db.chats.where(c -> c.getString("id1").equals(me) || c.getString("id2").equals(me))) {
            String peer = c.getString("id1").equals(me) ? c.getString("id2") : c.getString("id1");
            if (!last.containsKey(peer)) last.put(peer, c);
        }
        List<JSONObject> l = new ArrayList<>(last.values());
        return page(r, l, 40, c -> {
            String peer = c.getString("id1").equals(me) ? c.getString("id2") : c.getString("id1");
            int unread = db.chats.where(x -> x.getString("id1").equals(peer) && x.getString("id2").equals(me) && x.getIntValue("status") == 0).size();
            JSONObject u = user(peer);
            return o("uid", Integer.parseInt(peer), "fid", Integer.parseInt(peer), "id", Integer.parseInt(peer), "name", u.get("name"),
                    "xm", u.get("name"), "mobile", u.get("mobile"), "lx", u.get("lx"), "userimg", r.avatar(peer),
                    "lastmsg", c.get("mess"), "uncount", unread, "isfriend", friend(me, peer) == null ? 0 : 1);
        });
    }

    static Object sendMessage(Req r) {
        JSONObject me = r.me();
        String to = r.s("id2");
        if (friend(me.getString("id"), to) == null) return msg("E_FRIENDS_NOT_EXISTS", "对方不是您的好友");
        if (r.s("cont").isEmpty()) return msg("E_MESSAGE_EMPTY", "消息不能为空");
        JSONObject c = db.chats.add(o("id1", me.getString("id"), "name1", me.get("name"), "id2", to, "name2", user(to).get("name"),
                "mess", r.s("cont"), "fssj", now(), "status", 0));
        return o("message", "ok", "info", "发送成功", "id", c.get("id"));
    }

    static Object receiveMessage(Req r) {
        String me = r.me().getString("id"), peer = r.s("id2");
        boolean poll = r.s("status").equals("0");
        List<JSONObject> l = db.chats.where(c -> poll ? c.getString("id1").equals(peer) && c.getString("id2").equals(me) && c.getIntValue("status") == 0
                : c.getString("id1").equals(me) && c.getString("id2").equals(peer) || c.getString("id1").equals(peer) && c.getString("id2").equals(me));
        if (poll) Collections.reverse(l);
        JSONObject ds = page(r, l, 60, c -> {
            JSONObject x = (JSONObject) c.clone();
            x.put("id", c.getInteger("id"));
            return x;
        });
        for (Object x : ds.getJSONArray("list")) {
            JSONObject c = db.chats.get(((JSONObject) x).get("id"));
            if (c.getString("id2").equals(me)) c.put("status", 1);
        }
        return o("message", "ok", "ds", ds);
    }

    // ---------------------------------------------------------------- 评价

    static Object addEvaluate(Req r) {
        JSONObject me = r.me();
        String to = r.s("userid"), pj = r.s("pjname").isEmpty() ? "良好" : r.s("pjname");
        if (db.users.get(to) == null) return msg("E_Eva_ERR1", "被评价的用户不存在");
        if (to.equals(me.getString("id"))) return msg("E_Eva_ERR2", "不能评价自己");
        if (!java.util.Arrays.asList(PJ).contains(pj)) return msg("E_Eva_ERR4", "评价类型不正确");
        if (!db.evals.where(e -> e.getString("qyid").equals(me.getString("id")) && e.getString("lb").equals(r.s("lb"))
                && e.getString("lbid").equals(r.s("lbid"))).isEmpty()) return msg("E_Eva_ERR3", "您已评价过该信息");
        db.evals.add(o("userid", to, "qyid", me.getString("id"), "pjname", pj, "lb", r.s("lb"), "lbid", r.s("lbid"),
                "pl", r.s("pl"), "datetime", now()));
        return o("message", "OK", "info", "评价成功");
    }

    static Object evaluateCount(Req r) {
        JSONArray l = new JSONArray();
        for (String pj : PJ) l.add(o("pjname", pj, "sl", evalCount(r.s("userid"), pj)));
        return o("message", "ok", "count", l.size(), "list", l);
    }

    static JSONObject comment(Req r, JSONObject e, Object who) {
        JSONObject u = user(who);
        return o("id", e.getInteger("id"), "pjname", e.get("pjname"), "useid", e.getIntValue("userid"), "userid", e.getIntValue("userid"),
                "qyid", e.getIntValue("qyid"), "ip", "", "pl", e.get("pl"), "datetime", e.get("datetime"), "lb", e.getIntValue("lb"),
                "lbid", e.getIntValue("lbid"), "mobile", u.get("mobile"), "name", u.get("name"), "userimg", r.avatar(who));
    }

    static Object evaluateList(Req r) {
        String uid = r.s("userid"), lb = r.s("lb"), pj = r.s("pjname");
        List<JSONObject> l = db.evals.where(e -> e.getString("userid").equals(uid) && (lb.isEmpty() || lb.equals("0") || e.getString("lb").equals(lb))
                && (pj.isEmpty() || e.getString("pjname").equals(pj)));
        return page(r, l, 20, e -> comment(r, e, e.get("qyid")));
    }

    static Object evaluateMine(Req r) {
        String me = r.me().getString("id");
        return page(r, db.evals.where(e -> e.getString("qyid").equals(me)), 20, e -> comment(r, e, e.get("userid")));
    }

    static Object evaluateUpdate(Req r) {
        JSONObject e = db.evals.get(r.s("commentid"));
        if (e == null || !e.getString("qyid").equals(r.me().getString("id"))) return msg("W001", "评价不存在");
        if (!r.s("pjname").isEmpty()) {
            if (!java.util.Arrays.asList(PJ).contains(r.s("pjname"))) return msg("E_Eva_ERR4", "评价类型不正确");
            e.put("pjname", r.s("pjname"));
        }
        if (r.has("comment")) e.put("pl", r.s("comment"));
        return o("message", "ok", "info", "修改成功");
    }

    static Object evaluateDelete(Req r) {
        JSONObject e = db.evals.get(r.s("commentid"));
        if (e == null || !e.getString("qyid").equals(r.me().getString("id"))) return msg("W001", "评价不存在");
        db.evals.remove(e.get("id"));
        return o("message", "ok", "info", "删除成功");
    }

    // ---------------------------------------------------------------- 实名认证、位置

    /** 提交认证资料，状态为"审核中"（无人审核） */
    static Object idAuth(Req r) {
        JSONObject me = r.me();
        if (r.s("name").isEmpty() || !r.s("idcard").matches("\\d{17}[\\dXx]")) return msg("E_AUTH_ERROR", "请填写正确的姓名和身份证号");
        if (r.s("sfzpic").isEmpty() || r.s("sfzpic2").isEmpty()) return msg("E_AUTH_ERROR", "请上传身份证照片");
        db.auths.add(o("userid", me.getString("id"), "name", r.s("name"), "idcard", r.s("idcard"), "mobile", r.s("mobile"),
                "sfzpic", r.s("sfzpic"), "sfzpic2", r.s("sfzpic2"), "qypic", r.s("qypic"), "cbzzpic", r.s("cbzzpic"), "time", now()));
        me.put("certstatus", "审核中");
        return o("message", "ok", "info", "提交成功，请等待审核");
    }

    static Object uploadLocation(Req r) {
        JSONObject me = r.me();
        me.put("lat", r.s("lat"));
        me.put("lng", r.s("lng"));
        me.put("addr", r.s("city"));
        me.put("ptime", now());
        return o("message", "ok");
    }

    static Object userLocation(Req r) {
        r.me();
        List<JSONObject> l = byMobile(r.s("mobile"));
        if (l.isEmpty()) return msg("W001", "该用户未注册");
        JSONObject u = l.get(0);
        return o("message", "ok", "addr", u.getString("addr"), "ptime", u.getString("ptime"), "latitude", u.getString("lat"), "longitude", u.getString("lng"));
    }
}
