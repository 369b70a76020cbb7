/*
 * Stands in for the backend's account endpoints (Uc/Login, codes, passwords, phone, WeChat binding,
 * profile Uc/Detail, uploads, identity review, master, novice steps) of the app's UserService,
 * SettingService and MyDataService.
 */
package com.galrivo.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static com.galrivo.stub.StubServer.*;

class Account {

    static void register(final StubServer s) {
        s.on("Uc/GetVerificationCode", OPEN, r -> {
            String m = r.s("mobile"), v = r.s("valid");
            s.checkSign(r, m);
            if (!m.matches("1\\d{10}")) throw fail(20, "手机号格式不正确");
            if (v.length() < 5 || !v.substring(2, v.length() - 2).equals(Long.toString(Long.parseLong(m), 36))) throw fail(21, "请求校验失败");
            List<JSONObject> sent = s.find("codes", "mobile", m);
            if (!sent.isEmpty() && s.now() - sent.get(sent.size() - 1).getLongValue("ms") < 60000) throw fail(22, "验证码发送太频繁，请稍后再试");
            String code = String.format("%06d", s.rnd.nextInt(1000000));
            s.add("codes", o("mobile", m, "code", code, "exp", s.now() + CODE_TTL, "used", false));
            s.lastCodes.put(m, code);
            // The code is only written to this log line and to lastCodes here, while the real
            // service sends it to the phone by SMS.
            log("SMS to " + m + ": 您的验证码是 " + code + "，5分钟内有效");
            return o();
        });
        s.on("Uc/LoginCheck", OPEN, r -> {
            String m = r.s("mobileNumber");
            if (!m.matches("1\\d{10}")) throw fail(20, "手机号格式不正确");
            JSONObject u = s.byKey("mobile", m);
            if (u != null && u.getIntValue("checkType") != 1) return u.getIntValue("checkType");
            int recent = 0;
            for (JSONObject c : s.find("codes", "mobile", m)) if (s.now() - c.getLongValue("ms") < 600000) recent++;
            return recent >= 3 ? 2 : 1;
        });
        s.on("Uc/Login", OPEN, r -> login(s, r));
        s.on("Uc/ForgetPwdValidChk", OPEN, r -> {
            if (s.byKey("mobile", r.s("userName")) == null) throw fail(10, "该手机号未注册");
            useCode(s, r.s("userName"), r.s("validCode"), false);
            return o();
        });
        s.on("Uc/ForgetAndChangePwd", OPEN, r -> {
            JSONObject u = s.byKey("mobile", r.s("userName"));
            if (u == null) throw fail(10, "该手机号未注册");
            useCode(s, r.s("userName"), r.s("validCode"), true);
            u.put("password", hash(r.s("password")));
            return o();
        });
        s.on("Uc/Logintime", OPEN, r -> {
            if (r.user != null) {
                r.user.put("lastLoginDevice", r.s("systemCode"));
                r.user.put("active", s.now());
                s.add("logins", o("uid", r.user.getIntValue("id"), "systemCode", r.s("systemCode")));
            }
            return o();
        });
        s.on("Uc/UpdateMobile", AUTH, r -> {
            String m = r.s("userName");
            if (!m.matches("1\\d{10}")) throw fail(20, "手机号格式不正确");
            if (s.byKey("mobile", m) != null) throw fail(24, "该手机号已被其他账号绑定");
            useCode(s, m, r.s("validCode"), true);
            r.user.put("mobile", m);
            return o();
        });
        s.on("Uc/UpdatePass", AUTH, r -> {
            if (r.user.getString("password").isEmpty()) throw fail(26, "您还没有设置密码");
            if (!r.user.getString("password").equals(hash(r.s("oldPassword")))) throw fail(25, "原密码错误");
            r.user.put("password", hash(r.s("newPassword")));
            return account(r.user);
        });
        s.on("Uc/SetNewPassword", AUTH, r -> {
            if (!r.user.getString("password").isEmpty()) throw fail(27, "已设置过密码，请使用修改密码");
            r.user.put("password", hash(r.s("newPassword")));
            return account(r.user);
        });
        s.on("Uc/AccountAndSecurity", AUTH, r -> account(r.user));
        s.on("Uc/Update", AUTH, r -> {
            JSONObject u = r.user;
            if (r.has("AccWeixin")) {
                JSONObject other = s.byKey("accWeixin", r.s("AccWeixin"));
                if (other != null && other != u) throw fail(30, "该微信已绑定其他账号");
                u.put("accWeixin", r.s("AccWeixin"));
            }
            if (r.has("name")) {
                if (!r.s("name").matches("[\\u4e00-\\u9fa5·A-Za-z ]{2,20}")) throw fail(31, "请输入真实姓名");
                u.put("name", r.s("name"));
            }
            for (String k : new String[]{"NickNameWeixin", "FaceUrl", "NickName", "BirthDay", "WXNumber", "QQNumber", "Sex"})
                if (r.has(k)) u.put(Character.toLowerCase(k.charAt(0)) + k.substring(1), k.equals("Sex") ? (Object) r.i(k, 0) : r.s(k));
            return profile(s, u, "");
        });
        s.on("Uc/Detail", AUTH, r -> profile(s, r.user, r.s("lastDate")));
        s.on("Uc/UploadIdentifyCard", OPEN, r -> {
            JSONObject u = s.byKey("mobile", r.s("mobileNumber"));
            if (r.s("name").isEmpty() || r.s("frontImg").isEmpty() || r.s("backImg").isEmpty()) throw fail(32, "请填写姓名并上传身份证正反面");
            if (u == null) throw fail(10, "该手机号未注册");
            s.add("identity", o("uid", u.getIntValue("id"), "name", r.s("name"), "mobile", r.s("mobileNumber"), "frontImg", r.s("frontImg"), "backImg", r.s("backImg")));
            u.put("checkType", 4);
            return 1;
        });
        s.on("Uc/UploadImg", OPEN, r -> store(s, r));
        s.on("Eco/UploadImgWithObjReturn", AUTH, r -> o("imgUrl", store(s, r)));
        s.on("Uc/MyMaster", AUTH, r -> {
            JSONObject m = s.byId(r.user.getIntValue("masterId"));
            if (m == null) throw fail(40, "您还没有师傅");
            return o("nickName", m.getString("nickName"), "faceUrl", m.getString("faceUrl"), "sex", String.valueOf(m.getIntValue("sex")),
                    "creationTime", s.dt(m.getLongValue("created")), "disciples", s.disciples(m).size(), "qqNumber", m.getString("qQNumber"), "wxNumber", m.getString("wXNumber"));
        });
        s.on("Novice/InviteCode", AUTH, r -> Social.bindMaster(s, r.user, r.s("inviteCode")));
        String[][] steps = {{"Novice/BeginnersTutorial", "tutorials", "150"}, {"Novice/ArticleSharing", "articlesCourse", "250"}, {"Novice/ShareApprentice", "recruitCourse", "60"},
                {"Novice/Information", "information", "10"}, {"Novice/NoviceAnswer", "noviceAnswer", "10"}, {"Novice/BindingWeChat", "bindingWeChat", "10"}};
        s.on("Novice/GetNoviceBootType", AUTH, r -> {
            JSONObject u = r.user;
            int t = u.getIntValue("tutorials"), a = u.getIntValue("articlesCourse"), c = u.getIntValue("recruitCourse");
            return o("Step", t + a + c, "Tutorials", Integer.parseInt(steps[0][2]), "ArticlesCourse", Integer.parseInt(steps[1][2]), "RecruitCourse", yuan(Integer.parseInt(steps[2][2])));
        });
        for (final String[] st : steps)
            s.on(st[0], AUTH, r -> {
                if (st[1].equals("bindingWeChat") && r.user.getString("accWeixin").isEmpty()) throw fail(33, "请先绑定微信");
                if (r.user.getIntValue(st[1]) == 1) return "";
                r.user.put(st[1], 1);
                s.credit(r.user, 2, "新手任务奖励", "完成新手任务", Integer.parseInt(st[2]));
                return st[2];
            });
    }

    static String hash(String md5) {
        if (!md5.matches("[0-9a-fA-F]{32}")) throw fail(28, "密码格式不正确");
        return md5.toLowerCase();
    }

    static void useCode(StubServer s, String mobile, String code, boolean consume) {
        List<JSONObject> l = s.find("codes", "mobile", mobile);
        JSONObject c = l.isEmpty() ? null : l.get(l.size() - 1);
        if (c == null || c.getBooleanValue("used") || c.getLongValue("exp") < s.now() || !c.getString("code").equals(code))
            throw fail(23, "验证码错误或已过期");
        if (consume) c.put("used", true);
    }

    static Object login(StubServer s, Req r) {
        String name = r.s("username"), openId = r.s("openId");
        int type = r.i("loginType", 0);
        s.checkSign(r, name);
        JSONObject u;
        JSONArray dev;
        if (type == 1) {
            u = s.byKey("mobile", name);
            if (u == null) throw fail(10, "该手机号未注册");
            if (u.getString("password").isEmpty() || !u.getString("password").equalsIgnoreCase(r.s("password"))) throw fail(11, "账号或密码错误");
            dev = u.getJSONArray("devices");
            if (!dev.isEmpty() && !dev.contains(r.s("systemCode"))) return o("code", 2, "mobileNumber", name, "id", u.getIntValue("id"));
        } else if (type == 10) {
            if (!name.matches("1\\d{10}")) throw fail(20, "手机号格式不正确");
            useCode(s, name, r.s("password"), true);
            u = s.byKey("mobile", name);
            JSONObject wx = s.byKey("accWeixin", openId);
            if (wx != null && wx != u) {
                if (!wx.getString("mobile").isEmpty()) throw fail(30, "该微信已绑定其他账号");
                if (u == null) {
                    u = wx;
                    u.put("mobile", name);
                } else {
                    for (String k : new String[]{"accWeixin", "nickNameWeixin", "faceUrl", "nickName"}) u.put(k, wx.getString(k));
                    s.users.remove(wx);
                }
            }
            if (u == null) u = s.newUser(name);
            if (u.getJSONArray("devices").isEmpty() && !r.s("inviteCode").isEmpty()) {
                try { Social.bindMaster(s, u, r.s("inviteCode")); } catch (Fail ignored) { }
            }
            if (!u.getJSONArray("devices").contains(r.s("systemCode"))) u.getJSONArray("devices").add(r.s("systemCode"));
        } else if (type == 3) {
            if (name.isEmpty()) throw fail(12, "微信授权失败");
            u = s.byKey("accWeixin", name);
            if (u == null) {
                u = s.newUser("");
                u.put("accWeixin", name);
                u.put("nickNameWeixin", r.s("nickName"));
                u.put("faceUrl", r.s("faceUrl"));
                if (!r.s("nickName").isEmpty()) u.put("nickName", r.s("nickName"));
            }
            if (u.getString("mobile").isEmpty()) {
                u.put("loginTimes", u.getIntValue("loginTimes") + 1);
                return o("code", 2, "id", u.getIntValue("id"), "loginTimes", u.getIntValue("loginTimes"), "nickNameWeixin", u.getString("nickNameWeixin"),
                        "faceUrl", u.getString("faceUrl"), "accWeixin", u.getString("accWeixin"), "mobileNumber", "", "accessToken", "");
            }
        } else {
            throw fail(13, "不支持的登录方式");
        }
        if (u.getBooleanValue("disabled")) throw fail(-1, "账号已被禁用");
        u.put("loginTimes", u.getIntValue("loginTimes") + 1);
        u.put("active", s.now());
        for (String k : new String[]{"channel", "provinceName", "cityName"}) if (!r.s(k).isEmpty()) u.put(k, r.s(k));
        JSONObject p = profile(s, u, "");
        p.put("accessToken", s.issueToken(u));
        return p;
    }

    static JSONObject account(JSONObject u) {
        return o("hasPassword", u.getString("password").isEmpty() ? 0 : 1, "mobile", u.getString("mobile"), "wxName", u.getString("nickNameWeixin"));
    }

    static String store(StubServer s, Req r) {
        if (r.file == null || r.file.length == 0) throw fail(34, "请选择图片");
        String ext = r.fileName != null && r.fileName.matches(".*\\.[A-Za-z0-9]{1,5}") ? r.fileName.substring(r.fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
        String name = "u" + (++s.seq) + ext;
        s.files.put(name, r.file);
        s.add("uploads", o("uid", r.user == null ? 0 : r.user.getIntValue("id"), "name", name, "size", r.file.length));
        return WEB + "files/" + name;
    }

    /** The user as LoginBean: profile, balances, level, sign-in state, invite data, unread messages since lastDate (ms). */
    static JSONObject profile(StubServer s, JSONObject u, String lastDate) {
        int bal = u.getIntValue("balance"), lv = s.level(u), unread = s.messages(u, 0, lastDate).size();
        JSONArray lvs = s.seed.getJSONArray("levels");
        String code = u.getString("inviteCode");
        JSONObject m = s.byId(u.getIntValue("masterId"));
        JSONObject p = o("code", 0, "id", u.getIntValue("id"), "paasId", u.getIntValue("paasId"), "userName", u.getString("mobile"),
                "mobileNumber", u.getString("mobile"), "name", u.getString("name"), "realNameStatus", u.getString("name").isEmpty(),
                "nickName", u.getString("nickName"), "nickNameWeixin", u.getString("nickNameWeixin"), "accWeixin", u.getString("accWeixin"),
                "faceUrl", u.getString("faceUrl"), "sex", u.getIntValue("sex"), "birthDay", u.getString("birthDay"),
                "qqNumber", u.getString("qQNumber"), "wxNumber", u.getString("wXNumber"),
                "money", yuan(bal), "totalMoney", yuan(u.getIntValue("earned")), "integral", (float) u.getIntValue("earned"),
                "totalIntegral", (float) u.getIntValue("earned"), "todayIncome", String.valueOf(yuan(s.incomeOn(u, s.today(), -1))),
                "yesterdayIncome", String.valueOf(yuan(s.incomeOn(u, s.yesterday(), -1))), "moneyToMaster", yuan(u.getIntValue("moneyToMaster")),
                "disciples", s.disciples(u).size(), "apprenticeAmount", s.disciples(u).size(), "masterId", m == null ? 0 : m.getIntValue("paasId"),
                "inviteCode", code, "invitationCode", code, "inviteCodeValue", String.valueOf(Social.APPRENTICE_EXP), "inviteCodeUnderValue", Social.MASTER_COINS / 100,
                "invitationLink", WEB + "invite.html?code=" + code, "postersUrl", img("poster_" + code),
                "invitationInstructions", "填写师傅邀请码，双方都可获得奖励", "baskInShare", WEB + "show.html?code=" + code, "baskInShareReward", 20,
                "shareTitel", "我在这里看文章赚零花钱", "shareDescribe", "邀请码" + code + "，注册就送红包", "noMeetSigneImg", img("sign_tip"),
                "level", lv, "experience", u.getIntValue("experience"), "nextLevel", lv < lvs.size() ? lvs.getIntValue(lv) : lvs.getIntValue(lvs.size() - 1),
                "signInState", s.today().equals(u.getString("signDate")), "keepSigninDays", Money.keep(s, u), "signinBonusList", Money.bonusList(s),
                "banners", banners(s), "bxConverted", Money.openWelfare(s, u), "isWithdraw", !s.find("withdrawals", "uid", u.getIntValue("id"), "status", 0).isEmpty(),
                "messageCount", unread, "incomeMessageCount", s.messages(u, 4, lastDate).size(), "newMsg", unread > 0,
                "loginTimes", u.getIntValue("loginTimes"), "isPusher", false, "isActive", true, "isPending", false, "isDeleted", false, "isLv6Jump", false,
                "creationTime", s.dt(u.getLongValue("created")), "lastLoginDevice", u.getString("lastLoginDevice"),
                "remainderSeconds", Money.boxSeconds(s, u), "hour", Money.BOX_HOURS, "qQgroupKey", s.seed.getJSONObject("about").getString("qqgroupKey"),
                "tributeMultiplier", 0.1, "reminderMessageAmount", 0, "day", Money.keep(s, u));
        return blanks(p, "password,accessToken,accessTokenValidity,qq,accQQ,nickNameQQ,iconUrl,appBannerUrl,levelUpInfomation,levelUpDescribe,enlighteningAmount,age,levelInfomation");
    }

    static JSONArray banners(StubServer s) {
        JSONArray a = new JSONArray();
        for (Object x : s.seed.getJSONArray("banners")) {
            JSONObject b = (JSONObject) x;
            String url = s.url(b.getString("url"));
            a.add(o("title", b.getString("title"), "shortTitle", b.getString("shortTitle"), "image", img(b.getString("image")),
                    "imgUrl", img(b.getString("image")), "url", url, "typeValue", url));
        }
        return a;
    }
}
