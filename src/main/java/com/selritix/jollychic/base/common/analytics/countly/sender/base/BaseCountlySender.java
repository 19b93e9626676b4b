/*
 * Gives subclasses a fixed entry point: sendDataFacade logs the segment map when the app
 * environment is in debug mode and then hands the map to the subclass's sendData.
 */
package com.selritix.jollychic.base.common.analytics.countly.sender.base;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.tool.ToolAppExt;
import com.ll.lib.log.LogFacade;

import java.util.Map;

import ly.count.android.sdk.DebugLog;

/**
 * countly数据发送基类
 */
public abstract class BaseCountlySender implements ICountlySender {

    @Override
    public final void sendDataFacade(@NonNull Map<String, String> segment) {
        // Logging runs before sendData because the subclasses remove keys from the map; logging
        // afterwards would miss the page name and the other removed entries.
        logSendData(segment);
        sendData(segment);
    }

    private void logSendData(@NonNull Map<String, String> segment) {
        if (!ToolAppExt.getEnvHome().isDebug()) {
            return;
        }

        LogFacade.logVerbose("CountlySender", getSenderFlag() + ", 发送数据:" + DebugLog.mapToString(segment));
    }
}
