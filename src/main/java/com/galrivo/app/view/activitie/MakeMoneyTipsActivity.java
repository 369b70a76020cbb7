/*
 * Shows earning tips: three tutorial entries and three share actions, plus a section that appears
 * only when the app-wide post list holds a post flagged high. initView sets that section's
 * visibility from MyApplication's cached posts, bindEvent asks the presenter for a share link that
 * getDataSuccess stores, and onViewClicked opens a tutorial page, asks the presenter to share a
 * cached post, or shares the stored link. articleInfoSucc shares any article detail it receives.
 */
package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.LinkBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.MakeMoneyTipPresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IMakeMoneyView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MakeMoneyTipsActivity extends BaseActivity implements IMakeMoneyView {

    Toolbar toolbar;
    RelativeLayout rlHigh;
    /**
     * Set true in initView when any cached post is flagged high; nothing in this class sets it
     * back to false.
     */
    boolean isHigh;
    /**
     * Null until getDataSuccess runs; the v_share3 button does nothing while it is null.
     */
    LinkBean mLinkBean;

    @Override
    public BasePresenter getPresenter() {
        return new MakeMoneyTipPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makemoney_tips);
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        ToolBarUtils.showWhiteToolbar(this, toolbar, "赚钱诀窍", true);
        // A null or empty post list leaves isHigh false, which hides rlHigh.
        if (MyApplication.getInstance().getPosts() != null && MyApplication.getInstance().getPosts().size() > 0) {
            List<PostsBean> posts = MyApplication.getInstance().getPosts();
            for (PostsBean bean : posts) {
                if (bean.isIsHigh()) {
                    isHigh = true;
                    break;
                }
            }
        }
        if (isHigh) {
            rlHigh.setVisibility(View.VISIBLE);
        } else {
            rlHigh.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindEvent() {
        // The fetched link arrives through getDataSuccess and is kept for the v_share3 button.
        if (mPresenter != null) {
            ((MakeMoneyTipPresenter) mPresenter).getLink("");
        }
    }

    @Override
    public void articleInfoSucc(AeticleDetailBean bean) {
        Sharing_tools.share(mContext, bean.getPostCircleUrl(), bean.getTitle(), bean.getSummary(), bean.getImgUrl(), 1, false);
    }

    @Override
    public void getDataSuccess(LinkBean bean) {
        mLinkBean = bean;
    }

    @Override
    public void requestFailture(String str) {

    }

    @Override
    public void noNet() {

    }

    @Override
    public void accountError() {

    }

    @Override
    public void noData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_novice1:
                MobclickAgent.onEvent(mContext, "makemoney_tips", "教程-普通文章");
                // Each tutorial entry logs the same analytics event id with its own label before
                // the jump.
                PageJumpPresenter.junmp(mContext, NoviceTutorialActivity.class, true);
                break;
            case R.id.iv_novice2:
                MobclickAgent.onEvent(mContext, "makemoney_tips", "教程-高价文");
                PageJumpPresenter.junmp(mContext, NoviceHighArticleActivity.class, true);
                break;
            case R.id.iv_novice3:
                MobclickAgent.onEvent(mContext, "makemoney_tips", "教程-收徒");
                PageJumpPresenter.junmp(mContext, NoviceInviteActivity.class, true);
                break;
            case R.id.v_share1:
                // Shares the first post in list order that is not flagged high; e.g. flags [true,
                // false, false] share the second post. An empty list, or one where every post is
                // flagged, makes the tap do nothing.
                if (MyApplication.getInstance().getPosts() != null && MyApplication.getInstance().getPosts().size() > 0) {
                    List<PostsBean> posts = MyApplication.getInstance().getPosts();
                    for (PostsBean bean : posts) {
                        if (!bean.isIsHigh()) {
                            ((MakeMoneyTipPresenter) mPresenter).postShare(bean.getId());
                            break;
                        }
                    }
                }
                break;
            case R.id.v_share2:
                // Shares the first post flagged high; e.g. flags [false, true, true] share the
                // second post, and a list with no flagged post does nothing.
                if (MyApplication.getInstance().getPosts() != null && MyApplication.getInstance().getPosts().size() > 0) {
                    List<PostsBean> posts = MyApplication.getInstance().getPosts();
                    for (PostsBean bean : posts) {
                        if (bean.isIsHigh()) {
                            ((MakeMoneyTipPresenter) mPresenter).postShare(bean.getId());
                            break;
                        }
                    }
                }
                break;
            case R.id.v_share3:
                if (mLinkBean != null) {
                    Sharing_tools.share(mContext, mLinkBean.getUrl(), mLinkBean.getTitle(), mLinkBean.getWenan(), mLinkBean.getImg(), 1, true);
                }
                break;
        }
    }
}
