/*
 * Stands in for the backend's content endpoints of HomePageService and SearchService: channels and the
 * paged feed from the seed, article detail and reading rewards, favorites, shares with tracked links,
 * hot list, search, user uploads, home pop-ups, page-load info, red bags and abnormality reports.
 */
package com.galrivo.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.galrivo.stub.StubServer.*;

class Posts {
    static final int PAGE = 6, READ_CAP = 20, UPLOADS_A_DAY = 3;

    static void register(final StubServer s) {
        s.on("Post/PostIndex", OPEN, r -> {
            Set<Integer> sent = new HashSet<>();
            for (String k : new String[]{"postIdList", "highpostIdList"}) for (String v : r.all(k)) if (v.matches("\\d+")) sent.add(Integer.parseInt(v));
            String first = r.s("firstTime"), end = r.s("endTime");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : channel(s, r.i("channelId", 0))) {
                String t = p.getString("releaseTime");
                if (sent.contains(p.getIntValue("id")) || (!end.isEmpty() && t.compareTo(end) > 0) || (end.isEmpty() && !first.isEmpty() && t.compareTo(first) <= 0)) continue;
                if (out.size() < PAGE) out.add(p);
            }
            return feed(s, r.user, out);
        });
        s.on("Post/Posttexts", OPEN, r -> feed(s, r.user, page(channel(s, r.i("channelId", 0)), r.i("page", 1), PAGE)));
        s.on("Post/PostInfo", OPEN, r -> {
            JSONObject p = post(s, r.i("postID", 0));
            p.put("reads", p.getIntValue("reads") + 1);
            if (r.user != null) s.add("views", o("uid", r.user.getIntValue("id"), "postId", p.getIntValue("id"), "netType", r.s("netType")));
            return bean(s, p, r.user);
        });
        s.on("AppRead/Read", AUTH, r -> {
            JSONObject u = r.user, p = post(s, Integer.parseInt(s.payload(r, "information", 4)[2]));
            int uid = u.getIntValue("id");
            if (!s.find("reads", "uid", uid, "postId", p.getIntValue("id")).isEmpty() || s.find("reads", "uid", uid, "day", s.today()).size() >= READ_CAP) return 0;
            int coins = 10 + s.rnd.nextInt(21);
            s.add("reads", o("uid", uid, "postId", p.getIntValue("id"), "day", s.today(), "coins", coins));
            u.put("experience", u.getIntValue("experience") + 10);
            s.credit(u, 0, "阅读奖励", "阅读《" + p.getString("title") + "》", coins);
            if (s.find("reads", "uid", uid, "day", s.today()).size() == 3) Money.taskDone(s, u, 1);
            return coins;
        });
        s.on("Read/AddCount", AUTH, r -> {
            s.payload(r, "information", 4);
            return s.find("reads", "uid", r.user.getIntValue("id"), "day", s.today()).size();
        });
        s.on("Circle/AddFavorite", AUTH, r -> {
            JSONObject p = post(s, r.i("id", 0));
            if (!s.find("favorites", "uid", r.user.getIntValue("id"), "postId", p.getIntValue("id")).isEmpty()) throw fail(51, "已经收藏过了");
            s.add("favorites", o("uid", r.user.getIntValue("id"), "postId", p.getIntValue("id")));
            return "收藏成功";
        });
        s.on("Circle/DelFavorite", AUTH, r -> {
            List<JSONObject> f = s.find("favorites", "uid", r.user.getIntValue("id"), "postId", r.i("id", 0));
            if (f.isEmpty()) throw fail(52, "尚未收藏");
            s.rec("favorites").removeAll(f);
            return "已取消收藏";
        });
        s.on("Circle/FavoriteList", AUTH, r -> {
            List<JSONObject> f = s.find("favorites", "uid", r.user.getIntValue("id"));
            java.util.Collections.reverse(f);
            JSONArray a = new JSONArray();
            for (JSONObject x : r.i("page", 0) == 0 ? f : page(f, r.i("page", 1), 10)) {
                JSONObject b = bean(s, post(s, x.getIntValue("postId")), r.user);
                a.add(o("id", b.get("id"), "postId", b.get("id"), "title", b.get("title"), "imgUrl", b.get("imgUrl"), "imgList", b.get("imgList"),
                        "postUrl", b.get("postUrl"), "price", b.get("price"), "isHigh", b.get("isHigh"), "isPinUp", b.get("isPinUp"), "authorName", b.get("authorName"),
                        "releaseTime", b.get("releaseTime"), "question", "", "textType", b.get("textType")));
            }
            return a;
        });
        for (String path : new String[]{"Post/PostShare", "Post/CustomerShare", "Post/Share"})
            s.on(path, AUTH, r -> {
                JSONObject sh = share(s, r, path);
                JSONObject p = post(s, sh.getIntValue("postId"));
                return o("id", p.getIntValue("id"), "title", p.getString("title"), "summary", p.getString("summary"), "imgUrl", imgs(p).get(0),
                        "postUrl", WEB + "s/" + sh.getIntValue("id"), "postCircleUrl", WEB + "s/" + sh.getIntValue("id") + "?c=1",
                        "isHigh", p.getBooleanValue("isHigh"), "remainderSeconds", Money.boxSeconds(s, r.user), "firstTime", "", "endTime", "");
            });
        s.on("Post/ShortPostUrl", AUTH, r -> WEB + "s/" + share(s, r, "Post/ShortPostUrl").getIntValue("id"));
        s.on("Post/ShareDetail", AUTH, r -> {
            JSONArray days = new JSONArray();
            List<JSONObject> mine = s.find("shares", "uid", r.user.getIntValue("id"));
            for (int i = mine.size() - 1; i >= 0; i--) {
                JSONObject sh = mine.get(i), p = post(s, sh.getIntValue("postId"));
                if (!r.s("date").isEmpty() && r.s("date").compareTo(sh.getString("day")) <= 0) continue; // date: the last day shown, older days follow
                JSONObject d = days.isEmpty() ? null : days.getJSONObject(days.size() - 1);
                if (d == null || !d.getString("date").equals(sh.getString("day"))) days.add(d = o("date", sh.getString("day"), "details", new JSONArray()));
                d.getJSONArray("details").add(o("postId", p.getIntValue("id"), "title", p.getString("title"), "imgUrl", imgs(p).get(0), "postUrl", WEB + "s/" + sh.getIntValue("id"),
                        "viewNumber", sh.getIntValue("views"), "income", sh.getIntValue("income"), "price", p.getFloatValue("price"), "isHigh", p.getBooleanValue("isHigh"),
                        "shareCount", p.getIntValue("shares"), "earningsReadAppN", 0, "earningsReadAppNMin", 10, "earningsReadAppNMax", 30, "questionNew", "", "textType", p.getIntValue("textType")));
            }
            return days;
        });
        s.on("Post/HotPostList", OPEN, r -> {
            int type = r.i("type", 1);
            List<JSONObject> l = channel(s, 0);
            l.sort(Comparator.comparingInt((JSONObject p) -> -p.getIntValue(type == 2 ? "reads" : "shares")));
            JSONArray a = new JSONArray();
            for (JSONObject p : page(l, 1, 10)) {
                JSONObject b = bean(s, p, r.user);
                a.add(o("id", b.get("id"), "title", b.get("title"), "imgUrl", b.get("imgUrl"), "imgList", b.get("imgList"), "postUrl", b.get("postUrl"),
                        "price", b.get("price"), "isHigh", b.get("isHigh"), "textType", b.get("textType"), "question", "", "readingNumber", b.get("readNumber"),
                        "shareNumber", b.get("shareNumber"), "type", type));
            }
            return a;
        });
        s.on("Post/EnterSearch", OPEN, r -> {
            String q = r.s("serch");
            if (q.isEmpty()) throw fail(53, "请输入搜索内容");
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject p : channel(s, 0))
                if ((p.getString("title") + p.getString("summary") + p.getString("authorName")).contains(q)) hits.add(p);
            return feed(s, r.user, page(hits, r.i("page", 1), 10)).getJSONArray("posts");
        });
        s.on("Post/Upload", AUTH, r -> {
            String url = r.s("url");
            if (!url.matches("https?://\\S+")) throw fail(54, "请输入正确的文章链接");
            if (!s.find("articles", "uid", r.user.getIntValue("id"), "url", url).isEmpty()) throw fail(55, "该文章已经提交过了");
            if (s.find("articles", "uid", r.user.getIntValue("id"), "day", s.today()).size() >= UPLOADS_A_DAY) throw fail(58, "今天的上传次数已用完");
            s.add("articles", o("uid", r.user.getIntValue("id"), "url", url, "title", r.s("title").isEmpty() ? url : r.s("title"), "status", 0, "day", s.today()));
            return "提交成功，等待审核";
        });
        s.on("Post/UploadArticlesList", AUTH, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject x : s.find("articles", "uid", r.user.getIntValue("id")))
                a.add(o("id", x.getIntValue("id"), "title", x.getString("title"), "postUrl", x.getString("url"), "status", x.getIntValue("status"),
                        "uploadTime", s.dt(x.getLongValue("ms")), "imgList", new JSONArray(), "imgUrl", ""));
            return o("uploadArticlesDtos", a, "uploadNumber", UPLOADS_A_DAY);
        });
        s.on("Post/PageLoadInfo", OPEN, r -> {
            JSONObject h = feed(s, r.user, new ArrayList<>());
            JSONArray recent = new JSONArray();
            for (JSONObject w : s.find("withdrawals", "status", 1)) recent.add(s.byId(w.getIntValue("uid")).getString("nickName") + "成功提现" + w.getFloatValue("amount") + "元");
            h.putAll(o("redBagTitle", "新人红包", "redBagImgUrl", img("red_bag"), "toolTipBoxImgUrl", img("float_box"), "icoImgClickUrl", WEB + "invite.html",
                    "inviteHtmlUrl", WEB + "invite.html", "autographImgName", "", "autographImgUrl", "", "autographImgDescribe", "", "taskInfosSeconds", 5,
                    "remainderSeconds", r.user == null ? 0 : Money.boxSeconds(s, r.user), "baskInShareReward", 20,
                    "userLevel", r.user == null ? 0 : s.level(r.user),
                    "reminderMessageId", 0, "reminderMessageAmount", r.user == null ? 0 : s.incomeOn(r.user, s.today(), -1), "withdrawRecords", recent));
            return h;
        });
        s.on("Post/OpenRedBag", AUTH, r -> openBag(s, r.user, r.i("bagId", 0)));
        s.on("Post/OpenListRedBag", AUTH, r -> {
            float sum = 0;
            for (String id : r.all("bagIds")) sum += openBag(s, r.user, Integer.parseInt(id));
            return sum;
        });
        s.on("Post/OpenReminderMessage", AUTH, r -> "");
        s.on("Post/HomePagePopUp", OPEN, r -> {
            long since = r.s("time").matches("\\d{1,18}") ? Long.parseLong(r.s("time")) : 0;
            JSONArray a = new JSONArray();
            for (Object x : s.seed.getJSONArray("popups")) {
                JSONObject p = (JSONObject) x;
                if (p.getIntValue("type") == r.i("type", 1) && s.seed.getLongValue("_started") > since)
                    a.add(o("title", p.getString("title"), "typeValue", s.url(p.getString("typeValue")), "imgUrl", img(p.getString("image"))));
            }
            return a;
        });
        s.on("Abnormal/AbnormityAcquisition", OPEN, r -> {
            s.add("abnormal", o("uid", r.user == null ? 0 : r.user.getIntValue("id"), "type", r.i("type", 0)));
            return "";
        });
    }

    static JSONObject post(StubServer s, int id) {
        for (Object x : s.seed.getJSONArray("posts")) if (((JSONObject) x).getIntValue("id") == id) return (JSONObject) x;
        throw fail(50, "文章不存在或已下架");
    }

    /** Posts of a channel (0 = all), pinned first, then newest first. */
    static List<JSONObject> channel(StubServer s, int ch) {
        List<JSONObject> l = new ArrayList<>();
        for (Object x : s.seed.getJSONArray("posts")) if (ch == 0 || ((JSONObject) x).getIntValue("channelId") == ch) l.add((JSONObject) x);
        l.sort((a, b) -> a.getBooleanValue("isPinUp") != b.getBooleanValue("isPinUp") ? (a.getBooleanValue("isPinUp") ? -1 : 1)
                : b.getString("releaseTime").compareTo(a.getString("releaseTime")));
        return l;
    }

    static List<String> imgs(JSONObject p) {
        List<String> l = new ArrayList<>();
        for (int i = 1; i <= Math.max(1, p.getIntValue("imgs")); i++) l.add(img("post" + p.getIntValue("id") + "_" + i));
        return l;
    }

    /** HomeBean with the posts, the cursors of the page (newest and oldest release time) and whether the user is abnormal. */
    static JSONObject feed(StubServer s, JSONObject u, List<JSONObject> page) {
        JSONArray posts = new JSONArray();
        String first = "", end = "";
        for (JSONObject p : page) {
            posts.add(bean(s, p, u));
            String t = p.getString("releaseTime");
            if (first.isEmpty() || t.compareTo(first) > 0) first = t;
            if (end.isEmpty() || t.compareTo(end) < 0) end = t;
        }
        JSONArray bags = new JSONArray();
        if (u != null && s.find("redbags", "uid", u.getIntValue("id")).isEmpty()) bags.add(o("id", 1000 + u.getIntValue("id"), "amount", 0.3f));
        JSONArray channels = new JSONArray();
        for (Object c : s.seed.getJSONArray("channels")) {
            int id = ((JSONObject) c).getIntValue("id");
            List<JSONObject> in = channel(s, id);
            boolean video = !in.isEmpty();
            for (JSONObject p : in) video &= p.getIntValue("textType") == 1;
            channels.add(o("id", id, "name", ((JSONObject) c).getString("name"), "isVideo", video));
        }
        return blanks(o("posts", posts, "firstTime", first, "endTime", end, "channels", channels, "redBags", bags, "shortUrlSwitch", false,
                "isAbnormal", u != null && u.getIntValue("checkType") != 1, "withdrawRecords", new JSONArray()), "redBagTitle,redBagImgUrl,toolTipBoxImgUrl,icoImgClickUrl,inviteHtmlUrl,autographImgName,autographImgUrl,autographImgDescribe");
    }

    /** The post as PostsBean, with the user's read and favorite state. */
    static JSONObject bean(StubServer s, JSONObject p, JSONObject u) {
        int id = p.getIntValue("id");
        boolean video = p.getIntValue("textType") == 1;
        int read = u == null ? 0 : s.find("reads", "uid", u.getIntValue("id"), "postId", id).size();
        return o("id", id, "title", p.getString("title"), "summary", p.getString("summary"), "imgUrl", imgs(p).get(0), "imgList", imgs(p),
                "highImageUrl", imgs(p).get(0), "postUrl", WEB + "app/" + id + ".html", "appPostUrl", WEB + "app/" + id + ".html", "sharePostUrl", WEB + "app/" + id + ".html",
                "price", p.getFloatValue("price"), "isHigh", p.getBooleanValue("isHigh"), "isPinUp", p.getBooleanValue("isPinUp"),
                "authorName", p.getString("authorName"), "releaseTime", p.getString("releaseTime"), "uploadTime", p.getString("releaseTime"),
                "shareNumber", p.getIntValue("shares"), "readNumber", p.getIntValue("reads"), "textType", p.getIntValue("textType"), "alias", 0, "status", 1,
                "videoUrl", video ? WEB + "video/" + id + ".mp4" : "", "videoTime", video ? p.getString("videoTime") : "00:00:00", "netType", "",
                "isAdvertisement", false, "adMediaType", 0, "earningsReadAppN", 20, "earningsReadAppNMin", 10, "earningsReadAppNMax", 30,
                "articleIncomeMax", p.getFloatValue("price") * 10 / 10000, "question", "", "questionNew", "", "slipTimes", video ? 2 : 3, "readTimes", 1,
                "userReadTimes", read, "isRead", read > 0, "isFavorite", u != null && !s.find("favorites", "uid", u.getIntValue("id"), "postId", id).isEmpty(),
                "dwellTime", 0, "slideNumber", 0, "videoPlaybackTime", video ? seconds(p.getString("videoTime")) : 0, "residenceTime", 0, "customerId", 0, "readTop", READ_CAP, "maxReadAward", 30,
                "recommendedArticles", new JSONArray(), "isRefresh", false, "isClicked", false);
    }

    /** A share record of the user for the post; readers of its link /s/<id> earn the sharer the post's price. */
    static JSONObject share(StubServer s, Req r, String via) {
        JSONObject p = post(s, r.i("postId", 0));
        p.put("shares", p.getIntValue("shares") + 1);
        return s.add("shares", o("uid", r.user.getIntValue("id"), "postId", p.getIntValue("id"), "via", via, "type", r.i("type", 0),
                "day", s.today(), "views", 0, "income", 0, "readers", new JSONArray()));
    }

    /** "hh:mm:ss" as seconds. */
    static int seconds(String hms) {
        int t = 0;
        for (String x : hms.split(":")) t = t * 60 + Integer.parseInt(x);
        return t;
    }

    static float openBag(StubServer s, JSONObject u, int bagId) {
        if (bagId != 1000 + u.getIntValue("id")) throw fail(56, "红包不存在");
        if (!s.find("redbags", "uid", u.getIntValue("id")).isEmpty()) throw fail(57, "红包已经领取过了");
        s.add("redbags", o("uid", u.getIntValue("id"), "bagId", bagId));
        s.credit(u, 2, "新人红包", "领取新人红包", 30);
        return 0.3f;
    }
}
