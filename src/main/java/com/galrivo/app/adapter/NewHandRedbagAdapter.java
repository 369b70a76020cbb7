/*
 * Shows new-hand red-bag rewards in a RecyclerView: onCreate inflates a row and wraps it in a
 * ViewHold, and onBind fills that holder from one NewhandRedbagBean. Each row shows the reward's
 * name, its amount with a 元 suffix, and whether it has been obtained, which is both labelled and
 * coloured.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.NewhandRedbagBean;

public class NewHandRedbagAdapter extends BaseRecyclerAdapter<NewhandRedbagBean> {
    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Saved here because onBind needs a Context for colours and receives none, so onCreate
        // must run before any onBind.
        mContext = parent.getContext();
        // Inflated against parent without attaching it, so the row's layout params fit the parent
        // while RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newhand_redbag, parent, false);
        return new ViewHold(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, NewhandRedbagBean data) {
        if (viewHolder instanceof ViewHold) {
            ((ViewHold) viewHolder).tvTitle.setText(data.getName());
            ((ViewHold) viewHolder).tvMoney.setText(data.getReward() + "元");
            // Both branches set the title and state colours, so a recycled holder never keeps the
            // other branch's colour.
            if (data.isState()) {
                ((ViewHold) viewHolder).tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_color_262626));
                ((ViewHold) viewHolder).tvState.setTextColor(mContext.getResources().getColor(R.color.text_color_262626));
                ((ViewHold) viewHolder).tvState.setText("已获得");
            } else {
                ((ViewHold) viewHolder).tvState.setText("未获得");
                ((ViewHold) viewHolder).tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_color_797777));
                ((ViewHold) viewHolder).tvState.setTextColor(mContext.getResources().getColor(R.color.text_color_797777));

            }
        }
    }

    /**
     * Its views are filled by ButterKnife from the inflated row.
     */
    class ViewHold extends Holder {
        TextView tvTitle;
        TextView tvMoney;
        TextView tvState;

        public ViewHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
