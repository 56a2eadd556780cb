/*
 * Shows either a motorcade panel (name, captain and three order counts) or an empty-state layout,
 * and opens motorcade screens from four tiles. On first display it renders the session manager's
 * cached motorcade. onResume asks the session manager to load it if it is not yet loaded, and exit
 * or payment-finished events ask for a reload. The reload button goes through
 * MotorcadeInfoPresenter instead, whose result comes back through onMotorcade. Event handlers run
 * on the main thread, so each path can update views directly.
 */
package com.cyrivel.muniu.logistics.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.motorcade.MotorcadeBankCardActivity;
import com.cyrivel.muniu.logistics.activity.motorcade.MotorcadeGasCardActivity;
import com.cyrivel.muniu.logistics.activity.motorcade.MotorcadeOrderActivity;
import com.cyrivel.muniu.logistics.activity.motorcade.TruckManageActivity;
import com.cyrivel.muniu.logistics.base.BaseMvpFragment;
import com.cyrivel.muniu.logistics.bean.Motorcade;
import com.cyrivel.muniu.logistics.bean.MotorcadeInfo;
import com.cyrivel.muniu.logistics.bean.MotorcadeOrderStatistics;
import com.cyrivel.muniu.logistics.contract.MotorcadeView;
import com.cyrivel.muniu.logistics.contract.RefreshView;
import com.cyrivel.muniu.logistics.event.ExitEvent;
import com.cyrivel.muniu.logistics.event.MotorcadeEvent;
import com.cyrivel.muniu.logistics.event.PayFinishEvent;
import com.cyrivel.muniu.logistics.presenter.MotorcadeInfoPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the current motorcade or an empty state. The value comes from sessionManager at start
 * and from MotorcadeEvent afterwards.
 */
public class MotorcadeFragment extends BaseMvpFragment<RefreshView> implements MotorcadeView {

    /**
     * lytMotorcade and lytNoMotorcade are used as a pair: showMotorcade always makes exactly one
     * of them visible.
     */
    @BindView(R.id.lytMotorcade)
    LinearLayout lytMotorcade;
    @BindView(R.id.lytNoMotorcade)
    LinearLayout lytNoMotorcade;
    @BindView(R.id.txtMotorcadeName)
    TextView txtMotorcadeName;
    @BindView(R.id.txtMotorcadeCaptain)
    TextView txtMotorcadeCaptain;
    @BindView(R.id.txtTotalOrder)
    TextView txtTotalOrder;
    @BindView(R.id.txtFinishedOrder)
    TextView txtFinishedOrder;
    @BindView(R.id.txtUnfinishedOrder)
    TextView txtUnfinishedOrder;

    /**
     * Null or a motorcade that does not exist shows the empty state. Only visibility changes in
     * that case, so the hidden panel keeps the last texts. Otherwise the panel is filled, which
     * requires getMotorcadeInfo and getMotorcadeOrderStatistics to be non-null.
     */
    public void showMotorcade(Motorcade motorcade) {
        if (motorcade == null || !motorcade.isMotorcadeExist()) {
            lytNoMotorcade.setVisibility(View.VISIBLE);
            lytMotorcade.setVisibility(View.GONE);
        } else {
            lytNoMotorcade.setVisibility(View.GONE);
            lytMotorcade.setVisibility(View.VISIBLE);
            showMotorcadeInfo(motorcade.getMotorcadeInfo());
            showOrderStatistics(motorcade.getMotorcadeOrderStatistics());
        }
    }

    private void showMotorcadeInfo(MotorcadeInfo motorcadeInfo) {
        txtMotorcadeName.setText(motorcadeInfo.getName());
        txtMotorcadeCaptain.setText(motorcadeInfo.getCaptainNameDesc());
    }

    private void showOrderStatistics(MotorcadeOrderStatistics motorcadeOrderStatistics) {
        // The statistics object supplies ready-made strings, so no number formatting happens here.
        txtTotalOrder.setText(motorcadeOrderStatistics.getTotalCountStr());
        txtFinishedOrder.setText(motorcadeOrderStatistics.getFinishedCountStr());
        txtUnfinishedOrder.setText(motorcadeOrderStatistics.getUnfinishedCountStr());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_motorcade;
    }

    @Override
    protected RefreshView createPresenter() {
        // The presenter gets this fragment as its MotorcadeView, which is how getMotorcade results
        // reach onMotorcade.
        return new MotorcadeInfoPresenter(app, this);
    }

    @OnClick(R.id.btnReload)
    public void refreshMotorcade() {
        // This reload goes through the presenter, not the session manager, so its result arrives
        // through onMotorcade rather than through a MotorcadeEvent.
        presenter.getMotorcade();
    }

    @OnClick(R.id.lytMotorcadeOrder)
    public void checkMotorcadeOrder() {
        startActivity(new Intent(getActivity(), MotorcadeOrderActivity.class));
    }

    @OnClick(R.id.lytMotorcadeTruck)
    public void checkMotorcadeTruck() {
        startActivity(new Intent(getActivity(), TruckManageActivity.class));
    }

    @OnClick(R.id.lytMotorcadeGasCard)
    public void checkMotorcadeGasCard() {
        startActivity(new Intent(getActivity(), MotorcadeGasCardActivity.class));
    }

    @OnClick(R.id.lytMotorcadeBankCard)
    public void checkMotorcadeBankCard() {
        startActivity(new Intent(getActivity(), MotorcadeBankCardActivity.class));
    }

    @Override
    public void onMotorcade(Motorcade motorcade) {
        if (!motorcade.isMotorcadeExist()) {
            showToastRes(R.string.you_have_no_motorcade_temporarily);
        } else {
            showMotorcade(motorcade);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cached value is drawn at once. A null cache, for example before the first load,
        // shows the empty state.
        showMotorcade(sessionManager.getMotorcade());
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, which the view updates in showMotorcade need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MotorcadeEvent event) {
        showMotorcade(event.getMotorcade());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExitEvent event) {
        // Nothing is drawn here. The handler only asks the session manager to load the motorcade
        // again.
        sessionManager.loadMotorcade();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayFinishEvent event) {
        sessionManager.loadMotorcade();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The load is asked for only while the session manager reports no loaded motorcade, so
        // later resumes do not repeat it.
        if (!sessionManager.isMotorcadeLoaded()) {
            sessionManager.loadMotorcade();
        }
    }
}
