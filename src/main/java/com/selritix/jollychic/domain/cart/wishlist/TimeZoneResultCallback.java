package com.selritix.jollychic.domain.cart.wishlist;

import androidx.annotation.NonNull;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.IUseCaseCallback;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolExceptionExt;
import com.selritix.jollychic.common.factory.UseCaseFactory;
import com.selritix.jollychic.domain.cache.AppContextRequest;
import com.selritix.jollychic.domain.config.usecase.UserTimeZoneUseCase;
import com.selritix.jollychic.domain.cart.wishlist.base.WishlistUseCaseBase;
import com.ll.lib.log.LogFacade;

import java.util.List;

/**
 * 描述 设置用户时区及其回调
 */
public class TimeZoneResultCallback
            extends
                WishlistUseCaseBase<AppContextRequest>
            implements
                IUseCaseCallback {

    private static final String LOG_TAG = "b";

    @Override
    protected void collectUseCases(@NonNull List<AbsUseCase> useCaseList) {
        if (checkJobUseTime()) {
            useCaseList.add(UseCaseFactory.createGmtOffsetUseCase(getClass(), this));
        }
    }

    private boolean checkJobUseTime() {
        boolean needExecute = false;
        UserConfig userConfig = UserConfig.getInstance();

        if (!userConfig.isBindTimeZone()
                && UserSecurityManager.getInstance().isLogin()) {
            needExecute = true;
        }

        return needExecute;
    }

    @Override
    public void onResultOkFacade(@NonNull ResultOkModel resultOkModel) {
        if (resultOkModel.getUseCaseTag() == 145) {
            //handle result
            DefaultRemoteModel recommendModel = (DefaultRemoteModel) resultOkModel.getResult();

            if (recommendModel.isServerDataOk()) {
                UserConfig.getInstance().setBindTimeZone(true).commit();
            } else {
                LogFacade.logErrorTagged(LOG_TAG,
                        "onResponse() -> URL_USER_TIME_ZONE 设置时区失败！" + recommendModel.getMessage());
            }
        }
    }

    @Override
    public void onResultErrorFacade(@NonNull ResultErrorModel errorModel) {
        if (errorModel.getUseCaseTag() == 145
                && errorModel.getError() instanceof VolleyError) {
            ToolExceptionExt.saveVolleyErrorLog(LOG_TAG, 
                    "useCaseTag = " + UserTimeZoneUseCase.class.getSimpleName(), 
                    (VolleyError) errorModel.getError());
        }
    }
}
