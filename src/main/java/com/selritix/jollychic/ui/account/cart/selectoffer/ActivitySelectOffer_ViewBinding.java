/*
 * Binds the seven view fields of ActivitySelectOffer to the views with matching ids in its layout,
 * and clears them again. The constructor stores the activity and fills each field from the source
 * view, and unbind clears the stored activity and those fields, so unbind may run only once.
 */
package com.selritix.jollychic.ui.account.cart.selectoffer;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class ActivitySelectOffer_ViewBinding implements Unbinder {

    private ActivitySelectOffer target;

    @UiThread
    public ActivitySelectOffer_ViewBinding(ActivitySelectOffer target, View source) {
        // The activity is kept so that unbind can reach and clear its fields later.
        this.target = target;

        //找到对应的ID
        target.tvSelectTip = Utils.findRequiredViewAsType(source, R.id.tv_select_tip, "field 'tvSelectTip'", TextView.class);
        // Each lookup fails at once when the id is missing or the view has another type, and the
        // text names the field in the error.
        target.rlvSelectOffer = Utils.findRequiredViewAsType(source, R.id.rv_free_special_offer, "field 'rlvSelectOffer'", RecyclerViewLoadMore.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
        target.srlSelectOffer = Utils.findRequiredViewAsType(source, R.id.srl_select_offer, "field 'srlSelectOffer'", SwipeRefreshLayoutForJollyChic.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_offer_select_empty, "field 'rlEmptyView'", RelativeLayout.class);
        target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_offer_select_empty, "field 'tvEmptyView'", TextView.class);
    }

    //释放资源
    @CallSuper
    @Override
    public void unbind() {
        ActivitySelectOffer target = this.target;
        // A second unbind throws, because the first one has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call fails even if clearing
        // the fields is interrupted.
        this.target = null;

        // Nulling the fields drops the activity's references to its views once binding ends.
        target.tvSelectTip = null;
        target.rlvSelectOffer = null;
        target.pbLoading = null;
        target.btnApply = null;
        target.srlSelectOffer = null;
        target.rlEmptyView = null;
        target.tvEmptyView = null;

    }
}
