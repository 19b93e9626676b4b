/*
 * Binds the three view fields of the COD confirm dialog by looking up each required id in the
 * source view, and returns an unbinder that later clears those same fields. The unbinder holds the
 * target until unbind() is called once; a second call throws.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentDialogPayCodConfirm$$ViewBinder<T extends FragmentDialogPayCodConfirm> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // The description string names the field, so ButterKnife can report which field was
        // missing if the id is not found.
        view = finder.findRequiredView(source, R.id.tv_cod_confirmation_title, "field 'tvCodConfirmationTitle'");
        target.tvCodConfirmationTitle = finder.castView(view, R.id.tv_cod_confirmation_title, "field 'tvCodConfirmationTitle'");

        view = finder.findRequiredView(source, R.id.v_cod_shipping_tel_line, "field 'vCodShippingTelLine'");
        // The line fields stay plain Views, so no cast is needed.
        target.vCodShippingTelLine = view;

        view = finder.findRequiredView(source, R.id.v_cod_message_code_line, "field 'vCodMessageCodeLine'");
        target.vCodMessageCodeLine = view;

        return unbinder;
    }


    /**
     * Subclasses can override this to return their own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }


    protected static class InnerUnbinder<T extends FragmentDialogPayCodConfirm> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after clearing, so any later call reaches this check and
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvCodConfirmationTitle = null;
            target.vCodShippingTelLine = null;
            target.vCodMessageCodeLine = null;
        }

    }

}
