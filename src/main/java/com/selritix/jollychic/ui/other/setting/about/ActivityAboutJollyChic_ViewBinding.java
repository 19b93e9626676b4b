/*
 * Butter Knife view binding for the about screen: the constructor puts the rv_help view, as a
 * RecyclerView, into the activity's rvList field, and unbind releases it.
 */
package com.selritix.jollychic.ui.other.setting.about;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/** @noinspection ALL*/
public final class ActivityAboutJollyChic_ViewBinding implements Unbinder {
    private ActivityAboutJollyChic target;

    @UiThread
    public ActivityAboutJollyChic_ViewBinding(ActivityAboutJollyChic target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActivityAboutJollyChic target = this.target;
        // Unbind may run only once per binding, because the target is nulled before the field is
        // cleared, so a second call throws instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
