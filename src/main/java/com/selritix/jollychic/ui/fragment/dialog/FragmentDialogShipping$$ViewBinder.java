/*
 * Fills the two view fields of FragmentDialogShipping: bind looks each view up by id in the
 * source, casts it to the field's type and assigns it. It then returns an InnerUnbinder that later
 * sets both fields back to null. The string passed with each id names the field for the error
 * raised when a required view is missing or of the wrong type.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentDialogShipping$$ViewBinder<T extends FragmentDialogShipping>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ll_shipping_dialog_list, "field 'llShipping'");
        target.llShipping = finder.castView(view, R.id.ll_shipping_dialog_list, "field 'llShipping'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        return unbinder;
    }


    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends FragmentDialogShipping> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call fails here instead of
            // silently doing nothing.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.llShipping = null;
            target.ivClose = null;
        }
    }
}
