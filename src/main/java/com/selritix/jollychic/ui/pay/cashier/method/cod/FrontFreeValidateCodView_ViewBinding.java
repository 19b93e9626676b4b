/*
 * Hooks FrontFreeValidateCodView's three clickable views (the amount, the verify button and the
 * help icon) to its onViewClicked; no fields of the target are set. Each id must be present under
 * source or construction fails. unbind removes the listeners once and throws if called again.
 */
package com.selritix.jollychic.ui.pay.cashier.method.cod;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FrontFreeValidateCodView_ViewBinding implements Unbinder {

    private FrontFreeValidateCodView target;

    /**
     * Kept only so unbind can remove the listeners.
     */
    private View amountView;
    private View verifyView;
    private View helpView;

    @UiThread
    public FrontFreeValidateCodView_ViewBinding(final FrontFreeValidateCodView target, View source) {
        this.target = target;

        View view;
        // The description names only the method because no field is bound to this view.
        view = Utils.findRequiredView(source, R.id.tv_front_cod_free_validate_amount, "method 'onViewClicked'");
        amountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_front_cod_free_validate_verify, "method 'onViewClicked'");
        verifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Uses the same help icon id as FrontCodView's layout.
        view = Utils.findRequiredView(source, R.id.iv_pay_cod_confirm_help, "method 'onViewClicked'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a second unbind fails at the check above.
        target = null;

        amountView.setOnClickListener(null);
        amountView = null;
        verifyView.setOnClickListener(null);
        verifyView = null;
        helpView.setOnClickListener(null);
        helpView = null;
    }
}
