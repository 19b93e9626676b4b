/*
 * Extends the base binding with the grid cell's three extra views. The super constructor binds the
 * ten shared views first, then the container, goods image and shade are looked up by id. unbind()
 * throws on a second call, clears these three fields, and then calls super.unbind() to clear the
 * shared ones, as @CallSuper requires.
 */
package com.selritix.jollychic.ui.sale.common.goodslist;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ImageViewForGoodsListNew;

public class GoodsGridListViewHolder_ViewBinding extends BaseGoodsListViewHolder_ViewBinding {
    /**
     * Kept as the subclass type, apart from the parent's private field, so unbind() can null the
     * grid-only fields.
     */
    private GoodsGridListViewHolder holder;

    @UiThread
    public GoodsGridListViewHolder_ViewBinding(GoodsGridListViewHolder holder, View source) {
        super(holder, source);

        this.holder = holder;
        holder.clItemGoods = Utils.findRequiredViewAsType(source, R.id.cl_item_goods_list, "field 'clItemGoods'", ConstraintLayout.class);
        holder.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_image, "field 'ivGoods'", ImageViewForGoodsListNew.class);
        holder.ivGoodsShade = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_shade, "field 'ivGoodsShade'", ImageView.class);
    }

    @Override
    public void unbind() {
        GoodsGridListViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.clItemGoods = null;
        holder.ivGoods = null;
        holder.ivGoodsShade = null;
        super.unbind();
    }
}
