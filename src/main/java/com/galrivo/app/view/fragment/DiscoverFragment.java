/*
 * Runs the task-centre screen. DiscoverPresenter fetches a task message, and taskMessageSucc fills
 * the sign-in grid, the sign button and three task lists; sortDate turns server task types into
 * the codes that the row click listeners switch on. A tapped row is remembered in clickPosition,
 * noviceBean or answerBean while an activity, dialog or tab switch handles it. onActivityResult,
 * the presenter callbacks and onResume then mark or remove that row and show award dialogs.
 * initView must run before the first task message, because sortDate reads the notification manager
 * that initView creates.
 */
package com.galrivo.app.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.adapter.DiscoverSignAdapter;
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
import com.galrivo.app.view.activitie.ActivityWebActivity;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.galrivo.app.view.activitie.FeedbackActivity;
import com.galrivo.app.view.activitie.HotArticleRankActivity;
import com.galrivo.app.view.activitie.JsAgentWebActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.NoviceGuideActivity;
import com.galrivo.app.view.activitie.ShowMoneyActivity;
import com.galrivo.app.view.activitie.SignAwardActivity;
import com.galrivo.app.view.activitie.UserInfoActivity;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.activitie.WelfareActivity;
import com.galrivo.app.view.iview.IDiscoverView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.BoxShareDialog;
import com.galrivo.app.widget.DefaultDialog;
import com.galrivo.app.widget.DiscoverPushDialog;
import com.galrivo.app.widget.DiscoverWechatDialog;
import com.galrivo.app.widget.MyselfScrollView;
import com.galrivo.app.widget.NoviceAwardDialog;
import com.galrivo.app.widget.NoviceBootFirstDialog;
import com.galrivo.app.widget.SignSuccDialog;
import com.galrivo.app.widget.SignTipDialog;
import com.galrivo.app.widget.WaitBoxDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DiscoverFragment extends BaseFragment implements IDiscoverView, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Filled by DiscoverFragment$$ViewBinder in onCreateView and nulled in onDestroyView, so any
     * callback that can run after the view is gone has to check them for null.
     */
    Toolbar toolbar;
    BGARefreshLayout refreshView;
    ListView rvNewbie;
    ListView rvOldUser;
    ListView rvWelfare;
    TextView toolBarTitle;
    TextView toolBarRightText;
    TextView tvContinueSign;
    TextView tvNewUser;
    TextView tvOldUser;
    TextView tvWelfare;
    LinearLayout layNewbie;
    LinearLayout layOlduser;
    LinearLayout layWelfare;
    MyselfScrollView nsvLay;
    RecyclerView recyclerView;
    ImageView ivSign;

    /**
     * 分享弹框
     */
    BoxShareDialog boxShareDialog;
    /**
     * Index of the last tapped row, shared by the newbie and daily lists. Result handlers and
     * onResume read it against the list they expect, so a tap in the other list in between changes
     * which row they touch.
     */
    private int clickPosition;
    private DiscoverSignAdapter signAdapter;
    /**
     * Latest task message. It is null until the first taskMessageSucc, and onViewClicked treats
     * null as not logged in.
     */
    private TaskMessageBean mBean;
    //新手引导adapter
    private NewBieAdapter2 newAdapter;
    //小白福利adapter
    private DiscoverWelfareAdapter welfareAdapter;
    //日常任务adapter
    private NewBieAdapter2 oldAdapter;
    /**
     * Cleared by both openBoxSucc and openBoxFail.
     */
    private boolean boxClickStatus;

    /**
     * 宝箱分享完毕result
     */
    boolean boxShareResult;
    /**
     * 宝箱分享完成resume
     */
    boolean boxShareResume;
    private long nowTime;
    private long clickLastTime;
    private boolean clickBoxShare;
    /**
     * Cancelled and cleared in onDestroy.
     */
    private CountDownTimer countDowntimer;
    private NoviceBootFirstDialog noviceBootFirstDialog;
    /**
     * Dismissed by onResume when cutBoxTime is set and the dialog is showing.
     */
    private WaitBoxDialog waitBoxDialog;
    boolean showBanner;
    /**
     * Holds the endless bob started by floatAnim.
     */
    ObjectAnimator translationYAnim;
    int resumeCount;

    /**
     * Lists the packages of activities that answer a VIEW intent for a market details URI. A
     * package appears once per matching activity, and a null context or no match yields an empty
     * list.
     */
    public ArrayList<String> getInstalledMarketPkgs(Context context) {
        ArrayList<String> pkgs = new ArrayList<>();
        if (context == null) {
            return pkgs;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = Uri.parse("market://details?id=");
        intent.setData(uri);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        // queryIntentActivities with flags 0 returns the matching activities; an empty or null
        // result returns the empty list early.
        if (infos == null || infos.size() == 0) {
            return pkgs;
        }
        int size = infos.size();
        for (int i = 0; i < size; i++) {
            // Starts empty so that a row whose activityInfo lookup throws is skipped by the
            // isEmpty check below instead of adding a bad name.
            String pkgName = "";
            try {
                ActivityInfo activityInfo = infos.get(i).activityInfo;
                pkgName = activityInfo.packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(pkgName)) {
                continue;
            }
            pkgs.add(pkgName);
        }
        return pkgs;
    }

    /**
     * Returns a new DiscoverPresenter bound to the host activity on every call.
     */
    @Override
    public BasePresenter getPresenter() {
        return new DiscoverPresenter(getActivity());
    }

    @Override
    public void initView() {
        // Besides wiring the toolbar, this method creates manager, which sortDate and onResume
        // query for notification permission, so it has to run before the first task message
        // arrives.
        ToolBarUtils.showToolbar((AppCompatActivity) getActivity(), toolbar, "任务中心", false);
        ToolBarUtils.showRightTitle((AppCompatActivity) getActivity(), toolbar, "每日热文榜", R.mipmap.ic_discover_mrrwb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageJumpPresenter.junmp(getActivity(), HotArticleRankActivity.class, false);
            }
        });
        //设置激活通知
        manager = NotificationManagerCompat.from(mContext.getApplicationContext());

        //签到集合
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7, GridLayoutManager.VERTICAL, false);
        // Seven columns lay the sign-in bonus cells out in rows of seven; signAdapter is fed later
        // by taskMessageSucc.
        recyclerView.setLayoutManager(gridLayoutManager);
        signAdapter = new DiscoverSignAdapter();
        recyclerView.setAdapter(signAdapter);

        // Each adapter wraps one of the field lists. sortDate refills those same list objects with
        // clear and addAll, so the lists must never be reassigned, or the adapters would keep
        // showing the old ones.
        newAdapter = new NewBieAdapter2(getActivity(), newbieList);
        rvNewbie.setAdapter(newAdapter);
        newAdapter.notifyDataSetChanged();
        //设置点击回调监听
        newAdapter.setOnInnerItemOnClickListener(new NewBieAdapter2.InnerItemOnclickListener() {
            @Override
            public void itemClick(View v, int position) {
                // Taps less than 2000 ms apart are ignored. A tap 1500 ms after the last accepted
                // one returns here; one at 2100 ms goes through and resets noviceLastTime.
                if ((System.currentTimeMillis() - noviceLastTime) < 2000L) {
                    return;
                }
                noviceLastTime = System.currentTimeMillis();
                TaskInfoBean taskInfoBean = (TaskInfoBean) newAdapter.getItem(position);
                // The cases are the codes sortDate gives newbie tasks (server 1→0, 2→1, 3→2, 4→3,
                // 5→12, 6→17), which keeps them apart from the daily-list codes.
                switch (taskInfoBean.getType()) {
                    case 0: //新手答题
                        // Saved so onActivityResult can award and remove this exact item when
                        // request 20005 returns result code 20006.
                        answerBean = taskInfoBean;
                        Intent it = new Intent(getActivity(), JsAgentWebActivity.class);
                        startActivityForResult(it, 20005);
                        MobclickAgent.onEvent(mContext, "on_AnswerQuestion", "新手答题");
                        break;
                    case 1:
                        // Saved for noviceTypeSuccess, which stores its step, and for the novice
                        // dialog's close handler, which finds the row by its title.
                        noviceBean = taskInfoBean;
                        ((DiscoverPresenter) mPresenter).doNoviceBootType();
                        MobclickAgent.onEvent(mContext, "on_Novice", "新手引导");
                        break;
                    case 2: //微信绑定
                        clickPosition = position;
                        // The login callback takes openid, nickname and headimgurl from the
                        // HashMap in Message.obj and sends them to doUpdate; bindingWeChatSucc
                        // later removes the row at clickPosition.
                        WX = new WeiXinAuthorizedUtil(getActivity(), new WeiXinAuthorizedUtil.OnClickListener() {
                            @Override
                            public void dologin(Message bean) {
                                //拿到openid
                                String openid = (String) ((HashMap) bean.obj).get("openid");
                                String nickName = (String) ((HashMap) bean.obj).get("nickname");
                                String headImgUrl = (String) ((HashMap) bean.obj).get("headimgurl");
                                if (mPresenter != null) {
                                    ((DiscoverPresenter) mPresenter).doUpdate(openid, nickName, headImgUrl);
                                }
                            }
                        });
                        WX.init();
                        // WX.init() has already run, so the object is ready when the confirm
                        // button calls doWxLogin; cancelling starts no login.
                        new DefaultDialog(getActivity(), new DefaultDialog.OnClickListener() {
                            @Override
                            public void dologin() {
                                WX.doWxLogin();
                            }
                        }, "绑定微信", "提现需要绑定微信，是否立即绑定。", "取消", "确定").show();
                        MobclickAgent.onEvent(mContext, "on_BindWeChat", "绑定微信");
                        break;
                    case 3: //完善个人信息
                        clickPosition = position;
                        Bundle bundle_info = new Bundle();
                        bundle_info.putBoolean("intent_date_key", true);
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);//跳转到个人详情页面
                        intent.putExtras(bundle_info);//这里Bundle就是上面你所放的数据篮子
                        // Request code 0 with result 10086 removes the row at clickPosition in
                        // onActivityResult.
                        startActivityForResult(intent, 0);
                        MobclickAgent.onEvent(mContext, "on_UserInfo", "完善资料");
                        break;
                    case 12: //关注公众号
                        clickPosition = position;
                        // The follow is confirmed on a later onResume through the GZH_TIME flag,
                        // not here.
                        showGzhDialog();
                        MobclickAgent.onEvent(mContext, "bind_gongzhonghao", "关注公众号");
                        break;
                    case 17:
                        clickPosition = position;
                        Intent intent1 = new Intent(mContext, ActivityWebActivity.class);
                        String userId = SPUtil.getInstance().getPassId("user_id", "");
                        // With no stored user id the tap does nothing, though clickPosition has
                        // already changed.
                        if (TextUtils.isEmpty(userId)) {
                            return;
                        }
                        StringBuilder str = new StringBuilder(taskInfoBean.getUrl());
                        // The stored id is written in hex between two RandomUtils.getRandom(2)
                        // pieces; user id 255, for example, gives url?userID=<r1>ff<r2>. A
                        // non-numeric stored id throws NumberFormatException here.
                        userId = Integer.toHexString(Integer.parseInt(userId));
                        str.append("?userID=");
                        str.append(RandomUtils.getRandom(2));
                        str.append(userId);
                        str.append(RandomUtils.getRandom(2));
                        LogUtil.log(str.toString());
                        intent1.putExtra("url", str.toString());
                        LogUtil.log("url:" + str.toString());
                        mContext.startActivity(intent1);
                        break;

                }

            }
        });
        oldAdapter = new NewBieAdapter2(getActivity(), oldUserList);
        rvOldUser.setAdapter(oldAdapter);
        oldAdapter.notifyDataSetChanged();
        oldAdapter.setOnInnerItemOnClickListener(new NewBieAdapter2.InnerItemOnclickListener() {
            @Override
            public void itemClick(View v, int position) {
                // dailyLastTime is shared with the welfare list, so a tap here within 2000 ms of a
                // welfare tap is also dropped.
                if ((System.currentTimeMillis() - dailyLastTime) < 2000L) {
                    return;
                }
                dailyLastTime = System.currentTimeMillis();
                TaskInfoBean taskInfoBean = (TaskInfoBean) oldAdapter.getItem(position);
                //推送已经激活则不出发点击效果
                if (taskInfoBean.isComplete() && taskInfoBean.getType() != 14) {
                    // Completed rows do nothing, except the notification row (14), whose tap opens
                    // a dialog when notifications are already on.
                    return;
                }
                // Codes come from sortDate's daily remap: server 0→11, 1→4, 2→5, 3→6, 4→7, 5→8,
                // 6→9, 7→10, 8→13, 9→14, 10→15, 11→16, 12→18. Codes 4, 11, 15 and 16 switch to tab
                // 0; codes 5, 6 and 8 switch to tab 1.
                switch (taskInfoBean.getType()) {
                    case 4:
                        // 分享首页新闻
                        MobclickAgent.onEvent(mContext, "on_DiscoverShareArticle", "分享文章");
                        ((MainActivity) getActivity()).checkFragment(0);
                        break;
                    case 5:
                        // 邀请收徒
                        MobclickAgent.onEvent(mContext, "on_DiscoverInvite", "邀请收徒");
                        ((MainActivity) getActivity()).checkFragment(1);
                        break;
                    case 6:
                        // 一日学徒当日分享徒弟
                        MobclickAgent.onEvent(mContext, "on_DiscoverDisciple", "邀请收徒");
                        ((MainActivity) getActivity()).checkFragment(1);
                        break;
                    case 7:
                        // 分享收徒到朋友圈
                        clickPosition = position;
                        // When the user returns from the share sheet, onResume sees shareType 1,
                        // reports the share to the presenter and resets it; shareRecruitFriendSucc
                        // then marks the row at clickPosition.
                        shareType = 1;
                        // mBean is non-null here, because oldUserList is only filled by sortDate,
                        // which taskMessageSucc calls after assigning mBean.
                        Sharing_tools.share(mContext, mBean.getInvitationLink(),
                                mBean.getShareTitel(), mBean.getShareDescribe(), mBean.getIconUrl(), 1, false);
                        MobclickAgent.onEvent(mContext, "on_DiscoverSharePYQ", "分享收徒到朋友圈");
                        break;
                    case 8:
                        // 分享收徒到微信
                        clickPosition = position;
                        ((MainActivity) getActivity()).checkFragment(1);
                        MobclickAgent.onEvent(mContext, "on_DiscoverSharewx", "分享收徒到微信");
                        break;
                    case 9:
                        // 通过发现大厅晒收入
                        clickPosition = position;
                        Intent intent = new Intent(getActivity(), ShowMoneyActivity.class);
                        // Request 20007 with RESULT_OK marks the row at clickPosition complete, if
                        // that index is still in range.
                        startActivityForResult(intent, 20007);
                        MobclickAgent.onEvent(mContext, "ShowMoney", "通过发现大厅晒收入");
                        break;
                    case 10:
                        // 通过发现大厅反馈
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("intent_date_key", true);
                        PageJumpPresenter.junmp(getActivity(), FeedbackActivity.class, bundle, false);
                        MobclickAgent.onEvent(mContext, "feedback", "通过发现大厅反馈");
                        break;
                    case 11:
                        // 分享文章
                        MobclickAgent.onEvent(mContext, "on_DiscoverShareArticle", "分享文章");
                        ((MainActivity) getActivity()).checkFragment(0);
                        break;

                    // The row's remaining seconds were copied from the message in sortDate; the
                    // tap opens tab 3 only once they reach 0.
                    case 13:
                        //分享开宝箱
                        if (taskInfoBean.getRemainderSeconds() == 0) {
                            ((MainActivity) getActivity()).checkFragment(3);
                            MobclickAgent.onEvent(mContext, "discover", "开宝箱点击开启");
                        }
                        break;
                    case 14:
                        clickPosition = position;
                        // This row's completion follows the system notification setting, so an
                        // incomplete row sends the user to the app's settings page; onResume
                        // re-reads the setting when they return.
                        if (!taskInfoBean.isComplete()) {//没有激活
                            ToastUtils.showLong("请您开启通知权限");
                            Intent intent1 = new Intent();
                            intent1.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            // The package URI targets this app's own details screen in system
                            // settings.
                            Uri uri = Uri.fromParts("package", mContext.getApplication().getPackageName(), null);
                            intent1.setData(uri);
                            startActivity(intent1); //进入应用设置界面
                            MobclickAgent.onEvent(mContext, "discover", "阅读推送点击去开启");
                        } else {
                            DiscoverPushDialog dialog = new DiscoverPushDialog(mContext);
                            dialog.show();
                        }
                        break;
                    case 15:
                        ((MainActivity) getActivity()).checkFragment(0);
                        break;
                    case 16:
                        ((MainActivity) getActivity()).checkFragment(0);
                        MobclickAgent.onEvent(mContext, "discover", "连续分享点击去分享");
                        break;
                    // Passes this app's own package so that the fallback in goToMarket opens this
                    // app's details page.
                    case 18:
                        // 商店跳转
                        goToMarket(mContext, MyApplication.getInstance().getPackageName());
                        break;
                }
            }
        });

        welfareAdapter = new DiscoverWelfareAdapter(getActivity(), welfareList);
        rvWelfare.setAdapter(welfareAdapter);
        welfareAdapter.notifyDataSetChanged();
        welfareAdapter.setOnInnerItemOnClickListener(new DiscoverWelfareAdapter.InnerItemOnclickListener() {
            @Override
            public void itemClick(View v, int position) {
                // Uses the same dailyLastTime as the daily list, so both lists are debounced as
                // one.
                if ((System.currentTimeMillis() - dailyLastTime) < 2000L) {
                    return;
                }
                dailyLastTime = System.currentTimeMillis();
                TaskInfoBean taskInfoBean = (TaskInfoBean) welfareAdapter.getItem(position);
                Intent it = new Intent(getActivity(), WelfareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_date_key", taskInfoBean.getConverted());
                it.putExtras(bundle);
                // Request 20010 with RESULT_OK makes onActivityResult call loadData to refetch the
                // whole message.
                startActivityForResult(it, 20010);
                MobclickAgent.onEvent(mContext, "on_WelfareActivity", "从任务大厅进入");
            }
        });
        //禁用ListView滚动效果
        rvNewbie.setFocusable(false);
        rvOldUser.setFocusable(false);
        rvWelfare.setFocusable(false);
    }

    /**
     * First opens any app-market launcher without a target page. Only when no such activity exists
     * does it fall back to the details URI for appPkg; a second failure is only printed.
     */
    public void goToMarket(Context context, String appPkg) {
        try {
            Intent startintent = new Intent(Intent.ACTION_MAIN);
            startintent.addCategory(Intent.CATEGORY_APP_MARKET);
            startintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startintent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                context.startActivity(goToMarket);
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Opens the market details page for appPkg, pinned to marketPkg when one is given so that
     * store handles it. An empty appPkg does nothing, and any exception is printed and swallowed.
     */
    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Without a market package the system resolves among all matching handlers.
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindEvent() {
        // The layout calls back onBGARefreshLayoutBeginRefreshing on pull-down and
        // onBGARefreshLayoutBeginLoadingMore on pull-up.
        refreshView.setDelegate(this);
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(mContext, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);
        if (mPresenter != null) {
            // The banner day is compared as a yyyyMMdd integer, where a later day is a larger
            // number. Any positive difference sets showBanner, including against the default "0";
            // the same day gives 0 and clears it.
            String signTime = SPUtil.getInstance().getShowBannerTime("0");
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            Date curDate = new Date(System.currentTimeMillis());
            String str = formatter.format(curDate);
            if ((Integer.parseInt(str) - Integer.parseInt(signTime)) > 0) {
                showBanner = true;
            } else {
                showBanner = false;
            }
            ((DiscoverPresenter) mPresenter).getTaskMessage();
        }
    }

    /**
     * Refetches unconditionally; unlike refreshData, it neither checks nor updates the shared load
     * time.
     */
    public void loadData() {
        if (mPresenter != null) {
            ((DiscoverPresenter) mPresenter).getTaskMessage();
        }
    }

    //距上次加载超过15秒才重新获取任务信息
    public void refreshData() {
        long now = System.currentTimeMillis();
        // The timestamp lives in MyApplication, so the 15000 ms window spans fragment instances. A
        // call 9 s after the last load does nothing; one at 16 s fetches and stamps the new time.
        if (mPresenter != null && (now - MyApplication.getInstance().getDiscoverLoadTime()) > 15000) {
            ((DiscoverPresenter) mPresenter).getTaskMessage();
            MyApplication.getInstance().setDiscoverLoadTime(now);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the root view returned by super, so it must come after that call.
        ButterKnife.bind(this, rootView);
        // Runs on every view creation, but registReciver returns early once mReceiver exists, so
        // the receiver is registered once per fragment.
        registReciver();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields while the fragment object may live on, which is why delayed work
        // checks refreshView first.
        ButterKnife.unbind(this);
    }

    @Override
    public void UpDateSuccess(LoginBean loginBean) {
    }

    @Override
    public void openBoxSucc(OpenBoxBean openBoxBean) {
        boxClickStatus = false;
        // Kept for the award amount that shareBox and onResume show; a share reward of 1.5, for
        // example, shows as 2 after Math.round.
        this.openBoxBean = openBoxBean;
        loadData();   //刷新列表
        // Only a positive box reward opens the share dialog. An empty converted list is set first
        // so that getBxConverted returns a list afterwards.
        if (openBoxBean.getTreasureBox() > 0) {
            if (mBean.getBxConverted() == null) {
                mBean.setBxConverted(new ArrayList<>());
            }
            boxShareDialog.show();
        }
    }

    @Override
    public void openBoxFail(String msg) {
        boxClickStatus = false;
    }

    /**
     * Pairs with onResume through two flags, and whichever of the two runs second shows the award.
     * If onResume ran first, it set boxShareResume and the award shows here; otherwise
     * boxShareResult is left for onResume.
     */
    @Override
    public void shareBox(String msg) {
        // The share dialog is closed first so the award dialog is not stacked on top of it.
        if (boxShareDialog != null && boxShareDialog.isShowing()) {
            boxShareDialog.dismiss();
        }
        if (boxShareResume) {
            boxShareResume = false;
            MediaHelper.playSound();
            new NoviceAwardDialog(mContext, Math.round(openBoxBean.getTreasureBoxShare()) + "", true, 4).show();
        } else {
            boxShareResult = true;
        }
    }

    @Override
    public void shareBoxFail(String msg) {

    }

    @Override
    public void taskMessageSucc(final TaskMessageBean msg) {
        // Stored before anything else because checkSign and the daily share cases read mBean.
        mBean = msg;
        tvNewUser.setText(msg.getNoviceGuidance().getTitle());
        tvOldUser.setText(msg.getDailyTasks().getTitle());
        tvWelfare.setText(msg.getPracticeMakes().getTitle());
        // spInstance is first assigned here. noviceTypeSuccess and showNoviceDialog use it, so
        // they depend on a task message having loaded.
        spInstance = SPUtil.getInstance();
        tvContinueSign.setText("已经连续签到" + mBean.getKeepSigninDays() + "天");
        //检查签到
        checkSign();
        signAdapter.setKeepSigninDays(msg.getKeepSigninDays());
        signAdapter.addDatas(msg.getSigninBonusList());
        //数据处理
        sortDate(msg);
        //延迟结束下拉刷新
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The spinner stops 1000 ms after the data is shown. refreshView may be null by
                // then if the view was destroyed, and onDestroy drops any run still pending.
                if (refreshView != null) {
                    refreshView.endRefreshing();
                }
            }
        }, 1000);
    }

    private void checkSign() {
        // Shows the fresh icon only when the message says the user has not signed in; a null mBean
        // also shows grey.
        if (mBean != null && !mBean.isSignInState()) {
            ivSign.setImageResource(R.mipmap.ic_sign_new);
        } else {
            ivSign.setImageResource(R.mipmap.bg_sign_grey);
        }
    }

    @Override
    public void shareRecruitFriendSucc(String msg) {
        // Relies on clickPosition still pointing at the row tapped in the daily list.
        oldUserList.get(clickPosition).setComplete(true);
        oldAdapter.notifyDataSetChanged();
        MediaHelper.playSound();
        new NoviceAwardDialog(mContext, oldUserList.get(clickPosition).getReward() + "", true, 6).show();
    }

    @Override
    public void shareRecruitWechatSucc(String msg) {
        oldUserList.get(clickPosition).setComplete(true);
        oldAdapter.notifyDataSetChanged();
        MediaHelper.playSound();
        new NoviceAwardDialog(mContext, oldUserList.get(clickPosition).getReward() + "", true, 7).show();
    }

    @Override
    public void bindingWeChatSucc(String msg) {

        // Removes by index, so clickPosition must still name the binding row tapped in the newbie
        // list.
        newbieList.remove(clickPosition);
        newAdapter.notifyDataSetChanged();
        checkNoviceComplete();
    }

    /**
     * Hides the newbie section when every remaining row is complete. An empty list counts as
     * complete, since count 0 equals size 0.
     */
    private void checkNoviceComplete() {
        int count = 0;
        for (int i = 0; i < newbieList.size(); i++) {
            if (newbieList.get(i).isComplete()) {
                count++;
            }
        }
        if (count == newbieList.size()) {
            layNewbie.setVisibility(View.GONE);
        }
    }

    @Override
    public void noviceTypeSuccess(NoviceTypeBean noviceTypeBean) {
        // Stores the type data for the dialog, records noviceBean's step as this user's novice
        // status, then opens the dialog, which branches on that status.
        MyApplication.getInstance().setNoviceTypeBean(noviceTypeBean);
        userId = spInstance.getString("user_id");
        spInstance.setNoviceStatus(userId, noviceBean.getStep());
        showNoviceDialog();
    }

    private PostsBean healthPostsBean;

    @Override
    public void articleSucc(HomeBean homeBean) {
        // Keeps only the first post. Novice status 2 opens it from the dialog, or fetches again
        // while it is still null.
        if (homeBean != null && homeBean.getPosts().size() > 0) {
            healthPostsBean = (PostsBean) homeBean.getPosts().get(0);
        }
    }

    @Override
    public void articleDetailSucc(AeticleDetailBean bean) {
        Sharing_tools.share(getActivity(), bean.getPostCircleUrl(), bean.getTitle(), bean.getSummary(), bean.getImgUrl(), 1, false);
        // Below three shares, an article share also shortens the box wait: cutBoxTime makes
        // onResume close the wait dialog, and loadData refetches the remaining seconds.
        if (mBean != null && mBean.getShareNumber() < 3) {
            //标记宝箱时间变化，回退刷新
            cutBoxTime = true;
            loadData(); //刷新列表
        }
    }

    @Override
    public void bindGzhSucc(Integer result) {
        // Clears the pending-check flag first so that onResume stops asking, whatever the result.
        SPUtil.getInstance().setBoolean(GZH_TIME, false);
        // A zero or negative result shows nothing and leaves the row in place.
        if (result <= 0) {
            return;
        }
        MediaHelper.playSound();
        new NoviceAwardDialog(mContext, result + "", true, 11).show();
        // Removes only the first row with code 12, and hides the section if the list is then
        // empty.
        for (int i = 0; i < newbieList.size(); i++) {
            if (newbieList.get(i).getType() == 12) {
                newbieList.remove(i);
                newAdapter.notifyDataSetChanged();
                if (newbieList.size() == 0) {
                    layNewbie.setVisibility(View.GONE);
                }
                return;
            }
        }
    }

    SigninBean signinBean;

    @Override
    public void SigninSuccess(final SigninBean bean) {
        signinBean = bean;
        // Reopens the sign guard that onViewClicked closed before calling doSignin; every failure
        // callback below does the same.
        isSign = true;
        ToastUtils.showShort("签到成功");
        loadData();
        MediaHelper.playSound();
        // A dialog in the result replaces the plain award with SignSuccDialog, whose tap routes by
        // typeValue.
        if (bean.getDialog() != null) {
            SignSuccDialog dialog = new SignSuccDialog(mContext, signinBean.getMoneyAdd(), bean.getDialog().getImgUrl());
            dialog.setListener(new SignSuccDialog.OnClickListener() {
                @Override
                public void gotoActivity() {
                    if (TextUtils.isEmpty(bean.getDialog().getTypeValue())) {
                        return;
                    } else {
                        MobclickAgent.onEvent(mContext, "sign_banner", "签到成功banner点击");
                        // Routing by typeValue: "1" to "4" open tabs 0 to 3. "5" opens tab 4 only
                        // when isExamine() is false and IndexArticleShareUrl is set and differs
                        // from the literal checked there. A value containing .apk is opened as a
                        // URI. Any other value opens tab 4 and loads itself there, under the same
                        // condition.
                        if ("1".equals(bean.getDialog().getTypeValue())) {
                            ((MainActivity) getActivity()).checkFragment(0);
                        } else if ("2".equals(bean.getDialog().getTypeValue())) {
                            ((MainActivity) getActivity()).checkFragment(1);
                        } else if ("3".equals(bean.getDialog().getTypeValue())) {
                            ((MainActivity) getActivity()).checkFragment(2);
                        } else if ("4".equals(bean.getDialog().getTypeValue())) {
                            ((MainActivity) getActivity()).checkFragment(3);
                        } else if ("5".equals(bean.getDialog().getTypeValue())) {

                            if (!MyApplication.getInstance().isExamine() && !TextUtils.isEmpty(SPUtil.getInstance().getString("IndexArticleShareUrl")) && !(SPUtil.getInstance().getString("IndexArticleShareUrl").equals("huodongjieshu"))) {
                                ((MainActivity) getActivity()).checkFragment(4);
                            }

                        } else if (bean.getDialog().getTypeValue().contains(".apk")) {
                            Uri uri = Uri.parse(bean.getDialog().getTypeValue());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else if (!MyApplication.getInstance().isExamine() && !TextUtils.isEmpty(SPUtil.getInstance().getString("IndexArticleShareUrl")) && !(SPUtil.getInstance().getString("IndexArticleShareUrl").equals("huodongjieshu"))) {
                            ((MainActivity) getActivity()).checkFragment(4);
                            ((MainActivity) getActivity()).loadActicity(bean.getDialog().getTypeValue());
                        }
                    }

                }
            });
            dialog.show();
        } else {
            // Without a dialog in the result, the plain award shows the amount cast to int,
            // dropping any fraction.
            new NoviceAwardDialog(mContext, (int) signinBean.getMoneyAdd() + "", true, 13).show();
        }
        if (mBean != null) {
            mBean.setSignInState(true);
        }
        // Greys the button at once, before the refetch started by loadData returns.
        ivSign.setImageResource(R.mipmap.bg_sign_grey);
    }

    @Override
    public void SigninShareSuccess(String bean) {
        // Uses the same two-flag handshake as shareBox, with signShareResume and signShareResult
        // shared with onResume.
        if (signShareResume) {
            signShareResume = false;
            MediaHelper.playSound();
            new NoviceAwardDialog(mContext, signinBean.getSignInShare() + "", true, 2).show();
        } else {
            signShareResult = true;
        }
    }

    @Override
    public void SigninShareFail(String msg) {
        ToastUtils.showShort("网络开小差啦，请重新分享~");
    }

    @Override
    public void SigniFail(String msg) {
        isSign = true;
        // The exact message text picks the branch; the second branch starts the 10 s cool-down
        // that onViewClicked checks through mLastTime.
        if (msg.equals("您今天已经签到过啦")) {
            ToastUtils.showShort(msg);
            ivSign.setImageResource(R.mipmap.bg_sign_grey);
        } else if (msg.equals("转发收益未满2元")) {
            // Stamps the failure time before showing the tip, so taps within the next 10000 ms
            // reopen this tip without sending a request.
            mLastTime = System.currentTimeMillis();
            SignTipDialog dialog = new SignTipDialog(mContext, mBean.getNoMeetSigneImg());
            dialog.setListener(new SignTipDialog.OnClickListener() {
                @Override
                public void doOK() {
                    PageJumpPresenter.junmp(mContext, SignAwardActivity.class, false);
                }
            });
            dialog.show();
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void Success(AeticleDetailBean bean) {
        Sharing_tools.share(mContext, bean.getPostCircleUrl(), bean.getTitle(), bean.getSummary(), bean.getImgUrl(), 1, false);
    }

    @Override
    public void requestFailture(String msg) {
        // Reopens the sign guard whichever request failed.
        isSign = true;
        if (refreshView != null) {
            refreshView.endRefreshing();
        }
        ToastUtils.showShort(msg);
        // Also greys the button when a generic failure carries the same already-signed text.
        if (msg.equals("您今天已经签到过啦")) {
            ivSign.setImageResource(R.mipmap.bg_sign_grey);
        }
    }

    @Override
    public void noNet() {
        isSign = true;
        if (refreshView != null) {
            refreshView.endRefreshing();
        }
    }

    @Override
    public void accountError() {
        isSign = true;
        PageJumpPresenter.junmp(getActivity(), WeChatLoginActivity.class, true);
    }

    @Override
    public void noData() {
        isSign = true;
        if (refreshView != null) {
            refreshView.endRefreshing();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the startActivityForResult calls in this class, and each branch acts
        // only on its expected result code.
        switch (requestCode) {
            case 20007:
                if (resultCode == Activity.RESULT_OK) {
                    // The bounds check skips the mark when the list has shrunk to clickPosition or
                    // below; the adapter is notified either way.
                    if (clickPosition < oldUserList.size()) {
                        oldUserList.get(clickPosition).setComplete(true);
                    }
                    oldAdapter.notifyDataSetChanged();
                }
                break;
            case 20005:
                if (resultCode == 20006) {
                    if (answerBean != null) {
                        MediaHelper.playSound();
                        new NoviceAwardDialog(mContext, answerBean.getReward() + "", true, 5).show();
                        // Removes by object, so the answer row goes even if other rows moved;
                        // checkNoviceComplete runs even when answerBean is null.
                        newbieList.remove(answerBean);
                        newAdapter.notifyDataSetChanged();
                    }
                    checkNoviceComplete();

                }
                break;
            case 20008:
                if (resultCode == Activity.RESULT_OK) {
                    if (noviceBootFirstDialog != null) {
                        noviceBootFirstDialog.updateUiFirst();
                    }
                }
                break;
            // These two codes come from the novice dialog's steps and only update that dialog if
            // it still exists.
            case 20009:
                if (resultCode == 20001) {
                    if (noviceBootFirstDialog != null) {
                        noviceBootFirstDialog.updateUiSecond();
                    }
                }
                break;
            case 20010:
                if (resultCode == Activity.RESULT_OK) {
                    loadData();
                }
                break;
            case 0:
                // Only result 10086 counts, and the index check stops a removal past the end of
                // the list.
                if (resultCode == 10086) {
                    int size = newbieList.size();
                    if (size > clickPosition) {
                        newbieList.remove(clickPosition);
                        newAdapter.notifyDataSetChanged();
                    }
                    checkNoviceComplete();
                }
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Scrolls to the top, then reloads. The spinner ends 1 s after taskMessageSucc arrives,
        // or at once when the request fails or there is no network.
        nsvLay.scrollTo(0, 0);
        isfirstInit = true;
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // False means there is nothing more to load, so pulling up does nothing.
        return false;
    }

    private void floatAnim(View view) {
        // Bobs the view from -6 px to 6 px and back every 400 ms, forever; translationYAnim keeps
        // the reference.
        translationYAnim = ObjectAnimator.ofFloat(view, "translationY", -6, 6, -6);
        translationYAnim.setDuration(400);
        translationYAnim.setRepeatCount(ObjectAnimator.INFINITE);
        translationYAnim.start();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same mContext LocalBroadcastManager used in registReciver. It then
        // stops the countdown, the shake loop and the adapter's timer, so none of them touches
        // this fragment after destruction.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        if (countDowntimer != null) {
            countDowntimer.cancel();
            countDowntimer = null;
        }
        if (bouncer != null) {
            bouncer.cancel();
            bouncer = null;
        }
        if (oldAdapter != null) {
            oldAdapter.cancelTimer();
        }
        // Drops the delayed endRefreshing runnable if it is still pending.
        mHandler.removeCallbacksAndMessages(null);
    }


    private void showNoviceDialog() {
        // The novice status comes from SPUtil, keyed by user id. Status 2 preloads the first
        // article so that the dialog's confirm button can open it.
        if(spInstance.getNoviceStatus(userId) == 2) {
            if (mPresenter != null) {
                ((DiscoverPresenter) mPresenter).getArticleListNew(new ArrayList<>(), "", "", 7);//获取文章列表
            }
        }
        boolean isThree = false;
        if (spInstance.getNoviceStatus(userId) == 3) {
            isThree = true;
        }
        noviceBootFirstDialog = new NoviceBootFirstDialog(mContext, MyApplication.getInstance().getNoviceTypeBean(), isThree);
        noviceBootFirstDialog.setListener(new NoviceBootFirstDialog.OnClickListener() {
            @Override
            public void doComfirm() {
                // Confirm acts on the status read now. Status 1 opens the guide (request 20008)
                // and preloads articles. Status 2 opens the stored article (request 20009), or
                // fetches it if none is stored. Status 3 sets setNoviceThree, switches to tab 1
                // and closes the dialog.
                int status = spInstance.getNoviceStatus(userId);
                if (status == 1) {
                    Intent intent = new Intent(mContext, NoviceGuideActivity.class);
                    startActivityForResult(intent, 20008);
                    if (mPresenter != null) {
                        ((DiscoverPresenter) mPresenter).getArticleListNew(new ArrayList<>(), "", "", 7);//获取文章列表
                    }
                } else if (status == 2) {
                    if (healthPostsBean != null) {
                        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("postid", healthPostsBean.getId());
                        bundle.putString("url", healthPostsBean.getPostUrl());
                        bundle.putFloat("prise", healthPostsBean.getPrice());
                        bundle.putBoolean("ishigh", healthPostsBean.isIsHigh());
                        bundle.putString("question", healthPostsBean.getQuestion());
                        bundle.putInt("textType", healthPostsBean.getTextType());
                        bundle.putBoolean("from", true);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 20009);
                    } else {
                        if (mPresenter != null) {
                            ((DiscoverPresenter) mPresenter).getArticleListNew(new ArrayList<>(), "", "", 7);//获取文章列表
                        }
                    }
                } else if (status == 3) {
                    MyApplication.getInstance().setNoviceThree(true);
                    ((MainActivity) getActivity()).checkFragment(1);
                    noviceBootFirstDialog.dismiss();
                }
            }

            @Override
            public void doClose() {
                // Close finds the newbie row whose title matches noviceBean's. Status 4 removes
                // it, and any other status becomes its step; only the first match is touched.
                int status = spInstance.getNoviceStatus(userId);
                for (int i = 0; i < newbieList.size(); i++) {
                    // Matching by title rather than identity still finds the row after sortDate
                    // refilled the list with new objects.
                    if(newbieList.get(i).getTitle()!=null&&newbieList.get(i).getTitle().equals(noviceBean.getTitle())){
                        if (status == 4) {
                            newbieList.remove(i);
                            i--;
                        }else {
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

    /**
     * Created once in registReciver and unregistered in onDestroy.
     */
    private NoviceBroadCastReceiver mReceiver;
    private String userId;
    TaskInfoBean noviceBean;
    TaskInfoBean answerBean;

    /**
     * Listens for "show_novice_dialog" from this app only, in mContext's LocalBroadcastManager;
     * onDestroy unregisters it there.
     */
    private void registReciver() {
        // Guards against double registration, since onCreateView can run again for the same
        // fragment.
        if (mReceiver != null) {
            return;
        }
        mReceiver = new NoviceBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("show_novice_dialog");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, filter);
    }

    private class NoviceBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("show_novice_dialog")) {
                // showNoviceDialog has just replaced noviceBootFirstDialog, so updateUiSecond
                // applies to the new dialog.
                showNoviceDialog();
                noviceBootFirstDialog.updateUiSecond();
            }
        }
    }

    //摇动动画
    AnimatorSet bouncer;
    private boolean openBox;
    /**
     * Time of the second SigniFail branch's last failure; 0 means none yet, which lets the first
     * tap skip the cool-down.
     */
    private long mLastTime;
    boolean signShareResult;
    boolean signShareResume;
    private boolean clickSignShare;
    /**
     * Set by openBoxSucc; shareBox and onResume read its share reward.
     */
    OpenBoxBean openBoxBean;

    /**
     * 设置摇动动画
     *
     * @param view
     */
    private void startShakeByPropertyAnim(View view) {
        if (view == null) return;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -8, 8, -8);
        animator.setDuration(500);
        animator.setRepeatCount(2);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "translationY", -6, 6, -6);
        animator2.setDuration(800);
        bouncer = new AnimatorSet();
        // animator2 runs first (-6 to 6 and back over 800 ms). Then animator runs three times (one
        // run plus repeatCount 2, at 500 ms each), for 2300 ms in all.
        bouncer.play(animator).after(animator2);
        // Restarting on each end keeps the shake looping while bouncer is non-null; onDestroy
        // cancels it and sets it to null.
        bouncer.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (bouncer != null) {
                    bouncer.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        bouncer.start();
    }

    /**
     * Pending share report for onResume: 1 and 2 pick the presenter call, and 0 means none is
     * pending.
     */
    private int shareType;
    /**
     * 检测冷却时间
     */
    boolean cutBoxTime;
    /**
     * 关注公众号弹框
     */
    private final String GZH_TIME = "gongzhonghao";
    /**
     * 任务列表
     */
    private List<TaskInfoBean> newbieList = new ArrayList<>();
    private List<TaskInfoBean> oldUserList = new ArrayList<>();
    private List<TaskInfoBean> welfareList = new ArrayList<>();
    /**
     * Handler that runs the delayed endRefreshing; its callbacks are cleared in onDestroy.
     */
    private Handler mHandler = new Handler();
    NotificationManagerCompat manager;
    private long noviceLastTime;
    private long dailyLastTime;
    boolean isfirstInit;
    /**
     * Starts true and is false only while a sign-in request is outstanding, so repeated taps send
     * a single request.
     */
    private boolean isSign = true;
    /**
     * Kept in a field because the confirm dialog calls doWxLogin on it later.
     */
    private WeiXinAuthorizedUtil WX;
    private SPUtil spInstance;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sign:
                /**
                 * 转发收益未满2元，签到冷却时间10秒
                 */
                if (mBean != null && mLastTime != 0 && (System.currentTimeMillis() - mLastTime) < 10000) {
                    // Within 10000 ms of the last SigniFail tip, a tap reopens the tip instead of
                    // sending a request; a tap 4000 ms later, for example, lands here.
                    final SignTipDialog dialog = new SignTipDialog(mContext, mBean.getNoMeetSigneImg());
                    dialog.setListener(new SignTipDialog.OnClickListener() {
                        @Override
                        public void doOK() {
                            PageJumpPresenter.junmp(mContext, SignAwardActivity.class, false);
                        }
                    });
                    dialog.show();
                    return;
                }
                // A null mBean is treated as not logged in, and an already-signed message shows a
                // toast. Otherwise the request goes out only if isSign allows it.
                if (mBean != null) {
                    if (!mBean.isSignInState()) {//如果签到为false,可以签到
                        if (isSign) {
                            isSign = false;
                            ((DiscoverPresenter) mPresenter).doSignin(1);
                            MobclickAgent.onEvent(mContext, "go_Sign", "每日签到");
                        }
                    } else {
                        ToastUtils.showShort("你已经签到过啦");
                    }
                } else {
                    ToastUtils.showShort("亲，要先登录才能使用此功能");
                }
                break;
            default:
                break;

        }
    }

    /**
     * 对数据进行排序来显示
     *
     * @param taskMessageBean
     */
    @SuppressLint("WrongConstant")
    private void sortDate(TaskMessageBean taskMessageBean) {

        //新手引导数据处理
        List<TaskInfoBean> newUserTaskInfoList = taskMessageBean.getNoviceGuidance().getTaskInfoList();
        // Drops completed rows and rows of unknown type and remaps the rest. Removing at i and
        // stepping i back makes sure the row that slides into i is not skipped.
        if (newUserTaskInfoList != null && newUserTaskInfoList.size() > 0) {
            layNewbie.setVisibility(View.VISIBLE);
            tvNewUser.setVisibility(View.VISIBLE);
            for (int i = 0; i < newUserTaskInfoList.size(); i++) {
                TaskInfoBean taskInfoBean = newUserTaskInfoList.get(i);
                if (taskInfoBean.isComplete()) {//已完成的新手任务不显示
                    newUserTaskInfoList.remove(i);
                    i--;
                    continue;
                }
                if (taskInfoBean.getType() == 1) {//新手引导-问题答题
                    taskInfoBean.setType(0);
                } else if (taskInfoBean.getType() == 2) {//新手引导的引导阅读
                    taskInfoBean.setType(1);
                } else if (taskInfoBean.getType() == 3) {//绑定微信
                    taskInfoBean.setType(2);
                } else if (taskInfoBean.getType() == 4) {//完善个人信息
                    taskInfoBean.setType(3);
                } else if (taskInfoBean.getType() == 5) {//关注公众号
                    taskInfoBean.setType(12);
                } else if (taskInfoBean.getType() == 6) {
                    taskInfoBean.setType(17);
                } else {
                    newUserTaskInfoList.remove(i);
                    i--;
                }
            }
            Collections.sort(newUserTaskInfoList, new Comparator<TaskInfoBean>() {
                @Override
                public int compare(TaskInfoBean o1, TaskInfoBean o2) {
                    return (o1.getSeq() > o2.getSeq() ? 1 : -1);
                }
            });
            // When every row was filtered out, the section is hidden and newbieList keeps its
            // earlier rows; otherwise the rows, sorted ascending by seq, replace its contents in
            // place.
            if (newUserTaskInfoList.size() > 0) {//没有未完成的新手任务则不显示
                newbieList.clear();
                newbieList.addAll(newUserTaskInfoList);
            } else {
                layNewbie.setVisibility(View.GONE);
            }
        } else {
            layNewbie.setVisibility(View.GONE);
        }

        //小白福利数据处理
        List<TaskInfoBean> newWelfareList = taskMessageBean.getPracticeMakes().getTaskInfoList();
        // Welfare rows are copied as sent, with no filtering or type change.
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

        //老用户数据处理
        List<TaskInfoBean> oldUserTaskInfoList = taskMessageBean.getDailyTasks().getTaskInfoList();
        //类型转发逻辑判断
        //如果是审核中则不再显示日常任务
        if (oldUserTaskInfoList != null && !MyApplication.getInstance().isExamine()) {
            // Shown only when the list exists and isExamine() is false; otherwise the section
            // hides and oldUserList keeps its earlier rows.
            layOlduser.setVisibility(View.VISIBLE);
            for (int i = 0; i < oldUserTaskInfoList.size(); i++) {
                TaskInfoBean taskInfoBean = oldUserTaskInfoList.get(i);
                // A row without a title is kept with its server type unchanged, so that raw value
                // is what the click switch sees.
                if (TextUtils.isEmpty(taskInfoBean.getTitle())) {
                    continue;
                } else {
                    if (taskInfoBean.getType() == 0) {//首页文章任务
                        taskInfoBean.setType(11);
                    } else if (taskInfoBean.getType() == 1) {//分享首页新闻
                        taskInfoBean.setType(4);
                    } else if (taskInfoBean.getType() == 2) {//收徒
                        taskInfoBean.setType(5);
                    } else if (taskInfoBean.getType() == 3) {//一日学徒当日分享徒弟
                        taskInfoBean.setType(6);
                    } else if (taskInfoBean.getType() == 4) {
                        taskInfoBean.setType(7);
                    } else if (taskInfoBean.getType() == 5) {
                        taskInfoBean.setType(8);
                    } else if (taskInfoBean.getType() == 6) {
                        taskInfoBean.setType(9);
                    } else if (taskInfoBean.getType() == 7) {
                        taskInfoBean.setType(10);
                    } else if (taskInfoBean.getType() == 8) {//开宝箱
                        taskInfoBean.setType(13);
                        // The box row takes its countdown from the message's top-level
                        // remainderSeconds.
                        taskInfoBean.setRemainderSeconds(taskMessageBean.getRemainderSeconds());
                    } else if (taskInfoBean.getType() == 9) {//推送
                        taskInfoBean.setType(14);
                        // The push row's completion ignores the server value and follows the
                        // current notification setting.
                        if (manager.areNotificationsEnabled()) {
                            taskInfoBean.setComplete(true);
                        } else {
                            taskInfoBean.setComplete(false);
                        }
                    } else if (taskInfoBean.getType() == 10) {//用户分享
                        taskInfoBean.setType(15);
                    } else if (taskInfoBean.getType() == 11) {//用户分享
                        taskInfoBean.setType(16);
                    } else if (taskInfoBean.getType() == 12) {//商店跳转
                        taskInfoBean.setType(18);
                    } else {
                        // Unknown types are dropped, using the same remove-and-step-back as the
                        // newbie loop.
                        oldUserTaskInfoList.remove(i);
                        i--;
                        continue;
                    }
                }
            }
            Collections.sort(oldUserTaskInfoList, new Comparator<TaskInfoBean>() {
                @Override
                public int compare(TaskInfoBean o1, TaskInfoBean o2) {
                    return (o1.getSeq() > o2.getSeq() ? 1 : -1);
                }
            });
            // Replaced in place so that oldAdapter, built on this list, sees the new rows.
            oldUserList.clear();
            oldUserList.addAll(oldUserTaskInfoList);

        } else {
            layOlduser.setVisibility(View.GONE);
        }
        // All three adapters are notified, even for hidden sections.
        newAdapter.notifyDataSetChanged();
        welfareAdapter.notifyDataSetChanged();
        oldAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each share flow finishes either here or in its server callback, whichever runs second. A
        // result that already arrived shows the award now; otherwise a resume flag asks the
        // callback to show it.
        if (clickBoxShare) {
            clickBoxShare = false;
            if (boxShareResult) {
                boxShareResult = false;
                MediaHelper.playSound();
                new NoviceAwardDialog(mContext, Math.round(openBoxBean.getTreasureBoxShare()) + "", true, 4).show();
            } else {
                boxShareResume = true;
            }
        }
        if (clickSignShare) {
            clickSignShare = false;
            if (signShareResult) {
                signShareResult = false;
                MediaHelper.playSound();
                new NoviceAwardDialog(mContext, signinBean.getSignInShare() + "", true, 2).show();
            } else {
                signShareResume = true;
            }
        }
        // A pending recruit share is reported once, then reset so the next resume skips it.
        switch (shareType) {
            case 1:
                ((DiscoverPresenter) mPresenter).shareRecruitFriend(AESOperator.getInstance().getAesUserId());
                shareType = 0;
                break;
            case 2:
                ((DiscoverPresenter) mPresenter).shareRecruitWeChat(AESOperator.getInstance().getAesUserId());
                shareType = 0;
                break;

            default:
                break;
        }
        // Only a wait dialog that is showing gets closed; otherwise cutBoxTime stays set until one
        // is showing on a later resume.
        if (waitBoxDialog != null && waitBoxDialog.isShowing() && cutBoxTime) {
            cutBoxTime = false;
            waitBoxDialog.dismiss();
            ToastUtils.showShort("分享成功,已减少等待时间1小时");
        }
        //关注公众号
        if (SPUtil.getInstance().getBoolean(GZH_TIME)) {//判断是否重新显示弹框了
            ((DiscoverPresenter) mPresenter).isBandGzh();
        }
        // If the last daily tap was the push row, the user's notification setting is saved under
        // is_push on return and applied to that row.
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

    private void showGzhDialog() {
        final DiscoverWechatDialog dialog = new DiscoverWechatDialog(getActivity());
        dialog.show();
        dialog.setListener(new DiscoverWechatDialog.OnClickListener() {
            @Override
            public void doCancle() {
                dialog.dismiss();
            }

            @Override
            public void doRight() {

            }

            @Override
            public void doLeft() {
                // Set before the share opens, so the next onResume asks the presenter whether the
                // follow happened; bindGzhSucc clears it.
                SPUtil.getInstance().setBoolean(GZH_TIME, true);
                Sharing_tools.shareGzh(mContext);
                dialog.dismiss();
            }
        });
    }

    /**
     * Starts the launcher activity of the package named below directly; if no activity matches, a
     * toast is shown instead.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("请先安装微信");
        }
    }
}
