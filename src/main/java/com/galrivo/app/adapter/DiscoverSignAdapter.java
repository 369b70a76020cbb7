/*
 * Shows one row per SigninBonusBean in a RecyclerView and styles each row by whether its position
 * falls within the signed-day count. setKeepSigninDays supplies that count from outside. onBind
 * reads it on every bind, so rows that are already bound keep their old styling until they are
 * bound again.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.SigninBonusBean;

public class DiscoverSignAdapter extends BaseRecyclerAdapter<SigninBonusBean> {
    private Context mContext;

    private int keepSigninDays;

    public void setKeepSigninDays(int keepSigninDays) {
        this.keepSigninDays = keepSigninDays;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign, parent, false);
        // onBind needs this context for ContextCompat.getColor. RecyclerView creates a holder
        // before binding it, so mContext is set by the time it is read.
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, SigninBonusBean data) {
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).tvGold.setText("" + data.getBonus());
            // The clamp writes back into the field, so a value above 7 stays lowered to 7 and at
            // most the first seven positions count as signed.
            if (keepSigninDays > 7) {
                keepSigninDays = 7;
            }
            // With a count of 3, rows 0 to 2 get the fixed 已领取 label in grey with a grey
            // background, and later rows show the day number plus 天 in red on yellow. Both
            // branches set every colour and background, so a recycled holder never keeps the other
            // style.
            if (RealPosition < keepSigninDays) {
                ((ViewHolder) viewHolder).tv_day.setText("已领取");
                ((ViewHolder) viewHolder).tv_day.setTextColor(ContextCompat.getColor(mContext, R.color.gray_bdbcbc));
                ((ViewHolder) viewHolder).tvGold.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                ((ViewHolder) viewHolder).ivSign.setBackgroundResource(R.mipmap.bg_sign_day_grey);
            } else {
                ((ViewHolder) viewHolder).tv_day.setText(data.getDay() + "天");
                ((ViewHolder) viewHolder).tv_day.setTextColor(ContextCompat.getColor(mContext, R.color.red_db514a));
                ((ViewHolder) viewHolder).tvGold.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_brown_ad830f));
                ((ViewHolder) viewHolder).ivSign.setBackgroundResource(R.mipmap.bg_sign_day_yellow);
            }
        }
    }

    class ViewHolder extends BaseRecyclerAdapter<SigninBonusBean>.Holder {
        TextView tvGold;
        TextView tv_day;
        ImageView ivSign;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
