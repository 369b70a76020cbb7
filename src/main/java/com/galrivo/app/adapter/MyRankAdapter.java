/*
 * Lists tasks from a MyRankBean, one TaskInfoBean per row. onBind shows the name and description,
 * shows the experience and award rewards only when they are positive, and picks the action button
 * text from the task type. The five public constants are the type codes that the switch matches.
 * The award is divided by 10000 with BigDecimal before display.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.MyRankBean;

import java.math.BigDecimal;

public class MyRankAdapter extends BaseRecyclerAdapter<MyRankBean.TaskInfoBean> {


    private Context mContext;
    /**
     * Task type codes that onBind compares with getTaskType(); each one selects one action label.
     */
    public static final int InviteCode = 1;  //输入邀请码
    public static final int EffectiveRead = 2;   //有效阅读
    public static final int BaskInShare = 3;   //晒收入
    public static final int Level4 = 4;    //等级4
    public static final int FocusPublic = 5;    //关注公众号



    public MyRankAdapter() {
    }

    public MyRankAdapter(Context context){
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_rank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, MyRankBean.TaskInfoBean data) {
        if (viewHolder instanceof  ViewHolder) {
            ((ViewHolder) viewHolder).taskName.setText(data.getName());
            ((ViewHolder) viewHolder).taskSum.setText(data.getDescribe());
            // Zero or negative experience hides the label with GONE, which removes its space;
            // otherwise the label reads like "+20".
            if (data.getExperience() > 0) {
                ((ViewHolder) viewHolder).taskExperience.setVisibility(View.VISIBLE);
                ((ViewHolder) viewHolder).taskExperience.setText("+" + data.getExperience());
            } else {
                ((ViewHolder) viewHolder).taskExperience.setVisibility(View.GONE);
            }
            if (data.getAward() > 0) {
                ((ViewHolder) viewHolder).taskRed.setVisibility(View.VISIBLE);


                BigDecimal bg=new BigDecimal(data.getAward());
                BigDecimal bg1=new BigDecimal(10000);
                // Dividing by 10000 always gives a finite decimal, so divide without a scale
                // cannot throw; the result is then rounded half-up, so an award of 12345 becomes
                // 1.2345, then 1.23, and shows as "+1.23".
                double result=bg.divide(bg1).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();




                ((ViewHolder) viewHolder).taskRed.setText("+" + result);
            } else {
                ((ViewHolder) viewHolder).taskRed.setVisibility(View.GONE);
            }

            // A type outside the five constants matches no case and leaves taskTodo with whatever
            // text it already had.
            switch (data.getTaskType()){
                case InviteCode:
                    ((ViewHolder) viewHolder).taskTodo.setText("输入邀请码");
                    break;
                case EffectiveRead:
                    ((ViewHolder) viewHolder).taskTodo.setText("去阅读");
                    break;
                case BaskInShare:
                    ((ViewHolder) viewHolder).taskTodo.setText("晒收入");
                    break;
                case Level4:
                    ((ViewHolder) viewHolder).taskTodo.setText("去邀请");
                    break;
                case FocusPublic:
                    ((ViewHolder) viewHolder).taskTodo.setText("关注公众号");
                    break;
            }
        }
    }


    class ViewHolder extends BaseRecyclerAdapter.Holder {

        @Bind(R.id.task_name)
        TextView taskName;
        @Bind(R.id.task_sum)
        TextView taskSum;
        @Bind(R.id.task_experience)
        TextView taskExperience;
        @Bind(R.id.task_red)
        TextView taskRed;
        @Bind(R.id.task_todo)
        TextView taskTodo;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind task fields from itemView before the holder is bound to data.
            ButterKnife.bind(this, itemView);
        }
    }

}
