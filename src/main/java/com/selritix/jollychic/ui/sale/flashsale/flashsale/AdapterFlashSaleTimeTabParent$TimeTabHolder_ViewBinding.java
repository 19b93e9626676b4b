/*
 * Connects a parent TimeTabHolder to the nested tab list in its layout. The constructor stores the
 * holder and fills rvTimeTab, and unbind clears both references, throwing if it is called a second
 * time.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterFlashSaleTimeTabParent$TimeTabHolder_ViewBinding implements Unbinder {

    private AdapterFlashSaleTimeTabParent.TimeTabHolder target;

    @UiThread
    public AdapterFlashSaleTimeTabParent$TimeTabHolder_ViewBinding(AdapterFlashSaleTimeTabParent.TimeTabHolder target, View source) {
        this.target = target;

        // rv_flash_time must exist and be a FlashParentRecyclerView, or the lookup throws and the
        // holder is never built.
        target.rvTimeTab = Utils.findRequiredViewAsType(source, R.id.rv_flash_time, "field 'rvTimeTab'", FlashParentRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdapterFlashSaleTimeTabParent.TimeTabHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTimeTab = null;
    }
}
