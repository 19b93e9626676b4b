/*
 * Binding for the flash-sale goods holder of AdapterSecKillGoods. It assigns the holder's two
 * price texts, goods image and sold-out badge from the item view, and clears them on unbind.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSecKillGoods$GoodsHolder_ViewBinding implements Unbinder {
    private AdapterSecKillGoods.GoodsHolder target;

    @UiThread
    public AdapterSecKillGoods$GoodsHolder_ViewBinding(final AdapterSecKillGoods.GoodsHolder target, View source) {
        this.target = target;

        // Each view is cast to the stated widget type, so a layout where one of these ids belongs
        // to a different widget type fails when the binding is created.
        target.tvPromotePrice = Utils.findRequiredViewAsType(source, R.id.tv_item_sec_kill_promote_price, "field 'tvPromotePrice'", TextView.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_sec_kill_shop_price, "field 'tvShopPrice'", TextView.class);
        target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_item_sec_kill_img, "field 'ivGoodsImg'", ImageView.class);
        target.ivSoldOut = Utils.findRequiredViewAsType(source, R.id.iv_item_sec_kill_sold_out, "field 'ivSoldOut'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterSecKillGoods.GoodsHolder target = this.target;
        // Throws on a second unbind, since target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPromotePrice = null;
        target.tvShopPrice = null;
        target.ivGoodsImg = null;
        target.ivSoldOut = null;
    }
}
