/*
 * Connects a specification row holder to its layout: the constructor finds the container and the
 * horizontal list by id and stores them in the holder's fields, and unbind clears them again, once
 * per binding.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsDetailSpecification$SpecificationViewHolder_ViewBinding implements Unbinder {

    private AdapterGoodsDetailSpecification.SpecificationViewHolder target;

    @UiThread
    public AdapterGoodsDetailSpecification$SpecificationViewHolder_ViewBinding(
        AdapterGoodsDetailSpecification.SpecificationViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the view is missing or is of
        // another class.
        target.clSpecification = Utils.findRequiredViewAsType(source, R.id.cl_goods_specification,
            "field 'clSpecification'", ConstraintLayout.class);
        target.rvSpecification = Utils.findRequiredViewAsType(source, R.id.rv_good_specification,
            "field 'rvSpecification'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterGoodsDetailSpecification.SpecificationViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes a second unbind throw instead of clearing
        // twice.
        this.target = null;

        target.clSpecification = null;
        target.rvSpecification = null;
    }
}
