/*
 * Butter Knife binding for ActivityPaymentResult: the constructor looks up the results
 * RecyclerView and the loading ProgressBar in the given root view and assigns them to the
 * activity's fields, and unbind clears them again.
 */
package com.selritix.jollychic.ui.pay.result;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ActivityPaymentResult_ViewBinding implements Unbinder {

    private ActivityPaymentResult target;

    @UiThread
    public ActivityPaymentResult_ViewBinding(ActivityPaymentResult target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.rvPaymentResult = Utils.findRequiredViewAsType(source, R.id.rv_payment_result, "field 'rvPaymentResult'", RecyclerView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_payment_result, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityPaymentResult target = this.target;
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPaymentResult = null;
        target.pbLoading = null;
    }
}
