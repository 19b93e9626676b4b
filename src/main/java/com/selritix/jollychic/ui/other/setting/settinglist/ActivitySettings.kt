/*
 * Runs the settings screen by splitting it into five setting sections, each wrapping one bound
 * view, and routing clicks and presenter results to them. Startup shows the stored country, passes
 * the login state to the presenter and asks for the cache size; the presenter's answers come back
 * through the SubView overrides that fill the sections. Results from child screens refresh member
 * data, user info or the chosen country. Leaving depends on mIsCountryChanged: a routed jump with
 * a logout flag, or a plain back with a result code. mHandler and mHideLoadingTask share a delayed
 * loading-hide task that removeDelay and onDestroyAfter cancel.
 */
package com.selritix.jollychic.ui.other.setting.settinglist

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.SparseArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.login.LoginManager
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.common.arouter.navigator.INavigator
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.local.db.CacheDaoManager
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.common.cart.DataCache
import com.selritix.jollychic.ui.account.login.common.GoogleLoginVManager
import com.selritix.jollychic.ui.account.other.model.ShowMemberModel
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel
import com.selritix.jollychic.ui.other.func.helper.DialogHelper
import com.selritix.jollychic.ui.other.setting.about.AppUpdater
import com.selritix.jollychic.ui.other.setting.settinglist.entity.SettingViewParams
import com.selritix.jollychic.ui.other.setting.settinglist.item.SettingAboutItem
import com.selritix.jollychic.ui.other.setting.settinglist.item.SettingOtherItem
import com.selritix.jollychic.ui.other.setting.settinglist.item.SettingUserConfigItem
import com.selritix.jollychic.ui.other.setting.settinglist.item.SettingUserContactItem
import com.selritix.jollychic.ui.other.setting.settinglist.item.SettingUserInfoItem
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper

/**
 * Settings.
 * @see [SettingsContract.SubView]
 * @see [SettingsContract.SubPresenter]
 */
@Route(path = "/app/ui/other/setting/settinglist/ActivitySettings", extras = 1)
class ActivitySettings : ActivityAnalyticsBase<SettingViewParams,
        SettingsContract.SubPresenter, SettingsContract.SubView>(), SettingsContract.SubView {

    companion object {
        /**
         * Built from a fixed prefix plus the simple class name, and returned by getTagClassName.
         */
        private val TAG = "Jollychic:" + ActivitySettings::class.java.simpleName
    }

    /**
     * The lazy items below read these lateinit views on first access, so touching an item before
     * the views are bound throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.setting_user_info_item)
    lateinit var userInfoView: View
    @BindView(R.id.setting_user_config_item)
    lateinit var userConfigView: View
    @BindView(R.id.setting_user_contact_item)
    lateinit var userContactView: View
    @BindView(R.id.setting_other_item)
    lateinit var otherView: View
    @BindView(R.id.setting_about_item)
    lateinit var aboutView: View
    /**
     * Shown only while a user is logged in; updateLogOutVisibility keeps it in step.
     */
    @BindView(R.id.setting_log_out)
    lateinit var clLogOut: ConstraintLayout
    @BindView(R.id.m_base_rl_title_left)
    lateinit var rlTitleLeft: RelativeLayout
    @BindView(R.id.tv_logout)
    lateinit var tvLogOut: TextView

    /**
     * Being lazy also matters for mCallback: it is declared further down, but items are only built
     * on first use, after construction has already assigned it.
     */
    private val userInfoItem: SettingUserInfoItem by lazy {
        SettingUserInfoItem(this, userInfoView, mCallback)
    }
    private val userConfigItem: SettingUserConfigItem by lazy {
        SettingUserConfigItem(userConfigView, mCallback)
    }
    private val userContactItem: SettingUserContactItem by lazy {
        SettingUserContactItem(userContactView, mCallback)
    }
    private val otherItem: SettingOtherItem by lazy {
        SettingOtherItem(otherView, mCallback)
    }
    private val aboutItem: SettingAboutItem by lazy {
        SettingAboutItem(aboutView, mCallback)
    }
    // one instance, so the task posted in delayHideLoading can be removed again
    private var mHideLoadingTask: Runnable = Runnable {
        msgBox.hideLoading()
    }
    /**
     * One instance is shared by all five items, so they all reach the same navigator, click
     * listener and analytics.
     */
    private val mCallback = SettingCallbackImpl()

    /**
     * Set only through isChangeCountry and read by navigateBack.
     */
    private var mIsCountryChanged: Boolean = false
    /**
     * Created on the first delayHideLoading call and dropped in onDestroyAfter.
     */
    private var mHandler: Handler? = null

    override fun getContentViewResId(): Int {
        return R.layout.activity_settings
    }

    override fun getTagGAScreenName(): String {
        return "Settings"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20097
    }

    /**
     * The tags 0 to 4 given here are the keys that onViewClick's fallback branch switches on, so
     * each tag must stay unique and match that branch.
     */
    override fun initView(bundle: Bundle) {
        updateLogOutVisibility()

        // The size is shown once refreshCacheSizeView is called.
        pre.sub.calculateCacheSize()
        userInfoItem.bindTagAndClickListener(0)
        userConfigItem.bindTagAndClickListener(1)
        userContactItem.bindTagAndClickListener(2)
        otherItem.bindTagAndClickListener(3)
        aboutItem.bindTagAndClickListener(4)
        rlTitleLeft.setTag(R.id.m_base_click_max_interval, 1000)
    }

    override fun createPresenter(): SettingsPresenter {
        return SettingsPresenter(this)
    }

    override fun getSub(): ActivitySettings {
        return this
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.account_setting)
    }

    override fun initListener(bundle: Bundle) {
        setOnClickListener(tvLogOut)
    }

    override fun bindData(bundle: Bundle) {
        // The country from prefs is shown first, and updateSettingView overwrites it with the
        // account's country later.
        userConfigItem.setCountry(ServerConfigPrefs.getInstance().countryName)
        pre.sub.bindData(UserSecurityManager.getInstance().isLogin, bundle)
    }

    override fun onDestroyAfter() {
        // Pending hide tasks are removed before the handler is dropped, so none runs after
        // destroy.
        removeDelay()
        mHandler = null
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.m_base_rl_title_left -> navigateBack(false)
            R.id.tv_logout -> showLogoutDialog()
            else -> {
                // Views reaching this branch must carry an Int tag, because a missing or non-Int
                // tag makes the cast throw. Tags outside 0 to 4 are ignored.
                when(v.tag as Int) {
                    0 -> { userInfoItem.onViewClick(v) }
                    1 -> { userConfigItem.onViewClick(v) }
                    2 -> { userContactItem.onViewClick(v) }
                    3 -> { otherItem.onViewClick(v) }
                    4 -> { aboutItem.onViewClick(v) }
                }
            }
        }
    }

    override fun onActivityResultInner(model: ActivityResultModel) {
        super.onActivityResultInner(model)

        // Member data is requested for every result, including 1030. That code then returns early
        // and skips the visibility update and the refreshes.
        pre.sub.requestShowMember()
        if (model.resultCode == 1030) {
            return
        }

        // A child screen may have changed the login state, so the logout row is shown or hidden
        // again.
        updateLogOutVisibility()
        when (model.resultCode) {
            1043,
            1044,
            20030,
            20047,
            20048,
            20060,
            20115,
            20119,
            20138 -> refreshUserInfo()
            // The chosen country is applied only if it differs from the stored one.
            20100 -> handleCountryResult(model)
            else -> {}
        }
    }

    override fun logoutBack() {
        // Once the screen is no longer active, the third-party logout and the navigation are
        // skipped.
        if (isActive) {
            logOutThirdParty()
            navigateBack(true)
        }
    }

    override fun onKeyBack() {
        navigateBack(false)
    }

    /**
     * After a country change the screen jumps through HomeRouteHelper with key_logout in the
     * intent instead of returning a result. Otherwise a logout returns 1038 and a normal back
     * returns the view code 20097.
     */
    private fun navigateBack(isLogoutBack: Boolean) {
        if (mIsCountryChanged) {
            val intent = Intent()
            intent.putExtra("key_logout", isLogoutBack)
            HomeRouteHelper.jumpToPath(this,
                    "/app/ui/account/profile/FragmentMyAccount",
                    intent,
                    "/app/ui/sale/home/FragmentHome",
                    "/app/ui/sale/home/test/FragmentHomeNew",
                    "/app/ui/account/cart/shoppingbag/FragmentShoppingBag",
                    "/app/ui/sale/boutique/FragmentBoutique",
                    "/app/ui/sale/homecategory/FragmentHomeCategories",
                    "/app/ui/account/profile/FragmentMyAccount",
                    "/app/ui/sale/flashsale/themesale/FragmentHomeThemeSale")
            return
        }

        navi.goBackWithResult(if (isLogoutBack) 1038 else getViewCode())
    }

    /**
     * With no result intent nothing happens. A missing id reads as 0. The same id as in prefs
     * leaves the caches untouched. Any other id clears three cached home entries and the boutique
     * and recommended goods data, shows the new name and asks the presenter to switch.
     * mIsCountryChanged is not set here; it waits for isChangeCountry.
     */
    private fun handleCountryResult(model: ActivityResultModel) {
        val data = model.resultIntent ?: return

        val countryId = data.getIntExtra("key_select_country_id", 0)
        if (ServerConfigPrefs.getInstance().countryId == countryId) {
            return
        }

        CacheDaoManager.getInstance().run {
            delete("key_home_native_edtion_json")
            delete("key_cache_home_category_first_nav_menu")
            delete("key_cache_home_category_child_nav_menu")
        }
        DataCache.getInstance().apply {
            clearBoutiqueData()
            clearHomeRecommendGoods()
        }

        userConfigItem.setCountry(data.getStringExtra("key_select_country_name"))
        pre.sub.requestChangeCountry(countryId)
    }

    private fun refreshUserInfo() {
        // Logged-out users have no account to fetch, so the request is skipped.
        if (UserSecurityManager.getInstance().isLogin) {
            pre.sub.requestUserInfo()
        }
    }

    /**
     * Confirming logs out only while the screen is active, and each button sends its own analytics
     * event.
     */
    private fun showLogoutDialog() {
        DialogHelper(this).showCustomHint(
                R.string.wishlist_dialog_title,
                R.string.my_inform_logout_tip,
                R.string.log_out,
                R.string.cancel,
                FragmentDialogForPopUpBase.OnDialogClickListener { _, _ ->
                    if (isActive) {
                        pre.sub.logout(getTagGAScreenName())
                        analy.sendEvent("logout_yes")
                    }
                },
                FragmentDialogForPopUpBase.OnDialogClickListener { _, _ -> analy.sendEvent("logout_no") })
    }

    private fun updateLogOutVisibility() {
        clLogOut.visibility = if (UserSecurityManager.getInstance().isLogin) View.VISIBLE else View.GONE
    }

    /**
     * Ends the SDK session that matches the stored login type. Other types need no call here.
     */
    private fun logOutThirdParty() {
        when (ServerConfigPrefs.getInstance().loginType) {
            2 -> LoginManager.getInstance().logOut()
            3 -> GoogleLoginVManager.getInstance().logout()
        }
    }

    /**
     * The handler is created lazily on the calling thread's looper, and the loading indicator is
     * hidden 10000 ms later unless removeDelay runs first. Every call posts the same runnable
     * again, and removeCallbacks clears all those posts together.
     */
    override fun delayHideLoading() {
        if (null == mHandler) {
            mHandler = Handler()
        }
        mHandler?.postDelayed(mHideLoadingTask, 10000L)
    }

    override fun removeDelay() {
        mHandler?.removeCallbacks(mHideLoadingTask)
    }

    /**
     * The account's country replaces whatever was shown from prefs.
     */
    override fun updateSettingView(userAccountInfoModel: UserAccountInfoModel) {
        userInfoItem.bindAccountInfo(userAccountInfoModel)
        userConfigItem.setCountry(userAccountInfoModel.country)
        userContactItem.bindAccountInfo(userAccountInfoModel)
    }

    override fun showEntry(showMemberModel: ShowMemberModel) {
        userInfoItem.bindShowMember(showMemberModel)
    }

    override fun refreshCacheSizeView(cacheSize: String) {
        otherItem.setCacheSize(cacheSize)
    }

    /**
     * Hides the loading indicator that the clear-cache confirmation showed.
     */
    override fun doClearCacheResult(isSuccess: Boolean) {
        msgBox.hideLoading()
        otherItem.onCacheCleared(isSuccess)
    }

    override fun isChangeCountry(isChange: Boolean) {
        mIsCountryChanged = isChange
    }

    /**
     * Fills the map from clickable view ids to the analytics event names sent for them.
     */
    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
        eventNameSpaArray.run {
            put(R.id.tv_my_info, "setting_myinfo_click")
            put(R.id.tv_shipping_address, "setting_shippingaddress_click")
            put(R.id.rl_balance, "setting_balance_click")
            put(R.id.tv_integral, "setting_chiccoin_click")
            put(R.id.tv_extreme, "setting_extreme_click")
            put(R.id.rl_country, "setting_country_click")
            put(R.id.rl_phone, "setting_phone_click")
            put(R.id.rl_email, "setting_email_click")
            put(R.id.tv_change_password, "setting_changepassword_click")
            put(R.id.tv_notification, "setting_pushnotifications_click")
            put(R.id.tv_about, "setting_aboutjollychic_click")
            put(R.id.tv_rate_us, "setting_rateus_click")
        }
    }

    override fun getTagClassName(): String {
        return TAG
    }

    /**
     * Callback handed to the setting items.
     */
    private inner class SettingCallbackImpl : SettingCallback {
        override fun sendCountlyEvent(eventName: String, keysArr: Array<String>, valuesArr: Array<String>) {
            analy.sendEvent(eventName, keysArr, valuesArr)
        }

        /**
         * This is resolved on every access, so items always get the activity's current navigator.
         */
        override val navi: INavigator
            get() = this@ActivitySettings.navi

        /**
         * Item views use the activity as their listener, so their clicks reach onViewClick and are
         * routed by tag.
         */
        override val clickListener: View.OnClickListener
            get() = this@ActivitySettings

        /**
         * Clearing asks for confirmation first. Confirming shows a loading indicator that stays up
         * until doClearCacheResult hides it, and cancelling only sends an analytics event.
         */
        override fun clearCache() {
            DialogHelper(this@ActivitySettings).showCustomHint(
                    null,
                    R.string.setting_confirm_clear_cache,
                    R.string.clear,
                    R.string.cancel,
                    FragmentDialogForPopUpBase.OnDialogClickListener { _, _ ->
                        msgBox.showLoading(false)
                        pre.sub.clearCache()
                    },
                    FragmentDialogForPopUpBase.OnDialogClickListener { _, _ ->
                        analy.sendEvent("setting_clear_cancel_click")
                    })
        }

        override fun jumpGooglePlay() {
            AppUpdater().openAppStore(this@ActivitySettings, "")
        }

        override fun doCountryClick() {
            // A result coming back with code 20100 is applied through handleCountryResult.
            this@ActivitySettings.navi.go("/app/ui/other/setting/country/ActivityCountryList")
        }

    }


}
