/*
 * Links the five view fields of FragmentFlashSale to views found by id in the given root view, and
 * sets them back to null on unbind.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentFlashSale_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind, so a second unbind throws IllegalStateException.
     */
    private FragmentFlashSale target;

    @UiThread
    public FragmentFlashSale_ViewBinding(FragmentFlashSale target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has the wrong type; the status bar
        // only needs to be a plain View.
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field \'pbLoading\'", ProgressBar.class);
        target.evFlashSale = Utils.findRequiredViewAsType(source, R.id.ev_flash_sale, "field 'evFlashSale'", GlobalEmptyView.class);
        target.rvFlashSale = Utils.findRequiredViewAsType(source, R.id.rv_flash_sale, "field 'rvFlashSale'", RecyclerView.class);
        target.srlFLashSale = Utils.findRequiredViewAsType(source, R.id.srl_flash_sale, "field 'srlFLashSale'", SwipeRefreshLayoutForJollyChic.class);
        target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentFlashSale target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the clearing runs at most once per binding.
        this.target = null;

        target.pbLoading = null;
        target.evFlashSale = null;
        target.rvFlashSale = null;
        target.srlFLashSale = null;
        target.vStatusBar = null;
    }
}
