/*
 * Shows the sign-in reward summary, filled from one SignAwardPresenter.getSigninDetail result:
 * consecutive sign-in days, today's share earnings and a list of bonuses. The request runs at
 * start and again when the right toolbar text is tapped, and the left text closes the screen. The
 * failure, no-network, account and empty callbacks do nothing, so after a failed request the
 * screen keeps what it showed before.
 */
package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.adapter.SignAwardAdapter;
import com.galrivo.app.bean.SignDetailBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.SignAwardPresenter;
import com.galrivo.app.view.iview.ISignAwardView;

public class SignAwardActivity extends BaseActivity implements ISignAwardView {

    RecyclerView recyclerView;
    TextView tvLeft;
    TextView toolBarTitle;
    TextView tvRight;
    TextView tvMoney;
    TextView tvDays;

    private SignAwardAdapter signAwardAdapter;

    @Override
    public BasePresenter getPresenter() {
        return new SignAwardPresenter(this);
    }

    @Override
    public void initView() {
        toolBarTitle.setText("签到送大奖");
        tvRight.setText("刷新");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        signAwardAdapter = new SignAwardAdapter();
        recyclerView.setAdapter(signAwardAdapter);
    }

    @Override
    public void bindEvent() {
        // The null check keeps the request from running when no presenter was created.
        if (mPresenter != null) {
            ((SignAwardPresenter) mPresenter).getSigninDetail();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_award);
        ButterKnife.bind(this);
    }

    /**
     * Reached through the click listeners set in the view binder, and any other id falls through
     * the switch without effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_right_text:
                if (mPresenter != null) {
                    ((SignAwardPresenter) mPresenter).getSigninDetail();
                }
                break;
            case R.id.tv_left:
                finish();
                break;
        }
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

    @Override
    public void SignDetailSuccess(SignDetailBean bean) {
        // Each label is split over two lines, e.g. a count of 5 appears on the second line between
        // the fixed text and the unit.
        tvDays.setText("已经连续签到\n" + bean.getKeepSigninDayss() + "天");
        tvMoney.setText("今日转发收益\n" + bean.getAmount() + "元");
        signAwardAdapter.setData(bean.getSigninBonuss());
    }

    @Override
    public void noData() {
    }
}
