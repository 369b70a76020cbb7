package com.galrivo.app.view.fragment;

/**
 * Base of the per-channel feed pages; same contract as BaseFragment, onLazyLoad loading the feed.
 */
public abstract class BaseArticleFragment extends BaseFragment {
}
