/*
 * Shows a list of uploaded articles with one row per PostsBean: title, upload date as month and
 * day, an image and a colored review status. onCreate inflates the row and records the context.
 * onBind uses that context for image loading and status colors, so it depends on onCreate having
 * run at least once. The upload time goes through strToDate and then dateToStr.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.util.GlideUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UploadArticleAdapter extends BaseRecyclerAdapter<PostsBean> {

    /**
     * Taken from the parent on every onCreate call, and null until the first row is created.
     */
    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_article,
                parent, false);
        mContext = parent.getContext();
        return new ViewHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, PostsBean data) {
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder)viewHolder).tvTtile.setText(data.getTitle());
            ((ViewHolder)viewHolder).tvTime.setText(dateToStr(strToDate(data.getUploadTime())));
            GlideUtil.glide(mContext,data.getImgUrl(),((ViewHolder)viewHolder).ivIcon);
            // Status 1 gets a green label. Statuses 2 and 3 get the same red label. Any other
            // value leaves the status view's text and color as they were.
            switch (data.getStatus()){
                //审核通过
                case 1:
                    ((ViewHolder)viewHolder).tvState.setText("审核通过");
                    ((ViewHolder)viewHolder).tvState.setTextColor(mContext.getResources().getColor(R.color.text_color_green_3bb859));
                    break;
                //审核失败
                case 2:
                    ((ViewHolder)viewHolder).tvState.setText("审核失败");
                    ((ViewHolder)viewHolder).tvState.setTextColor(mContext.getResources().getColor(R.color.red_fd3d13));
                    break;
                //审核失败
                case 3:
                    ((ViewHolder)viewHolder).tvState.setText("审核失败");
                    ((ViewHolder)viewHolder).tvState.setTextColor(mContext.getResources().getColor(R.color.red_fd3d13));
                    break;
            }
        }
    }

    private Date strToDate(String str){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // On a ParseException the stack trace is printed and null is returned, which dateToStr
            // turns into an empty string.
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public String dateToStr(Date date) {
        // an unparsable upload time yields no date
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        String str = sdf.format(date);
        return str;
    }

    class ViewHolder extends BaseRecyclerAdapter.Holder {

        TextView tvTtile;
        TextView tvTime;
        TextView tvState;
        ImageView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four view fields from the row layout through the matching ViewBinder.
            ButterKnife.bind(this, itemView);
        }

    }
}
