/*
 * Connects the checkout activity to its views with ButterKnife. The constructor looks up the
 * checkout list, order tip, pay amount and submit views inside the given root view and stores them
 * on the activity, failing at once if an id is absent or of the wrong type. unbind nulls those
 * fields and drops the activity reference, and may succeed only once.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ActivityCheckOutNew_ViewBinding implements Unbinder {
    private ActivityCheckOutNew target;

    @UiThread
    public ActivityCheckOutNew_ViewBinding(ActivityCheckOutNew target, View source) {
        this.target = target;

        target.rvCheckout = Utils.findRequiredViewAsType(source, R.id.rv_checkout, "field 'rvCheckout'", RecyclerView.class);
        target.tvOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tvOrderTip'", TextView.class);
        target.tvOrderPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_amount, "field 'tvOrderPayAmount'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityCheckOutNew target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvCheckout = null;
        target.tvOrderTip = null;
        target.tvOrderPayAmount = null;
        target.tvSubmit = null;
    }
}
