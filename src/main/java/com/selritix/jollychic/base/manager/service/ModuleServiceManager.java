/*
 * Routes action strings to the IModuleService list held in the app config, either as a broadcast
 * to every listed service or to the first whose name matches. The holder class builds the single
 * instance lazily on first getInstance. The services list is fetched again on every call, so
 * changes to the config list take effect on the next notice.
 */
package com.selritix.jollychic.base.manager.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.tool.ToolAppExt;

import java.util.List;

/**
 * 各模块提供的服务管理
 */
public class ModuleServiceManager
{
    private ModuleServiceManager()
    {
    }

    public static ModuleServiceManager getInstance()
    {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder
    {
        private static ModuleServiceManager instance = new ModuleServiceManager();
    }

    /**
     * 通知模块
     * @param action 触发动作
     */
    public void notice(@NonNull @ModuleServiceConst.MODULE_SERVICE_ACTION String action)
    {
        // Same as a broadcast with no payload, so receivers must accept null data.
        notice(action, null);
    }

    /**
     * 通知模块
     * @param action 触发动作
     * @param data 携带数据
     */
    public void notice(@NonNull @ModuleServiceConst.MODULE_SERVICE_ACTION String action, @Nullable Object data)
    {
        // Services are called in list order on the caller's thread; the interface marks notice as
        // @UiThread, so callers are expected to be on the UI thread. Null entries are skipped, and
        // an empty list notifies nobody.
        for (IModuleService moduleService : getModuleServices()) {
            if (moduleService != null) {
                moduleService.notice(action, data);
            }
        }
    }

    /**
     * 通知模块
     * @param moduleName module name
     * @param action 触发动作
     * @param data 携带数据
     */
    public void notice(@NonNull @ModuleServiceConst.MODULE_NAME String moduleName, @NonNull @ModuleServiceConst.MODULE_SERVICE_ACTION String action, @Nullable Object data)
    {
        for (IModuleService moduleService : getModuleServices()) {
            // Names match ignoring case, for example "APP" reaches the "app" service; the break
            // means only the first match is notified, and an unknown name notifies none.
            if (moduleService != null && StringUtils.equalsIgnoreCase(moduleName, moduleService.getModuleName())) {
                moduleService.notice(action, data);
                break;
            }
        }
    }

    @NonNull
    private List<IModuleService> getModuleServices()
    {
        return ToolAppExt.getConfig().getModuleServices();
    }
}
