/*
 * Chooses the title and address of a web page from a type code. Callers put one of the int
 * constants under TYPE and, for BANNER and NOTICE, a full URL under BANNER_URL. getUrl maps the
 * type to a title through setTitles and to a URL, mostly by appending a fixed page name to the
 * domain stored in SPUtil under "http_domain_address". An intent that carries data overrides the
 * type with AGREEMENT or PRIVACY.
 */
package com.galrivo.app.view.activitie;

import android.annotation.SuppressLint;

import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.RandomUtils;
import com.galrivo.app.util.SPUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 显示 Html代码
 */
@SuppressLint("Registered")
public class WebViewActivity extends BaseWebActivity {

    /**
     * Holds the last computed URL; it stays "" until getUrl sets it.
     */
    private String url = "";
    /**
     * Extra keys read by getUrl.
     */
    public static final String TYPE = "type";
    public static final String BANNER_URL = "bannerurl";
    /**
     * Types are compared with ==; NEW_SCHOOL loads commonproblem.html.
     */
    public static final int DISCIPLE = 1; //收徒说明
    public static final int BANNER = 2; //banner
    public static final int NEW_SCHOOL = 3;
    public static final int NOTICE = 4;     //消息公告
    public static final int AGREEMENT = 5; //用户协议
    public static final int NEW_PEOPLE = 6;
    public static final int RANKING = 7;      //等级福利
    public static final int MakeMoney = 8;   //赚钱诀窍
    public static final int PYQ_problem = 9; //朋友圈问题解决办法
    public static final int QUALITY_RANKING = 10; //收徒质量排名
    public static final int WFGL = 11; //玩法攻略
    public static final int PRIVACY = 12; //隐私政策

    /**
     * Title and URL depend on the TYPE extra, so the extras must be present. A type not listed
     * here keeps url as "". The notice's links (rx://web:8888/?d=1 or d=2) open the agreement or
     * the privacy policy.
     */
    @Override
    public String getUrl() {
        int type = getIntent().getExtras().getInt(TYPE);
        // Intent data wins over the extra: a d of "1" gives AGREEMENT, and any other or missing d
        // gives PRIVACY.
        if (getIntent().getData() != null) {
            type = "1".equals(getIntent().getData().getQueryParameter("d")) ? AGREEMENT : PRIVACY;
        }
        if (type == DISCIPLE) {
            setTitles("收徒说明");
            // The stored domain is used as a prefix with nothing added between it and the page
            // name.
            url = SPUtil.getInstance().getString("http_domain_address") + "Beginners/Recruit";
        } else if (type == BANNER) {
            //banner
            setTitles("");
            // BANNER and NOTICE take the whole URL from the BANNER_URL extra; if it is missing,
            // getString returns null and url becomes null.
            url = getIntent().getExtras().getString(BANNER_URL);
        } else if (type == NEW_SCHOOL) {
            //常见问题
            setTitles("常见问题");
            url = SPUtil.getInstance().getString("http_domain_address") + "commonproblem.html";
        } else if (type == NOTICE) {
            setTitles("消息公告");
            url = getIntent().getExtras().getString(BANNER_URL);
        } else if (type == AGREEMENT) {
            setTitles("用户协议");
            url = SPUtil.getInstance().getString("http_domain_address") + "useragreement.html";
        } else if (type == PRIVACY) {
            setTitles("隐私政策");
            url = SPUtil.getInstance().getString("http_domain_address") + "privacypolicy.html";
        } else if (type == NEW_PEOPLE) {
            setTitles("新手必读");
            url = SPUtil.getInstance().getString("http_domain_address") + "beginnersread.html";
        } else if (type == RANKING) {
            setTitles("等级福利");
            url = SPUtil.getInstance().getString("http_domain_address") + "levels.html";
        } else if (type == MakeMoney) {
            setTitles("赚钱诀窍");
            url = SPUtil.getInstance().getString("http_domain_address") + "moneymakingtips.html";
        } else if (type == PYQ_problem) {
            setTitles("朋友圈问题解决办法");
            url = SPUtil.getInstance().getString("http_domain_address") + "invisiblemomentsproblem.html";
        }else if(type==QUALITY_RANKING){
            setTitles("质量排名");
            url = SPUtil.getInstance().getString("http_domain_address") + "qualityranking.html";
            // The pass id must parse as a decimal int: "" or non-digits make parseInt throw. It is
            // rewritten in hex and wrapped in two RandomUtils.getRandom(2) parts to form userID,
            // so id 255 becomes "ff" between them.
            String string = SPUtil.getInstance().getPassId("user_id", "");
            StringBuilder sburl = new StringBuilder(url);
            string = Integer.toHexString(Integer.parseInt(string));
            sburl.append("?userID=");
            sburl.append(RandomUtils.getRandom(2));
            sburl.append(string);
            sburl.append(RandomUtils.getRandom(2));
            url = sburl.toString();
        }else if(type == WFGL){
            setTitles("玩法攻略");
            // Only this type records an analytics event, and it does so each time the URL is
            // computed.
            MobclickAgent.onEvent(mContext,"玩法攻略","玩法攻略");
            url = SPUtil.getInstance().getString("http_domain_address")+ "playstrategy.html";
        }
        // Logs the final URL, which is "" for a type not listed above.
        LogUtil.log("url:" + url);
        return url;
    }


}
