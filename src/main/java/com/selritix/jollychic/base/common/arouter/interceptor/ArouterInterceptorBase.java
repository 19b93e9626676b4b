/*
 * Shared redirect logic for route interceptors. navigateWithModel always interrupts the route
 * being processed. It then opens a replacement route from the current tracked activity if the
 * shouldIntercept hook returns true and that activity is alive and an IBaseView. The replacement
 * reuses the blocked postcard's extras bundle, with the new params stored under
 * "view_params_model". It is started for result, using the activity's view code as the request
 * code.
 */
package com.selritix.jollychic.base.common.arouter.interceptor;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.jollychic.base.base.activity.ActivityLifecycleBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.arouter.navigator.ActivityNavigator;
import com.selritix.jollychic.base.manager.MyActivityManager;

public abstract class ArouterInterceptorBase{

    /**
     * Ends the pending navigation through onInterrupt; navigateWithModel calls this before any
     * redirect, so the blocked target never opens.
     */
    void interruptRoute(@NonNull Postcard postcard, @NonNull InterceptorCallback callback) {
        callback.onInterrupt(new Throwable("拦截路径：" + postcard.getPath() + "，新路径：" + postcard.getPath()));
    }

    protected void navigateWithModel(String nextActivityPath, @NonNull BaseViewParamsModel viewParams,
                                     @NonNull Postcard postcard, @NonNull InterceptorCallback callback) {

        interruptRoute(postcard, callback);

        ActivityLifecycleBase activity = MyActivityManager.getInstance().getCurrentActivity4IBaseView();

        boolean shouldIntercept = shouldIntercept(nextActivityPath, postcard);

        if (shouldIntercept && isValidViewActivity(activity)) {
            routeToActivity(nextActivityPath, viewParams, postcard, activity);
        }
    }

    private void routeToActivity(String nextActivityPath, @NonNull BaseViewParamsModel viewParams,
                                 @NonNull Postcard postcard, Activity activity) {
        Bundle bundle = postcard.getExtras();

        // Replaces the blocked route's own entry under this key in the shared bundle, so the
        // redirected page reads the new params.
        bundle.putParcelable("view_params_model", viewParams);

        // The bundle has already been modified when this guard returns early.
        if (activity == null || !isValidViewActivity(activity)) {
            return;
        }

        try {
            // The view code becomes the request code of navigation(activity, requestCode), so the
            // redirected page's result returns to this activity; greenChannel makes the redirect
            // skip all interceptors, so it is not intercepted again.
            int viewCode = ((IBaseView)activity).getViewCode();
            ActivityNavigator.buildPostcard(nextActivityPath)
                    .with(bundle)
                    .greenChannel()
                    .navigation(activity, viewCode);
        }
        catch (Exception e) {
            // Failures from the cast or the navigation are only printed; the original route stays
            // interrupted.
            e.printStackTrace();
        }
    }

    private boolean isValidViewActivity(Activity activity) {
        return !AppUtils.isActivityDestroyed(activity) && (activity instanceof IBaseView);
    }

    /**
     * Default hook: every redirect proceeds unless a subclass overrides this.
     */
    protected boolean shouldIntercept(@NonNull String nextActivityPath, @NonNull Postcard postcard) {
        return true;
    }
}
