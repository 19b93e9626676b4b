/*
 * Connects the back icon and the RecyclerView fields of FragmentDialogAllowanceDetail to their
 * views in the given root, and clears both again on unbind.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogAllowanceDetail_ViewBinding implements Unbinder {
    private FragmentDialogAllowanceDetail target;

    @UiThread
    public FragmentDialogAllowanceDetail_ViewBinding(FragmentDialogAllowanceDetail target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rvAllowance = Utils.findRequiredViewAsType(source, R.id.rv_allowance, "field 'rvAllowance'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialogAllowanceDetail target = this.target;
        // Guards against unbinding twice: target is nulled on the first call, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both fields are cleared so the fragment keeps no references to its views after unbind.
        target.ivBack = null;
        target.rvAllowance = null;
    }
}
