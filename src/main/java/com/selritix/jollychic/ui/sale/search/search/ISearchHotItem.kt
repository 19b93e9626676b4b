/*
 * Declares one callback that shows a hot-search word list, which may be null.
 */
package com.selritix.jollychic.ui.sale.search.search

import com.selritix.jollychic.ui.sale.search.model.HotWordsModel

internal interface ISearchHotItem {

    /**
     * 热搜词
     */
    fun showHotView(hotWordModelList: List<HotWordsModel>?)
}
