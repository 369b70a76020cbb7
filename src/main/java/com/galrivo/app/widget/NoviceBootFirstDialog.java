/*
 * Leads a user through three novice reward steps in one dialog and reports progress to a listener
 * and to a presenter. The constructor reads the stored step for the saved user id from SPUtil, and
 * uses default amounts when no bean is given. initView draws the page for that step and sets
 * status, which decides what the confirm button does. The updateUi methods move status to the
 * presenter codes. The presenter's success callbacks then show an award popup, save the next step,
 * and three seconds later redraw the next page or close the dialog.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrivo.app.R;
import com.galrivo.app.bean.CodeBean;
import com.galrivo.app.bean.NoviceTypeBean;
import com.galrivo.app.presenter.NovicePresenter;
import com.galrivo.app.util.MediaHelper;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.view.iview.INoviceView;

public class NoviceBootFirstDialog extends Dialog implements INoviceView {

    private Context mContext;
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private Button btnComfirm;
    private LinearLayout layBg;
    private NoviceBootFirstDialog.OnClickListener listener;
    NovicePresenter mPresenter;
    /**
     * Time of the last accepted confirm tap, used to drop taps that come within two seconds of it.
     */
    private long lastTime;
    /**
     * Step that chooses which page initView draws; 33 is the recruit page opened from discover.
     */
    private int noviceStatus;
    private SPUtil spInstance;
    /**
     * Action code read by the confirm button. It starts as the stored step and is changed by
     * initView, the updateUi methods and the success callbacks.
     */
    private int status;
    private String userId;
    private Handler mHandler = new Handler();
     private LinearLayout layOne;
    private LinearLayout layTwo;
    private boolean isDiscover;

    private NoviceTypeBean noviceTypeBean;

    public NoviceBootFirstDialog(Context context, NoviceTypeBean noviceTypeBean, boolean isDiscover) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        this.noviceTypeBean = noviceTypeBean;
        // Without a bean the amounts default to 150 coins for the tutorial, 250 coins for the
        // article step and 0.6 yuan for recruiting.
        if (this.noviceTypeBean == null) {
            this.noviceTypeBean = new NoviceTypeBean();
            this.noviceTypeBean.setTutorials(150);
            this.noviceTypeBean.setArticlesCourse(250);
            this.noviceTypeBean.setRecruitCourse(0.6f);
        }

        this.isDiscover = isDiscover;

        spInstance = SPUtil.getInstance();
        userId =  spInstance.getString("user_id");
        noviceStatus = spInstance.getNoviceStatus(userId);
        status = noviceStatus;
        // A discover launch forces the recruit page for drawing, while status keeps the stored
        // step until initView sets it to 3.
        if (isDiscover) {
            noviceStatus = 33;  //收徒
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_novice_boot_first);
        mPresenter = new NovicePresenter(mContext);
        mPresenter.attach(this);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);

        ImageView ivClose = findViewById(R.id.iv_close);
        btnComfirm = findViewById(R.id.btn_comfirm);
        layOne = findViewById(R.id.lay_one);
        layTwo = findViewById(R.id.lay_two);
        layBg = findViewById(R.id.lay_bg);

        tvOne = findViewById(R.id.tv_gold_one);
        tvTwo = findViewById(R.id.tv_gold_two);
        tvThree = findViewById(R.id.tv_gold_three);     //收徒

        // Any step other than 1, 2, 3 or 33 leaves the layout as inflated and status unchanged.
        switch (noviceStatus) {
            case 1:
                layBg.setBackgroundResource(R.mipmap.pop1);
                tvOne.setVisibility(View.VISIBLE);
                tvTwo.setVisibility(View.GONE);
                tvThree.setVisibility(View.GONE);
                tvOne.setText(noviceTypeBean.getTutorials() + "金币");
                break;

            case 2:
                layBg.setBackgroundResource(R.mipmap.pop2);
                tvOne.setVisibility(View.GONE);
                tvTwo.setVisibility(View.VISIBLE);
                tvThree.setVisibility(View.GONE);
                tvTwo.setText(noviceTypeBean.getArticlesCourse() + "金币");
                btnComfirm.setText("容朕试一试");
                break;

            case 3:
                layBg.setBackgroundResource(R.mipmap.pop3);
                tvOne.setVisibility(View.GONE);
                tvTwo.setVisibility(View.GONE);
                tvThree.setVisibility(View.VISIBLE);
                tvThree.setText(noviceTypeBean.getRecruitCourse() + "元");
                btnComfirm.setText("我要领奖励");
                // A stored step of 3 sends the first tap straight to the presenter's recruit
                // share. The discover page below sets status 3 instead, so its first tap goes to
                // the listener.
                status = 31;                    //收徒
                break;
            case 33:
                layBg.setBackgroundResource(R.mipmap.pop3);
                tvOne.setVisibility(View.GONE);
                tvTwo.setVisibility(View.GONE);
                tvThree.setVisibility(View.VISIBLE);
                tvThree.setText(noviceTypeBean.getRecruitCourse() + "元");
                btnComfirm.setText("我好友遍天下");
                status = 3;
                break;
            default:
                break;
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns off the novice switch for this user before calling the listener.
                // setListener must have been called before the tap, or this throws
                // NullPointerException.
                spInstance.setNoviceSwitch(userId, false);
                listener.doClose();

                dismiss();
            }
        });

        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 2000 ms of the last accepted one are dropped, so of taps at 0 ms and
                // 1500 ms only the first runs. lastTime starts at 0, so the very first tap always
                // passes.
                if (System.currentTimeMillis() - lastTime <= 2 * 1000) return;
                lastTime = System.currentTimeMillis();

                // Codes 1 to 3 go to the listener, 11, 21 and 31 to the presenter; any other value
                // is ignored.
                switch (status) {
                    case 1:
                        listener.doComfirm();
                        break;

                    case 2:
                        listener.doComfirm();
                        break;

                    case 3:
                        listener.doComfirm();
                        break;

                    case 11:
                        mPresenter.doNoviceBeginnersTutorial();

                        break;

                    case 21:
                        mPresenter.doArticleSharing();
                        break;

                    case 31:            //收徒
                        mPresenter.doSharepprentice();
                        break;

                    default:
                        break;
                }
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // Same sizing as the award popup: 90% of the screen width, centred.
        lp.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public void showDialog() {
        this.show();
    }

    public void dissDialog() {
        this.dismiss();
    }

    public void setListener(NoviceBootFirstDialog.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the claim text and status 11, so the next tap calls the tutorial request. It must run
     * after onCreate, because btnComfirm is only found there.
     */
    public void updateUiFirst() {
        btnComfirm.setText("我要领奖励");
        status = 11;
    }

    /**
     * Status 21 sends the next confirm tap to the article-sharing request.
     */
    public void updateUiSecond() {
        btnComfirm.setText("我要领奖励");
        status = 21;
    }

    /**
     * Status 31 sends the next confirm tap to the recruit-share request.
     */
    public void updateUiThird() {
        btnComfirm.setText("我要领奖励");
        status = 31;
    }

    @Override
    public void moneySuccess(CodeBean bean) {

    }

    /**
     * Handles the tutorial reward: plays the sound, shows a coin popup with the tutorial amount
     * and saves step 2. After 3000 ms it redraws the article page with status 2, so the next tap
     * goes back to the listener.
     */
    @Override
    public void firstSuccess(String bean) {
        MediaHelper.playSound();
        new NoviceAwardDialog(mContext, "" + noviceTypeBean.getTutorials(), true, 1).show();
        spInstance.setNoviceStatus(userId, 2);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                layBg.setBackgroundResource(R.mipmap.pop2);
                tvOne.setVisibility(View.GONE);
                tvTwo.setVisibility(View.VISIBLE);
                tvThree.setVisibility(View.GONE);
                tvTwo.setText(noviceTypeBean.getArticlesCourse() + "金币");
                btnComfirm.setText("容朕试一试");
                status = 2;
            }
        }, 3000);

    }

    /**
     * Handles the article reward: shows the article coin amount and saves step 3. After 3000 ms it
     * shows the recruit page with status 3 for the listener.
     */
    @Override
    public void sencondSuccess(String bean) {
        MediaHelper.playSound();
        new NoviceAwardDialog(mContext, "" + noviceTypeBean.getArticlesCourse(), true, 1).show();
        spInstance.setNoviceStatus(userId, 3);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                layBg.setBackgroundResource(R.mipmap.pop3);
                tvOne.setVisibility(View.GONE);
                tvTwo.setVisibility(View.GONE);
                tvThree.setVisibility(View.VISIBLE);
                tvThree.setText(noviceTypeBean.getRecruitCourse() + "元");
                btnComfirm.setText("我好友遍天下");
                status = 3;
            }
        }, 3000);

    }

    /**
     * Handles the recruit reward: shows a yuan popup, saves step 4 and calls doClose at once.
     * After 3000 ms it dismisses this dialog and opens NoviceFinishDialog.
     */
    @Override
    public void thirdSuccess(String bean) {
        MediaHelper.playSound();
        new NoviceAwardDialog(mContext, "" + noviceTypeBean.getRecruitCourse(), false, 1).show();
        spInstance.setNoviceStatus(userId, 4);
        listener.doClose();

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();

                new NoviceFinishDialog(mContext).show();
            }
        }, 3000);
    }

    /**
     * A failed request only shows its message as a short toast and leaves status as it was, so the
     * same tap can be tried again.
     */
    @Override
    public void requestFailture(String str) {
        ToastUtils.showShort(str);
    }

    @Override
    public void noNet() {

    }

    @Override
    public void accountError() {

    }

    @Override
    public void noData() {

    }

    /**
     * Host callbacks: doComfirm runs on confirm taps at status 1 to 3, and doClose runs on the
     * close icon and after the last reward.
     */
    public interface OnClickListener{
        void doComfirm();
        void doClose();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
