/*
 * Shows the empty-bag view of the shopping bag. On bind it wires the button to the shared click
 * listener with the model as tag, sizes the view from the cart's SellerRecordModel, and sets the
 * message and button text. The record model must be set before bindData, as AdapterShoppingBag
 * does.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagViewHelper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerEmptyModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;

public class SellerEmptyViewHolder extends BaseShoppingBagViewHolder {
    @BindView(R.id.ll_empty_shop_bag)
    GlobalEmptyView llEmptyView;

    public SellerEmptyViewHolder(Context context, View itemView, View.OnClickListener onClickListener) {
        super(context, itemView);
        // Views are bound before clickListener is stored; the listener is only read later, in
        // bindData.
        ButterKnife.bind(this, itemView);
        clickListener = onClickListener;
    }

    private View.OnClickListener clickListener;

    @Override
    public void bindData(int position, BaseSellerModel sellerModel) {
        // Any other model type leaves the view as it was.
        if (sellerModel instanceof SellerEmptyModel) {

            SellerEmptyModel emptyModel = (SellerEmptyModel) sellerModel;
            SellerRecordModel recordModel = getRecordModel();
            bindEmptyButton(emptyModel);
            updateLayoutParams(recordModel);
            bindTips(emptyModel);
        }
    }

    private void bindEmptyButton(SellerEmptyModel emptyModel) {
        // Tagging the button with the model lets the shared click listener get the row's data from
        // the clicked view.
        llEmptyView.getEmptyButton().setTag(emptyModel);
        llEmptyView.getEmptyButton().setOnClickListener(clickListener);
    }

    private void updateLayoutParams(SellerRecordModel recordModel) {
        llEmptyView.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params;
        // recordModel must not be null here. When invalid goods exist or other rows follow, the
        // view wraps its content with a 10dp gap below; otherwise it fills the parent with no
        // bottom margin.
        if (recordModel.isInvalidNotEmpty() || recordModel.hasItemBelowEmptyCart()) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int bottomMargin = DensityUtil.dpToPx(getContext(), 10);
            params.bottomMargin = bottomMargin;
        } else {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            new ShoppingBagViewHelper().removeBottomMargin(params);
        }
        llEmptyView.setLayoutParams(params);
    }

    private void bindTips(SellerEmptyModel emptyModel) {
        // Passes null as the first tips argument and the model's shopping message as the second.
        llEmptyView.setTips(null, emptyModel.getShoppingMessage());
        llEmptyView.setButtonTips(getContext().getString(R.string.get_now));
    }
}
