/*
 * Binds the fragment's six view fields to views found by id under the given layout root, and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, which fails when the id is
 * missing or the view has another type, so the layout must contain all six. unbind may run only
 * once; a second call throws because the target has already been cleared.
 */
package com.selritix.jollychic.ui.sale.store.category;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMoreWithBottomView;

public class FragmentStoreAllGoods_ViewBinding implements Unbinder {
    private FragmentStoreAllGoods target;

    @UiThread
    public FragmentStoreAllGoods_ViewBinding(FragmentStoreAllGoods target, View source) {
        this.target = target;

        // The field name in each message identifies which binding failed.
        target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_store_goods, "field 'rvGoodsList'", RecyclerViewLoadMoreWithBottomView.class);
        target.rvSort = Utils.findRequiredViewAsType(source, R.id.rl_store_sort, "field 'rvSort'", RecyclerView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_sale_list_state_loading, "field 'pbLoading'", ProgressBar.class);
        target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty_view, "field 'clEmpty'", ConstraintLayout.class);
        target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", GlobalEmptyView.class);
        target.rlFailure = Utils.findRequiredViewAsType(source, R.id.rv_failed, "field 'rlFailure'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentStoreAllGoods target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGoodsList = null;
        target.rvSort = null;
        target.pbLoading = null;
        target.clEmpty = null;
        target.tvEmptyTip = null;
        target.rlFailure = null;
    }
}
