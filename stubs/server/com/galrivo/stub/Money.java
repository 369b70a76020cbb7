/*
 * Stands in for the backend's coins and cash endpoints: daily sign-in (7-day bonus row) and its share
 * bonus, treasure box on its timer and its share bonus, daily and welfare tasks (the open ones also as the
 * search screen's hot list and the bxConverted rows), income records, levels,
 * revenue ranking, withdraw options, withdrawals and their records. 1 coin = 1 cent of the cash balance.
 */
package com.galrivo.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static com.galrivo.stub.StubServer.*;

class Money {
    static final int BOX_HOURS = 4;
    /** Daily tasks: type, title, describe, reward in coins (the app shows the invite task's in whole yuan). */
    static final String[][] TASKS = {{"1", "阅读文章", "每天有效阅读3篇文章", "20"}, {"2", "邀请好友", "成功邀请1位好友", "100"}, {"3", "晒收入", "分享收入截图到微信", "20"}};

    static void register(final StubServer s) {
        s.on("Uc/Signin", AUTH, r -> {
            JSONObject u = r.user;
            if (s.today().equals(u.getString("signDate"))) throw fail(60, "您今天已经签到过啦");
            int k = s.yesterday().equals(u.getString("signDate")) ? u.getIntValue("keep") + 1 : 1;
            if (k >= 7 && shareToday(s, u) < 200) throw fail(61, "转发收益未满2元");
            int bonus = bonus(s, k);
            u.put("keep", k);
            u.put("signDate", s.today());
            s.add("signins", o("uid", u.getIntValue("id"), "day", s.today(), "keep", k, "bonus", bonus));
            s.credit(u, 2, "签到奖励", "连续签到" + k + "天", bonus);
            s.message(u, 5, o("title", "签到成功", "remark", "连续签到" + k + "天，获得" + bonus + "金币"));
            JSONArray hot = Posts.feed(s, u, page(Posts.channel(s, 0), 1, 3)).getJSONArray("posts");
            return o("lastSigninDate", s.today(), "keepSigninDays", k, "money", yuan(u.getIntValue("balance")), "moneyAdd", (float) bonus, "award", bonus,
                    "signInShare", bonus, "postTextList", hot, "signinBonusList", bonusList(s));
        });
        s.on("Uc/SignInShare", AUTH, r -> {
            JSONObject u = r.user;
            s.payload(r, "userID", 3);
            if (!s.today().equals(u.getString("signDate"))) throw fail(62, "请先签到");
            if (s.today().equals(u.getString("signShareDate"))) throw fail(63, "今天已经分享过啦");
            u.put("signShareDate", s.today());
            int c = bonus(s, u.getIntValue("keep"));
            s.credit(u, 2, "签到分享奖励", "分享签到", c);
            return String.valueOf(c);
        });
        s.on("Uc/LqtSigninDetail", AUTH, r -> {
            return o("amount", yuan(shareToday(s, r.user)), "keepSigninDayss", keep(s, r.user), "signinBonuss", bonusList(s));
        });
        s.on("Find/TaskMessage", AUTH, r -> {
            JSONObject u = r.user;
            JSONArray daily = new JSONArray(), welfare = new JSONArray();
            for (String[] t : TASKS)
                daily.add(o("type", Integer.parseInt(t[0]), "title", t[1], "describe", t[2], "reward", Integer.parseInt(t[3]) / (t[0].equals("2") ? 100 : 1),
                        "isComplete", !s.find("tasks", "uid", u.getIntValue("id"), "day", s.today(), "type", t[0]).isEmpty()));
            for (Object x : s.seed.getJSONArray("welfare")) {
                JSONObject w = (JSONObject) x;
                welfare.add(o("id", w.getIntValue("id"), "title", w.getString("title"), "describe", w.getString("describe"), "reward", w.getIntValue("reward"),
                        "convertedType", w.getIntValue("convertedType"), "stopTime", w.getIntValue("stopTime"), "url", s.url(w.getString("url")),
                        "isComplete", !s.find("welfare", "uid", u.getIntValue("id"), "cid", w.getIntValue("id")).isEmpty()));
            }
            return o("dailyTasks", daily, "welfareTasks", welfare, "keepSigninDays", keep(s, u), "signInState", s.today().equals(u.getString("signDate")),
                    "money", yuan(u.getIntValue("balance")), "remainderSeconds", boxSeconds(s, u), "shareUrl", WEB + "invite.html?code=" + u.getString("inviteCode"),
                    "shareTitel", "我在这里看文章赚零花钱", "shareDescribe", "填写邀请码" + u.getString("inviteCode") + "领红包", "signInBonusList", bonusList(s));
        });
        s.on("Uc/OpenTreasureBox", AUTH, r -> {
            JSONObject u = r.user;
            s.payload(r, "userID", 3);
            if (boxSeconds(s, u) > 0) throw fail(64, "宝箱还未到开启时间");
            int c = 20 + s.rnd.nextInt(61);
            u.put("boxNext", s.now() + BOX_HOURS * 3600000L);
            u.put("boxNo", u.getIntValue("boxNo") + 1);
            u.put("boxShare", c / 2);
            s.add("boxes", o("uid", u.getIntValue("id"), "no", u.getIntValue("boxNo"), "coins", c));
            s.credit(u, 2, "开宝箱奖励", "第" + u.getIntValue("boxNo") + "次开宝箱", c);
            return o("rewardAmount", c, "treasureBox", (float) c, "treasureBoxShare", (float) (c / 2), "totalMoney", yuan(u.getIntValue("balance")),
                    "invitationLink", WEB + "invite.html?code=" + u.getString("inviteCode"), "inviteCode", u.getString("inviteCode"), "postersUrl", img("poster_" + u.getString("inviteCode")));
        });
        s.on("Uc/TreasureBoxShare", AUTH, r -> {
            JSONObject u = r.user;
            s.payload(r, "userID", 3);
            if (u.getIntValue("boxNo") == 0) throw fail(65, "请先开启宝箱");
            if (u.getIntValue("boxSharedNo") == u.getIntValue("boxNo")) throw fail(66, "本次宝箱已经分享过了");
            u.put("boxSharedNo", u.getIntValue("boxNo"));
            s.credit(u, 2, "宝箱分享奖励", "分享宝箱", u.getIntValue("boxShare"));
            return String.valueOf(u.getIntValue("boxShare"));
        });
        s.on("Find/IsBandGzh", AUTH, r -> r.user.getIntValue("gzh"));
        s.on("Converted/ConvertedState", AUTH, r -> !s.find("welfare", "uid", r.user.getIntValue("id"), "cid", r.i("ConvertedId", 0)).isEmpty());
        s.on("Post/SearchIndex", OPEN, r -> openWelfare(s, r.user));
        s.on("Converted/ConvertedSubmit", AUTH, r -> {
            int cid = Integer.parseInt(s.payload(r, "userID", 4)[2]);
            JSONObject w = null;
            for (Object x : s.seed.getJSONArray("welfare")) if (((JSONObject) x).getIntValue("id") == cid) w = (JSONObject) x;
            if (w == null) throw fail(67, "任务不存在");
            if (!s.find("welfare", "uid", r.user.getIntValue("id"), "cid", cid).isEmpty()) throw fail(68, "该任务已经完成过了");
            s.add("welfare", o("uid", r.user.getIntValue("id"), "cid", cid));
            s.credit(r.user, 2, "福利任务奖励", w.getString("title"), w.getIntValue("reward"));
            return w.getIntValue("reward");
        });
        s.on("Msg/IncomeDetail", AUTH, r -> {
            JSONObject u = r.user;
            int cat = r.i("type", 0), pg = r.i("pageId", 1);
            List<JSONObject> rows = s.find("income", "uid", u.getIntValue("id"), "cat", cat);
            java.util.Collections.reverse(rows);
            JSONArray list = new JSONArray();
            for (JSONObject x : page(rows, pg, 15))
                list.add(o("title", x.getString("title"), "detail", x.getString("detail"), "income", (float) x.getIntValue("coins"), "time", s.dt(x.getLongValue("ms"))));
            return o("todayMoney", yuan(s.incomeOn(u, s.today(), -1)), "yesterdayMoney", yuan(s.incomeOn(u, s.yesterday(), -1)), "money", yuan(u.getIntValue("balance")),
                    "integral", u.getIntValue("earned"), "withdrawable", yuan(u.getIntValue("balance")), "settlement", 0f, "rate", 100f, "proportion", 10,
                    "bottomLine", "100金币=1元，收益实时到账", "moneyList", list);
        });
        s.on("Post/IncomeDetail", AUTH, r -> {
            // pageId: 0 for the newest days, else the id of the last detail shown (older rows follow); 7 days a page
            JSONArray days = new JSONArray();
            List<JSONObject> rows = s.find("income", "uid", r.user.getIntValue("id"));
            int cursor = r.i("pageId", 0);
            for (int i = rows.size() - 1; i >= 0; i--) {
                JSONObject x = rows.get(i), d = days.isEmpty() ? null : days.getJSONObject(days.size() - 1);
                if (cursor > 0 && x.getIntValue("id") >= cursor) continue;
                if (d == null || !d.getString("date").equals(x.getString("day"))) {
                    if (days.size() == 7) break;
                    days.add(d = o("date", x.getString("day"), "totalIncome", 0f, "details", new JSONArray()));
                }
                d.put("totalIncome", d.getFloatValue("totalIncome") + yuan(x.getIntValue("coins")));
                d.getJSONArray("details").add(o("id", x.getIntValue("id"), "time", s.dt(x.getLongValue("ms")), "detail", x.getString("title"), "income", yuan(x.getIntValue("coins"))));
            }
            return days;
        });
        s.on("Uc/MoneyRankingList", AUTH, r -> {
            List<JSONObject> l = new ArrayList<>(s.users);
            l.sort(Comparator.comparingInt((JSONObject u) -> -u.getIntValue("earned")));
            JSONArray a = new JSONArray();
            for (JSONObject u : page(l, 1, 20))
                a.add(o("nickname", u.getString("nickName"), "totalMoney", yuan(u.getIntValue("earned")), "disciples", s.disciples(u).size()));
            return o("nickName", r.user.getString("nickName"), "faceUrl", r.user.getString("faceUrl"), "totalMoney", yuan(r.user.getIntValue("earned")),
                    "myRanking", String.valueOf(l.indexOf(r.user) + 1), "rankings", a);
        });
        s.on("Msg/GetActivityInfo", AUTH, r -> {
            JSONArray logs = new JSONArray();
            for (JSONObject x : s.find("income", "uid", r.user.getIntValue("id"), "cat", 2))
                logs.add(0, o("title", x.getString("title"), "remark", x.getString("detail"), "integralAmount", x.getIntValue("coins"), "creationTime", s.dt(x.getLongValue("ms"))));
            return o("faceUrl", r.user.getString("faceUrl"), "niceName", r.user.getString("nickName"), "totalMoney", (float) r.user.getIntValue("earned"), "integralLogs", logs);
        });
        s.on("Converted/GetRedRainDisciple", AUTH, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject d : s.disciples(r.user))
                a.add(o("niceName", d.getString("nickName"), "creationTime", s.dt(d.getLongValue("created")), "keepSigninDays", keep(s, d),
                        "share", s.find("shares", "uid", d.getIntValue("id")).size(), "shareGold", yuan(d.getIntValue("shareIncome"))));
            return a;
        });
        s.on("Uc/MyLevel", AUTH, r -> {
            JSONObject u = r.user;
            JSONArray lv = s.seed.getJSONArray("levels"), tasks = new JSONArray();
            int l = s.level(u), exp = u.getIntValue("experience"), next = lv.getIntValue(Math.min(l, lv.size() - 1));
            // award: the coins paid, counted as post prices are (1/10000 yuan, 100 a coin)
            if (u.getIntValue("masterId") == 0) tasks.add(o("name", "输入邀请码", "describe", "填写师傅的邀请码", "taskType", 1, "award", Social.DISCIPLE_COINS * 100, "experience", 50));
            tasks.add(o("name", "有效阅读", "describe", "每有效阅读1篇文章", "taskType", 2, "award", 10 * 100, "experience", 10));
            if (s.find("shows", "uid", u.getIntValue("id"), "day", s.today(), "kind", "Uc/BaskInShare").isEmpty())
                tasks.add(o("name", "晒收入", "describe", "每天晒一次收入", "taskType", 3, "award", Integer.parseInt(TASKS[2][3]) * 100, "experience", 20));
            tasks.add(o("name", "邀请好友", "describe", "每邀请1位好友", "taskType", 4, "award", Social.MASTER_COINS * 100, "experience", 100));
            if (u.getIntValue("gzh") == 0) tasks.add(o("name", "关注公众号", "describe", "关注官方公众号", "taskType", 5, "award", 20 * 100, "experience", 20));
            return o("level", l, "experience", exp, "levelExperience", lv.getIntValue(Math.max(0, l - 1)), "nextLeveExperience", next,
                    "nextLevelNeeds", Math.max(0, next - exp), "taskInfos", tasks);
        });
        s.on("Eco/GetWithdrawOpts", AUTH, r -> {
            JSONObject u = r.user;
            JSONArray opts = new JSONArray();
            for (Object x : s.seed.getJSONArray("withdrawOpts")) {
                JSONObject w = (JSONObject) x;
                opts.add(o("amount", w.getFloatValue("amount"), "level", w.getIntValue("level"), "day", w.getIntValue("day"), "describe", w.getString("describe")));
            }
            List<JSONObject> paid = s.find("withdrawals", "status", 1);
            String cast = paid.isEmpty() ? "每天都可以提现，最快当天到账" : s.byId(paid.get(paid.size() - 1).getIntValue("uid")).getString("nickName") + "刚刚成功提现"
                    + paid.get(paid.size() - 1).getFloatValue("amount") + "元";
            return o("money", yuan(u.getIntValue("balance")), "amountOpts", opts, "withdrawWeekdays", s.seed.getJSONArray("withdrawWeekdays"), "broadCast", cast,
                    "presentationNotice", "<p>1. 提现需先完成实名认证</p><p>2. 部分金额需达到对应等级或连续签到天数</p><p>3. 新人专享仅限首次提现</p>",
                    "withdrawRemind", s.find("withdrawals", "uid", u.getIntValue("id")).isEmpty() ? "首次提现申请已提交，审核通过后将发放到您的微信" : "",
                    "fiveAmountTime", 0, "number", s.find("withdrawals", "uid", u.getIntValue("id"), "day", s.today()).size(), "introduction", "提现说明");
        });
        s.on("Eco/Withdraw", AUTH, r -> withdraw(s, r));
        s.on("Uc/WithdrawDetail", AUTH, r -> {
            List<JSONObject> l = s.find("withdrawals", "uid", r.user.getIntValue("id"));
            java.util.Collections.reverse(l);
            JSONArray a = new JSONArray();
            for (JSONObject w : r.i("pageId", 0) == 0 ? l : page(l, r.i("pageId", 1), 20))
                a.add(o("amount", w.getFloatValue("amount"), "creationTime", s.dt(w.getLongValue("ms")), "desc", w.getString("desc"), "status", w.getIntValue("status")));
            return a;
        });
    }

    static Object withdraw(StubServer s, Req r) {
        JSONObject u = r.user, opt = null;
        s.checkSign(r, String.valueOf(u.getIntValue("id")));
        float amount = r.fl("amount");
        for (Object x : s.seed.getJSONArray("withdrawOpts")) if (Math.abs(((JSONObject) x).getFloatValue("amount") - amount) < 0.001) opt = (JSONObject) x;
        int cents = Math.round(amount * 100), uid = u.getIntValue("id");
        List<JSONObject> mine = s.find("withdrawals", "uid", uid);
        if (opt == null) throw fail(90, "提现金额不正确");
        if (u.getString("name").isEmpty()) throw fail(91, "请先完成实名认证");
        if (u.getBooleanValue("blacklist")) throw fail(92, "您已被拉黑，如有疑问请联系客服");
        if (!mine.isEmpty() && s.now() - mine.get(mine.size() - 1).getLongValue("ms") < 60000) throw fail(93, "请勿频繁操作，稍后再试");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(s.now());
        if (!s.seed.getJSONArray("withdrawWeekdays").contains(c.get(Calendar.DAY_OF_WEEK) - 1)) throw fail(94, "今天不是提现日");
        if (s.level(u) < opt.getIntValue("level")) throw fail(95, "该金额需要达到LV" + opt.getIntValue("level") + "才能提现");
        if (opt.getBooleanValue("firstOnly") && !mine.isEmpty()) throw fail(96, "新人专享仅限首次提现");
        if (keep(s, u) < opt.getIntValue("day")) throw fail(97, "该金额需要连续签到" + opt.getIntValue("day") + "天");
        if (u.getIntValue("balance") < cents) throw fail(98, "余额不足");
        u.put("balance", u.getIntValue("balance") - cents);
        // Only the withdrawal record is written here, with status 0. Nothing is paid to WeChat as
        // in the real service. settle later marks the record paid or refused, and on refusal it
        // adds the cents back to the balance.
        JSONObject w = s.add("withdrawals", o("uid", uid, "amount", amount, "status", 0, "desc", "审核中", "day", s.today(), "tradeNo", "W" + s.now()));
        s.message(u, 2, o("title", "提现申请已提交", "name", u.getString("name"), "amount", amount, "withdrawType", "微信", "withdrawMsgType", 4,
                "tradeNo", w.getString("tradeNo"), "transDate", s.dt(s.now()), "arrivingDate", "", "refundReason", "", "remark", "预计1-3个工作日到账"));
        return Account.profile(s, u, "");
    }

    /** Pays a pending withdrawal, or refuses it and returns the money (a real-name reason asks the user to fix the name). */
    static void settle(StubServer s, int id, boolean paid, String reason) {
        for (JSONObject w : s.find("withdrawals", "id", id)) {
            if (w.getIntValue("status") != 0) continue;
            JSONObject u = s.byId(w.getIntValue("uid"));
            w.put("status", paid ? 1 : 2);
            w.put("desc", paid ? "已到账" : "提现失败：" + reason);
            if (!paid) u.put("balance", u.getIntValue("balance") + Math.round(w.getFloatValue("amount") * 100));
            s.message(u, 2, o("title", paid ? "提现到账" : "提现失败", "name", u.getString("name"), "amount", w.getFloatValue("amount"), "withdrawType", "微信",
                    "withdrawMsgType", paid ? 1 : reason.contains("实名") ? 2 : 3, "tradeNo", w.getString("tradeNo"), "transDate", s.dt(w.getLongValue("ms")), "arrivingDate", paid ? s.dt(s.now()) : "",
                    "refundReason", paid ? "" : reason, "remark", paid ? "已发放到您的微信零钱" : "金额已退回余额"));
        }
    }

    /** The welfare tasks the user has not completed yet, as ConvertedBean rows; none without a user. */
    static JSONArray openWelfare(StubServer s, JSONObject u) {
        JSONArray a = new JSONArray();
        if (u == null) return a;
        for (Object x : s.seed.getJSONArray("welfare")) {
            JSONObject w = (JSONObject) x;
            if (!s.find("welfare", "uid", u.getIntValue("id"), "cid", w.getIntValue("id")).isEmpty()) continue;
            a.add(o("id", w.getIntValue("id"), "title", w.getString("title"), "describe", w.getString("describe"), "img", img("welfare" + w.getIntValue("id")),
                    "url", s.url(w.getString("url")), "convertedType", w.getIntValue("convertedType"), "stopTime", w.getIntValue("stopTime"),
                    "progress", w.getIntValue("progress"), "rewardNumber", w.getIntValue("reward"), "isComplete", false));
        }
        return a;
    }

    /** Credits a daily task once per day. */
    static void taskDone(StubServer s, JSONObject u, int type) {
        if (!s.find("tasks", "uid", u.getIntValue("id"), "day", s.today(), "type", type).isEmpty()) return;
        s.add("tasks", o("uid", u.getIntValue("id"), "day", s.today(), "type", type));
        s.credit(u, 2, "每日任务奖励", TASKS[type - 1][1], Integer.parseInt(TASKS[type - 1][3]));
    }

    /** Today's income from readers of the user's shared links (a sign-in from day 7 on needs 2 yuan of it). */
    static int shareToday(StubServer s, JSONObject u) {
        int c = 0;
        for (JSONObject x : s.find("income", "uid", u.getIntValue("id"), "day", s.today(), "title", "转发收益")) c += x.getIntValue("coins");
        return c;
    }

    /** Consecutive sign-in days still running (signed today or yesterday). */
    static int keep(StubServer s, JSONObject u) {
        String d = u.getString("signDate");
        return s.today().equals(d) || s.yesterday().equals(d) ? u.getIntValue("keep") : 0;
    }

    static int bonus(StubServer s, int day) {
        JSONArray b = s.seed.getJSONArray("signBonus");
        return b.getIntValue(Math.max(0, Math.min(day, b.size()) - 1));
    }

    /** The bonus row: days 1-7 plus the day-8 entry (streaks past a week); the app reads index 7. */
    static JSONArray bonusList(StubServer s) {
        JSONArray a = new JSONArray();
        for (int i = 1; i <= s.seed.getJSONArray("signBonus").size(); i++) a.add(o("day", i, "bonus", bonus(s, i)));
        return a;
    }

    static long boxSeconds(StubServer s, JSONObject u) { return Math.max(0, (u.getLongValue("boxNext") - s.now() + 999) / 1000); }
}
