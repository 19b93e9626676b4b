/*
 * Looks up the seven views of one coupon row by resource id and stores them in the row holder's
 * fields; unbind later clears them. The constructor needs the row's inflated root as source.
 * Unbind drops its own target reference before clearing the fields, so it can run once per binding
 * and any second call throws.
 */
package com.selritix.jollychic.ui.account.order.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterDelayCoupon$ViewHolder_ViewBinding implements Unbinder {

    private AdapterDelayCoupon.ViewHolder target;

    @UiThread
    public AdapterDelayCoupon$ViewHolder_ViewBinding(AdapterDelayCoupon.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the row layout or the view has
        // another type; the quoted field name is used only in that error message.
        target.tvPrices = Utils.findRequiredViewAsType(source,
            R.id.tv_coupon_value, "field 'tvPrices'", AppCompatTextView.class);
        target.tvMinimum = Utils.findRequiredViewAsType(source,
            R.id.tv_coupon_condition, "field 'tvMinimum'", TextView.class);
        target.tvBonusTime = Utils.findRequiredViewAsType(source,
            R.id.tv_coupon_time, "field 'tvBonusTime'", TextView.class);
        target.tvUserType = Utils.findRequiredViewAsType(source,
            R.id.tv_coupon_user_type, "field 'tvUserType'", TextView.class);
        target.tvReceive = Utils.findRequiredViewAsType(source,
            R.id.tv_coupon_receive, "field 'tvReceive'", TextView.class);
        target.ivReceived = Utils.findRequiredViewAsType(source,
                R.id.iv_coupon_received, "field 'ivReceived'", ImageView.class);
        target.tvUseTip = Utils.findRequiredViewAsType(source,
                R.id.tv_coupon_use_tip, "field 'tvUseTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterDelayCoupon.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first is what makes a later unbind call fail fast rather than
        // null the fields again.
        this.target = null;

        target.tvPrices = null;
        target.tvMinimum = null;
        target.tvBonusTime = null;
        target.tvUserType = null;
        target.tvReceive = null;
        target.ivReceived = null;
        target.tvUseTip = null;
    }
}
