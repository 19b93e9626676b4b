/*
 * Wraps a lambda as a Toolbar.OnMenuItemClickListener, returning its Boolean as whether the click
 * was handled.
 */
package com.selritix.jollychic.ui.account.bonus

import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

private class MenuItemClickListener(
    private val function: (MenuItem) -> Boolean
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return function(item)
    }
}
