/*
 * Connects SelectOfferHolder's view fields to the views in one inflated row, and disconnects them
 * again. ButterKnife.bind in the holder resolves this class by the holder's name. The constructor
 * looks up each id in the source view and casts it to the field's type. unbind drops the holder
 * reference and nulls every field so the views can be released; it may be called only once.
 */
package com.selritix.jollychic.ui.account.cart.selectoffer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * select offer list holder binding.
 */
public class SelectOfferHolder_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private SelectOfferHolder target;

    @UiThread
    public SelectOfferHolder_ViewBinding(SelectOfferHolder target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when the id is missing from
        // the layout or the view has another type, so layout ids and field types must stay in
        // step.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_offer, "field 'checkBox'", AppCompatCheckBox.class);
        target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_offer_good, "field 'ivGood'", ImageView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_offer_good_name, "field 'tvGoodName'", TextView.class);
        target.cdSku = Utils.findRequiredViewAsType(source, R.id.cv_select_offer_sku, "field 'cdSku'", CardView.class);
        target.llSku = Utils.findRequiredViewAsType(source, R.id.ll_item_recycler_cart_goods_sku,
                "field 'llSku'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_offer_price, "field 'tvPrice'", TextView.class);
        target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_offer_num, "field 'tvQty'", TextView.class);
        target.tvStockTip = Utils.findRequiredViewAsType(source, R.id.tv_offer_stock_num, "field 'tvStockTip'", TextView.class);
        target.tvStepName = Utils.findRequiredViewAsType(source, R.id.tv_step_name, "field 'tvStepName'", TextView.class);
        target.ivSkuRow = Utils.findRequiredViewAsType(source, R.id.iv_sku_row, "field 'ivSkuRow'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The reference is read into a local and cleared before the fields, so a repeated call
        // throws at once instead of nulling again.
        SelectOfferHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled here, so a newly bound field needs a line
        // in both places.
        target.checkBox = null;
        target.ivGood = null;
        target.tvGoodName = null;
        target.cdSku = null;
        target.llSku = null;
        target.tvPrice = null;
        target.tvQty = null;
        target.tvStockTip = null;
        target.tvStepName = null;
        target.ivSkuRow = null;
    }
}
