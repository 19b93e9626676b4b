/*
 * Looks up the five views of an AfterSaleTypeViewHolder in its item view and stores them in the
 * holder's fields, then sets those fields back to null on unbind.
 */
package com.selritix.jollychic.ui.account.order.aftersale.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/** Binds the views of AdapterAfterSaleType.AfterSaleTypeViewHolder (written from its @BindView fields). */
public class AdapterAfterSaleType$AfterSaleTypeViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and that null is what makes a second unbind throw.
     */
    private AdapterAfterSaleType.AfterSaleTypeViewHolder target;

    @UiThread
    public AdapterAfterSaleType$AfterSaleTypeViewHolder_ViewBinding(AdapterAfterSaleType.AfterSaleTypeViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: if the layout lacks the id or the view has another type, the
        // constructor throws, and any fields set before that point stay set.
        target.clApplyContainer = Utils.findRequiredViewAsType(source, R.id.cl_apply_container, "field 'clApplyContainer'", ConstraintLayout.class);
        target.tvApplyType = Utils.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'tvApplyType'", TextView.class);
        target.tvApplyTypeException = Utils.findRequiredViewAsType(source, R.id.tv_apply_type_exception, "field 'tvApplyTypeException'", TextView.class);
        target.ivApplyType = Utils.findRequiredViewAsType(source, R.id.iv_apply_type, "field 'ivApplyType'", ImageView.class);
        target.ivApplyTypeEntry = Utils.findRequiredViewAsType(source, R.id.iv_apply_type_entry, "field 'ivApplyTypeEntry'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterAfterSaleType.AfterSaleTypeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clApplyContainer = null;
        target.tvApplyType = null;
        target.tvApplyTypeException = null;
        target.ivApplyType = null;
        target.ivApplyTypeEntry = null;
    }
}
