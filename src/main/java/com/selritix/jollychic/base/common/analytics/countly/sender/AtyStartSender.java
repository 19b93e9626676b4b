/*
 * Reports an Activity start by recording the segment map's remaining entries as a CountlyManager
 * event named after its "pag" entry.
 */
package com.selritix.jollychic.base.common.analytics.countly.sender;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.common.analytics.countly.CountlyManager;
import com.selritix.jollychic.base.common.analytics.countly.sender.base.BaseCountlySender;

import java.util.Map;

/**
 * 上报Activity Start(页面埋点)
 */
public class AtyStartSender extends BaseCountlySender {

    /**
     * Changes the caller's map: "pag" is removed so it is sent only as the event name and not
     * repeated as a parameter.
     */
    @Override
    public void sendData(@NonNull Map<String, String> segment) {
        //页面标识
        String pag = segment.remove("pag");
        //发送的数据（includes： Event Params）
        CountlyManager.getInstance().recordEvent(pag, segment);
    }

    @Override
    public String getSenderFlag() {
        return "AtyStart";
    }
}
