/*
 * Binds GroupProgressBar's views for ButterKnife: the constructor looks up the four child views by
 * id and writes them into the target's package-visible fields, and unbind clears those fields
 * again.
 */
package com.selritix.jollychic.ui.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class GroupProgressBar_ViewBinding implements Unbinder {
    private GroupProgressBar target;

    @UiThread
    public GroupProgressBar_ViewBinding(GroupProgressBar target) {
        // Uses the widget itself as the source, so views are found among its own children.
        this(target, target);
    }

    @UiThread
    public GroupProgressBar_ViewBinding(GroupProgressBar target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type.
        target.pbGroup = Utils.findRequiredViewAsType(source, R.id.pb_group, "field 'pbGroup'", ProgressBar.class);
        target.tvGrouped = Utils.findRequiredViewAsType(source, R.id.tv_grouped, "field 'tvGrouped'", TextView.class);
        target.tvNeed = Utils.findRequiredViewAsType(source, R.id.tv_need, "field 'tvNeed'", TextView.class);
        target.tvGroupPbTip = Utils.findRequiredViewAsType(source, R.id.tv_group_pb_tip, "field 'tvGroupPbTip'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GroupProgressBar target = this.target;
        // A second unbind throws, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbGroup = null;
        target.tvGrouped = null;
        target.tvNeed = null;
        target.tvGroupPbTip = null;
    }
}
