/*
 * Assigns SellerMemberHolder's three view fields from the row's root view and clears them on
 * unbind. A missing id or a mismatched view type throws during construction. A second unbind
 * throws because the holder reference is already null.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * <pre>
 *     desc   : 购物车-Member Club item
 * </pre>
 */


@SuppressWarnings("ALL")
public class SellerMemberHolder_ViewBinding implements Unbinder {

    private SellerMemberHolder holder;

    @UiThread
    public SellerMemberHolder_ViewBinding(SellerMemberHolder holder, View source) {
        this.holder = holder;
        holder.tvMemberInfo = Utils.findRequiredViewAsType(source, R.id.tv_cart_member_info, "field 'tvMemberInfo'", TextView.class);
        holder.rlMember = Utils.findRequiredViewAsType(source, R.id.rl_cart_member, "field 'rlMember'", RelativeLayout.class);
        holder.tvJoinPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_member_join_price, "field 'tvJoinPrice'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        // Nulling the holder before the fields makes any repeated unbind fail at the null check.
        SellerMemberHolder target = holder;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        holder = null;
        target.tvMemberInfo = null;
        target.rlMember = null;
        target.tvJoinPrice = null;
    }

}
