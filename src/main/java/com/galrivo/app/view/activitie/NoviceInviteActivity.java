/*
 * Shows a full-screen, two-page invite overlay. onCreate picks one of two GIFs, opens on page one
 * and starts a link request through MakeMoneyTipPresenter; getDataSuccess keeps the result in
 * mLinkBean. Taps reach onViewClicked through the binder: the first tap flips to page two, and the
 * two share buttons pass mLinkBean to Sharing_tools and open MakeMoneyTipsActivity 400 ms later.
 * The close icon opens that screen at once, and articleInfoSucc follows the same share-then-jump
 * pattern for an article.
 */
package com.galrivo.app.view.activitie;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.LinkBean;
import com.galrivo.app.presenter.MakeMoneyTipPresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.view.iview.IMakeMoneyView;

import pl.droidsonroids.gif.GifImageView;

public class NoviceInviteActivity extends Activity implements IMakeMoneyView {

    FrameLayout flOne;
    FrameLayout flTwo;
    GifImageView giv1;
    GifImageView giv2;

    /**
     * Null until getDataSuccess runs. The share buttons check it and do nothing while it is null,
     * for example when tapped before the link request has answered.
     */
    LinkBean mLinkBean;

    MakeMoneyTipPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novice_invite);
        // Must follow setContentView, because the binder looks the views up in the inflated layout
        // and fills flOne, flTwo, giv1 and giv2, which are used just below.
        ButterKnife.bind(this);
        // Stretches the window to the full screen. On API 19 and newer it also lets the content
        // draw under translucent status and navigation bars.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        mPresenter = new MakeMoneyTipPresenter(this);
        mPresenter.attach(this);
        // giv2 is shown when the app reports isExamine, when no IndexArticleShareUrl is stored, or
        // when it equals that exact marker string; otherwise giv1 is shown. isEmpty is tested
        // first, so equals only runs on a non-empty string and a null value cannot throw.
        if (MyApplication.getInstance().isExamine() || TextUtils.isEmpty(SPUtil.getInstance().getString("IndexArticleShareUrl"))
                || SPUtil.getInstance().getString("IndexArticleShareUrl").equals("huodongjieshu")) {
            giv1.setVisibility(View.GONE);
            giv2.setVisibility(View.VISIBLE);
        } else {
            giv1.setVisibility(View.VISIBLE);
            giv2.setVisibility(View.GONE);
        }
        flOne.setVisibility(View.VISIBLE);
        flTwo.setVisibility(View.GONE);
        mPresenter.getLink("");
    }

    @Override
    public void noData() {

    }

    @Override
    public void requestFailture(String message) {

    }

    @Override
    public void noNet() {

    }

    @Override
    public void accountError() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击切换到第二页
            case R.id.v_click:
                flOne.setVisibility(View.GONE);
                flTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.v_click_2:
                if (mLinkBean != null) {
                    // Shares with channel argument 0 and the link's summary text, then waits 400
                    // ms before opening MakeMoneyTipsActivity.
                    Sharing_tools.share(this, mLinkBean.getUrl(), mLinkBean.getTitle(), mLinkBean.getSummary(), mLinkBean.getImg(), 0, true);
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            PageJumpPresenter.junmp(NoviceInviteActivity.this, MakeMoneyTipsActivity.class, true);
                        }
                    }, 400);
                }
                break;
            case R.id.v_click_3:
                if (mLinkBean != null) {
                    // Same as the button above, but with channel argument 1 and getWenan as the
                    // text.
                    Sharing_tools.share(this, mLinkBean.getUrl(), mLinkBean.getTitle(), mLinkBean.getWenan(), mLinkBean.getImg(), 1, true);
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            PageJumpPresenter.junmp(NoviceInviteActivity.this, MakeMoneyTipsActivity.class, true);
                        }
                    }, 400);
                }
                break;
            case R.id.iv_close:
                PageJumpPresenter.junmp(this, MakeMoneyTipsActivity.class, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void articleInfoSucc(AeticleDetailBean bean) {
        // Shares the article's post-circle URL with channel argument 1 and false as the last flag,
        // whereas the button shares pass true. MakeMoneyTipsActivity then opens after 400 ms.
        Sharing_tools.share(this, bean.getPostCircleUrl(), bean.getTitle(), bean.getSummary(), bean.getImgUrl(), 1, false);
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                PageJumpPresenter.junmp(NoviceInviteActivity.this, MakeMoneyTipsActivity.class, true);
            }
        }, 400);
    }

    @Override
    public void getDataSuccess(LinkBean bean) {
        this.mLinkBean = bean;
    }
}
