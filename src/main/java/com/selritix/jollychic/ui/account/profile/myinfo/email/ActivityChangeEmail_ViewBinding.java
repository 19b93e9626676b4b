/*
 * Binds the title, tip, email input box and confirm button of ActivityChangeEmail by resource id,
 * and unbind releases them. unbind works only once and throws if called again.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.email;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

/**
 * ActivityChangeEmail_ViewBinding
 */
public final class ActivityChangeEmail_ViewBinding implements Unbinder {
    private ActivityChangeEmail target;

    @UiThread
    public ActivityChangeEmail_ViewBinding(ActivityChangeEmail target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tip, "field 'tvTip'", TextView.class);
        // The view at cib_change_email must be a CustomEditInputBox, or this lookup throws.
        target.cibEmailEdit = Utils.findRequiredViewAsType(source, R.id.cib_change_email, "field 'cibEmailEdit'", CustomEditInputBox.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_change_email_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    public void unbind() {
        ActivityChangeEmail target = this.target;
        // Guards against a second unbind, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTip = null;
        target.cibEmailEdit = null;
        target.btnConfirm = null;
    }
}
