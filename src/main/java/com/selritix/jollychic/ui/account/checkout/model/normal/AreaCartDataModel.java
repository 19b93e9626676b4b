/*
 * Holds one depot area's share of a cart as a plain bean: the area id plus its cart lines, each a
 * CartNumModel.
 */
package com.selritix.jollychic.ui.account.checkout.model.normal;

import java.util.List;

/**
 * The area cart data the app works with.
 */
public class AreaCartDataModel {

    private int depotAreaId;
    /**
     * Stored as given and null until setCartNumList is called.
     */
    private List<CartNumModel> cartNumList;

    public AreaCartDataModel() {
    }

    public int getDepotAreaId() {
        return depotAreaId;
    }

    public void setDepotAreaId(int depotAreaId) {
        this.depotAreaId = depotAreaId;
    }

    public List<CartNumModel> getCartNumList() {
        return cartNumList;
    }

    public void setCartNumList(List<CartNumModel> cartNumList) {
        this.cartNumList = cartNumList;
    }
}
