/*
 * Connects a TopBannerHolder to the banner container, image and goods list in the inflated banner
 * layout. The constructor fills the three fields from the root view. unbind drops the holder
 * reference and nulls the fields, and a repeat call throws.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterFlashSaleTopBanner$TopBannerHolder_ViewBinding implements Unbinder {

    private AdapterFlashSaleTopBanner.TopBannerHolder target;

    @UiThread
    public AdapterFlashSaleTopBanner$TopBannerHolder_ViewBinding(AdapterFlashSaleTopBanner.TopBannerHolder target, View source) {
        this.target = target;

        // If any of the three ids is absent, or its view has a different type, binding aborts with
        // an exception naming the field.
        target.clTopBanner = Utils.findRequiredViewAsType(source, R.id.cl_top_banner, "field 'clTopBanner'", RelativeLayout.class);
        target.ivTopBanner = Utils.findRequiredViewAsType(source, R.id.iv_top_banner, "field 'ivTopBanner'", ImageView.class);
        target.rvTopBanner = Utils.findRequiredViewAsType(source, R.id.rv_top_banner, "field 'rvTopBanner'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdapterFlashSaleTopBanner.TopBannerHolder target = this.target;
        // This null check on target is the only guard against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clTopBanner = null;
        target.ivTopBanner = null;
        target.rvTopBanner = null;
    }
}
