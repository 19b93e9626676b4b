package com.selritix.jollychic.base.common.analytics.countly.sender.base;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Countly数据发送者接口
 */
public interface ICountlySender {
    /**
     * 发送数据
     * @param segment 待发送的数据
     */
    void sendData(@NonNull Map<String, String> segment);

    /**
     * 门面上报（用于对发送数据发送前进行其他额外操作）
     * @param segment 待上报的数据
     */
    void  sendDataFacade(@NonNull Map<String, String> segment);

    /**
     * 获取发送者标识
     */
    String getSenderFlag();
}
