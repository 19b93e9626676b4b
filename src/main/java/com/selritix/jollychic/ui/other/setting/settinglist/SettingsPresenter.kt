/*
 * Runs the settings screen: it fills the view with account info, member entry and cache size, and
 * carries out cache clearing, country change and logout. Cache work runs through use cases whose
 * results return through onResultOk and onResultError, keyed by use-case tag. Network calls go
 * through api() with observers that call the view directly. A country change saves the returned
 * country info and then reloads server properties, which update the config prefs, the currency and
 * the dev emails. userAccountInfo keeps the latest account model, from view params or from the
 * user-info request.
 */
package com.selritix.jollychic.ui.other.setting.settinglist

import android.os.Bundle

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor
import com.selritix.jollychic.base.domain.interactor.base.usecase.DefaultUseCaseCallback
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager
import com.selritix.jollychic.base.manager.event.EventParams
import com.selritix.jollychic.base.manager.event.GlobalEventManager
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.base.tool.ToolAppExt
import com.selritix.jollychic.common.factory.UseCaseFactory
import com.selritix.jollychic.data.entity.account.other.ShowMemberBean
import com.selritix.jollychic.data.entity.account.profile.UserInfoBean
import com.selritix.jollychic.data.entity.other.config.ServerPropertiesBean
import com.selritix.jollychic.domain.cache.AppContextRequest
import com.selritix.jollychic.domain.cache.CacheSizeUseCase
import com.selritix.jollychic.domain.cache.ClearCacheUseCase
import com.selritix.jollychic.ui.account.api.changeCountry
import com.selritix.jollychic.ui.account.api.getUserInfo
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper
import com.selritix.jollychic.ui.account.other.model.ShowMemberMapper
import com.selritix.jollychic.ui.account.profile.myinfo.entity.GetUserInfoMapper
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel
import com.selritix.jollychic.ui.account.wishlist.WishListHelper
import com.selritix.jollychic.ui.other.api.getProperties
import com.selritix.jollychic.ui.other.api.getShowMember
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.other.setting.settinglist.entity.ChangeCountryBean
import com.selritix.jollychic.ui.other.setting.settinglist.entity.SettingViewParams

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SettingsPresenter(baseView: IBaseView<SettingViewParams, SettingsContract.SubPresenter, SettingsContract.SubView>
) : BasePresenter<SettingViewParams, SettingsContract.SubPresenter, SettingsContract.SubView>(baseView), SettingsContract.SubPresenter {

    /**
     * Set in bindData from the view params, or from a successful user-info response.
     */
    private var userAccountInfo: UserAccountInfoModel? = null
    
    override fun getSub(): SettingsContract.SubPresenter? {
        return self()
    }
    
    /**
     * Hides loading first, then routes by use-case tag: 130 is cache clearing and 143 is cache
     * size. Returns true when handled and false for any other tag.
     */
    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        view.msgBox.hideLoading()
        when (resultOkModel.useCaseTag) {
            // clear cache
            130 -> {
                handleClearCacheResult(resultOkModel)
            }
            // calculate cache size
            143 -> {
                // The cache-size use case must deliver a String here; any other result type throws
                // ClassCastException.
                view.sub.refreshCacheSizeView(resultOkModel.result as String)
            }
            else -> {
                return false
            }
        }
        return true
    }
    
    /**
     * Only tag 130 (cache clearing) gets its own handling, which reports failure to the view;
     * every tag, known or not, returns true.
     */
    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        view.msgBox.hideLoading()
        when (resultErrorModel.useCaseTag) {
            // clear cache
            130 -> {
                view.sub.doClearCacheResult(false)
            }
            else -> {
                return true
            }
        }
        return true
    }
    
    /*Override method of SubPresenter*/
    
    override fun clearCache() {
        // Clearing is given the activity context as its request; the size calculation below takes
        // no request.
        val request = AppContextRequest(activityCtx)
        executeUseCase(ClearCacheUseCase(createUseCaseBundle()), request)
    }
    
    override fun calculateCacheSize() {
        executeUseCase(CacheSizeUseCase(createUseCaseBundle()))
    }
    
    /**
     * A logged-in user gets account info from the view params if present, otherwise from the
     * server. The member entry is requested whether or not the user is logged in.
     */
    override fun bindData(isLogin: Boolean, bundle: Bundle) {
        if (isLogin) {
            val viewParams: BaseViewParamsModel = view.viewParams
            // The cast assumes the view's params are SettingViewParams; any other type throws
            // ClassCastException.
            val userAccountInfoModel = (viewParams as SettingViewParams).userAccountInfoModel
            if (userAccountInfoModel != null) {
                userAccountInfo = userAccountInfoModel
                view.sub.updateSettingView(userAccountInfoModel)
            } else {
                requestUserInfo()
            }
        }
        requestShowMember()
    }
    
    override fun requestShowMember() {
        api()
                .postBody(getShowMember())
                .subscribe(object : AutoLoadingObserver<IServerResult>(view) {

                    override fun onSuccess(remoteBean: IServerResult) {
                        // The success bean is cast to ShowMemberBean and mapped to the model the
                        // view shows.
                        handleShowMember(remoteBean as ShowMemberBean)
                    }

                    private fun handleShowMember(remoteBean: ShowMemberBean) {
                        view.sub.showEntry(ShowMemberMapper().transform(remoteBean))
                    }

                })
    }
    
    override fun requestUserInfo() {
        api()
                .postBody(getUserInfo())
                .subscribe(object : AutoLoadingObserver<IServerResult>(view) {

                    override fun onSuccess(remoteBean: IServerResult) {
                        handleUserInfo(remoteBean as UserInfoBean)
                    }

                    override fun onFailure(remoteBean: IServerResult) {
                        handleUserInfoError(remoteBean as UserInfoBean)
                    }

                    private fun handleUserInfo(remoteBean: UserInfoBean) {
                        // Maps the response once for the view, then maps it again to keep in
                        // userAccountInfo.
                        view.sub.updateSettingView(GetUserInfoMapper().transform(remoteBean))

                        userAccountInfo = GetUserInfoMapper().transform(remoteBean)

                        // Saves the raw response through a cache-save use case under the key
                        // "my_account_user_info".
                        executeUseCase(UseCaseFactory.createCacheSaveUseCase(
                                "my_account_user_info", remoteBean))
                    }

                    private fun handleUserInfoError(remoteBean: UserInfoBean) {
                        // Failure responses are cast to UserInfoBean as well, so that their
                        // message can be shown.
                        view.msgBox.showErrorMsg(remoteBean.message)
                    }

                })
    }

    /**
     * Shows loading and starts the user use case, then finishes the logout 500 ms later. If the
     * view is no longer active by then, none of the follow-up runs, and that includes hiding the
     * loading.
     */
    override fun logout(screenName: String) {
        view.msgBox.showLoading()

        // The delayed block below does not wait for this use case; it runs after 500 ms whatever
        // the use case's outcome.
        executeUseCase(UseCaseFactory.createUserUseCase(javaClass, DefaultUseCaseCallback()))

        UseCaseExecutor.getInstance().postDelayed({
            if (view.isActive) {
                // Broadcasts a bag-count refresh, saves the cart id with the screen name and
                // empties the wish list before handing back to the view.
                GlobalEventManager.getInstance().notice(EventParams("action_type_refresh_bag_num"))
                ShoppingBagHelper.saveCartId(ToolAppExt.getAppContext(), screenName)
                WishListHelper.clearAllGoods()

                view.msgBox.hideLoading()
                view.sub.logoutBack()
            }
        }, 500)
    }

    /*local method*/

    private fun handleClearCacheResult(resultOkModel: ResultOkModel<*>) {
        // Runs for both true and false results: after reporting, it recalculates the cache size,
        // which comes back under tag 143.
        view.sub.doClearCacheResult(resultOkModel.result as Boolean)
        calculateCacheSize()
    }

    /*Change the country setting request*/
    override fun requestChangeCountry(countryId: Int) {
        // Uses a plain NetObserver, so loading is shown in onStart and hidden in onAfter. onAfter
        // gets an error flag but hides loading and removes the delay either way.
        api().postBody(changeCountry(countryId))
                .subscribe(object : NetObserver<IServerResult>() {

                    override fun onSuccess(serverResult: IServerResult) {
                        handleCountryChanged(serverResult as ChangeCountryBean)
                    }

                    override fun onStart() {
                        // The delayHideLoading started here is matched by removeDelay in onAfter.
                        view.msgBox.showLoading(false)
                        view.sub.delayHideLoading()
                    }

                    override fun onAfter(isError: Boolean) {
                        view.msgBox.hideLoading()
                        view.sub.removeDelay()
                    }

                })
    }

    private fun handleCountryChanged(remoteBean: ChangeCountryBean) {
        // The country info is saved first. The view is then told the country changed, and the
        // server properties are reloaded without waiting for them.
        BusinessUtils.saveCountryInfo(remoteBean.countryInfo)

        view.sub.isChangeCountry(true)

        loadServerProperties()
    }

    /*loading server config information*/
    private fun loadServerProperties() {
        // Sends 1 or 0 for whether the guide was seen, plus UserConfig's
        // first-open-for-switch-location value.
        api()
                .postBody(getProperties(
                        if (UserConfig.getInstance().isSeenGuide) 1 else 0,
                        UserConfig.getInstance().firstOpenForSwitchLocation
                ))
                .subscribe(object: NetObserver<IServerResult>() {

                    override fun onSuccess(serverResult: IServerResult) {
                        handleServerProperties(serverResult as ServerPropertiesBean)
                    }

                    private fun handleServerProperties(remoteBean: ServerPropertiesBean) {
                        // Any exception silently stops the remaining steps. For example, malformed
                        // JSON fails before updateConfig, so the prefs, the currency and the dev
                        // emails keep their old values.
                        try {
                            val mRootArray = JSONArray(remoteBean.properties)
                            val properties = parseProperties(mRootArray)
                            val prefs = ServerConfigPrefs.getInstance()
                            prefs.updateConfig(properties)

                            // Runs after updateConfig, so prefs.currency is read after the new
                            // properties are applied.
                            ExchangeRateManager.getInstance().changeAndSaveCurrency(prefs.currency)

                            BusinessUtils.initDevEmail2(prefs.devEmails)
                        } catch (e: Exception) {
                        }
                    }

                })
    }

    //解析
    @Throws(JSONException::class)
    private fun parseProperties(mRootArray: JSONArray?): HashMap<String, String>? {
        // A null or empty array gives null, not an empty map, and that null is passed straight to
        // updateConfig.
        if (mRootArray == null || mRootArray.length() <= 0) return null
        val len = mRootArray.length()
        var key: String
        var value: String
        var tmpObj: JSONObject
        val properties = HashMap<String, String>()
        // Each element must be a JSON object, or getJSONObject throws JSONException. A missing key
        // or value becomes "" through optString, and a repeated key keeps its last value:
        // [{"key":"a","value":"1"},{"key":"a","value":"2"}] gives {a=2}.
        for (i in 0 until len) {
            tmpObj = mRootArray.getJSONObject(i)
            key = tmpObj.optString("key")
            value = tmpObj.optString("value")
            properties[key] = value
        }
        return properties
    }
    
    /**
     * Returns this typed as SettingsPresenter; getSub hands it out as the SubPresenter.
     */
    fun self(): SettingsPresenter {
        return this
    }

}
