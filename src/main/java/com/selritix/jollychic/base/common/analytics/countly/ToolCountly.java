/*
 * Static helpers that build and fill analytics parameter maps and EventTraceModel objects. Callers
 * such as BaseViewAnalytics turn keys and values into maps here, then wrap a map with a
 * ViewTraceModel in an EventTraceModel. Invalid input is logged and gives null or no change
 * instead of an exception.
 */
package com.selritix.jollychic.base.common.analytics.countly;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.ToolMap;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.common.analytics.model.EventTraceModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : Countly 工具类
 * </pre>
 */
public interface ToolCountly {

    /**
     * 埋点，Event Traces，键值对赋值
     */
    static void putSegments(ViewTraceModel viewTraceModel, Map<String, String> params) {
        // A null model or null params is logged and ignored.
        if (viewTraceModel == null || params == null) {
            LogUtil.log("putSegments", "重要值为null，viewTraceModel=" + viewTraceModel + ", segments:" + params);
            return;
        }

        if (viewTraceModel.getSegments() == null) {
            // The given map itself becomes the segments, so later changes to that map show up in
            // the model.
            viewTraceModel.setSegments(params);
        } else {
            // When segments already exist, the two maps are combined through ToolMap.merge.
            ToolMap.merge(params, viewTraceModel.getSegments());
        }
    }

    /**
     * 埋点，Event Traces，Segments
     */
    static void putSegment(ViewTraceModel viewTraceModel, String key, String value) {
        if (viewTraceModel == null) {
            LogUtil.log("putSegments", "viewTraceModel为null， key：" + key + ", value:" + value);
            return;
        }

        if (viewTraceModel.getSegments() == null) {
            // Segments are created on demand, holding this first pair.
            Map<String, String> segments = new HashMap<>(4);
            segments.put(key, value);
            viewTraceModel.setSegments(segments);
        } else {
            viewTraceModel.getSegments().put(key, value);
        }
    }

    @Nullable
    static EventTraceModel createEventTraceModel(String eventId, ViewTraceModel viewTraceModel) {
        return createEventTraceModel(eventId, null, viewTraceModel);
    }

    @Nullable
    static EventTraceModel createEventTraceModel(String eventId, Map<String, String> functionParamsMap, ViewTraceModel viewTraceModel) {
        // A missing model or an empty id also sends an EvtVtmNull test event to Google Analytics,
        // with the id as its label.
        if (viewTraceModel == null || TextUtils.isEmpty(eventId)) {
            LogUtil.log("createEventTraceModel()", " 部分参数有问题， viewTraceModel=" + viewTraceModel + ", eventName:" + eventId);
            HitSender.sendEvent("Test", "EvtVtmNull", eventId);
            return null;
        }

        EventTraceModel traceModel = new EventTraceModel(eventId, viewTraceModel);
        // The params map may be null and is set as it is.
        traceModel.setSegments(functionParamsMap);
        return traceModel;
    }

    @Nullable
    static Map<String, String> createParamsMap(String key, Object val) {
        Map<String, String> paramsMap = null;

        if (!TextUtils.isEmpty(key) && val != null) {
            final int initCapacity = 5;
            paramsMap = new HashMap<>(initCapacity);
            // The value is stored as its toString(), so 42 becomes "42".
            paramsMap.put(key, val.toString());
        }

        return paramsMap;
    }

    @Nullable
    static Map<String, String> createParamsMap(String[] keys, String[] values) {
        // Both arrays must be non-null and of equal length; otherwise the result is null.
        if (keys == null || values == null || keys.length != values.length) {
            LogUtil.log(ToolCountly.class.getSimpleName(), "createParamsMap() 键值对不统一");
            return null;
        }

        Map<String, String> paramsMap = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            // Pairs with an empty key or value are dropped without failing the call, so the result
            // can be empty.
            if (!TextUtils.isEmpty(keys[i]) && !TextUtils.isEmpty(values[i])) {
                paramsMap.put(keys[i], values[i]);
            }
        }

        return paramsMap;
    }

    /**
     * 返回带前缀 P 的 scm 值，scm 为空时返回 null
     */
    @Nullable
    static String getScmValue(String scm) {
        if (!TextUtils.isEmpty(scm)) {
            // "123" becomes "P123"; null or "" give null.
            return "P" + scm;
        }
        return null;
    }

}
