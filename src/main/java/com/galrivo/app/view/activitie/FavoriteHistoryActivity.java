/*
 * Hosts two tabs, a favorites fragment and a history fragment, in a ViewPager driven by an
 * indicator. It needs no presenter, so getPresenter returns null.
 */
package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import cn.carbs.android.indicatorview.library.IndicatorView;

import com.galrivo.app.R;
import com.galrivo.app.adapter.MyViewPagerAdapter;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.fragment.FavoriteFragment;
import com.galrivo.app.view.fragment.HistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class FavoriteHistoryActivity extends BaseActivity {
    Toolbar toolbar;
    IndicatorView indicator;
    ViewPager viewpager;

   List<Fragment> fragments;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_history);
        // Binding has to follow setContentView, because the views are looked up in that layout.
        // initView then relies on these fields being set.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        ToolBarUtils.showToolbar(this,toolbar,"我的文章",true);

        fragments = new ArrayList<>();
        fragments.add(new FavoriteFragment());
        fragments.add(new HistoryFragment());
        // The title array and the fragment list are given in matching order, favorites first and
        // history second.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager()
                , new String[]{"收藏","足迹"},fragments);
        viewpager.setAdapter(adapter);
      indicator.setViewPager(viewpager);

    }

    @Override
    public void bindEvent() {

    }
}
