/*
 * Walks the user through a three-page tutorial overlay that ends in sharing a post. onViewClicked
 * steps from page one to two to three, and the last button asks DialogSharePresenter to share a
 * post. articleInfoSucc shares the article it receives through Sharing_tools and opens
 * MakeMoneyTipsActivity 400 ms later. The close icon opens that screen directly from any page.
 */
package com.galrivo.app.view.activitie;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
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
import com.galrivo.app.widget.IDialogShareView;

import java.util.List;

public class NoviceTutorialActivity extends Activity implements IDialogShareView {

    DialogSharePresenter mPresenter;


    FrameLayout flOne;
    FrameLayout flTwo;
    FrameLayout flThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novice_tutorial);
        // Has to run after setContentView, so that the binder can find fl_one, fl_two and fl_three
        // before their visibility is set below.
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        mPresenter = new DialogSharePresenter(this);
        mPresenter.attach(this);
        // Exactly one frame is visible at a time; this setup and both page-switch branches set all
        // three frames, which keeps that true.
        flOne.setVisibility(View.VISIBLE);
        flTwo.setVisibility(View.GONE);
        flThree.setVisibility(View.GONE);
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
                flThree.setVisibility(View.GONE);
                break;
            //点击切换到第三页
            case R.id.v_click_2:
                flOne.setVisibility(View.GONE);
                flTwo.setVisibility(View.GONE);
                flThree.setVisibility(View.VISIBLE);
                break;
            case R.id.v_click_3:
                // Picks the first post in the application's list whose isIsHigh is false and
                // shares only that one. With posts [high, A, B] it shares A. With a null, empty or
                // all-high list, no request is made.
                if (MyApplication.getInstance().getPosts() != null && MyApplication.getInstance().getPosts().size() > 0) {
                    List<PostsBean> posts = MyApplication.getInstance().getPosts();
                    for (PostsBean post : posts) {
                        if (!post.isIsHigh()) {
                            mPresenter.postShare(post.getId());
                            break;
                        }
                    }
                }
                break;
            case R.id.iv_close:
                // Leaves without sharing, whichever page is showing.
                PageJumpPresenter.junmp(this, MakeMoneyTipsActivity.class, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void articleInfoSucc(AeticleDetailBean bean) {
        // Uses channel argument 1 and false as the last flag, then pauses 400 ms before leaving
        // for MakeMoneyTipsActivity.
        Sharing_tools.share(this, bean.getPostCircleUrl(),
                bean.getTitle(), bean.getSummary(), bean.getImgUrl(), 1, false);
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                PageJumpPresenter.junmp(NoviceTutorialActivity.this, MakeMoneyTipsActivity.class, true);
            }
        }, 400);
    }
}
