/*
 * View holder that adds no views or data binding of its own beyond its base class.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.view.View;

class SellerPlaceholderHolder extends BaseShoppingBagViewHolder {

    SellerPlaceholderHolder(Context context, View itemView) {
        super(context, itemView);
    }
}
