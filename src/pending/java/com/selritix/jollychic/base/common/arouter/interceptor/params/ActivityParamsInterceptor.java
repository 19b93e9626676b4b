/*
 * Checks, before a route opens, that its view params carry a usable trace. The route must hold a
 * BaseViewParamsModel under "view_params_model" whose trace has a positive launcher code, a
 * positive previous view code and a non-empty previous view name. The first rule that fails
 * becomes a message. The route is then interrupted and the parameter-error page opens through
 * navigateWithModel with that message. Routes that pass continue unchanged.
 */
package com.selritix.jollychic.base.common.arouter.interceptor.params;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.arouter.interceptor.ArouterInterceptorBase;

/**
 * Description：拦截器：参数错误（viewParams、traceInfo）
 */
@Interceptor(
        name = "ViewParamsInterceptor",
        priority = 7
)
public class ActivityParamsInterceptor extends ArouterInterceptorBase implements IInterceptor {

    @Override
    public void init(Context context) {}

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        BaseViewParamsModel viewParamsModel = (BaseViewParamsModel)postcard.getExtras()
                .getParcelable("view_params_model");

        String message = validateParams(viewParamsModel);
        if (StringUtils.isNotEmpty(message)) {
            showParamsError(postcard, viewParamsModel, callback, message);
        }
        //上一个页面对象没有问题，再处理下一个跳转Activity对象
        else {
            callback.onContinue(postcard);
        }
    }

    /**
     * Rules run in order and stop at the first failure, so only one message is reported; null
     * means valid. A trace with launcher code 5 and previous view code 0 yields the
     * PreviousViewCode message.
     */
    private String validateParams(BaseViewParamsModel viewParamsModel) {
        String message = null;
        if (viewParamsModel == null) {
            message = "Next activity nextParamsModel is null！";
        }
        else if (viewParamsModel.getViewTraceModel() == null) {
            message = "Next activity viewTraceModel is null！";
        }
        else if (viewParamsModel.getViewTraceModel().getLauncherCode() <= 0) {
            message = "Next activity viewTraceModel.LauncherCode<=0！";
        }
        else if (viewParamsModel.getViewTraceModel().getPreviousViewCode() <= 0) {
            message = "Next activity viewTraceModel.PreviousViewCode<=0！";
        }
        else if (StringUtils.isEmpty(viewParamsModel.getViewTraceModel().getPreviousViewName())) {
            message = "Next activity viewTraceModel.PreviousViewName is null！";
        }
        return message;
    }

    private void showParamsError(@NonNull Postcard postcard, BaseViewParamsModel viewParamsModel,
                                 InterceptorCallback callback, @NonNull String message) {
        CommonParamsErrorViewParam viewParams = new CommonParamsErrorViewParam(message);

        if (viewParamsModel != null) {
            // The trace is copied when present so the error page keeps the caller's trace; when
            // the params were null the error page gets none.
            viewParams.setViewTraceModel(viewParamsModel.getViewTraceModel());
        }

        // shouldIntercept is not overridden, so the base default applies and the error page opens
        // whenever the current tracked activity is a live IBaseView.
        navigateWithModel("/base/base/activity/error/ActivityParamsError", viewParams, postcard, callback);
    }
}
