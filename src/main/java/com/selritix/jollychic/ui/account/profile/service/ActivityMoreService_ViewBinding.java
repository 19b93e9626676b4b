/*
 * Binds the more-service activity's RecyclerView field to the view with id rv_more_service and
 * clears it on unbind. Binding fails if that view is missing or has another type.
 */
package com.selritix.jollychic.ui.account.profile.service;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ActivityMoreService_ViewBinding implements Unbinder {

    private ActivityMoreService target;

    @UiThread
    public ActivityMoreService_ViewBinding(ActivityMoreService target, View source) {
        this.target = target;

        target.rlMoreService = Utils.findRequiredViewAsType(source,
                R.id.rv_more_service, "field 'rlMoreService'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ActivityMoreService target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.rlMoreService = null;
    }

}
