/*
 * Binds the cashier layout's content container and safety icon into the activity's fields, and
 * clears them again on unbind. The constructor needs a source view that holds both ids, and unbind
 * may run only once.
 */
package com.selritix.jollychic.ui.pay.cashier;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * 收银台
 */
public class ActivityCashier_ViewBinding implements Unbinder {

    private ActivityCashier target;

    @UiThread
    public ActivityCashier_ViewBinding(ActivityCashier target, View source) {
        // findRequiredViewAsType fails if either id is missing or has another type, and its
        // message names the field.
        this.target = target;

        target.rlCashier = Utils.findRequiredViewAsType(source, R.id.rl_cashier_content, "field 'rlCashier'", RelativeLayout.class);
        target.tvIcon = Utils.findRequiredViewAsType(source, R.id.iv_safe_icon, "field 'tvIcon'", ImageView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        // target is cleared first, so a second unbind throws IllegalStateException instead of
        // clearing again.
        ActivityCashier target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlCashier = null;
        target.tvIcon = null;

    }

}
