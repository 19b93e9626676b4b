/*
 * Base implementation of IViewAnalytics that ties one page's ViewTraceModel to event, exposure and
 * click reporting. Each sendEvent overload turns its input into a parameter map and then into an
 * EventTraceModel. They all end in the single-argument overload, which hands the model to
 * CountlySenderManager. Click events go through a ViewClickRecorder built from the supplied click
 * analytics, and it calls back into sendEvent on this object. clear() releases the recorder's name
 * and parameter maps.
 */
package com.selritix.jollychic.base.common.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.clicker.IViewClickAnalytics;
import com.selritix.jollychic.base.common.analytics.clicker.ViewClickRecorder;
import com.selritix.jollychic.base.common.analytics.countly.CountlyManager;
import com.selritix.jollychic.base.common.analytics.countly.CountlySenderManager;
import com.selritix.jollychic.base.common.analytics.countly.ToolCountly;
import com.selritix.jollychic.base.common.analytics.model.EventTraceModel;
import com.selritix.jollychic.base.common.analytics.model.ImpressParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 界面埋点基类
 * </pre>
 */
public abstract class BaseViewAnalytics implements IViewAnalytics {

    /**
     * The page's own trace model; it is the default for events and the source of the exposure
     * map's uri and pvid.
     */
    @NonNull
    private final ViewTraceModel traceModel;

    /**
     * Built in the constructor, so event names and fixed params are read from the click analytics
     * once per instance.
     */
    @NonNull
    private final ViewClickRecorder clickTracker;

    /**
     * 构造函数
     * @param  traceModel    见{@link ViewTraceModel}
     * @param  analytics     见{@link IViewClickAnalytics}
     */
    BaseViewAnalytics(@NonNull ViewTraceModel traceModel, @NonNull IViewClickAnalytics analytics) {
        this.traceModel = traceModel;
        this.clickTracker = new ViewClickRecorder(analytics);
    }

    @Override
    public void sendEvent(@NonNull String eventId) {
        // The map is empty, so the event carries no function params.
        sendEvent(eventId, new HashMap<>(4));
    }

    @Override
    public void sendEvent(@NonNull String eventId, @NonNull String key, @NonNull Object value) {
        // createParamsMap returns null for an empty key or a null value, so the event is still
        // sent, but with no segments.
        Map<String, String> paramsMap = ToolCountly.createParamsMap(key, value);
        sendEvent(eventId, paramsMap);
    }

    /**
     * 两数组的长度一定要相同，否则会有业务错误
     */
    @Override
    public void sendEvent(@NonNull String eventId, @Nullable String[] keys, @Nullable String[] values) {
        // Null or mismatched arrays make createParamsMap return null, and entries with an empty
        // key or value are dropped: keys {"a",""} with values {"1","2"} give {"a"="1"}.
        Map<String, String> paramsMap = ToolCountly.createParamsMap(keys, values);
        sendEvent(eventId, paramsMap);
    }
    
    @Override
    public void sendEvent(@NonNull String eventId, @Nullable Map<String, String> functionParamsMap) {
        sendEvent(eventId, functionParamsMap, traceModel);
    }

    @Override
    public void sendEvent(@NonNull String eventId, @Nullable Map<String, String> functionParamsMap, @Nullable ViewTraceModel viewTraceModel) {
        // The local traceModel shadows the field, so the model passed in is used, not the page's
        // own. createEventTraceModel returns null when that model is null or eventId is empty, and
        // the next overload then sends nothing.
        EventTraceModel traceModel = ToolCountly.createEventTraceModel(eventId, functionParamsMap, viewTraceModel);
        sendEvent(traceModel);
    }

    @Override
    public void sendEvent(@Nullable EventTraceModel eventTraceModel) {
        if (eventTraceModel != null) {
            CountlySenderManager.getInstance().sendEventTrace(eventTraceModel);
        }
    }

    @Override
    @NonNull
    public Map<String, String> createExposureMap() {
        final int initCapacity = 5;
        Map<String, String> map = new HashMap<>(initCapacity);
        // sid is CountlyManager's lazily created session id, the same value it pushes to Countly
        // as sid2.
        map.put("sid", CountlyManager.getInstance().getSessionId());
        map.put("uri", traceModel.getViewName());
        map.put("pvid", traceModel.getPageViewId());
        return map;
    }

    @Override
    public void sendExposureEvent(String eventName, @NonNull ImpressParamsModel impressParamsModel) {
        CountlySenderManager.getInstance().sendImpressEvent(eventName, traceModel, impressParamsModel);
    }

    @Override
    public void sendEvent4ViewClick(int viewId) {
        // The recorder looks up the event name for viewId and calls sendEvent(name, params) back
        // on this object.
        clickTracker.sendClickEvent(this, viewId);
    }

    @Override
    public void clear() {
        clickTracker.clear();
    }

    /**
     * All three checks must pass: the view opts in and has params that carry a trace model. A null
     * params or a null model gives false instead of an exception.
     */
    boolean isViewTraceable(@NonNull IBaseView view) {
        return view.isNeedAnalyseView() && view.getViewParams() != null && view.getViewParams().getViewTraceModel() != null;
    }

}
