package com.selritix.jollychic.presentation.model.normal.shoppingbag;

import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.BaseSellerModel;

/**
 * A row of the bag's list of goods that can no longer be bought; the first and the last of them
 * draw the group's top and bottom.
 */
public class SellerInvalidItemModel extends BaseSellerModel {

    private final boolean isFirstOne;
    private final boolean isLastOne;
    private final ShoppingBag shoppingBag;

    public SellerInvalidItemModel(int type, int popId, boolean isFirstOne, boolean isLastOne, ShoppingBag shoppingBag) {
        super(type, popId);
        this.isFirstOne = isFirstOne;
        this.isLastOne = isLastOne;
        this.shoppingBag = shoppingBag;
    }

    public boolean isFirstOne() {
        return isFirstOne;
    }

    public boolean isLastOne() {
        return isLastOne;
    }

    public ShoppingBag getShoppingBag() {
        return shoppingBag;
    }
}
