/*
 * Fills the tvTitle and llContainer fields of FragmentDialogSingleChoice: bind finds each required
 * view by id in the source, casts it to the field's type and assigns it. It returns an
 * InnerUnbinder whose unbind clears both fields. The label passed with each id names the field in
 * the error raised when the view is missing or of the wrong type.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentDialogSingleChoice$$ViewBinder<T extends FragmentDialogSingleChoice>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_dialog_single_choice_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_dialog_single_choice_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ll_dialog_single_choice_container, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.ll_dialog_single_choice_container, "field 'llContainer'");
        return unbinder;
    }


    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends FragmentDialogSingleChoice> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is nulled after the first unbind, a repeated call throws instead of
            // clearing again.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.tvTitle = null;
            target.llContainer = null;
        }
    }
}
