/*
 * Base for shopping-bag row holders: it keeps the Context it was built with and passes showView
 * calls on to the subclass's refreshHolderView, with the row position and seller model.
 */
package com.selritix.jollychic.ui.adapter.base;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.BaseSellerModel;

public abstract class BaseShoppingBagViewHolder extends BaseViewHolder{

    private Context context;

    public BaseShoppingBagViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract void refreshHolderView(int recyclerPosition, BaseSellerModel sellerModel);

    public void showView(int recyclerPosition, BaseSellerModel sellerModel) {
        refreshHolderView(recyclerPosition, sellerModel);
    }
}
