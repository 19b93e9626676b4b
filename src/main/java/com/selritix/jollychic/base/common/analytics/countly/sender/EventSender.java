/*
 * Reports a custom event. Its name and a send-immediately flag are taken out of the segment map,
 * and the remaining entries go to CountlyManager.recordEventWithFlag.
 */
package com.selritix.jollychic.base.common.analytics.countly.sender;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.common.analytics.countly.CountlyManager;
import com.selritix.jollychic.base.common.analytics.countly.sender.base.BaseCountlySender;

import java.util.Map;

/**
 * 上报Event
 */
public class EventSender extends BaseCountlySender {

    /**
     * The flag is true for any non-empty value of "c_evt_send_right_now", whatever its text, so
     * "0" still yields true; a missing or empty entry yields false.
     */
    @SuppressWarnings("all")
    @Override
    public void sendData(@NonNull Map<String, String> segment) {
        //事件标识
        String evtName = segment.remove("c_evt_name");
        //是否马上发送
        boolean isSendRightNow = !TextUtils.isEmpty(segment.remove("c_evt_send_right_now"));
        //发送的数据（includes： Event Params）
        CountlyManager.getInstance().recordEventWithFlag(evtName, segment, isSendRightNow);
    }

    @Override
    public String getSenderFlag() {
        return "Event";
    }
}
