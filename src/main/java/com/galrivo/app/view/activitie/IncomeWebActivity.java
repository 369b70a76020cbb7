/*
 * Shows the user's activity earnings: nickname, avatar, total gold and a list of income log
 * entries, with an empty placeholder when there are none. onCreate inflates the layout and binds
 * the views, initView sets the toolbar and creates the list adapter, and bindEvent asks the
 * presenter to load the data. The presenter answers through the IIncomeWebView callbacks. Only
 * getRedRainMoneySucc changes the screen, and it writes to incomeWebAdapter, so initView must have
 * run first.
 */
package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.adapter.IncomeWebAdapter;
import com.galrivo.app.bean.RedRainBean;
import com.galrivo.app.bean.RedRainDiscipleBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.IncomeWebPresenter;
import com.galrivo.app.util.GlideImageLoader;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IIncomeWebView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class IncomeWebActivity extends BaseActivity implements IIncomeWebView {
    TextView toolBarTitle;
    Toolbar toolbar;
    CircleImageView userImg;
    TextView tvName;
    TextView tvTotalGold;
    RecyclerView recyclerView;
    LinearLayout layEmpty;

    /**
     * Created in initView; null before that.
     */
    IncomeWebAdapter incomeWebAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_web);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new IncomeWebPresenter(this);
    }

    @Override
    public void initView() {
        ToolBarUtils.showWhiteToolbar(this, toolbar, "活动收益明细", true);
        // A plain top-to-bottom list, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        incomeWebAdapter = new IncomeWebAdapter();
        recyclerView.setAdapter(incomeWebAdapter);
    }

    @Override
    public void bindEvent() {
        // The load is skipped if no presenter is set.
        if (mPresenter != null) {
            ((IncomeWebPresenter) mPresenter).getRedRainMoney();
        }
    }

    /**
     * This and the next three callbacks are empty, so a failed load leaves the screen as it was.
     */
    @Override
    public void requestFailture(String msg) {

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

    @Override
    public void getRedRainMoneySucc(RedRainBean redRainBean) {
        if (!TextUtils.isEmpty(redRainBean.getNiceName())) {
            tvName.setText(redRainBean.getNiceName());
        }
        if (!TextUtils.isEmpty(redRainBean.getFaceUrl())) {
            new GlideImageLoader().displayImage(this, redRainBean.getFaceUrl(), userImg);
        }
        // A null or empty log list shows the empty layout instead of the list.
        if (redRainBean.getIntegralLogs() != null && redRainBean.getIntegralLogs().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            layEmpty.setVisibility(View.GONE);
            incomeWebAdapter.setData(redRainBean.getIntegralLogs());
        } else {
            recyclerView.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
        }
        // The cast drops any fraction, so a total of 12.9 is shown as 12金币.
        tvTotalGold.setText((int) redRainBean.getTotalMoney() + "金币");
    }

    @Override
    public void getRedRainDiscipleSucc(List<RedRainDiscipleBean> beans) {

    }
}
