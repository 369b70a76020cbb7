/*
 * Renders one disciple per row with the same my_disciple_item layout as MyDiscipleAdapter, but its
 * holder also binds a tv_shoutu_money view. onBind fills in the avatar, nickname, registration and
 * last-start dates, two money amounts scaled down by 10000, and an optional coloured disciple
 * count. Dates are parsed from "yyyy-MM-dd HH:mm:ss" and shown as "yyyy/MM/dd". onBind uses the
 * context that onCreate saves.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.DiscipleBean;
import com.galrivo.app.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyDiscipleChildAdapter extends BaseRecyclerAdapter<DiscipleBean> {


    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // onBind reads resources and loads images through this context, so it is taken from the
        // parent list when each holder is created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_disciple_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, DiscipleBean data) {
        if (viewHolder instanceof  ViewHolder) {
            GlideUtil.glideHeader(mContext,data.getFaceUrl(),((ViewHolder) viewHolder).userImg);
            ((ViewHolder) viewHolder).userName.setText(!TextUtils.isEmpty(data.getNickName())?data.getNickName():"");
            ((ViewHolder) viewHolder).lastTime.setText("注册时间："+dateToStr(strToDate(data.getCreationTime())));
            ((ViewHolder) viewHolder).tvActivityTime.setText("最近启动："+dateToStr(strToDate(data.getLastModificationTime())));
            ((ViewHolder) viewHolder).money.setText(data.getMoneyToMaster()/10000F+"元");
            ((ViewHolder) viewHolder).tvStMoney.setText(data.getApprenticeAward()/10000F+"元");
            // A count of zero or less hides the label with INVISIBLE rather than GONE, so the
            // label keeps its space.
            if(data.getDisciples()>0){
                ((ViewHolder) viewHolder).tvDiscipes.setVisibility(View.VISIBLE);
                String num=""+data.getDisciples();
                String allNum="(徒孙:"+num+")";
                SpannableStringBuilder style=new SpannableStringBuilder(allNum);
                // The prefix "(徒孙:" is four characters, so the span from index 4 to num.length()+4
                // colours only the digits; for 7 the text is "(徒孙:7)" and the span is [4, 5).
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimaryDark)),4,num.length()+4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((ViewHolder) viewHolder).tvDiscipes.setText(style);
            }else {
                ((ViewHolder) viewHolder).tvDiscipes.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * 将短时间格式字符串转换为时间 yyyy-MM-dd HH:mm:ss
     *
     */
    private Date strToDate(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date strtodate = null;
        try {
            strtodate = formatter.parse(strDate);
        } catch (ParseException e) {
            // A parse failure is logged and yields null, which dateToStr shows as an empty date.
            e.printStackTrace();
        }
        return strtodate;
    }

    /**
     * Returns an empty string for null, so a failed parse leaves only the label prefix.
     */
    public String dateToStr(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        String dateStr = formatter.format(date);
        return dateStr;
    }

    class ViewHolder extends BaseRecyclerAdapter.Holder {

        @Bind(R.id.user_img)
        CircleImageView userImg;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.last_time)
        TextView lastTime;
        @Bind(R.id.tv_activity_time)
        TextView tvActivityTime;
        @Bind(R.id.money)
        TextView money;
        @Bind(R.id.tv_discipes)
        TextView tvDiscipes;
        @Bind(R.id.tv_shoutu_money)
        TextView tvStMoney;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
