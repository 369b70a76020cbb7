/*
 * Runs the cash-earnings task screen: a sign-in streak grid with its next bonus, daily task and
 * welfare lists, the current money and a timed treasure box. bindEvent asks TaskPresenter for the
 * box link and the task message. The answers arrive through the ITaskView callbacks, which fill
 * the views. taskMessageSucc keeps the TaskMsgBean in mbean, and sign, initSign and the share
 * action read it later. A nonzero remaining time on the box starts a countdown; zero, or the end
 * of the countdown, marks the box openable and starts a floating animation. Opening the box asks
 * for fresh link data, which runs this cycle again.
 */
package com.galrivo.app.view.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.adapter.BaseRecyclerAdapter;
import com.galrivo.app.adapter.DiscoverSignAdapter;
import com.galrivo.app.adapter.NewTaskAdapter;
import com.galrivo.app.adapter.WelfareAdapter;
import com.galrivo.app.bean.ActivityBean;
import com.galrivo.app.bean.ConvertedBean;
import com.galrivo.app.bean.LinkBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.bean.SigninBean;
import com.galrivo.app.bean.SigninBonusBean;
import com.galrivo.app.bean.TaskBean;
import com.galrivo.app.bean.TaskMsgBean;
import com.galrivo.app.bean.WelfareBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.TaskPresenter;
import com.galrivo.app.util.AESOperator;
import com.galrivo.app.util.BitmapUtilis;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.MediaHelper;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.util.WeiXinAuthorizedUtil;
import com.galrivo.app.view.activitie.IncomeDetailsActivity2;
import com.galrivo.app.view.activitie.InviteDiscipleActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.SignAwardActivity;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.activitie.WelfareWebActivity;
import com.galrivo.app.view.activitie.WithdrawalActivity;
import com.galrivo.app.view.iview.IMyselfView;
import com.galrivo.app.view.iview.ITaskView;
import com.galrivo.app.widget.BoxResultDialog;
import com.galrivo.app.widget.NoviceAwardDialog;
import com.galrivo.app.widget.NoviceInviteDialog;
import com.galrivo.app.widget.SignFailDialog;
import com.galrivo.app.widget.SignSuccDialog;
import com.galrivo.app.widget.SignTipDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class NewTaskFragment extends BaseFragment implements ITaskView, IMyselfView {

    @Bind(R.id.lay_box)
    RelativeLayout layBox;
    @Bind(R.id.iv_box)
    ImageView ivBox;
    @Bind(R.id.tv_box)
    TextView tvBox;
    @Bind(R.id.tv_qdjb2)
    TextView tvQDJB2;
    @Bind(R.id.tv_qdjb)
    TextView tvQDJB;
    @Bind(R.id.tv_continue_sign)
    TextView tvContinueSign;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.lay_sign)
    RelativeLayout rlSign;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.rl_money)
    RelativeLayout rlMoney;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_daily_task)
    RecyclerView rvDailyTask;
    @Bind(R.id.rv_welfare)
    RecyclerView rvWelfare;
    @Bind(R.id.lay_flzq)
    RelativeLayout layFLZQ;
    @Bind(R.id.tv_flzq)
    TextView tvFLZQ;
    @Bind(R.id.ll_loading)
    LinearLayout llLoading;
    NewTaskAdapter dailyAdapter;
    WelfareAdapter welfareAdapter;
    LoginBean loginBean;
    private TaskMsgBean mbean;


    /**
     * Time of the last accepted box tap, compared in onViewClicked for its 2000 ms guard.
     */
    private long lastTime;
    /**
     * True once the box may be opened. initBox and the timer's onFinish set it, and onViewClicked
     * reads it to choose between the open request and the countdown dialog.
     */
    private boolean openBox;
    private CountDownTimer countDowntimer;
    private ObjectAnimator translationYAnim;
    private OpenBoxBean openBoxBean;
    private DiscoverSignAdapter signAdapter;
    /**
     * True while showOpenBoxDialog's result dialog is up. The dialog's cancel and stop callbacks
     * clear it, and openBoxSucc shows no new dialog while it is set.
     */
    private boolean isShowOpenBox;
    private final String GZH_TIME = "gongzhonghao";
    private WeiXinAuthorizedUtil WX;
    SigninBean signinBean;
    private SPUtil spInstance;
    private String userId;
    private BoxResultDialog boxResultDialog;
    /**
     * Set by SigniFail for one specific failure message. Zero means that failure has not happened,
     * so sign skips its 10 s check.
     */
    private long mLastTime = 0L;
    /**
     * False while a doSignin request is pending, so sign sends at most one at a time.
     * SigninSuccess, SigniFail and requestFailture set it back to true.
     */
    private boolean isSign = true;

    public NewTaskFragment() {
    }

    /**
     * Attempts today's sign-in from the state in mbean. initSign calls it whenever loaded data
     * says the user is not yet signed in.
     */
    private void sign() {
        // Within 10 s of the recorded failure, the tip and fail dialogs are shown instead of a
        // request. For example, a failure at t and a call at t + 4000 ms gives 4000 < 10000, so
        // the method returns here.
        if(mbean != null && mLastTime != 0L && System.currentTimeMillis() - mLastTime < 10*1000L){
            SignTipDialog signTipDialog = new SignTipDialog(mContext, loginBean.getNoMeetSigneImg());
            signTipDialog.setListener(new SignTipDialog.OnClickListener() {
                @Override
                public void doOK() {
                    PageJumpPresenter.junmp(mContext, SignAwardActivity.class, false);
                }
            });
            signTipDialog.show();
            new SignFailDialog(mContext).show();
            return;
        }

        // Signs in only when the user is not yet signed in and no request is pending. The flag is
        // cleared before the call so a reload during the request cannot send a second one.
        if(mbean != null && !mbean.getSignInState() && isSign) {
            isSign = false;
            ((TaskPresenter) mPresenter).doSignin(1);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Unbinding nulls the view fields, so the timer and animator are cancelled here to stop them
     * driving views that are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (countDowntimer != null) {
            countDowntimer.cancel();
            countDowntimer = null;
        }
        if (translationYAnim != null) {
            translationYAnim.cancel();
            translationYAnim = null;
        }
        boxResultDialog.cancelCountDowntimer();
    }

    @Override
    public BasePresenter getPresenter() {
        return new TaskPresenter(getActivity());
    }

    @Override
    public void onLazyLoad() {
    }

    /**
     * Index into the bonus list by streak length, capped at index 7, so the list needs at least 8
     * entries. Signed today with keepSigninDays = 3 shows tomorrow's bonus at index 3. Not signed
     * shows today's at index 3. Any streak of 7 or more is read from index 7.
     */
    private void initSign() {
        // The streak label shows the day count from the latest task message.
        tvContinueSign.setText("已经连续签到" + mbean.getKeepSigninDays() + "天");

        // Loading unsigned state triggers an automatic sign-in attempt; sign's own guards decide
        // whether a request goes out.
        if(mbean != null && !mbean.getSignInState()) {
            sign();
        }

        int keepSigninDays = mbean.getKeepSigninDays();
        signAdapter.setKeepSigninDays(keepSigninDays);

        SigninBonusBean signinBonusBean;
        List<SigninBonusBean> signinBonusBeanList = mbean.getSignInBonusList();
        signAdapter.addDatas(signinBonusBeanList);

        if(mbean.getSignInState()){
            if(keepSigninDays >= 7){
                signinBonusBean = signinBonusBeanList.get(7);
            }else{
                signinBonusBean = signinBonusBeanList.get(keepSigninDays);
            }
            tvQDJB.setText("明日签到可得");
            tvQDJB2.setText(String.valueOf(signinBonusBean.getBonus()));
        }else{
            if(keepSigninDays > 7){
                signinBonusBean = signinBonusBeanList.get(7);
            } else {
                signinBonusBean = signinBonusBeanList.get(keepSigninDays);
            }
            tvQDJB.setText("今日签到可得");
            tvQDJB2.setText(String.valueOf(signinBonusBean.getBonus()));
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_newtask;
    }

    /**
     * Sets up the toolbar, takes loginBean from the host activity's intent and builds the three
     * lists with their click handlers. It also creates the box result dialog that later methods
     * reuse.
     */
    @Override
    public void initView() {
        ToolBarUtils.showToolbar(mContext, toolbar, "现金收益", false);
        if (mContext.getIntent() != null) {
            // loginBean supplies the name and real-name status that UpDateSuccess and
            // bindingWeChatSucc pass to the withdrawal screen.
            loginBean = (LoginBean) mContext.getIntent().getSerializableExtra("intent_date_key");
        }

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvDailyTask.setLayoutManager(gridLayoutManager);
        dailyAdapter = new NewTaskAdapter();
        rvDailyTask.setAdapter(dailyAdapter);

        LinearLayoutManager gridLayoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvWelfare.setLayoutManager(gridLayoutManager2);
        welfareAdapter = new WelfareAdapter();
        rvWelfare.setAdapter(welfareAdapter);

        // Seven columns lay the sign-in bonus cells out in rows of seven.
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(mContext, 7, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager3);
        signAdapter = new DiscoverSignAdapter();
        recyclerView.setAdapter(signAdapter);
        dailyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                TaskBean taskBean = (TaskBean) data;
                // The task type picks the screen to open: 1 opens MainActivity, 2 the invite
                // screen and 3 income details. Any other type does nothing.
                switch (taskBean.getType()) {
                    case 1:
                        MobclickAgent.onEvent(mContext, "rx_task", "任务-阅读文章");
                        startActivity(new Intent(mContext, MainActivity.class));
                        break;
                    case 2:
                        MobclickAgent.onEvent(mContext, "rx_task", "任务-邀请好友");
                        Intent intent = new Intent(mContext, InviteDiscipleActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        MobclickAgent.onEvent(mContext, "rx_task", "任务-晒收入");
                        startActivity(new Intent(mContext, IncomeDetailsActivity2.class));
                        break;
                }
            }
        });

        rlMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "rx_task_xjsy", "任务-现金收益");
                startActivity(new Intent(mContext, IncomeDetailsActivity2.class));
            }
        });

        welfareAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                MobclickAgent.onEvent(mContext, "rx_task_fl", "任务-福利专区");
                // The tapped item is read from the adapter's list by position, and its fields are
                // copied into a ConvertedBean. That bean goes to WelfareWebActivity under the same
                // "intent_date_key" extra that initView reads.
                WelfareBean welfareBean = welfareAdapter.mDatas.get(position);
                ConvertedBean convertedBean = new ConvertedBean();
                convertedBean.setId(welfareBean.getId());
                convertedBean.setComplete(welfareBean.isComplete());
                convertedBean.setConvertedType(welfareBean.getConvertedType());
                convertedBean.setStopTime(welfareBean.getStopTime());
                convertedBean.setTitle(welfareBean.getTitle());
                convertedBean.setUrl(welfareBean.getUrl());
                Intent it = new Intent(getActivity(), WelfareWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_date_key", convertedBean);
                it.putExtras(bundle);
                startActivity(it);
            }
        });

        // A single dialog instance serves the countdown view, the open result and the share flow,
        // and onDestroyView cancels its timer.
        boxResultDialog = new BoxResultDialog(mContext);
        boxResultDialog.setListener(new BoxResultDialog.OnClickListener() {
            @Override
            public void doCancle() {
                isShowOpenBox = false;
            }

            @Override
            public void doShare() {
                MobclickAgent.onEvent(mContext, "rx_task_box_yqhy", "任务-宝箱-邀请好友");

                // A stored share background image is used when present; otherwise the bundled
                // invite image is decoded.
                Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_show_money_bg.jpg");
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
                }
                // Sharing needs a non-empty share URL from mbean. The amount passed is the user's
                // money plus 10, so money 2.5 shares as 12.5. The shareBox request is sent whether
                // or not sharing ran.
                if (!TextUtils.isEmpty(mbean.getShareUrl())) {
                    Sharing_tools.shareSign(mContext, mbean.getShareTitel(), mbean.getShareDescribe()
                            , mbean.getShareUrl(), "", 10.0F + mbean.getMoney(), bitmap, "");
                }

                if (mPresenter != null) {
                    ((TaskPresenter) mPresenter).shareBox(AESOperator.getInstance().getAesUserId());
                }
            }

            @Override
            public void doStop() {
                isShowOpenBox = false;
            }
        });
    }

    /**
     * A successful result marks matching welfare items complete in place and redraws the list.
     * Request 10003 marks items of converted type 9, and 10002 marks type 11. Other requests, or
     * results other than RESULT_OK, change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 10003:
                if(resultCode == Activity.RESULT_OK){
                    List<WelfareBean> welfareBeanList = welfareAdapter.mDatas;
                    for(WelfareBean welfareBean : welfareBeanList){
                        if(welfareBean.getConvertedType() == 9){
                            welfareBean.setComplete(true);
                            welfareAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case 10002:
                if(resultCode == Activity.RESULT_OK){
                    List<WelfareBean> welfareBeanList = welfareAdapter.mDatas;
                    for(WelfareBean welfareBean : welfareBeanList){
                        if(welfareBean.getConvertedType() == 11){
                            welfareBean.setComplete(true);
                            welfareAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the box state from the server's remaining seconds. Any float animation is stopped
     * first, so it does not keep running during a countdown.
     */
    private void initBox(LinkBean bean) {
        if (translationYAnim != null) {
            translationYAnim.cancel();
            translationYAnim = null;
        }
        // For example, 125 remaining seconds starts a 125000 ms countdown here and in the dialog,
        // and keeps the box closed. Zero seconds stops any countdown and marks the box ready at
        // once.
        if (bean.getRemainderSeconds() != 0) {
            long time = bean.getRemainderSeconds() * 1000L;
            setCountDownTimer(time);
            boxResultDialog.setCountDownTimer(time);
            openBox = false;
        } else {
            if (countDowntimer != null) {
                countDowntimer.cancel();
                countDowntimer = null;
            }
            ivBox.setImageResource(R.mipmap.ic_box_close);
            tvBox.setText("立即开启");
            openBox = true;
            floatAnim(ivBox);
        }
    }


    /**
     * Replaces any running countdown with a new one of the given length that ticks every 1000 ms.
     */
    private void setCountDownTimer(long time) {
        if (countDowntimer != null) {
            countDowntimer.cancel();
            countDowntimer = null;
        }
        countDowntimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
                // The tick can outlive the view binding, and ButterKnife.unbind nulls ivBox, so
                // the check avoids touching released views.
                if (ivBox != null) {
                    ivBox.setImageResource(R.mipmap.ic_box_open);
                    // Minutes and seconds of the remaining time, as the home tab and the box dialog
                    // show them, e.g. "02:05"; minutes go past 59.
                    tvBox.setText(String.format("%02d:%02d", s / 60, s % 60));
                }
            }

            @Override
            public void onFinish() {
                if (ivBox != null) {
                    ivBox.setImageResource(R.mipmap.ic_box_close);
                    tvBox.setText("立即开启");
                }
                // Clearing the field lets initBox and onDestroyView see that no countdown is
                // running. The box then becomes openable and starts floating.
                countDowntimer.cancel();
                countDowntimer = null;
                openBox = true;
                floatAnim(ivBox);
            }
        };
        countDowntimer.start();
    }

    /**
     * Moves the view on translationY from -6 to 6 and back to -6 every 400 ms, repeating without
     * end. The animator is kept so initBox and onDestroyView can cancel it.
     */
    private void floatAnim(View view) {
        translationYAnim = ObjectAnimator.ofFloat(view, "translationY", -6, 6, -6);
        translationYAnim.setDuration(400);
        translationYAnim.setRepeatCount(ObjectAnimator.INFINITE);
        translationYAnim.start();
    }

    /**
     * The result dialog appears only when the opened box reports treasureBox above zero. Setting
     * isShowOpenBox stops openBoxSucc from showing another one while this is up.
     */
    private void showOpenBoxDialog() {
        if (openBoxBean.getTreasureBox() > 0) {
            isShowOpenBox = true;
            MediaHelper.playSound();
            boxResultDialog.show(true, openBoxBean);
        }
    }

    /**
     * Sends the first link request with an empty string and the first task message request. It
     * prepares the WeChat authorization helper, whose login result goes to doUpdate, then shows
     * the loading layout and reads the stored user id.
     */
    @Override
    public void bindEvent() {
        ((TaskPresenter) mPresenter).getLink("");
        ((TaskPresenter) mPresenter).getTaskMessage();

        WX = new WeiXinAuthorizedUtil(mContext, new WeiXinAuthorizedUtil.OnClickListener() {
            @Override
            public void dologin(Message msg) {
                HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                String openid = map.get("openid");
                String nickname = map.get("nickname");
                String headimgurl = map.get("headimgurl");

                if (mPresenter != null) {
                    ((TaskPresenter) mPresenter).doUpdate(openid, nickname, headimgurl);
                }
            }
        });

        // The loading layout stays visible until taskMessageSucc or requestFailture hides it.
        llLoading.setVisibility(View.VISIBLE);
        spInstance = SPUtil.getInstance();
        // userId keys the novice status and first-invite flag that getDataSuccess reads.
        userId = spInstance.getString("user_id");

        WX.init();
        loadData();
    }

    /**
     * Taps within 2000 ms of the last accepted tap are ignored: taps at t and t + 1500 ms send one
     * action, and a tap at t + 2500 ms sends another. An openable box sends the open request;
     * otherwise the dialog opens in countdown mode.
     */
    @OnClick({R.id.lay_box})
    public void onViewClicked(View view) {
        if (System.currentTimeMillis() - lastTime <= 2000) {
            return;
        }
        lastTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.lay_box:
                if (openBox) {
                    ((TaskPresenter) mPresenter).openBox(AESOperator.getInstance().getAesUserId());
                    MobclickAgent.onEvent(mContext, "rx_task", "任务-开宝箱");
                } else {
                    boxResultDialog.show(false);
                }
                break;
        }
    }

    /**
     * Applies the box state, shows the novice invite dialog at most once per user, and passes the
     * remaining seconds to the host. The cast requires the host activity to be MainActivity.
     */
    @Override
    public void getDataSuccess(LinkBean bean) {
        initBox(bean);
        //新手邀请好友弹窗
        int status = spInstance.getNoviceStatus(userId);

        if (status > 0 && status < 4 && spInstance.getNoviceFirstInvite(userId)) {
            new NoviceInviteDialog(mContext).show();
            spInstance.setNoviceFistInvite(userId, false);
        }

        ((MainActivity) getActivity()).updateBox(bean.getRemainderSeconds());
    }

    /**
     * Hides the loading layout and fills the lists. Each list is replaced only when the new data
     * is non-empty, so an empty response keeps the rows already shown. In examine mode the welfare
     * section is hidden instead.
     */
    @Override
    public void taskMessageSucc(TaskMsgBean msg) {
        llLoading.setVisibility(View.GONE);
        if (msg != null && msg.getDailyTasks()!= null && msg.getDailyTasks().size() > 0) {
            dailyAdapter.setData(msg.getDailyTasks());
        }
        if(!MyApplication.getInstance().isExamine()){
            if(msg != null && msg.getWelfareTasks()!= null && msg.getWelfareTasks().size() > 0){
                welfareAdapter.setData(msg.getWelfareTasks());
            }
            layFLZQ.setVisibility(View.VISIBLE);
            tvFLZQ.setVisibility(View.VISIBLE);
        } else {
            layFLZQ.setVisibility(View.GONE);
            tvFLZQ.setVisibility(View.GONE);
        }

        // mbean is stored before initSign, because initSign and sign read the streak, bonus list
        // and sign-in state from it.
        mbean = msg;
        tvMoney.setText(String.valueOf(msg.getMoney()));
        initSign();
    }


    @Override
    public void MydataSuccess(LoginBean bean) {

    }


    /**
     * Releases the pending sign-in guard and reloads the task message. It shows either the
     * server-provided dialog or, when none is given, a plain award dialog. mbean is then marked
     * signed locally, so sign does not fire again before the reload replaces it.
     */
    @Override
    public void SigninSuccess(final SigninBean bean) {
        signinBean = bean;
        isSign = true;
        ToastUtils.showShort("签到成功");
        loadData();
        MediaHelper.playSound();
        if(bean.getDialog() != null){
            SignSuccDialog signSuccDialog = new SignSuccDialog(mContext, signinBean.getAward(), bean.getDialog().getImgUrl());
            signSuccDialog.setListener(new SignSuccDialog.OnClickListener() {
                @Override
                public void gotoActivity() {
                    // Values "1" to "4" switch MainActivity to tabs 0 to 3. Value "5" switches to
                    // tab 4 only outside examine mode, with a stored IndexArticleShareUrl that is
                    // non-empty and not the marker value compared here. Any other value containing
                    // ".apk" is opened with ACTION_VIEW. Anything else, under the same tab-4
                    // conditions, switches to tab 4 and passes the value to loadActicity.
                    if (!TextUtils.isEmpty(bean.getDialog().getTypeValue())){
                        if ("1".equals(bean.getDialog().getTypeValue())) {
                            ((MainActivity) getActivity()).checkFragment(0);
                        } else if ("2".equals(bean.getDialog().getTypeValue())) {
                            ((MainActivity) getActivity()).checkFragment(1);
                        } else if ("3".equals(bean.getDialog().getTypeValue())) {
                            ((MainActivity) getActivity()).checkFragment(2);
                        } else if ("4".equals(bean.getDialog().getTypeValue())) {
                            ((MainActivity) getActivity()).checkFragment(3);
                        } else if ("5".equals(bean.getDialog().getTypeValue())) {
                            if(MyApplication.getInstance().isExamine() || TextUtils.isEmpty(SPUtil.getInstance().getString("IndexArticleShareUrl")) ||
                                    SPUtil.getInstance().getString("IndexArticleShareUrl").equals("huodongjieshu")){
                                return;
                            }
                            ((MainActivity) getActivity()).checkFragment(4);
                        } else{
                            if (bean.getDialog().getTypeValue().contains(".apk")) {
                                Uri uri = Uri.parse(bean.getDialog().getTypeValue()); //指定网址
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                                return;
                            } else if (!MyApplication.getInstance().isExamine() && !TextUtils.isEmpty(SPUtil.getInstance().getString("IndexArticleShareUrl")) &&
                                    !SPUtil.getInstance().getString("IndexArticleShareUrl").equals("huodongjieshu")){
                                ((MainActivity) getActivity()).checkFragment(4);
                                ((MainActivity) getActivity()).loadActicity(bean.getDialog().getTypeValue());
                            }
                        }
                    }
                }
            });
            signSuccDialog.show();
        } else {
            new NoviceAwardDialog(mContext, "" + signinBean.getAward(), false, 13).show();
        }
        if(mbean != null){
            mbean.setSignInState(true);
        }
    }

    /**
     * Asks for the task message again; its answer comes back through taskMessageSucc. Does nothing
     * when there is no presenter.
     */
    public void loadData() {
        if (mPresenter != null) {
            ((TaskPresenter) mPresenter).getTaskMessage();
        }
    }


    /**
     * Follows the doUpdate request sent from the WeChat login callback in bindEvent. It opens the
     * withdrawal screen with loginBean's name and real-name status.
     */
    @Override
    public void UpDateSuccess(LoginBean bean) {
        Intent intent = new Intent(mContext, WithdrawalActivity.class);
        intent.putExtra("name", loginBean.getName());
        intent.putExtra("realNameStatus", loginBean.isRealNameStatus());
        startActivity(intent);
    }

    @Override
    public void SigninShareSuccess(String bean) {

    }

    @Override
    public void SigninShareFail(String bean) {

    }


    /**
     * Stores the open result and shows it unless a result dialog is already up. It then asks for
     * link data twice to refresh the box: once with the host's latLongString and once with an
     * empty string through load.
     */
    @Override
    public void openBoxSucc(OpenBoxBean msg) {
        openBoxBean = msg;
        if (!isShowOpenBox) {
            showOpenBoxDialog();
        }
        if (mPresenter != null) {
            ((TaskPresenter) mPresenter).getLink(((MainActivity)getActivity()).latLongString);
        }
        load();
    }

    @Override
    public void openBoxFail(String str) {
        ToastUtils.showShort(str);
    }

    /**
     * A successful box share closes the result dialog if it is still showing.
     */
    @Override
    public void shareBox(String msg) {
        if (boxResultDialog != null && boxResultDialog.isShowing()) {
            boxResultDialog.dismiss();
        }
    }

    @Override
    public void shareBoxFail(String msg) {

    }

    @Override
    public void bindingWeChatSucc(String msg){
        // An empty message skips the award dialog and sound, but the delayed jump still runs.
        if(!TextUtils.isEmpty(msg)){
            MediaHelper.playSound();
            new NoviceAwardDialog(mContext, msg, true, 9).show();
        }
        // The 2 s delay leaves the award dialog on screen before the withdrawal screen opens, unless
        // the fragment has left its activity by then. The Handler is tied to the looper of the
        // calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                Intent intent = new Intent(mContext, WithdrawalActivity.class);
                intent.putExtra("name", loginBean.getName());
                intent.putExtra("realNameStatus", loginBean.isRealNameStatus());
                startActivity(intent);
            }
        }, 2000);
    }

    @Override
    public void ecoDialogSuccess(List<ActivityBean> msg) {

    }

    /**
     * Releases the sign-in guard so the user can retry. Failure messages are matched by exact
     * text. The second one records mLastTime, so sign shows the tip dialogs for the next 10 s
     * instead of sending a request.
     */
    @Override
    public void SigniFail(String bean) {
        isSign = true;
        if(bean.equals("您今天已经签到过啦")){
            ToastUtils.showShort(bean);
        } else if(bean.equals("转发收益未满2元")){
            mLastTime = System.currentTimeMillis();
            new SignFailDialog(mContext).show();
        } else {
            ToastUtils.showShort(bean);
        }
    }

    /**
     * Hides the loading layout and releases the sign-in guard, so a failed request does not block
     * later sign-ins. The message is shown as a toast.
     */
    @Override
    public void requestFailture(String str) {
        llLoading.setVisibility(View.GONE);
        LogUtil.log("requestFailture");
        isSign = true;
        ToastUtils.showShort(str);
    }

    @Override
    public void noNet() {
    }

    /**
     * An account error sends the user to the WeChat login screen.
     */
    @Override
    public void accountError() {
        LogUtil.log("accountError");
        PageJumpPresenter.junmp(getActivity(), WeChatLoginActivity.class, true);
    }

    @Override
    public void noData() {

    }


    /**
     * Asks for link data with an empty location string; openBoxSucc uses it after a box is opened.
     */
    public void load() {
        if (mPresenter != null) {
            ((TaskPresenter) mPresenter).getLink("");
        }
    }

}
