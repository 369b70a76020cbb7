/*
 * Shows a short reward popup with a tip line picked by a numeric type code, an amount and a unit
 * label. The popup is 90% of the screen width and closes itself after three seconds. The
 * constructor stores the amount string, the coin flag and the type. onCreate inflates the layout,
 * and initView fills the views and then schedules the dismiss runnable on the dialog's own
 * handler.
 */
package com.galrivo.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galrivo.app.R;

public class NoviceAwardDialog extends Dialog {

    private Context mContext;
    private String money;
    private boolean gold;
    Button btnComfirm;
    private NoviceBootFirstDialog.OnClickListener listener;
    private int type;
    /**
     * Dismisses only while the context is an activity that is not finishing, so the timer does
     * nothing once that activity is going away; the cast needs the constructor's context to be an
     * Activity.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mContext != null && !((Activity) mContext).isFinishing() ) {
                dismiss();
            }
        }
    };
    private int status = 0;
    private Handler mHandler = new Handler();

    public NoviceAwardDialog(Context context, String money, boolean gold, int type) {
        super(context, R.style.AwardDialogStyle);
        mContext = context;
        this.money = money;
        this.gold = gold;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_novice_award);

        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);

        TextView tvMoney = findViewById(R.id.tv_money);

        TextView tvTip = findViewById(R.id.tv_tip);
        // Type codes 1 to 14 each set a fixed tip text, and any other value leaves the layout's
        // own text in the view.
        switch (type) {
            case 1:
                tvTip.setText("恭喜获得新手奖励");
                break;
            case 2:
                tvTip.setText("获得签到分享奖励");
                break;
            case 3:
                tvTip.setText("获得晒收入奖励");
                break;
            case 4:
                tvTip.setText("获得宝箱分享奖励");
                break;
            case 5:
                tvTip.setText("获得新手答题奖励");
                break;
            case 6:
                tvTip.setText("分享收徒到朋友圈奖励");
                break;
            case 7:
                tvTip.setText("分享收徒到微信奖励");
                break;
            case 8:
                tvTip.setText("完善资料奖励");
                break;
            case 9:
                tvTip.setText("绑定微信奖励");
                break;
            case 10:
                tvTip.setText("恭喜获得阅读奖励");
                break;
            case 11:
                tvTip.setText("恭喜获得关注公众号奖励");
                break;
            case 12:
                tvTip.setText("领取邀请码奖励成功");
                break;
            case 13:
                tvTip.setText("领取签到奖励成功");
                break;
            case 14:
                tvTip.setText("领取首次邀请奖励成功");
                break;
            default:
                break;
        }

        TextView tvGold = findViewById(R.id.tv_gold);

        // Coin amounts are parsed as a float and cut to an int, so "150.0" shows as 150; a string
        // that is not a number makes parseFloat throw NumberFormatException.
        if (gold) {
            tvMoney.setText("" + (int)Float.parseFloat(money));
            tvGold.setText("金币");
        } else {
            // Type 13 without the coin flag still shows the coin unit but keeps the float form, so
            // "5" shows as 5.0; any other non-coin amount shows the raw string with the yuan unit.
            if (type == 13) {
                tvMoney.setText("" + Float.parseFloat(money));
                tvGold.setText("金币");
            } else {
                tvMoney.setText(money);
                tvGold.setText("元");
            }
        }



        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // Width is 90% of the screen width in pixels, so 1080 px gives 972.
        lp.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // Starts the 3000 ms countdown only after the views are filled, so the popup is fully
        // drawn for the whole interval.
        mHandler.postDelayed(runnable, 3000);

    }

}
