/*
 * Shows a list of ShareDetailBean items as two row kinds: a date row, and a detail row with image,
 * title, share count and income. getItemViewType returns each bean's own type, and onCreate
 * inflates the layout for type 1 or 2. onBind chooses which fields to fill by checking the
 * holder's class. The Context saved in onCreate is used later by onBind to load images.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.ShareDetailBean;
import com.galrivo.app.util.GlideUtil;

public class ShareAdapter extends BaseRecyclerAdapter<ShareDetailBean> {
    /**
     * Taken from the parent in onCreate. onBind depends on it being set, which holds because every
     * holder it binds was first built by onCreate.
     */
    private Context mContext;

    /**
     * The bean's type value is used directly as the view type, so it must be 1 or 2 to match a
     * layout in onCreate.
     */
    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType();
    }

    private final static int TYPE_1 = 1;
    private final static int TYPE_2 = 2;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == TYPE_1) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item, parent, false);
            ViewHold1 viewHold1 = new ViewHold1(mView);
            return viewHold1;
        } else if (viewType == TYPE_2) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_detail_item, parent, false);
            ViewHold2 viewHold2 = new ViewHold2(mView);
            return viewHold2;
        }

        return null;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, ShareDetailBean data) {
        // The holder's class, not the bean, picks the branch. For example, a bean of type 2 gets a
        // ViewHold2 from onCreate and so is bound by the second branch.
        if (viewHolder instanceof ViewHold1) {
            ((ViewHold1) viewHolder).dateTv.setText(data.getDate());
        } else if (viewHolder instanceof ViewHold2) {
            // TextUtils.isEmpty is true for both null and "", so no image load starts for either
            // and the image is cleared.
            if (!TextUtils.isEmpty(data.getImgUrl()))
                GlideUtil.glide(mContext, data.getImgUrl(), ((ViewHold2) viewHolder).imageView);
            else
                ((ViewHold2) viewHolder).imageView.setImageDrawable(null);
            ((ViewHold2) viewHolder).title.setText(data.getTitle());
            ((ViewHold2) viewHolder).read.setText("分享次数：" + data.getShareCount());
            ((ViewHold2) viewHolder).earnings.setText(" 累计收益：" + data.getIncome() + "金币");
        }
    }


    /**
     * Holder for date rows; ButterKnife.bind fills dateTv through the matching binder class, so
     * the field is set once the constructor returns.
     */
    class ViewHold1 extends Holder {

        TextView dateTv;

        public ViewHold1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHold2 extends Holder {

        ImageView imageView;
        TextView title;
        TextView read;
        TextView earnings;

        public ViewHold2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
