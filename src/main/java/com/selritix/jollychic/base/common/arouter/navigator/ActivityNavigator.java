/*
 * Builds ARouter postcards for activity and fragment routes and makes both kinds of hop carry a
 * BaseViewParamsModel under the "view_params_model" key, deriving a default model or a view trace
 * from the calling IBaseView when the caller gave none. Activity navigation runs navigateTo, then
 * navigateWithPostcard, putParamsIfAbsent and ensureViewTrace, and starts the target for a result
 * keyed by the caller's view code. Fragments come from createFragment and get the same parameters
 * in their arguments bundle. On the way back, finishWithResult and navigateWithRedirect set a
 * result intent that carries the current view's parameters, then close the activity and drop it
 * from MyActivityManager.
 */
package com.selritix.jollychic.base.common.arouter.navigator;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selritix.android.libs.common.other.lambda.Consumer2;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.activity.action.IViewAction;
import com.selritix.jollychic.base.base.activity.action.ViewActionTrigger;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.params.ViewParamInterceptorBase;
import com.selritix.jollychic.base.base.fragment.error.FragmentPathError;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.manager.MyActivityManager;

/**
 * <pre>
 *     desc   : 跳转器
 * </pre>
 */
public class ActivityNavigator {

    @NonNull
    public static Postcard buildPostcard(@NonNull String viewPath) {
        // An empty path is swapped for the route that ActivityPathErrorService is registered
        // under, so ARouter is never handed an empty path.
        if (TextUtils.isEmpty(viewPath)) {
            viewPath = "/xxx/xxx";
        }

        return ARouter.getInstance().build(viewPath);
    }

    @NonNull
    static Fragment createFragment(@NonNull IBaseView view, @NonNull String fragmentPath, @Nullable BaseViewParamsModel nextParamsModel, @Nullable Consumer2<Fragment> consumer) {
        // For a fragment route, navigation() returns an instance instead of starting a screen; any
        // other result, including null, falls back to FragmentPathError, so the caller always gets
        // a Fragment.
        Object objFragment = buildPostcard(fragmentPath).navigation();
        Fragment fragment = objFragment instanceof Fragment ? (Fragment) objFragment : new FragmentPathError();

        // putViewParams writes into the arguments bundle, so one must exist before it runs.
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }

        putViewParams(view, nextParamsModel, fragment.getArguments());

        // The consumer runs after the parameters are stored, so it can read or overwrite them.
        if (consumer != null) {
            consumer.accept(fragment);
        }

        return fragment;
    }

    private static void putViewParams(@NonNull IBaseView view, @Nullable BaseViewParamsModel nextParamsModel,
                                      @NonNull Bundle bundleDest) {
        // A caller model that lacks a trace gets one derived from the current view's trace. With
        // no model at all, createNextDefaultParamsModel(view.getViewParams()) builds the one that
        // gets stored.
        if (nextParamsModel != null) {
            if (nextParamsModel.getViewTraceModel() == null) {
                nextParamsModel.setViewTraceModel(BusinessAnalytics.createNextViewTraceModel(view.getViewParams().getViewTraceModel()));
            }
        } else {
            nextParamsModel = BusinessAnalytics.createNextDefaultParamsModel(view.getViewParams());
        }

        bundleDest.putParcelable("view_params_model", nextParamsModel);
    }

    /**
     * 当向 ActivityB 页面传递参数并跳转(提供一种方便的方案).<br/><br/>
     */
    static void navigateTo(@NonNull IBaseView view, @NonNull String nextActivityPath, @Nullable BaseViewParamsModel nextParamsModel,
                           @Nullable Consumer2<Postcard> consumer) {
        Postcard postcard = buildPostcard(nextActivityPath);

        // Only a caller-supplied model is attached here; putParamsIfAbsent fills in a default
        // later, after the consumer has had its chance to add one.
        if (nextParamsModel != null) {
            postcard.withParcelable("view_params_model", nextParamsModel);
        }
        if (consumer != null) {
            consumer.accept(postcard);
        }

        navigateWithPostcard(view, postcard);
    }

    /**
     * The view must be an Activity, since the cast below throws ClassCastException otherwise.
     * putParamsIfAbsent must run before ensureViewTrace so the trace is set on whichever model
     * ends up in the extras. The view code serves as the request code, so the result returns to
     * the caller under it.
     */
    private static void navigateWithPostcard(@NonNull IBaseView view, @NonNull Postcard postcard) {
        putParamsIfAbsent(view, postcard);
        ensureViewTrace(view, postcard);
        postcard.navigation((Activity) view, view.getViewCode());
    }

    private static void putParamsIfAbsent(@NonNull IBaseView view, @NonNull Postcard postcard) {
        BaseViewParamsModel nextParamsModel = postcard.getExtras().getParcelable("view_params_model");

        if (nextParamsModel == null) {
            postcard.withParcelable("view_params_model",
                    BusinessAnalytics.createNextDefaultParamsModel(view.getViewParams()));
        }
    }

    private static void ensureViewTrace(@NonNull IBaseView view, @NonNull Postcard postcard) {
        BaseViewParamsModel nextParamsModel = postcard.getExtras().getParcelable("view_params_model");

        if (nextParamsModel != null) {
            if (nextParamsModel.getViewTraceModel() == null) {
                nextParamsModel.setViewTraceModel(BusinessAnalytics.createNextViewTraceModel(view.getViewParams().getViewTraceModel()));
            }
        } else {
            // Logs and lets navigation go on when no model is found in the extras.
            LogUtil.log("ActivityNavigator", "nextParamsModel为空，未调用 putViewParamsIfNull() 函数？");
        }
    }

    /**
     * Does nothing for views that are not Activities. The result intent gets the current view's
     * parameters unless it already holds some, and setResult must come before finishing so the
     * result reaches the caller.
     */
    static void finishWithResult(@NonNull IBaseView view, int resultCode, @Nullable Intent data) {
        if (!(view instanceof Activity)) {
            return;
        }

        data = attachViewParams(view, data);

        Activity activity = (Activity) view;

        activity.setResult(resultCode, data);

        finishActivity(activity);

        // Drops the activity from MyActivityManager once it is finishing.
        MyActivityManager.getInstance().remove(activity);
    }

    private static void finishActivity(@NonNull Activity activity) {
        // From API 21, finishAfterTransition lets an exit transition play; older versions finish
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.finishAfterTransition();
        } else {
            activity.finish();
        }
    }

    /**
     * 在返回结果中注册重定向动作并关闭当前页面.
     */
    static void navigateWithRedirect(@NonNull IBaseView view, @NonNull ViewParamInterceptorBase interceptorModel, @Nullable Intent data) {
        if (!(view instanceof Activity)) {
            return;
        }

        if (data == null) {
            data = new Intent();
        }

        // The redirect rides on the result intent as a registered ViewActionTrigger that holds the
        // interceptor model, and the view's own code is used as the result code.
        IViewAction.registerViewAction(data, new ViewActionTrigger("/base/common/action/ViewRedirectionTrigger", interceptorModel));

        finishWithResult(view, view.getViewCode(), data);
    }

    @NonNull
    static Intent attachViewParams(@NonNull IBaseView view, @Nullable Intent intent) {
        intent = ensureExtras(intent);

        // Parameters the caller already put in the intent win; the current view's are added only
        // when none exist.
        if (intent.getParcelableExtra("view_params_model") == null) {
            intent.putExtra("view_params_model", view.getViewParams());
        }

        return intent;
    }

    @NonNull
    private static Intent ensureExtras(@Nullable Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }

        // Ensures an extras bundle is present, even on a freshly created intent.
        if (intent.getExtras() == null) {
            intent.putExtras(new Bundle());
        }

        return intent;
    }

}
