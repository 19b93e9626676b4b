/*
 * Binds the dialog's five view fields by resource id and clears them again on unbind.
 */
package com.selritix.jollychic.ui.sale.home.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogAppUpdate_ViewBinding implements Unbinder {

    private FragmentDialogAppUpdate target;

    @UiThread
    public FragmentDialogAppUpdate_ViewBinding(FragmentDialogAppUpdate target, View source) {
        // Each lookup fails with an exception when the id is missing from source or the view has
        // another type, so the layout must contain all five.
        this.target = target;

        target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_app_update_content, "field 'tvUpdateContent'", TextView.class);
        target.tvUpdateCancel = Utils.findRequiredViewAsType(source, R.id.tv_app_update_cancel, "field 'tvUpdateCancel'", TextView.class);
        target.tvUpdateNormal = Utils.findRequiredViewAsType(source, R.id.tv_app_update_normal, "field 'tvUpdateNormal'", TextView.class);
        target.tvUpdateCompel = Utils.findRequiredViewAsType(source, R.id.tv_app_update_compel, "field 'tvUpdateCompel'", TextView.class);
        target.llNormalUpdate = Utils.findRequiredViewAsType(source, R.id.ll_normal_update, "field 'llNormalUpdate'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialogAppUpdate target = this.target;
        // Clearing target first makes a second unbind throw instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to its views so they are not held past
        // unbind.
        target.tvUpdateContent = null;
        target.tvUpdateCancel = null;
        target.tvUpdateNormal = null;
        target.tvUpdateCompel = null;
        target.llNormalUpdate = null;
    }
}
