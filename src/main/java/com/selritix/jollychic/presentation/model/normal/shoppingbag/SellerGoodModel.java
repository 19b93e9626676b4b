/*
 * Shopping-bag row for one good of a seller, wrapping its ShoppingBag entry and a checked flag
 * that starts false. The row type comes from the caller; the constructor does not force
 * SELLER_GOOD_TYPE.
 */
package com.selritix.jollychic.presentation.model.normal.shoppingbag;

import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.BaseSellerModel;

public class SellerGoodModel extends BaseSellerModel {

    private ShoppingBag shoppingBag;
    private boolean isChecked;//是否被选中

    public SellerGoodModel(int type, int popId, ShoppingBag shoppingBag) {
        super(type, popId);
        this.shoppingBag = shoppingBag;
    }

    public ShoppingBag getShoppingBag() {
        return shoppingBag;
    }

    public void setShoppingBag(ShoppingBag shoppingBag) {
        this.shoppingBag = shoppingBag;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

}
