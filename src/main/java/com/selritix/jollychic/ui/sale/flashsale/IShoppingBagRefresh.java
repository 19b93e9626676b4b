/*
 * Callback whose refreshNum hook does nothing unless overridden.
 */
package com.selritix.jollychic.ui.sale.flashsale;

public interface IShoppingBagRefresh {
    default void refreshNum() {
    }
}
