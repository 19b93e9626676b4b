/*
 * Binds the history container of an ActivityHistory to the view with id rl_history_container,
 * typed as a ViewGroup, and nulls it again on unbind.
 */
package com.selritix.jollychic.ui.account.history;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class ActivityHistory_ViewBinding implements Unbinder {
    private ActivityHistory target;

    @UiThread
    public ActivityHistory_ViewBinding(ActivityHistory target, View source) {
        this.target = target;

        target.rlHistoryContainer = Utils.findRequiredViewAsType(source, R.id.rl_history_container, "field 'rlHistoryContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ActivityHistory target = this.target;
        // Unbind works once; calling it again throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlHistoryContainer = null;
    }
}
