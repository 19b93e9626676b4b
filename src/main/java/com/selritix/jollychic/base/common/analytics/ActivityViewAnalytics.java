/*
 * Sends page-view analytics for activity screens. On start it reports a view trace to Countly
 * tagged AtyStart and a screen view to HitSender; on stop it sends a screen view plus the view
 * duration tagged AtyStop. Both methods first skip views that opt out of analysis, then log and
 * skip views whose trace data fails isViewTraceable. Exposure common data is delegated to
 * BusinessAnalytics.
 */
package com.selritix.jollychic.base.common.analytics;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.clicker.IViewClickAnalytics;
import com.selritix.jollychic.base.common.analytics.countly.CountlySenderManager;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

public class ActivityViewAnalytics extends BaseViewAnalytics {

	public ActivityViewAnalytics(@NonNull ViewTraceModel viewTraceModel, @NonNull IViewClickAnalytics viewClickAnalytics) {
		super(viewTraceModel, viewClickAnalytics);
	}

	@Override
	public void sendStartPv(@NonNull IBaseView baseView, Bundle savedInstanceState) {
		if (!baseView.isNeedAnalyseView()) {
			return;
		}

		if (!isViewTraceable(baseView)) {
			LogUtil.log("sendStartPv()", "参数不正确，需要解决！");
			return;
		}

		ViewTraceModel viewTraceModel = baseView.getViewTraceModel();
		// The Countly tag separates activity starts from the fragment starts in
		// FragmentViewAnalytics, which use FmtStart.
		CountlySenderManager.getInstance().sendViewTrace(baseView.getViewTraceModel(), "AtyStart");
		HitSender.sendScreenView(viewTraceModel.getViewName());
	}

	@Override
	public void sendStopPv(@NonNull IBaseView baseView) {
		if (!baseView.isNeedAnalyseView()) {
			return;
		}

		if (!isViewTraceable(baseView)) {
			LogUtil.log("sendStopPv()", "参数不正确，需要解决！");
			return;
		}

		// Stop sends the screen view before the duration, the reverse of the order used at start.
		HitSender.sendScreenView(baseView.getViewTraceModel().getViewName());
		CountlySenderManager.getInstance().sendViewDuration(baseView.getViewTraceModel(), "AtyStop");
	}

	@Override
	public void setExposureCommonMap(View decorView, @NonNull BaseViewParamsModel viewParamsModel) {
		BusinessAnalytics.processExposureCommonData(decorView, viewParamsModel);
	}

}
