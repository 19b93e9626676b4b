/*
 * Binds the password-change screen's three input boxes, its submit button and its tip text to
 * fields of the given activity. Each view is looked up by id in the source view, and unbind clears
 * the fields again.
 */
package com.selritix.jollychic.ui.account.profile.password;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public final class ActivityChangePassword_ViewBinding implements Unbinder {
    private ActivityChangePassword target;

    @UiThread
    public ActivityChangePassword_ViewBinding(ActivityChangePassword target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
        // has a different type. The layout must therefore contain all five ids.
        target.etOriginalPass = Utils.findRequiredViewAsType(source, R.id.eib_change_psw_original, "field 'etOriginalPass'", CustomEditInputBox.class);
        target.etNewPass = Utils.findRequiredViewAsType(source, R.id.eib_change_psw_new, "field 'etNewPass'", CustomEditInputBox.class);
        target.etConfirmPass = Utils.findRequiredViewAsType(source, R.id.eib_change_psw_confirm, "field 'etConfirmPass'", CustomEditInputBox.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.tvPasswordTip = Utils.findRequiredViewAsType(source, R.id.tv_password_tip, "field 'tvPasswordTip'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityChangePassword target = this.target;
        // A second call finds target already null and throws, so unbind works only once per
        // binding.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etOriginalPass = null;
        target.etNewPass = null;
        target.etConfirmPass = null;
        target.btnSubmit = null;
        target.tvPasswordTip = null;
    }
}
