/*
 * Fills a RecyclerView list of RedRainDiscipleBean rows through BaseRecyclerAdapter's onCreate and
 * onBind hooks. onCreate inflates item_disciple_web and wraps it in ViewHold, whose constructor
 * binds the widgets. onBind then copies the bean's name, creation time, sign-in count and share
 * count into them.
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.RedRainDiscipleBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiscipleWebAdapter extends BaseRecyclerAdapter<RedRainDiscipleBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_disciple_web,parent,false);
        return new ViewHold(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, RedRainDiscipleBean data) {
        // The instanceof check makes onBind skip any holder that is not a ViewHold.
        if (viewHolder instanceof  ViewHold) {
            ((ViewHold) viewHolder).tvName.setText(data.getNiceName());
            ((ViewHold) viewHolder).tvTime.setText(data.getCreationTime());
            // Three or more kept sign-in days counts as the single sign-in goal met, so 2 shows
            // (0/1) and 5 shows (1/1). The sign bar takes the raw day count, while the gold bar
            // gets getShareGold cast to int, which drops any fraction.
            if ( data.getKeepSigninDays()>=3) {
                ((ViewHold) viewHolder).tvSignResult.setText("(1/1)");
            }else {
                ((ViewHold) viewHolder).tvSignResult.setText("(0/1)");
            }
            ((ViewHold) viewHolder).tvGoldResult.setText("(" +data.getShare()+"/3)");
            ((ViewHold) viewHolder).progressbarGold.setProgress((int) data.getShareGold());
            ((ViewHold) viewHolder).progressbarSign.setProgress(data.getKeepSigninDays());
        }
    }
    class ViewHold extends BaseRecyclerAdapter<RedRainDiscipleBean>.Holder {
        TextView tvName;
        TextView tvTime;
        CircleImageView userImg;
        ProgressBar progressbarSign;
        ProgressBar progressbarGold;
        TextView tvSignResult;
        TextView tvGoldResult;
        public ViewHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
