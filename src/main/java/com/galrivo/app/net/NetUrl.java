/*
 * Holds the server endpoint strings the app requests, as string constants grouped by feature. Some
 * are full addresses built from BASE_CLIENT_RES_URL or written out literally. Most are bare
 * "Controller/Action" paths with no scheme or host, and some are plain .html file names. Code that
 * uses a constant must know which of these three forms it holds, because a bare path or file name
 * only works once something else joins it to a host.
 */
package com.galrivo.app.net;

/**
 * URL接口
 */
public class NetUrl {
    /**
     * Ends with a slash, so every path appended to it starts without one: BASE_CLIENT_RES_URL +
     * "Uc/Login" gives the base followed directly by "Uc/Login". Each "BASE_CLIENT_RES_URL + ..."
     * field is a compile-time constant that Java inlines into the classes using it, so changing
     * this value means recompiling those classes too.
     */
    public static final String BASE_CLIENT_RES_URL = "http://api.app.example/api/";

    ////////////////////////////////////////////////////////////
    /////////////////////////// 组件 ///////////////////////////
    ////////////////////////////////////////////////////////////
    /** 上传文件 */
    public static final String UPDATE_FILE = "Eco/UploadImgWithObjReturn";

    /**
     * A full address, although the other component entries around it are bare paths.
     */
    public static final String NOVICE_GETNOVICEBOOTTYPE = BASE_CLIENT_RES_URL + "Novice/GetNoviceBootType";
    /**
     * A bare path under Uc, while UPDATE_FILE's upload path is under Eco; they are different
     * endpoints.
     */
    public static final String UPDATE_FILE_CARD = "Uc/UploadImg";

    ////////////////////////////////////////////////////////////
    /////////////////////////// 用户 ///////////////////////////
    ////////////////////////////////////////////////////////////
    /** 登录　*/
    public static final String LOGIN_URL = BASE_CLIENT_RES_URL + "Uc/Login";
    /** 登录成功验证 */
    public static final String LOGIN_CHECK_URL = BASE_CLIENT_RES_URL + "Uc/LoginCheck";
    /** 状态初始化 */
    public static final String LOGINTIME = BASE_CLIENT_RES_URL + "Uc/Logintime";
    /** 注册 */
    public static final String REGISTER_URL = BASE_CLIENT_RES_URL + "Uc/Register";
    /** 修改密码*/
    public static final String CHANGPASSWORD_URL = BASE_CLIENT_RES_URL + "Uc/ForgetAndChangePwd";
    /** 获取验证码 */
    public static final String GETVALIDCODE_URL = BASE_CLIENT_RES_URL + "Uc/GetVerificationCode";
    /** 修改密码　*/
    public static final String UPDATEPASS_URL = "Uc/UpdatePass";
    /** 更改手机号 */
    public static final String UPDATEMOBILE_URL = "Uc/UpdateMobile";
    /** 签到 */
    public static final String SIGNIN_URL = "Uc/Signin";
    /** 忘记密码-验证手机短信 */
    public static final String VALIDATIONCODE_URL = BASE_CLIENT_RES_URL + "Uc/ForgetPwdValidChk";
    /** 忘记密码-跳到修改密码页面 */
    public static final String SETNEWPASSWORD_URL = "Uc/SetNewPassword";
    /** 提交意见反馈 */
    public static final String FEEDBACK_URL = "Uc/FeedBack";
    /** 改变个人信息 */
    public static final String UPDATE_URL = "Uc/Update";
    /** 我的个人信息 */
    public static final String MY_DATA_URL = "Uc/Detail";
    /**
     * A bare path, so it needs a host supplied by whatever sends the request.
     */
    public static final String MY_LEVEL_URL = "Uc/MyLevel";
    /** 上传身份证信息 */
    public static final String UPCARDDATE_URL = "Uc/UploadIdentifyCard";
    /** 提现业务设定 */
    public static final String GETWITHDRAW_URL = "Eco/GetWithdrawOpts";
    /** 点击提现 */
    public static final String WITHDRAW_URL = "Eco/Withdraw";
    /** 获取提现明细 */
    public static final String WITHDRAW_DETAIL_URL = "Uc/WithdrawDetail";
    /** 判断用户是否通过验证的接口 */
    public static final String CHKPASSWORD_URL = "Uc/AccountAndSecurity";
    /** 我的师傅首页 */
    public static final String MYMASTER_URL = "Uc/MyMaster";
    /**
     * The full address is written out here instead of being built from BASE_CLIENT_RES_URL, so
     * editing the base does not update it. Its path "Uc/Detail" is the same one MY_DATA_URL holds
     * in bare form.
     */
    public static final String MY_WHEEL_PLOT = "http://api.app.example/api/Uc/Detail";
    /**
     * A bare path under the Eco controller.
     */
    public static final String BANNER_URL = "Eco/Banner";

    /**
     * A bare Novice path, while NOVICE_GETNOVICEBOOTTYPE above is a full address; the Novice
     * entries mix both forms.
     */
    public static final String NOVICEANSWER = "Novice/NoviceAnswer";

    /**
     * A bare path, unlike NOVICE_SHAREAPPRENTICE two lines below.
     */
    public static final String NOVICE_INFORMATION = "Novice/Information";
    public static final String NOVICE_INVITECODE= "Novice/InviteCode";
    /**
     * Already a full address, so it must not be joined to a host a second time.
     */
    public static final String NOVICE_SHAREAPPRENTICE = BASE_CLIENT_RES_URL + "Novice/ShareApprentice";
    public static final String NOVICE_BINDINGWECHAT = "Novice/BindingWeChat";
    /**
     * A full address, like NOVICE_BEGINNERSTURORIA on the next line.
     */
    public static final String NOVICE_ARTICLESHARING = BASE_CLIENT_RES_URL + "Novice/ArticleSharing";
    public static final String NOVICE_BEGINNERSTURORIA = BASE_CLIENT_RES_URL + "Novice/BeginnersTutorial";
    /**
     * A bare path under Uc despite sitting with the Novice entries.
     */
    public static final String MONEY_RANKING = "Uc/MoneyRankingList";

    /**
     * A page file name, not a controller path; this class defines no host for it.
     */
    public static final String QUALITY_RANKING = "qualityranking.html";



    /**
     * A bare path.
     */
    public static final String GET_LINK = "Uc/GetInviteUrlWithInfos";
    public static final String GETQQ_URL = "Sys/GetQQ";
    public static final String NOTICE = "Msg/Notice";

    /**
     * SEARCH_APPRENTICEINFO, DISCIPLE_RELATION_DETAIL and DISCIPLE_DETAIL are three separate Uc
     * actions; the last two differ only by a trailing "N" in the path.
     */
    public static final String SEARCH_APPRENTICEINFO = "Uc/SearchApprenticeInfo";
    public static final String DISCIPLE_RELATION_DETAIL = "Uc/ApprenticeInfoN";
    public static final String DISCIPLE_DETAIL = "Uc/ApprenticeInfo";
    /**
     * The Find entries share the Find controller prefix.
     */
    public static final String FIND_ISBANDGZH = "Find/IsBandGzh";
    public static final String FIND_TASKMESSAGE = "Find/TaskMessage";
    /**
     * Both share actions are under Uc and end with "G", which the server must see exactly as
     * written.
     */
    public static final String SHARE_RECRUIT_WECHAT = "Uc/ShareRecruitWeChatG";
    public static final String SHARE_RECRUIT_FRIEND = "Uc/ShareRecruitFriendG";

    ////////////////////////////////////////////////////////////
    /////////////////////////// 消息 ///////////////////////////
    ////////////////////////////////////////////////////////////
    /** 站内消息 */
    public static final String MESSAGE_INDEX = "Msg/MessageIndex";
    /** 意见反馈 */
    public static final String MESSAGE_FEEDBACK = "Msg/Feedback";
    /** 提现消息 */
    public static final String MESSAGE_WITHDRAW = "Msg/Withdraw";
    /** 收益消息 */
    public static final String MESSAGE_EARING = "Msg/Income";

    // 收获详情
    public static final String INCOME_DETAIL = "Post/IncomeDetail";
    /**
     * Another action under the same Post controller as INCOME_DETAIL.
     */
    public static final String INCOME_DETAIL_NEWWHERETIME = "Post/IncomeDetailNweWhereTime";
    // 签到
    public static final String SIGN_IN = "Msg/Signin";

    /** 徒弟 */
    public static final String MESSAGE_DISCIPLE = "Msg/Disciple";

    /**
     * Despite the POST_ prefix in its name, this path is under Uc; only POST_SHORTPOSTURL below
     * uses Post.
     */
    public static final String POST_SIGN_DETAIL = "Uc/LqtSigninDetail";
    public static final String POST_SHORTPOSTURL = "Post/ShortPostUrl";


    ////////////////////////////////////////////////////////////
    /////////////////////////// 转化 ///////////////////////////
    ////////////////////////////////////////////////////////////
    public static final String ABNORMITYACQUISITION = "Abnormal/AbnormityAcquisition";
    /** 当前转化页面 */
    public static final String CONVERTED_CONVERTEDSTATE = "Converted/ConvertedState";
    /**
     * Uses the same Converted controller as CONVERTED_CONVERTEDSTATE.
     */
    public static final String CONVERTED_CONVERTEDSUBMIT = "Converted/ConvertedSubmit";
    /** 转化页的每日报道 */
    public static final String INNER_MESSAGE = "Msg/DailyReport";
    /** 对话框 */
    public static final String ECO_DIALOG = BASE_CLIENT_RES_URL + "Post/HomePagePopUp";
    /**
     * Holds the same string as ECO_DIALOG, so both names reach one endpoint and compare equal.
     */
    public static final String ECO_CENTER_DIALOG = BASE_CLIENT_RES_URL + "Post/HomePagePopUp";
    /**
     * Under Converted, while POST_REDRAINMONEY on the next line is under Msg.
     */
    public static final String POST_REDRAIN_DISCIPLE = "Converted/GetRedRainDisciple";
    public static final String POST_REDRAINMONEY = "Msg/GetActivityInfo";

    ////////////////////////////////////////////////////////////
    /////////////////////////// 稿件 ///////////////////////////
    ////////////////////////////////////////////////////////////
    /** 私密(公开) */
    public static final String UPLOAD = "Post/Upload";
    /** 上传文章 */
    public static final String UPLOAD_ARTICLE_LIST = "Post/UploadArticlesList";

    /** 文章列表 */
    public static final String ARTICLE_LIST = "Post/Posttexts";
    /**
     * A different Post action from ARTICLE_LIST's "Post/Posttexts".
     */
    public static final String ARTICLE_LIST_NEW = "Post/PostIndex";
    /**
     * Under Msg, so it is a different endpoint from INCOME_DETAIL's "Post/IncomeDetail".
     */
    public static final String INCOME_DETAIL_2 = "Msg/IncomeDetail";
    public static final String SHARE_DETAIL = "Post/ShareDetail";
    /** 进入搜索 */
    public static final String ENTER_SEARCH = "Post/EnterSearch";
    /**
     * Separate from ENTER_SEARCH, although both are Post actions.
     */
    public static final String SEARCH_INDEX = "Post/SearchIndex";

    /** 稿件详情 */
    public static final String POSTINFO = "Post/PostInfo";
    public static final String POST_CUSTOMERSHARE = "Post/CustomerShare";
    public static final String POST_POSTSHARE = "Post/PostShare";
    /**
     * "Post/Share" is a different endpoint from SHARE_DETAIL's "Post/ShareDetail".
     */
    public static final String SHARE_DETA = "Post/Share";

    /**
     * Pairs with DEL_FAVORITE; both are under Circle.
     */
    public static final String ADD_FAVORITE = "Circle/AddFavorite";
    public static final String CIRCLE_FAVORITELIST = "Circle/FavoriteList";
    public static final String FEEDBACK_INDEX = "Uc/FeedBackIndex";
    public static final String FEEDBACK_DETAIL = "Uc/FeedBackDetail";
    public static final String FEEDBACK_MESSAGE = "Uc/FeedBackMessage";
    public static final String READ_ADDCOUNT = "Read/AddCount";
    /**
     * Its path is the same as the one inside WEB_ANSWER_QUESTION, but here it is bare. It reaches
     * whatever host the caller joins it to, not the fixed host of that field.
     */
    public static final String ANSWERQUESTION = "Web/Iv/AnswerQuestion";
    public static final String DEL_FAVORITE = "Circle/DelFavorite";
    public static final String HOT_POST_LIST = "Post/HotPostList";
    public static final String POSTER_INFORMATION = "Uc/PosterInformation";
    public static final String CLOSE_ACTIVITY_TIPS = "Uc/CloseActivityTips";
    public static final String OPEN_REMINDERMESSAGE = "Post/OpenReminderMessage";

    /** 拆红包广告  */
    public static final String OPENREDBAG_URL = "Post/OpenRedBag";
    /**
     * The list form of OPENREDBAG_URL, also under Post.
     */
    public static final String OPENREDBAG_LIST_URL = "Post/OpenListRedBag";

    ////////////////////////////////////////////////////////////
    /////////////////////////// APP基础信息 ///////////////////////////
    ////////////////////////////////////////////////////////////
    /**更新版本*/
    public static final String UPDATEVERSION_URL = "Sys/UpdateAndroid";
    /** 补丁修复 */
    public static final String SYS_REPAIRPATCH = "Sys/RepairPatch";
    /** 强制更新分享签名 */
    public static final String SYS_SHARESIGNATURES = "Sys/ShareSignatures";


    /**
     * A bare Post path.
     */
    public static final String PAGE_LOAD_INFO = "Post/PageLoadInfo";

    ////////////////////////////////////////////////////////////
    /////////////////////////// 金币活动 ///////////////////////////
    ////////////////////////////////////////////////////////////
    public static final String TREASURE_BOXSHARECOIN = "Uc/TreasureBoxShare";
    /**
     * All gold-coin activity paths are Uc actions.
     */
    public static final String OPEN_BOXGOLDCOIN = "Uc/OpenTreasureBox";
    public static final String SIGNIN_SHARE_GOLD_COIN = "Uc/SignInShare";
    public static final String BASKIN_SHARE_GOLD_COIN = "Uc/BaskInShare";

    ////////////////////////////////////////////////////////////
    /////////////////////////// WEB ///////////////////////////
    ////////////////////////////////////////////////////////////
    public static final String WEB_ANSWER_QUESTION = "http://203.0.113.10:81/Web/Iv/AnswerQuestion";
    /**
     * A full address with its own host and port, independent of BASE_CLIENT_RES_URL.
     */
    public static final String WEB_USER_AGREMENT = "http://www.portal.example:81/Web/Share/UserAgreement" ;

    ////////////////////////////////////////////////////////////
    /////////////////////////// APP相关 ///////////////////////////
    ////////////////////////////////////////////////////////////
    public static final String SHARED_INTERNALREADING = "AppRead/Read";
    /**玩法攻略*/
    public static final String WFGL = "playstrategy.html";
    /**
     * A page file name like WFGL above, with no host set in this class.
     */
    public static final String USERAGREEMENT = "useragreement.html"; //用户协议
    public static final String PrivacyPolice = "privacypolicy.html"; //隐私协议
    public static final String MAKEMONEY = "moneymakingtips.html"; //赚钱相关

    /**不可见朋友圈常见问题*/
    public static final String PYQ_SHARE_PROBLEM = "invisiblemomentsproblem.html";
    /**新手必读*/
    public static final String NEW_PEOPLE = "beginnersread.html";
    /**常见问题*/
    public static final String BEGINNERS_FAQ = "commonproblem.html";
    /**
     * The name RANGKING holds the file name "levels.html".
     */
    public static final String RANGKING = "levels.html";

    //////////////////////////////////////////////////////////////
    ////////////////////////新手相关//////////////////////////////
    /////////////////////////////////////////////////////////////
    /** 接口*/
    public static final String BEGINNERS_NEWHAND = "Beginners/Newhand";
    /**
     * The Beginners paths are bare, so they need a host from the caller.
     */
    public static final String BEGINNERS_INDEX = "Beginners/Index";
    public static final String BEGINNERS_RECRUIT = "Beginners/Recruit";

}
