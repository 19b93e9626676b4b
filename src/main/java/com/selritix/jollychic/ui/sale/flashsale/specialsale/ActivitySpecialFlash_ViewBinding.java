package com.selritix.jollychic.ui.sale.flashsale.specialsale;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

/**
 * A binding to view or activity, to simplify view setting and other resource operations.
 */
public final class ActivitySpecialFlash_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind. Null means this binding has already been
     * released.
     */
    private ActivitySpecialFlash target;

    /**
     * Constructor of this class, set bindings for view or activity.
     * 
     * @param target View or activity
     */
    @UiThread
    public ActivitySpecialFlash_ViewBinding(ActivitySpecialFlash target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing from the view or the view is of another class,
        // so the layout must contain all four ids.
        target.srlSpecialFlash = Utils.findRequiredViewAsType(view, R.id.srl_special_flash, "field 'srlSpecialFlash'", SwipeRefreshLayoutForJollyChic.class);
        target.rvSpecialFlash = Utils.findRequiredViewAsType(view, R.id.rv_special_flash, "field 'rvSpecialFlash'", RecyclerViewLoadMore.class);
        target.pbLoading = Utils.findRequiredViewAsType(view, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
        // The empty view is found by the id ev_theme_sale rather than an id named after this
        // screen, so the bound layout must contain that id.
        target.evSpecialFlash = Utils.findRequiredViewAsType(view, R.id.ev_theme_sale, "field 'evSpecialFlash'", GlobalEmptyView.class);
    }

    /**
     * Remove all bindings of view or activity.
     */
    @Override
    public void unbind() {
        ActivitySpecialFlash target = this.target;
        // A second call to unbind fails here instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        target.srlSpecialFlash = null;
        target.rvSpecialFlash = null;
        target.pbLoading = null;
        target.evSpecialFlash = null;
    }
}
