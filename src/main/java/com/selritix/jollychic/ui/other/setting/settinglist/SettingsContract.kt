/*
 * Pairs the settings screen's view callbacks with its presenter requests. The view asks for data
 * loading, cache clearing, country change and logout, and the presenter pushes back user info,
 * cache size, member entry, clear and country results and logout completion.
 */
package com.selritix.jollychic.ui.other.setting.settinglist

import android.os.Bundle

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.other.model.ShowMemberModel
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel

interface SettingsContract {

    interface SubView : IBaseView.ISubView {

        fun refreshCacheSizeView(cacheSize: String)

        fun updateSettingView(userAccountInfoModel: UserAccountInfoModel)

        fun isChangeCountry(isChangeCurrency: Boolean)

        fun showEntry(showMemberModel: ShowMemberModel)

        fun doClearCacheResult(result: Boolean)

        fun logoutBack()

        /**
         * SettingsPresenter calls this when a country-change request starts, and calls removeDelay
         * when that request ends.
         */
        fun delayHideLoading()

        fun removeDelay()

    }

    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun bindData(isLogin: Boolean, bundle: Bundle)

        fun clearCache()

        fun calculateCacheSize()

        fun requestShowMember()

        fun requestUserInfo()

        fun requestChangeCountry(countryId: Int)

        fun logout(screenName: String)

    }

}
