/*
 * Stands in for the backend's web domain (RepairPatch domainAddress/innerAppHost): the help and rule pages
 * the WebViews open, article pages /app/<id>.html, tracked share links /s/<id> (a new reader earns the
 * sharer the post's price), invite/share-tab pages, outside WeChat articles /s?src=<key> of the seed, uploaded files
 * /files/<name>, generated images /img/<name>.png and the latest release /apk/app-<name>.apk.
 */
package com.galrivo.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.galrivo.stub.StubServer.*;

class Web {
    static final Map<String, String[]> PAGES = new HashMap<>();

    static {
        String[][] p = {
                {"playstrategy", "玩法攻略", "阅读文章、分享文章、邀请好友、每日签到和开宝箱都能获得金币，100金币=1元，可随时提现。"},
                {"useragreement", "用户协议", "使用本应用即表示您同意遵守平台规则，禁止使用作弊手段获取收益。"},
                {"privacypolicy", "隐私政策", "我们仅收集提供服务所必需的信息，不会向第三方出售您的个人信息。"},
                {"commonproblem", "常见问题", "提现多久到账？审核通过后1-3个工作日到账。为什么没有阅读奖励？每篇文章只奖励一次，每天最多20篇。"},
                {"beginnersread", "新手必读", "完成新手任务、填写邀请码即可领取新人奖励。"},
                {"levels", "等级说明", "阅读、晒收入、邀请好友可获得经验，等级越高可提现金额越多。"},
                {"moneymakingtips", "赚钱秘籍", "分享高价文章到朋友圈，好友阅读后您即可获得转发收益。"},
                {"invisiblemomentsproblem", "朋友圈不可见问题", "请检查朋友圈权限设置，确保分享内容对好友可见。"},
                {"welfare1", "活动页", "感谢参与，停留满规定时间即可领取奖励。"},
                {"welfare2", "推荐视频", "感谢观看，停留满规定时间即可领取奖励。"},
                {"recruit", "收徒指南", "邀请好友填写你的邀请码，好友每次获得收益你都能得到进贡。"},
                {"index", "公告", "欢迎使用。"}};
        for (String[] x : p) PAGES.put(x[0], new String[]{x[1], x[2]});
    }

    /** {content type, bytes} for the path, or null (404). */
    static Object[] page(StubServer s, Req r) throws Exception {
        String path = r.path.replaceAll("^/+", "");
        if (path.startsWith("files/")) {
            byte[] b = s.files.get(path.substring(6));
            return b == null ? null : new Object[]{path.endsWith(".png") ? "image/png" : "image/jpeg", b};
        }
        if (path.startsWith("img/")) return new Object[]{"image/png", png(path)};
        if (path.equals("apk/app-" + s.latest.getString("name") + ".apk"))
            return new Object[]{"application/vnd.android.package-archive", ("release " + s.latest.getString("name") + " code " + s.latest.getIntValue("code")).getBytes(StandardCharsets.UTF_8)};
        if (path.matches("app/\\d+\\.html")) return article(s, Integer.parseInt(path.replaceAll("\\D", "")));
        if (path.matches("s/\\d+")) {
            JSONObject sh = read(s, Integer.parseInt(path.substring(2)), r.visitor);
            return sh == null ? null : article(s, sh.getIntValue("postId"));
        }
        if (path.equals("s") && r.has("src")) {
            String title = s.seed.getJSONObject("wxArticles").getString(r.s("src"));
            return title == null ? null : html(title, "<h2 class=\"rich_media_title\">" + title + "</h2>");
        }
        if (path.equalsIgnoreCase("Beginners/Recruit")) path = "recruit.html";
        if (path.equals("qualityranking.html")) return quality(s, r.s("userID"));
        if (path.equals("share.html") || path.equals("invite.html") || path.equals("show.html")) return invite(s, r);
        String[] t = PAGES.get(path.replaceAll("\\.html$", ""));
        return t == null ? null : html(t[0], "<p>" + t[1] + "</p>");
    }

    /** A reader opens a share link: the first visit of each reader credits the sharer once. */
    static JSONObject read(StubServer s, int shareId, String visitor) {
        List<JSONObject> l = s.find("shares", "id", shareId);
        if (l.isEmpty()) return null;
        JSONObject sh = l.get(0), u = s.byId(sh.getIntValue("uid"));
        JSONArray readers = sh.getJSONArray("readers");
        if (u != null && !readers.contains(visitor)) {
            readers.add(visitor);
            JSONObject p = Posts.post(s, sh.getIntValue("postId"));
            int c = p.getIntValue("price") / 100;
            sh.put("views", sh.getIntValue("views") + 1);
            sh.put("income", sh.getIntValue("income") + c);
            u.put("shareIncome", u.getIntValue("shareIncome") + c);
            s.credit(u, 0, "转发收益", "好友阅读了《" + p.getString("title") + "》", c);
        }
        return sh;
    }

    static Object[] article(StubServer s, int id) {
        JSONObject p = Posts.post(s, id);
        StringBuilder b = new StringBuilder("<p><small>" + p.getString("authorName") + " " + p.getString("releaseTime") + "</small></p>");
        for (Object x : p.getJSONArray("body")) b.append("<p>").append(x).append("</p>");
        return html(p.getString("title"), b.toString());
    }

    static Object[] quality(StubServer s, String userID) {
        JSONObject u = null;
        try { u = s.byKey("paasId", String.valueOf(Integer.parseInt(userID.substring(2, userID.length() - 2), 16))); } catch (Exception ignored) { }
        if (u == null) return html("优质排行", "<p>请先登录</p>");
        return html("优质排行", "<p>" + u.getString("nickName") + "：等级LV" + s.level(u) + "，累计收益" + yuan(u.getIntValue("earned")) + "元</p>");
    }

    static Object[] invite(StubServer s, Req r) {
        String code = r.s("code");
        if (code.isEmpty() && r.s("userID").length() > 4) {
            try { code = String.valueOf(Integer.parseInt(r.s("userID").substring(2, r.s("userID").length() - 2), 16)); } catch (Exception ignored) { }
        }
        return html("邀请好友赚现金", "<p>邀请码：<b>" + code + "</b></p><p>下载应用并填写邀请码，新人立得红包。</p>"
                + "<button onclick=\"window.android&&android.shareToWX()\">分享到微信</button> <button onclick=\"window.android&&android.shareToPYQ()\">分享到朋友圈</button>"
                + " <button onclick=\"window.android&&android.copyLink()\">复制链接</button>");
    }

    static Object[] html(String title, String body) {
        String h = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
        return new Object[]{"text/html; charset=utf-8", h.getBytes(StandardCharsets.UTF_8)};
    }

    /** A plain coloured picture, colour taken from the name. */
    static byte[] png(String name) throws Exception {
        BufferedImage im = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.35f, 0.95f));
        g.fillRect(0, 0, 160, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }
}
