/*
 * Stands in for the app's backend (api.app.example, api.service.example, api.app-server.example and the
 * web domain web.app.example): one JDK HttpServer answering by path whatever host a request names, reached
 * through the JVM proxy properties http.proxyHost/http.proxyPort. State lives in memory for one run;
 * content and settings come from stubs/server/seed.json. Envelope {code, message, data}, code 0 = success.
 */
package com.galrivo.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;

public class StubServer {
    public static final String WEB = "http://web.app.example/";
    public static final String WEB_HOST = "web.app.example";
    /** Same placeholders as the app's EncryptionUtils and AESOperator. */
    static final String APP_ID = "YOUR_APP_ID", SIGN_KEY = "YOUR_SIGN_KEY";
    static final String AES_KEY = "GalrivoAesKey128", AES_IV = "GalrivoAesIv0016";
    static final int OPEN = 0, AUTH = 1;
    static final long DAY = 86400000L, CODE_TTL = 5 * 60000L, TOKEN_TTL = 30 * DAY;

    interface Api { Object call(Req r) throws Exception; }

    /** A business refusal: sent as {code, message, data:""}. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static Fail fail(int code, String msg) { return new Fail(code, msg); }

    /** One request: form/query fields (case-insensitive keys), headers, uploaded file, the user of the token. */
    static class Req {
        final Map<String, List<String>> f = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String path, visitor;
        JSONObject user;
        byte[] file;
        String fileName;
        Map<String, List<String>> headers;

        String s(String k) { List<String> v = f.get(k); return v == null || v.isEmpty() ? "" : v.get(0).trim(); }
        boolean has(String k) { return f.containsKey(k); }
        int i(String k, int d) { try { return (int) Double.parseDouble(s(k)); } catch (Exception e) { return d; } }
        float fl(String k) { try { return Float.parseFloat(s(k)); } catch (Exception e) { return 0; } }
        List<String> all(String k) { List<String> v = f.get(k); return v == null ? new ArrayList<String>() : v; }
        String header(String k) {
            for (Map.Entry<String, List<String>> e : headers.entrySet())
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(k) && !e.getValue().isEmpty()) return e.getValue().get(0);
            return "";
        }
    }

    final Map<String, Object[]> routes = new HashMap<>();
    final JSONObject seed;
    final Random rnd = new Random();
    final List<JSONObject> users = new ArrayList<>();
    final Map<String, JSONObject> sessions = new HashMap<>();
    final Map<String, JSONArray> rec = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    JSONObject latest;
    boolean searchDisplay = true;
    long clockOffset, lastMsgMs;
    int seq = 1000, uidSeq;
    HttpServer http;

    StubServer(JSONObject seed) {
        this.seed = seed;
        latest = seed.getJSONObject("version");
        seed.put("_started", now());
        for (Object n : seed.getJSONArray("notices")) {
            JSONObject m = (JSONObject) n;
            message(null, 1, o("title", m.getString("title"), "remark", m.getString("remark"), "url", WEB + m.getString("url")));
        }
        Account.register(this);
        Posts.register(this);
        Money.register(this);
        Social.register(this);
    }

    // ---------------------------------------------------------------- start / stop

    /** Starts on the port (0 = a free one) with seed.json from stubs/server/ (or -Dstub.seed). */
    public static StubServer start(int port) {
        try {
            File f = new File(System.getProperty("stub.seed", "stubs/server/seed.json"));
            if (!f.exists()) f = new File("seed.json");
            StubServer s = new StubServer(JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.http.createContext("/", s::handle);
            s.http.start();
            log("server stand-in listening on 127.0.0.1:" + s.port());
            return s;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8089);
        start(port);
    }

    static void log(String s) { System.out.println("[stub-server] " + s); }

    void on(String path, int level, Api api) { routes.put(path.toLowerCase(), new Object[]{level, api}); }

    // ---------------------------------------------------------------- HTTP

    void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Req r = new Req();
            r.path = path;
            r.headers = ex.getRequestHeaders();
            r.visitor = ex.getRemoteAddress().getAddress().getHostAddress() + "|" + r.header("User-Agent");
            parseForm(r, ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = r.header("Content-Type");
            if (type.startsWith("multipart/")) parseMultipart(r, body, type);
            else parseForm(r, new String(body, StandardCharsets.UTF_8));
            if (path.toLowerCase().startsWith("/api/")) {
                byte[] out = api(r, path.substring(5)).getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "application/json; charset=utf-8", out);
            } else {
                Object[] page;
                synchronized (this) { page = Web.page(this, r); }
                if (page == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, (String) page[0], (byte[]) page[1]);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try { send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        }
    }

    synchronized String api(Req r, String route) {
        Object[] h = routes.get(route.toLowerCase());
        JSONObject env = new JSONObject(true);
        Object data = "";
        int code = 0;
        String msg = "成功";
        try {
            if (h == null) throw fail(404, "接口不存在");
            String tok = r.header("token");
            JSONObject sess = tok.isEmpty() ? null : sessions.get(tok);
            if (sess != null && sess.getLongValue("exp") > now()) r.user = byId(sess.getIntValue("uid"));
            if ((Integer) h[0] == AUTH) {
                if (tok.isEmpty()) throw fail(-2, "请先登录");
                if (r.user == null) throw fail(-1, "登录已失效，请重新登录");
            }
            if (r.user != null && r.user.getBooleanValue("disabled")) throw fail(-1, "账号已被禁用");
            data = ((Api) h[1]).call(r);
            if (data == null) data = "";
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            msg = "服务器繁忙，请稍后再试";
        }
        env.put("code", code);
        env.put("message", msg.replace('/', '|'));
        env.put("data", data);
        log(route + " -> " + code + (code == 0 ? "" : " " + msg));
        return JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect, SerializerFeature.WriteMapNullValue);
    }

    static void send(HttpExchange ex, int status, String type, byte[] out) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) bo.write(b, 0, n);
        return bo.toByteArray();
    }

    static void parseForm(Req r, String s) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
            r.f.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** multipart/form-data: the part with a filename is the upload, the others are fields. */
    static void parseMultipart(Req r, byte[] body, String type) {
        String b = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(b))) {
            int he = part.indexOf("\r\n\r\n");
            if (he < 0) continue;
            String head = part.substring(0, he), content = part.substring(he + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                r.fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                r.file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                r.f.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    long now() { return System.currentTimeMillis() + clockOffset; }

    static String fmt(String p, long ms) { return new SimpleDateFormat(p).format(new Date(ms)); }

    String dt(long ms) { return fmt("yyyy-MM-dd HH:mm:ss", ms); }

    String day(long ms) { return fmt("yyyy-MM-dd", ms); }

    String today() { return day(now()); }

    String yesterday() { return day(now() - DAY); }

    static float yuan(long coins) { return coins / 100f; }

    /** JSON object from key/value pairs; a boolean "isX" key is also sent as "x". */
    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String k = (String) kv[i];
            j.put(k, kv[i + 1]);
            if (kv[i + 1] instanceof Boolean && k.length() > 2 && k.startsWith("is") && Character.isUpperCase(k.charAt(2)))
                j.put(Character.toLowerCase(k.charAt(2)) + k.substring(3), kv[i + 1]);
        }
        return j;
    }

    /** Puts "" for each listed key the object does not have yet (the app calls methods on strings it reads). */
    static JSONObject blanks(JSONObject j, String keys) {
        for (String k : keys.split(",")) if (!j.containsKey(k)) j.put(k, "");
        return j;
    }

    JSONArray rec(String kind) { return rec.computeIfAbsent(kind, k -> new JSONArray()); }

    List<JSONObject> find(String kind, Object... kv) {
        List<JSONObject> out = new ArrayList<>();
        next:
        for (Object x : rec(kind)) {
            JSONObject j = (JSONObject) x;
            for (int i = 0; i + 1 < kv.length; i += 2) if (!String.valueOf(kv[i + 1]).equals(j.getString((String) kv[i]))) continue next;
            out.add(j);
        }
        return out;
    }

    JSONObject add(String kind, JSONObject j) {
        if (!j.containsKey("id")) j.put("id", ++seq);
        if (!j.containsKey("ms")) j.put("ms", now());
        rec(kind).add(j);
        return j;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Header "encryption" = md5(appid + x + yyyyMMdd + key) for today or yesterday, header "appId" = appid. */
    void checkSign(Req r, String x) {
        String sign = r.header("encryption");
        if (!APP_ID.equals(r.header("appId"))
                || !(sign.equals(md5(APP_ID + x + fmt("yyyyMMdd", now()) + SIGN_KEY)) || sign.equals(md5(APP_ID + x + fmt("yyyyMMdd", now() - DAY) + SIGN_KEY))))
            throw fail(1001, "签名校验失败");
    }

    static String aesDecrypt(String b64) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes("UTF-8"), "AES"), new IvParameterSpec(AES_IV.getBytes("UTF-8")));
            return new String(c.doFinal(Base64.getDecoder().decode(b64.replace(' ', '+'))), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /** Decrypts "rand-passId-...-rand", checks the passId is the token's user and returns the parts. */
    String[] payload(Req r, String field, int parts) {
        String[] p = aesDecrypt(r.s(field)).split("-");
        if (p.length != parts || !p[1].equals(String.valueOf(r.user.getIntValue("paasId")))) throw fail(1002, "身份校验失败");
        return p;
    }

    // ---------------------------------------------------------------- users and money

    JSONObject byId(int id) {
        for (JSONObject u : users) if (u.getIntValue("id") == id) return u;
        return null;
    }

    JSONObject byKey(String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JSONObject u : users) if (value.equals(u.getString(key))) return u;
        return null;
    }

    JSONObject newUser(String mobile) {
        int id = ++uidSeq;
        JSONObject u = o("id", id, "paasId", 100000 + id, "mobile", mobile, "nickName", "用户" + (100000 + id), "name", "",
                "password", "", "faceUrl", "", "birthDay", "", "qQNumber", "", "wXNumber", "", "lastLoginDevice", "", "accWeixin", "", "nickNameWeixin", "", "sex", 0, "balance", 0, "earned", 0, "shareIncome", 0,
                "experience", 0, "masterId", 0, "moneyToMaster", 0, "loginTimes", 0, "keep", 0, "signDate", "", "boxNext", 0L, "boxNo", 0,
                "created", now(), "active", now(), "checkType", 1, "devices", new JSONArray());
        u.put("inviteCode", String.valueOf(u.getIntValue("paasId")));
        users.add(u);
        log("new user " + id + " " + mobile);
        return u;
    }

    String issueToken(JSONObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        sessions.put(t, o("uid", u.getIntValue("id"), "exp", now() + TOKEN_TTL));
        return t;
    }

    /**
     * Credits coins (1 coin = 1 cent of the cash balance) with an income row: cat 0 reading and shares,
     * 1 disciple tribute, 2 other. A master receives 10% of a disciple's reading and other income.
     */
    void credit(JSONObject u, int cat, String title, String detail, int coins) {
        if (coins <= 0) return;
        u.put("balance", u.getIntValue("balance") + coins);
        u.put("earned", u.getIntValue("earned") + coins);
        u.put("active", now());
        add("income", o("uid", u.getIntValue("id"), "cat", cat, "title", title, "detail", detail, "coins", coins, "day", today()));
        message(u, 4, o("title", title, "remark", detail, "amount", (float) coins, "decimalType", 0));
        JSONObject m = byId(u.getIntValue("masterId"));
        if (m != null && cat != 1 && coins / 10 > 0) {
            u.put("moneyToMaster", u.getIntValue("moneyToMaster") + coins / 10);
            credit(m, 1, "徒弟进贡", u.getString("nickName") + "为你贡献了收益", coins / 10);
        }
    }

    int incomeOn(JSONObject u, String day, int cat) {
        int s = 0;
        for (JSONObject j : find("income", "uid", u.getIntValue("id"), "day", day)) if (cat < 0 || j.getIntValue("cat") == cat) s += j.getIntValue("coins");
        return s;
    }

    int level(JSONObject u) {
        JSONArray lv = seed.getJSONArray("levels");
        int l = 0;
        for (int i = 0; i < lv.size(); i++) if (u.getIntValue("experience") >= lv.getIntValue(i)) l = i + 1;
        return l;
    }

    List<JSONObject> disciples(JSONObject u) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject d : users) if (d.getIntValue("masterId") == u.getIntValue("id")) l.add(d);
        return l;
    }

    /** A message row of one type (1 notice, 2 withdraw, 3 disciple, 4 earnings, 5 sign-in, 6 daily report, 7 feedback). */
    JSONObject message(JSONObject u, int type, JSONObject m) {
        long ms = lastMsgMs = Math.max(now(), lastMsgMs + 1);
        m.put("uid", u == null ? 0 : u.getIntValue("id"));
        m.put("type", type);
        m.put("ms", ms);
        m.put("msgDate", dt(ms));
        if (!m.containsKey("reportDate")) m.put("reportDate", day(ms));
        return add("messages", m);
    }

    List<JSONObject> messages(JSONObject u, int type, String after) {
        long since = after == null || !after.matches("\\d{1,18}") ? 0 : Long.parseLong(after);
        List<JSONObject> l = new ArrayList<>();
        for (Object x : rec("messages")) {
            JSONObject m = (JSONObject) x;
            int uid = m.getIntValue("uid");
            if ((uid == 0 || uid == u.getIntValue("id")) && (type == 0 || m.getIntValue("type") == type) && m.getLongValue("ms") > since) l.add(m);
        }
        return l;
    }

    /** A page name of the web domain as a full URL; full URLs and tab codes ("1"-"5") stay as they are. */
    String url(String v) { return v == null || v.isEmpty() || v.startsWith("http") || v.matches("\\d") ? v : WEB + v; }

    static String img(String name) { return WEB + "img/" + name + ".png"; }

    // ---------------------------------------------------------------- test hooks

    /** The last SMS code sent to the number (also printed to the log), or null. */
    public synchronized String lastCode(String mobile) { return lastCodes.get(mobile); }

    /** A copy of the user's state: id, paasId, mobile, balance (coins = cents), earned, experience, masterId, keep, ... and money (yuan). */
    public synchronized JSONObject user(String mobile) {
        JSONObject u = byKey("mobile", mobile);
        if (u == null) return null;
        JSONObject c = u.clone();
        c.put("money", yuan(u.getIntValue("balance")));
        c.put("level", level(u));
        return c;
    }

    /** The token of a user's newest session (a test can log in without the screens). */
    public synchronized String login(String mobile) {
        JSONObject u = byKey("mobile", mobile);
        if (u == null) u = newUser(mobile);
        return issueToken(u);
    }

    /** Records of one kind: shares, favorites, withdrawals, feedback, uploads, abnormal, identity, income, messages, reads, welfare, signins, codes. */
    public synchronized JSONArray records(String kind) { return new JSONArray(new ArrayList<Object>(rec(kind))); }

    public synchronized void setLatestVersion(int code, String name, boolean force) {
        latest = o("code", code, "name", name, "minCode", force ? code : 0);
    }

    /** Whether the app's remote config (Sys/RepairPatch) shows the search entry. */
    public synchronized void setSearchDisplay(boolean on) { searchDisplay = on; }

    /** The user has read posts today until only `left` reads of the day's cap are rewarded. */
    public synchronized void useReads(String mobile, int left) {
        JSONObject u = byKey("mobile", mobile);
        while (find("reads", "uid", u.getIntValue("id"), "day", today()).size() < Posts.READ_CAP - left) add("reads", o("uid", u.getIntValue("id"), "postId", 0, "day", today(), "coins", 0));
    }

    /** Moves the server clock (box timer, sign-in days, code expiry, daily reports). */
    public synchronized void advanceClock(long ms) { clockOffset += ms; }

    /** Marks a user: "captcha" / "idcard" / "normal" (LoginCheck 2 / 3 / 1), "disabled" (code -1), "blacklist" (withdraw refused), "expire" (tokens). */
    public synchronized void flag(String mobile, String what) {
        JSONObject u = byKey("mobile", mobile);
        if (u == null) u = newUser(mobile);
        if (what.equals("captcha")) u.put("checkType", 2);
        else if (what.equals("idcard")) u.put("checkType", 3);
        else if (what.equals("normal")) u.put("checkType", 1);
        else if (what.equals("expire")) { for (JSONObject s : sessions.values()) if (s.getIntValue("uid") == u.getIntValue("id")) s.put("exp", 0L); }
        else u.put(what, true);
    }

    /** Puts a build (UMENG_CHANNEL, versionCode) under app-store review, or takes it out: RepairPatch lists it as autirChannel. */
    public synchronized void audit(String channel, int versionCode, boolean active) {
        for (JSONObject a : find("audits", "name", channel, "versionNumber", versionCode)) rec("audits").remove(a);
        rec("audits").add(o("name", channel, "versionNumber", versionCode, "isActive", active));
    }

    /** Adds coins (cents) to a user as "other" income, for tests that need a balance. */
    public synchronized void credit(String mobile, int coins) { credit(byKey("mobile", mobile), 2, "系统奖励", "测试入账", coins); }

    /** Publishes a post (a one-minute video when video) released now in the channel; returns its id. */
    public synchronized int publish(int channelId, String title, boolean video) {
        JSONObject p = o("id", ++seq, "channelId", channelId, "textType", video ? 1 : 0, "title", title, "summary", title, "authorName", "编辑部",
                "releaseTime", dt(now()), "price", 1000, "isHigh", false, "isPinUp", false, "imgs", 1, "videoTime", "00:01:00", "body", new JSONArray());
        seed.getJSONArray("posts").add(p);
        return p.getIntValue("id");
    }

    /** Publishes a notice to everybody. */
    public synchronized void notice(String title, String remark, String url) { message(null, 1, o("title", title, "remark", remark, "url", url(url))); }

    /** Answers a feedback ticket as customer service. */
    public synchronized void replyFeedback(int ticketId, String text) { Social.reply(this, ticketId, text); }

    /** A reader (any key) opens the share link /s/<id>, as a GET of that page does. */
    public synchronized void readShare(int shareId, String reader) { Web.read(this, shareId, reader); }

    /** Settles a pending withdrawal: paid, or refused with the money returned (a reason with "实名" asks for the real name again). */
    public synchronized void settleWithdrawal(int id, boolean paid, String reason) { Money.settle(this, id, paid, reason); }
}
