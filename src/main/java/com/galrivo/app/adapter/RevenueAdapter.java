/*
 * Shows a ranking list: onCreate inflates revenue_item rows into a ViewHold whose fields
 * ButterKnife fills, and onBind writes a RankingsBean's nickname, disciples count and total money
 * into them. The rank cell depends on the row position: the first three rows show an image and
 * hide the text, and every other row hides the image and shows a 1-based number.
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.RevenueBean;

public class RevenueAdapter extends BaseRecyclerAdapter<RevenueBean.RankingsBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.revenue_item, parent, false);
        return new RevenueAdapter.ViewHold(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, RevenueBean.RankingsBean data) {
        // Holders of any other type are left untouched.
        if (viewHolder instanceof RevenueAdapter.ViewHold) {
            // Every branch sets the visibility of both topImg and topTv, because a recycled holder
            // may still show the state of a row with another rank. Position 3, for example, falls
            // to the last branch and shows the text "4".
            if (RealPosition == 0) {
                ((RevenueAdapter.ViewHold) viewHolder).topImg.setVisibility(View.VISIBLE);
                ((RevenueAdapter.ViewHold) viewHolder).topImg.setImageResource(R.mipmap.jin);
                ((RevenueAdapter.ViewHold) viewHolder).topTv.setVisibility(View.GONE);
            } else if (RealPosition == 1) {
                ((RevenueAdapter.ViewHold) viewHolder).topImg.setVisibility(View.VISIBLE);
                ((RevenueAdapter.ViewHold) viewHolder).topImg.setImageResource(R.mipmap.ying);
                ((RevenueAdapter.ViewHold) viewHolder).topTv.setVisibility(View.GONE);
            } else if (RealPosition == 2) {
                ((RevenueAdapter.ViewHold) viewHolder).topImg.setVisibility(View.VISIBLE);
                ((RevenueAdapter.ViewHold) viewHolder).topImg.setImageResource(R.mipmap.tong);
                ((RevenueAdapter.ViewHold) viewHolder).topTv.setVisibility(View.GONE);
            } else {
                ((RevenueAdapter.ViewHold) viewHolder).topImg.setVisibility(View.GONE);
                ((RevenueAdapter.ViewHold) viewHolder).topTv.setVisibility(View.VISIBLE);
                ((RevenueAdapter.ViewHold) viewHolder).topTv.setText("" + (RealPosition + 1));
            }

            ((RevenueAdapter.ViewHold) viewHolder).money.setText("" + data.getTotalMoney());
            ((RevenueAdapter.ViewHold) viewHolder).num.setText("" + data.getDisciples());
            ((RevenueAdapter.ViewHold) viewHolder).userName.setText(data.getNickname());
        }
    }


    class ViewHold extends Holder {
        ImageView topImg;
        TextView topTv;
        TextView userName;
        TextView num;
        TextView money;

        public ViewHold(View itemView) {
            super(itemView);
            // This runs RevenueAdapter$ViewHold$$ViewBinder, so the fields are set before onBind
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
