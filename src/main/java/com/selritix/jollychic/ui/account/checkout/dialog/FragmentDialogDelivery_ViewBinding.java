/*
 * Looks up the required back icon and the delivery list in the dialog's layout and stores them in
 * the FragmentDialogDelivery fields, then clears them on unbind. The constructor must run before
 * those fields are read, and unbind may run only once.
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

public class FragmentDialogDelivery_ViewBinding implements Unbinder {
    private FragmentDialogDelivery target;

    @UiThread
    public FragmentDialogDelivery_ViewBinding(FragmentDialogDelivery target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_delivery, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialogDelivery target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind fail the null check above instead of
        // clearing twice.
        this.target = null;

        target.ivBack = null;
        target.recyclerView = null;
    }
}
