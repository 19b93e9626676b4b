/*
 * Adds the row cell's image and shop button to the base binding. The parent constructor binds the
 * shared views before these two are looked up, and unbind() clears these two before calling
 * super.unbind(); a second unbind() throws IllegalStateException.
 */
package com.selritix.jollychic.ui.sale.common.goodslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class GoodsListViewHolder_ViewBinding extends BaseGoodsListViewHolder_ViewBinding {
    private GoodsListViewHolder holder;

    @UiThread
    public GoodsListViewHolder_ViewBinding(GoodsListViewHolder holder, View source) {
        super(holder, source);

        this.holder = holder;
        holder.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_image, "field 'ivGoods'", ImageView.class);
        holder.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsListViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.ivGoods = null;
        holder.tvShop = null;
        super.unbind();
    }
}
