/*
 * Declares what settings-list code can call back into: a shared click listener, a navigator, and
 * actions for country, cache, store and event reporting.
 */
package com.selritix.jollychic.ui.other.setting.settinglist

import android.view.View

import com.selritix.jollychic.base.common.arouter.navigator.INavigator

interface SettingCallback {

    val clickListener: View.OnClickListener

    val navi: INavigator

    fun doCountryClick()

    fun clearCache()

    fun jumpGooglePlay()

    fun sendCountlyEvent(eventName: String, keysArr: Array<String>, valuesArr: Array<String>)

}
