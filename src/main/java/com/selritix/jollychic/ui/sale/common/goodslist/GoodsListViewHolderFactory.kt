/*
 * Builds the view holders for goods lists by inflating the list or grid item layout into the
 * parent and wiring the click listener. createViewHolder chooses between the two builders.
 */
package com.selritix.jollychic.ui.sale.common.goodslist

import android.view.View
import android.view.ViewGroup

import com.selritix.jollychic.R
import com.selritix.jollychic.base.tool.ToolViewExt

object GoodsListViewHolderFactory {

    // displayType 1 selects the list layout, any other value the grid layout
    @JvmStatic
    fun createViewHolder(parent: ViewGroup, listener: View.OnClickListener, displayType: Int, fixedRatio: Boolean): BaseGoodsListViewHolder {
        return if (1 == displayType) {
            createListViewHolder(parent, listener)
        } else {
            // Grid holders made through this path always get a fixed image ratio.
            createGridViewHolder(parent, listener, true)
        }
    }

    @JvmStatic
    fun createListViewHolder(parent: ViewGroup, listener: View.OnClickListener): GoodsListViewHolder {
        val holder = GoodsListViewHolder(ToolViewExt.inflateLayout(parent, R.layout.item_recycler_good_list_new), listener)

        return holder
    }

    @JvmStatic
    fun createGridViewHolder(parent: ViewGroup, listener: View.OnClickListener, fixedRatio: Boolean = false): GoodsGridListViewHolder {
        val holder = GoodsGridListViewHolder(ToolViewExt.inflateLayout(parent, R.layout.item_recycler_good_grid_new), listener)
        // The flag is set before the holder is returned, so it is in place before any bind.
        holder.setFixedRatio(fixedRatio)

        return holder
    }
}
