/*
 * Looks up the close icon, coupon list and progress bar by resource id and stores them in the
 * dialog's fields, which unbind sets back to null. Each lookup throws if its id is missing from
 * the layout or the view has another type. Unbind clears its own target first, so a second call on
 * the same binding throws.
 */
package com.selritix.jollychic.ui.account.order.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogDelayCoupon_ViewBinding implements Unbinder {

    private FragmentDialogDelayCoupon target;

    @UiThread
    public FragmentDialogDelayCoupon_ViewBinding(FragmentDialogDelayCoupon target, View source) {
        this.target = target;

        // The quoted field name only appears in the exception text when the lookup fails.
        target.ivClose = Utils.findRequiredViewAsType(source,
            R.id.iv_dialog_coupon_close, "field 'ivClose'", ImageView.class);
        target.rvCoupon = Utils.findRequiredViewAsType(source,
            R.id.rv_dialog_coupon, "field 'rvCoupon'", RecyclerView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source,
            R.id.pb_dialog_coupon, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialogDelayCoupon target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the reference before the fields makes any repeated unbind fail rather than run
        // twice.
        this.target = null;

        target.ivClose = null;
        target.rvCoupon = null;
        target.pbLoading = null;
    }
}
