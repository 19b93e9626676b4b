/*
 * Connects SellerInvalidGoodHolder's eleven view fields to the inflated row and clears them again.
 * The constructor looks up each id under the given root view and assigns the result to the
 * matching holder field, checked against the field's class. unbind nulls the same fields and drops
 * the holder reference, so a second unbind throws IllegalStateException. ButterKnife.bind in the
 * holder's constructor reaches this class.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * <pre>
 *     desc   : 购物车-失效产品 item
 * </pre>
 */


@SuppressWarnings("ALL")
public class SellerInvalidGoodHolder_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind. unbind reads its null state to detect a repeated
     * call.
     */
    private SellerInvalidGoodHolder holder;

    @UiThread
    public SellerInvalidGoodHolder_ViewBinding(SellerInvalidGoodHolder holder, View source) {
        this.holder = holder;
        holder.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_shopping_bag_invalid_title, "field 'rlTitle'", RelativeLayout.class);
        holder.tvInvalidTitle = Utils.findRequiredViewAsType(source, R.id.tv_shopping_bag_invalid_title, "field 'tvInvalidTitle'", TextView.class);
        holder.ivGoodsIco = Utils.findRequiredViewAsType(source, R.id.iv_shopping_bag_goods, "field 'ivGoodsIco'", ImageView.class);
        holder.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_invalid_good_type, "field 'tvGoodType'", TextView.class);
        holder.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        holder.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
        holder.tvInvalidType = Utils.findRequiredViewAsType(source, R.id.tv_invalid_type, "field 'tvInvalidType'", TextView.class);
        holder.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_shopping_bag_invalid_clear, "field 'tvClear'", TextView.class);
        holder.btnRepurchaseLike = Utils.findRequiredViewAsType(source, R.id.btn_cart_repurchase, "field 'btnRepurchaseLike'", Button.class);
        holder.rlgoods = Utils.findRequiredViewAsType(source, R.id.rl_invalid_goods, "field 'rlgoods'", RelativeLayout.class);
        // vBottom is a plain View, so only its presence is checked, not its type.
        holder.vBottom = Utils.findRequiredView(source, R.id.v_invalid_bottom, "field 'vBottom'");
    }


    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied to a local and the field is nulled before the views are cleared.
        // Any later unbind therefore sees null and throws.
        SellerInvalidGoodHolder target = holder;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        holder = null;
        // Dropping each view reference lets the row hierarchy be collected even if the holder
        // object lives on.
        target.rlTitle = null;
        target.tvInvalidTitle = null;
        target.ivGoodsIco = null;
        target.tvGoodType = null;
        target.tvGoodsName = null;
        target.tvSku = null;
        target.tvInvalidType = null;
        target.tvClear = null;
        target.btnRepurchaseLike = null;
        target.rlgoods = null;
        target.vBottom = null;
    }

}
