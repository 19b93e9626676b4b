/*
 * Binds the example-link text view of AdapterRefundPhoto.ViewExampleViewHolder in ButterKnife's
 * binding form: the constructor finds the view in the item layout and stores it in the holder, and
 * unbind clears it again. unbind works once per binding; a second call throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterRefundPhoto$ViewExampleViewHolder_ViewBinding implements Unbinder {
    private AdapterRefundPhoto.ViewExampleViewHolder target;

    @UiThread
    public AdapterRefundPhoto$ViewExampleViewHolder_ViewBinding(
            AdapterRefundPhoto.ViewExampleViewHolder target, View source) {
        this.target = target;

        // The required lookup throws if the id is absent from the layout or the view is not a
        // TextView.
        target.tvViewExample = Utils.findRequiredViewAsType(
                source, R.id.tv_item_refund_view_example, "field 'tvViewExample'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterRefundPhoto.ViewExampleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the null check above trip on any later call.
        this.target = null;

        target.tvViewExample = null;
    }
}
