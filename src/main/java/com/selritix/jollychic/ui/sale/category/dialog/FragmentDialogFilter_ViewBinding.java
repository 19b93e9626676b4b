/*
 * Butter Knife binding that looks up the five views of FragmentDialogFilter in the inflated
 * layout, assigns them to its fields, and clears those fields on unbind.
 */
package com.selritix.jollychic.ui.sale.category.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogFilter_ViewBinding implements Unbinder {
    private FragmentDialogFilter target;

    @UiThread
    public FragmentDialogFilter_ViewBinding(FragmentDialogFilter target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType fails with an exception naming the field if the id
        // is missing or the view has another type.
        target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_filter_apply, "field 'tvApply'", TextView.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_filter_reset, "field 'tvReset'", TextView.class);
        target.llFilterBottom = Utils.findRequiredViewAsType(source, R.id.ll_filter_bottom, "field 'llFilterBottom'", LinearLayout.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back_container, "field 'llBack'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialogFilter target = this.target;
        // The target reference is cleared first, so a second unbind throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFilter = null;
        target.tvApply = null;
        target.tvReset = null;
        target.llFilterBottom = null;
        target.llBack = null;
    }
}
