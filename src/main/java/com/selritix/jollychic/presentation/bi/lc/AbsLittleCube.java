/*
 * Holds the parameter keys and default values shared by the page-view and event senders, plus two
 * helpers they both use: one turns a flat key, value argument list into a map, and the other hands
 * a finished map to the BI transport.
 */
package com.selritix.jollychic.presentation.bi.lc;

import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.manager.BISenderManager;
import com.selritix.jollychic.common.service.JollyChicService;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolCommon;

import java.util.HashMap;

/**
 * bi真正使用前进行一些封装，封装bi参数，如果后期tid有改动，值在这里改动就行
 *
 */
public abstract class AbsLittleCube {
    static final String PARAM_DID = "did";
    public static final String PARAM_PVID = "pvid";
    public static final String PARAM_SID = "sid";

    public static final String PARAM_DEF_VALUE_MTC = "android";
    static final String PARAM_DEF_VALUE_TID = "600";

    static final String PARAM_KID = "kid";
    static final String PARAM_TID = "tid";
    static final String PARAM_MTC = "mtc";
    static final String PARAM_LOG = "log";

    /**
     * 发送数据给bi，真正提供给外部的调用方法在这里，bi的发送参数封装在这个方法外部
     */
    static void sendDataToBi(HashMap<String, String> paramsMap){
        // The setting is read on every call, so a change takes effect on the next send. When it is
        // on, the map is queued with BISenderManager; otherwise it is posted directly through
        // ProtocolCommon with JollyChicService's listeners.
        if(SettingsManager.getSettingsManager(ApplicationMain.instance).isUseBiSender()){
            BISenderManager.getInstance().put(paramsMap);
        }else {
            ProtocolCommon.postDataToBi(paramsMap, JollyChicService.listener, JollyChicService.errorListener);
        }
    }

    /**
     * 这个方法的作用就是bi接口可能要传很多key，一般都是key-value,所以这个方法给每个key一个value
     */
    static HashMap<String, String> getBiParamsMap(String... biParams){
        // Arguments alternate key, value. Null, empty or odd-length input returns null instead of
        // a partial map, e.g. ("cid","12","gid") gives null while ("cid","12","gid","5") gives
        // {cid=12, gid=5}.
        if(biParams == null || biParams.length == 0 || biParams.length % 2 != 0){
            return null;
        }

        HashMap<String, String> paramsMap = new HashMap<>();
        // i advances by two per pass, so biParams[i + 1] stays in range after the even-length
        // check; a repeated key keeps its last value.
        for (int i=0; i<biParams.length; ++i, ++i){
            paramsMap.put(biParams[i], biParams[i + 1]);
        }
        return paramsMap;
    }
}
