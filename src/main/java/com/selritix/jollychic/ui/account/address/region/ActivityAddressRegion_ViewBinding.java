/*
 * Holds the activity's loading ProgressBar binding. The constructor looks up
 * pb_address_region_loading inside source and stores it in target.pbLoading, and Butter Knife's
 * required-view lookup fails if that view is missing. unbind clears both the field and the kept
 * target, so a second unbind throws.
 */
package com.selritix.jollychic.ui.account.address.region;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class ActivityAddressRegion_ViewBinding implements Unbinder {

    private ActivityAddressRegion target;

    @UiThread
    public ActivityAddressRegion_ViewBinding(ActivityAddressRegion target, View source) {
        this.target = target;

        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_address_region_loading, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ActivityAddressRegion target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbLoading = null;
    }
}
