/*
 * Reports a Fragment stop as an unsynced sum event, named by the "pag" entry, with the
 * "c_v_start_time" entry converted to a long as its sum.
 */
package com.selritix.jollychic.base.common.analytics.countly.sender;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.base.common.analytics.countly.CountlyManager;
import com.selritix.jollychic.base.common.analytics.countly.sender.base.BaseCountlySender;

import java.util.Map;

/**
 * 上报Fragment Stop(页面埋点)
 */
public class FmtStopSender extends BaseCountlySender {

    /**
     * Both keys are removed from the caller's map, so the entries sent as parameters exclude them.
     */
    @Override
    public void sendData(@NonNull Map<String, String> segment) {
        //页面标识
        String pag = segment.remove("pag");
        //上报num
        long sum = ConvertUtils.toLong(segment.remove("c_v_start_time"));
        //发送的数据（includes： Event Params）
        CountlyManager.getInstance().recordSumEventUnsynced(pag, sum, segment);
    }

    @Override
    public String getSenderFlag() {
        return "FmtStop";
    }
}
