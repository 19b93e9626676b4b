/*
 * Supplies this app's system defaults to BaseSystemConfig: English as the default language, the
 * base class's USD exchange rate, a fixed list of six supported languages and a single module
 * service.
 */
package com.selritix.jollychic.common.config.system;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.common.config.system.BaseSystemConfig;
import com.selritix.jollychic.base.common.config.system.home.EnvHome;
import com.selritix.jollychic.base.common.config.system.home.HostHome;
import com.selritix.jollychic.base.logic.entity.LanguageModel;
import com.selritix.jollychic.base.logic.entity.currency.ExchangeRateModel;
import com.selritix.jollychic.base.manager.service.IModuleService;
import com.selritix.jollychic.common.service.AppModuleService;

import java.util.ArrayList;
import java.util.List;

public class AppSystemConfig extends BaseSystemConfig {

    public AppSystemConfig(@NonNull EnvHome envHome, @NonNull HostHome hostHome) {
        super(envHome, hostHome);
    }

    @Override
    @NonNull
    public LanguageModel createDefaultLanguage() {
        // Built with the same arguments as the first entry of the supported list, so the default
        // language is one of the supported ones.
        return new LanguageModel("en", null, 0, "en");
    }

    @Override
    @NonNull
    public ExchangeRateModel createDefaultExchangeRate() {
        return super.createUsdExchangeRate();
    }

    @Override
    @NonNull
    public List<LanguageModel> createSupportLanguageList() {
        // A new list is built on each call, so a caller changing it does not affect later results.
        List<LanguageModel> languageList = new ArrayList<>();

        languageList.add(new LanguageModel("en", null, 0, "en"));
        languageList.add(new LanguageModel("ar", null, 1, "ar"));
        languageList.add(new LanguageModel("es", null, 2, "es"));
        languageList.add(new LanguageModel("fr", null, 3, "fr"));
        languageList.add(new LanguageModel("it", null, 4, "it"));
        languageList.add(new LanguageModel("de", null, 16, "de"));

        return languageList;
    }

    @Override
    public boolean isJollyChicApp() {
        return true;
    }

    @Override
    @NonNull
    public List<IModuleService> getModuleServices() {
        // The inherited moduleServices field is filled with an AppModuleService on the first call,
        // and the same list is returned afterwards.
        if (moduleServices == null) {
            moduleServices = new ArrayList<>(1);
            moduleServices.add(new AppModuleService());
        }
        return moduleServices;
    }
}
