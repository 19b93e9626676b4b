/*
 * Connects ActivityReceived's btnWriteReview field to the matching button in a given view tree and
 * clears it again on unbind.
 */
package com.selritix.jollychic.ui.account.order;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ActivityReceived_ViewBinding implements Unbinder {
    private ActivityReceived target;

    @UiThread
    public ActivityReceived_ViewBinding(ActivityReceived target, View source) {
        this.target = target;

        target.btnWriteReview = Utils.findRequiredViewAsType(source, R.id.btn_write_review, "field 'btnWriteReview'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityReceived target = this.target;
        // The first call nulls target, so a second unbind throws. The button field is also
        // released so the activity no longer holds the view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnWriteReview = null;
    }
}
