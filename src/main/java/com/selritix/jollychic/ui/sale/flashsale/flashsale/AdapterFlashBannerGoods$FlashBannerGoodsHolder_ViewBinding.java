/*
 * Fills the image and price fields of a banner goods holder from its item view, and clears both on
 * unbind. The target is nulled first, so only the first unbind succeeds and a second call throws.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

@SuppressWarnings("all")
public class AdapterFlashBannerGoods$FlashBannerGoodsHolder_ViewBinding implements Unbinder {

    private AdapterFlashBannerGoods.FlashBannerGoodsHolder target;

    @UiThread
    public AdapterFlashBannerGoods$FlashBannerGoodsHolder_ViewBinding(AdapterFlashBannerGoods.FlashBannerGoodsHolder 
                                                                              target, View source) {
        this.target = target;
        // Both lookups throw if the inflated layout lacks the id or holds another view type. This
        // applies to the theme layout and the default layout alike.
        target.ivBannerGoods = Utils.findRequiredViewAsType(source, R.id.iv_banner_goods, "field 'ivBannerGoods'",
                ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling this.target before the fields are cleared is what makes a repeated unbind fail
        // the null check.
        AdapterFlashBannerGoods.FlashBannerGoodsHolder baseTarget = this.target;
        if (baseTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        baseTarget.ivBannerGoods = null;
        baseTarget.tvPrice = null;
    }
}
