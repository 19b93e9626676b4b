/*
 * Binds the seven view fields of BaseVerifyItem to their ids in the inflated layout and clears
 * them on unbind. Each lookup throws when the view is missing or of another type, and unbind may
 * be called only once.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.RectanglePwdInputView;

/**
 * @desc BaseVerifyItem view binding
 */
public class BaseVerifyItem_ViewBinding implements Unbinder {
    /**
     * Item being bound; null after unbind, which is how a second unbind is detected.
     */
    private BaseVerifyItem target;

    @UiThread
    public BaseVerifyItem_ViewBinding(BaseVerifyItem target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tip, "field 'tvTip'", TextView.class);
        // The code input is the RectanglePwdInputView whose completion listener BaseVerifyItem
        // sets.
        target.inputCodeEdit = Utils.findRequiredViewAsType(source, R.id.input_phone_psw_verify_code, "field 'inputCodeEdit'", RectanglePwdInputView.class);
        // The send button is a CountDownButton, which startCountDown and finishCountDown drive.
        target.btnSendSms = Utils.findRequiredViewAsType(source, R.id.btn_phone_send_sms, "field 'btnSendSms'", CountDownButton.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.tv_login_comm_btn, "field 'btnConfirm'", Button.class);
        target.llWhatsApp = Utils.findRequiredViewAsType(source, R.id.ll_whatsapp_tip, "field 'llWhatsApp'", LinearLayout.class);
        target.tvWhatsAppSend = Utils.findRequiredViewAsType(source, R.id.tv_whatsapp_send_sms, "field 'tvWhatsAppSend'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseVerifyItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the item's references to the views.
        target.tvTitle = null;
        target.tvTip = null;
        target.inputCodeEdit = null;
        target.btnSendSms = null;
        target.btnConfirm = null;
        target.llWhatsApp = null;
        target.tvWhatsAppSend = null;
    }
}
