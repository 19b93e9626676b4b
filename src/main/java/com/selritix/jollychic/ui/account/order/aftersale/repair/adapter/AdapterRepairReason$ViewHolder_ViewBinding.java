/*
 * Binds the three views of one repair-reason row. The constructor finds rl_reason, tv_reason and
 * iv_select in the source view and stores them on the holder; findRequiredViewAsType throws if one
 * is missing or has another type. unbind sets the holder's three fields back to null and may run
 * only once.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/** Binds the views of AdapterRepairReason.ViewHolder (written from its @BindView fields). */
public class AdapterRepairReason$ViewHolder_ViewBinding implements Unbinder {
    private AdapterRepairReason.ViewHolder target;

    @UiThread
    public AdapterRepairReason$ViewHolder_ViewBinding(AdapterRepairReason.ViewHolder target, View source) {
        this.target = target;

        target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterRepairReason.ViewHolder target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference to the holder before clearing the holder's fields.
        this.target = null;

        target.rlReason = null;
        target.tvReason = null;
        target.ivSelect = null;
    }
}
