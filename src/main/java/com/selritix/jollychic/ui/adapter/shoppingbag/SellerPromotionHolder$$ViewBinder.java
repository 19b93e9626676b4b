/*
 * Connects the three view fields of a SellerPromotionHolder to their layout views by id and clears
 * them on unbind. bind finds each required view, casts it and returns an InnerUnbinder tied to the
 * target. That unbinder's unbind nulls the same three fields and may be called only once.
 */
package com.selritix.jollychic.ui.adapter.shoppingbag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class SellerPromotionHolder$$ViewBinder<T extends SellerPromotionHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each view is looked up as required and cast to its field's type; the quoted name
        // identifies the field in any failure.
        view = (View) finder.findRequiredView(source, R.id.iv_shop_bag_promote_right_arrow, "field 'ivRightArrow'");
        target.ivRightArrow = (ImageView) finder.castView(view, R.id.iv_shop_bag_promote_right_arrow, "field 'ivRightArrow'");
        view = (View) finder.findRequiredView(source, R.id.tvPromoteInfo, "field 'tvPromoteInfo'");
        target.tvPromoteInfo = (TextView) finder.castView(view, R.id.tvPromoteInfo, "field 'tvPromoteInfo'");
        view = (View) finder.findRequiredView(source, R.id.rl_shopping_bag_promote_info, "field 'rlRootLayout'");
        target.rlRootLayout = (RelativeLayout) finder.castView(view, R.id.rl_shopping_bag_promote_info, "field 'rlRootLayout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SellerPromotionHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws because target was set to null by the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");unbind(target);target = null;
        }

        /**
         * Must stay in step with bind: every field assigned there is nulled here.
         */
        protected void unbind(T t4Bind) {
            t4Bind.ivRightArrow = null;
            t4Bind.tvPromoteInfo = null;
            t4Bind.rlRootLayout = null;
        }
    }
}
