package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 船货通后台服务的替代（原后台无法获得）：JDK HttpServer，只监听本机回环地址。
 * 路径 /api/<ApiEndpoints 常量名>，GET/POST 都收，参数取自 query、表单与 multipart。
 * 另有支付服务 /webservice_pay.asmx/*（只答未付费）和广告服务 /api/ApiService.asmx/AMAdvert_select（无广告）。
 * 数据全在内存；只读内容（新闻、省市港口、吨位区间、热门港口、版本、客服电话）取自 stubs/server/data。
 */
public class BackendServer {

    interface Api {
        Object call(Req r) throws Exception;
    }

    /** 登录会话无效 */
    static class NotLogin extends RuntimeException {
    }

    /** 非 JSON 的回复（图片、网页） */
    static class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    static final Map<String, Api> APIS = new HashMap<>();
    static final Random RND = new Random();
    static HttpServer server;
    static ExecutorService pool;
    static Db db;
    static JSONObject data;

    public static synchronized int start(int port) throws IOException {
        stop();
        System.setProperty("java.awt.headless", "true");
        if (APIS.isEmpty()) {
            AccountApi.register();
            InfoApi.register();
            DictApi.register();
        }
        db = new Db();
        data = loadData();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::handle);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("船货通后台替代已启动: http://127.0.0.1:" + port + "/api/");
    }

    static void api(String name, Api a) {
        APIS.put(name.startsWith("/") ? name : "/api/" + name, a);
    }

    // ---------------------------------------------------------------- 数据文件

    static File dataDir() {
        String p = System.getProperty("cht.server.data");
        if (p != null) return new File(p);
        for (String c : new String[]{"stubs/server/data", "../stubs/server/data", "data"}) {
            if (new File(c, "app.json").exists()) return new File(c);
        }
        return new File("stubs/server/data");
    }

    static JSONObject loadData() throws IOException {
        JSONObject d = new JSONObject();
        File dir = dataDir();
        for (String n : new String[]{"app", "news", "ports", "tonnage"}) {
            d.put(n, JSON.parse(new String(Files.readAllBytes(new File(dir, n + ".json").toPath()), StandardCharsets.UTF_8)));
        }
        return d;
    }

    // ---------------------------------------------------------------- 请求处理

    static void handle(HttpExchange ex) throws IOException {
        Object out;
        String path = ex.getRequestURI().getPath();
        Req r;
        try {
            r = new Req(ex);
        } catch (Exception e) {
            r = null;
        }
        synchronized (BackendServer.class) {
            try {
                Api api = APIS.get(path);
                if (r == null) out = o("message", "E_ERROR", "info", "请求格式错误");
                else if (api != null) out = api.call(r);
                else if (path.startsWith("/upload/") && db.pics.containsKey(path.substring(8))) out = new Raw("image/jpeg", db.pics.get(path.substring(8)));
                else if (path.startsWith("/idimg/") && db.pics.containsKey("avatar_" + path.substring(7))) out = new Raw("image/jpeg", db.pics.get("avatar_" + path.substring(7)));
                else out = o("message", "E_NOT_FOUND", "info", "接口不存在");
            } catch (NotLogin e) {
                out = o("message", "E_Error_User_Not_Login", "info", "请重新登录");
            } catch (Exception e) {
                e.printStackTrace();
                out = o("message", "E_ERROR", "info", "服务器错误：" + e, "errorinfo", "服务器错误");
            }
        }
        byte[] body;
        String type;
        if (out instanceof Raw) {
            type = ((Raw) out).type;
            body = ((Raw) out).body;
        } else if (out instanceof String) {
            type = "text/html; charset=utf-8";
            body = ((String) out).getBytes(StandardCharsets.UTF_8);
        } else {
            type = "application/json; charset=utf-8";
            body = JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (r != null && r.newSid) ex.getResponseHeaders().add("Set-Cookie", "SID=" + r.sid + "; Path=/");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** 一次请求：参数、上传的文件、会话 */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String sid;
        boolean newSid;
        String host;

        Req(HttpExchange ex) throws IOException {
            host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + server.getAddress().getPort();
            form(ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
                multipart(body, ct.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (body.length > 0) {
                form(new String(body, StandardCharsets.UTF_8));
            }
            String ck = ex.getRequestHeaders().getFirst("Cookie");
            Matcher m = Pattern.compile("SID=([0-9a-f]+)").matcher(ck == null ? "" : ck);
            if (m.find()) {
                sid = m.group(1);
            } else {
                sid = UUID.randomUUID().toString().replace("-", "");
                newSid = true;
            }
        }

        void form(String q) throws IOException {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        void multipart(byte[] body, String boundary) {
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, sep, 0);
            while (pos >= 0) {
                int start = pos + sep.length + 2;
                int next = indexOf(body, sep, start);
                if (next < 0 || start >= body.length) break;
                int hEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (hEnd < 0 || hEnd > next) break;
                String head = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, hEnd + 4, Math.max(hEnd + 4, next - 2));
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (n.find()) {
                    if (head.contains("filename=")) files.put(n.group(1), content);
                    else p.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int d) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return d;
            }
        }

        boolean has(String k) {
            return p.containsKey(k);
        }

        /** 当前用户；游客（token 为空或 "0"）为 null，未知 token 抛 NotLogin */
        JSONObject user() {
            String t = s("token");
            if (t.length() <= 3) return null;
            Integer uid = db.tokens.get(t);
            JSONObject u = uid == null ? null : db.users.get(uid);
            if (u == null) throw new NotLogin();
            return u;
        }

        JSONObject me() {
            JSONObject u = user();
            if (u == null) throw new NotLogin();
            return u;
        }

        int page() {
            return Math.max(1, i("pageno", 1));
        }

        int size(int d) {
            int n = i("count", 0);
            if (n <= 0) n = i("pagecount", 0);
            return n > 0 ? n : d;
        }

        /** 图片文件名转成完整地址 */
        String url(String fname) {
            fname = fileName(fname);
            return fname.isEmpty() ? "" : "http://" + host + "/upload/" + fname;
        }

        String avatar(Object uid) {
            return db.pics.containsKey("avatar_" + uid + ".jpg") ? "http://" + host + "/idimg/" + uid + ".jpg" : "http://images.example/idimg/" + uid + ".jpg";
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) bo.write(b, 0, n);
        return bo.toByteArray();
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- 存储

    /** 一类记录：自增整数 id */
    static class Table {
        final LinkedHashMap<Integer, JSONObject> rows = new LinkedHashMap<>();
        int next = 1;

        JSONObject add(JSONObject o) {
            o.put("id", next);
            rows.put(next++, o);
            return o;
        }

        JSONObject get(Object id) {
            try {
                return rows.get(Integer.parseInt(String.valueOf(id).trim()));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        void remove(Object id) {
            JSONObject o = get(id);
            if (o != null) rows.remove(o.getInteger("id"));
        }

        /** 满足条件的记录，新的在前 */
        List<JSONObject> where(Predicate<JSONObject> f) {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject o : rows.values()) if (f.test(o)) l.add(0, o);
            return l;
        }
    }

    static class Db {
        final Table users = new Table(), goods = new Table(), ships = new Table(), boats = new Table(),
                btrades = new Table(), trades = new Table(), enquiries = new Table(), friends = new Table(),
                fleet = new Table(), chats = new Table(), evals = new Table(), visits = new Table(), auths = new Table();
        final Map<String, Integer> tokens = new HashMap<>();
        final Map<String, String> codes = new HashMap<>();
        final Map<String, String> captchas = new HashMap<>();
        final Map<String, byte[]> pics = new HashMap<>();
        final Set<String> views = new HashSet<>();
        final Map<String, Integer> newsHits = new HashMap<>();
    }

    // ---------------------------------------------------------------- 工具

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) o.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return o;
    }

    static JSONObject msg(String message, String text) {
        return o("message", message, "info", text, "errorinfo", text, "result", text, "ErrorInfo", text, "Exception", text);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** 日期统一成 yyyy-MM-dd HH:mm:ss（只有日期时补 00:00:00） */
    static String dateTime(String s) {
        s = s == null ? "" : s.trim().replace('/', '-');
        return s.matches("\\d{4}-\\d{1,2}-\\d{1,2}") ? s + " 00:00:00" : s;
    }

    static boolean expired(String date) {
        return date != null && date.length() >= 10 && date.substring(0, 10).compareTo(today()) < 0;
    }

    /** 文字里的第一个数（"5000吨" → 5000），没有为 -1 */
    static double num(String s) {
        Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(s == null ? "" : s.replace(",", ""));
        return m.find() ? Double.parseDouble(m.group()) : -1;
    }

    static String fileName(String s) {
        s = s == null ? "" : s.trim();
        return s.substring(s.lastIndexOf('/') + 1);
    }

    static String code(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RND.nextInt(10));
        return b.toString();
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** 逗号分隔的列表中是否有 v（列表为空即不限） */
    static boolean in(String list, String... v) {
        if (list == null || list.trim().isEmpty()) return true;
        for (String x : list.split("[,，]")) {
            for (String y : v) if (!x.trim().isEmpty() && samePlace(x, y)) return true;
        }
        return false;
    }

    /** 地名相同（忽略"港""市""省"后缀） */
    static boolean samePlace(String a, String b) {
        if (a == null || b == null) return false;
        a = a.trim().replaceAll("[港市省]$", "");
        b = b.trim().replaceAll("[港市省]$", "");
        return !a.isEmpty() && a.equals(b);
    }

    /** 分页：pageno 从 1 开始，超出为 W001 */
    static JSONObject page(Req r, List<JSONObject> all, int def, Function<JSONObject, JSONObject> f) {
        int size = r.size(def), from = (r.page() - 1) * size;
        if (from >= all.size()) return o("message", "W001", "count", 0, "list", new JSONArray(), "info", "没有更多数据");
        JSONArray a = new JSONArray();
        for (int k = from; k < Math.min(all.size(), from + size); k++) {
            JSONObject x = f.apply(all.get(k));
            x.put("row", k + 1);
            a.add(x);
        }
        return o("message", "ok", "count", all.size(), "list", a);
    }

    /**
     * 用 app 的 AesUtil 的方案（其 TRANSFORMATION/KEY/IV）解密，Base64 用 JDK 的，不碰 Android 类；
     * 取不到这些常量时调用它的 decrypt；没有该类或解不开时按明文
     */
    static String dec(String v) {
        if (v == null || v.isEmpty()) return "";
        try {
            Class<?> c = Class.forName("com.example.cchuangjiang.a3thParty.security.AesUtil", true, BackendServer.class.getClassLoader());
            String s;
            try {
                Cipher cipher = Cipher.getInstance((String) c.getField("TRANSFORMATION").get(null));
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(((String) c.getField("KEY").get(null)).getBytes(StandardCharsets.UTF_8), "AES"),
                        new IvParameterSpec(((String) c.getField("IV").get(null)).getBytes(StandardCharsets.UTF_8)));
                s = new String(cipher.doFinal(Base64.getMimeDecoder().decode(v)), StandardCharsets.UTF_8);
            } catch (NoSuchFieldException e) {
                s = String.valueOf(c.getMethod("decrypt", String.class).invoke(c.getMethod("getInstance").invoke(null), v));
            }
            if (s.length() > 0 && s.chars().allMatch(ch -> ch >= 0x20 || ch == '\t')) return s;
        } catch (Throwable e) {
            // 按明文
        }
        return v;
    }

    /** aid = Base64(userId + 100) */
    static int aid(String a) {
        try {
            return Integer.parseInt(new String(Base64.getDecoder().decode(a.trim()), StandardCharsets.UTF_8).trim()) - 100;
        } catch (Exception e) {
            return -1;
        }
    }

    static JSONObject user(Object uid) {
        JSONObject u = db.users.get(uid);
        return u == null ? new JSONObject() : u;
    }

    /** 只供测试调用：把手机号为 mobile 的会员开通为一年的付费会员（app 里的支付都答未付） */
    public static synchronized void paid(String mobile) {
        for (JSONObject u : db.users.where(u -> u.getString("mobile").equals(mobile))) {
            u.put("flag", "个人年费会员");
            u.put("enddate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 365 * 86400000L)));
        }
    }

    /** 他人的手机号：本人与付费会员（等级不是免费会员且未到期）可见，免费会员与游客只见 hidden（app 见此弹出开通会员） */
    static Object mobile(Req r, Object uid, String hidden) {
        JSONObject me = r.user();
        boolean paid = me != null && !me.getString("flag").contains("免") && !expired(me.getString("enddate"));
        return paid || me != null && me.getString("id").equals(String.valueOf(uid)) ? user(uid).get("mobile") : hidden;
    }

    /** 对某用户的评价数：良好/一般/较差 */
    static int evalCount(Object uid, String pjname) {
        return db.evals.where(e -> e.getString("userid").equals(String.valueOf(uid)) && e.getString("pjname").equals(pjname)).size();
    }
}
