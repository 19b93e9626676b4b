/*
 * Sends page-view analytics for fragments hosted in a view pager. Start follows the same checks as
 * for fragments, needing analysis, visibility and isViewTraceable. It sends the HitSender screen
 * view before the Countly FmtStart trace and reports nothing to Firebase. Stop applies only to
 * FragmentForViewPagerBase views that are visible or whose data is ready, and sends a screen view
 * followed by a FmtStop duration.
 */
package com.selritix.jollychic.base.common.analytics;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.fragment.FragmentForViewPagerBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.clicker.IViewClickAnalytics;
import com.selritix.jollychic.base.common.analytics.countly.CountlySenderManager;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

public class ViewPagerViewAnalytics extends BaseViewAnalytics {

	public ViewPagerViewAnalytics(@NonNull ViewTraceModel viewTraceModel, @NonNull IViewClickAnalytics viewClickAnalytics) {
		super(viewTraceModel, viewClickAnalytics);
	}

	@Override
	public void sendStartPv(@NonNull IBaseView baseView, Bundle savedInstanceState) {
		if (!baseView.isNeedAnalyseView()) {
			return;
		}
		if (!baseView.isViewVisible()) {
			//只有用户可见的Fragment才会执行
			return;
		}

		if (!isViewTraceable(baseView)) {
			LogUtil.log("sendStartPv()", "参数不正确，需要解决！");
			return;
		}

		HitSender.sendScreenView(baseView.getViewTraceModel().getViewName());
		CountlySenderManager.getInstance().sendViewTrace(baseView.getViewTraceModel(), "FmtStart");
	}

	@Override
	public void sendStopPv(@NonNull IBaseView baseView) {
		if (!baseView.isNeedAnalyseView()) {
			return;
		}

		// Any other view type never reports a stop from this class.
		if (!(baseView instanceof FragmentForViewPagerBase)) {
			return;
		} else {
			FragmentForViewPagerBase baseFragment = (FragmentForViewPagerBase)baseView;
			// Stop is skipped only when the data is not ready and the view is hidden, so a hidden
			// page with ready data still reports its duration.
			if (!baseFragment.isDataReady() && !baseFragment.isViewVisible()) {
				return;
			}
		}

		if (!isViewTraceable(baseView)) {
			LogUtil.log("sendStopPv()", "参数不正确，需要解决！");
			return;
		}

		HitSender.sendScreenView(baseView.getViewTraceModel().getViewName());
		CountlySenderManager.getInstance().sendViewDuration(baseView.getViewTraceModel(), "FmtStop");
	}

	@Override
	public void setExposureCommonMap(@NonNull View decorView, @NonNull BaseViewParamsModel viewParamsModel) {
		BusinessAnalytics.processExposureCommonData(decorView, viewParamsModel);
	}

}
