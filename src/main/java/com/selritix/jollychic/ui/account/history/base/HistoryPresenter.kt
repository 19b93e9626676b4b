/*
 * Holds the paging state that the history presenters share. api is created lazily from the view's
 * activity, and exposureMap builds a new map on every read.
 */
package com.selritix.jollychic.ui.account.history.base

import com.selritix.jollychic.base.net.http.HttpApiHelper

abstract class HistoryPresenter(open val view: BaseItem){

    abstract val item: BaseItem

    internal val api: HttpApiHelper by lazy {
        HttpApiHelper(view.activity)
    }

    var pageIndex = 0

    val exposureMap: MutableMap<String, String>
        get() = view.activity.analy.createExposureMap()

    fun decrementPageIndex() {
        // The index stops at 1: 3 becomes 2, while 1 or 0 stay unchanged.
        if (pageIndex > 1) {
            pageIndex--
        }
    }
}
