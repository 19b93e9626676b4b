/*
 * Binder in ButterKnife form. The constructor looks up each of the ten shared cell views by id in
 * source and assigns it to the holder's package-private field, and unbind() nulls them again.
 * findRequiredViewAsType fails when a view is absent or of another type, so every listed id must
 * exist in any layout a subclass uses. Subclass bindings call this constructor first and this
 * unbind() last.
 */
package com.selritix.jollychic.ui.sale.common.goodslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class BaseGoodsListViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind(); a null value marks the bindings as cleared.
     */
    private BaseGoodsListViewHolder holder;

    @UiThread
    public BaseGoodsListViewHolder_ViewBinding(BaseGoodsListViewHolder holder, View source) {
        this.holder = holder;

        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tvName'", TextView.class);
        holder.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_shop_price, "field 'tvShopPrice'", TextView.class);
        holder.tvPromotePrice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_promote_price, "field 'tvPromotePrice'", TextView.class);
        holder.ivLike = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_like, "field 'ivLike'", ImageView.class);
        holder.llLabelContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_goods_label_container, "field 'llLabelContainer'", LinearLayout.class);
        holder.ivBottomTag = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_bottom_label, "field 'ivBottomTag'", ImageView.class);
        holder.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_discount, "field 'tvDiscount'", TextView.class);
        holder.tvOrdersNumber = Utils.findRequiredViewAsType(source, R.id.tv_orders_number, "field 'tvOrdersNumber'", TextView.class);
        holder.tvLeftTopLabel = Utils.findRequiredViewAsType(source, R.id.tv_left_top_label, "field 'tvLeftTopLabel'", TextView.class);
        holder.llShopPrice = Utils.findRequiredViewAsType(source, R.id.ll_shop_price, "field 'llShopPrice'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseGoodsListViewHolder holder = this.holder;
        // A second unbind() throws, so each binding can be released only once.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After the reference is dropped, the holder's view fields are nulled so the holder no
        // longer keeps those views.
        this.holder = null;

        holder.tvName = null;
        holder.tvShopPrice = null;
        holder.tvPromotePrice = null;
        holder.ivLike = null;
        holder.llLabelContainer = null;
        holder.ivBottomTag = null;
        holder.tvDiscount = null;
        holder.tvOrdersNumber = null;
        holder.tvLeftTopLabel = null;
        holder.llShopPrice = null;
    }
}
