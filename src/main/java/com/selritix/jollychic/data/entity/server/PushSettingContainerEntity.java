/*
 * Wraps the push setting list from a response. The list is stored and returned as the same
 * reference, with no copy or filtering, and is null until set.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

/**
 * 类功能描述：推送设置列表信息接口响应接收容器
 */
@SuppressWarnings("unused")
public class PushSettingContainerEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    private ArrayList<PushSettingEntity> pushSettingList;

    public ArrayList<PushSettingEntity> getPushSettingList() {
        return pushSettingList;
    }

    public void setPushSettingList(ArrayList<PushSettingEntity> pushSettingList) {
        this.pushSettingList = pushSettingList;
    }

}
