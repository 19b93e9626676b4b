package com.selritix.jollychic.base.manager.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

/**
 * 各模块具备的功能
 */
public interface IModuleService
{
    /**
     * @return 模块名
     */
    @NonNull
    String getModuleName();

    /**
     * 通知当前模块
     *
     * @param action 动作描述
     * @param data 动作数据
     */
    @UiThread
    void notice(@NonNull String action, @Nullable Object data);

}
