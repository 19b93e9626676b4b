/*
 * Holds the app's system configuration: the environment and host objects passed to the
 * constructor, the application label read once from ToolAppExt, and fixed defaults for the brand
 * flags, the US dollar rate and the developer email setup. The class is abstract and leaves the
 * module services, the supported and default languages and the default exchange rate to
 * subclasses. Both settings objects are kept by reference and returned as given, so changes made
 * through their setters are seen by every caller.
 */
package com.selritix.jollychic.base.common.config.system;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.common.config.system.home.EnvHome;
import com.selritix.jollychic.base.common.config.system.home.HostHome;
import com.selritix.jollychic.base.logic.entity.currency.ExchangeRateModel;
import com.selritix.jollychic.base.manager.service.IModuleService;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.ll.lib.log.logger.model.DevEmailsModel;
import com.ll.lib.log.logger.model.SenderEmailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:系统配置抽象
 */
public abstract class BaseSystemConfig implements ISystemConfig {

    //环境配置对象
    private EnvHome envHome;
    //域名对象
    private HostHome hostHome;

    protected List<IModuleService> moduleServices;

    private String appLabel;

    /**
     * 构造方法
     */
    public BaseSystemConfig(@NonNull EnvHome envHome, @NonNull HostHome hostHome) {
        this.envHome = envHome;
        this.hostHome = hostHome;
        // The label is fetched once here, so getAppLabel returns this cached value for the life of
        // the object.
        loadAppLabel();
    }

    @Override
    @NonNull
    public EnvHome getEnvHome() {
        return envHome;
    }

    @Override
    @NonNull
    public HostHome getHostHome() {
        return hostHome;
    }

    @Override
    public final String getAppLabel() {
        return appLabel;
    }

    /**
     * All three brand checks answer false here; only an override can make one of them true.
     */
    @Override
    public boolean isNiminiApp() {
        return false;
    }

    @Override
    public boolean isMarkaVipApp() {
        return false;
    }

    @Override
    public boolean isJollyChicApp() {
        return false;
    }

    /**
     * @return 美金货币汇率
     */
    @Override
    @NonNull
    public final ExchangeRateModel createUsdExchangeRate() {
        // Each call builds a new object, so a caller that changes the returned rate does not
        // affect other callers.
        ExchangeRateModel exchangeRate = new ExchangeRateModel();
        exchangeRate.setCurrency("USD");
        exchangeRate.setSymbol("$");
        exchangeRate.setRate(1.0d);
        return exchangeRate;
    }

    @Override
    @NonNull
    public DevEmailsModel createDefaultDevEmail() {
        // Each call builds a new model with one developer recipient and a sender list sized 1,
        // because exactly one sender is added to it.
        DevEmailsModel devEmails = new DevEmailsModel();

        devEmails.setHost("smtp.163.com");
        devEmails.setPort("465");
        devEmails.setSport("465");
        devEmails.setDevEmails(new String[]{"developer@mail.example"});

        SenderEmailModel senderEmail = new SenderEmailModel();
        senderEmail.setSender("log-sender@mail.example");
        senderEmail.setSign("YOUR_SENDER_PASSWORD");

        List<SenderEmailModel> senderEmails = new ArrayList<>(1);
        senderEmails.add(senderEmail);
        devEmails.setSenderEmails(senderEmails);

        return devEmails;
    }

    private void loadAppLabel() {
        this.appLabel = ToolAppExt.getApplicationLabel();
    }
}
