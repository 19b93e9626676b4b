/*
 * Dialog base that adds view analytics. It lazily builds a FragmentViewAnalytics from the
 * inherited view trace model and reports the view code and screen name from that same model.
 * Clicks go through an AnalyticsViewClickerInterceptor, and isNeedAnalyseView always returns true.
 */
package com.selritix.jollychic.base.base.dialog;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.interceptor.cliker.IViewClickerInterceptor;
import com.selritix.jollychic.base.base.interceptor.cliker.AnalyticsViewClickerInterceptor;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.common.analytics.FragmentViewAnalytics;
import com.selritix.jollychic.base.common.analytics.clicker.IViewClickAnalytics;

/**
 * 功能描述：Module共用DialogFragment封装，带统计能力
 */
public abstract class FragmentDialogAnalyticsBase
        <TParams extends BaseViewParamsModel, TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView>
        extends FragmentDialogMvpBase<TParams, TSubPresenter, TSubView>
        implements IViewClickAnalytics {

    protected IViewAnalytics analyticsHelper;

    @Override
    public IViewAnalytics getAnaly() {
        if (analyticsHelper == null) {
            // Created on the first request and reused by every later call.
            analyticsHelper = new FragmentViewAnalytics(super.getViewTraceModel(), this);
        }
        return analyticsHelper;
    }

    @Override
    public int getViewCode() {
        // Read from the trace model on each call rather than cached.
        return super.getViewTraceModel().getViewCode();
    }

    @Override
    public String getTagGAScreenName() {
        return super.getViewTraceModel().getViewName();
    }

    @NonNull
    @Override
    protected IViewClickerInterceptor getClickInterceptor() {
        // Fills the inherited clickInterceptor field only when it is empty, so an interceptor set
        // earlier is kept.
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
