/*
 * Binds the ad-update reminder activity's install button from the inflated layout and drops that
 * reference on unbind. Unbind can run only once: the first call nulls the target, so a second call
 * throws IllegalStateException.
 */
package com.selritix.jollychic.ui.sale.other;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class ActivityAdUpdaterReminder_ViewBinding implements Unbinder {

    private ActivityAdUpdaterReminder target;

    @UiThread
    public ActivityAdUpdaterReminder_ViewBinding(ActivityAdUpdaterReminder target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or that view is not a Button.
        target.btnInstall = Utils.findRequiredViewAsType(source, R.id.btn_ad_update_install, "field 'btnInstall'", Button.class);
    }

    @Override
    public void unbind() {
        ActivityAdUpdaterReminder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnInstall = null;
    }
}
