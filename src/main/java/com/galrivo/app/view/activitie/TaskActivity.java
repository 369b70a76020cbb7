/*
 * Shows a task center with three task lists (novice, daily and welfare) and a timed treasure box,
 * all filled from one task message. The presenter loads that message in bindEvent, on
 * pull-to-refresh and after several rewards. taskMessageSucc starts the box countdown in initBox,
 * then sortDate rewrites each item's server type into the local type codes that the three
 * item-click listeners switch on. A click either opens another screen with a request code that
 * onActivityResult handles, returns a result code to the caller and finishes, or starts a share or
 * presenter call whose success callback marks the row at clickPosition complete or removes it.
 * Share rewards are settled between onResume and the presenter callbacks through paired boolean
 * flags, and onDestroy stops the timers, animators, receiver and pending handler posts.
 */
package com.galrivo.app.view.activitie;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.adapter.DiscoverWelfareAdapter;
import com.galrivo.app.adapter.NewBieAdapter2;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.NoviceTypeBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.bean.SigninBean;
import com.galrivo.app.bean.TaskInfoBean;
import com.galrivo.app.bean.TaskMessageBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.DiscoverPresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.AESOperator;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.MediaHelper;
import com.galrivo.app.util.RandomUtils;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.util.WeiXinAuthorizedUtil;
import com.galrivo.app.view.iview.IDiscoverView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.BoxShareDialog;
import com.galrivo.app.widget.DefaultDialog;
import com.galrivo.app.widget.DiscoverPushDialog;
import com.galrivo.app.widget.DiscoverWechatDialog;
import com.galrivo.app.widget.MyselfScrollView;
import com.galrivo.app.widget.NoviceAwardDialog;
import com.galrivo.app.widget.NoviceBootFirstDialog;
import com.galrivo.app.widget.OpenBoxFailDialog;
import com.galrivo.app.widget.SignDialog;
import com.galrivo.app.widget.WaitBoxDialog;
import com.galrivo.app.widget.WaitBoxHomeDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Receives the presenter's IDiscoverView callbacks and the refresh layout's delegate calls. The
 * casts of mPresenter to DiscoverPresenter rely on getPresenter returning one.
 */
public class TaskActivity extends BaseActivity implements IDiscoverView, BGARefreshLayout.BGARefreshLayoutDelegate {

    // Views are bound by TaskActivity$$ViewBinder
    Toolbar toolbar;
    BGARefreshLayout refreshView;
    ListView rvNewbie;
    ListView rvOldUser;
    ListView rvWelfare;
    TextView toolBarTitle;
    TextView toolBarRightText;
    TextView tvNewUser;
    TextView tvOldUser;
    TextView tvWelfare;
    LinearLayout layNewbie;
    LinearLayout layOlduser;
    LinearLayout layWelfare;
    MyselfScrollView nsvLay;
    ImageView ivBox;
    TextView tvBox;

    private WaitBoxDialog waitBoxDialog;

    private DiscoverWelfareAdapter welfareAdapter;
    private NewBieAdapter2 newAdapter;
    private NewBieAdapter2 oldAdapter;
    private List<TaskInfoBean> newbieList = new ArrayList<>();
    private List<TaskInfoBean> oldUserList = new ArrayList<>();
    private List<TaskInfoBean> welfareList = new ArrayList<>();
    /**
     * Index of the last clicked row. The novice and daily lists both write it, and each later
     * callback reads it against the list it expects, so a click in one list changes which row the
     * other list's callbacks touch.
     */
    private int clickPosition;
    private WeiXinAuthorizedUtil WX;
    private TaskMessageBean mBean;
    private NoviceBroadCastReceiver mReceiver;
    private NoviceBootFirstDialog noviceBootFirstDialog;
    private SPUtil spInstance;
    TaskInfoBean noviceBean;
    private String userId;
    /**
     * Preference key of the flag that showGzhDialog's left button sets; while the flag is true,
     * each onResume asks the presenter whether the follow has happened.
     */
    private final String GZH_TIME = "gongzhonghao";
    /**
     * 0 means no share is waiting to be reported. The case 7 click sets 1 so that the next
     * onResume reports the share, and onResume then puts it back to 0.
     */
    private int shareType;

    private PostsBean healthPostsBean;
    TaskInfoBean answerBean;

    /**
     * Time of the last accepted tap in the novice list, used for its 2000 ms tap guard.
     */
    private long noviceLastTime;

    boolean isfirstInit;

    boolean showBanner;


    /**
     * True once the open-box reward dialog has been shown for the current open; onViewClicked
     * clears it before each open request.
     */
    boolean isShowOpenBox;
    private long nowTime;
    private long clickLastTime;
    private long dailyLastTime;
    /**
     * True only after the countdown has reached zero. onViewClicked opens the box only in that
     * state and otherwise shows the waiting dialog.
     */
    private boolean openBox;
    private CountDownTimer countDowntimer;
    ObjectAnimator translationYAnim;
    int resumeCount;
    OpenBoxBean openBoxBean;
    boolean boxState;
    /**
     * boxShareResult records a server-confirmed box share whose reward waits for onResume, and
     * boxShareResume records an onResume that came first. Whichever side arrives second shows the
     * reward dialog and clears its flag.
     */
    boolean boxShareResult;
    boolean boxShareResume;
    BoxShareDialog boxShareDialog;
    private boolean clickBoxShare;
    /**
     * Set while an open request is in flight, so repeated taps send one request. showOpenBoxDialog
     * and openBoxFail clear it.
     */
    private boolean boxClickStatus;


    boolean cutBoxTime;
    SignDialog signDialog;
    private boolean clickSignShare;
    SigninBean signinBean;
    /**
     * Same pairing as the box share flags, for the sign-in share: signShareResult waits for
     * onResume, and signShareResume waits for SigninShareSuccess.
     */
    boolean signShareResult;
    boolean signShareResume;
    AnimatorSet bouncer;

    NotificationManagerCompat manager;

    private long mLastTime = 0L;

    @Override
    public BasePresenter getPresenter() {
        return new DiscoverPresenter(this);
    }

    @Override
    public void initView() {
        ToolBarUtils.showToolbar(this, toolbar, "任务中心", true);
        // sortDate and onResume read from this whether notifications are enabled for the
        // notification task.
        manager = NotificationManagerCompat.from(mContext.getApplicationContext());
        newAdapter = new NewBieAdapter2(this, newbieList);
        rvNewbie.setAdapter(newAdapter);
        newAdapter.notifyDataSetChanged();

        newAdapter.setOnInnerItemOnClickListener(new NewBieAdapter2.InnerItemOnclickListener() {
            @Override
            public void itemClick(View v, int position) {
                // Taps within 2000 ms of the last accepted one are dropped. For example, a tap
                // 1500 ms after the previous accepted tap is ignored and does not restart the
                // clock.
                if (System.currentTimeMillis() - noviceLastTime < 2000) {
                    return;
                }
                noviceLastTime = System.currentTimeMillis();
                TaskInfoBean info = (TaskInfoBean) newAdapter.getItem(position);
                // The cases are the local type codes that sortDate assigns to novice items, not
                // the server's codes.
                switch (info.getType()) {
                    case 0://做新手答题
                        // Kept so that result 20006 for request 20005 can award and remove this
                        // exact item.
                        answerBean = info;
                        Intent it = new Intent(TaskActivity.this, JsAgentWebActivity.class);
                        startActivityForResult(it, 20005);
                        MobclickAgent.onEvent(mContext, "新手答题", "新手答题");
                        break;
                    case 1: //新手引导
                        // noviceTypeSuccess continues this flow once the presenter returns the
                        // guide type.
                        noviceBean = info;
                        ((DiscoverPresenter) mPresenter).doNoviceBootType();
                        MobclickAgent.onEvent(mContext, "新手引导", "新手引导");

                        break;
                    case 2:
                        clickPosition = position;
                        // The authorization callback passes a profile map, and doUpdate sends its
                        // three values. bindingWeChatSucc then removes the row at clickPosition.
                        WX = new WeiXinAuthorizedUtil(TaskActivity.this, new WeiXinAuthorizedUtil.OnClickListener() {
                            @Override
                            public void dologin(Message msg) {
                                HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                                String openId = map.get("openid");
                                String nickName = map.get("nickname");
                                String headImg = map.get("headimgurl");
                                if (mPresenter != null) {
                                    ((DiscoverPresenter) mPresenter).doUpdate(openId, nickName, headImg);
                                }

                            }
                        });
                        // WX is initialized before the confirm dialog, whose positive button calls
                        // doWxLogin.
                        WX.init();
                        new DefaultDialog(TaskActivity.this, new DefaultDialog.OnClickListener() {
                            @Override
                            public void dologin() {
                                WX.doWxLogin();
                            }
                        },
                                "绑定微信",
                                "提现需要绑定微信，是否立即绑定。",
                                "取消",
                                "确定")
                                .show();
                        MobclickAgent.onEvent(mContext, "绑定微信", "绑定微信");
                        break;
                    case 3:
                        clickPosition = position;
                        Bundle bundle_info = new Bundle();
                        bundle_info.putBoolean("intent_date_key", true);
                        Intent infoIntent = new Intent(TaskActivity.this, UserInfoActivity.class);
                        infoIntent.putExtras(bundle_info);
                        // Request 0 with result 10086 removes this row in onActivityResult.
                        startActivityForResult(infoIntent, 0);
                        MobclickAgent.onEvent(mContext, "完善资料", "完善资料");
                        break;
                    case 12:
                        clickPosition = position;
                        showGzhDialog();
                        MobclickAgent.onEvent(mContext, "关注公众号", "关注公众号");
                        break;
                    case 17:
                        clickPosition = position;
                        Intent intent1 = new Intent(mContext, ActivityWebActivity.class);
                        SPUtil spUtil = SPUtil.getInstance();
                        String userId = spUtil.getPassId("user_id", "");
                        // Without a stored user id the click does nothing.
                        if (TextUtils.isEmpty(userId)) {
                            return;
                        }
                        String url = info.getUrl();
                        StringBuilder sb = new StringBuilder(url);
                        // The decimal user id is sent as hex, wrapped in a
                        // RandomUtils.getRandom(2) value on each side. For example, id 255 gives
                        // the url followed by ?userID=, a random part, ff and another random part.
                        // A non-numeric id throws NumberFormatException here.
                        String userId16 = Integer.toHexString(Integer.parseInt(userId));
                        sb.append("?userID=");
                        sb.append(RandomUtils.getRandom(2));
                        sb.append(userId16);
                        sb.append(RandomUtils.getRandom(2));
                        LogUtil.log(sb.toString());

                        intent1.putExtra("url", sb.toString());
                        LogUtil.log("url:" + sb.toString());
                        mContext.startActivity(intent1);
                        break;

                }

            }

        });


        oldAdapter = new NewBieAdapter2(this, oldUserList);
        rvOldUser.setAdapter(oldAdapter);
        oldAdapter.notifyDataSetChanged();
        oldAdapter.setOnInnerItemOnClickListener(new NewBieAdapter2.InnerItemOnclickListener() {
            @Override
            public void itemClick(View v, int position) {
                // Shares dailyLastTime with the welfare list, so a tap on either list blocks both
                // lists for 2000 ms.
                if (System.currentTimeMillis() - dailyLastTime < 2000) {
                    return;
                }
                dailyLastTime = System.currentTimeMillis();
                TaskInfoBean info = (TaskInfoBean) oldAdapter.getItem(position);
                // Completed tasks are ignored, except the notification task
                if (info.isComplete() && info.getType() != 14) {
                    return;
                }
                // These are the codes sortDate maps daily items to. The cases that finish hand
                // their result code back to the activity that started this one.
                switch (info.getType()) {
                    case 4:
                        //文章跳转
                        setResult(200012);
                        MobclickAgent.onEvent(mContext, "分享文章", "分享文章");
                        finish();
                        break;
                    case 5:
                        //邀请收徒
                        setResult(200013);
                        MobclickAgent.onEvent(mContext, "邀请收徒", "邀请收徒");
                        finish();
                        break;
                    case 6:
                        setResult(200013);
                        MobclickAgent.onEvent(mContext, "邀请收徒", "邀请收徒");
                        finish();
                        break;
                    case 7:
                        //分享收徒到朋友圈
                        clickPosition = position;
                        shareType = 1;
                        Sharing_tools.share(mContext, mBean.getInvitationLink(), mBean.getShareTitel(), mBean.getShareDescribe(), mBean.getIconUrl(), 1, false);
                        MobclickAgent.onEvent(mContext, "分享收徒到朋友圈", "分享收徒到朋友圈");
                        break;
                    case 8:
                        //分享收徒到微信
                        clickPosition = position;
                        setResult(200013);
                        MobclickAgent.onEvent(mContext, "分享收徒到微信", "分享收徒到微信");
                        finish();
                        break;
                    case 9:
                        //通过发现大厅晒收入
                        clickPosition = position;
                        // For request 20007, RESULT_OK marks the row at clickPosition complete.
                        Intent intent = new Intent(TaskActivity.this, ShowMoneyActivity.class);
                        startActivityForResult(intent, 20007);
                        MobclickAgent.onEvent(mContext, "通过发现大厅晒收入", "通过发现大厅晒收入");
                        break;
                    case 10:
                        //反馈
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("intent_date_key", true);
                        PageJumpPresenter.junmp(TaskActivity.this, FeedbackActivity.class, bundle, false);
                        MobclickAgent.onEvent(mContext, "通过发现大厅反馈", "通过发现大厅反馈");
                        break;
                    case 11:
                        //每日一文
                        setResult(200012);
                        MobclickAgent.onEvent(mContext, "分享文章", "分享文章");
                        finish();
                        break;
                    case 13:
                        //开宝箱需要倒计时结束之后
                        if (info.getRemainderSeconds() == 0) {
                            MobclickAgent.onEvent(mContext, "开宝箱点击开启", "开宝箱点击开启");
                            setResult(200014);
                            finish();
                        }
                        break;
                    case 14:
                        //开启通知
                        clickPosition = position;
                        // When notifications are still off, this opens this app's details
                        // settings. When the user comes back, onResume rechecks the permission for
                        // the row at clickPosition.
                        if (!info.isComplete()) {
                            ToastUtils.showLong("请您开启通知权限");
                            final Intent intent1 = new Intent();
                            intent1.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", mContext.getApplication().getPackageName(), null);
                            intent1.setData(uri);
                            startActivity(intent1);
                            MobclickAgent.onEvent(mContext, "阅读推送点击去开启", "阅读推送点击去开启");
                        } else {
                            new DiscoverPushDialog(mContext).show();
                        }
                        break;
                    case 15:
                        //每日收徒
                        setResult(200012);
                        finish();
                        break;
                    case 16:
                        //连续分享
                        setResult(200012);
                        MobclickAgent.onEvent(mContext, "连续分享点击去分享", "连续分享点击去分享");
                        finish();
                        break;
                    case 18:
                        //去应用市场
                        goToMarket(mContext, MyApplication.getInstance().getPackageName());
                        break;

                }

            }

        });

        welfareAdapter = new DiscoverWelfareAdapter(this, welfareList);
        rvWelfare.setAdapter(welfareAdapter);
        welfareAdapter.notifyDataSetChanged();

        welfareAdapter.setOnInnerItemOnClickListener(new DiscoverWelfareAdapter.InnerItemOnclickListener() {
            @Override
            public void itemClick(View v, int position) {
                if (System.currentTimeMillis() - dailyLastTime < 2000) {
                    return;
                }
                dailyLastTime = System.currentTimeMillis();
                TaskInfoBean info = (TaskInfoBean) welfareAdapter.getItem(position);
                Intent it = new Intent(TaskActivity.this, WelfareActivity.class);
                Bundle bundle = new Bundle();
                // The item's converted data is passed to WelfareActivity, and RESULT_OK for
                // request 20010 reloads the task message.
                bundle.putSerializable("intent_date_key", info.getConverted());
                it.putExtras(bundle);
                startActivityForResult(it, 20010);
                MobclickAgent.onEvent(mContext, "从任务大厅进入", "从任务大厅进入");
            }

        });

        // Keeps the three lists from taking focus inside the scroll view.
        rvNewbie.setFocusable(false);
        rvOldUser.setFocusable(false);
        rvWelfare.setFocusable(false);
        // Registered here and unregistered in onDestroy.
        registReciver();
    }


    /**
     * Posts the delayed end of refresh; onDestroy removes its pending callbacks.
     */
    private Handler mHandler = new Handler();


    @Override
    public void bindEvent() {
        refreshView.setDelegate(this);
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(mContext, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);

        // The stored value and today's date are both read as yyyyMMdd integers, so showBanner is
        // true only when today's number is greater than the stored one. The default "0" makes it
        // true when nothing is stored. A stored value that is not a number throws here. The first
        // task message is then requested.
        if (mPresenter != null) {
            String signTime = SPUtil.getInstance().getShowBannerTime("0");
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String str = formatter.format(curDate);

            if (Integer.parseInt(str) - Integer.parseInt(signTime) > 0) {
                showBanner = true;
            } else {
                showBanner = false;
            }

            ((DiscoverPresenter) mPresenter).getTaskMessage();
        }
    }

    /**
     * Re-requests the whole task message; taskMessageSucc then rebuilds the box and all three
     * lists.
     */
    public void loadData() {
        if (mPresenter != null) {
            ((DiscoverPresenter) mPresenter).getTaskMessage();
        }
    }

    @Override
    public void UpDateSuccess(LoginBean bean) {

    }

    /**
     * bind fills the view fields through TaskActivity$$ViewBinder, and it needs the layout set on
     * the line before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        ButterKnife.bind(this);
    }

    public void goToMarket(Context context, String packageName) {

        try {
            // First tries any app-market launcher. If none exists, it falls back to a market
            // details link for packageName, and if that also has no handler the failure is only
            // logged.
            Intent startintent = new Intent("android.intent.action.MAIN");
            startintent.addCategory("android.intent.category.APP_MARKET");
            startintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startintent);
        } catch (ActivityNotFoundException anf) {
            anf.printStackTrace();
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                context.startActivity(goToMarket);
            } catch (ActivityNotFoundException anf2) {
                anf2.printStackTrace();
            }
        }

    }

    @Override
    public void openBoxSucc(OpenBoxBean bean) {
        openBoxBean = bean;
        // isShowOpenBox stops a second dialog for the same open. The reload then sets up the
        // countdown again from the new task message.
        if (!isShowOpenBox) {
            showOpenBoxDialog();
        }
        loadData();

    }

    private void showOpenBoxDialog() {
        boxClickStatus = false;
        // A box amount of zero or less shows nothing, and isShowOpenBox stays false.
        if (openBoxBean.getTreasureBox() > 0) {
            if (mBean.getBxConverted() == null) {
                mBean.setBxConverted(new ArrayList<>());
            }
            isShowOpenBox = true;
            MediaHelper.playSound();
            boxShareDialog = new BoxShareDialog(mContext, openBoxBean);
            boxShareDialog.show();
        }
    }

    @Override
    public void openBoxFail(String bean) {
        loadData();
        boxClickStatus = false;
        new OpenBoxFailDialog(mContext).show();

    }

    @Override
    public void shareBox(String bean) {
        loadData();
        if (boxShareDialog != null && boxShareDialog.isShowing()) {
            boxShareDialog.dismiss();
        }
        // If onResume already ran after the share, the reward shows now; otherwise boxShareResult
        // lets the next onResume show it.
        if (boxShareResume) {
            boxShareResume = false;
            MediaHelper.playSound();
            // The share reward is rounded to a whole number: 2.5 becomes 3 and 2.4 becomes 2.
            new NoviceAwardDialog(mContext, "" + Math.round(openBoxBean.getTreasureBoxShare()), true, 4).show();
        } else {
            boxShareResult = true;
        }

    }


    @Override
    public void shareBoxFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void taskMessageSucc(TaskMessageBean msg) {
        mBean = msg;
        tvNewUser.setText(msg.getNoviceGuidance().getTitle());
        tvOldUser.setText(msg.getDailyTasks().getTitle());
        tvWelfare.setText(msg.getPracticeMakes().getTitle());
        spInstance = SPUtil.getInstance();
        // The box is set up first, then sortDate rewrites and shows the three lists.
        initBox(msg);
        sortDate(msg);
        // The refresh indicator ends 1000 ms later, and the null check covers a view field that is
        // no longer set.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshView != null) {
                    refreshView.endRefreshing();
                }

            }
        }, 1000);

    }

    /**
     * Rewards the row at clickPosition, which the case 7 click set.
     */
    @Override
    public void shareRecruitFriendSucc(String msg) {
        oldUserList.get(clickPosition).setComplete(true);
        oldAdapter.notifyDataSetChanged();
        MediaHelper.playSound();
        new NoviceAwardDialog(mContext, "" + (oldUserList.get(clickPosition).getReward()), true, 6).show();
    }

    @Override
    public void shareRecruitWechatSucc(String msg) {
        oldUserList.get(clickPosition).setComplete(true);
        oldAdapter.notifyDataSetChanged();
        MediaHelper.playSound();
        new NoviceAwardDialog(mContext, "" + (oldUserList.get(clickPosition).getReward()), true, 7).show();
    }

    /**
     * Removes the row at clickPosition set by the novice case 2 click, then hides the section if
     * only complete rows, or none, remain.
     */
    @Override
    public void bindingWeChatSucc(String msg) {
        newbieList.remove(clickPosition);
        newAdapter.notifyDataSetChanged();
        checkNoviceComplete();

    }

    /**
     * Hides the novice section when every remaining row is complete. An empty list counts too,
     * since 0 complete equals size 0. With 3 rows of which 2 are complete, sum 2 differs from 3
     * and the section stays.
     */
    private void checkNoviceComplete() {
        int sum = 0;
        for (int i = 0; i < newbieList.size(); i++) {
            TaskInfoBean item = newbieList.get(i);
            if (item.isComplete()) {
                sum++;
            }
        }
        if (sum == newbieList.size()) {
            layNewbie.setVisibility(View.GONE);
        }

    }


    /**
     * spInstance is assigned in taskMessageSucc and noviceBean in the case 1 click, so both must
     * have happened before this callback. The clicked item's step is saved per user before
     * showNoviceDialog reads it back.
     */
    @Override
    public void noviceTypeSuccess(NoviceTypeBean bean) {
        MyApplication.getInstance().setNoviceTypeBean(bean);
        userId = spInstance.getString("user_id");
        spInstance.setNoviceStatus(userId, noviceBean.getStep());
        showNoviceDialog();
    }

    /**
     * Keeps the first post for the step 2 branch of the novice dialog; an empty list leaves any
     * earlier post in place.
     */
    @Override
    public void articleSucc(HomeBean bean) {
        if (bean != null) {
            if (bean.getPosts().size() > 0) {
                healthPostsBean = (PostsBean) bean.getPosts().get(0);
            }
        }
    }

    @Override
    public void articleDetailSucc(AeticleDetailBean bean) {
        Sharing_tools.share(this, bean.getPostCircleUrl(), bean.getTitle(),
                bean.getSummary(), bean.getImgUrl(), 1, false);
        // After sharing, a share count under 3 sets cutBoxTime and reloads, so the box countdown
        // is read again from the server.
        if (mBean != null) {
            if (mBean.getShareNumber() < 3) {
                cutBoxTime = true;
                loadData();
            }

        }
    }

    @Override
    public void bindGzhSucc(Integer bean) {
        // Clears the pending flag so onResume stops asking. A positive reward shows the award and
        // removes the first type 12 row, hiding the section when the list becomes empty.
        SPUtil.getInstance().setBoolean(GZH_TIME, false);
        if (bean > 0) {
            MediaHelper.playSound();
            new NoviceAwardDialog(mContext, "" + bean, true, 11).show();
            for (int i = 0; i < newbieList.size(); i++) {
                if (newbieList.get(i).getType() == 12) {
                    newbieList.remove(i);
                    newAdapter.notifyDataSetChanged();
                    if (newbieList.size() == 0) {
                        layNewbie.setVisibility(View.GONE);
                    }
                    break;

                }
            }
        }

    }

    @Override
    public void SigninSuccess(SigninBean bean) {

    }

    @Override
    public void SigninShareSuccess(String bean) {
        if (signDialog != null && signDialog.isShowing()) {
            signDialog.dismiss();
        }
        // If onResume already ran after the sign-in share, the reward shows now; otherwise
        // signShareResult lets the next onResume show it.
        if (signShareResume) {
            signShareResume = false;
            MediaHelper.playSound();
            new NoviceAwardDialog(mContext, "" + signinBean.getSignInShare(), true, 2).show();
        } else {
            signShareResult = true;
        }

    }


    @Override
    public void SigninShareFail(String bean) {
        ToastUtils.showShort("网络开小差啦，请重新分享~");
    }

    @Override
    public void SigniFail(String bean) {

    }

    @Override
    public void Success(AeticleDetailBean bean) {
        Sharing_tools.share(mContext, bean.getPostCircleUrl(), bean.getTitle(),
                bean.getSummary(), bean.getImgUrl(), 1, false);
    }

    @Override
    public void requestFailture(String str) {
        // Ends any running refresh so the indicator does not stay on, then shows the message.
        if (refreshView != null) {
            refreshView.endRefreshing();
        }
        ToastUtils.showShort(str);
    }

    @Override
    public void noNet() {
        if (refreshView != null) {
            refreshView.endRefreshing();
        }
    }

    @Override
    public void accountError() {
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class,true);
    }

    @Override
    public void noData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                if (resultCode == 10086) {
                    // The size check keeps a stale clickPosition from throwing.
                    if (newbieList.size() > clickPosition) {
                        newbieList.remove(clickPosition);
                        newAdapter.notifyDataSetChanged();
                    }
                    checkNoviceComplete();
                }

                break;
            case 20005:
                if (resultCode == 20006) {
                    if (answerBean != null) {
                        MediaHelper.playSound();
                        new NoviceAwardDialog(mContext, "" + answerBean.getReward(), true, 5).show();
                        // Removed by object rather than by index, since clickPosition may not
                        // point at the answer task.
                        newbieList.remove(answerBean);
                        newAdapter.notifyDataSetChanged();
                    }
                    checkNoviceComplete();
                }
                break;
            case 20007:
                if (resultCode == RESULT_OK) {
                    // The same guard as for request 0: a stale index is skipped, but the list is
                    // still redrawn.
                    if (clickPosition < oldUserList.size()) {
                        oldUserList.get(clickPosition).setComplete(true);
                    }
                    oldAdapter.notifyDataSetChanged();
                }
                break;
            case 20008:
                if (resultCode == RESULT_OK) {
                    // Moves the open novice dialog to its first updated state; the null check
                    // covers a dialog that was never created.
                    if (noviceBootFirstDialog != null) {

                        noviceBootFirstDialog.updateUiFirst();
                    }

                }
                break;
            case 20009:
                if (resultCode == 20001) {
                    if (noviceBootFirstDialog != null) {
                        noviceBootFirstDialog.updateUiSecond();
                    }
                }
                break;
            case 20010:
                if (resultCode == RESULT_OK) {
                    loadData();
                }
                break;

            default:
                break;


        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        // Scrolls back to the top before reloading. taskMessageSucc ends the refresh, a failure
        // ends it at once.
        nsvLay.scrollTo(0, 0);
        isfirstInit = true;
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns load-more off.
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registReciver in initView.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        if (countDowntimer != null) {
            countDowntimer.cancel();
            countDowntimer = null;
        }
        if (bouncer != null) {
            bouncer.cancel();
            bouncer = null;
        }
        if (translationYAnim != null) {
            translationYAnim.cancel();
            translationYAnim = null;
        }
        if (oldAdapter != null) {
            oldAdapter.cancelTimer();
        }
        // Drops the pending end-of-refresh post so it cannot run after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.lay_box) {
            // Box taps within 3000 ms of the last accepted one are ignored.
            if (System.currentTimeMillis() - clickLastTime < 3000) {
                return;
            }
            clickLastTime = System.currentTimeMillis();
            // openBox is true only after the countdown ends, in initBox or in the timer's
            // onFinish.
            if (openBox) {
                if (!boxClickStatus) {
                    boxClickStatus = true;
                    isShowOpenBox = false;
                    // boxClickStatus blocks further requests until openBoxSucc or openBoxFail
                    // resets it. isShowOpenBox is cleared so that the success callback shows its
                    // dialog.
                    boxState = true;
                    ((DiscoverPresenter) mPresenter).openBox(AESOperator.getInstance().getAesUserId());
                    MobclickAgent.onEvent(mContext, "宝箱-开宝箱", "开宝箱");
                }
            } else {
                if (mBean != null) {
                    boxState = false;
                    WaitBoxHomeDialog waitBoxHomeDialog = new WaitBoxHomeDialog(mContext, mBean.getBaskInShareReward());
                    waitBoxHomeDialog.show();
                }
            }
        }
    }

    /**
     * Edits the lists inside msg in place, then copies them into the adapters' lists.
     */
    private void sortDate(TaskMessageBean msg) {
        List<TaskInfoBean> newUserTaskInfoList = msg.getNoviceGuidance().getTaskInfoList();
        if (newUserTaskInfoList != null && newUserTaskInfoList.size() > 0) {
            layNewbie.setVisibility(View.VISIBLE);
            tvNewUser.setVisibility(View.VISIBLE);
            // Incomplete items get a local code, while complete items and unknown types are
            // dropped. The i-- after each removal revisits the index the next item shifted into;
            // for example, removing index 1 of 4 moves old index 2 to index 1.
            for (int i = 0; i < newUserTaskInfoList.size(); i++) {
                TaskInfoBean item = newUserTaskInfoList.get(i);
                if (!item.isComplete()) {
                    if (item.getType() == 1) {
                        item.setType(0);
                    } else if (item.getType() == 2) {
                        item.setType(1);
                    } else if (item.getType() == 3) {
                        item.setType(2);
                    } else if (item.getType() == 4) {
                        item.setType(3);
                    } else if (item.getType() == 5) {
                        item.setType(12);
                    } else if (item.getType() == 6) {
                        item.setType(17);
                    } else {
                        newUserTaskInfoList.remove(i);
                        i--;
                    }
                } else {
                    newUserTaskInfoList.remove(i);
                    i--;
                }

            }

            // Sorts ascending by seq. The novice list is replaced only when something is left;
            // otherwise the section hides and the old rows stay in newbieList.
            Collections.sort(newUserTaskInfoList, new Comparator<TaskInfoBean>() {
                @Override
                public int compare(TaskInfoBean o1, TaskInfoBean o2) {
                    if (o1.getSeq() > o2.getSeq()) {
                        return 1;
                    }
                    return -1;
                }
            });
            if (newUserTaskInfoList.size() > 0) {
                newbieList.clear();
                newbieList.addAll(newUserTaskInfoList);
            } else {
                layNewbie.setVisibility(View.GONE);
            }

        } else {
            layNewbie.setVisibility(View.GONE);
        }
        // Welfare items are copied as sent, with no remapping.
        List<TaskInfoBean> newWelfareList = msg.getPracticeMakes().getTaskInfoList();
        if (newWelfareList != null && newWelfareList.size() > 0) {
            layWelfare.setVisibility(View.VISIBLE);
            tvWelfare.setVisibility(View.VISIBLE);
            if (newWelfareList.size() > 0) {
                welfareList.clear();
                welfareList.addAll(newWelfareList);
            } else {
                layWelfare.setVisibility(View.GONE);
            }
        } else {
            layWelfare.setVisibility(View.GONE);
        }


        List<TaskInfoBean> oldUserTaskInfoList = msg.getDailyTasks().getTaskInfoList();
        // The daily section also hides while MyApplication reports isExamine.
        if (oldUserTaskInfoList != null && !MyApplication.getInstance().isExamine()) {
            layOlduser.setVisibility(View.VISIBLE);
            for (int i = 0; i < oldUserTaskInfoList.size(); i++) {
                TaskInfoBean item = oldUserTaskInfoList.get(i);
                // Items with an empty title keep their server type unchanged and are not removed.
                if (!TextUtils.isEmpty(item.getTitle())) {
                    if (item.getType() == 0) {
                        //阅读文章
                        item.setType(11);
                    } else if (item.getType() == 1) {
                        // 分享文章
                        item.setType(4);
                    } else if (item.getType() == 2) {
                        //邀请收徒
                        item.setType(5);
                    } else if (item.getType() == 3) {
                        item.setType(6);
                    } else if (item.getType() == 4) {
                        //分享收徒到朋友圈
                        item.setType(7);
                    } else if (item.getType() == 5) {
                        //分享收徒到微信
                        item.setType(8);
                    } else if (item.getType() == 6) {
                        //通过发现大厅晒收入
                        item.setType(9);
                    } else if (item.getType() == 7) {
                        //通过发现大厅反馈
                        item.setType(10);
                    } else if (item.getType() == 8) {
                        //开宝箱
                        item.setType(13);
                        // Carries the box countdown so that the case 13 click can tell whether the
                        // box is open.
                        item.setRemainderSeconds(msg.getRemainderSeconds());
                    } else if (item.getType() == 9) {
                        //通知开启
                        item.setType(14);
                        // Completion here follows the device's current notification setting, not
                        // the server's flag.
                        if (manager.areNotificationsEnabled()) {
                            item.setComplete(true);
                        } else {
                            item.setComplete(false);
                        }

                    } else if (item.getType() == 10) {
                        //每日收徒
                        item.setType(15);
                    } else if (item.getType() == 11) {
                        //连续分享
                        item.setType(16);
                    } else if (item.getType() == 12) {
                        //评论
                        item.setType(18);
                    } else {
                        oldUserTaskInfoList.remove(i);
                        i--;
                    }

                }

            }
            Collections.sort(oldUserTaskInfoList, new Comparator<TaskInfoBean>() {
                @Override
                public int compare(TaskInfoBean o1, TaskInfoBean o2) {
                    if (o1.getSeq() > o2.getSeq()) {
                        return 1;
                    }
                    return -1;
                }
            });
            // Replaced even when empty, unlike the novice list.
            oldUserList.clear();
            oldUserList.addAll(oldUserTaskInfoList);

        } else {
            layOlduser.setVisibility(View.GONE);
        }
        // The adapters were built on these same list objects, so notifying them is enough to
        // redraw.
        newAdapter.notifyDataSetChanged();
        welfareAdapter.notifyDataSetChanged();
        oldAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the box share reward if the server already confirmed it; otherwise boxShareResume
        // tells shareBox to show it.
        if (clickBoxShare) {
            clickBoxShare = false;
            if (boxShareResult) {
                boxShareResult = false;
                MediaHelper.playSound();
                new NoviceAwardDialog(mContext, "" + Math.round(openBoxBean.getTreasureBoxShare()), true, 4).show();

            } else {
                boxShareResume = true;
            }
        }

        // Shows the sign-in share reward if the server already confirmed it; otherwise
        // signShareResume tells SigninShareSuccess to show it.
        if (clickSignShare) {
            clickSignShare = false;
            if (signShareResult) {
                signShareResult = false;
                MediaHelper.playSound();
                new NoviceAwardDialog(mContext, "" + signinBean.getSignInShare(), true, 2).show();

            } else {
                signShareResume = true;
            }
        }
        if (shareType != 0) {
            switch (shareType) {
                // Reports the share started by the click once the user is back. Resetting
                // shareType to 0 means each share is reported once.
                case 1:
                    ((DiscoverPresenter) mPresenter).shareRecruitFriend(AESOperator.getInstance().getAesUserId());
                    shareType = 0;
                    break;
                case 2:
                    ((DiscoverPresenter) mPresenter).shareRecruitWeChat(AESOperator.getInstance().getAesUserId());
                    shareType = 0;
                    break;
            }
        }
        // The flag is set when the user leaves through showGzhDialog and cleared by bindGzhSucc.
        if (SPUtil.getInstance().getBoolean(GZH_TIME)) {
            ((DiscoverPresenter) mPresenter).isBandGzh();
        }
        // After the user returns from settings for the notification task, the row follows the
        // current permission and the result is saved under is_push. Only the enabled branch
        // redraws the list.
        if (oldUserList.size() > clickPosition && oldUserList.get(clickPosition).getType() == 14) {
            if (manager.areNotificationsEnabled()) {
                SPUtil.getInstance().setBoolean("is_push", true);
                oldUserList.get(clickPosition).setComplete(true);
                oldAdapter.notifyDataSetChanged();
            } else {
                SPUtil.getInstance().setBoolean("is_push", false);
                oldUserList.get(clickPosition).setComplete(false);
            }
        }
    }


    private void showNoviceDialog() {
        // Step 2 prefetches an article so that articleSucc can store healthPostsBean before the
        // confirm button is pressed.
        if (spInstance.getNoviceStatus(userId) == 2) {
            if (mPresenter != null) {
                ((DiscoverPresenter) mPresenter).getArticleListNew(new ArrayList<>(), "", "", 7);
            }
        }
        int status = spInstance.getNoviceStatus(userId);

        // Step 3 opens the dialog with its second constructor flag set to true.
        noviceBootFirstDialog = new NoviceBootFirstDialog(mContext, MyApplication.getInstance().getNoviceTypeBean(), status == 3 ? true : false);
        noviceBootFirstDialog.setListener(new NoviceBootFirstDialog.OnClickListener() {
            @Override
            public void doComfirm() {
                // Reads the step again, since it may have changed after the dialog opened.
                int status = spInstance.getNoviceStatus(userId);
                // Step 1 opens the guide with request 20008 and prefetches the article that step 2
                // needs.
                if (status == 1) {
                    Intent intent = new Intent(mContext, NoviceGuideActivity.class);
                    startActivityForResult(intent, 20008);
                    if (mPresenter != null) {
                        ((DiscoverPresenter) mPresenter).getArticleListNew(new ArrayList<>(), "", "", 7);
                    }
                } else if (status == 2) {
                    // Step 2 opens the prefetched article with request 20009. Without one it asks
                    // for the list again, so a later confirm can open it.
                    if (healthPostsBean != null) {
                        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("postid", healthPostsBean.getId());
                        bundle.putString("url", healthPostsBean.getPostUrl());
                        bundle.putFloat("prise", healthPostsBean.getPrice());
                        bundle.putBoolean("ishigh", healthPostsBean.isIsHigh());
                        bundle.putString("question", healthPostsBean.getQuestion());
                        bundle.putInt("textType", healthPostsBean.getTextType());
                        bundle.putString("title", healthPostsBean.getTitle());
                        bundle.putString("highImageUrl", healthPostsBean.getHighImageUrl());
                        bundle.putBoolean("from", true);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 20009);
                    } else {
                        if (mPresenter != null) {
                            ((DiscoverPresenter) mPresenter).getArticleListNew(new ArrayList<>(), "", "", 7);
                        }
                    }

                } else if (status == 3) {
                    // Step 3 is recorded in the application, and the result code 200013 is
                    // returned to the caller.
                    MyApplication.getInstance().setNoviceThree(true);
                    noviceBootFirstDialog.dismiss();
                    TaskActivity.this.setResult(200013);
                    finish();
                }
            }

            @Override
            public void doClose() {
                int status = spInstance.getNoviceStatus(userId);
                // Finds the novice row whose title equals noviceBean's. Step 4 removes it, and any
                // other step is written onto the row.
                for (int i = 0; i < newbieList.size(); i++) {
                    if (newbieList.get(i).getTitle() != null && newbieList.get(i).getTitle().equals(noviceBean.getTitle())) {
                        if (status == 4) {
                            newbieList.remove(i);
                            i--;
                        } else {
                            newbieList.get(i).setStep(status);
                        }

                        newAdapter.notifyDataSetChanged();
                        checkNoviceComplete();
                        break;
                    }
                }

            }
        });
        noviceBootFirstDialog.show();

    }


    private class NoviceBroadCastReceiver extends BroadcastReceiver {
        public NoviceBroadCastReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // On this local broadcast the dialog is rebuilt from the saved step and moved straight
            // to its second state. showNoviceDialog must run first so that noviceBootFirstDialog
            // refers to the new dialog.
            if (intent.getAction().equals("show_novice_dialog")) {
                showNoviceDialog();
                noviceBootFirstDialog.updateUiSecond();
            }

        }
    }


    private void registReciver() {
        mReceiver = new NoviceBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("show_novice_dialog");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, filter);
    }


    private void showGzhDialog() {

        final DiscoverWechatDialog dialog = new DiscoverWechatDialog(this);
        dialog.show();
        dialog.setListener(new DiscoverWechatDialog.OnClickListener() {
            @Override
            public void doCancle() {
                dialog.dismiss();
            }

            @Override
            public void doLeft() {
                // The flag is set before sharing, so the onResume after the user comes back calls
                // isBandGzh.
                SPUtil.getInstance().setBoolean(GZH_TIME, true);
                Sharing_tools.shareGzh(mContext);
                dialog.dismiss();
            }

            @Override
            public void doRight() {
            }
        });
    }


    private void initBox(TaskMessageBean bean) {
        if (translationYAnim != null) {
            translationYAnim.cancel();
            translationYAnim = null;
        }
        // Non-zero seconds start a countdown; for example, 90 becomes a 90000 ms timer. Zero shows
        // 0:00, allows opening and starts the float animation.
        if (bean.getRemainderSeconds() != 0) {
            setCountDownTimer(bean.getRemainderSeconds() * 1000);
            openBox = false;
        } else {
            if (countDowntimer != null) {
                countDowntimer.cancel();
                countDowntimer = null;

            }
            tvBox.setText("0:00");
            openBox = true;
            floatAnim(ivBox);

        }


    }

    private void setCountDownTimer(long time) {
        // Any earlier timer is cancelled first, so only one timer updates tvBox.
        if (countDowntimer != null) {
            countDowntimer.cancel();
            countDowntimer = null;
        }
        // Ticks every 1000 ms until time runs out.
        countDowntimer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                // Formatted in UTC so the formatter shows a plain duration in any time zone
                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                String s = sdf.format(millisUntilFinished);
                // 125000 ms formats as "00:02:05" and displays "02:05". 3725000 ms formats as
                // "01:02:05" and displays so, with its hours.
                String[] split = s.split(":");
                if (ivBox != null) {
                    tvBox.setText(Integer.parseInt(split[0]) != 0 ? s : split[1] + ":" + split[2]);
                }
            }

            @Override
            public void onFinish() {
                if (ivBox != null) {
                    tvBox.setText("立即开启");
                }
                // Drops the reference so that initBox and onDestroy see no running timer.
                countDowntimer.cancel();
                countDowntimer = null;
                openBox = true;
                floatAnim(ivBox);


            }
        };
        countDowntimer.start();
    }

    private void floatAnim(View view) {
        // Moves the view 6 px up and down, from -6 to 6 and back, every 400 ms without end, until
        // initBox or onDestroy cancels it.
        translationYAnim = ObjectAnimator.ofFloat(view, "translationY", -6, 6, -6);
        translationYAnim.setDuration(400);
        translationYAnim.setRepeatCount(ValueAnimator.INFINITE);
        translationYAnim.start();
    }

}
