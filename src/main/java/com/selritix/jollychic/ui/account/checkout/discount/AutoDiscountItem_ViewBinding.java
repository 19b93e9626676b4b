/*
 * Assigns the auto-discount row's tip text and use button, found under the given root view, into
 * an AutoDiscountItem, and nulls both fields on unbind. Both lookups are required, so the layout
 * must contain both ids with the matching view types.
 */
package com.selritix.jollychic.ui.account.checkout.discount;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class AutoDiscountItem_ViewBinding implements Unbinder {
    private AutoDiscountItem target;

    @UiThread
    public AutoDiscountItem_ViewBinding(AutoDiscountItem target, View source) {
        this.target = target;

        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount_tip, "field 'tvDiscount'", AppCompatTextView.class);
        target.btnUse = Utils.findRequiredViewAsType(source, R.id.btn_use_discount, "field 'btnUse'", Button.class);
    }

    @Override
    public void unbind() {
        AutoDiscountItem target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDiscount = null;
        target.btnUse = null;
    }
}
