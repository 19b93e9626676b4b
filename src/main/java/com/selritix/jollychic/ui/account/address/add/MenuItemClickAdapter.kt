/*
 * Wraps a lambda as a Toolbar menu-item click listener; the lambda's Boolean is returned to
 * Toolbar as the handled flag.
 */
package com.selritix.jollychic.ui.account.address.add

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/**
 * Description: 菜单点击
 */
class MenuItemClickAdapter(private val function :(MenuItem?) -> Boolean) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return function.invoke(item)
    }

}
