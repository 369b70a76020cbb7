/*
 * Fills a ListView of newbie tasks from a list of TaskInfoBean, choosing labels, reward text and
 * icons by each bean's numeric type. getView reuses rows through a ViewmHolder kept as the row's
 * tag, writes the bean's fields into it and wires three clicks: the course link, the expand toggle
 * on layDetail, and the action button tvGo, which is forwarded to the registered
 * InnerItemOnclickListener. State that must survive row recycling, the expanded flag and the
 * remaining countdown seconds, lives on the bean, not on the view. One shared CountDownTimer
 * drives the type 13 button, and cancelTimer stops it from outside.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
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
import com.galrivo.app.view.activitie.CommentCourseActivity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class NewBieAdapter2 extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, and getCount and getView read it directly, so the caller's later edits
     * appear after notifyDataSetChanged.
     */
    private List<TaskInfoBean> list;
    private InnerItemOnclickListener mListener;
    /**
     * One timer serves the whole adapter, so starting a countdown for one row cancels the
     * countdown of any other row.
     */
    private CountDownTimer countDowntimer;//倒计时

    public NewBieAdapter2(Context context, List<TaskInfoBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TaskInfoBean data = list.get(position);
        ViewmHolder mHolder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the inflater does not apply the layout params of
            // item_newbie's root.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newbie, null);
            mHolder = new ViewmHolder(convertView);
            // The holder rides on the row as its tag, so a recycled convertView skips the view
            // lookups.
            convertView.setTag(mHolder);
        } else if (convertView.getTag() instanceof ViewmHolder) {
            mHolder = (ViewmHolder) convertView.getTag();
        }
        // Records which row this button currently shows, so the countdown writes only to its own row.
        mHolder.tvGo.setTag(data);

        // Type 18 is the comment-course task. It fills tvDesComment instead of tvDes and always
        // shows the coin icon.
        if (data.getType() == 18) {
            //评论课程
            mHolder.layOne.setVisibility(View.VISIBLE);
            mHolder.tvTitle.setText(data.getTitle());
            mHolder.tvDesComment.setText(data.getSummary());
            // The int cast drops any fractional part of the reward.
            mHolder.tvMoney.setText("+" + ((int) data.getRewardObjct()));
            if (data.isComplete()) {//已完成
                mHolder.tvGo.setText("已完成");
                mHolder.tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_unclickable));
            } else {
                mHolder.tvGo.setText(data.getButtonName());
                mHolder.tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_yellow));
            }
            mHolder.tvYuan.setVisibility(View.GONE);
            mHolder.ivGold.setVisibility(View.VISIBLE);
            // Reassigned on every bind. It ignores the row's data and always opens
            // CommentCourseActivity.
            mHolder.tvCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, CommentCourseActivity.class));
                }
            });
        } else if (data.getType() != 16) {//类型16不更新内容
            mHolder.layOne.setVisibility(View.VISIBLE);
            mHolder.tvTitle.setText(data.getTitle());
            mHolder.tvDes.setText(data.getSummary());

            // Type 5 is the only type that keeps decimals. If the reward prints as "1.5",
            // splitting on the dot gives fraction 5 > 0, so the label reads "+ 1.5元". If it prints
            // as "2.0", the fraction is 0 and the label falls back to "+2元".
            if (data.getType() == 5) //有小数时显示小数
            {
                String moneyLong = String.valueOf(data.getRewardObjct());
                // The regex [.] matches a literal dot; a bare "." would match every character.
                String[] split = moneyLong.split("[.]");
                String money = "";
                if (split.length > 1 && Integer.parseInt(split[1]) > 0) {
                    money = "+ " + data.getRewardObjct() + "元";
                } else {
                    money = "+" + ((int) data.getRewardObjct()) + "元";
                }
                mHolder.tvMoney.setText(money);
            } else {
                mHolder.tvMoney.setText("+" + ((int) data.getRewardObjct()));
            }
            if (data.isComplete()) {//已完成
                mHolder.tvGo.setText("已完成");
                mHolder.tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_unclickable));
            } else {
                mHolder.tvGo.setText(data.getButtonName());
                mHolder.tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_yellow));
            }
            // The switch runs after the generic text and button setup, so its cases override them.
            // Type 13 replaces the button look, 14 relabels a completed task, and 10 and 17
            // rewrite tvMoney with the 元 suffix.
            switch (data.getType()) {
                case 13:
                    mHolder.tvYuan.setVisibility(View.GONE);
                    mHolder.ivGold.setVisibility(View.VISIBLE);
                    // The button is greyed and its text handed to the countdown. Each bind
                    // restarts the shared timer from the bean's remaining seconds, which onTick
                    // keeps current.
                    if (data.getRemainderSeconds() > 0) {//有倒计时
                        mHolder.tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_unclickable));
                        setCountDownTimer(data, mHolder.tvGo);
                    } else {//已倒计时
                        // Once the countdown has run out, the button returns to its open label and
                        // yellow style, overriding any completed look set above.
                        mHolder.tvGo.setText("去开启");
                        mHolder.tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_yellow));
                    }
                    break;

                case 3:
                    mHolder.tvYuan.setVisibility(View.GONE);
                    mHolder.ivGold.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mHolder.ivGold.setVisibility(View.VISIBLE);
                    mHolder.tvYuan.setText("/篇");
                    mHolder.tvYuan.setVisibility(View.VISIBLE);
                    break;
                case 14:
                    mHolder.tvYuan.setVisibility(View.GONE);
                    mHolder.ivGold.setVisibility(View.VISIBLE);
                    // Type 14 stays yellow even when complete, relabelled to view an example.
                    if (data.isComplete()) {//已完成
                        mHolder.tvGo.setText("查看示例");
                        mHolder.tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_yellow));
                    } else {
                        mHolder.tvGo.setText(data.getButtonName());
                        mHolder.tvGo.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_yellow));
                    }
                    break;
                case 11:
                    mHolder.ivGold.setVisibility(View.VISIBLE);
                    mHolder.tvYuan.setText("/篇");
                    mHolder.tvYuan.setVisibility(View.VISIBLE);

                    break;

                case 6:
                    mHolder.tvYuan.setText("/人");
                    mHolder.tvYuan.setVisibility(View.VISIBLE);
                    mHolder.ivGold.setVisibility(View.VISIBLE);
                    break;

                // Type 5 shows the per-person suffix but hides the coin icon, matching the 元 label
                // built above.
                case 5:
                    mHolder.tvYuan.setText("/人");
                    mHolder.tvYuan.setVisibility(View.VISIBLE);
                    mHolder.ivGold.setVisibility(View.GONE);
                    break;

                case 10:
                    mHolder.tvYuan.setVisibility(View.GONE);
                    mHolder.ivGold.setVisibility(View.GONE);
                    mHolder.tvMoney.setText("+" + ((int) data.getRewardObjct()) + "元");

                    break;
                case 17:
                    mHolder.tvYuan.setVisibility(View.GONE);
                    mHolder.ivGold.setVisibility(View.GONE);
                    mHolder.tvMoney.setText("+" + ((int) data.getRewardObjct()) + "元");
                    break;

                default:
                    mHolder.tvYuan.setVisibility(View.GONE);
                    mHolder.ivGold.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // The expanded state is read from the bean, so a recycled row shows the state of the item
        // it now holds. Type 18 expands into layOpenComment; every other type expands into
        // layOpen.
        if (data.isOpen()) {
            if (data.getType() == 18) {
                mHolder.layOpenComment.setVisibility(View.VISIBLE);
                mHolder.layOpen.setVisibility(View.GONE);
            } else {
                mHolder.layOpen.setVisibility(View.VISIBLE);
                mHolder.layOpenComment.setVisibility(View.GONE);
            }
            mHolder.ivOpen.setBackgroundResource(R.mipmap.ic_discover_open);
        } else {
            mHolder.layOpenComment.setVisibility(View.GONE);
            mHolder.layOpen.setVisibility(View.GONE);
            mHolder.ivOpen.setBackgroundResource(R.mipmap.ic_discover_close);
        }

        // Copied to a final local so the anonymous listener can capture it.
        final ViewmHolder finalMHolder = mHolder;
        // Flips the bean's open flag and updates the views in place, without notifyDataSetChanged.
        // The bean flag is what restores the state when the row is bound again.
        mHolder.layDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.isOpen()) {
                    data.setOpen(false);
                    finalMHolder.layOpen.setVisibility(View.GONE);
                    finalMHolder.layOpenComment.setVisibility(View.GONE);
                    finalMHolder.ivOpen.setBackgroundResource(R.mipmap.ic_discover_close);
                } else {
                    data.setOpen(true);
                    if (data.getType() == 18) {
                        finalMHolder.layOpen.setVisibility(View.GONE);
                        finalMHolder.layOpenComment.setVisibility(View.VISIBLE);
                    } else {
                        finalMHolder.layOpen.setVisibility(View.VISIBLE);
                        finalMHolder.layOpenComment.setVisibility(View.GONE);
                    }
                    finalMHolder.ivOpen.setBackgroundResource(R.mipmap.ic_discover_open);
                }
            }
        });

        mHolder.tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time. mListener is called without a null
                // check, so setOnInnerItemOnClickListener must run before the first tap.
                mListener.itemClick(view, position);
            }
        });
        return convertView;
    }

    /**
     * Callback for taps on a row's action button; it receives the tapped view and the row's list
     * position.
     */
    public interface InnerItemOnclickListener {
        void itemClick(View v, int position);
    }

    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
        mListener = listener;
    }

    /**
     * Its fields are filled by ButterKnife from the row view. tvGo also carries the currently
     * bound bean as its tag.
     */
    static class ViewmHolder {
        TextView tvTitle;
        TextView tvMoney;
        RelativeLayout layNewbieAnswer;
        TextView tvDes;
        TextView tvGo;
        TextView tvYuan;
        ImageView ivGold;
        RelativeLayout layOne;
        ImageView ivSunday;
        LinearLayout layOpen;
        ImageView ivOpen;
        LinearLayout layOpenComment;
        TextView tvCourse;
        TextView tvDesComment;
        LinearLayout layDetail;

        public ViewmHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Stops the shared countdown and drops it, and does nothing when no timer is running. The bean
     * keeps the remaining seconds written by the last tick.
     */
    public void cancelTimer() {
        if (countDowntimer != null) {
            countDowntimer.cancel();
            countDowntimer = null;
        }
    }

    /**
     * 设置按钮倒计时
     */
    private void setCountDownTimer(final TaskInfoBean data, final TextView tv) {
        // Cancelling first keeps only one live timer, so two rows never tick at once.
        if (countDowntimer != null) {//重置倒计时
            countDowntimer.cancel();
            countDowntimer = null;
        }

        // Counts down from the bean's remaining seconds in one-second steps; a 90 second remainder
        // runs for 90000 ms.
        countDowntimer = new CountDownTimer(data.getRemainderSeconds() * 1000, 1000) {
            @Override
            public void onTick(long l) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Formatting in UTC lets the formatter read the remaining milliseconds as
                // elapsed time. For example, 125000
                // ms formats as "00:02:05" and the button shows "02:05"; the hours are dropped
                // from the label.
                String cc = sdf.format(l);
                String[] split = cc.split(":");

                // Writes progress back to the bean, so the next bind restarts the timer from here,
                // not from the original value.
                data.setRemainderSeconds(l / 1000);
                // The TextView may have been recycled for another row. Its tag is compared by
                // identity so this bean's time is never written into another row's button.
                if (tv.getTag() == data) {
                    tv.setText(split[1] + ":" + split[2]);
                }
            }

            @Override
            public void onFinish() {
                //倒计时结束，恢复按钮
                if (tv != null) {
                    // Same identity check as in onTick: only a button still showing this bean is
                    // reset.
                    if (tv.getTag() == data) {
                        tv.setText("去开启");
                        tv.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_yellow));
                    }
                    // Zero remaining seconds sends the next bind of this bean down the finished
                    // branch of type 13.
                    data.setRemainderSeconds(0);
                }
                // Clears the shared field, so cancelTimer and the next setCountDownTimer find no
                // running timer.
                if (countDowntimer != null) {
                    countDowntimer.cancel();
                    countDowntimer = null;
                }
            }
        };
        countDowntimer.start();
    }
}
