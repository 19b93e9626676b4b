/*
 * Reports a Fragment start. The "pag" entry is removed and used as the event name, and the
 * remaining entries go to CountlyManager's unsynced event recording.
 */
package com.selritix.jollychic.base.common.analytics.countly.sender;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.common.analytics.countly.CountlyManager;
import com.selritix.jollychic.base.common.analytics.countly.sender.base.BaseCountlySender;

import java.util.Map;

/**
 * 上报Fragment Start(页面埋点)
 */
public class FmtStartSender extends BaseCountlySender {

    /**
     * Follows the same flow as the Activity start sender but calls recordEventUnsynced instead of
     * recordEvent.
     */
    @Override
    public void sendData(@NonNull Map<String, String> segment) {
        //页面标识
        String pag = segment.remove("pag");
        //发送的数据（includes： Event Params）
        CountlyManager.getInstance().recordEventUnsynced(pag, segment);
    }

    @Override
    public String getSenderFlag() {
        return "FmtStart";
    }
}
