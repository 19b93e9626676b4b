/*
 * Looks up the email login form's child views by resource id, stores them in the fields of a
 * LayoutEmail, and clears those fields again on unbind. The constructor runs on the UI thread once
 * the layout holding these ids is inside the source view. One instance binds exactly one target,
 * and unbind is its matching teardown.
 */
package com.selritix.jollychic.ui.widget.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class LayoutEmail_ViewBinding implements Unbinder {
    /**
     * Holds the bound view until unbind and is null afterwards, which is how a second unbind is
     * detected.
     */
    private LayoutEmail target;

    /**
     * Uses the target itself as the search root, so the target must already contain the inflated
     * email form views.
     */
    @UiThread
    public LayoutEmail_ViewBinding(LayoutEmail target) {
        this(target, target);
    }

    /**
     * Each lookup throws if the id is absent from source or the view has another class, naming the
     * quoted field in the message. A layout change that drops or retypes one of these views
     * therefore fails here, not later when the field is used.
     */
    @UiThread
    public LayoutEmail_ViewBinding(LayoutEmail target, View source) {
        this.target = target;

        // Lookups run in order, and the first failure stops binding with the later fields left
        // unset.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.cib_login_email, "field 'etEmail'", CustomEditInputBox.class);
        target.etLoginPsw = Utils.findRequiredViewAsType(source, R.id.cib_login_psw, "field 'etLoginPsw'", CustomEditInputBox.class);
        target.btnLoginRegister = Utils.findRequiredViewAsType(source, R.id.btn_login_register, "field 'btnLoginRegister'", Button.class);
        target.tvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_via_phone, "field 'tvLoginPhone'", TextView.class);
        target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        target.ivLoginFacebook = Utils.findRequiredViewAsType(source, R.id.iv_facebook, "field 'ivLoginFacebook'", ImageView.class);
        target.ivLoginGoogle = Utils.findRequiredViewAsType(source, R.id.iv_google, "field 'ivLoginGoogle'", ImageView.class);
        target.ivLoginTwitter = Utils.findRequiredViewAsType(source, R.id.iv_twitter, "field 'ivLoginTwitter'", ImageView.class);
        target.ivLogEmailClear = Utils.findRequiredViewAsType(source, R.id.iv_login_email_clear, "field 'ivLogEmailClear'", ImageView.class);
        target.ivLogPswClear = Utils.findRequiredViewAsType(source, R.id.iv_login_psw_clear, "field 'ivLogPswClear'", ImageView.class);
        target.tvLogPswShowHide = Utils.findRequiredViewAsType(source, R.id.tv_login_show, "field 'tvLogPswShowHide'", TextView.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_register_agreement, "field 'tvAgreement'", TextView.class);
        target.tvPhoneRegister = Utils.findRequiredViewAsType(source, R.id.tv_phone_register, "field 'tvPhoneRegister'", TextView.class);
        target.tvPasswordTip = Utils.findRequiredViewAsType(source, R.id.tv_password_tip, "field 'tvPasswordTip'", TextView.class);
        target.llRegisterTip = Utils.findRequiredViewAsType(source, R.id.ll_register_tip, "field 'llRegisterTip'", LinearLayout.class);
        target.tvRegisterTip = Utils.findRequiredViewAsType(source, R.id.tv_register_bonus_tip, "field 'tvRegisterTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before clearing, so a repeated call hits the
        // exception below instead of clearing twice.
        LayoutEmail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each reference lets the views be released while the LayoutEmail object lives on,
        // so the target must not touch these fields after unbind.
        target.etEmail = null;
        target.etLoginPsw = null;
        target.btnLoginRegister = null;
        target.tvLoginPhone = null;
        target.tvForgetPassword = null;
        target.ivLoginFacebook = null;
        target.ivLoginGoogle = null;
        target.ivLoginTwitter = null;
        target.ivLogEmailClear = null;
        target.ivLogPswClear = null;
        target.tvLogPswShowHide = null;
        target.tvAgreement = null;
        target.tvPhoneRegister = null;
        target.tvPasswordTip = null;
        target.llRegisterTip = null;
        target.tvRegisterTip = null;
    }
}
