/*
 * Puts two HotArticleFragment pages in a ViewPager linked to a TabLayout, with no presenter or
 * network code of its own.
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
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.fragment.HotArticleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日热文榜: a HotArticleFragment per ranking, type 1 by shares and type 2 by reads.
 */
public class HotArticleRankActivity extends BaseActivity {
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
        // Returning null means this screen has no presenter of its own.
        return null;
    }

    @Override
    public void initView() {
        ToolBarUtils.showToolbar(this, toolbar, "每日热文榜", true);
    }

    @Override
    public void bindEvent() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HotArticleFragment(1));
        fragments.add(new HotArticleFragment(2));
        // Titles and fragments are matched by position, so tab 0 titled 分享榜 holds type 1 and tab 1
        // titled 阅读榜 holds type 2; reordering one list without the other mislabels the tabs.
        viewpager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), new String[]{"分享榜", "阅读榜"}, fragments));
        // Linked after the adapter is set, so the tabs are built from its pages.
        tablayout.setupWithViewPager(viewpager);
    }
}
