/*
 * Fixed module names and action strings passed through ModuleServiceManager to every
 * IModuleService, with source-retained @StringDef groups that let lint flag parameters given any
 * other literal.
 */
package com.selritix.jollychic.base.manager.service;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 模块服务常量
 */
public interface ModuleServiceConst
{
    /**
     * module name，区别于服务名
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            MODULE_NAME_APP
    })
    @interface MODULE_NAME
    {
    }

    String MODULE_NAME_APP = "app";

    /**
     * Actions a module receives in IModuleService.notice; receivers compare against these exact
     * string values, so renaming a value breaks modules that match on it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            ACTION_PARSE_QR_CODE, ACTION_GO_TO_ACTIVITY_LOGIN, ACTION_LOGOUT,
            ACTION_REFRESH_CURRENCY, ACTION_REMOVE_DEPRECATED_DATA
    })
    @interface MODULE_SERVICE_ACTION
    {
    }

    /** 前往登录模块的登录页面 */
    String ACTION_GO_TO_ACTIVITY_LOGIN = "go_to_activity_login";

    /** 退出登录 */
    String ACTION_LOGOUT = "logout";

    /** 解析扫描得到的二维码数据 */
    String ACTION_PARSE_QR_CODE = "parse_QR_code";

    /** 货币变更：不同货币的汇率 */
    String ACTION_REFRESH_CURRENCY = "refresh_currency";

    /** 删除过期数据 */
    String ACTION_REMOVE_DEPRECATED_DATA = "remove_deprecated_data";

}
