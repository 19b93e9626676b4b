/*
 * Sends page-view analytics for fragments. A start is reported only for views that want analysis,
 * are visible and pass isViewTraceable. Countly then gets a FmtStart trace and HitSender a screen
 * view, and Firebase Analytics gets the current screen when the view is a Fragment attached to an
 * activity. A stop is reported only for FragmentAnalyticsBase views that are visible or whose
 * showLoadingDialog() returns true; it sends a screen view and a FmtStop duration.
 */
package com.selritix.jollychic.base.common.analytics;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.clicker.IViewClickAnalytics;
import com.selritix.jollychic.base.common.analytics.countly.CountlySenderManager;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

public class FragmentViewAnalytics extends BaseViewAnalytics {

	public FragmentViewAnalytics(@NonNull ViewTraceModel viewTraceModel, @NonNull IViewClickAnalytics viewClickAnalytics) {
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

		ViewTraceModel viewTraceModel = baseView.getViewTraceModel();
		CountlySenderManager.getInstance().sendViewTrace(baseView.getViewTraceModel(), "FmtStart");
		HitSender.sendScreenView(viewTraceModel.getViewName());

		// Firebase needs the hosting activity. For a Fragment detached from its activity,
		// getActivity returns null and the Firebase call is skipped, while the Countly and
		// HitSender calls above have already run. The class's simple name is passed as the screen
		// class.
		if (baseView instanceof Fragment) {
			Fragment fragment = (Fragment)baseView;
			FragmentActivity fragmentActivity = fragment.getActivity();
			if (fragmentActivity != null) {
				FirebaseAnalytics.getInstance(ApplicationBase.getInstance())
						.setCurrentScreen(fragmentActivity, viewTraceModel.getViewName(),
								baseView.getClass().getSimpleName());
			}
		}
	}

	@Override
	public void sendStopPv(@NonNull IBaseView baseView) {
		if (!baseView.isNeedAnalyseView()) {
			return;
		}

		// Other view types never send a stop event from this class, even when traceable.
		if (!(baseView instanceof FragmentAnalyticsBase)) {
			return;
		} else {
			FragmentAnalyticsBase baseFragment = (FragmentAnalyticsBase)baseView;
			// Stop is skipped only when both checks fail; for example, a hidden fragment whose
			// showLoadingDialog() returns true still reports its duration.
			if (!baseFragment.showLoadingDialog() && !baseFragment.isViewVisible()) {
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
