/*
 * Connects the activity's seven view fields to views found by id under the given root view, and
 * sets them back to null on unbind.
 */
package com.selritix.jollychic.ui.account.cart.freeshipping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

/**
 * One instance is bound to one activity; unbind may run only once.
 */
public class ActivityFreeShippingRecommendGoods_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private ActivityFreeShippingRecommendGoods target;

    @UiThread
    public ActivityFreeShippingRecommendGoods_ViewBinding(ActivityFreeShippingRecommendGoods target, View source) {
        this.target = target;
        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or the view has the wrong type.
        target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_free_shipping_table, "field 'rvTable'", RecyclerView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_free_shipping_goods, "field 'rvGoods'", RecyclerViewLoadMore.class);
        target.srlGoods = Utils.findRequiredViewAsType(source, R.id.srl_free_shipping_goods, "field 'srlGoods'", SwipeRefreshLayoutForJollyChic.class);
        target.tvFreeShippingState = Utils.findRequiredViewAsType(source, R.id.tv_free_shipping_state, "field 'tvFreeShippingState'", TextView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tvFreeShippingPrice = Utils.findRequiredViewAsType(source, R.id.tv_free_shipping_price, "field 'tvFreeShippingPrice'", TextView.class);
        target.llBackToCart = Utils.findRequiredViewAsType(source, R.id.ll_back_to_cart, "field 'llBackToCart'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityFreeShippingRecommendGoods target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so any later unbind call fails the check above.
        this.target = null;

        target.rvTable = null;
        target.rvGoods = null;
        target.srlGoods = null;
        target.tvFreeShippingState = null;
        target.tvEmpty = null;
        target.tvFreeShippingPrice = null;
        target.llBackToCart = null;
    }
}
