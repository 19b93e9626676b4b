/*
 * Extends the event contract with page lifecycle reporting: a start page view and a stop page view
 * for an IBaseView. It also stores a view's shared trace data as tags on its outer view.
 */
package com.selritix.jollychic.base.common.analytics;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;

public interface IViewAnalytics extends IEventAnalytics {

	/**
	 * 发送打开页面pv事件
	 */
	void sendStartPv(@NonNull IBaseView baseView, Bundle savedInstanceState);

	/**
	 * 发送关闭页面事件
	 */
	void sendStopPv(@NonNull IBaseView baseView);

	/**
	 * 设置【View】公共信息到【Tag】中
	 * @param decorView 外层view
	 * @param viewParamsModel 传参model
	 */
	void setExposureCommonMap(View decorView, @NonNull BaseViewParamsModel viewParamsModel);

}
