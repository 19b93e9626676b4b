/*
 * Connects the title, "got it" and content TextView fields of FragmentDialogAllowanceUsage to
 * their views in the given root, and clears them again on unbind.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogAllowanceUsage_ViewBinding implements Unbinder {
    private FragmentDialogAllowanceUsage target;

    @UiThread
    public FragmentDialogAllowanceUsage_ViewBinding(FragmentDialogAllowanceUsage target, View source) {
        this.target = target;

        // Each lookup fails at bind time if its id is missing from the layout or is not a
        // TextView; the quoted field name appears in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGotIt = Utils.findRequiredViewAsType(source, R.id.tv_got_it, "field 'tvGotIt'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialogAllowanceUsage target = this.target;
        // A second unbind throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All three fields are cleared so the fragment no longer holds its views once unbound.
        target.tvTitle = null;
        target.tvGotIt = null;
        target.tvContent = null;
    }
}
