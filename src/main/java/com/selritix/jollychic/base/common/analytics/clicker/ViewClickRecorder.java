/*
 * Maps clicked view ids to event names and parameter maps, and reports each click through an
 * IEventAnalytics. The IViewClickAnalytics callbacks fill the names and fixed parameters once, in
 * the constructor. On each click, the instant-parameter callback writes into that same fixed map
 * before the event's entry is sent.
 */
package com.selritix.jollychic.base.common.analytics.clicker;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.selritix.jollychic.base.common.analytics.IEventAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 界面中的控件点击埋点类
 * </pre>
 */
public class ViewClickRecorder {

    private final IViewClickAnalytics analytics;

    /**
     * Keyed by view id and filled by putBiEventNames.
     */
    private SparseArray<String> eventNames;
    /**
     * Keyed by event name. Instant params are written into this same map, so a value set for one
     * click stays for later clicks unless it is overwritten.
     */
    private Map<String, Map<String, String>> fixParams;

    /**
     * 构造函数
     */
    public ViewClickRecorder(@NonNull IViewClickAnalytics analytics) {
        this.analytics = analytics;
        initEventNames(analytics);
        initFixParams(analytics);
    }

    private void initEventNames(@NonNull IViewClickAnalytics analytics) {
        eventNames = new SparseArray<>(3);
        analytics.putBiEventNames(eventNames);
    }

    private void initFixParams(@NonNull IViewClickAnalytics analytics) {
        fixParams = new HashMap<>(3);
        analytics.putBiEventNameFixParams(fixParams);
    }

    /**
     * 发送控件点击事件
     */
    public void sendClickEvent(IEventAnalytics traceOperator, @IdRes int viewId) {
        String eventName = eventNames.get(viewId);
        // A click on an id with no registered name is skipped silently.
        if (TextUtils.isEmpty(eventName) || traceOperator == null || fixParams == null || analytics == null) {
            return;
        }

        analytics.putBiEventNameInstantParams(fixParams);
        // fixParams.get returns null for a name with no params, and the event is then sent with no
        // segments.
        traceOperator.sendEvent(eventName, fixParams.get(eventName));
    }

    public void clear() {
        if (fixParams != null) {
            fixParams.clear();
            fixParams = null;
        }

        if (eventNames != null) {
            eventNames.clear();
            eventNames = null;
        }
    }

}
