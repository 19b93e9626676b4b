/*
 * Looks up the nine views of a living-list row by id and expected type, and stores them in the
 * holder's fields when constructed. unbind sets all nine fields back to null and forgets the
 * holder. A second unbind throws, because the stored holder is already null.
 */
package com.selritix.jollychic.ui.account.live.list.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.Unbinder
import butterknife.internal.Utils

import com.selritix.jollychic.R
import com.selritix.jollychic.ui.widget.TextViewTime

/**
 * Live list module.
 * */
class `AdapterLivingList$LivingHolder_ViewBinding` @UiThread constructor(target: AdapterLivingList.LivingHolder?, source: View?
): Unbinder {


    private var target: AdapterLivingList.LivingHolder? = null

    init {

        this.target = target

        // A null holder fails on the non-null assertion. Each lookup throws if its id is missing
        // from the row layout or the view has another type, and the quoted field name is used in
        // that error.
        target!!.tvHistoryTitle = Utils.findRequiredViewAsType(
            source, R.id.tv_history_live_title, "field 'tvHistoryTitle'", TextView::class.java
        )
        target.clLiving = Utils.findRequiredViewAsType(
            source, R.id.cl_living, "field 'clLiving'", ConstraintLayout::class.java
        )
        target.ivLive = Utils.findRequiredViewAsType(
            source, R.id.iv_live, "field 'ivLive'", ImageView::class.java
        )
        target.ivAvatar = Utils.findRequiredViewAsType(
            source, R.id.iv_avatar, "field 'ivAvatar'", ImageView::class.java
        )
        target.tvName = Utils.findRequiredViewAsType(
            source, R.id.tv_display_name, "field 'tvName'", TextView::class.java
        )
        target.tvLiveStatus = Utils.findRequiredViewAsType(
            source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView::class.java
        )
        target.tvWatchNumber = Utils.findRequiredViewAsType(
            source, R.id.tv_watching_number, "field 'tvWatchNumber'", TextView::class.java
        )
        target.ivReplay = Utils.findRequiredViewAsType(
            source, R.id.iv_replay, "field 'ivReplay'", ImageView::class.java
        )
        target.tvtTime = Utils.findRequiredViewAsType(
            source, R.id.tvt_time, "field 'tvtTime'", TextViewTime::class.java
        )
    }


    override fun unbind() {

        val target = this.target

        checkNotNull(target) { "Bindings already cleared." }

        this.target = null

        // Every field assigned in init is cleared here, so the holder keeps no views after unbind.
        target.tvHistoryTitle = null
        target.clLiving = null
        target.ivLive = null
        target.ivAvatar = null
        target.tvName = null
        target.tvLiveStatus = null
        target.tvWatchNumber = null
        target.ivReplay = null
        target.tvtTime = null
    }
}
