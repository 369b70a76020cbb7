/*
 * Feeds a list of TaskInfoBean tasks to an AdapterView as expandable rows built from item_newbie.
 * getView reuses rows through a ViewHolder kept in the view's tag. It fills title, summary, reward
 * and button text, and shows or hides the detail area from the bean's open flag. Tapping the
 * detail header flips that flag and the row's views together, and tapping the button goes to the
 * listener with the row's position.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.TaskInfoBean;

import java.util.List;

public class DiscoverWelfareAdapter extends BaseAdapter {
    private Context mContext;
    private List<TaskInfoBean> list;


    public DiscoverWelfareAdapter(Context context, List<TaskInfoBean> data) {
        this.mContext = context;
        this.list = data;

    }

    @Override
    public int getCount() {
        // list must not be null here or in getView, because the constructor stores it without a
        // check.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers cannot tell rows apart by id.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder mHolder;

        final TaskInfoBean data = list.get(position);

        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder stored as the tag. Otherwise the tag returns the holder built earlier, which
        // skips the view lookups.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newbie, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.tvTitle.setText(data.getTitle());
        mHolder.tvDes.setText(data.getSummary());
        // The reward is cast to int before the plus sign is added, so any fraction is dropped.
        mHolder.tvMoney.setText("+"+(int)data.getRewardObjct());
        mHolder.tvGo.setText(data.getButtonName());
        mHolder.tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_yellow));
        // The open state lives in the bean rather than the view, so a recycled row shows the state
        // of the task it now displays.
        if ( data.isOpen()) {

                mHolder.layOpen.setVisibility(View.VISIBLE);
                mHolder.ivOpen.setBackgroundResource(R.mipmap.ic_discover_open);

        }else {

                mHolder.layOpen.setVisibility(View.GONE);
                mHolder.ivOpen.setBackgroundResource(R.mipmap.ic_discover_close);

        }

        // mHolder is assigned in two branches, so the anonymous listener cannot capture it; this
        // final copy can.
        final  ViewHolder finalMHolder = mHolder;
        mHolder.layDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    if (data.isOpen()) {

                        data.setOpen(false);
                        finalMHolder.layOpen.setVisibility(View.GONE);
                        finalMHolder.ivOpen.setBackgroundResource(R.mipmap.ic_discover_close);

                    } else {

                        data.setOpen(true);
                        finalMHolder.layOpen.setVisibility(View.VISIBLE);
                        finalMHolder.ivOpen.setBackgroundResource(R.mipmap.ic_discover_open);

                    }


            }
        });

        mHolder.tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before any button tap, because mListener is called
                // directly. position is the row index captured when this row was last bound.
                mListener.itemClick(v, position);
            }
        });


        return convertView;
    }

    private InnerItemOnclickListener mListener;

    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
        this.mListener = listener;
    }

    public interface InnerItemOnclickListener {
        public void itemClick(View v, int position);
    }

    static
    class ViewHolder {
        TextView tvTitle;
        TextView tvMoney;
        RelativeLayout layNewbieAnswer;
        TextView tvDes;
        TextView tvGo;
        TextView tvYuan;
        ImageView ivGold;
        LinearLayout layOpen;
        ImageView ivOpen;
        RelativeLayout layOne;
        LinearLayout layDetail;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }


}
