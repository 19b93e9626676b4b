/*
 * Turns view, event and impression data into flat string maps and queues them on a background
 * sender thread for Countly. Each send path takes a pooled map from ParamsPool and tags it with
 * c_sender. It then adds page fields from a ViewTraceModel (page name, page view id, user id,
 * region, currency) plus extra segments and hands the map to sendToCountly. sendViewTrace stamps
 * the view start time on the model, and sendViewDuration later sends that value as c_v_start_time
 * for the same model. One sender thread is created on first use and replaced when found stopped,
 * not running or stalled.
 */
package com.selritix.jollychic.base.common.analytics.countly;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.common.analytics.model.EventTraceModel;
import com.selritix.jollychic.base.common.analytics.model.ImpressParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolAppExt;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton holding the one CountlySenderThread reference shared by every send path.
 */
public class CountlySenderManager {

    private static CountlySenderManager instance;
    /**
     * Null until the first send and set back to null by releaseSender.
     */
    private CountlySenderThread sender;

    @NonNull
    public static CountlySenderManager getInstance() {
        if (instance == null) {
            instance = new CountlySenderManager();
        }
        return instance;
    }

    public void sendViewStart(ViewTraceModel vtm) {
        // Uses "AtyStart" as the c_sender value.
        sendViewTrace(vtm, "AtyStart");
    }

    public void sendViewTrace(ViewTraceModel vtm, String sender) {
        if (!checkViewTraceModel(vtm, sender)) return;

        // Overwrites the model's start time on every call; sendViewDuration reads it back later.
        vtm.setViewStartTime(ly.count.android.sdk.Countly.getCurrentTimestamp());

        Map<String, String> params = createParamMap(sender);
        putViewParams(params, vtm);
        // Segments are added after these keys, so a non-empty segment with the same key overrides
        // ref, spm or the page fields.
        params.put("ref", vtm.getPreviousViewName());
        params.put("spm", vtm.getRootSpm());
        putAllParams(params, vtm.getSegments());

        sendToCountly(params);
    }

    public void sendViewDuration(@NonNull ViewTraceModel vtm, String sender) {
        if (!checkViewTraceModel(vtm, sender)) return;

        Map<String, String> params = createParamMap(sender);
        putViewParams(params, vtm);
        // Sends the timestamp set by the last sendViewTrace on this model, as a decimal string.
        params.put("c_v_start_time", vtm.getViewStartTime() + "");

        sendToCountly(params);
    }

    public void sendEventTrace(EventTraceModel etm) {
        // Returns early when the event or its view model is null.
        if (!checkEventTraceModel(etm)) return;

        Map<String, String> params = createParamMap("Event");
        params.put("c_evt_name", etm.getEventName());
        putViewParams(params, etm.getViewTraceModel());
        putAllParams(params, etm.getSegments());

        sendToCountly(params);
    }

    /**
     * The map is queued as given, without c_sender or page fields.
     */
    public void sendParams(HashMap<String, String> params) {
        sendToCountly(params);
    }

    public void sendCustomEvent(@NonNull String eventName, Map<String, String> params, boolean sendRightNow) {
        Map<String, String> customEventMap = createParamMap("Event");
        customEventMap.put("c_evt_name", eventName);
        putAllParams(customEventMap, params);
        // The flag is added only when true; its absence means a normal queued send.
        putSendRightNow(customEventMap, sendRightNow);

        sendToCountly(customEventMap);
    }

    public void sendImpressEvent(String eventName, ViewTraceModel vtm, ImpressParamsModel paramsModel) {
        // Missing inputs are logged in debug builds only; otherwise the event is dropped.
        if(vtm == null || paramsModel == null) {
            if(ToolAppExt.getEnvHome().isDebug()) {
                LogUtil.log("CountlySenderManager", "重要的值为null！evtN:" + eventName + ", vtm:" + vtm + ", pm:" + paramsModel);
            }
            return;
        }
        Map<String, String> details = createParamMap("Event");
        details.put("c_evt_name", eventName);
        putViewParams(details, vtm);
        putIfNotEmpty(details, "pos", paramsModel.getPosition() + "");
        // A goods id of 0 becomes an empty string, so "gid" is left out; "stid" is handled the
        // same way.
        putIfNotEmpty(details, "gid", paramsModel.getGoodsId() == 0 ?
                "" : paramsModel.getGoodsId() + "");
        putIfNotEmpty(details, "lcm", paramsModel.getFeatureCode());
        putIfNotEmpty(details, "pnm", paramsModel.getTabCode());
        putIfNotEmpty(details, "lbl", paramsModel.getLabel());
        putIfNotEmpty(details, "are", paramsModel.getArea());
        putIfNotEmpty(details, "cid", paramsModel.getCategoryId());
        putIfNotEmpty(details, "alt", paramsModel.getAlgorithm());
        putIfNotEmpty(details, "prc", paramsModel.getPrice());
        putIfNotEmpty(details, "key", paramsModel.getKeyword());
        putIfNotEmpty(details, "type", paramsModel.getType());
        // Writes "pnm" a second time: a non-empty page number replaces the tab code, while an
        // empty page number leaves the tab code in place.
        putIfNotEmpty(details, "pnm", paramsModel.getPageNum());
        putIfNotEmpty(details, "stid", paramsModel.getStoreId() == 0 ?
                        "" : String.valueOf(paramsModel.getStoreId()));
        putIfNotEmpty(details, "spm", paramsModel.getSpm());
        putIfNotEmpty(details, "scm", paramsModel.getScm());
        putIfNotEmpty(details, "pgid", paramsModel.getBannerGoodsId());
        putIfNotEmpty(details, "ptype", paramsModel.getBannerBIType());
        putIfNotEmpty(details, "sfsid", paramsModel.getSpecialFlashId());
        putIfNotEmpty(details, "coupon_id", paramsModel.getCouponId());

        sendToCountly(details);
    }

    private boolean checkViewTraceModel(ViewTraceModel viewTraceModel, String sender) {
        // A null model is logged and also reported as a hit with category "Test", action
        // "PvVtmNull" and the sender as label, then the send is skipped.
        if (viewTraceModel == null) {
            LogUtil.log(getClass().getSimpleName() + ", sender:" + sender,
                    "checkViewTraceModel() -> viewTraceModel==null! ");

            HitSender.sendEvent("Test", "PvVtmNull", sender);
            return false;
        }

        // Debug-only warnings; empty fields are logged, but the check still passes.
        if(ToolAppExt.getEnvHome().isDebug()) {
            if (TextUtils.isEmpty(viewTraceModel.getViewName())) {
                LogUtil.log(getClass().getSimpleName() + ", sender:" + sender,
                        "checkViewTraceModel() -> 当前页面名称为空! ");
            }

            if (TextUtils.isEmpty(viewTraceModel.getPageViewId())) {
                LogUtil.log(getClass().getSimpleName() + ", sender:" + sender,
                        "checkViewTraceModel() -> 当前页面的PvId为空! ");
            }

            if (TextUtils.isEmpty(viewTraceModel.getPreviousViewName())) {
                LogUtil.log(getClass().getSimpleName() + ", sender:" + sender,
                        "checkViewTraceModel() -> 前一个页面名称丢失!，当前页面:" + viewTraceModel.getViewName());
            }
        }
        return true;
    }

    private boolean checkEventTraceModel(EventTraceModel eventTraceModel) {
        if(eventTraceModel == null || eventTraceModel.getViewTraceModel() == null) {
            LogUtil.log(getClass().getSimpleName(),
                    "checkEventTraceModel() -> 有值为null，eventTraceModel=" + eventTraceModel);
            return false;
        }

        if(ToolAppExt.getEnvHome().isDebug()) {
            if (TextUtils.isEmpty(eventTraceModel.getEventName())) {
                LogUtil.log(CountlyManager.class.getSimpleName(),
                        "checkEventTraceModel() eventTraceModel.getEventName()为空！");
            }

            if (eventTraceModel.getViewTraceModel() == null) {
                LogUtil.log(CountlyManager.class.getSimpleName(),
                        "checkEventTraceModel() eventTraceModel.getViewTraceModel()为空！");
            }
        }
        return true;
    }

    private void putViewParams(@NonNull Map<String, String> params, @NonNull ViewTraceModel viewTraceModel) {
        // Page name and page view id are put even when empty, unlike uid and currency.
        params.put("pag", viewTraceModel.getViewName());
        params.put("pvid2", viewTraceModel.getPageViewId());
        String userId = UserSecurityManager.getInstance().getUserId();
        putIfNotEmpty(params, "uid", userId);
        // Region is always present, taking the unknown value from UserConfig when not set.
        params.put("_network", UserConfig.getInstance().getRegionOrUnknown());
        putIfNotEmpty(params, "currency", ServerConfigPrefs.getInstance().getCurrency());
    }

    private void putAllParams(@NonNull Map<String, String> map, Map<String, String> params) {
        if (params == null) {
            return;
        }
        // Entries with empty values are skipped; non-empty ones overwrite same-named keys already
        // in the map.
        for (String key : params.keySet()) {
            putIfNotEmpty(map, key, params.get(key));
        }
    }

    private void putSendRightNow(Map<String, String> map, boolean sendRightNow) {
        if (map == null) {
            return;
        }
        if (sendRightNow) {
            map.put("c_evt_send_right_now", "true");
        }
    }

    private void putIfNotEmpty(@NonNull Map<String, String> map, String key, String value) {
        // A null key or a null/empty value leaves the map unchanged.
        if (key == null || TextUtils.isEmpty(value)) {
            return;
        }
        map.put(key, value);
    }

    @NonNull
    private Map<String, String> createParamMap(String sender) {
        // The map comes from ParamsPool, so it can be a reused instance rather than a new one.
        Map<String, String> map = ParamsPool.getInstance().obtain();
        map.put("c_sender", sender);
        return map;
    }

    /**
     * 数据进队列
     */
    private void sendToCountly(@NonNull Map<String, String> params) {
        // Checked before each enqueue, so a dead or stalled thread is replaced before it receives
        // more data.
        if (needsRestart()) {
            releaseSender();
        }

        getSender().enqueue(params);
    }

    private boolean needsRestart() {
        if (sender == null) {
            // No thread yet is not a restart case; getSender creates the first one.
            return false;
        }

        return sender.isStopped() || !sender.isRunning() || sender.isStalled();
    }

    private void releaseSender() {
        if (sender != null) {
            // Stopped before the reference is dropped so the old thread ends; the next getSender
            // call starts a new one.
            sender.stopSender();
            sender = null;
        }
    }

    private CountlySenderThread getSender() {
        if (sender == null) {
            //开启发送数据的线程
            sender = new CountlySenderThread();
            // Started immediately so queued maps begin draining.
            sender.start();
        }
        return sender;
    }
}
