/*
 * Shows one disciple's avatar, display name and reward history in a centered dialog sized to 95%
 * of the screen width. It is built from a DiscipleRelationBean and an optional note given to the
 * constructor. initView chooses between the info panel and the no-data panel by whether the bean
 * has any reward entries. When it does, addView fills one row per entry and showTvContext decides
 * whether the note appears. The close icon and a tap outside both just dismiss the dialog.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrivo.app.R;
import com.galrivo.app.bean.DiscipleRelationBean;
import com.galrivo.app.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DialogDiscipleInfo extends Dialog {
    private Context mContext;
    private OnClickListener listener;
    private DiscipleRelationBean mData;
    /**
     * Optional note shown under the reward rows. showTvContext shows it only when some entry has
     * type 3.
     */
    private String tip;

    public DialogDiscipleInfo(Context context, DiscipleRelationBean data, String tip) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mData = data;
        this.tip = tip;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_disciple_info);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        ImageView close = (ImageView) findViewById(R.id.iv_vip_close);
        CircleImageView userImg = (CircleImageView) findViewById(R.id.user_img);
        TextView infoId = (TextView) findViewById(R.id.dialog_info_id);
        TextView infoAllMoney = (TextView) findViewById(R.id.dialog_info_all_money);
        RelativeLayout rlInfo = (RelativeLayout) findViewById(R.id.rl_info);
        RelativeLayout rlNoData = (RelativeLayout) findViewById(R.id.rl_nodata);
        LinearLayout llRule = (LinearLayout) findViewById(R.id.ll_context);
        TextView tvContext = (TextView) findViewById(R.id.tv_context);

        GlideUtil.glideHeader(mContext, mData.getFaceUrl(), userImg);
        infoId.setText(mData.getDisplayName());
        // A null list and an empty list both take the no-data branch, so addView and showTvContext
        // only ever receive a non-empty list.
        if (mData.getRewardInfos() != null && mData.getRewardInfos().size() > 0) {
            rlInfo.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            // A null or zero total leaves the total text as the layout sets it. Otherwise the
            // value is concatenated between the two fixed strings.
            if (mData.getTotalAmout() != null && mData.getTotalAmout() != 0) {
                infoAllMoney.setText("共计" + mData.getTotalAmout() + "元");
            }
            addView(llRule, mData.getRewardInfos());
            showTvContext(tvContext,mData.getRewardInfos());

        } else {
            rlInfo.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //调整dialog背景大小
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // The cast truncates: a 720-pixel-wide screen gives 720 * 0.95 = 684 pixels.
        lp.width = (int) (d.widthPixels * 0.95); // 设置dialog宽度为屏幕的0.95
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Rebuilds the rows from scratch. removeAllViews drops any earlier children, then each entry
     * inflates item_disciple_info with zero margins and is appended in list order. Type 1 gives
     * view1 and view2 the yellow_F4862F color and marks the status as rewarded in red_f94342. Any
     * other type uses the divider color and shallow_gray text, with type 2 showing pending reward
     * and type 3 pending settlement. A type outside 1 to 3 keeps the status text from the row
     * layout.
     */
    private void addView(LinearLayout llRule, List<DiscipleRelationBean.RewardInfos> data) {
        llRule.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View view = View.inflate(mContext, R.layout.item_disciple_info, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, 0);
            view.setLayoutParams(lp);
            RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl1);
            View view1 = view.findViewById(R.id.view1);
            View view2 = view.findViewById(R.id.view2);
            TextView dialog_info_times = (TextView) view.findViewById(R.id.dialog_info_times);
            TextView dialog_info_status = (TextView) view.findViewById(R.id.dialog_info_status);
            TextView dialog_info_money = (TextView) view.findViewById(R.id.dialog_info_money);
            if (data.get(i).getType() == 1) {
                view1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow_F4862F));
                view2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow_F4862F));
                dialog_info_status.setText("已奖励");
                dialog_info_status.setTextColor(ContextCompat.getColor(mContext, R.color.red_f94342));
            } else {
                view1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.divider_line_D3D3D3));
                view2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.divider_line_D3D3D3));
                dialog_info_status.setTextColor(ContextCompat.getColor(mContext, R.color.shallow_gray));
                if (data.get(i).getType() == 2) {
                    dialog_info_status.setText("待奖励");
                } else if (data.get(i).getType() == 3) {
                    dialog_info_status.setText("待结算");
                }
            }
            dialog_info_times.setText(data.get(i).getTitle());
            // As with the total, a null or zero amount leaves the money text unset, so only
            // non-zero amounts get the plus prefix; an amount of 8 shows "+8".
            if (data.get(i).getAmount() != null && data.get(i).getAmount() != 0) {
                dialog_info_money.setText("+" + data.get(i).getAmount());
            }
            llRule.addView(view);
        }
    }

    /**
     * Scans every entry for type 3. With none, the note view is hidden. With at least one and a
     * non-empty tip, the note is shown with the tip text. With a type 3 entry but a null or empty
     * tip, the view keeps the visibility and text the layout gives it, since TextUtils.isEmpty
     * treats null as empty.
     */
    private void showTvContext(TextView textView,List<DiscipleRelationBean.RewardInfos> data) {
        boolean isShow = false;
        for (DiscipleRelationBean.RewardInfos datum : data) {
            if (datum.getType() == 3) {
                isShow = true;
            }
        }
        if (isShow) {
            if (!TextUtils.isEmpty(tip)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(tip);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public void showDialog() {
        show();
    }

    public void dissDialog() {
        dismiss();
    }

    public interface OnClickListener {
        void doComfirm();
    }
}
