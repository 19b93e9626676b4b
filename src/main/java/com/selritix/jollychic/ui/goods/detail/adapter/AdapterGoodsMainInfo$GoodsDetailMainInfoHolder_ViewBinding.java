/*
 * Connects each view field of the main-info holder to its view in the inflated item layout, and
 * later releases them. The constructor looks up fifteen ids under the given source view and
 * assigns the typed results directly into the holder's package-visible fields. unbind reverses
 * this by nulling the same fifteen fields. The holder reference is the only state kept, and it
 * also marks the binding state: non-null means bound, null means already unbound.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.selritix.jollychic.R;

public class AdapterGoodsMainInfo$GoodsDetailMainInfoHolder_ViewBinding implements Unbinder {

    private AdapterGoodsMainInfo.GoodsDetailMainInfoHolder holder;


    /**
     * Each lookup throws if the id is missing under source or the view is not of the requested
     * class, and the quoted field text is used in the error message. A layout change that drops or
     * retypes one of these views therefore fails when the holder is created rather than later
     * during binding.
     */
    @UiThread
    public AdapterGoodsMainInfo$GoodsDetailMainInfoHolder_ViewBinding(AdapterGoodsMainInfo.GoodsDetailMainInfoHolder target, View source) {
        this.holder = target;

        target.llGoodsPrice = Utils.findRequiredViewAsType(source, R.id.ll_goods_price, "field 'llGoodsPrice'", LinearLayout.class);
        target.tvPromotePriceFirstLine = Utils.findRequiredViewAsType(source, R.id.tv_promote_price_first_line, "field 'tvPromotePriceFirstLine'", AppCompatTextView.class);
        target.tvShopPriceFirstLine = Utils.findRequiredViewAsType(source, R.id.tv_shop_price_first_line, "field 'tvShopPriceFirstLine'", TextView.class);
        target.tvShopPriceSecondLine = Utils.findRequiredViewAsType(source, R.id.tv_shop_price_second_line, "field 'tvShopPriceSecondLine'", AppCompatTextView.class);
        target.tvPromoteInfo = Utils.findRequiredViewAsType(source, R.id.tv_promote_info, "field 'tvPromoteInfo'", TextView.class);
        target.ivExtreme = Utils.findRequiredViewAsType(source, R.id.iv_extreme_icon, "field 'ivExtreme'", ImageView.class);
        target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_text_label, "field 'flLabel'", FlexboxLayout.class);
        target.tvTaxes = Utils.findRequiredViewAsType(source, R.id.tv_goods_taxes, "field 'tvTaxes'", TextView.class);
        target.tvDiscountShowFirstLine = Utils.findRequiredViewAsType(source, R.id.tv_price_off_tag_first_line, "field 'tvDiscountShowFirstLine'", TextView.class);
        target.tvDiscountShowSecondLine = Utils.findRequiredViewAsType(source, R.id.tv_price_off_tag_second_line, "field 'tvDiscountShowSecondLine'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.clSaleVolume = Utils.findRequiredViewAsType(source, R.id.cl_sales_volume, "field 'clSaleVolume'", ConstraintLayout.class);
        target.tvSaleVolume = Utils.findRequiredViewAsType(source, R.id.tv_sale_volume, "field 'tvSaleVolume'", TextView.class);
        target.tvOrderMonth = Utils.findRequiredViewAsType(source, R.id.tv_order_month, "field 'tvOrderMonth'", TextView.class);
        target.ivFbj = Utils.findRequiredViewAsType(source, R.id.iv_fbj_label, "field 'ivFbj'", ImageView.class);
    }


    /**
     * Call this at most once per binding: a second call finds holder null and throws. Nulling the
     * fields afterwards stops the holder from keeping the views reachable if it outlives them.
     */
    @Override
    @CallSuper
    public void unbind() {
        AdapterGoodsMainInfo.GoodsDetailMainInfoHolder target = this.holder;
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so the binding reads as unbound from this point on.
        this.holder = null;

        target.llGoodsPrice = null;
        target.tvPromotePriceFirstLine = null;
        target.tvShopPriceFirstLine = null;
        target.tvShopPriceSecondLine = null;
        target.tvPromoteInfo = null;
        target.ivExtreme = null;
        target.flLabel = null;
        target.tvTaxes = null;
        target.tvDiscountShowFirstLine = null;
        target.tvDiscountShowSecondLine = null;
        target.tvGoodsName = null;
        target.clSaleVolume = null;
        target.tvSaleVolume = null;
        target.tvOrderMonth = null;
        target.ivFbj = null;
    }

}
