/*
 * Connects a FlashBannerHolder to its item layout. The constructor finds the inner goods list, the
 * banner container, the title text and the background image by id and stores them in the holder.
 * unbind sets those fields back to null and may be called only once.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterNewFlashSaleGoods$FlashBannerHolder_ViewBinding implements Unbinder {
    private AdapterNewFlashSaleGoods.FlashBannerHolder target;

    /**
     * Each lookup throws if source has no view with that id or the view has another class, so the
     * layout must supply all four views with matching types.
     */
    @UiThread
    public AdapterNewFlashSaleGoods$FlashBannerHolder_ViewBinding(AdapterNewFlashSaleGoods.FlashBannerHolder target, View source) {
        this.target = target;

        target.rvFlashGoods = Utils.findRequiredViewAsType(source, R.id.rv_flash_goods, "field 'rvFlashGoods'", RecyclerView.class);
        target.llFlashBanner = Utils.findRequiredViewAsType(source, R.id.ll_flash_banner, "field 'llFlashBanner'", ConstraintLayout.class);
        target.tvBannerName = Utils.findRequiredViewAsType(source, R.id.tv_banner_name, "field 'tvBannerName'", TextView.class);
        target.ivBannerBackground = Utils.findRequiredViewAsType(source, R.id.iv_banner_background, "field 'ivBannerBackground'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterNewFlashSaleGoods.FlashBannerHolder target = this.target;
        // The first unbind call clears target, so any later call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFlashGoods = null;
        target.llFlashBanner = null;
        target.tvBannerName = null;
        target.ivBannerBackground = null;
    }
}
