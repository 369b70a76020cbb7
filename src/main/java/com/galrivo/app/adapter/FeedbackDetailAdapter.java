/*
 * BaseAdapter that turns a list of FeedBackMessageBean into rows. It inflates item_feedback_detail
 * only when no row is recycled, and sets the name, content and time texts on every getView call.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galrivo.app.R;
import com.galrivo.app.bean.FeedBackMessageBean;

import java.util.List;

/**
 * The messages of one feedback thread: who wrote (customer service for a reply, otherwise me), text
 * and time. Shows the caller's list itself.
 */
public class FeedbackDetailAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<FeedBackMessageBean> mList;

    public FeedbackDetailAdapter(Context context, List<FeedBackMessageBean> list) {
        mContext = context;
        // Holds the caller's list, so the caller must call notifyDataSetChanged after changing it
        // for the rows to follow. The list must not be null, since getCount reads its size.
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public FeedBackMessageBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when messages are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_detail, parent, false);
        }
        // The name label depends only on isReply; content and time are copied as given, including
        // null.
        FeedBackMessageBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_detail_name)).setText(bean.isReply() ? "客服回复" : "我");
        ((TextView) convertView.findViewById(R.id.tv_detail_content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.tv_detail_time)).setText(bean.getTime());
        return convertView;
    }
}
