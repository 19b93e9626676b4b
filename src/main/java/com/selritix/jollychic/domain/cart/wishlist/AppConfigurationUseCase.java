package com.selritix.jollychic.domain.cart.wishlist;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.common.config.system.ISystemConfig;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.currency.CurrencyConfigLoader;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.UseCaseFactory;
import com.selritix.jollychic.domain.address.usecase.PhoneRuleUseCase;
import com.selritix.jollychic.domain.cache.AppContextRequest;
import com.selritix.jollychic.domain.cache.TwitterInitUseCase;
import com.selritix.jollychic.domain.cart.wishlist.base.WishlistUseCaseBase;
import com.ll.lib.log.LogFacade;

import java.util.List;

/**
 * 描述 APP全局配置检查
 */
public class AppConfigurationUseCase extends WishlistUseCaseBase<AppContextRequest> {

    private ISystemConfig systemConfig;

    public AppConfigurationUseCase(ISystemConfig systemConfig) {
        this.systemConfig = systemConfig;
    }

    @Override
    protected void markStart() {
        //init default font
        String fontPath = ToolAppExt.getEnvHome().getFontPath();

        if (!TextUtils.isEmpty(fontPath)) {
            uk.co.chrisjenx.calligraphy.CalligraphyConfig.initDefault(
                    new uk.co.chrisjenx.calligraphy.CalligraphyConfig.Builder()
                            .setDefaultFontPath(fontPath)
                            .setFontAttrId(R.attr.fontPath)
                            .build()
            );
        }

        checkJobUseTime();
        ly.count.android.sdk.DeviceIdStore.getInstance().initOpenUdid(getRequestValues().getContext());
    }

    private void checkJobUseTime() {
        if (systemConfig == null) {
            return;
        }

        if (systemConfig.getEnvHome().isDebug()) {
            LogFacade.installFileAdapter(getRequestValues().getContext(), systemConfig.createDefaultDevEmail(),
                    5);
        } else {
            LogFacade.installEmailAdapter(getRequestValues().getContext(), systemConfig.createDefaultDevEmail());
        }
    }

    @Override
    protected void collectUseCases(@NonNull List<AbsUseCase> useCaseList) {
        useCaseList.add(UseCaseFactory.createOtherUseCase(getClass()));
        useCaseList.add(new CurrencyConfigLoader());
        useCaseList.add(buildContextTask(getRequestValues().getContext()));
        useCaseList.add(
                new PhoneRuleUseCase(
                        UseCaseFactory.createTask(UseCaseFactory.getTaskName(getClass())),
                        RepositoryProvider.getAddressRepository(), true)
        );
    }

    private TwitterInitUseCase buildContextTask(Context context) {
        TwitterInitUseCase useCase = new TwitterInitUseCase();
        useCase.initTwitter(
                new TwitterInitUseCase.TwitterInitValues(context)
        );

        return useCase;
    }
}
