/*
 * Full-screen, three-step guide. Tapping v_click and then v_click_2 moves from the first
 * FrameLayout to the second and then the third. v_click_3 asks DialogSharePresenter to share the
 * first post flagged as high in MyApplication's post list, and iv_close jumps to
 * MakeMoneyTipsActivity. articleInfoSucc shares the returned article with Sharing_tools and makes
 * the same jump 400 ms later.
 */
package com.galrivo.app.view.activitie;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.presenter.DialogSharePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.widget.IDialogShareView;

import java.util.List;

/**
 * Extends plain Activity rather than BaseActivity, so onCreate creates and attaches the presenter
 * itself.
 */
public class NoviceHighArticleActivity  extends Activity implements IDialogShareView {


    FrameLayout flOne;
    FrameLayout flTwo;
    FrameLayout flThree;



    DialogSharePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novice_higharticle);
        ButterKnife.bind(this);
        // Stretches the window to the full screen; on API 19 and above, the status and navigation
        // bars are made translucent so the content draws under them.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        mPresenter = new DialogSharePresenter(this);
        mPresenter.attach(this);
        // Every visit starts on the first step, with the other two hidden.
        flOne.setVisibility(View.VISIBLE);
        flTwo.setVisibility(View.GONE);
        flThree.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_click:
                flOne.setVisibility(View.GONE);
                flTwo.setVisibility(View.VISIBLE);
                flThree.setVisibility(View.GONE);
                break;
            case R.id.v_click_2:
                flOne.setVisibility(View.GONE);
                flTwo.setVisibility(View.GONE);
                flThree.setVisibility(View.VISIBLE);


                break;
            case R.id.v_click_3://分享赚钱教程
                // Nothing is sent if the list is null or empty, or if no post has isIsHigh set.
                // Only the first flagged post is used: for [normal, high A, high B], the id of A
                // is sent.
                if(MyApplication.getInstance().getPosts() != null && MyApplication.getInstance().getPosts().size() > 0){
                    List<PostsBean> list =  MyApplication.getInstance().getPosts();
                    PostsBean  postsBean = null;
                    for (PostsBean postsBean1 : list) {

                        if(postsBean1.isIsHigh()){
                            postsBean = postsBean1;
                            break;
                        }
                    }


                    if (postsBean != null) {
                        mPresenter.customerShare(postsBean.getId());
                    }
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
        Sharing_tools.share(NoviceHighArticleActivity.this, bean.getPostCircleUrl(),  bean.getTitle(),  bean.getSummary(), bean.getImgUrl(), 1,false);
        final Handler mHandler = new Handler();
        // The jump to MakeMoneyTipsActivity waits 400 ms after the share call.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                PageJumpPresenter.junmp(NoviceHighArticleActivity.this, MakeMoneyTipsActivity.class, true);
            }
        }, 400);
    }

    @Override
    public void requestFailture(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * The network, empty-data and account callbacks do nothing; only request failures are shown to
     * the user.
     */
    @Override
    public void noNet() {

    }

    @Override
    public void noData() {

    }

    @Override
    public void accountError() {

    }
}
