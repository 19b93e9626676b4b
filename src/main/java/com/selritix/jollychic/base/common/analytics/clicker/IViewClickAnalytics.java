package com.selritix.jollychic.base.common.analytics.clicker;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * <pre>
 *     desc   : 界面中的控件点击埋点接口
 * </pre>
 */
public interface IViewClickAnalytics {

    /**
     * 设置控件事件名称
     */
    default void putBiEventNames(@NonNull SparseArray<String> paramsMap) {
    }

    /**
     * 设置事件名称的固定上报参数
     */
    default void putBiEventNameFixParams(@NonNull Map<String, Map<String, String>> paramsMap) {
    }

    /**
     * 设置事件名称的实时上报参数。
     * 实时参数与通过“{@link #putBiEventNameFixParams(Map)}”设定的参数存放在同一个 Map 中，
     * 最终上报时，上报的参数是固定参数 + 实时参数
     */
    default void putBiEventNameInstantParams(@NonNull Map<String, Map<String, String>> paramsMap) {
    }

}
