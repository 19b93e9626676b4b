/*
 * Binds FrontCodView's view fields and click handler to an inflated layout in the ButterKnife
 * style. The constructor looks up each required id under source and casts it to the field's type.
 * It gives six of the views a debouncing listener that forwards every click to
 * target.onViewClicked, and sets the other five fields without listeners. unbind reverses this
 * once: it nulls the target's fields, then removes the listeners, and it throws if called a second
 * time.
 */
package com.selritix.jollychic.ui.pay.cashier.method.cod;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FrontCodView_ViewBinding implements Unbinder {

    /**
     * A non-null value means the bindings are live; unbind uses null to mean already cleared.
     */
    private FrontCodView target;

    /**
     * The clickable views are kept here as well, so unbind can still remove their listeners after
     * the target's fields are nulled.
     */
    private View ivHelpView;
    private View ivClearView;
    private View btnSendSmsView;
    private View btnVerifyView;
    private View rlPayCodConfirmAmountView;
    private View tvVoiceCallTipView;

    @UiThread
    public FrontCodView_ViewBinding(final FrontCodView target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception that names the field and method from this
        // description when the id is not under source.
        view = Utils.findRequiredView(source, R.id.iv_pay_cod_confirm_help, "field 'ivHelp' and method 'onViewClicked'");
        // castView checks that the view has the field's type and names the field if it does not.
        target.ivHelp = Utils.castView(view, R.id.iv_pay_cod_confirm_help, "field 'ivHelp'", ImageView.class);
        ivHelpView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All six clickable views call the same onViewClicked, which has to tell them
                // apart by view id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cod_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_cod_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_pay_cod_confirm_send, "field 'btnSendSMS' and method 'onViewClicked'");
        target.btnSendSMS = Utils.castView(view, R.id.cv_pay_cod_confirm_send, "field 'btnSendSMS'", Button.class);
        btnSendSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This field is a plain View, so no cast is needed.
        target.viewEtSeparate = Utils.findRequiredView(source, R.id.view_et, "field 'viewEtSeparate'");
        // findRequiredViewAsType does the lookup and the cast in one step for fields that have no
        // click handler.
        target.eibVerifyCode = Utils.findRequiredViewAsType(source, R.id.eib_pay_cod_confirm_verify_code, "field 'eibVerifyCode'", CustomEditInputBox.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_cod_confirm_amount, "field 'tvAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cv_pay_cod_confirm_verify, "field 'btnVerify' and method 'onViewClicked'");
        target.btnVerify = Utils.castView(view, R.id.cv_pay_cod_confirm_verify, "field 'btnVerify'", Button.class);
        btnVerifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pay_cod_confirm_amount, "field 'rlPayCodConfirmAmount' and method 'onViewClicked'");
        target.rlPayCodConfirmAmount = Utils.castView(view, R.id.rl_pay_cod_confirm_amount, "field 'rlPayCodConfirmAmount'", RelativeLayout.class);
        rlPayCodConfirmAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlSendContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_cod_confirm_send_container, "field 'rlSendContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_cod_confirm_voice_call, "field 'tvVoiceCallTip' and method 'onViewClicked'");
        target.tvVoiceCallTip = Utils.castView(view, R.id.tv_pay_cod_confirm_voice_call, "field 'tvVoiceCallTip'", TextView.class);
        tvVoiceCallTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound without a listener, like the other display-only fields.
        target.tvMethodTip = Utils.findRequiredViewAsType(source, R.id.tv_method_tip, "field 'tvMethodTip'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the target's fields can still be nulled after the member reference
        // is cleared.
        FrontCodView target = this.target;
        if (target == null) {
            // Guards against a second unbind; the views below are already null by then.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivHelp = null;
        target.ivClear = null;
        target.btnSendSMS = null;
        target.viewEtSeparate = null;
        target.eibVerifyCode = null;
        target.tvAmount = null;
        target.btnVerify = null;
        target.rlPayCodConfirmAmount = null;
        target.rlSendContainer = null;
        target.tvVoiceCallTip = null;
        target.tvMethodTip = null;

        // Removing the listeners stops the views from keeping the target reachable through the
        // anonymous listeners.
        ivHelpView.setOnClickListener(null);
        ivHelpView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        btnSendSmsView.setOnClickListener(null);
        btnSendSmsView = null;
        btnVerifyView.setOnClickListener(null);
        btnVerifyView = null;
        rlPayCodConfirmAmountView.setOnClickListener(null);
        rlPayCodConfirmAmountView = null;
        tvVoiceCallTipView.setOnClickListener(null);
        tvVoiceCallTipView = null;
    }
}
