/*
 * Assigns the six view fields of a SellerSummaryHolder from the layout by id and later releases
 * them. bind looks up each required view, casts it to its field's type and stores it. It returns
 * an InnerUnbinder that keeps the target. Calling unbind on that object clears all six fields once
 * and throws on a repeated call.
 */
package com.selritix.jollychic.ui.adapter.shoppingbag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class SellerSummaryHolder$$ViewBinder<T extends SellerSummaryHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before the lookups, so it refers to the same target that the fields
        // are written into.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Several ids differ from their field names; for example, tvSellerShippingFee fills
        // tvShippingCost. The quoted text names the field for failure messages.
        view = (View) finder.findRequiredView(source, R.id.ll_shop_bag_product_total, "field 'llOrderSummary'");
        target.llOrderSummary = (LinearLayout) finder.castView(view, R.id.ll_shop_bag_product_total, "field 'llOrderSummary'");
        view = (View) finder.findRequiredView(source, R.id.tvSellerProductTotal, "field 'tvProductTotal'");
        target.tvProductTotal = (TextView) finder.castView(view, R.id.tvSellerProductTotal, "field 'tvProductTotal'");
        view = (View) finder.findRequiredView(source, R.id.tvSellerDiscount, "field 'tvDiscount'");
        target.tvDiscount = (TextView) finder.castView(view, R.id.tvSellerDiscount, "field 'tvDiscount'");
        view = (View) finder.findRequiredView(source, R.id.rlSellerDiscount, "field 'rlDiscount'");
        target.rlDiscount = (RelativeLayout) finder.castView(view, R.id.rlSellerDiscount, "field 'rlDiscount'");
        view = (View) finder.findRequiredView(source, R.id.tvSellerShippingFee, "field 'tvShippingCost'");
        target.tvShippingCost = (TextView) finder.castView(view, R.id.tvSellerShippingFee, "field 'tvShippingCost'");
        view = (View) finder.findRequiredView(source, R.id.rlSellerShippingCost, "field 'rlShippingCost'");
        target.rlShippingCost = (RelativeLayout) finder.castView(view, R.id.rlSellerShippingCost, "field 'rlShippingCost'");
        return unbinder;
    }

    /**
     * Overridable hook for a subclass that needs its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SellerSummaryHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target also serves as the bound flag: non-null means the fields are set, and null
            // means they are already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");unbind(target);target = null;
        }

        /**
         * Nulls the fields in the same order bind assigns them.
         */
        protected void unbind(T t4Bind) {
            t4Bind.llOrderSummary = null;
            t4Bind.tvProductTotal = null;
            t4Bind.tvDiscount = null;
            t4Bind.rlDiscount = null;
            t4Bind.tvShippingCost = null;
            t4Bind.rlShippingCost = null;
        }
    }
}
