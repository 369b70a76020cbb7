/*
 * Shows TaskBean items in one row layout. onBind first restores the row background saved when the
 * holder was built. It then switches on the bean type to set the title, description and icon,
 * choosing finished or normal artwork by completion. Last, it styles the description background
 * and title colour by completion. Types 6 to 11 show a reward turned into a decimal amount, while
 * types 1 to 5 show fixed text. A type outside 1 to 11 sets no title, text or icon, so those views
 * keep what the reused holder showed before.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.TaskBean;

public class TaskAdapter extends BaseRecyclerAdapter<TaskBean> {
    /**
     * Taken from the parent in onCreate and used by onBind for ContextCompat.getColor. It is set
     * before any bind because every bound holder comes from onCreate.
     */
    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, TaskBean data) {
        if (viewHolder instanceof ViewHolder) {
            // The reset runs before the switch because holders are reused: without it, a row once
            // bound as type 1 or 2 would keep that background image after being rebound to another
            // type.
            ViewCompat.setBackground(((ViewHolder) viewHolder).llItem, ((ViewHolder) viewHolder).defaultItemBg);
            switch (data.getType()) {
                // Types 1 and 2 also set the row background. The other cases keep the layout's default set above.
                case 1:
                    ((ViewHolder) viewHolder).tvTtile.setText("分享");
                    ((ViewHolder) viewHolder).tvDes.setText("无上限");
                    ((ViewHolder) viewHolder).llItem.setBackgroundResource(R.mipmap.task_item_bg_iv);
                    ((ViewHolder) viewHolder).ivIcon.setImageResource(data.isComplete() ? R.mipmap.task_share_finish_iv : R.mipmap.task_share_nor_iv);
                    break;
                case 2:
                    ((ViewHolder) viewHolder).tvTtile.setText("邀请");
                    ((ViewHolder) viewHolder).tvDes.setText("无上限");
                    ((ViewHolder) viewHolder).llItem.setBackgroundResource(R.mipmap.task_item_bg_iv);
                    ((ViewHolder) viewHolder).ivIcon.setImageResource(data.isComplete() ? R.mipmap.task_invite_finish_iv : R.mipmap.task_invite_nor_iv);
                    break;
                case 3:
                    ((ViewHolder) viewHolder).tvTtile.setText("签到");
                    ((ViewHolder) viewHolder).tvDes.setText("奖励递增");
                    ((ViewHolder) viewHolder).ivIcon.setImageResource(data.isComplete() ? R.mipmap.task_sign_finish_iv : R.mipmap.task_sign_nor_iv);
                    break;
                case 4:
                    ((ViewHolder) viewHolder).tvTtile.setText("开宝箱");
                    ((ViewHolder) viewHolder).tvDes.setText("多次递增");
                    ((ViewHolder) viewHolder).ivIcon.setImageResource(data.isComplete() ? R.mipmap.task_box_finish_iv : R.mipmap.task_box_nor_iv);
                    break;
                case 5:
                    ((ViewHolder) viewHolder).tvTtile.setText("晒收入");
                    ((ViewHolder) viewHolder).tvDes.setText("随机奖励");
                    ((ViewHolder) viewHolder).ivIcon.setImageResource(data.isComplete() ? R.mipmap.task_first_show_finish_iv : R.mipmap.task_first_show_nor_iv);
                    break;
                // The reward is cast to float before dividing by 10000, so a reward of 5000 gives
                // 0.5 and shows as "+0.5元". Integer division would give 0 instead.
                case 6:
                    ((ViewHolder) viewHolder).tvTtile.setText("首次分享");
                    ((ViewHolder) viewHolder).tvDes.setText("+" + (float) data.getReward() / 10000 + "元");
                    ((ViewHolder) viewHolder).ivIcon.setImageResource(data.isComplete() ? R.mipmap.task_first_share_finish_iv : R.mipmap.task_first_share_nor_iv);
                    break;
                case 7:
                    ((ViewHolder) viewHolder).tvTtile.setText("首次邀请");
                    ((ViewHolder) viewHolder).tvDes.setText("+" + (float) data.getReward() / 10000 + "元");
                    ((ViewHolder) viewHolder).ivIcon.setImageResource(data.isComplete() ? R.mipmap.task_first_invite_finish_iv : R.mipmap.task_first_show_nor_iv);
                    break;
                case 8:
                    ((ViewHolder) viewHolder).tvTtile.setText("首次提现");
                    ((ViewHolder) viewHolder).tvDes.setText("+" + (float) data.getReward() / 10000 + "元");
                    ((ViewHolder) viewHolder).ivIcon.setImageResource(data.isComplete() ? R.mipmap.task_first_withdrawl_finish_iv : R.mipmap.task_first_withdrwal_nor_iv);
                    break;
                case 9:
                    ((ViewHolder) viewHolder).tvTtile.setText("首次晒收入");
                    ((ViewHolder) viewHolder).tvDes.setText("+" + (float) data.getReward() / 10000 + "元");
                    ((ViewHolder) viewHolder).ivIcon.setImageResource(data.isComplete() ? R.mipmap.task_first_show_finish_iv : R.mipmap.task_first_show_nor_iv);
                    break;
                case 10:
                    ((ViewHolder) viewHolder).tvTtile.setText("关注公众号");
                    ((ViewHolder) viewHolder).tvDes.setText("+" + (float) data.getReward() / 10000 + "元");
                    ((ViewHolder) viewHolder).ivIcon.setImageResource(data.isComplete() ? R.mipmap.task_first_gzh_finish_iv : R.mipmap.task_first_gzh_nor_iv);
                    break;
                case 11:
                    ((ViewHolder) viewHolder).tvTtile.setText("填写邀请码");
                    ((ViewHolder) viewHolder).tvDes.setText("+" + (float) data.getReward() / 10000 + "元");
                    ((ViewHolder) viewHolder).ivIcon.setImageResource(data.isComplete() ? R.mipmap.task_first_invitecode_finish_iv : R.mipmap.task_first_invite_code_nor_iv);
                    break;
            }
            // Runs after the switch for every row, so completion styling applies to any type. Each
            // branch sets both the description background and the title colour, so a reused holder
            // never keeps part of the other state.
            if (data.isComplete()) {
                ((ViewHolder) viewHolder).tvDes.setBackgroundResource(R.drawable.button_style_unclickable);
                ((ViewHolder) viewHolder).tvTtile.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_999999));
            } else {
                ((ViewHolder) viewHolder).tvDes.setBackgroundResource(R.drawable.button_style_yellow);
                ((ViewHolder) viewHolder).tvTtile.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Holder for a task row; besides the bound views it keeps the row's original background so
     * onBind can restore it.
     */
    class ViewHolder extends Holder {

        TextView tvTtile;
        TextView tvDes;
        LinearLayout llItem;
        ImageView ivIcon;
        /**
         * Background of llItem as inflated from the layout, captured once per holder before any
         * bind changes it.
         */
        Drawable defaultItemBg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, since llItem stays null until the binder fills it.
            defaultItemBg = llItem.getBackground();
        }
    }
}
