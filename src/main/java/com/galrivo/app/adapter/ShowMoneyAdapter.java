/*
 * Shows ShowMonyBean items in one row layout. Each row gets the bean's image resource, and its
 * background image is shown only when the bean is marked clicked.
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.ShowMonyBean;

public class ShowMoneyAdapter extends BaseRecyclerAdapter<ShowMonyBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_showmoney, parent, false);
        return new ViewHold(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, ShowMonyBean data) {
        ((ViewHold) viewHolder).ivSrc.setImageResource(data.getImg());
        // Both branches are needed because holders are reused: without setting GONE, a row once
        // shown as clicked would keep its background when rebound to an unclicked bean.
        if (data.isClicked()) {
            ((ViewHold) viewHolder).ivBg.setVisibility(View.VISIBLE);
        } else {
            ((ViewHold) viewHolder).ivBg.setVisibility(View.GONE);
        }
    }

    class ViewHold extends Holder {

        ImageView ivBg;
        ImageView ivSrc;

        public ViewHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
