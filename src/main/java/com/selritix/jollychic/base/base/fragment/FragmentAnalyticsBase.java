package com.selritix.jollychic.base.base.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.interceptor.cliker.AnalyticsViewClickerInterceptor;
import com.selritix.jollychic.base.base.interceptor.cliker.IViewClickerInterceptor;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.FragmentViewAnalytics;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.common.analytics.clicker.IViewClickAnalytics;

/**
 * base for Fragment，use MVP framework and with analysis function<br>
 */
public abstract class FragmentAnalyticsBase<TParams extends BaseViewParamsModel, TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView>
        extends FragmentMvpBase<TParams, TSubPresenter, TSubView> implements IViewClickAnalytics {

    /**
     * Analyze page views
     */
    protected IViewAnalytics viewAnalytics;

    /**
     * Is page views PV done?
     */
    private boolean analysed;



    @Override
    public final void initData(@NonNull Bundle bundleArgs) {
        super.initData(bundleArgs);
        // Runs after super.initData. The method is final, so subclasses cannot skip building the
        // trace model.
        BusinessAnalytics.initViewTraceModel(this, viewParams);
    }

    @Override
    public void onStart() {
        super.onStart();
        //Refresh the exposure data after a short delay
        MainThreadExecutor.getInstance().executeDelayed(this::refreshExposure, 10L);
        //Analytics page
        sendPageStart(true, getArguments());
    }

    private void refreshExposure() {
        // Also covers the delayed call arriving after the page has stopped or detached.
        if (!isActive()) {
            return;//Only while the page is active
        }
        getAnaly().setExposureCommonMap(getActivity().getWindow().getDecorView(), getViewParams());
    }

    @Override
    public void onStop() {
        // The stop page view is sent before the parent's onStop runs.
        sendPageStop(true);
        super.onStop();
    }

    @Override
    public final void onPageExit() {
        //Analytics page exit operation
        sendPageStop(false);
        // 5 is the value onStop records, so leaving the page marks it as stopped without an onStop
        // callback.
        setLifecycleEvent(5);
        onLifecycleEnd();
    }

    @Override
    public final void dispatchFragmentResult(@NonNull FragmentResultModel resultModel) {
        // Results arriving while the page is inactive are dropped: no page view and no
        // onFragmentResultReceived.
        if (isActive()) {
            //Mark the page as started again
            setLifecycleEvent(2);
            //Analytics page
            sendPageStart(false, resultModel.getResult());
            onFragmentResultReceived(resultModel);
        }
    }



    /**
     * Analytics page start, subclasses may decide whether to send it
     *
     * @param pvOnStart Whether the place where PV is called, True:onStart；false:fragment result
     * @param data Parameter data
     */
    protected void sendPageStart(boolean pvOnStart, Bundle data) {
        // pvOnStart is ignored here. Overrides can use it to send only for onStart or only for
        // fragment results.
        getAnaly().sendStartPv(this, data);
    }

    /**
     * Analytics page exit, subclasses may decide whether to send it
     *
     * @param pvOnStart Whether the place where PV is called, True:onStop；false:onPageExit
     */
    protected void sendPageStop(boolean pvOnStart) {
        getAnaly().sendStopPv(this);
    }

    /**
     * Get page view analysis class<br>
     */
    @Override
    public IViewAnalytics getAnaly() {
        // Built once, so it keeps the trace model returned by the first call.
        if (viewAnalytics == null) {
            viewAnalytics = new FragmentViewAnalytics(super.getViewTraceModel(), this);
        }
        return viewAnalytics;
    }

    public final void initPresenter() {
        // analysed is private and only ever set true here, so showLoadingDialog returns false
        // until initPresenter has run once.
        analysed = true;
    }

    public final boolean showLoadingDialog() {
        return analysed;
    }



    /**
     * The view only counts as visible once the page has been started.
     *
     * {@inheritDoc}
     */
    @Override
    public boolean isViewVisible() {
        // Both must hold; the parent's visibility alone is not enough before the page is started.
        return isStarted() && super.isViewVisible();
    }


    /**
     * Click interceptor, created lazily
     */
    @NonNull
    @Override
    protected IViewClickerInterceptor getClickInterceptor() {
        // Created once on first use and reused afterwards; a subclass may assign clickInterceptor
        // first to supply its own.
        if (clickInterceptor == null) {
            clickInterceptor = new AnalyticsViewClickerInterceptor();
        }
        return clickInterceptor;
    }

    @Override
    public boolean isNeedAnalyseView() {
        return true;
    }



}
