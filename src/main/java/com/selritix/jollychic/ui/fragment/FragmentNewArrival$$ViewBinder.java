/*
 * Wires FragmentNewArrival's three view fields to views found by id in the given source, and
 * returns an Unbinder that later sets the same fields back to null. bind assigns the fields
 * directly, so they cannot be private; createUnbinder is the hook that supplies the unbinder
 * object.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.JollyChicTabLayout;

public class FragmentNewArrival$$ViewBinder<T extends FragmentNewArrival> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The string names the field and is used only in the error raised when a required id is
        // not found.
        view = finder.findRequiredView(source, R.id.tl_new_arrival, "field 'tlNewArrival'");
        target.tlNewArrival = finder.castView(view, R.id.tl_new_arrival, "field 'tlNewArrival'");
        view = finder.findRequiredView(source, R.id.vp_new_arrival, "field 'vpNewArrival'");
        target.vpNewArrival = finder.castView(view, R.id.vp_new_arrival, "field 'vpNewArrival'");
        view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
        target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FragmentNewArrival> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind throws, because the target reference is cleared after the fields are
            // nulled; each binding can be released only once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tlNewArrival = null;
            target.vpNewArrival = null;
            target.pbLoading = null;
        }
    }
}
