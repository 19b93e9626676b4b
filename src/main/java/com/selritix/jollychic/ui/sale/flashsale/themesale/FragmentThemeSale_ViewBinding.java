/*
 * Binds the theme-sale fragment's views: the constructor looks up five views in the given root by
 * id and stores them in the fragment's fields, and unbind clears those fields so the fragment no
 * longer holds the views. FragmentHomeThemeSale_ViewBinding extends it, binding one more view and
 * then calling this unbind from its own.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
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
public class FragmentThemeSale_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by the first unbind; null here means the bindings were
     * already cleared.
     */
    private FragmentThemeSale target;

    /**
     * Constructor of this class, set bindings for view or activity.
     * 
     * @param target View or activity
     */
    @UiThread
    public FragmentThemeSale_ViewBinding(FragmentThemeSale target, View view) {
        this.target = target;

        // Each required lookup fails at once if the id is missing from the layout or the view has
        // another type, so a layout change shows up at bind time.
        target.evThemeSale = Utils.findRequiredViewAsType(view, R.id.ev_theme_sale, "field 'evThemeSale'", GlobalEmptyView.class);
        target.rlvList = Utils.findRequiredViewAsType(view, R.id.rlv_special_list, "field 'rlvList'", RecyclerViewLoadMore.class);
        target.srlList = Utils.findRequiredViewAsType(view, R.id.srl_special_list, "field 'srlList'", SwipeRefreshLayoutForJollyChic.class);
        target.pbLoading = Utils.findRequiredViewAsType(view, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
        // Bound as a plain View because no cast to a narrower type is needed.
        target.vStatusBar = Utils.findRequiredView(view, R.id.v_status_bar, "field 'vStatusBar'");
    }

    /**
     * Remove all bindings of view or activity.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Read into a local so the fields can still be nulled after this.target is cleared; a
        // second call finds null and throws.
        FragmentThemeSale target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        target.evThemeSale = null;
        target.rlvList = null;
        target.srlList = null;
        target.pbLoading = null;
        target.vStatusBar = null;
    }
}
