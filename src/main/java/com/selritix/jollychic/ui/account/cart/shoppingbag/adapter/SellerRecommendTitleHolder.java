/*
 * Sets the heading above a recommendation list to either the wish list string or the "you may also
 * like" string, depending on the model's wish-list flag. The constructor binds tvTitle through
 * ButterKnife, so that field is ready before any bindData call.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecommendTitleModel;

public class SellerRecommendTitleHolder extends BaseShoppingBagViewHolder {

    @BindView(R.id.tv_my_account_like)
    TextView tvTitle;

    public SellerRecommendTitleHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(int position, BaseSellerModel data) {
        // A model of any other type is skipped, so the text from an earlier binding stays in
        // place.
        if (data instanceof SellerRecommendTitleModel) {
            bindTitle((SellerRecommendTitleModel) data);
        }
    }

    private void bindTitle(SellerRecommendTitleModel data) {
        tvTitle.setText(data.isFromWishList() ? getContext().getResources().getString(R.string.wish_list) :
                getContext().getResources().getString(R.string.you_may_also_like));
    }
}
