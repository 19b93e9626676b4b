package com.selritix.jollychic.ui.account.cart.shoppingbag

import android.view.View

/**
 * This is a handler that is bound to parent recycler view to handle the sticky header view
 */
interface StickyHeaderHandler {
    /**
     * Setup the sticky header view
     * @param stickyHeader this is the sticky header view
     */
    fun setupStickyHeaderView(stickyHeader: View)

    /**
     * Remove sticky header view
     * @param stickyHeader this is the sticky header view
     */
    fun teardownStickyHeaderView(stickyHeader: View)
}
