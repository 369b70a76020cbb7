/*
 * Shows SigninBonusBean items in one row layout. Each row shows the bonus with a coin suffix and
 * the day number with a day suffix.
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.SigninBonusBean;

public class SignAwardAdapter extends BaseRecyclerAdapter<SigninBonusBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_award, parent, false);
        return new ViewHold(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, SigninBonusBean data) {
        if (viewHolder instanceof ViewHold) {
            ((ViewHold) viewHolder).tvAward.setText(data.getBonus()+"金币");
            // Only a day value of exactly 10 gets the longer suffix: 10 shows as "10天及以上" and 3 as
            // "3天". A bonus of 50 shows as "50金币".
            if(data.getDay()==10){
                ((ViewHold) viewHolder).tvDay.setText(data.getDay() + "天及以上");
            }else{
                ((ViewHold) viewHolder).tvDay.setText(data.getDay() + "天");
            }
        }
    }

    class ViewHold extends Holder {

        TextView tvDay;
        TextView tvAward;

        public ViewHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
