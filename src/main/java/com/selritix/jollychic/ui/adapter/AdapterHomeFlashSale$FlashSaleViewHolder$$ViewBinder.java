/*
 * Connects the image and price fields of a flash sale grid cell holder to views found by id, and
 * returns an InnerUnbinder that nulls both fields once. bind fails on a missing or mistyped view,
 * naming the quoted field in the message.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

public class AdapterHomeFlashSale$FlashSaleViewHolder$$ViewBinder<T extends AdapterHomeFlashSale.FlashSaleViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup and only returned once both fields are set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;

        view = finder.findRequiredView(source, R.id.niv_item_home_fs_img, "field 'nivImg'");
        target.nivImg = finder.castView(view, R.id.niv_item_home_fs_img, "field 'nivImg'");

        view = finder.findRequiredView(source, R.id.tv_item_home_fs_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_item_home_fs_price, "field 'tvPrice'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AdapterHomeFlashSale.FlashSaleViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Forgetting target after clearing makes a second unbind hit the check above and throw
            // IllegalStateException.
            target = null;
        }

        protected void unbind(T target) {
            target.nivImg = null;
            target.tvPrice = null;
        }

    }

}
