/*
 * Renders one disciple per row of a RecyclerView list through BaseRecyclerAdapter. onCreate
 * inflates the my_disciple_item layout and wraps it in a ViewHolder whose fields ButterKnife
 * fills. onBind copies a DiscipleBean's avatar, nickname, two dates, money and disciple count into
 * those fields. Dates pass through strToDate and then dateToStr, turning a "yyyy-MM-dd HH:mm:ss"
 * string into "yyyy/MM/dd".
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

public class MyDiscipleAdapter extends BaseRecyclerAdapter<DiscipleBean> {


    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // This adapter has no constructor that takes a context, so the context is kept here;
        // onBind uses it for image loading and colour lookup on holders that onCreate made.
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
            // Keeps only the text before the first '.', so a value printed as "12.5" shows as
            // "12".
            String money = String.valueOf(data.getMoneyToMaster());
            int point=money.indexOf('.');
            money=money.substring(0,point);
            ((ViewHolder) viewHolder).money.setText(money);
            // A count of zero or less hides the label with INVISIBLE, so the label keeps its space
            // in the row.
            if(data.getDisciples()>0){
                ((ViewHolder) viewHolder).tvDiscipes.setVisibility(View.VISIBLE);
                String num=""+data.getDisciples();
                String allNum="（带来"+num+"个徒孙）";
                SpannableStringBuilder style=new SpannableStringBuilder(allNum);
                // The colour span starts at index 3, just past the three leading characters, and
                // covers only the digits; for 12 the text is "（带来12个徒孙）" and the span is [3, 5).
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimaryDark)),3,num.length()+3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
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
            // An unparsable string is logged and null is returned, which dateToStr turns into an
            // empty date after the label prefix.
            e.printStackTrace();
        }
        return strtodate;
    }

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


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView, so they are set before onBind reads them.
            ButterKnife.bind(this, itemView);
        }
    }

}
