/*
 * Fills each row's text and check mark from a ShareAppBean on every bind, so a recycled row never
 * keeps another app's state.
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.galrivo.app.R;
import com.galrivo.app.bean.ShareAppBean;

/**
 * The apps offered for download in DownLoadAppDialog, one checkable row each.
 */
public class ShareAppAdapter extends BaseRecyclerAdapter<ShareAppBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_app, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, ShareAppBean data) {
        // The cast needs item_share_app to have a CheckedTextView as its root view.
        CheckedTextView tv = (CheckedTextView) viewHolder.itemView;
        // A null or empty name falls back to the package name.
        tv.setText(TextUtils.isEmpty(data.getName()) ? data.getPackageName() : data.getName());
        tv.setChecked(data.isChecked());
    }
}
