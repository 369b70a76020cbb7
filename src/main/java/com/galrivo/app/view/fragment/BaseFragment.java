package com.galrivo.app.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.view.iview.IBase;
import com.galrivo.app.view.iview.IBaseView;

/**
 * Base of the tabs and pages. onCreateView inflates onSetLayoutId(), binds it, attaches the presenter
 * and runs initView before the view is attached, so a refresh layout's holder is set when it is
 * attached; bindEvent runs once the view is made. onLazyLoad runs once per view, the first time the
 * fragment is visible to the user.
 */
public abstract class BaseFragment extends Fragment implements IBase {

    protected BasePresenter mPresenter;
    protected Activity mContext;
    private boolean viewReady;
    private boolean lazyLoaded;

    public abstract int onSetLayoutId();

    public abstract void onLazyLoad();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(onSetLayoutId(), container, false);
        ButterKnife.bind(this, view);
        if (mPresenter == null) {
            mPresenter = getPresenter();
        }
        if (mPresenter != null && this instanceof IBaseView) {
            mPresenter.attach((IBaseView) this);
        }
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindEvent();
        viewReady = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoad();
    }

    private void lazyLoad() {
        if (viewReady && !lazyLoaded && getUserVisibleHint() && !isHidden()) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        lazyLoaded = false;
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
