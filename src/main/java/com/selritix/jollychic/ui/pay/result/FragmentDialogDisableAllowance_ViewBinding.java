/*
 * Butter Knife binding for FragmentDialogDisableAllowance: the constructor finds the back view,
 * tip text, goods list and rules text in the inflated layout and stores them on the fragment.
 * unbind sets them back to null so the fragment no longer holds the views.
 */
package com.selritix.jollychic.ui.pay.result;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogDisableAllowance_ViewBinding implements Unbinder {

    private FragmentDialogDisableAllowance target;

    @UiThread
    public FragmentDialogDisableAllowance_ViewBinding(FragmentDialogDisableAllowance target, View source) {
        this.target = target;

        // The back control is bound as a plain View, since the fragment only uses it for clicks.
        target.vBack = Utils.findRequiredView(source, R.id.iv_back, "field 'vBack'");
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_disable_return_allowance_tip, "field 'tvTip'", TextView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_disable_return_allowance_goods, "field 'rvGoods'", RecyclerView.class);
        // Each required lookup throws if the id is absent or the view is of another class.
        target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_disable_return_allowance_rules, "field 'tvRules'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialogDisableAllowance target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vBack = null;
        target.tvTip = null;
        target.rvGoods = null;
        target.tvRules = null;
    }
}
