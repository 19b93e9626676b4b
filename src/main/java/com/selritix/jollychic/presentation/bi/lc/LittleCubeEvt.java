/*
 * Sends event records to BI by filling one shared static map and passing it to sendDataToBi. Each
 * sendEvent call first makes sure the fixed fields exist and resets cva, val and sid, then writes
 * category, action, label, user id and pvid before sending. The session id follows the page-view
 * side: LittleCubePv pushes its id here after each page view, and until then it is read from
 * LittleCubePv on demand. The send methods are synchronized because every call rewrites the same
 * map.
 */
package com.selritix.jollychic.presentation.bi.lc;

import android.text.TextUtils;

import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.manager.CookieManager;

import java.util.HashMap;

/**
 * bi事件统计接入直接使用的对象
 * 
 */
public class LittleCubeEvt extends AbsLittleCube {
    private static final String PARAM_VAL = "val";
    private static final String PARAM_CVA = "cva";
    private static String sSessionId4Evt;
    private static HashMap<String, String> sParamsMap = null;

    public static synchronized void sendEvent(String pvid, String eventCategory, String eventAction, String lable) {
        initDefaultParams();
        setChangingParams(eventCategory, eventAction, lable, pvid);
        sendDataToBi(sParamsMap);
    }

    public static synchronized void sendEvent(String pvid, String eventCategory, String eventAction, String eventLable,
                                              String cva, String val) {
        initDefaultParams();
        setChangingParams(eventCategory, eventAction, eventLable, pvid);
        setCustomParams(cva, val);
        sendDataToBi(sParamsMap);
    }

    public static synchronized void sendEvent(String pvid, String eventCategory, String eventAction, String lable,
                                              String val) {
        // Passes null for cva, so that key is sent with a null value instead of the empty default.
        sendEvent(pvid, eventCategory, eventAction, lable, null, val);
    }

    static void changeSessionId(String pvSessionId){
        sSessionId4Evt = pvSessionId;
    }

    public static String getSessionId(){
        // Falls back to the page-view session id when none has been pushed yet, so events sent
        // before the first page view still carry a sid.
        if(TextUtils.isEmpty(sSessionId4Evt)){
            sSessionId4Evt = LittleCubePv.getSessionId();
        }
        return sSessionId4Evt;
    }

    private static void setChangingParams(String eventCategory, String eventAction, String lable, String pvid) {
        sParamsMap.put("cat", eventCategory);
        sParamsMap.put("act", eventAction);
        sParamsMap.put("lab", lable);
        sParamsMap.put("uid", SettingsManager.getSettingsManager(ApplicationMain.instance).getUserId());
        sParamsMap.put(AbsLittleCube.PARAM_PVID, pvid);
    }

    private static void setCustomParams(String cva, String val) {
        sParamsMap.put(PARAM_CVA, cva);
        sParamsMap.put(PARAM_VAL, val);
    }

    private static void initDefaultParams() {
        initParamsMap();
        resetParamsToDefaultVal();
    }

    private static void initParamsMap() {
        if(sParamsMap == null){
            sParamsMap = new HashMap<>();
        }

        // The fixed fields, kid included, are written only while the map is empty, so they are
        // read at the first event and then kept.
        if(sParamsMap.size() == 0){
            sParamsMap.put(PARAM_LOG, "evt");
            sParamsMap.put(PARAM_TID, AbsLittleCube.PARAM_DEF_VALUE_TID);
            sParamsMap.put(PARAM_MTC, PARAM_DEF_VALUE_MTC);
            sParamsMap.put("scv", "");
            sParamsMap.put(PARAM_KID, CookieManager.getInstance().getCookieId());
        }
    }

    private static void resetParamsToDefaultVal() {
        // Cleared on every call so that custom values from an earlier six-argument sendEvent do
        // not carry over into later events.
        sParamsMap.put(PARAM_CVA, "");
        sParamsMap.put(PARAM_VAL, "");
        sParamsMap.put(AbsLittleCube.PARAM_SID, getSessionId());
    }
}
