/*
 * Hot-search item whose showHotView ignores its input and shows nothing.
 */
package com.selritix.jollychic.ui.sale.search.search

import com.selritix.jollychic.ui.sale.search.model.HotWordsModel

/**
 * 什么都不显示的热搜索view
 */
class EmptySearchHotItem : ISearchHotItem {
    override fun showHotView(hotWordModelList: List<HotWordsModel>?) {

    }
}
