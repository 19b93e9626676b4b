/*
 * Fills the holder's RtlViewPager field from its item view and clears it on unbind. The nulled
 * target makes a second unbind throw.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

@SuppressWarnings("all")
public class AdapterFlashSaleContent$TimeTabHolder_ViewBinding implements Unbinder {

    private AdapterFlashSaleContent.TimeTabHolder target;

    @UiThread
    public AdapterFlashSaleContent$TimeTabHolder_ViewBinding(AdapterFlashSaleContent.TimeTabHolder target, View source) {
        this.target = target;
        // Throws at holder creation if layout_flash_view_page lacks vp_flash_sale or it is not an
        // RtlViewPager.
        target.vpFlashSale = Utils.findRequiredViewAsType(source, R.id.vp_flash_sale, "field 'vpFlashSale'", RtlViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the field, so a repeated unbind reaches the null check and
        // throws.
        AdapterFlashSaleContent.TimeTabHolder baseTarget = this.target;
        if (baseTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        baseTarget.vpFlashSale = null;
    }
}
