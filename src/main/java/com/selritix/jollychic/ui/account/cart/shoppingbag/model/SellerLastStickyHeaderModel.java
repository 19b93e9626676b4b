/*
 * Marks a sticky header row with shopping-bag type 19; it carries no data of its own.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import com.selritix.jollychic.ui.widget.stickyheaders.StickyHeader;

public class SellerLastStickyHeaderModel extends BaseSellerModel implements StickyHeader {

    public SellerLastStickyHeaderModel() {
        super(19);
    }
}
