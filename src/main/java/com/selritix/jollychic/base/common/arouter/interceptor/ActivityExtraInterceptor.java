/*
 * Decides, for each ARouter navigation, whether the target may open or must first pass a network
 * check, a login check, or both. process reads the integer extra declared on the route and picks
 * one of four branches. A failed check interrupts the route and opens the network-error or login
 * page instead. That page receives the blocked path and its view params, so it can resume the
 * original navigation afterwards. Redirects go through redirectWithNextParams into the base
 * class's navigateWithModel. The overridden shouldIntercept can suppress the redirect page for
 * routes flagged as unknown-login.
 */
package com.selritix.jollychic.base.common.arouter.interceptor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.jollychic.base.base.activity.ActivityLifecycleBase;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.params.DefaultInterceptorViewParam;
import com.selritix.jollychic.base.base.entity.model.params.LoginViewParam;
import com.selritix.jollychic.base.base.entity.model.params.ViewParamInterceptorBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.ll.lib.log.LogFacade;

/**
 * Description：拦截器：处理login、net error
 */
@Interceptor(
        name = "ExtraInterceptor",
        priority = 8
)
public class ActivityExtraInterceptor extends ArouterInterceptorBase implements IInterceptor{

    /**
     * No setup is needed; ARouter calls this once when it creates the interceptor.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * 是否需要登录时才可以跳转
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // The extra is the int declared with the route: 1 checks network only, 2 checks login
        // only, 3 skips checks, and any other value checks network first and then login.
        int interceptorType = postcard.getExtra();

        if (isNetworkErrorType(interceptorType)) {
            handleNoNetwork(postcard, callback);
        }
        else if (isLoginRequiredType(interceptorType)) {
            handleLoginRequired(postcard, callback);
        }
        else if (isPassThroughType(interceptorType)) {
            callback.onContinue(postcard);
        }
        else {
            handleNetworkOrLogin(postcard, callback);
        }
    }

    /**
     * When offline, the route is interrupted and the network-error page opens with a fresh
     * DefaultInterceptorViewParam that records the blocked target; otherwise navigation proceeds
     * unchanged.
     */
    private void handleNoNetwork(Postcard postcard, InterceptorCallback callback) {
        if (isNetworkUnavailable()) {
            redirectWithNextParams("/base/base/activity/error/ActivityNetError",
                    new DefaultInterceptorViewParam(), postcard, callback);
        }
        else {
            callback.onContinue(postcard);
        }
    }

    private void handleLoginRequired(Postcard postcard, InterceptorCallback callback) {
        if (isNotLoggedIn()) {
            goToLogin(postcard, callback);
        }
        else {
            callback.onContinue(postcard);
        }
    }

    /**
     * Network is checked before login, so a user who is both offline and logged out sees the
     * network-error page, not the login page.
     */
    private void handleNetworkOrLogin(Postcard postcard, InterceptorCallback callback) {
        if (isNetworkUnavailable()) {
            redirectWithNextParams("/base/base/activity/error/ActivityNetError", new DefaultInterceptorViewParam(), postcard, callback);
        }
        else if (isNotLoggedIn()) {
            goToLogin(postcard, callback);
        }
        else {
            callback.onContinue(postcard);
        }
    }

    private void goToLogin(@NonNull Postcard postcard, InterceptorCallback callback) {
        ActivityLifecycleBase currentActivity = MyActivityManager.getInstance().getCurrentActivity4IBaseView();

        // If the current tracked view reports view code 103, the method returns at once: no login
        // page opens and the callback is not called here.
        if (currentActivity != null && ((IBaseView)currentActivity).getViewCode() == 103) {
            return;
        }

        LoginViewParam viewParams = new LoginViewParam();
        // The flag is set on the params handed to the login page, which also carry the blocked
        // route's path and params.
        viewParams.setInterceptLogin(true);

        redirectWithNextParams("/app/account/login/ActivityLogin", viewParams, postcard, callback);
    }

    /**
     * 记录被拦截的路径和参数，供目标页面处理完成后继续跳转
     */
    private void redirectWithNextParams(String nextActivityPath, @NonNull ViewParamInterceptorBase viewParams,
                                        @NonNull Postcard postcard, @NonNull InterceptorCallback callback) {
        // The blocked route must carry a BaseViewParamsModel under "view_params_model" with a
        // trace model. Its path and params become the redirect page's next path and next params,
        // and its trace model is copied across so tracing continues.
        BaseViewParamsModel nextParamsModel = (BaseViewParamsModel) postcard.getExtras().getParcelable("view_params_model");
        if (nextParamsModel != null && nextParamsModel.getViewTraceModel() != null) {
            viewParams.setNextPath(postcard.getPath());
            viewParams.setNextViewParams(nextParamsModel);
            viewParams.setViewTraceModel(nextParamsModel.getViewTraceModel());
            navigateWithModel(nextActivityPath, viewParams, postcard, callback);
            return;
        }
        // Without those params the route is interrupted and only logged; no redirect page opens.
        interruptRoute(postcard, callback);
        LogUtil.log("viewParams", "viewParams或ViewTraceModel为空，异常行为！");
    }

    /**
     * navigateWithModel has already interrupted the route when this runs; returning false stops it
     * from opening the redirect page, true lets it open.
     */
    @Override
    protected boolean shouldIntercept(@NonNull String nextActivityPath, @NonNull Postcard postcard) {
        Bundle bundle = postcard.getExtras();

        // Only routes flagged KEY_ACTIVITY_INTERCEPTOR_UNKNOWN_LOGIN are examined; for them the
        // redirect is dropped, with an error logged, when the current activity is an IBaseView
        // whose view code is 103.
        if (bundle.getBoolean("KEY_ACTIVITY_INTERCEPTOR_UNKNOWN_LOGIN", false)) {
            Activity activity = MyActivityManager.getInstance().getCurrent();
            if (activity instanceof IBaseView && ((IBaseView) activity).getViewCode() == 103) {
                LogFacade.logError("拦截ARouter跳转！");
                return false;
            }
        }

        return true;
    }

    private boolean isNotLoggedIn() {
        return !UserSecurityManager.getInstance().isLogin();
    }

    private boolean isNetworkUnavailable() {
        return !NetworkUtil.isNetworkAvailable(ApplicationBase.getInstance());
    }

    /**
     * Compared against postcard.getExtra(); any value other than 1, 2 or 3 falls into the combined
     * network-then-login branch.
     */
    private boolean isNetworkErrorType(int interceptorType) {
        return 1 == interceptorType;
    }

    private boolean isLoginRequiredType(int interceptorType) {
        return 2 == interceptorType;
    }

    private boolean isPassThroughType(int interceptorType) {
        return 3 == interceptorType;
    }
}
