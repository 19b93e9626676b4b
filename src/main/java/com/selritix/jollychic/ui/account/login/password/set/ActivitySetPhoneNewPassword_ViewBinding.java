/*
 * Binds each view of ActivitySetPhoneNewPassword from source into the activity's fields, and
 * releases them again. The constructor looks up every view by id and stores it in the matching
 * field. unbind drops the target reference first, then nulls each field. A second unbind call
 * throws, because the target is already gone.
 */
package com.selritix.jollychic.ui.account.login.password.set;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;
import com.selritix.jollychic.ui.widget.RectanglePwdInputView;

public class ActivitySetPhoneNewPassword_ViewBinding implements Unbinder {

    private ActivitySetPhoneNewPassword target;

    @UiThread
    public ActivitySetPhoneNewPassword_ViewBinding(ActivitySetPhoneNewPassword target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has this id or the view has a different type,
        // naming the field in its message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
        target.tvSendTip = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tip, "field 'tvSendTip'", TextView.class);
        target.btnSendSms = Utils.findRequiredViewAsType(source, R.id.btn_phone_send_sms, "field 'btnSendSms'", CountDownButton.class);

        target.inputCodeEdit = Utils.findRequiredViewAsType(source, R.id.input_phone_psw_verify_code, "field 'inputCodeEdit'", RectanglePwdInputView.class);
        target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.cib_set_new_psw, "field 'etNewPsw'", CustomEditInputBox.class);
        target.etConfirmPsw = Utils.findRequiredViewAsType(source, R.id.cib_set_new_psw_confirm_psw, "field 'etConfirmPsw'", CustomEditInputBox.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_set_new_psw_confirm, "field 'btnConfirm'", Button.class);
        target.tvPasswordTip = Utils.findRequiredViewAsType(source, R.id.tv_password_tip, "field 'tvPasswordTip'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        // The local copy keeps the target reachable for the nulling below after the field is
        // cleared.
        ActivitySetPhoneNewPassword target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call fails the check above.
        this.target = null;

        // Nulling the fields drops the activity's references to the views; afterwards, code such
        // as enableBtn finds btnSendSms null.
        target.tvTitle = null;
        target.tvSendTip = null;
        target.btnSendSms = null;

        target.inputCodeEdit = null;
        target.etNewPsw = null;
        target.etConfirmPsw = null;
        target.btnConfirm = null;
        target.tvPasswordTip = null;
    }

}
