/*
 * ButterKnife-style view binder that looks up the confirm screen's widgets in a source view and
 * assigns them to fields of an ActivityPayCodConfirm. The constructor fills every field, and
 * unbind() later nulls them. Each instance can be unbound once.
 */
package com.selritix.jollychic.ui.pay.cod;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class ActivityPayCodConfirm_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind(); a null value marks the bindings as already
     * released.
     */
    private ActivityPayCodConfirm target;

    @UiThread
    public ActivityPayCodConfirm_ViewBinding(ActivityPayCodConfirm target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the layout lacks that
        // id or the view has another type, so a layout change surfaces at bind time.
        target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_pay_cod_confirm_help, "field 'ivHelp'", ImageView.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_cod_clear, "field 'ivClear'", ImageView.class);
        target.btnSendSMS = Utils.findRequiredViewAsType(source, R.id.cv_pay_cod_confirm_send, "field 'btnSendSMS'", Button.class);
        // Kept as a plain View because only its presence is needed, so no type check is made.
        target.viewEtSeparate = Utils.findRequiredView(source, R.id.view_et, "field 'viewEtSeparate'");
        target.eibVerifyCode = Utils.findRequiredViewAsType(source, R.id.eib_pay_cod_confirm_verify_code, "field 'eibVerifyCode'", CustomEditInputBox.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_cod_confirm_amount, "field 'tvAmount'", TextView.class);
        target.btnVerify = Utils.findRequiredViewAsType(source, R.id.cv_pay_cod_confirm_verify, "field 'btnVerify'", Button.class);
        target.rlPayCodConfirmAmount = Utils.findRequiredViewAsType(source, R.id.rl_pay_cod_confirm_amount, "field 'rlPayCodConfirmAmount'", RelativeLayout.class);
        target.rlSendContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_cod_confirm_send_container, "field 'rlSendContainer'", RelativeLayout.class);
        target.tvVoiceCallTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_cod_confirm_voice_call, "field 'tvVoiceCallTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityPayCodConfirm target = this.target;
        // A second unbind() call reaches this throw, because the first call nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so this binder stops holding on to the
        // activity.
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
    }

}
