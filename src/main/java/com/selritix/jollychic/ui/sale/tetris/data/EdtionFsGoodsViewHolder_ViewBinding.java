/*
 * Connects the six view fields of an EdtionFsGoodsViewHolder to views found under a source view,
 * and clears them again later. The constructor fills every field from its layout id, and unbind
 * may run at most once, resetting each field to null.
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

public class EdtionFsGoodsViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled; it becomes null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    private EdtionFsGoodsViewHolder target;

    @UiThread
    public EdtionFsGoodsViewHolder_ViewBinding(EdtionFsGoodsViewHolder target, View source) {
        this.target = target;

        // Each lookup needs the id to exist under source with the stated view type; otherwise
        // binding fails with the quoted field name in the message.
        target.ivGoodsImg = Utils.findRequiredViewAsType(source,
                R.id.iv_item_flash_goods_img, "field 'ivGoodsImg'", ImageView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source,
                R.id.tv_item_flash_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source,
                R.id.tv_item_flash_goods_shop_price, "field 'tvShopPrice'", TextView.class);
        target.tvOff = Utils.findRequiredViewAsType(source,
                R.id.tv_item_flash_goods_off, "field 'tvOff'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source,
                R.id.tv_bpg_label, "field 'tvLabel'", TextView.class);
        target.tvOffNew = Utils.findRequiredViewAsType(source,
                R.id.tv_item_flash_goods_off_new, "field 'tvOffNew'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EdtionFsGoodsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind hits the null check above and throws.
        this.target = null;

        target.ivGoodsImg = null;
        target.tvGoodsPrice = null;
        target.tvShopPrice = null;
        target.tvOff = null;
        target.tvLabel = null;
        target.tvOffNew = null;
    }
}
