/*
 * Reports an Activity stop as a sum event. The "pag" entry becomes the event name and the
 * "c_v_start_time" entry, converted to a long, becomes the sum. All other entries are sent as
 * parameters.
 */
package com.selritix.jollychic.base.common.analytics.countly.sender;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.base.common.analytics.countly.CountlyManager;
import com.selritix.jollychic.base.common.analytics.countly.sender.base.BaseCountlySender;

import java.util.Map;

/**
 * 上报Activity Stop(页面埋点)
 */
public class AtyStopSender extends BaseCountlySender {

    /**
     * Both keys are removed from the caller's map before recording, so they are not repeated among
     * the parameters.
     */
    @Override
    public void sendData(@NonNull Map<String, String> segment) {
        //页面标识
        String pag = segment.remove("pag");
        //上报num
        long sum = ConvertUtils.toLong(segment.remove("c_v_start_time"));
        //发送的数据（includes： Event Params）
        CountlyManager.getInstance().recordSumEvent(pag, sum, segment);
    }

    @Override
    public String getSenderFlag() {
        return "AtyStop";
    }
}
