/*
 * Adds page analytics on top of the MVP activity base. After the base initData reads the view
 * params, a view trace model is built from them, and resetViewParamsModel rebuilds it. onStart
 * sends a page-view start event and onStop sends a stop event; both are skipped when the activity
 * is being recreated from saved state. onRestart gives the view a fresh UUID and screen name
 * before the next onStart reports it. Clicks go through an analytics interceptor, and the
 * analytics object is built lazily from the trace model.
 */
package com.selritix.jollychic.base.base.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.interceptor.cliker.AnalyticsViewClickerInterceptor;
import com.selritix.jollychic.base.base.interceptor.cliker.IViewClickerInterceptor;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.ActivityViewAnalytics;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.common.analytics.clicker.IViewClickAnalytics;

public abstract class ActivityAnalyticsBase<TParams extends BaseViewParamsModel , TSubPresenter extends
        IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView> extends ActivityMvpBase<TParams
            ,TSubPresenter, TSubView> implements IViewClickAnalytics{

    /**
     * Created on the first getAnaly call, after the trace model exists.
     */
    protected IViewAnalytics mViewAnalytics;

    @Override
    public final void initData( @NonNull Bundle bundle) {
        super.initData(bundle);
        BusinessAnalytics.initViewTraceModel(this, mViewParamsModel);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return to the page gets a new view id, so it is reported as a new view instance.
        BusinessAnalytics.changeViewId(this.getViewParams()
                , AppUtils.generateUuid());
        BusinessAnalytics.changeViewName(this.getViewParams()
                , getTagGAScreenName());
        getAnaly().setExposureCommonMap(getWindow().getDecorView(), getViewParams());
    }

    @Override
    protected void onStart() {
        super.onStart();
        //重启APP情况下不做任何事情
        if (isAppRestarting()) {
            return;
        }

        getAnaly().setExposureCommonMap(getWindow().getDecorView(), getViewParams());
        //统计进入PV事件
        getAnaly().sendStartPv(this, getIntent().getExtras());
    }
    @Override
    protected void onStop() {
        super.onStop();
        //重启APP情况下不做任何事情
        if (isAppRestarting()) {
            return;
        }
        getAnaly().sendStopPv(this);
    }

    @Override
    public IViewAnalytics getAnaly() {
        if (mViewAnalytics == null) {
            // Built from whatever trace model exists at the first call; later calls reuse this
            // instance.
            mViewAnalytics = new ActivityViewAnalytics(super.getViewTraceModel(), this);
        }

        return mViewAnalytics;
    }
    @NonNull
    @Override
    protected IViewClickerInterceptor getClickerInterceptor() {
        if (mClickerInterceptor == null) {
            // Replaces the default interceptor that the base class would create lazily.
            mClickerInterceptor = new AnalyticsViewClickerInterceptor();
        }
        return mClickerInterceptor;
    }

    @Override
    protected void resetViewParamsModel() {
        super.resetViewParamsModel();
        // The params model was just replaced, so the trace model is rebuilt from the new one.
        BusinessAnalytics.initViewTraceModel(this, mViewParamsModel);
    }

    @Override
    public boolean isNeedAnalyseView() {
        return true;
    }
}
