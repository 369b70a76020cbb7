/*
 * Shows hot search entries as a RecyclerView list. onCreate inflates item_hotsearch and wraps it
 * in ViewHold, which looks up its title view with findViewById, and onBind writes the
 * ConvertedBean's title into it.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrivo.app.R;
import com.galrivo.app.bean.ConvertedBean;

/**
 * 概述：热门搜索
 */
public class HotSearchAdapter extends BaseRecyclerAdapter<ConvertedBean> {

    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotsearch, parent, false);
        return new ViewHold(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, ConvertedBean data) {
        // Holders of any other class are left unchanged.
        if (viewHolder instanceof ViewHold){
            ((ViewHold)viewHolder).tvTitle.setText(data.getTitle());
        }
    }

    public class ViewHold extends Holder {
        private TextView tvTitle;

        public ViewHold(View itemView) {
            super(itemView);
            // findViewById returns null if item_hotsearch lacks tv_title, and onBind calls setText
            // on this field without a check, so the layout must contain that id.
            tvTitle=(TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
