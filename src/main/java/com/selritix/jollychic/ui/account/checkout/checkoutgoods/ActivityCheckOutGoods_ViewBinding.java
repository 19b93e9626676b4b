/*
 * Connects the goods ListView field of ActivityCheckOutGoods to its view in the given root, and
 * clears that reference again on unbind.
 */
package com.selritix.jollychic.ui.account.checkout.checkoutgoods;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class ActivityCheckOutGoods_ViewBinding implements Unbinder {
    private ActivityCheckOutGoods target;

    @UiThread
    public ActivityCheckOutGoods_ViewBinding(ActivityCheckOutGoods target, View source) {
        this.target = target;
        // Fails at bind time if the layout has no lv_shipping_goods view or it is not a ListView;
        // the quoted field name appears in that error.
        target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_shipping_goods, "field 'lvGoods'", ListView.class);
    }

    @Override
    public void unbind() {
        ActivityCheckOutGoods target = this.target;
        // A second unbind call throws, because target is set to null on the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.lvGoods = null;
    }
}
