/*
 * Butter Knife binder that finds the required view with id wbCommon in the source and stores it in
 * the activity's wvCommon field. It returns an unbinder that clears that field once.
 */
package com.selritix.jollychic.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;

public class ActivityAgreement$$ViewBinder<T extends ActivityAgreement> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Butter Knife's findRequiredView fails when the id is missing from the source, and the
        // description text names the field in that error.
        view = finder.findRequiredView(source, R.id.wbCommon, "field 'wvCommon'");
        target.wvCommon = finder.castView(view, R.id.wbCommon, "field 'wvCommon'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ActivityAgreement> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails because the target was cleared by the first.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.wvCommon = null;
        }
    }
}
