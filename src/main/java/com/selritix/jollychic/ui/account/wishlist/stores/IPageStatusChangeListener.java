/*
 * Callbacks FragmentWishShop uses to have its menu icon reset, shown or hidden.
 */
package com.selritix.jollychic.ui.account.wishlist.stores;

public interface IPageStatusChangeListener {

    void recoverMenuNormal();
    void showMenuIcon();
    void hideMenuIcon();

}
