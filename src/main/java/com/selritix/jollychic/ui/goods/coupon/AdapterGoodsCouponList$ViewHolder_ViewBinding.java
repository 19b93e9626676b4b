/*
 * Binds the views of one coupon list row to the fields of the adapter's ViewHolder, then releases
 * them again. The constructor looks up each view in the inflated row by id and checks its type.
 * unbind() nulls every field so the row's views are no longer held. Each instance can be unbound
 * once.
 */
package com.selritix.jollychic.ui.goods.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsCouponList$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound ViewHolder until unbind() clears it; null means the bindings are already
     * gone.
     */
    private AdapterGoodsCouponList.ViewHolder target;

    @UiThread
    public AdapterGoodsCouponList$ViewHolder_ViewBinding(AdapterGoodsCouponList.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the field if the id is absent from
        // the row layout or the view has another type, so a layout change surfaces here at bind
        // time.
        target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tvCouponValue'", AppCompatTextView.class);
        target.tvCouponConditions = Utils.findRequiredViewAsType(source, R.id.tv_coupon_conditions, "field 'tvCouponConditions'", TextView.class);
        target.tvCouponUser = Utils.findRequiredViewAsType(source, R.id.tv_coupon_user, "field 'tvCouponUser'", TextView.class);
        target.tvCouponReceive = Utils.findRequiredViewAsType(source, R.id.tv_coupon_receive, "field 'tvCouponReceive'", TextView.class);
        target.tvCouponStartDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_start_date, "field 'tvCouponStartDate'", TextView.class);
        target.tvCouponEndDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_end_date, "field 'tvCouponEndDate'", TextView.class);
        // This id comes from the base module's R class, not this module's, so the row layout must
        // use that shared id.
        target.rlCoupon = Utils.findRequiredViewAsType(source, com.selritix.jollychic.base.R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        target.llCouponReceive = Utils.findRequiredViewAsType(source, R.id.ll_coupon_receive, "field 'llCouponReceive'", LinearLayout.class);
        target.tvStoreTag = Utils.findRequiredViewAsType(source, R.id.tv_store_tag, "field 'tvStoreTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterGoodsCouponList.ViewHolder target = this.target;
        // A second unbind() call finds target already null and throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so even a partly finished unbind cannot be
        // repeated.
        this.target = null;

        target.tvCouponValue = null;
        target.tvCouponConditions = null;
        target.tvCouponUser = null;
        target.tvCouponReceive = null;
        target.tvCouponStartDate = null;
        target.tvCouponEndDate = null;
        target.rlCoupon = null;
        target.llCouponReceive = null;
        target.tvStoreTag = null;
    }
}
