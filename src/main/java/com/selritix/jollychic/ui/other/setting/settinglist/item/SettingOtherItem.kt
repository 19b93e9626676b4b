/*
 * Holds the notification and clear-cache rows of the settings list and shows the current cache
 * size. Clicks reach onViewClick through the callback listener attached in
 * bindTagAndClickListener. A clear-cache click asks the callback to clear the cache and logs an
 * event. The caller then reports the result through onCacheCleared, which blanks the shown size
 * only on success.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.item

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.base.widget.CustomToast
import com.selritix.jollychic.ui.other.setting.settinglist.SettingCallback

/**
 * Holder for "setting other view"
 */
class SettingOtherItem(otherView: View, callback: SettingCallback) {

    private val callback: SettingCallback
    /**
     * Holds the last size passed to setCacheSize, so the clear-cache event can report it; it
     * becomes null once a clear succeeds.
     */
    private var cacheSize: String? = null
    @BindView(R.id.tv_notification)
    lateinit var tvNotification: TextView
    @BindView(R.id.rl_clear_cache) lateinit var rlCache: RelativeLayout
    @BindView(R.id.tv_clear_catch_number)
    lateinit var tvClearCatchNumber: TextView

    init {
        this.callback = callback
        ButterKnife.bind(this, otherView)
    }

    /**
     * 绑定点击监听器
     * Bind click listener
     *
     * @param tag tag set on the clickable views
     */
    fun bindTagAndClickListener(tag: Int) {
        ToolViewExt.setViewsTag(tag, tvNotification, rlCache)
        ViewUtils.bindClickListener(callback.clickListener, tvNotification, rlCache)
    }

    fun onViewClick(v: View) {
        when (v.id) {
            R.id.rl_clear_cache -> {
                callback.clearCache()
                // The event uses whatever size is stored when clearCache returns, and an empty or
                // null size is logged as "0".
                callback.sendCountlyEvent("setting_clearcache_click", arrayOf("lbl")
                        , arrayOf(if (TextUtils.isEmpty(cacheSize)) "0" else cacheSize!!))
            }
            R.id.tv_notification -> callback.navi
                    .go("/app/ui/account/notification/ActivityNotificationSettings")
        }
    }

    fun onCacheCleared(isClearCacheSuccess: Boolean) {
        if (isClearCacheSuccess) {
            setCacheSize(null)
            CustomToast.showToast(R.string.cache_cleared)
        }
    }

    fun setCacheSize(cacheSize: String?) {
        this.cacheSize = cacheSize
        tvClearCatchNumber.text = this.cacheSize
    }
}
