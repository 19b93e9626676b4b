/*
 * Connects the five view fields of an EdtionNewFsGoodsViewHolder to views found under a source
 * view, and clears them again on unbind, which may run only once.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.HomeGoodsPriceView;

public class EdtionNewFsGoodsViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null to mark the bindings as cleared.
     */
    private EdtionNewFsGoodsViewHolder target;

    @UiThread
    public EdtionNewFsGoodsViewHolder_ViewBinding(EdtionNewFsGoodsViewHolder target, View source) {
        this.target = target;

        target.ivGoodsImg = Utils.findRequiredViewAsType(source,
                R.id.iv_flash_goods_img, "field 'ivGoodsImg'", ImageView.class);
        // The price view must be a HomeGoodsPriceView and the discount view an AppCompatTextView,
        // matching the holder's field types, or the lookup fails.
        target.hpvFlashPrice = Utils.findRequiredViewAsType(source,
                R.id.tv_flash_goods_price, "field 'hpvFlashPrice'", HomeGoodsPriceView.class);
        target.tvOff = Utils.findRequiredViewAsType(source,
                R.id.tv_flash_goods_off, "field 'tvOff'", AppCompatTextView.class);
        target.ivWish = Utils.findRequiredViewAsType(source,
                R.id.iv_flash_wish, "field 'ivWish'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source,
                R.id.tv_flash_goods_name, "field 'tvGoodsName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EdtionNewFsGoodsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind throw; the field resets that follow drop the
        // holder's references to the item views.
        this.target = null;

        target.ivGoodsImg = null;
        target.hpvFlashPrice = null;
        target.tvOff = null;
        target.ivWish = null;
        target.tvGoodsName = null;
    }
}
