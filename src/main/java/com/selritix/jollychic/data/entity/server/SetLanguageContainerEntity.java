/*
 * Wraps the list of selectable languages from a response. The list is stored and returned as the
 * same reference and is null until set.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.SettingLanguageEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

/**
 * 类功能描述：语言列表信息接口响应接收容器
 */
@SuppressWarnings("unused")
public class SetLanguageContainerEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Order is kept as set, since ArrayList preserves insertion order.
     */
    private ArrayList<SettingLanguageEntity> languageList;

    public ArrayList<SettingLanguageEntity> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(ArrayList<SettingLanguageEntity> languageList) {
        this.languageList = languageList;
    }

}
