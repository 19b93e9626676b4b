/*
 * Looks up the COD switch dialog's close icon and its positive and negative buttons in the
 * dialog's view, assigns them to its fields, and nulls them again on unbind. All three ids must
 * exist in the source view, or binding fails before the dialog can use them.
 */
package com.selritix.jollychic.ui.pay.cashier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Layout for FragmentDialogSwitchCod
 */
public final class FragmentDialogSwitchCod_ViewBinding implements Unbinder {

    private FragmentDialogSwitchCod target;

    @UiThread
    public FragmentDialogSwitchCod_ViewBinding(FragmentDialogSwitchCod target, View source) {
        // Each lookup names its target field, so a missing or wrongly typed view reports which
        // field failed.
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_cashier_use_cod_close, "field 'ivClose'", ImageView.class);
        target.tvPositiveBtn = Utils.findRequiredViewAsType(source, R.id.btn_cashier_use_cod_positive, "field 'tvPositiveBtn'", TextView.class);
        target.tvNegativeBtn = Utils.findRequiredViewAsType(source, R.id.btn_cashier_use_cod_negative, "field 'tvNegativeBtn'", TextView.class);

    }

    @Override
    public void unbind() {
        // This class is final and its unbind has no @CallSuper, unlike the cashier binding. A
        // second call still throws because target is nulled first.
        FragmentDialogSwitchCod target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivClose = null;
        target.tvPositiveBtn = null;
        target.tvNegativeBtn = null;

    }

}
