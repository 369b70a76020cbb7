/*
 * Stands in for the backend's invite, disciple, message, feedback and system endpoints: invite link and
 * info, master binding, my disciples, share rewards, the message centre and its lists (daily reports made
 * from the income records), feedback tickets with replies, remote config, version check (updateType 0 up to
 * date, 1 optional, 2 forced), about/QQ data.
 */
package com.galrivo.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static com.galrivo.stub.StubServer.*;

class Social {
    static final String[] MSG_TITLES = {"", "公告通知", "提现消息", "徒弟消息", "收益消息", "签到消息", "收益日报", "反馈回复"};
    /** What binding a master pays: the apprentice's experience, the master's and the disciple's coins. */
    static final int APPRENTICE_EXP = 50, MASTER_COINS = 100, DISCIPLE_COINS = 50;

    static void register(final StubServer s) {
        s.on("Uc/GetInviteUrlWithInfos", AUTH, r -> {
            JSONObject u = r.user;
            String code = u.getString("inviteCode"), url = WEB + "invite.html?code=" + code;
            int got = 0;
            for (JSONObject x : s.find("income", "uid", u.getIntValue("id"))) if (x.getIntValue("cat") == 1 || "收徒奖励".equals(x.getString("title"))) got += x.getIntValue("coins");
            u.put("area", r.s("area"));
            JSONObject l = o("title", "看文章也能赚钱，快来一起领红包", "summary", "填写我的邀请码" + code + "，新人立得现金红包", "img", img("invite_icon"),
                    "imgUrl", img("invite_icon"), "url", url, "inviteCode", code, "postersUrl", img("poster_" + code), "qqurl", url + "&from=qq", "xlurl", url + "&from=weibo",
                    "wx", s.seed.getJSONObject("about").getString("wx"), "wenan", "我在这里看文章赚零花钱，邀请码" + code, "totalAmount", yuan(got),
                    "disciples", s.disciples(u).size(), "remainderSeconds", Money.boxSeconds(s, u), "hour", Money.BOX_HOURS, "rewardAmount", 100,
                    "baskInShareReward", 20, "shareWeChatWay", 1, "invitationInstructions", "我的邀请码" + code + "，好友填写后，我可获得1元奖励和好友收益10%的进贡",
                    "inviteHtmlUrl", WEB + "invite.html", "tutorialSteps", WEB + "Beginners/Recruit", "apprenticePicture", img("apprentice"),
                    "apprenticeBanner", img("apprentice_banner"), "bannerUrl", WEB + "invite.html", "bxConverted", Money.openWelfare(s, u),
                    "apprentice_Banners", Account.banners(s), "timedTaskDescribe", new JSONArray(), "stepInstructions", new JSONArray(),
                    "timedTaskCountDown", 0, "period", 0, "stage", 0);
            return blanks(l, "closeActivityTips,instructions,endTime,beginTime,activityTime,howEnlightening,activityRules,bottomRulesName,bottomRules,desc,"
                    + "activityStartImg,failureGroupImg,failureGroupName,failureUrl,rewardRules,describe");
        });
        s.on("Uc/ApprenticeInfo", AUTH, r -> {
            List<JSONObject> d = s.disciples(r.user);
            int sort = r.i("sortType", 1), active = 0;
            String key = sort == 2 ? "moneyToMaster" : sort == 3 ? "active" : "created";
            d.sort(Comparator.comparingLong((JSONObject x) -> -x.getLongValue(key)));
            for (JSONObject x : d) if (s.day(x.getLongValue("active")).equals(s.today())) active++;
            JSONArray a = new JSONArray();
            for (JSONObject x : page(d, r.i("pageIndex", 1), 10))
                a.add(o("nickName", x.getString("nickName"), "faceUrl", x.getString("faceUrl"), "creationTime", s.dt(x.getLongValue("created")),
                        "lastModificationTime", s.dt(x.getLongValue("active")), "moneyToMaster", yuan(x.getIntValue("moneyToMaster")), "apprenticeAward", 1f,
                        "disciples", s.disciples(x).size()));
            return o("activeApprenticeCount", active, "disciples", a);
        });
        for (String path : new String[]{"Uc/BaskInShare", "Uc/ShareRecruitWeChatG", "Uc/ShareRecruitFriendG"})
            s.on(path, AUTH, r -> {
                JSONObject u = r.user;
                s.payload(r, "userID", 3);
                if (!s.find("shows", "uid", u.getIntValue("id"), "day", s.today(), "kind", path).isEmpty()) throw fail(74, "今天已经分享过啦");
                s.add("shows", o("uid", u.getIntValue("id"), "day", s.today(), "kind", path));
                if (path.equals("Uc/BaskInShare")) {
                    u.put("experience", u.getIntValue("experience") + 20);
                    Money.taskDone(s, u, 3);
                    return Money.TASKS[2][3];
                }
                s.credit(u, 2, "分享奖励", "分享收徒海报", 10);
                return "分享成功";
            });
        s.on("Uc/CloseActivityTips", AUTH, r -> {
            r.user.put("activityTipsClosed", true);
            return o();
        });
        s.on("Uc/PosterInformation", AUTH, r -> {
            String code = r.user.getString("inviteCode");
            return o("facePosterUrlImgOne", img("poster_face1"), "facePosterUrlImgTwo", img("poster_face2"), "posterUrl", WEB + "invite.html?code=" + code, "posterUrlImg", img("poster_" + code));
        });
        s.on("Msg/MessageIndex", AUTH, r -> {
            reports(s, r.user);
            JSONArray list = new JSONArray();
            for (int t = 1; t < MSG_TITLES.length; t++) {
                List<JSONObject> all = s.messages(r.user, t, ""), fresh = s.messages(r.user, t, r.s("lastDate"));
                if (all.isEmpty()) continue;
                list.add(o("id", t, "msgType", t, "title", MSG_TITLES[t], "date", all.get(all.size() - 1).getString("msgDate"), "count", fresh.size()));
            }
            return o("time", cursor(s.messages(r.user, 0, r.s("lastDate")), r.s("lastDate")), "list", list);
        });
        String[][] lists = {{"Msg/Notice", "1"}, {"Msg/Withdraw", "2"}, {"Msg/Disciple", "3"}, {"Msg/Income", "4"}, {"Msg/Signin", "5"}, {"Msg/DailyReport", "6"}, {"Msg/Feedback", "7"}};
        for (final String[] l : lists)
            s.on(l[0], AUTH, r -> {
                if (l[1].equals("6")) reports(s, r.user);
                List<JSONObject> m = s.messages(r.user, Integer.parseInt(l[1]), r.s("lastDate"));
                String time = cursor(m, r.s("lastDate"));
                if ("true".equals(r.s("isDesc"))) Collections.reverse(m);
                JSONArray a = new JSONArray();
                for (JSONObject x : m) {
                    JSONObject c = x.clone();
                    c.remove("uid");
                    c.remove("ms");
                    c.remove("type");
                    a.add(c);
                }
                return o("time", time, "list", a);
            });
        s.on("Uc/FeedBackIndex", AUTH, r -> {
            JSONArray details = new JSONArray();
            for (JSONObject t : s.find("feedback", "uid", r.user.getIntValue("id"))) details.add(0, ticket(s, t));
            return o("types", s.seed.getJSONArray("feedbackTypes"), "details", details);
        });
        s.on("Uc/FeedBack", AUTH, r -> {
            String content = r.s("content"), typeName = null;
            try { content = java.net.URLDecoder.decode(content, "UTF-8"); } catch (IllegalArgumentException ignored) { } // the app sends the text URL-encoded
            for (Object x : s.seed.getJSONArray("feedbackTypes"))
                if (((JSONObject) x).getIntValue("id") == r.i("feedbackType", 0)) typeName = ((JSONObject) x).getString("typeName");
            if (content.isEmpty()) throw fail(100, "请输入反馈内容");
            if (content.length() > 500) throw fail(101, "反馈内容不能超过500字");
            if (typeName == null) throw fail(102, "请选择反馈类型");
            JSONArray imgs = new JSONArray();
            for (String i : r.s("img").split(",")) if (!i.trim().isEmpty()) imgs.add(i.trim());
            s.add("feedback", o("uid", r.user.getIntValue("id"), "content", content, "typeId", r.i("feedbackType", 0), "typeName", typeName, "imgs", imgs,
                    "network", r.s("network"), "system", r.s("system"), "phoneType", r.s("phoneType"), "appVersion", r.s("appVersion"), "messages", new JSONArray()));
            return "提交成功";
        });
        s.on("Uc/FeedBackDetail", AUTH, r -> {
            JSONObject t = mine(s, r, "feedBackid");
            JSONArray m = (JSONArray) t.getJSONArray("messages").clone();
            Collections.reverse(m);
            return o("detail", ticket(s, t), "messages", m);
        });
        s.on("Uc/FeedBackMessage", AUTH, r -> {
            JSONObject t = mine(s, r, "FeedBackId");
            if (r.s("content").isEmpty()) throw fail(100, "请输入反馈内容");
            JSONObject m = o("content", r.s("content"), "time", s.dt(s.now()), "isReply", false);
            t.getJSONArray("messages").add(m);
            return m;
        });
        s.on("Sys/RepairPatch", OPEN, r -> o("domainAddress", WEB, "innerAppHost", WEB_HOST, "indexArticleShareUrl", WEB + "share.html",
                "mainImgUrl", img("share_tab"), "autirChannel", s.rec("audits"), "isWithdraw", r.user != null && !s.find("withdrawals", "uid", r.user.getIntValue("id"), "status", 0).isEmpty(),
                "invitationMenuMoney", 1f, "naughtyPassword", "", "searchDisplay", s.searchDisplay, "androidPatchdownload", "", "androidPatchNum", 0, "androidPatchSet", false));
        s.on("Sys/UpdateAndroid", OPEN, r -> {
            int code = r.i("versionCode", 0);
            if (code >= s.latest.getIntValue("code")) return o("versionName", r.s("versionName"), "url", "", "updateType", 0);
            return o("versionName", s.latest.getString("name"), "url", WEB + "apk/app-" + s.latest.getString("name") + ".apk",
                    "updateType", code < s.latest.getIntValue("minCode") ? 2 : 1);
        });
        s.on("Sys/GetQQ", OPEN, r -> {
            JSONObject a = s.seed.getJSONObject("about").clone();
            a.put("qqgroup", a.getString("qQgroup"));
            return a;
        });
        s.on("Sys/ShareSignatures", OPEN, r -> {
            JSONArray a = new JSONArray();
            a.add(o("name", "微信", "packageName", "com.tencent.mm", "isChecked", true));
            a.add(o("name", "QQ", "packageName", "com.tencent.mobileqq", "isChecked", false));
            return a;
        });
    }

    /** Binds the user to the master owning the invite code (once, not self, no cycle) and rewards both. */
    static String bindMaster(StubServer s, JSONObject u, String code) {
        JSONObject m = s.byKey("inviteCode", code.trim());
        if (m == null) throw fail(70, "邀请码不存在");
        if (m == u) throw fail(71, "不能填写自己的邀请码");
        if (u.getIntValue("masterId") != 0) throw fail(72, "您已经有师傅了");
        for (JSONObject x = m; x != null; x = s.byId(x.getIntValue("masterId"))) if (x == u) throw fail(73, "不能拜自己的徒弟为师");
        u.put("masterId", m.getIntValue("id"));
        u.put("experience", u.getIntValue("experience") + APPRENTICE_EXP);
        m.put("experience", m.getIntValue("experience") + 100);
        String mob = u.getString("mobile");
        s.message(m, 3, o("title", "新徒弟加入", "nickName", u.getString("nickName"), "mobile", mob.length() == 11 ? mob.substring(0, 3) + "****" + mob.substring(7) : mob,
                "remark", u.getString("nickName") + "填写了你的邀请码，成为你的徒弟", "discipleMsgType", 1, "innerDate", s.dt(s.now())));
        s.credit(m, 2, "收徒奖励", "成功邀请" + u.getString("nickName"), MASTER_COINS);
        s.credit(u, 2, "拜师奖励", "填写邀请码奖励", DISCIPLE_COINS);
        Money.taskDone(s, m, 2);
        return "绑定成功";
    }

    static void reply(StubServer s, int id, String text) {
        for (JSONObject t : s.find("feedback", "id", id)) {
            t.getJSONArray("messages").add(o("content", text, "time", s.dt(s.now()), "isReply", true));
            s.message(s.byId(t.getIntValue("uid")), 7, o("content", text, "feedbackTypeName", t.getString("typeName"), "customerReplyTime", s.dt(s.now()), "isReply", true));
        }
    }

    static JSONObject mine(StubServer s, Req r, String key) {
        List<JSONObject> t = s.find("feedback", "id", r.i(key, 0), "uid", r.user.getIntValue("id"));
        if (t.isEmpty()) throw fail(103, "反馈不存在");
        return t.get(0);
    }

    static JSONObject ticket(StubServer s, JSONObject t) {
        return o("id", t.getIntValue("id"), "content", t.getString("content"), "feedbackType", t.getString("typeName"), "time", s.dt(t.getLongValue("ms")), "imgs", t.getJSONArray("imgs"));
    }

    static String cursor(List<JSONObject> m, String old) { return m.isEmpty() ? old : String.valueOf(m.get(m.size() - 1).getLongValue("ms")); }

    /** Writes the daily report (message type 6) of every finished day since the user joined, from the income records. */
    static void reports(StubServer s, JSONObject u) {
        List<String> done = new ArrayList<>();
        for (JSONObject m : s.messages(u, 6, "")) done.add(m.getString("detailDate"));
        for (long t = u.getLongValue("created"); s.day(t).compareTo(s.today()) < 0; t += DAY) {
            String d = s.day(t);
            if (done.contains(d)) continue;
            int newD = 0, active = 0;
            JSONArray rank = new JSONArray();
            for (JSONObject x : s.disciples(u)) {
                if (s.day(x.getLongValue("created")).equals(d)) newD++;
                int given = s.incomeOn(x, d, -1) / 10;
                if (s.incomeOn(x, d, -1) > 0) active++;
                if (given > 0) rank.add(o("nickName", x.getString("nickName"), "faceUrl", x.getString("faceUrl"), "mobileNumber", x.getString("mobile"), "bonus", yuan(given)));
            }
            rank.sort(Comparator.comparingDouble(x -> -((JSONObject) x).getFloatValue("bonus")));
            s.message(u, 6, o("title", d + "收益日报", "date", d, "detailDate", d, "creationTime", s.dt(s.now()), "money", yuan(s.incomeOn(u, d, -1)),
                    "mission", yuan(s.incomeOn(u, d, 2)), "incomeFromReading", yuan(s.incomeOn(u, d, 0)), "incomeFromDisciple", yuan(s.incomeOn(u, d, 1)),
                    "incomeFromOthers", yuan(s.incomeOn(u, d, 2)), "newDisciples", newD, "activeDisciples", active,
                    "yestDiscipleRankings", new JSONArray(rank.subList(0, Math.min(3, rank.size())))));
        }
    }
}
