/*
 * Copies six views of the sales events screen from a source view into the matching fields of the
 * activity, and later clears them. The constructor finds each view by resource id with a required,
 * type-checked lookup, so a missing or wrongly typed view fails as soon as binding runs. Unbind
 * nulls the same six fields and can succeed only once per binding.
 */
package com.selritix.jollychic.ui.sale.event;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public final class ActivitySalesEvents_ViewBinding implements Unbinder {

    /**
     * Kept only until unbind; it is set to null then, which is how a second unbind is detected.
     */
    private ActivitySalesEvents target;

    @UiThread
    public ActivitySalesEvents_ViewBinding(ActivitySalesEvents target, View source) {
        this.target = target;
        // The string names the field, so a failed lookup can report which field had no matching
        // view.
        target.tvPromoteMsg = Utils.findRequiredViewAsType(source, R.id.tv_promote_message_sales_events, "field 'tvPromoteMsg'", TextView.class);
        target.srlSaleEvents = Utils.findRequiredViewAsType(source, R.id.srl_sales_events, "field 'srlSaleEvents'", SwipeRefreshLayoutForJollyChic.class);
        target.rvSaleEvents = Utils.findRequiredViewAsType(source, R.id.rv_sales_events, "field 'rvSaleEvents'", RecyclerViewLoadMore.class);
        target.rvSoldOut = Utils.findRequiredViewAsType(source, R.id.rl_sold_out_sales_events, "field 'rvSoldOut'", RelativeLayout.class);
        target.llSalesEvents = Utils.findRequiredViewAsType(source, R.id.ll_promote_message_sales_events, "field 'llSalesEvents'", LinearLayout.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbStart, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ActivitySalesEvents target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPromoteMsg = null;
        target.srlSaleEvents = null;
        target.rvSaleEvents = null;
        target.rvSoldOut = null;
        target.llSalesEvents = null;
        target.pbLoading = null;
    }
}
