/*
 * Binds the views that ActivityImageDisplay marks with @BindView to their layout ids, and clears
 * them again on unbind.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ActivityImageDisplay_ViewBinding implements Unbinder {

    private ActivityImageDisplay target;

    @UiThread
    public ActivityImageDisplay_ViewBinding(ActivityImageDisplay target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // a layout mismatch fails at bind time rather than as a null field later.
        target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
        target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", GridView.class);
        target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of passing silently; nulling
        // the fields afterwards leaves the activity holding no views.
        ActivityImageDisplay target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPreview = null;
        target.tvDone = null;
        target.tvNum = null;
        target.gvPhoto = null;
        target.rlProgressBar = null;
    }

}
