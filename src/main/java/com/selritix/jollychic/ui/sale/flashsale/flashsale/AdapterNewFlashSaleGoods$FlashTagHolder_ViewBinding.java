/*
 * Connects a FlashTagHolder to the tag RecyclerView in its layout, and unbind sets that field back
 * to null only once.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterNewFlashSaleGoods$FlashTagHolder_ViewBinding implements Unbinder {
    private AdapterNewFlashSaleGoods.FlashTagHolder target;

    @UiThread
    public AdapterNewFlashSaleGoods$FlashTagHolder_ViewBinding(AdapterNewFlashSaleGoods.FlashTagHolder target, View source) {
        this.target = target;

        target.rvFlashTag = Utils.findRequiredViewAsType(source, R.id.rv_flash_tag, "field 'rvFlashTag'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterNewFlashSaleGoods.FlashTagHolder target = this.target;
        // Clearing target first means a second unbind call fails at the check above and does not
        // clear the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFlashTag = null;
    }
}
