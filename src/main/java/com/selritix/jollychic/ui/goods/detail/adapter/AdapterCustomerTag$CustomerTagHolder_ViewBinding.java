/*
 * Connects the container, icon and text views of a customer tag row to the holder's fields by id,
 * and fails at once if one is missing or has the wrong type. unbind sets all three fields back to
 * null and releases the holder. A second unbind throws.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCustomerTag$CustomerTagHolder_ViewBinding implements Unbinder {
    private AdapterCustomerTag.CustomerTagHolder target;

    @UiThread
    public AdapterCustomerTag$CustomerTagHolder_ViewBinding(AdapterCustomerTag.CustomerTagHolder target, View source) {
        this.target = target;

        target.clCustomer = Utils.findRequiredViewAsType(source, R.id.cl_customer, "field 'clCustomer'", ConstraintLayout.class);
        target.ivCustomer = Utils.findRequiredViewAsType(source, R.id.iv_customer, "field 'ivCustomer'", ImageView.class);
        target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterCustomerTag.CustomerTagHolder target = this.target;
        // A cleared binding cannot be cleared again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clCustomer = null;
        target.ivCustomer = null;
        target.tvCustomer = null;
    }
}
