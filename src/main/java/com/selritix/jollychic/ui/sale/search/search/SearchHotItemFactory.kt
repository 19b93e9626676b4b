/*
 * Returns the visible hot-word item when enabled, otherwise one that shows nothing.
 */
package com.selritix.jollychic.ui.sale.search.search

import android.view.ViewGroup

internal fun createHotItem(fragmentSearch: FragmentSearch, parent: ViewGroup, enabled: Boolean): ISearchHotItem {
    return if (enabled) {
        SearchHotItem(fragmentSearch, parent)
    } else {
        EmptySearchHotItem()
    }
}
