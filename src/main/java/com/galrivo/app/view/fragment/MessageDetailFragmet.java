/*
 * Shows one day's income breakdown for the current user, read from the local LitePal database
 * instead of through a presenter. bindEvent sets up the list, inflates a header of totals, and
 * then queries the ListBean rows that match `date` and the stored user id. The first match fills
 * both the header and the adapter, and no match shows the empty state. `date` comes from the
 * constructor and is carried across re-creation in the saved-instance Bundle. Since getPresenter
 * returns null, the IBaseView network callbacks do little here.
 */
package com.galrivo.app.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.adapter.MessageDetailAdapter;
import com.galrivo.app.bean.ListBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.util.DensityUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.view.iview.IBaseView;
import com.galrivo.app.widget.BGARefresh.BGAHomeRefreshLayout;
import com.galrivo.app.widget.MultiStateView;

import java.util.List;

import org.litepal.crud.DataSupport;

public class MessageDetailFragmet extends BaseFragment implements IBaseView {
    RecyclerView recyclerView;
    BGAHomeRefreshLayout refreshView;
    MultiStateView mMultiStateView;

    /**
     * Header text views. They are set only once setHeader has inflated the header, so getData must
     * run after it.
     */
    private TextView intraday,
            disciple_num,//本日新弟子（名）
            disciple_contribute,
            read_contribute,
            mission_contribute,
            other_contribute,
            mun_disciple_contribute;
    private MessageDetailAdapter adapter;
    /**
     * Day key matched against ListBean.detailDate. Its format is whatever the caller passes in.
     */
    private String date;

    public MessageDetailFragmet() {
    }

    /**
     * `date` is held in a field, and onSaveInstanceState keeps it for a re-creation through the
     * no-arg constructor.
     */
    @SuppressLint("ValidFragment")
    public MessageDetailFragmet(String date) {
        this.date = date;
    }

    /**
     * Restores `date` when the fragment is re-created. On a first creation the constructor's value
     * stays.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            date = savedInstanceState.getString("date");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("date", date);
    }

    /**
     * No presenter, because the data is local and bindEvent loads it directly.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Stopping and then starting restarts the loading animation from its first frame, since start
     * alone does nothing while it is running.
     */
    @Override
    public void initView() {
        ImageView loding = (ImageView) mMultiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        loding.setImageResource(R.drawable.data_load);
        AnimationDrawable animationDrawable = (AnimationDrawable) loding.getDrawable();
        animationDrawable.stop();
        animationDrawable.start();
    }

    @Override
    public void bindEvent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new MessageDetailAdapter();
        recyclerView.setAdapter(adapter);

        // The header must exist before the query runs, because getData writes into its text views.
        setHeader(recyclerView);
        // Rows must match both the day and the user id from SPUtil. If several rows match, only
        // the first is shown.
        List<ListBean> listBeen = DataSupport.where("detailDate = ? and userId = ?", date, SPUtil.getInstance().getString("user_id")).find(ListBean.class);
        if (listBeen.size() > 0) {
            ListBean bean = listBeen.get(0);
            getData(bean);
        } else {
            noData();
        }
    }

    /**
     * Switches to the content state and formats each money figure with DensityUtil.formatFloat.
     * Counts appear as plain integers; for example, 3 active disciples give "3位徒弟向您进贡". The
     * adapter receives the bean's yesterday-disciples list.
     */
    private void getData(ListBean bean) {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        intraday.setText(DensityUtil.formatFloat(bean.getMoney()));
        disciple_num.setText(bean.getNewDisciples() + "");
        disciple_contribute.setText(DensityUtil.formatFloat(bean.getIncomeFromDisciple()));
        read_contribute.setText(DensityUtil.formatFloat(bean.getIncomeFromReading()));
        mission_contribute.setText(DensityUtil.formatFloat(bean.getMission()));
        other_contribute.setText(DensityUtil.formatFloat(bean.getIncomeFromOthers()));
        mun_disciple_contribute.setText(bean.getActiveDisciples() + "位徒弟向您进贡");
        adapter.setData(bean.getYestDisciples());
    }

    private void setHeader(RecyclerView view) {
        // Inflated against the RecyclerView to get its layout params, but not attached, since
        // attach is false. The adapter places it as a header instead.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.message_detail_header, view, false);
        adapter.setHeaderView(header);

        intraday = (TextView) header.findViewById(R.id.intraday);
        disciple_num = (TextView) header.findViewById(R.id.disciple_num);
        disciple_contribute = (TextView) header.findViewById(R.id.disciple_contribute);
        read_contribute = (TextView) header.findViewById(R.id.read_contribute);
        mission_contribute = (TextView) header.findViewById(R.id.mission_contribute);
        other_contribute = (TextView) header.findViewById(R.id.other_contribute);
        mun_disciple_contribute = (TextView) header.findViewById(R.id.mun_disciple_contribute);
    }

    /**
     * Only shows a toast and leaves the view state unchanged.
     */
    @Override
    public void requestFailture(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * No-network and account errors are ignored, since this screen sends no requests.
     */
    @Override
    public void noNet() {

    }

    @Override
    public void accountError() {

    }


    /**
     * bindEvent also calls this when the database has no row for the day.
     */
    @Override
    public void noData() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);

    }

    /**
     * Reuses the fragment_article layout, which must contain all three ids that the view binder
     * requires.
     */
    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_article;
    }

    /**
     * Binding happens after the base class inflates, and initView and bindEvent depend on the
     * bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
