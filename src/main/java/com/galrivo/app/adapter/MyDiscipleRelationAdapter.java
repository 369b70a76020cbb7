/*
 * Shows a ranked list of disciple relations; each row has an avatar, a name, a rank badge, a
 * level, the moneyToMaster amount and up to three reward labels. The constructor stores a context
 * and a level, and the level only decides whether tv1 appears in every row. onBind totals the
 * row's reward entries by type with getMoneyData and hides each label whose total is zero.
 * setRankingBg turns the list position into an image for the first three rows and a number for the
 * rest.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.DiscipleRelationBean;
import com.galrivo.app.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.List;

public class MyDiscipleRelationAdapter extends BaseRecyclerAdapter<DiscipleRelationBean> {


    private Context mContext;
    /**
     * Set once by the constructor; a value of 1 shows tv1 in every row and any other value hides
     * it.
     */
    private  int levl;

    public MyDiscipleRelationAdapter(Context context,int level){
        this.mContext=context;
        this.levl=level;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent list's context, which onBind and
        // setRankingBg then use for images and drawables.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_disciple_relation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, DiscipleRelationBean data) {
        if (viewHolder instanceof  ViewHolder) {
            if(levl==1){
                ((ViewHolder) viewHolder).tv1.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder) viewHolder).tv1.setVisibility(View.GONE);
            }
            GlideUtil.glideHeader(mContext, data.getFaceUrl(), ((ViewHolder) viewHolder).userImg);
            ((ViewHolder) viewHolder).tvUserName.setText(!TextUtils.isEmpty(data.getDisplayName()) ? data.getDisplayName() : "");
            // RealPosition is passed on as the rank, so the first item in the list counts as rank
            // 1.
            setRankingBg(((ViewHolder) viewHolder).tvRanking, RealPosition);


            //按类型1、2、3汇总收益，为零则隐藏对应标签
            String data1=getMoneyData(data.getRewardInfos(),1);
            // getMoneyData returns "0.0" when there is no entry of that type or when the entries
            // sum to zero, so the label is hidden in both cases.
            if(TextUtils.isEmpty(data1)||data1.equals("0.0")){
                ((ViewHolder) viewHolder).tvUserReward.setVisibility(View.GONE);
            }else {
                ((ViewHolder) viewHolder).tvUserReward.setVisibility(View.VISIBLE);
            }

            String data2=getMoneyData(data.getRewardInfos(),2);
            if(TextUtils.isEmpty(data2)||data2.equals("0.0")){
                ((ViewHolder) viewHolder).tvUserNoPay.setVisibility(View.GONE);
            }else {
                ((ViewHolder) viewHolder).tvUserNoPay.setVisibility(View.VISIBLE);
            }

            String data3=getMoneyData(data.getRewardInfos(),3);
            if(TextUtils.isEmpty(data3)||data3.equals("0.0")){
                ((ViewHolder) viewHolder).tvUserNoPay2.setVisibility(View.GONE);
            }else {
                ((ViewHolder) viewHolder).tvUserNoPay2.setVisibility(View.VISIBLE);
            }



            // A null or zero amount hides the label; otherwise the amount is rounded half-up to
            // two places and shown with a plus sign, so 3.456 gives "+3.46" and 3.5 gives "+3.5".
            if(data.getMoneyToMaster()!=null&&data.getMoneyToMaster()!=0.0){
                ((ViewHolder) viewHolder).tvUserMoney.setVisibility(View.VISIBLE);
                BigDecimal b2 = new BigDecimal(data.getMoneyToMaster());
                double m1 = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    ((ViewHolder) viewHolder).tvUserMoney.setText("+"+m1);
            }else {
                ((ViewHolder) viewHolder).tvUserMoney.setVisibility(View.GONE);
            }
            ((ViewHolder) viewHolder).tvUserLv.setText("LV"+data.getLevel());






        }
    }

    /**
     * Adds the amounts of every entry whose type matches, rounding half-up to two places after
     * each addition; for two type-1 amounts of 0.333 the total goes to 0.33, then 0.66, and "0.66"
     * is returned. With no matching entry the result is "0.0".
     */
    private String getMoneyData(List<DiscipleRelationBean.RewardInfos> data,int type){
        double money=0;
        for (DiscipleRelationBean.RewardInfos datas:data) {
            if(datas.getType()==type){
                BigDecimal bd1 = new BigDecimal(datas.getAmount());
                BigDecimal add = bd1.add(BigDecimal.valueOf(money));
                BigDecimal bd = add.setScale(2,BigDecimal.ROUND_HALF_UP);
                money=bd.doubleValue();

            }
        }
        return String.valueOf(money);
    }



    class ViewHolder extends BaseRecyclerAdapter.Holder {

        @Bind(R.id.tv_ranking)
        TextView tvRanking;
        @Bind(R.id.user_img)
        CircleImageView userImg;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_user_reward)
        TextView tvUserReward;
        @Bind(R.id.tv_user_no_pay)
        TextView tvUserNoPay;
        @Bind(R.id.tv_user_no_pay2)
        TextView tvUserNoPay2;
        @Bind(R.id.tv_user_money)
        TextView tvUserMoney;
        @Bind(R.id.tv_user_lv)
        TextView tvUserLv;
        @Bind(R.id.tv1)
        TextView tv1;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void setRankingBg(TextView tvRanking, int position) {
        // Positions 0 to 2 clear the text and use an image as the badge; any other position shows
        // its one-based rank, so position 3 shows "4".
        switch (position) {
            case 0:
                tvRanking.setText("");
                Drawable drawableBg = mContext.getResources().getDrawable(R.mipmap.icon_1);
                tvRanking.setBackground(drawableBg);
                break;
            case 1:
                tvRanking.setText("");
                Drawable drawableBg2 = mContext.getResources().getDrawable(R.mipmap.icon_2);
                tvRanking.setBackground(drawableBg2);
                break;
            case 2:
                tvRanking.setText("");
                Drawable drawableBg3 = mContext.getResources().getDrawable(R.mipmap.img_3);
                tvRanking.setBackground(drawableBg3);
                break;
            default:
                String ranking = "";
                ranking += (position + 1);
                tvRanking.setText(ranking);
                // Holders are recycled, so the background is cleared here; otherwise a row reused
                // from the top three would keep its image behind the number.
                tvRanking.setBackground(null);
                break;
        }
    }


}
