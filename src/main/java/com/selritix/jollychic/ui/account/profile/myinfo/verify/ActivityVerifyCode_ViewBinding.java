/*
 * Binds ActivityVerifyCode's container field to its layout view and clears it again on unbind.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * @desc ActivityVerifyCode view binding
 */
public class ActivityVerifyCode_ViewBinding implements Unbinder {
    private ActivityVerifyCode target;

    @UiThread
    public ActivityVerifyCode_ViewBinding(ActivityVerifyCode target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or that view is not a LinearLayout.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_verify_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityVerifyCode target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContainer = null;
    }
}
