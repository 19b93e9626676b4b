/*
 * Binds the four view fields of the special-offer intro header holder: the banner image,
 * begin-time text, countdown widget and countdown tip. Each view is looked up by id in the source
 * and cast to its field's type. The returned unbinder nulls the same four fields once.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class AdapterSpecialOfferGoods$SpecialIntroViewHolder$$ViewBinder<T extends AdapterSpecialOfferGoods.SpecialIntroViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so it can hold the target for the later unbind.
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.niv_item_special_offer_img, "field 'nivImg'");
        target.nivImg = finder.castView(view, R.id.niv_item_special_offer_img, "field 'nivImg'");
        view = finder.findRequiredView(source, R.id.tv_item_special_offer_begin, "field 'tvBegin'");
        target.tvBegin = finder.castView(view, R.id.tv_item_special_offer_begin, "field 'tvBegin'");
        // The countdown field is cast to the custom TextViewTime type, so the layout element with
        // this id must be that widget for the cast to succeed.
        view = finder.findRequiredView(source, R.id.tvt_item_special_time, "field 'tvtTime'");
        target.tvtTime = finder.castView(view, R.id.tvt_item_special_time, "field 'tvtTime'");
        view = finder.findRequiredView(source, R.id.tv_item_special_time_tip, "field 'tvTimeTip'");
        target.tvTimeTip = finder.castView(view, R.id.tv_item_special_time_tip, "field 'tvTimeTip'");
        return innerUnbinder;
    }

    /**
     * Protected so a subclass can supply an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AdapterSpecialOfferGoods.SpecialIntroViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a repeated call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the four fields assigned in bind.
         */
        protected void unbind(T target) {
            target.nivImg = null;
            target.tvBegin = null;
            target.tvtTime = null;
            target.tvTimeTip = null;
        }
    }
}
