/*
 * BaseAdapter whose count, items and row texts all come from one list. The row id comes from each
 * bean's getId, so id-based lookups follow the bean rather than its position.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galrivo.app.R;
import com.galrivo.app.bean.FeedBackQuestionBean;

import java.util.List;

/**
 * My earlier feedback in FeedbackActivity: content and time of each. Shows the caller's list itself.
 */
public class FeedBackQuestionAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<FeedBackQuestionBean> mList;

    public FeedBackQuestionAdapter(Context context, List<FeedBackQuestionBean> list) {
        mContext = context;
        // Keeps the reference, not a copy. The list must not be null, since getCount reads its
        // size, and the owner calls notifyDataSetChanged after changing it.
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public FeedBackQuestionBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row; a recycled row gets both texts set again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_question, parent, false);
        }
        FeedBackQuestionBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_question_content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.tv_question_time)).setText(bean.getTime());
        return convertView;
    }
}
