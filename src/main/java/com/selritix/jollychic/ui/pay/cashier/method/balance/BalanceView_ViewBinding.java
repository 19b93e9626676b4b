/*
 * Binds BalanceView's pay button to onViewClicked and releases that binding. The constructor
 * requires the view to exist under source and wraps the handler in a debouncing click listener.
 * unbind clears the listener and both references.
 */
package com.selritix.jollychic.ui.pay.cashier.method.balance;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class BalanceView_ViewBinding implements Unbinder {

    private BalanceView target;
    private View method;

    @UiThread
    public BalanceView_ViewBinding(final BalanceView target, View source) {
        this.target = target;

        method = Utils.findRequiredView(source, R.id.tv_payment_pay_order_use_balance, "method 'onViewClicked'");
        method.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        method.setOnClickListener(null);
        method = null;
    }
}
