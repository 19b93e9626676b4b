/*
 * A routed action that opens an ad dialog for a view about one second after it is triggered. It
 * acts only when the action model is a HomeAdvertModel. When the delay ends it checks again that
 * the view is active and has view trace data. It then wraps both in AdDialogViewParams and asks
 * the view's navigator to show the dialog route.
 */
package com.selritix.jollychic.ui.other.func.action;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.jollychic.base.base.activity.action.IViewAction;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.other.dialog.model.AdDialogViewParams;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;

/**
 * Action trigger on AdDialog.
 */
@Route(path = "/app/ui/other/func/action/AdDialogActionTrigger")
public class AdDialogActionTrigger implements IProvider, IViewAction {

    @Override
    public void init(Context context) {
        //overwritten the method, nothing to do.
    }

    @Override
    public void doAction(@NonNull IBaseView view, @NonNull Bundle data, @Nullable BaseParcelableModel action) {
        // Any other model, null included, is ignored without scheduling anything.
        if (!(action instanceof HomeAdvertModel)) {
            return;
        }
        // The dialog is posted to the main thread one second later rather than shown now, so the
        // view may have gone away by then; showAdDialog checks for that.
        MainThreadExecutor.getInstance().executeDelayed(() -> showAdDialog(view, action), 1000L);
    }

    private static void showAdDialog(IBaseView view, BaseParcelableModel model) {
        // The view may have become inactive during the delay, and showing a dialog on it then is
        // skipped.
        if (!view.isActive()) {
            return;
        }
        ViewTraceModel viewTraceModel = view.getViewTraceModel();
        // The dialog params need a trace model, so without one nothing is shown.
        if (viewTraceModel == null) {
            return;
        }
        AdDialogViewParams params = new AdDialogViewParams(viewTraceModel, (HomeAdvertModel) model);
        // The dialog is looked up by this route path, so it must match the dialog's registered
        // route.
        view.getNavi().showDialog("/app/ui/account/order/dialog/FragmentDialog4Ad", params);
    }
}
