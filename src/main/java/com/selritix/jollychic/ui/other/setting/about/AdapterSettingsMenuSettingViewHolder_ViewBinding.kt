/*
 * Binds and releases the two TextView fields of AdapterSettingsMenu.SettingViewHolder: the
 * constructor looks up each by id and requires it to exist and be a TextView, and unbind clears
 * both fields.
 */
package com.selritix.jollychic.ui.other.setting.about

import android.view.View
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.selritix.jollychic.R

/**
 * @desc ButterKnife view binding for AdapterSettingsMenu.SettingViewHolder
 */
class `AdapterSettingsMenu$SettingViewHolder_ViewBinding` @UiThread constructor(target: AdapterSettingsMenu.SettingViewHolder, view: View) : Unbinder {

    private var target: AdapterSettingsMenu.SettingViewHolder? = target

    init {
        target.tvSettingsMenu = Utils.findRequiredViewAsType(view, R.id.tv_settings_menu, "field 'tvSettingsMenu'", TextView::class.java)
        target.tvAppVersion = Utils.findRequiredViewAsType(view, R.id.tv_settings_menu_app_version, "field 'tvAppVersion'", TextView::class.java)
    }

    override fun unbind() {
        // A second call finds target already null and throws IllegalStateException.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        target.tvSettingsMenu = null
        target.tvAppVersion = null
    }
}
