/*
 * Binds the order screen's tab layout and view pager from the inflated view into the fragment's
 * fields, and returns an unbinder that clears them again. bind looks up each view by its resource
 * id, casts it to the field's type and stores it. The unbinder holds the target until unbind nulls
 * both fields and drops the reference, so a second unbind call throws.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.JollyChicTabLayout;

public class FragmentMyOrder$$ViewBinder<T extends FragmentMyOrder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field in the error raised when the id is absent or the
        // cast fails.
        view = (View) finder.findRequiredView(source, R.id.tl_my_order, "field 'tlMyOrder'");
        target.tlMyOrder = (JollyChicTabLayout) finder.castView(view, R.id.tl_my_order, "field 'tlMyOrder'");
        view = (View) finder.findRequiredView(source, R.id.vp_my_order, "field 'vpMyOrder'");
        target.vpMyOrder = (ViewPager) finder.castView(view, R.id.vp_my_order, "field 'vpMyOrder'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FragmentMyOrder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against double unbinding, since target is nulled after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tlMyOrder = null;
            target.vpMyOrder = null;
        }
    }
}
