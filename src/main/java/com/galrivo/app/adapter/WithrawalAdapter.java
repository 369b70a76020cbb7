/*
 * Binds withdrawal amount options into a RecyclerView list, giving the row at the selected
 * position a red rounded background and every other row a grey one. The constructor reads the
 * display width once from the application context, and each view holder sizes its container to 30
 * percent of that width. onCreate inflates a row and stores the parent's context, which onBind
 * relies on to load the background drawables. SetPosition only changes the highlighted index; the
 * code here does not refresh any rows after that call.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.AmountOptsBean;

/**
 * 提现列表
 */
public class WithrawalAdapter extends BaseRecyclerAdapter<AmountOptsBean> {
    private Context mContext;
    /**
     * Index of the highlighted row, compared with RealPosition in onBind; set by the constructor
     * and by SetPosition.
     */
    private int current;
    /**
     * Pixel width applied to every row container, computed once in the constructor.
     */
    private double width;
    private int fiveAmountTime;

    public void setFiveAmountTime(int fiveAmountTime) {
        this.fiveAmountTime = fiveAmountTime;
    }

    public WithrawalAdapter(int current) {
        this.current = current;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) MyApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        // A 1080 px wide display gives 324.0 here, which ViewHold truncates to 324 px.
        width = dm.widthPixels * 0.3;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Stored on each inflate so that onBind can resolve drawables from the same context.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.withdrawal_item, parent, false);
        return new ViewHold(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, AmountOptsBean data) {
        if (viewHolder instanceof ViewHold) {
            // Only the row whose position equals current gets the red background; the description
            // handling is the same in both branches.
            if (current == RealPosition) {
                String describe = data.getDescribe();
                // A null or empty description hides tvTime with GONE so it takes no space.
                // Visibility is set explicitly in every case because recycled holders keep the
                // state of the row they showed before.
                if (describe != null && !describe.equals("")) {
                    ((ViewHold) viewHolder).tvTime.setVisibility(View.VISIBLE);
                    ((ViewHold) viewHolder).tvTime.setText(describe);
                } else {
                    ((ViewHold) viewHolder).tvTime.setVisibility(View.GONE);
                }
                ((ViewHold) viewHolder).rlWithdraw.setBackground(mContext.getResources().getDrawable(R.drawable.red_cir_withrawal_bg_tv));
            } else {
                String describe = data.getDescribe();
                if (describe != null && !describe.equals("")) {
                    ((ViewHold) viewHolder).tvTime.setVisibility(View.VISIBLE);
                    ((ViewHold) viewHolder).tvTime.setText(describe);
                } else {
                    ((ViewHold) viewHolder).tvTime.setVisibility(View.GONE);
                }
                ((ViewHold) viewHolder).rlWithdraw.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_grey_2));
            }
            ((ViewHold) viewHolder).titleTv.setText(data.getAmount() + "元");
        }
    }

    public class ViewHold extends BaseRecyclerAdapter<AmountOptsBean>.Holder {
        private TextView tvTime, titleTv;
        private RelativeLayout rlWithdraw;

        public ViewHold(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            rlWithdraw = (RelativeLayout) itemView.findViewById(R.id.rl_withdraw);
            // The width is applied in the holder constructor, so it runs once per created view and
            // not on every bind.
            ViewGroup.LayoutParams pms = rlWithdraw.getLayoutParams();
            pms.width = (int) width;
            rlWithdraw.setLayoutParams(pms);
        }
    }

    public void SetPosition(int pos) {
        this.current = pos;
    }
}
