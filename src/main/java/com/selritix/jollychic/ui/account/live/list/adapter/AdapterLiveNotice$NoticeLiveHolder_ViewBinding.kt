/*
 * Looks up the notice holder's horizontal list view in the inflated layout and stores it in the
 * holder when constructed. unbind clears that field and forgets the holder, so construction and
 * unbind are used as a pair.
 */
package com.selritix.jollychic.ui.account.live.list.adapter

import android.view.View

import androidx.annotation.UiThread
import androidx.recyclerview.widget.RecyclerView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.selritix.jollychic.R

/**
 * Live notification module
 * */
class `AdapterLiveNotice$NoticeLiveHolder_ViewBinding`  @UiThread constructor(target: AdapterLiveNotice.NoticeLiveHolder?, source: View?
): Unbinder {


    private var target: AdapterLiveNotice.NoticeLiveHolder? = null

    init {

        this.target = target

        // A null holder fails here on the non-null assertion. The lookup throws if the id is
        // missing or the view is not a RecyclerView.
        target!!.rvNoticeList = Utils.findRequiredViewAsType(
            source, R.id.rv_notice_list, "field 'rvNoticeList'", RecyclerView::class.java
        )
    }


    override fun unbind() {

        val target = this.target

        // A second unbind throws, because the stored holder was set to null by the first.
        checkNotNull(target) { "Bindings already cleared." }

        this.target = null

        target.rvNoticeList = null
    }
}
