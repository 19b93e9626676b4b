/*
 * Wires five TextViews of a FragmentDialogReceiveCoupon to child views of the given source view
 * when constructed, and clears them again in unbind. Each lookup fails at once if the id is absent
 * or the view is not a TextView, so the dialog's layout must contain all five.
 */
package com.selritix.jollychic.ui.account.checkout.receiveCoupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * function:领取优惠券弹框
 */
public final class FragmentDialogReceiveCoupon_ViewBinding implements Unbinder {
    private FragmentDialogReceiveCoupon target;

    @UiThread
    public FragmentDialogReceiveCoupon_ViewBinding(FragmentDialogReceiveCoupon target, View source) {
        this.target = target;

        target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tvCouponValue'", TextView.class);
        // This id comes from the base module's R class, unlike the other four, so the layout must
        // use the id declared there.
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, com.selritix.jollychic.base.R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_time, "field 'tvUseTime'", TextView.class);
        target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
        target.tvUseNow = Utils.findRequiredViewAsType(source, R.id.tv_use_now, "field 'tvUseNow'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentDialogReceiveCoupon target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCouponValue = null;
        target.tvOrderAmount = null;
        target.tvUseTime = null;
        target.tvLeave = null;
        target.tvUseNow = null;
    }
}
