/*
 * Shows daily report details as one tab per stored report date, opened at the tab the caller
 * picked. initView reads the start position from the intent extras and builds the titles and
 * fragments from the current user's ListBean rows. bindEvent then gives both to the pager adapter
 * and ties the tab layout to the pager, so it needs initView to have run first.
 */
package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.adapter.MyViewPagerAdapter;
import com.galrivo.app.bean.ListBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.fragment.MessageDetailFragmet;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DailyReportDetailActivity extends BaseActivity {


    private String[] mTitles;
    private MyViewPagerAdapter mViewPagerAdapter;
    private List<Fragment> mFragments ;

    private int position;
    private String date;

    Toolbar toolbar;
    TabLayout tablayout;
    ViewPager viewpager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The intent must carry extras, or getExtras returns null here. A missing "position" key
        // reads as 0.
        position = getIntent().getExtras().getInt("position");
        // Only the detailDate column is read, highest id first, so tab 0 is the row stored last. A
        // date stored in several rows gives several tabs.
        List<ListBean> beanList = DataSupport.where("userId = ?", SPUtil.getInstance().getString("user_id"))
                .select("detailDate").order("id desc").find(ListBean.class);

        mFragments = new ArrayList<>();
        mTitles = new String[beanList.size()];
        for (int i = 0; i < beanList.size(); i++) {
            mTitles[i] = beanList.get(i).getDetailDate();
            Bundle mBundle = new Bundle();
            // flag is the tab index. It is passed in the fragment's arguments, and the date goes
            // to its constructor.
            mBundle.putInt("flag",i);
            MessageDetailFragmet mFragment = new MessageDetailFragmet(beanList.get(i).getDetailDate());
            mFragment.setArguments(mBundle);
            mFragments.add(i,mFragment);
        }

    }

    @Override
    public void bindEvent() {
        //设置Toolbar
        ToolBarUtils.showToolbar(this,toolbar,"日报详情", true);
        mViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        viewpager.setAdapter(mViewPagerAdapter);
        // Keeps up to three pages on each side of the current page alive.
        viewpager.setOffscreenPageLimit(3);
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabsFromPagerAdapter(mViewPagerAdapter);
        // A position past the last tab is clamped by ViewPager to the last page.
        viewpager.setCurrentItem(position);
        MobclickAgent.onEvent(mContext, "DailyReportDetailActivity","日报详情");
    }
}
