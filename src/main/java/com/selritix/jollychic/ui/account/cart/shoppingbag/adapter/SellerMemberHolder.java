/*
 * Binds the Member Club row of the cart. It shows the membership message and an optional join
 * price, and sends taps on the row to the adapter's listener with the target URL stored as the
 * view tag. When there is no message or the cart is in edit mode, the row is shrunk to zero width
 * and one pixel of height.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerMemberModel;

/**
 * <pre>
 *     desc   : 购物车-Member Club item
 * </pre>
 */


public class SellerMemberHolder extends BaseShoppingBagViewHolder {

    @BindView(R.id.tv_cart_member_info)
    TextView tvMemberInfo;
    @BindView(R.id.rl_cart_member)
    RelativeLayout rlMember;
    @BindView(R.id.tv_cart_member_join_price)
    TextView tvJoinPrice;

    private View.OnClickListener clickListener;

    public SellerMemberHolder(Context context, View itemView, View.OnClickListener clickListener) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }

    @Override
    public void bindData(int sellerIndex, BaseSellerModel baseSellerObj) {
        if (!(baseSellerObj instanceof SellerMemberModel)) {
            return;
        }

        SellerMemberModel memberModel = (SellerMemberModel) baseSellerObj;

        // For example, message "" or edit mode on gives width 0 and height 1. Otherwise the size
        // is MATCH_PARENT by WRAP_CONTENT.
        boolean isGone = TextUtils.isEmpty(memberModel.getMessage()) || getRecordModel().isEdit();
        // The cast assumes RecyclerView layout params on the item view. The same params object is
        // changed and then reassigned so the new size takes effect.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        params.width = isGone ? 0 : RecyclerView.LayoutParams.MATCH_PARENT;
        params.height = isGone ? 1 : RecyclerView.LayoutParams.WRAP_CONTENT;
        itemView.setLayoutParams(params);

        tvMemberInfo.setText(memberModel.getMessage());
        // An empty or null price hides the view, but its text is still written.
        tvJoinPrice.setVisibility(TextUtils.isEmpty(memberModel.getJoinMemberPrice()) ? View.GONE : View.VISIBLE);
        tvJoinPrice.setText(memberModel.getJoinMemberPrice());
        // The URL travels as the view tag for the shared listener to read. The listener is
        // attached even when the row is shrunk.
        rlMember.setTag(memberModel.getUrl());
        rlMember.setOnClickListener(clickListener);
    }

}
