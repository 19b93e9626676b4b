/*
 * Base click interceptor. Before a click, it tags the view with the page's trace data and lets the
 * click through only for an active page and a click that is not a fast repeat. After the click, it
 * does nothing.
 */
package com.selritix.jollychic.base.base.interceptor.cliker;

import android.view.View;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.manager.FastClickEventVManager;

public class SpmFastClickViewClickerInterceptor implements IViewClickerInterceptor {

    @Override
    public boolean onClickBefore(@NonNull IBaseView baseView, @NonNull View view) {
        // Tagging happens before the checks, so the view carries trace data even when the click is
        // rejected.
        BusinessSpm.setSpmItem2ViewTraceModel(view, baseView.getViewTraceModel());
        return baseView.isActive() && !FastClickEventVManager.getInstance().isFastClick(view);
    }

    @Override
    public void onClickAfter(@NonNull IBaseView baseView, @NonNull View view) {
    }

}
