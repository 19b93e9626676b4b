/*
 * Registered with ARouter under its route path, this action forwards the current screen to another
 * screen described by a ViewParamInterceptorBase. doAction navigates through the view's navigator.
 * Through a Postcard callback it also registers the interceptor's own view action triggers for the
 * next view.
 */
package com.selritix.jollychic.base.common.action;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.selritix.jollychic.base.base.activity.action.IViewAction;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.base.base.entity.model.params.ViewParamInterceptorBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;

/**
 * Description: view重定向触发器
 */

@Route(path = "/base/common/action/ViewRedirectionTrigger")
public class ViewRedirectionTrigger implements IProvider, IViewAction {

    @Override
    public void init(Context context) {}

    @Override
    public void doAction(@NonNull IBaseView baseView, @NonNull Bundle bundle, @Nullable BaseParcelableModel triggerParams) {
        // Any other trigger params, including null, make this call do nothing.
        if (triggerParams instanceof ViewParamInterceptorBase) {
            ViewParamInterceptorBase viewParamInterceptorBase = (ViewParamInterceptorBase)triggerParams;
            baseView.getNavi().go(viewParamInterceptorBase.getNextPath(), viewParamInterceptorBase.getNextViewParams(),
                    postcard -> registerViewActions(viewParamInterceptorBase, postcard));
        }
    }

    /**
     * Hands the interceptor's trigger list to IViewAction.registerNextViewAction, together with
     * the postcard built for the next path.
     */
    private static void registerViewActions(ViewParamInterceptorBase viewParamInterceptorBase, Postcard postcard) {
        IViewAction.registerNextViewAction(postcard, viewParamInterceptorBase.getViewActionTriggers());
    }

}
