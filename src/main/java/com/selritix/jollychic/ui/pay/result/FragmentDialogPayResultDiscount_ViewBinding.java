/*
 * Butter Knife binding for FragmentDialogPayResultDiscount: the constructor looks up the close
 * icon, tip text and coupon list in the inflated layout and assigns them to the fragment, and
 * unbind clears them.
 */
package com.selritix.jollychic.ui.pay.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.base.R;

public class FragmentDialogPayResultDiscount_ViewBinding implements Unbinder {

    private FragmentDialogPayResultDiscount target;

    @UiThread
    public FragmentDialogPayResultDiscount_ViewBinding(FragmentDialogPayResultDiscount target, View source) {
        this.target = target;

        // iv_close resolves through the base module's R imported above, matching the id the
        // fragment checks in onViewClick; the other two ids use the app module's R.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.tv_pay_result_discount_dialog_tip, "field 'tvTip'", TextView.class);
        target.rvCoupon = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.rv_pay_result_discount_dialog_coupon, "field 'rvCoupon'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialogPayResultDiscount target = this.target;
        // A repeat unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvTip = null;
        target.rvCoupon = null;
    }
}
