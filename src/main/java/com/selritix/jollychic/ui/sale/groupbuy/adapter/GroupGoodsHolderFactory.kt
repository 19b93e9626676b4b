/*
 * Inflates the group goods row layout into its parent and wraps the view in a GroupGoodsHolder
 * that uses the given base view and context.
 */
package com.selritix.jollychic.ui.sale.groupbuy.adapter

import android.content.Context
import android.view.ViewGroup

import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.tool.ToolViewExt

object GroupGoodsHolderFactory {

    @JvmStatic
    fun create(baseView: IBaseView<*, *, *>, parent: ViewGroup, context: Context): GroupGoodsHolder {
        val view = ToolViewExt.inflateLayout(parent, R.layout.list_item_group_goods)
        return GroupGoodsHolder(baseView, context, view)
    }
}
