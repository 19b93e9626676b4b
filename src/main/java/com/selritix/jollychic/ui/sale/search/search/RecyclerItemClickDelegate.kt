/*
 * Adapts a lambda that takes the clicked view and position to the recycler adapter's item-click
 * listener, and forwards each click unchanged.
 */
package com.selritix.jollychic.ui.sale.search.search

import android.view.View

import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase

/**
 * 点击事件的代理
 *
 * @param handler  方法句柄
 */
class RecyclerItemClickDelegate(
        private val handler: (view: View, positionInner: Int) -> Unit) : AdapterRecyclerBase.OnRecyclerItemClickListener {
    override fun onItemClick(v: View, positionInner: Int) {
        handler(v, positionInner)
    }
}
