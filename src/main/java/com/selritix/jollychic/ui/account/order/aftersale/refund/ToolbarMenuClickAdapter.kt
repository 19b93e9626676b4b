/*
 * Adapts a lambda to a toolbar menu click listener, passing the item (asserted non-null) and
 * returning the lambda's result.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

internal class ToolbarMenuClickAdapter(private val callback: (MenuItem) -> Boolean): Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return callback(item!!)
    }
}
