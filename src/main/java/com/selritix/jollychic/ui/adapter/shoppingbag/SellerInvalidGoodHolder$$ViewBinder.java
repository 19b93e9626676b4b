/*
 * Wires each view field of a SellerInvalidGoodHolder to its view in the layout and later clears
 * those fields again. bind looks up nine required views by resource id through the Finder, casts
 * each one to its field's type and assigns it. It then returns an InnerUnbinder holding the
 * target. Calling unbind on that object nulls the same nine fields, so bind must run first and
 * unbind may run only once per bind.
 */
package com.selritix.jollychic.ui.adapter.shoppingbag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

public class SellerInvalidGoodHolder$$ViewBinder<T extends SellerInvalidGoodHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup, so it refers to the same target that the fields
        // are written into.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair finds a required view by id and then casts it to the field's type. The quoted
        // text names the field, so a missing view or a wrong type is reported against that field.
        view = (View) finder.findRequiredView(source, R.id.tv_shopping_bag_invalid_title, "field 'tvInvalidTitle'");
        target.tvInvalidTitle = (TextView) finder.castView(view, R.id.tv_shopping_bag_invalid_title, "field 'tvInvalidTitle'");
        view = (View) finder.findRequiredView(source, R.id.ivGoodsIco, "field 'ivGoodsIco'");
        target.ivGoodsIco = (NetworkImageView) finder.castView(view, R.id.ivGoodsIco, "field 'ivGoodsIco'");
        view = (View) finder.findRequiredView(source, R.id.tvFreeGift, "field 'tvFreeGift'");
        target.tvFreeGift = (TextView) finder.castView(view, R.id.tvFreeGift, "field 'tvFreeGift'");
        view = (View) finder.findRequiredView(source, R.id.tvSpecialOffer, "field 'tvSpecialOffer'");
        target.tvSpecialOffer = (TextView) finder.castView(view, R.id.tvSpecialOffer, "field 'tvSpecialOffer'");
        view = (View) finder.findRequiredView(source, R.id.rlGoodImg, "field 'rlGoodImg'");
        target.rlGoodImg = (LinearLayout) finder.castView(view, R.id.rlGoodImg, "field 'rlGoodImg'");
        view = (View) finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
        target.tvGoodsName = (TextView) finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
        view = (View) finder.findRequiredView(source, R.id.llSku, "field 'llSku'");
        target.llSku = (LinearLayout) finder.castView(view, R.id.llSku, "field 'llSku'");
        view = (View) finder.findRequiredView(source, R.id.tv_invalid_type, "field 'tvInvalidType'");
        target.tvInvalidType = (TextView) finder.castView(view, R.id.tv_invalid_type, "field 'tvInvalidType'");
        view = (View) finder.findRequiredView(source, R.id.ll_shopping_bag_invalid_clear, "field 'llClear'");
        target.llClear = (LinearLayout) finder.castView(view, R.id.ll_shopping_bag_invalid_clear, "field 'llClear'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass can return its own InnerUnbinder that also clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the bound holder until unbind, then drops it, so a second unbind call fails instead of
     * running again.
     */
    protected static class InnerUnbinder<T extends SellerInvalidGoodHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The null check makes unbind one-shot: the first call clears the fields and nulls
            // target, and any later call throws IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");unbind(target);target = null;
        }

        /**
         * Clears the same nine fields that bind assigns; any field added to bind must also be
         * nulled here.
         */
        protected void unbind(T t4Bind) {
            t4Bind.tvInvalidTitle = null;
            t4Bind.ivGoodsIco = null;
            t4Bind.tvFreeGift = null;
            t4Bind.tvSpecialOffer = null;
            t4Bind.rlGoodImg = null;
            t4Bind.tvGoodsName = null;
            t4Bind.llSku = null;
            t4Bind.tvInvalidType = null;
            t4Bind.llClear = null;
        }
    }
}
