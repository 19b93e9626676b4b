/*
 * ButterKnife binder for the group guide dialog fragment. Its constructor looks up the view pager
 * and the status bar view by id in the source view and stores them in the fragment's fields.
 * unbind clears both fields and the stored target.
 */
package com.selritix.jollychic.ui.sale.groupbuy.list;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public final class FragmentDialogGroupGuideNew_ViewBinding implements Unbinder {
    private FragmentDialogGroupGuideNew target;

    @UiThread
    public FragmentDialogGroupGuideNew_ViewBinding(FragmentDialogGroupGuideNew target, View source) {
        this.target = target;

        // Fails with an error naming vpGuide if the id is missing or the view is not an
        // RtlViewPager.
        target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide_container, "field 'vpGuide'", RtlViewPager.class);
        target.vStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'vStatusBar'");
    }

    @Override
    public void unbind() {
        FragmentDialogGroupGuideNew target = this.target;
        // A second unbind call ends here, because the first call already set the target reference
        // to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.vpGuide = null;
        target.vStatusBar = null;
    }
}
