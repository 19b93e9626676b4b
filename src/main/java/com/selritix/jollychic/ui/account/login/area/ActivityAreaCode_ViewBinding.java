/*
 * Connects the activity's list and index bar fields to views found in the given source view, and
 * clears them again on unbind.
 */
package com.selritix.jollychic.ui.account.login.area;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.WordsNavigation;

public class ActivityAreaCode_ViewBinding implements Unbinder {
    private ActivityAreaCode target;

    @UiThread
    public ActivityAreaCode_ViewBinding(ActivityAreaCode target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type makes the constructor
        // throw instead of leaving a null field.
        target.rlRegion = Utils.findRequiredViewAsType(source, R.id.rl_region, "field 'rlRegion'", RecyclerView.class);
        target.sbRegion = Utils.findRequiredViewAsType(source, R.id.sb_region, "field 'sbRegion'", WordsNavigation.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityAreaCode target = this.target;
        // unbind may run only once; target is nulled below, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlRegion = null;
        target.sbRegion = null;
    }
}
