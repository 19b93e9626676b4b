/*
 * Assigns the policy dialog's four view fields from views looked up by id in the inflated layout,
 * and nulls them again on unbind. Each lookup is required, so a missing id or a view of the wrong
 * type fails at bind time with the field name in the message.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogPolicyTip_ViewBinding implements Unbinder {
    private FragmentDialogPolicyTip target;

    @UiThread
    public FragmentDialogPolicyTip_ViewBinding(FragmentDialogPolicyTip target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_policy_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_policy_content, "field 'tvContent'", TextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialogPolicyTip target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.btnConfirm = null;
        target.btnDetail = null;
    }
}
