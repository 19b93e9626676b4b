/*
 * Binds OrderDetailInfoItem's order-number, order-time and pay-time texts and its copy button by
 * id under the source view, each checked against its declared type, and clears them on unbind.
 * Every lookup requires the view to exist. unbind works once: the target is set to null first, so
 * a later call finds it null and throws.
 */
package com.selritix.jollychic.ui.account.order.detail.item;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class OrderDetailInfoItem_ViewBinding implements Unbinder {

    private OrderDetailInfoItem target;

    @UiThread
    public OrderDetailInfoItem_ViewBinding(OrderDetailInfoItem target, View source) {
        this.target = target;

        target.tvOrderNo = Utils.findRequiredViewAsType(
                source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(
                source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(
                source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.btnCopy = Utils.findRequiredViewAsType(
                source, R.id.btn_order_detail_copy, "field 'btnCopy'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailInfoItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvOrderNo = null;
        target.tvOrderTime = null;
        target.tvPayTime = null;
        target.btnCopy = null;
    }

}
