/*
 * Static helpers shared by fragment bases: they build a non-null argument bundle, check whether a
 * fragment is usable, and log or report missing page parameters. None of them keeps state; each
 * works only on the fragment and values passed in.
 */
package com.selritix.jollychic.base.base.fragment.helper;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.activity.ActivityMvpBase;
import com.selritix.jollychic.base.base.activity.BusinessActivityBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.tool.ToolAppExt;

public interface BusinessFragmentBase {

    @NonNull
    static Bundle getFinalBundleArgs(@NonNull Fragment fragment) {
        Bundle bundleArgs;
        if (fragment.getArguments() != null) {
            bundleArgs = fragment.getArguments();
        } else {
            if (ToolAppExt.getEnvHome().isDefaultParamsEnabled()) {
                bundleArgs = new Bundle();
                bundleArgs.putParcelable("view_params_model",
                        new DefaultParamsModel(BusinessActivityBase.createViewTraceModel()));
            } else {
                LogUtil.logError("getFinalBundleArgs()", "fragment\u4e2d\u6ca1\u6709Bundle Args\u53c2\u6570\uff0c\u8bf7\u5728\u5b9e\u4f8b\u5b83\u7684\u65f6\u5019\u8bbe\u7f6ebundle\u3002");
                bundleArgs = new Bundle();
            }
        }
        return bundleArgs;
    }

    /**
     * Active means non-null, added, attached to an activity, and that activity not finishing; a
     * null fragment is inactive.
     */
    static <T extends Fragment> boolean isActive(T fragment) {
        return fragment != null && fragment.isAdded() && fragment.getActivity() != null
                && !fragment.getActivity().isFinishing();
    }

    /**
     * Exact negation of isActive, so a null fragment counts as deprecated.
     */
    static <T extends Fragment> boolean isDeprecated(T fragment) {
        return !isActive(fragment);
    }

    /**
     * Logs an exception naming the page's tag class name when the model or its trace model is
     * missing; nothing is thrown.
     */
    static void checkParams(@NonNull IBaseView baseView, BaseViewParamsModel viewParamsModel) {
        if(viewParamsModel == null || viewParamsModel.getViewTraceModel() == null){
            String msg = viewParamsModel == null ? "paramsModel\u4e3a\u7a7a!" : "viewTraceModel\u4e3a\u7a7a\uff01";
            LogUtil.logError("ParamsModel", new Exception(msg + " \u9875\u9762\uff1a" + baseView.getTagClassName()));
        }
    }

    static void doLogWhenViewParamIsNull(@NonNull Fragment f, @Nullable BaseViewParamsModel viewParamsModel, boolean hasArguments) {
        String clsName = f.getClass().getSimpleName();
        // The analytics event is sent only when the host is an ActivityMvpBase; its Reset field
        // carries hasArguments and Restart the host's isAppRestarting flag. The error log after
        // this block is written in every case.
        if (f.getActivity() instanceof ActivityMvpBase) {
            //上报：页面类名、是否从arguments读取参数、宿主Activity是否重启、参数内容
            String msg = clsName + ", "
                    + "Reset:" + hasArguments + ", "
                    + "Restart:" + ((ActivityMvpBase) f.getActivity()).isAppRestarting() + ", "
                    + BusinessActivityBase.getViewParamLogMsg(viewParamsModel);
            HitSender.sendEvent("Test", "VPM_Fragment", msg);
        }
        LogUtil.logError(clsName, clsName + " ViewParamsModel is null\uff0c\u4e0d\u5e94\u8be5\u51fa\u73b0\u8be5\u95ee\u9898\uff01\u7ee7\u627f\u7684\u57fa\u7c7b\u6709\u95ee\u9898\uff1f\u65b0\u7684\u8def\u7531\u8df3\u8f6c\u65b9\u5f0f\u8fdb\u6765\u7684\uff1f");
    }
}
