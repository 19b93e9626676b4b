/*
 * Looks up each of the fragment's required views in the source by resource id, casts it to the
 * field's declared type and stores it in the matching field of the target, then returns an
 * unbinder that later nulls those same thirteen fields. bind must run before the fragment reads
 * any of these fields. unbind may run only once per binding, and a second call throws. The quoted
 * field name passed with each lookup is only a label that describes the field when a lookup or
 * cast fails.
 */
package com.selritix.jollychic.ui.fragment;

import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentPayCodConfirm$$ViewBinder<T extends FragmentPayCodConfirm> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup through an overridable hook, so a subclass can
        // supply its own unbinder type.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_pay_cod_confirm_help, "field 'ivHelp'");
        target.ivHelp = (ImageView) finder.castView(view, R.id.iv_pay_cod_confirm_help, "field 'ivHelp'");
        view = finder.findRequiredView(source, R.id.ivClear, "field 'ivClear'");
        target.ivClear = (ImageView) finder.castView(view, R.id.ivClear, "field 'ivClear'");
        view = finder.findRequiredView(source, R.id.cv_pay_cod_confirm_send, "field 'tvSendSMS'");
        target.tvSendSMS = (Button) finder.castView(view, R.id.cv_pay_cod_confirm_send, "field 'tvSendSMS'");
        // viewEtSeparate, viewUnderline and viewUnderlineError are declared as plain View, so the
        // found view is assigned without a cast.
        view = finder.findRequiredView(source, R.id.view_et, "field 'viewEtSeparate'");
        target.viewEtSeparate = view;
        view = finder.findRequiredView(source, R.id.til_pay_cod_confirm_verify_code, "field 'tilVerifyCode'");
        target.tilVerifyCode = (TextInputLayout) finder.castView(view, R.id.til_pay_cod_confirm_verify_code, "field 'tilVerifyCode'");
        view = finder.findRequiredView(source, R.id.et_pay_cod_confirm_verify_code, "field 'etVerifyCode'");
        target.etVerifyCode = (EditText) finder.castView(view, R.id.et_pay_cod_confirm_verify_code, "field 'etVerifyCode'");
        view = finder.findRequiredView(source, R.id.tv_pay_cod_confirm_amount, "field 'tvAmount'");
        target.tvAmount = (TextView) finder.castView(view, R.id.tv_pay_cod_confirm_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.cv_pay_cod_confirm_verify, "field 'tvVerify'");
        target.tvVerify = (Button) finder.castView(view, R.id.cv_pay_cod_confirm_verify, "field 'tvVerify'");
        view = finder.findRequiredView(source, R.id.iv_message_header_right_arrow, "field 'ivArrow'");
        target.ivArrow = (ImageView) finder.castView(view, R.id.iv_message_header_right_arrow, "field 'ivArrow'");
        view = finder.findRequiredView(source, R.id.rl_pay_cod_confirm_amount, "field 'rlPayCodConfirmAmount'");
        target.rlPayCodConfirmAmount = (RelativeLayout) finder.castView(view, R.id.rl_pay_cod_confirm_amount, "field 'rlPayCodConfirmAmount'");
        view = finder.findRequiredView(source, R.id.ll_pay_cod_confirm_send_container, "field 'llSendContainer'");
        target.llSendContainer = (LinearLayout) finder.castView(view, R.id.ll_pay_cod_confirm_send_container, "field 'llSendContainer'");
        view = finder.findRequiredView(source, R.id.view_cod_et_underline, "field 'viewUnderline'");
        target.viewUnderline = view;
        view = finder.findRequiredView(source, R.id.view_cod_et_underline_error, "field 'viewUnderlineError'");
        target.viewUnderlineError = view;
        return unbinder;
    }

    /**
     * A subclass can return an InnerUnbinder subclass that overrides unbind(T) to clear extra
     * fields of its own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the only reference to the bound fragment; once that reference is cleared, this
     * unbinder is spent.
     */
    protected static class InnerUnbinder<T extends FragmentPayCodConfirm> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is nulled after the first call, a repeated unbind fails at once
            // instead of clearing the fields a second time.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears every field that bind set, so the fragment keeps no view references after its
         * views go away; any field added to bind must also be nulled here.
         */
        protected void unbind(T target) {
            target.ivHelp = null;
            target.ivClear = null;
            target.tvSendSMS = null;
            target.viewEtSeparate = null;
            target.tilVerifyCode = null;
            target.etVerifyCode = null;
            target.tvAmount = null;
            target.tvVerify = null;
            target.ivArrow = null;
            target.rlPayCodConfirmAmount = null;
            target.llSendContainer = null;
            target.viewUnderline = null;
            target.viewUnderlineError = null;
        }
    }
}
