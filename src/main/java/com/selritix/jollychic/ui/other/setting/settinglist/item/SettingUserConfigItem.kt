/*
 * Holds the country and language rows of the settings list. bindTagAndClickListener tags the
 * language text and the country row and attaches the callback's listener. onViewClick then hands
 * country clicks to the callback and opens the language screen for language clicks, while
 * setCountry updates the shown country name.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.item

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.other.setting.settinglist.SettingCallback

/**
 * User configuration data display
 */
class SettingUserConfigItem(userConfigView: View, callback: SettingCallback) {

    private val callback: SettingCallback
    @BindView(R.id.tv_country)
    lateinit var tvCountry: TextView
    @BindView(R.id.rl_country)
    lateinit var rlCountry: RelativeLayout
    @BindView(R.id.tv_language)
    lateinit var tvLanguage: TextView

    init {
        this.callback = callback
        ButterKnife.bind(this, userConfigView)
    }

    fun bindTagAndClickListener(tag: Int) {
        // Only tvLanguage and rlCountry are tagged and clickable; tvCountry just displays text
        // inside the country row.
        ToolViewExt.setViewsTag(tag, tvLanguage, rlCountry)
        ViewUtils.bindClickListener(callback.clickListener, tvLanguage, rlCountry)
    }

    fun onViewClick(v: View) {
        when (v.id) {
            R.id.rl_country -> callback.doCountryClick()
            R.id.tv_language -> callback.navi.go("/app/ui/other/setting/language/ActivityLanguage")
        }
    }

    /**
     * A null or empty country leaves the previous text in place.
     */
    fun setCountry(country: String?) {
        if (StringUtils.isNotEmpty(country)) {
            tvCountry.text = country
        }
    }

}
