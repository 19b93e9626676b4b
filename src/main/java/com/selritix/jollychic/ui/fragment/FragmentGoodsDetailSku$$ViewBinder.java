/*
 * Binds and clears the single layout field of FragmentGoodsDetailSku with ButterKnife, the same
 * way as the detail item binder: bind finds the view by id in source, casts it and stores it, and
 * the returned InnerUnbinder nulls it, throwing if unbind is called a second time.
 */
package com.selritix.jollychic.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentGoodsDetailSku$$ViewBinder<T extends FragmentGoodsDetailSku> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ll_Detail_Desc, "field 'llDetailDesc'");
        target.llDetailDesc = finder.castView(view, R.id.ll_Detail_Desc, "field 'llDetailDesc'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FragmentGoodsDetailSku> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // This is the only field that bind sets, so it is the only one cleared.
            target.llDetailDesc = null;
        }
    }
}
