/*
 * ButterKnife binder for the group list header controller. On the UI thread, the constructor fills
 * six view fields of the target by looking up ids in the source view. unbind sets each of those
 * fields to null and drops the target. A binder can be unbound only once, since a second call
 * finds the target already cleared and throws.
 */
package com.selritix.jollychic.ui.sale.groupbuy.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class GroupHeadController_ViewBinding implements Unbinder {
    private GroupHeadController target;

    @UiThread
    public GroupHeadController_ViewBinding(GroupHeadController target, View source) {
        this.target = target;

        target.rlGroupListTitle = Utils.findRequiredViewAsType(source, R.id.rl_group_list_title, "field 'rlGroupListTitle'", RelativeLayout.class);
        target.tvGroupBuyTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_title, "field 'tvGroupBuyTitle'", TextView.class);
        // vStatusBar is bound as a plain View, so unlike the typed lookups around it no class
        // check is made. A missing id still fails.
        target.vStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'vStatusBar'");
        target.vBack = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'vBack'", ImageView.class);
        target.vCart = Utils.findRequiredViewAsType(source, R.id.iv_group_cart, "field 'vCart'", ImageView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_group_btn_rule, "field 'tvRule'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupHeadController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared before its fields, so any later unbind call hits the exception
        // above.
        this.target = null;

        target.rlGroupListTitle = null;
        target.tvGroupBuyTitle = null;
        target.vStatusBar = null;
        target.vBack = null;
        target.vCart = null;
        target.tvRule = null;
    }
}
