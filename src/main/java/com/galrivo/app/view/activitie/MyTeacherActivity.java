/*
 * Shows the profile of the user's master. bindEvent titles the toolbar and asks MyTeacherPresenter
 * for the data, and the success callback stores the bean and copies its values into the views
 * bound by ButterKnife in onCreate. An account error sends the user to the WeChat login screen.
 */
package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.MyTeacherBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.MyTeacherPresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.GlideImageLoader;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IMyTeacherView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyTeacherActivity extends BaseActivity implements IMyTeacherView {
    /**
     * Fields are package-private so the ViewBinder in the same package can assign them.
     */
    Toolbar toolbar;
    CircleImageView userImg;
    TextView userId;
    TextView timeTv;
    TextView disciplesTv;
    TextView sexTv;
    TextView qqTv;
    TextView wxTv;

    private MyTeacherBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_teacher);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new MyTeacherPresenter(this);
    }

    @Override
    public void initView() {

    }

    /**
     * Requires mBean to be set, and is called only from MyMasterSuccess. The creation time is cut
     * to its first ten characters, so a shorter string throws StringIndexOutOfBoundsException.
     */
    public void initUI() {
        userId.setText(mBean.getNickName());
        timeTv.setText(mBean.getCreationTime().substring(0, 10));
        disciplesTv.setText("" + mBean.getDisciples());
        sexTv.setText(mBean.getSex());

        // An empty avatar, QQ or WeChat value skips its update and leaves whatever the layout
        // already shows.
        if (!TextUtils.isEmpty(mBean.getFaceUrl())) {
            new GlideImageLoader().displayImage(MyTeacherActivity.this, mBean.getFaceUrl(), userImg);
        }

        if (!TextUtils.isEmpty(mBean.getQqNumber())) {
            qqTv.setText(mBean.getQqNumber());
        }

        if (!TextUtils.isEmpty(mBean.getWxNumber())) {
            wxTv.setText(mBean.getWxNumber());
        }
    }

    @Override
    public void bindEvent() {
        // Titles the toolbar, then requests the master's data, which arrives through
        // MyMasterSuccess.
        ToolBarUtils.showToolbar(this, toolbar, "我的师傅", true);

        ((MyTeacherPresenter) mPresenter).doMyMaster("");
    }

    @Override
    public void MyMasterSuccess(MyTeacherBean bean) {
        mBean = bean;
        initUI();
    }

    @Override
    public void requestFailture(String message) {

    }

    @Override
    public void noNet() {

    }

    @Override
    public void accountError() {
        PageJumpPresenter.junmp(MyTeacherActivity.this, WeChatLoginActivity.class, false);
    }

    @Override
    public void noData() {

    }
}
