package com.selritix.jollychic.ui.fragment;

import com.selritix.jollychic.data.entity.server.ShoppingBag;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists of the server's shopping bag made ready for the older checkout pages.
 */
public class ParseServerData {

    private ParseServerData() {
    }

    /**
     * The rows of the checkout goods list (FragmentCheckOutGoods) in the bag's order; empty entries
     * are left out. Built off the main thread, as a new list.
     *
     * @param shoppingBagList the bag's goods
     * @param formatType      ShoppingBag.TYPE_PRODUCT_MAX
     * @return the rows to show, or null when there is no list
     */
    public static ArrayList<ShoppingBag> getShoppingBagFormatListStatic(List<ShoppingBag> shoppingBagList, int formatType) {
        if (shoppingBagList == null || formatType != ShoppingBag.TYPE_PRODUCT_MAX) {
            return null;
        }
        ArrayList<ShoppingBag> rows = new ArrayList<>(shoppingBagList.size());
        for (ShoppingBag shoppingBag : shoppingBagList) {
            if (shoppingBag != null) {
                rows.add(shoppingBag);
            }
        }
        return rows;
    }
}
