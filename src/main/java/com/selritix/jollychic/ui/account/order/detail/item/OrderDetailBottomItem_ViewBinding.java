/*
 * Connects OrderDetailBottomItem to its layout as a ButterKnife Unbinder. The constructor looks up
 * six views by id under the source view and assigns each to the matching package-private field,
 * and unbind sets them back to null. Each lookup requires the view to exist with the given type;
 * the quoted field name is used in the error when it does not. unbind can run only once.
 */
package com.selritix.jollychic.ui.account.order.detail.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewTime;
import com.selritix.jollychic.ui.widget.order.OrderButtonView;

public class OrderDetailBottomItem_ViewBinding implements Unbinder {

    /**
     * Set only between construction and unbind; null marks the bindings as cleared.
     */
    private OrderDetailBottomItem target;

    @UiThread
    public OrderDetailBottomItem_ViewBinding(OrderDetailBottomItem target, View source) {
        this.target = target;

        target.llOrderTime = Utils.findRequiredViewAsType(
                source, R.id.ll_order_time, "field 'llOrderTime'", LinearLayout.class);
        target.tvtOrderDownTime = Utils.findRequiredViewAsType(
                source, R.id.tvt_order_detail_down_time, "field 'tvtOrderDownTime'", TextViewTime.class);
        target.tvPayAmount = Utils.findRequiredViewAsType(
                source, R.id.tv_order_detail_pay_amount, "field 'tvPayAmount'", TextView.class);
        target.obvOrderDetail = Utils.findRequiredViewAsType(
                source, R.id.obv_order_detail, "field 'obvOrderDetail'", OrderButtonView.class);

        target.rlCompensateDelay = Utils.findRequiredViewAsType(
                source, R.id.rl_compensate_delay, "field 'rlCompensateDelay'", RelativeLayout.class);

        target.tvReceiveCoupon = Utils.findRequiredViewAsType(
                source, R.id.tv_receive_coupon, "field 'tvReceiveCoupon'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailBottomItem target = this.target;
        // A second unbind finds the target already dropped and throws instead of clearing the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields are cleared, so any later call fails the check
        // above.
        this.target = null;

        target.llOrderTime = null;
        target.tvtOrderDownTime = null;
        target.tvPayAmount = null;
        target.obvOrderDetail = null;

        target.rlCompensateDelay = null;
        target.tvReceiveCoupon = null;
    }

}
