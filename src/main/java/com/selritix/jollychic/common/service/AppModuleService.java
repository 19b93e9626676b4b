/*
 * Turns notice codes from module messaging into app actions under the module name app. The first
 * notice call builds a map from five string codes to handlers, and each call looks up its code and
 * passes the data on. The handlers either start use cases (logout, currency refresh, QR code,
 * cache clearing) or open the login screen, moving to the UI thread when needed. None of the
 * handlers reads the data passed with a notice.
 */
package com.selritix.jollychic.common.service;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.selritix.android.libs.common.other.lambda.Consumer2;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.domain.interactor.base.usecase.DefaultUseCaseCallback;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.base.manager.service.IModuleService;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.UseCaseFactory;
import com.selritix.jollychic.domain.cache.AppContextRequest;
import com.selritix.jollychic.domain.cache.RecentQrCodeUseCase;
import com.selritix.jollychic.domain.resource.ClearCacheUseCase;
import com.selritix.jollychic.domain.usecase.profile.LogoutUseCase;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;

import java.util.HashMap;
import java.util.Map;

public class AppModuleService implements IModuleService {


    private Map<String, Consumer2<Object>> handlers;


    @UiThread
    @Override
    public void notice(@NonNull String uniqueCode, @Nullable Object data) {
        // The map is built lazily on the first notice without synchronisation, which relies on
        // notice being called on the UI thread as annotated.
        if (handlers == null) {
            handlers = new HashMap<>(2);
            registerHandlers(handlers);
        }
        // Codes with no registered handler are silently ignored, and null data is fine because no
        // handler reads it.
        if (handlers.get(uniqueCode) != null) {
            handlers.get(uniqueCode).accept(data);
        }
    }

    private void registerHandlers(Map<String, Consumer2<Object>> handlers) {
        handlers.put("logout", this::logout);
        handlers.put("go_to_activity_login", this::goToLoginPage);
        handlers.put("remove_deprecated_data", this::removeDeprecatedData);
        handlers.put("refresh_currency", this::refreshCurrency);
        handlers.put("parse_QR_code", AppModuleService::parseQrCode);
    }

    @Override
    @NonNull
    public String getModuleName() {
        return "app";
    }

    private void logout(Object data) {
        // Runs a logout use case with a default callback, so its result is not handled here.
        LogoutUseCase useCase = UseCaseFactory.createUserUseCase(getClass(), new DefaultUseCaseCallback());
        UseCaseExecutor.getInstance().execute(useCase);
    }

    private void goToLoginPage(Object data) {
        openLoginPage();
    }

    private void removeDeprecatedData(Object data) {
        checkAppVersion(ApplicationBase.getInstance());
    }

    private void refreshCurrency(Object data) {
        // Unlike the other handlers, this one runs on the repository provider's executor rather
        // than the UseCaseExecutor singleton.
        RepositoryProvider.getExecutor().execute(UseCaseFactory.createOtherUseCase(getClass()));
    }

    private static void parseQrCode(Object data) {
        UseCaseExecutor.getInstance().execute(new RecentQrCodeUseCase());
    }

    private void openLoginPage() {
        // On the main thread the login screen opens synchronously; otherwise the opening is posted
        // through UseCaseExecutor to run later.
        if (AppUtils.isMainThread()) {
            openLoginPageOnUi();
            return;
        }

        UseCaseExecutor.getInstance().post(() -> openLoginPageOnUi());
    }

    @UiThread
    private void openLoginPageOnUi() {
        Activity activity = MyActivityManager.getInstance().getCurrent();
        // Nothing happens when the current activity is already the login screen, is not an
        // IBaseView, or is inactive. This keeps a second login page from opening over the first.
        if (!(activity instanceof ActivityLogin)) {
            if (activity instanceof IBaseView) {
                IBaseView activeView = (IBaseView) activity;
                if (activeView.isActive()) {
                    // 101 is the request code passed for the login result.
                    LoginUiHelper.navigateToLoginForResult(activeView.getNavi(), 101);
                }
            }
        }
    }

    /**
     * APP版本号升级后删除本地老数据
     *
     * @param context Context
     */
    private void checkAppVersion(Context context) {
        // Example: installed version 120 with a stored value of 118 saves 120 and then clears the
        // cache, while a stored 120 or higher does nothing. The new version is saved before the
        // clear runs, so a failed clear is not retried on a later notice.
        int currentVersionCode = AppUtils.getVersionCode(context);

        //若当前APP版本号大于上次版本号
        if (currentVersionCode > UserConfig.getInstance().getLocalDataVersionCode()) {
            //更新本地数据版本号
            UserConfig.getInstance().setLocalDataVersionCode(currentVersionCode).apply();

            //删除老数据
            ClearCacheUseCase useCase = new ClearCacheUseCase();
            useCase.setRequestValues(new AppContextRequest(context));
            UseCaseExecutor.getInstance().execute(useCase);
        }
    }
}
