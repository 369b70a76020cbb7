/*
 * Drives the user's personal page. It asks MyDataPresenter for the account data and fills the
 * header, balances, disciple count and banner pager from the returned LoginBean. Taps on each row
 * open another screen and log an analytics event. Data arrives through the IMyselfView callbacks,
 * and mbean, the last successful result, is the shared state that most click branches and dialogs
 * read. Share rewards use paired flags so the reward dialog appears once, whether the server reply
 * or the return to onResume comes first, and results from launched screens are turned into tab
 * switches on MainActivity.
 */
package com.galrivo.app.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.adapter.MySelfPagerAdapter;
import com.galrivo.app.bean.ActivityBean;
import com.galrivo.app.bean.BannersBean;
import com.galrivo.app.bean.GotoBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.bean.SigninBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.MyDataPresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.GlideImageLoader;
import com.galrivo.app.util.GlideUtil;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.MediaHelper;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.WeiXinAuthorizedUtil;
import com.galrivo.app.view.activitie.AboutWeActivity;
import com.galrivo.app.view.activitie.FavoriteActivity;
import com.galrivo.app.view.activitie.FeedbackActivity;
import com.galrivo.app.view.activitie.Html5WebActivity;
import com.galrivo.app.view.activitie.IncomeDetailsActivity2;
import com.galrivo.app.view.activitie.InviteDiscipleActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.MessageCentreActivity;
import com.galrivo.app.view.activitie.MyDiscipleActivity;
import com.galrivo.app.view.activitie.MyRankActivity;
import com.galrivo.app.view.activitie.SettingActivity;
import com.galrivo.app.view.activitie.UserInfoActivity;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.activitie.WebViewActivity;
import com.galrivo.app.view.activitie.WithdrawalActivity;
import com.galrivo.app.view.iview.IMyselfView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.BoxShareDialog;
import com.galrivo.app.widget.DefaultDialog;
import com.galrivo.app.widget.DialogLvUp;
import com.galrivo.app.widget.HomePageDialog;
import com.galrivo.app.widget.MyselfScrollView;
import com.galrivo.app.widget.NoviceAwardDialog;
import com.galrivo.app.widget.RoundImageView;
import com.galrivo.app.widget.SignDialog;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's view, as the click listener for views wired both here and in the
 * binder, and as the refresh delegate for the pull-down layout.
 */
public class MyselfFragmet extends BaseFragment implements IMyselfView, View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * View fields stay package-private because MyselfFragmet$$ViewBinder assigns them; they are
     * null before onCreateView and after onDestroyView.
     */
    CircleImageView userImg;
    TextView tvUserId;
    TextView tvUserVip;
    LinearLayout llStars;
    TextView balanceTv;
    TextView tvTotalMoney;
    TextView studentNumberTv;
    LinearLayout studentNumber;
    LinearLayout customerService;
    RelativeLayout withdrawDeposit;
    TextView tvWithdrawTip;
    TextView toolBarTitle;
    TextView toolBarRightText;
    BGARefreshLayout refreshView;
    MyselfScrollView nsvLay;
    LinearLayout layToday;
    ViewPager vInviteTip;
    LinearLayout llDot;

    /**
     * Banner pages and indicator dots are matched by position; initUI recreates both lists and the
     * adapter, and getADList refills the same lists and then notifies the adapter.
     */
    private List<View> vADList;
    private List<ImageView> vDotList;
    private MySelfPagerAdapter mySelfPagerAdapter;
    /**
     * 开宝箱分享弹窗
     */
    BoxShareDialog boxShareDialog;
    /**
     * Share handshake flags: a Result flag is set when the server confirms a share before the
     * fragment resumes, and a Resume flag when the fragment resumes first; whichever side comes
     * second shows the reward dialog and clears the flag.
     */
    boolean  signShareResume,signShareResult,boxShareResume,boxShareResult;
    /**
     * Checked and cleared in onResume; while false, onResume does nothing for that share type.
     */
    private boolean clickSignShare,clickBoxShare;
    /**
     * Set once a box dialog is shown; openBoxSucc skips showing another while it is true.
     */
    boolean  isShowOpenBox;
    String userId;
    /**
     * Income-detail screens use this code; onActivityResult reloads on RESULT_OK and switches tabs
     * on result 10003, while most other launches use request code 0.
     */
    private static final int REQUESTCODE_SHOWMONEY = 10001;
    private static final int REQUESTCODE_INVITECODE = 10002;
    private static final int REQUESTCODE_TASK = 10003;

    TextView tvTeacherId;

    /**
     * Last LoginBean from MydataSuccess; null until the first load succeeds, which is why several
     * click branches show a login toast instead of opening a screen.
     */
    private LoginBean mbean;
    SignDialog signDialog;
    SigninBean signinBean;
    OpenBoxBean openBoxBean;
    private boolean boxClickStatus;
    private CountDownTimer countDowntimer;
    private WeiXinAuthorizedUtil WX;
    /**
     * Assigned in initUI only after showLvDialog has run, so during that check it still holds the
     * level from the previous load.
     */
    private int mVip;//用户等级
    private DialogLvUp dialogLvUp; //升级弹窗
    /**
     * The handler is tied to the looper of the thread that creates the fragment; onDestroy clears
     * all of its pending posts.
     */
    private Handler mHandler = new Handler();

    /**
     * Each call builds a new MyDataPresenter for the host activity; the code below casts
     * mPresenter to this type before calling it.
     */
    @Override
    public BasePresenter getPresenter() {
        return new MyDataPresenter(getActivity());
    }

    /**
     * Needs mbean set beforehand, which MydataSuccess does. It fills the header and balances,
     * caches profile values and rebuilds the empty banner lists and adapter, so getADList must run
     * after it.
     */
    public void initUI() {
        //昵称
        tvUserId.setText(mbean.getNickName());
        // Runs before mVip is updated so the dialog compares the old level with the new one; on
        // the first load mVip is 0 and no dialog appears.
        showLvDialog(mbean);
        //等级
        mVip = mbean.getLevel();
        tvUserVip.setText("LV" + mVip);

        // These SPUtil keys are overwritten on every successful load.
        SPUtil.getInstance().setInt("Vip", mbean.getLevel());
        SPUtil.getInstance().setBoolean("IsPusher", mbean.isPusher());
        SPUtil.getInstance().setString("withdrawal_user_name", mbean.getName());
        SPUtil.getInstance().setBoolean("isRealNameStatus", mbean.isRealNameStatus());

        //余额，今日收益
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Float.parseFloat throws on a null or non-numeric invite value, which aborts the rest of
        // initUI; a value of "1.5" is stored as "1.50".
        String intentDateKey = decimalFormat.format(Float.parseFloat(mbean.getInviteCodeValue()));
        SPUtil.getInstance().setString("intent_date_key", intentDateKey);
        SPUtil.getInstance().setString("tip", mbean.getInvitationInstructions());
        SPUtil.getInstance().setInt("money", mbean.getInviteCodeUnderValue());
        // Total balance and today's income are shown as the plain string form of their values,
        // without the 0.00 format used above.
        String totalMoney = mbean.getMoney() + "";
        balanceTv.setText(mbean.getTodayIncome() + "");
        tvTotalMoney.setText(totalMoney); //总余额
        // 徒弟数量
        studentNumberTv.setText(mbean.getDisciples() + "");
        //id
        toolBarTitle.setText("个人ID:" + mbean.getPaasId());
        //头像
        if (!TextUtils.isEmpty(mbean.getFaceUrl())) {
            new GlideImageLoader().displayImage(getActivity(), mbean.getFaceUrl(), userImg);
        }
        // The master ID is hidden for pushers and when masterId is 0; otherwise it is shown after
        // the 师傅ID: label.
        if (mbean.isPusher()) {
            tvTeacherId.setVisibility(View.GONE);
        } else {
            if (mbean.getMasterId() == 0) {
                tvTeacherId.setVisibility(View.GONE);
            } else {
                tvTeacherId.setVisibility(View.VISIBLE);
                tvTeacherId.setText("师傅ID:" + mbean.getMasterId());
            }
        }
        // The tip is visible only while isWithdraw is true; tapping the withdraw row also hides it
        // until the next load.
        if (mbean.isWithdraw()) {
            tvWithdrawTip.setVisibility(View.VISIBLE);
        } else {
            tvWithdrawTip.setVisibility(View.GONE);
        }

        // Every successful load builds new lists and a new adapter, so banners from the previous
        // load disappear until getADList refills them.
        vADList = new ArrayList<>();
        vDotList = new ArrayList<>();
        mySelfPagerAdapter = new MySelfPagerAdapter(vADList);
        vInviteTip.setAdapter(mySelfPagerAdapter);

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        int mWidthPixels = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = vInviteTip.getLayoutParams();
        // Pager height is 27 percent of screen width using integer division; on a 1080 px screen,
        // 27 * 1080 / 100 gives 291 px.
        layoutParams.height = 27 * mWidthPixels / 100;
        vInviteTip.setLayoutParams(layoutParams);

        //添加监听
        vInviteTip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int i = 0;
                for (ImageView view : vDotList) {
                    if (i == position) {
                        view.setImageResource(R.mipmap.dot_yellow);
                    }
                    else {
                        view.setImageResource(R.mipmap.dot_white);
                    }
                    i++;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Rebuilds the dots and banner pages from the list: each banner gets one dot, with the first
     * one yellow, and one RoundImageView tagged with its url. An empty list hides the pager, and a
     * null list throws on size().
     */
    private void getADList(List<BannersBean> adMediaBeanList) {
        if (adMediaBeanList.size() > 0) {
            MobclickAgent.onEvent(mContext, "rx_myself_lbt", "个人-轮播图");
            vInviteTip.setVisibility(View.VISIBLE);
            vADList.clear();
            vDotList.clear();
            // Old dots are removed from the container as well as from vDotList, so a reload does
            // not stack a second row of dots.
            llDot.removeAllViews();
            int i = 0;
            for (BannersBean adMediaBean : adMediaBeanList) {
                ImageView imageView = new ImageView(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = 10;
                imageView.setLayoutParams(layoutParams);
                if (i == 0) {
                    imageView.setImageResource(R.mipmap.dot_yellow);
                }
                else {
                    imageView.setImageResource(R.mipmap.dot_white);
                }
                vDotList.add(imageView);
                llDot.addView(imageView);
                i++;
            }
            // A second pass over the same list keeps the pages in the same order as the dots
            // created above.
            for (BannersBean adMediaBean : adMediaBeanList) {
                RoundImageView roundImageView = new RoundImageView(getActivity());
                ViewGroup.LayoutParams linearParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                roundImageView.setLayoutParams(linearParams);
                roundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                vADList.add(roundImageView);
                GlideUtil.glide(getActivity(), adMediaBean.getImage(), roundImageView);
                // The url is stored as the view tag so the one click handler below can read it
                // from whichever page was tapped.
                roundImageView.setTag(adMediaBean.getUrl());
                roundImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object object = v.getTag();
                        if (object != null) {
                            String url = (String) object;
                            // Code "1" opens tab 0, "2" opens tab 2, "3" opens tab 1 and "4" opens
                            // the invite screen. Any other string is opened as a web page, and a
                            // null tag does nothing.
                            if (url.equals("1")) {
                                ((MainActivity) getActivity()).checkFragment(0);
                            }
                            else if (url.equals("2")) {
                                ((MainActivity) getActivity()).checkFragment(2);
                            }
                            else if (url.equals("3")) {
                                ((MainActivity) getActivity()).checkFragment(1);
                            }
                            else if (url.equals("4")) {
                                Intent intent = new Intent(mContext, InviteDiscipleActivity.class);
                                startActivity(intent);
                            }
                            else {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", url);
                                Intent intent = new Intent(getActivity(), Html5WebActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
            // ViewPager needs this notification after its page list changes size, otherwise it
            // keeps the old page count.
            mySelfPagerAdapter.notifyDataSetChanged();
        }
        else {
            vInviteTip.setVisibility(View.GONE);
        }
    }

    /**
     * 等级提升弹窗
     */
    private void showLvDialog(LoginBean bean) {
        // Returns on the first load, when mVip is still 0, and when the level has not risen, so
        // the dialog appears only when a reload reports a higher level within this fragment
        // instance.
        if (mVip == 0) {
            return;
        }

        if (mVip >= bean.getLevel()) {
            return;
        }

        dialogLvUp = new DialogLvUp(getActivity(), bean);
        dialogLvUp.showDialog();
        dialogLvUp.setListener(new DialogLvUp.OnClickListener() {
            @Override
            public void doComfirm() {
                // Only levels 6 and 9 with isLv6Jump set jump to tab 1, sub-page 2; level 6 passes
                // 0 as the apprentice amount, and level 9 passes the real one.
                if (bean.getLevel() == 6 && bean.isLv6Jump()) {
                    ((MainActivity) getActivity()).checkFragment(1, 2, new GotoBean(bean.getReminderMessageAmount(), 0));
                }
                else if (bean.getLevel() == 9 && bean.isLv6Jump()) {
                    ((MainActivity) getActivity()).checkFragment(1, 2, new GotoBean(bean.getReminderMessageAmount(), bean.getApprenticeAmount()));
                }
            }
        });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_myself2;
    }

    /**
     * Needs the view fields already bound. It makes this fragment the refresh delegate with a
     * custom pull-down holder and registers the remaining clickable views with onClick.
     */
    @Override
    public void initView() {
        refreshView.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(getActivity(), false);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);

        // These views are wired by hand, while the binder wires the ll_* rows; all of them reach
        // the same onClick.
        userImg.setOnClickListener(this);
        studentNumber.setOnClickListener(this);
        customerService.setOnClickListener(this);
        withdrawDeposit.setOnClickListener(this);
        toolBarRightText.setOnClickListener(this);
        toolBarTitle.setOnClickListener(this);
        layToday.setOnClickListener(this);
        tvUserVip.setOnClickListener(this);
        llStars.setOnClickListener(this);

        // The parent may intercept touches only at the scroll view's top or bottom edge; in the
        // middle it is told not to, so scrolling inside the page is not taken over by the parent.
        nsvLay.setOnBorderListener(new MyselfScrollView.OnBorderListener() {

            @Override
            public void onBottom() {
                nsvLay.getParent().requestDisallowInterceptTouchEvent(false);
            }

            @Override
            public void onTop() {
                nsvLay.getParent().requestDisallowInterceptTouchEvent(false);
            }

            @Override
            public void onMiddle() {
                nsvLay.getParent().requestDisallowInterceptTouchEvent(true);
            }
        });
    }

    /**
     * Sends the unread-message value stored for this user (key message_center plus user_id) to
     * doMyData; nothing is sent if the presenter is null. Results arrive in MydataSuccess or in
     * the failure callbacks.
     */
    public void loadData() {
        String messageUnNum = SPUtil.getInstance().getString("message_center" + SPUtil.getInstance().getString("user_id"));
        if (mPresenter != null) {
            ((MyDataPresenter) mPresenter).doMyData(messageUnNum);
        }
    }

    //刷新页面，判断时间，大于15秒再刷新
    public void refreshData() {
        // The timestamp lives on MyApplication, so the throttle is shared across fragment
        // instances. For example, after a load at 100000 ms, a call at 110000 ms is skipped (10000
        // is not over 15000), and a call at 116000 ms loads and stores 116000. loadData does not
        // update this timestamp.
        long myselfLoadTime = MyApplication.getInstance().getMyselfLoadTime();
        long time = System.currentTimeMillis();
        if (mPresenter != null) {
            if (time - myselfLoadTime > 15000) {
                String messageUnNum = SPUtil.getInstance().getString("message_center" + SPUtil.getInstance().getString("user_id"));
                ((MyDataPresenter) mPresenter).doMyData(messageUnNum);
                MyApplication.getInstance().setMyselfLoadTime(time);
            }
        }
    }

    /**
     * Sets up WeChat authorization, whose result updates the account through doUpdate. It then
     * loads the page data and asks for the home dialog using the stored center_dialog value.
     */
    @Override
    public void bindEvent() {
        WX = new WeiXinAuthorizedUtil(getActivity(), new WeiXinAuthorizedUtil.OnClickListener() {
            @Override
            public void dologin(Message msg) {
                // The authorization message carries a HashMap with the keys openid, nickname and
                // headimgurl; an obj of another type fails this cast.
                HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                String openid = map.get("openid");
                String nickName = map.get("nickname");
                String headimgurl = map.get("headimgurl");
                if (mPresenter != null) {
                    ((MyDataPresenter) mPresenter).doUpdate(openid, nickName, headimgurl);
                }
            }
        });

        WX.init();
        loadData();
        SPUtil spUtil = SPUtil.getInstance();
        userId = spUtil.getString("user_id");
        if (mPresenter != null) {
            ((MyDataPresenter) mPresenter).doEcoDialog(spUtil.getString("center_dialog", ""));
        }
    }

    /**
     * Stops the refresh animation and shows the server's message.
     */
    @Override
    public void requestFailture(String info) {
        LogUtil.log("requestFailture");
        refreshEnd();
        ToastUtils.showShort(info);
    }

    @Override
    public void noNet() {
    }

    /**
     * Treats an account error as logged out: it stops refreshing and jumps to the WeChat login
     * screen, passing true to junmp.
     */
    @Override
    public void accountError() {
        LogUtil.log("accountError");
        refreshEnd();
        PageJumpPresenter.junmp(getActivity(), WeChatLoginActivity.class, true);
    }

    /**
     * Stops the spinner one second later; the null check covers the view being unbound before the
     * post runs, and onDestroy drops the post if it is still pending.
     */
    private void refreshEnd() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshView != null) {
                    refreshView.endRefreshing();
                }
            }
        }, 1000);

    }

    @Override
    public void noData() {

    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * Order matters here: mbean must be set before initUI, and initUI recreates the lists that
     * getADList then fills.
     */
    @Override
    public void MydataSuccess(final LoginBean bean) {
        refreshEnd();
        mbean = bean;
        //设置主视图信息
        initUI();
        //广告图
        getADList(bean.getBanners());
    }

    @Override
    public void SigninSuccess(SigninBean signinBean) {

    }

    /**
     * Ends the WeChat binding started from the withdraw row by opening withdrawal with request
     * code 0, so returning reloads the data; it reads the cached mbean, not the bean passed in.
     */
    @Override
    public void UpDateSuccess(LoginBean bean) {
        Intent intent = new Intent(getActivity(), WithdrawalActivity.class);
        intent.putExtra("name", mbean.getName());
        intent.putExtra("realNameStatus", mbean.isRealNameStatus());
        startActivityForResult(intent, 0);
    }

    /**
     * Reloads data and closes the sign dialog. Then it shows the sign-share reward if onResume has
     * already run, or else leaves it for onResume to show.
     */
    @Override
    public void SigninShareSuccess(String bean) {
        loadData();
        if (signDialog != null && signDialog.isShowing()) {
            signDialog.dismiss();
        }
        if (signShareResume) {
            signShareResume = false;
            MediaHelper.playSound();
            new NoviceAwardDialog(mContext, signinBean.getSignInShare() + "", true, 2).show();
        }
        else {
            signShareResult = true;
        }
    }

    @Override
    public void SigninShareFail(String bean) {
        ToastUtils.showShort("网络开小差啦，请重新分享~");
    }

    /**
     * Shows the box dialog only if none has been shown yet, then reloads data in either case.
     */
    @Override
    public void openBoxSucc(OpenBoxBean bean) {
        openBoxBean = bean;
        //加载宝箱
        if (!isShowOpenBox) {
            showOpenBoxDialog();
        }
        loadData();
    }

    /**
     * Resets boxClickStatus so the box can be tried again, and shows the error message centred on
     * screen.
     */
    @Override
    public void openBoxFail(String bean) {
        loadData();
        boxClickStatus = false;
        Toast toast = Toast.makeText(mContext, bean, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Box-share version of SigninShareSuccess; the reward is rounded for display, so 2.6 shows as
     * 3.
     */
    @Override
    public void shareBox(String bean) {
        loadData();
        if (boxShareDialog != null && boxShareDialog.isShowing()) {
            boxShareDialog.dismiss();
        }
        if (boxShareResume) {
            boxShareResume = false;
            MediaHelper.playSound();
            new NoviceAwardDialog(mContext, Math.round(openBoxBean.getTreasureBoxShare()) + "", true, 4)
                    .show();
        }
        else {
            boxShareResult = true;
        }
    }

    @Override
    public void shareBoxFail(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Shows the binding reward only for a non-empty amount. The withdrawal screen opens 2 seconds
     * later, after the reward dialog has appeared, and that post is dropped if the fragment is
     * destroyed first.
     */
    @Override
    public void bindingWeChatSucc(String amount) {
        if (!TextUtils.isEmpty(amount)) {
            MediaHelper.playSound();
            new NoviceAwardDialog(mContext, amount, true, 9).show();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getActivity(), WithdrawalActivity.class);
                intent.putExtra("name", mbean.getName());
                intent.putExtra("realNameStatus", mbean.isRealNameStatus());
                startActivityForResult(intent, 0);
            }
        }, 2000);
    }

    /**
     * No dialog appears when the list is null or the app reports examine mode.
     */
    @Override
    public void ecoDialogSuccess(List<ActivityBean> item) {
        if (item != null && !MyApplication.getInstance().isExamine()) {
            new HomePageDialog(mContext, item).show();
        }
    }

    @Override
    public void SigniFail(String bean) {

    }

    /**
     * Binds right after the base class returns the view; the view fields are null before this
     * point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding after the base call clears the view fields, so code posted earlier that touches
     * them must null-check, as refreshEnd does.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Each case opens a screen and logs an analytics event. The income, customer service, withdraw
     * and avatar branches first require mbean and show a login toast while it is null.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_invite:
                Intent intent = new Intent(mContext, InviteDiscipleActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(mContext, "rx_myself_yqhy", "个人-邀请好友");
                break;
            case R.id.ll_advice:
                //意见反馈
                PageJumpPresenter.junmp(getActivity(), FeedbackActivity.class, false);
                MobclickAgent.onEvent(mContext, "rx_myself_yjfk", "个人-意见反馈");
                break;
            // Passes mbean, which is null before the first successful load, and returns through
            // request code 0, which reloads the data.
            case R.id.ll_message:
                Intent intentMessage = new Intent(getActivity(), MessageCentreActivity.class);
                intentMessage.putExtra("intent_date_key", mbean);
                startActivityForResult(intentMessage, 0);
                MobclickAgent.onEvent(mContext, "rx_myself_xxzx", "个人-消息中心");
                break;
            // The detail, today and total rows all open the same income screen with mbean under
            // intent_date_key and REQUESTCODE_SHOWMONEY; only the logged event differs.
            case R.id.ll_detail:  //收益记录
                if (mbean == null) {
                    ToastUtils.showShort("亲，要先登录才能使用此功能");
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_date_key", this.mbean);
                Intent intent2 = new Intent(getActivity(), IncomeDetailsActivity2.class);
                intent2.putExtras(bundle);
                startActivityForResult(intent2, REQUESTCODE_SHOWMONEY);
                MobclickAgent.onEvent(mContext, "rx_myself_syjl", "个人-收益记录");
                break;
            case R.id.lay_today:  //今日收益
                if (mbean == null) {
                    ToastUtils.showShort("亲，要先登录才能使用此功能");
                    break;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("intent_date_key", this.mbean);
                Intent intent3 = new Intent(getActivity(), IncomeDetailsActivity2.class);
                intent3.putExtras(bundle2);
                startActivityForResult(intent3, REQUESTCODE_SHOWMONEY);
                MobclickAgent.onEvent(mContext, "rx_myself_jrsy", "个人-今日收益");
                break;
            case R.id.ll_total_money:  //总余额
                if (mbean == null) {
                    ToastUtils.showShort("亲，要先登录才能使用此功能");
                    break;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("intent_date_key", this.mbean);
                Intent intent4 = new Intent(getActivity(), IncomeDetailsActivity2.class);
                intent4.putExtras(bundle3);
                startActivityForResult(intent4, REQUESTCODE_SHOWMONEY);
                MobclickAgent.onEvent(mContext, "rx_myself_zye", "个人-总余额");
                break;
            case R.id.ll_collection:
                PageJumpPresenter.junmp(getActivity(), FavoriteActivity.class, false);
                MobclickAgent.onEvent(mContext, "rx_myself_wdsc", "个人-我的收藏");
                break;
            case R.id.ll_wfgl:
                Bundle bundle001 = new Bundle();
                bundle001.putInt("type", 11);
                PageJumpPresenter.junmp(mContext, WebViewActivity.class, bundle001, false);
                MobclickAgent.onEvent(mContext, "rx_myself_wfgl", "个人-玩法攻略");
                break;
            case R.id.tv_share_tips: {
                Bundle bundle00 = new Bundle();
                bundle00.putInt("type", 8);
                PageJumpPresenter.junmp(mContext, WebViewActivity.class, bundle00, false);
                break;
            }
            case R.id.ll_customer_service: {
                if (mbean == null) {
                    ToastUtils.showShort("亲，要先登录才能使用此功能");
                    break;
                }
                PageJumpPresenter.junmp(getActivity(), AboutWeActivity.class, false);
                MobclickAgent.onEvent(mContext, "rx_myself_lxkf", "个人-联系客服");
                break;
            }
            case R.id.student_number: {
                PageJumpPresenter.junmp(getActivity(), MyDiscipleActivity.class, false);
                MobclickAgent.onEvent(mContext, "rx_myself_td", "个人-徒弟");
                break;
            }
            // The stars and the level label share one branch.
            case R.id.ll_stars:
            case R.id.user_vip: {
                PageJumpPresenter.junmp(mContext, MyRankActivity.class, false);
                MobclickAgent.onEvent(mContext, "rx_myself_wddj", "个人-我的等级");
                break;
            }
            // Without a WeChat account it asks to bind one, and confirming starts WeChat login,
            // whose result goes through dologin, doUpdate and UpDateSuccess to open withdrawal.
            // With an account it hides the tip and opens withdrawal at once. The event is logged
            // either way.
            case R.id.rl_withdraw: {
                if (mbean == null) {
                    ToastUtils.showShort("亲，要先登录才能使用此功能");
                    break;
                }
                if (TextUtils.isEmpty(mbean.getAccWeixin())) {
                    DefaultDialog defaultDialog = new DefaultDialog(getActivity(), new DefaultDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            WX.doWxLogin();
                        }
                    }, "绑定微信", "提现需要绑定微信，是否立即绑定。", "取消", "确定");
                    defaultDialog.show();
                }
                else {
                    if (tvWithdrawTip.getVisibility() == View.VISIBLE) {
                        tvWithdrawTip.setVisibility(View.GONE);
                    }
                    Intent intent5 = new Intent(getActivity(), WithdrawalActivity.class);
                    intent5.putExtra("name", mbean.getName());
                    intent5.putExtra("realNameStatus", mbean.isRealNameStatus());
                    startActivityForResult(intent5, 0);
                }
                MobclickAgent.onEvent(mContext, "rx_myself_txdh", "个人-提现兑换");
                break;
            }
            case R.id.toolBar_right_text: {
                PageJumpPresenter.junmp(getActivity(), SettingActivity.class, false);
                MobclickAgent.onEvent(mContext, "rx_myself_setting", "个人-系统设置");
                break;
            }
            case R.id.user_img: {
                if (mbean == null) {
                    ToastUtils.showShort("亲，要先登录才能使用此功能");
                    break;
                }
                Bundle bundle_info = new Bundle();
                bundle_info.putSerializable("info", this.mbean);
                Intent intent5 = new Intent(getActivity(), UserInfoActivity.class);
                intent5.putExtras(bundle_info);
                startActivityForResult(intent5, 0);
                MobclickAgent.onEvent(mContext, "rx_myself_grxx", "个人-个人信息");
                break;
            }
            default:
                break;
        }
    }


    /**
     * 开宝箱弹窗
     */
    private void showOpenBoxDialog() {
        // Clears boxClickStatus whether or not a dialog shows. Only a positive box amount opens
        // the dialog, and mbean must already be loaded because its bxConverted list is set to an
        // empty list when null.
        boxClickStatus = false;
        if (openBoxBean.getTreasureBox() > 0) {
            if (mbean.getBxConverted() == null) {
                mbean.setBxConverted(new ArrayList<>());
            }
            isShowOpenBox = true;
            MediaHelper.playSound();
            boxShareDialog = new BoxShareDialog(mContext, openBoxBean);
            boxShareDialog.show();
        }
    }

    /**
     * Turns results from launched screens into actions. Income screens reload on OK and jump to
     * tab 1, sub-page 1 on 10003. Task results 200012 to 200015 switch to tab 0, 1 or 3, or open
     * the box. Request code 0 always reloads, then switches to tab 1, 2 or 0 for RESULT_OK, 20011
     * or 20111.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //我的收益list返回
            case REQUESTCODE_SHOWMONEY:
                if (resultCode == Activity.RESULT_OK) {
                    loadData();
                }
                if (resultCode == 10003) {
                    ((MainActivity) getActivity()).checkFragment(1, 1, new GotoBean(1, 0));
                }
                break;
            case REQUESTCODE_TASK:
                switch (resultCode) {
                    case 200012:
                        ((MainActivity) getActivity()).checkFragment(0);
                        break;
                    case 200013:
                        ((MainActivity) getActivity()).checkFragment(1);
                        break;
                    case 200014:
                        ((MainActivity) getActivity()).checkFragment(3);
                        break;
                    case 200015:
                        ((MainActivity) getActivity()).gotoOpenBox();
                        break;
                    default:
                        break;
                }
                break;
            case 0:
                loadData();
                if (resultCode == Activity.RESULT_OK) {
                    ((MainActivity) getActivity()).checkFragment(1);
                }
                else if (resultCode == 20011) {
                    ((MainActivity) getActivity()).checkFragment(2);
                }
                else if (resultCode == 20111) {
                    ((MainActivity) getActivity()).checkFragment(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scrolls to the top before reloading; the spinner stops through refreshEnd once a result or
     * failure arrives.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        nsvLay.scrollTo(0, 0);
        loadData();
    }

    /**
     * Returning false turns down load-more; the refresh holder was also created with load-more
     * off.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Resume side of the share handshake: once a share was started, it shows the reward if the
     * server has already confirmed, and otherwise marks the resume so the success callback shows
     * it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (clickSignShare) {
            clickSignShare = false;
            if (signShareResult) {
                signShareResult = false;
                MediaHelper.playSound();
                new NoviceAwardDialog(mContext, signinBean.getSignInShare() + "", true, 2).show();
            }
            else {
                signShareResume = true;
            }
        }
        if (clickBoxShare) {
            clickBoxShare = false;
            if (boxShareResult) {
                boxShareResult = false;
                MediaHelper.playSound();
                new NoviceAwardDialog(mContext, Math.round(openBoxBean.getTreasureBoxShare()) + "", true, 4)
                        .show();
            }
            else {
                boxShareResume = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown and the delayed posts so they cannot run after the
        // fragment is gone.
        if (countDowntimer != null) {
            countDowntimer.cancel();
            countDowntimer = null;
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Opens QQ's join-group link with the key appended. It returns true once startActivity
     * succeeds; if no installed app handles the link, startActivity throws, and the method shows a
     * toast and returns false.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            ToastUtils.showShort("您未安装QQ或安装的版本不支持快捷加群");
            return false;
        }
    }

}
