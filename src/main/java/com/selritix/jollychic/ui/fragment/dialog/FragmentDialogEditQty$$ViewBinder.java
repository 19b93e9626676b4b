/*
 * Binds the edit-quantity dialog's five view fields to views found by id in a source, and clears
 * them again on unbind. bind fills the fields on the target and returns an InnerUnbinder that
 * holds that target. Calling unbind on it nulls the same fields and drops the target, so bind must
 * come first and each bind allows one unbind.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentDialogEditQty$$ViewBinder<T extends FragmentDialogEditQty> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup, through the overridable createUnbinder, so a
        // subclass can supply its own unbinder type.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is required. A missing id makes Butter Knife throw, with the quoted field
        // description in its message, so a layout lacking any of these views fails at bind time.
        view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_dialog_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_qty, "field 'etQty'");
        target.etQty = finder.castView(view, R.id.et_qty, "field 'etQty'");
        view = finder.findRequiredView(source, R.id.tv_dialog_positive, "field 'tvPositiveBtn'");
        target.tvPositiveBtn = finder.castView(view, R.id.tv_dialog_positive, "field 'tvPositiveBtn'");
        view = finder.findRequiredView(source, R.id.tv_dialog_negative, "field 'tvNegativeBtn'");
        target.tvNegativeBtn =  finder.castView(view, R.id.tv_dialog_negative, "field 'tvNegativeBtn'");
        view = finder.findRequiredView(source, R.id.rl_dialog_btn_container, "field 'rlDialogBtnContainer'");
        target.rlDialogBtnContainer =  finder.castView(view, R.id.rl_dialog_btn_container, "field 'rlDialogBtnContainer'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Simple convenience class that does two things:
     * <ol>
     * <li>Implements {@link Unbinder} which guarantees {@link #unbind()} can only be called once</li>
     * <li>Exposes a protected {@link #unbind(Object)}}</li> method which allows the parent to be passed
     * in for state comparison into which {@code null} values can be assigned.
     * </ol>
     */
    protected static class InnerUnbinder<T extends FragmentDialogEditQty> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws instead of quietly clearing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This must null exactly the fields bind assigned. A field added to bind but not here
         * would keep its view after unbind.
         */
        protected void unbind(T target) {
            target.tvTitle = null;
            target.etQty = null;
            target.tvPositiveBtn = null;
            target.tvNegativeBtn = null;
            target.rlDialogBtnContainer = null;
        }
    }
}
