/*
 * Holds the about and rate-us rows of the settings list and sends their clicks through a shared
 * SettingCallback. The constructor binds the views. bindTagAndClickListener then tags both rows
 * and attaches the callback's listener. onViewClick, fed by that listener, picks the destination
 * by view id.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.item

import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.other.setting.settinglist.SettingCallback

/**
 * Holder for "setting about view"
 */
class SettingAboutItem(aboutView: View, callback: SettingCallback) {

    private val callback: SettingCallback
    @BindView(R.id.tv_about)
    lateinit var tvAbout: TextView
    @BindView(R.id.tv_rate_us)
    lateinit var tvRateUs: TextView

    init {
        this.callback = callback
        // Binding must finish here, before bindTagAndClickListener reads the lateinit views.
        ButterKnife.bind(this, aboutView)
    }

    fun bindTagAndClickListener(tag: Int) {
        ToolViewExt.setViewsTag(tag, tvAbout, tvRateUs)
        ViewUtils.bindClickListener(callback.clickListener, tvAbout, tvRateUs)
    }

    fun onViewClick(v: View) {
        when (v.id) {
            R.id.tv_about -> callback.navi.go("/app/ui/other/setting/about/ActivityAboutJollyChic")
            R.id.tv_rate_us -> callback.jumpGooglePlay()
            else -> {
            }
        }
    }
}
