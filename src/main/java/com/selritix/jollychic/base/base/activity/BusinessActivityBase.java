/*
 * Static helpers shared by business activities. One repairs a missing launch Intent or extras
 * Bundle so later reads of extras don't meet null. One builds a placeholder view-trace model, and
 * one gives wall-clock time in whole seconds. The last two report a missing view-params model:
 * every activity gets an error log, and ActivityMvpBase activities also send an analytics event
 * whose text is built by getViewParamLogMsg.
 */
package com.selritix.jollychic.base.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

public interface BusinessActivityBase {

    /**
     * isSilent only suppresses the error log; the repair below runs either way, and className is
     * used only as the log tag.
     */
    static void checkIntentOrCreateIfNull(
            @NonNull Activity activity, boolean isSilent, String className) {

        // Entered when either the Intent or its extras is missing, so the error log fires once
        // even when both are absent.
        if (activity.getIntent() == null || activity.getIntent().getExtras() == null) {

            if (!isSilent) {
                LogUtil.logError(className, "checkIntentOrCreateIfNull()重要值为空！理论上不应该出现这种情况，" +
                        "intent:" + activity.getIntent());
            }

            // The Intent is created before extras are checked, because getExtras and putExtras
            // below need a non-null Intent.
            if (activity.getIntent() == null) {
                activity.setIntent(new Intent());
            }

            if (activity.getIntent().getExtras() == null) {
                activity.getIntent().putExtras(new Bundle());
            }
        }
    }

    @NonNull
    static ViewTraceModel createViewTraceModel() {
        // Placeholder trace: both view names are UnknownView, and the same code 102 fills the
        // previous view, the launcher and the current view.
        return new ViewTraceModel().setPreviousViewName("UnknownView")
                .setPreviousViewCode(102)
                .setLauncherCode(102)
                .setViewName("UnknownView")
                .setViewCode(102);
    }

    static long getCurrentSeconds() {
        // Integer division truncates, so 5,999 ms gives 5 s.
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * 当viewParamsModel为null时输出错误日志
     * */
    static void doLogWhenViewParamIsNull(
            @NonNull Activity activity, @Nullable BaseViewParamsModel viewParamsModel, boolean isReset) {

        String className = activity.getClass().getSimpleName();

        // Only ActivityMvpBase exposes isAppRestarting, so only those activities send the
        // analytics event; the error log below is written for any activity.
        if (activity instanceof ActivityMvpBase) {

            ActivityMvpBase activityMvpBase = (ActivityMvpBase) activity;
            HitSender.sendEvent("Test", "VPM_Activity",
                    className + ", Reset:" + isReset + ", Restart:" + activityMvpBase.isAppRestarting()
                            + ", " + getViewParamLogMsg(viewParamsModel));
        }
        LogUtil.logError(className, className + " ViewParamsModel is null，不应该出现该问题！继承的基类有问题？新的路由跳转方式进来的？");
    }

    /**
     * Checks from the outside in and reports only the first problem: VPM:Null for a null model,
     * VTM:Null for a null trace model, Name:Empty for an empty view name, otherwise VPM:OK.
     */
    @NonNull
    static String getViewParamLogMsg(@Nullable BaseViewParamsModel viewParamsModel) {

        String msg;
        if (viewParamsModel != null) {

            if (viewParamsModel.getViewTraceModel() != null) {

                if (StringUtils.isEmpty(viewParamsModel.getViewTraceModel().getViewName())) {
                    msg = "Name:Empty";
                } else {
                    msg = "VPM:OK";
                }
            } else {
                msg = "VTM:Null";
            }
        } else {
            msg = "VPM:Null";
        }

        return msg;
    }


}
