/*
 * Declares what the rest of the app reads from the system configuration: environment and host
 * settings, the app label, which brand the build is, module services, languages, exchange rates
 * and the developer email setup. BaseSystemConfig fills in the label, brand flags, USD rate and
 * email defaults.
 */
package com.selritix.jollychic.base.common.config.system;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.common.config.system.home.EnvHome;
import com.selritix.jollychic.base.common.config.system.home.HostHome;
import com.selritix.jollychic.base.logic.entity.LanguageModel;
import com.selritix.jollychic.base.logic.entity.currency.ExchangeRateModel;
import com.selritix.jollychic.base.manager.service.IModuleService;
import com.ll.lib.log.logger.model.DevEmailsModel;

import java.util.List;

/**
 * 描述：系统配置
 */
public interface ISystemConfig {

    //获取环境配置
    @NonNull
    EnvHome getEnvHome();

    //获取域名配置
    @NonNull
    HostHome getHostHome();

    String getAppLabel();

    /**
     * The three brand checks are separate methods, and BaseSystemConfig answers false to each
     * unless overridden.
     */
    boolean isNiminiApp();

    boolean isMarkaVipApp();

    boolean isJollyChicApp();

    //初始化模块服务
    @NonNull
    List<IModuleService> getModuleServices();

    //初始化支持的语言列表
    @NonNull
    List<LanguageModel> createSupportLanguageList();

    //初始化默认语言
    @NonNull
    LanguageModel createDefaultLanguage();

    //创建美金汇率对象
    @NonNull
    ExchangeRateModel createUsdExchangeRate();

    //创建默认汇率对象
    @NonNull
    ExchangeRateModel createDefaultExchangeRate();

    //创建默认的报错邮箱配置
    @NonNull
    DevEmailsModel createDefaultDevEmail();
}
