/*
 * Declares the event side of analytics: click events keyed by view id, exposure events, and named
 * events with optional attributes. It also declares a factory for exposure maps and a clear
 * method. The annotations mark which arguments may be null.
 */
package com.selritix.jollychic.base.common.analytics;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.base.common.analytics.model.EventTraceModel;
import com.selritix.jollychic.base.common.analytics.model.ImpressParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

import java.util.Map;

public interface IEventAnalytics {

	//----------------------------------------【控件事件】----------------------------------------

	/**
	 * 发送点击事件
	 * @param clickId 跟踪事件的控件id
	 */
	void sendEvent4ViewClick(@IdRes int clickId);

	//----------------------------------------【曝光事件】----------------------------------------

	void sendExposureEvent(String exposureType, @NonNull ImpressParamsModel impressParamsModel);

	//----------------------------------------【事件】----------------------------------------

	/**
	 * 发送事件
	 * @param eventTraceModel 跟踪事件
	 */
	void sendEvent(@Nullable EventTraceModel eventTraceModel);

	/**
	 * The sendEvent overloads differ in how attributes arrive: none, a string map, a map with an
	 * explicit ViewTraceModel, parallel key and value arrays, or a single key and value.
	 */
	void sendEvent(@NonNull String eventName);

	void sendEvent(@NonNull String eventName, @Nullable Map<String, String> segment);

	void sendEvent(@NonNull String eventName, @Nullable Map<String, String> segment, @Nullable ViewTraceModel viewTraceModel);

	void sendEvent(@NonNull String eventName, @Nullable String keys[], @Nullable String values[]);

	void sendEvent(@NonNull String eventName, @NonNull String key, @NonNull Object value);

	//----------------------------------------【其他】----------------------------------------

	@NonNull
	Map<String, String> createExposureMap();

	void clear();

}
