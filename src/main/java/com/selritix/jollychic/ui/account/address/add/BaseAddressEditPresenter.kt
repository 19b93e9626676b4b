/*
 * Runs the shared logic of an address add/edit form: it holds the chosen country, state and city,
 * and fills the form's views. Picking a higher level clears the lower ones. Each level's child
 * list is then taken from regionHelper's cache or fetched from the server, and a list with a
 * single entry is selected automatically. Phone rules load from a local cache, or from the server
 * when none are cached, and set the phone prefix label and maximum length for the current country.
 * doSave checks the form, builds an AddressModel and sends it, and the tag 225 result or error
 * clears the loading state. Subclasses supply the country-change, order-edit and after-save steps.
 */
package com.selritix.jollychic.ui.account.address.add

import android.text.TextUtils
import com.selritix.android.libs.common.tool.KeyboardTool
import com.selritix.android.libs.common.tool.NetworkUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.arouter.navigator.INavigator
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.local.db.CacheDaoManager
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.base.tool.ToolMathExt
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.common.factory.UseCaseFactory
import com.selritix.jollychic.data.entity.account.address.RegionBean
import com.selritix.jollychic.domain.address.usecase.AddOrEditAddressUseCase
import com.selritix.jollychic.domain.address.usecase.PhoneRuleUseCase
import com.selritix.jollychic.domain.resource.usecase.cache.CacheSaveUseCase
import com.selritix.jollychic.ui.account.address.AddressUtil
import com.selritix.jollychic.ui.account.address.add.entity.CurrentUserCountryBean
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressModel
import com.selritix.jollychic.ui.account.address.add.model.PhoneRuleContainerModel
import com.selritix.jollychic.ui.account.address.helper.AddressFormHelper
import com.selritix.jollychic.ui.account.address.region.entity.AddressRegionListBean
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionViewParam
import com.selritix.jollychic.ui.account.api.getCurrentUserCountry
import com.selritix.jollychic.ui.account.api.getRegionByParent
import com.selritix.jollychic.ui.account.checkout.model.AddressModel
import com.selritix.jollychic.ui.account.checkout.model.PhoneRuleModel

abstract class BaseAddressEditPresenter<TParams : BaseViewParamsModel, SubP : BaseAddressContract.SubPresenter, SubV : BaseAddressContract.SubView>(
    baseView: IBaseView<TParams, SubP, SubV>
) : BasePresenter<TParams, SubP, SubV>(baseView), BaseAddressContract.SubPresenter {

    /**
     * doSave does nothing while this is true. A tag 225 result or error sets it back to false. On
     * the editOrderAddress path, clearing it is left to that path.
     */
    var submitting: Boolean = false

    /**
     * A change here clears stateBean and cityBean, and a change of stateBean clears cityBean, so a
     * lower level never belongs to an old parent.
     */
    protected var countryBean: RegionBean? = null
    protected var stateBean: RegionBean? = null
    protected var cityBean: RegionBean? = null
    /**
     * Keeps region lists keyed by parent id, which is the seq of each list loaded by
     * fetchRegionList.
     */
    protected val regionHelper: AddressFormHelper = AddressFormHelper()

    /**
     * Stays null until phone rules arrive, and updatePhoneRule does nothing until then.
     */
    private var phoneRuleList: List<PhoneRuleModel>? = null
    private var selPhoneRuleModel: PhoneRuleModel? = null

    /**
     * 0 means no limit in limitPhoneLength. Once rules and a country are known, updatePhoneRule
     * sets it to 20 by default, or to the longest length in the matched rule.
     */
    private var maxPhoneLengthForSelectedCountry: Int = 0

    open fun getOverwriteSelRegion(regionType: Int): AddressRegionViewParam? = null

    abstract fun onCountryChange(countryBean: RegionBean)

    /**
     * The phone rules may arrive before or after this country is set. updatePhoneRule runs on both
     * paths, so whichever comes second applies the rule.
     */
    override fun initCountryByLocal() {
        val serviceCountry = RegionBean(
            ServerConfigPrefs.getInstance().countryId,
            ServerConfigPrefs.getInstance().countryName
        )
        changeCountry(serviceCountry)
        countryBean = serviceCountry
    }

    /**
     * The two requests run independently, and their responses may arrive in any order.
     */
    override fun requestData() {
        fetchCurrentUserCountry()
        fetchPhoneRules()
    }

    /**
     * A missing intent or any other result code is ignored. Both codes read the same extra key and
     * differ only in which level they update.
     */
    override fun onActivityResult(resultModel: ActivityResultModel) {
        val data = resultModel.resultIntent ?: return

        when (resultModel.resultCode) {
            1052 -> data.getParcelableExtra<RegionBean>("key_sel_state_city")
                ?.let { baseListenerStateSel(it) }

            1053 -> data.getParcelableExtra<RegionBean>("key_sel_state_city")
                ?.let { baseListenerCitySel(it) }
        }
    }

    override fun getAddressRegionParams(
        iNavigator: INavigator,
        regionType: Int
    ): AddressRegionViewParam? {
        // Type 1 needs a selected country and type 2 a selected state; any other type goes to
        // getOverwriteSelRegion, which returns null unless overridden.
        return when (regionType) {
            1 -> buildCountryRegionParams()
            2 -> buildStateRegionParams()
            else -> getOverwriteSelRegion(regionType)
        }
    }

    override fun onResultOk(resultModel: ResultOkModel<*>): Boolean {
        when (resultModel.useCaseTag) {
            226 -> onPhoneRulesLoaded((resultModel.result as PhoneRuleContainerModel).phoneRuleList)

            // Cached phone rules; when none are cached they are requested from the server.
            137 -> {
                if (resultModel.result != null) {
                    onPhoneRulesLoaded(resultModel.result as List<PhoneRuleModel>)
                } else {
                    executeUseCase(
                        PhoneRuleUseCase(createUseCaseBundle(), RepositoryProvider.getAddressRepository())
                    )
                }
            }

            // Loading and the submitting flag are cleared before anything else.
            // sendSaveResultCountly runs whether or not the server accepted the save.
            225 -> {
                val editResult = resultModel.result as AddOrEditAddressModel
                submitting = false
                view.msgBox.hideLoading()
                sendSaveResultCountly(editResult)
                // When the server rejects the save, its message is shown and processAfterSave is
                // not reached.
                if (editResult.isServerDataOk) {
                    processAddOrEditResult(editResult)
                } else {
                    view.msgBox.showMsg(editResult.message)
                }
            }
        }
        return true
    }

    override fun onResultError(resultModel: ResultErrorModel<*>): Boolean {
        // Errors from other tags leave the loading box and the submitting flag untouched.
        if (resultModel.useCaseTag == 225) {
            view.msgBox.hideLoading()
            submitting = false
        }
        return true
    }

    open fun sendSaveResultCountly(result: AddOrEditAddressModel) {}

    /**
     * The order matters here. changeCountry clears the state and city, so the saved province and
     * city must be assigned after it, or they would be wiped. If the country's list later arrives
     * with exactly one state, autoSelectState still replaces stateBean.
     */
    override fun initDataForEdit(addressModel: AddressModel) {
        val serviceCountry = RegionBean(
            addressModel.countryId,
            addressModel.countryName
        )
        changeCountry(serviceCountry)
        countryBean = serviceCountry

        stateBean = RegionBean(
            addressModel.provinceId,
            addressModel.provinceName
        )

        cityBean = RegionBean(
            addressModel.cityId,
            addressModel.cityName
        )
    }

    override fun getShowPhoneStrForEdit(originMobile: String): String {
        return limitPhoneLength(AddressUtil.extractMobileNumber(originMobile))
    }

    /**
     * The model, including fillExtraAddressInfo, is built before the network check, so it is built
     * even when offline, but nothing is sent then. submitting and the loading box are set only
     * once a request will go out.
     */
    override fun doSave() {
        KeyboardTool.hideSoftInput(activityCtx)

        if (!view.sub.checkAddressItems(false) || submitting) {
            return
        }

        val addressModel = buildAddressModel()
        fillExtraAddressInfo(addressModel)

        if (!NetworkUtil.isNetworkAvailable(applicationCtx)) {
            view.msgBox.showMsg(applicationCtx.resources.getString(R.string.m_base_net_error_tip))
            return
        }

        submitting = true
        view.msgBox.showLoading()

        saveAddress(addressModel)
    }

    open fun fillExtraAddressInfo(addressModel: AddressModel) {}

    abstract fun isEditOrderAddress(): Boolean

    abstract fun editOrderAddress(addressModel: AddressModel)

    private fun saveAddress(addressModel: AddressModel) {
        // Order-address edits skip addOrEditAddress. The subclass's editOrderAddress takes over
        // the request from here.
        if (isEditOrderAddress()) {
            editOrderAddress(addressModel)
            return
        }

        addOrEditAddress(addressModel)
    }

    override fun addOrEditAddress(addressModel: AddressModel) {
        val repository = RepositoryProvider.getAddressRepository()
        // The mode is 2 when the model already carries a non-zero addressId and 1 when the id is
        // 0.
        executeUseCase(
            AddOrEditAddressUseCase(createUseCaseBundle(), repository),
            AddOrEditAddressUseCase.AddOrEditAddressRequestValues(addressModel,
                if (addressModel.addressId != 0) 2 else 1)
        )
    }

    /**
     * The returned id is copied only when non-zero, so an edit keeps its own id. The phone fields
     * are rebuilt with "|" between the code and the number. For example, code "44" with number
     * "7700900" gives "44|7700900", while buildAddressModel sent "447700900".
     */
    fun processAddOrEditResult(result: AddOrEditAddressModel) {
        val addressModel = view.sub.getOriginAddressModel() ?: return

        if (result.addressId != 0) {
            addressModel.addressId = result.addressId
        }
        addressModel.consignee = addressModel.firstName + " " + addressModel.lastName
        addressModel.mobile = buildPhoneWithCode("|")
        addressModel.phone = buildAlternatePhone("|")
        addressModel.countryCode = result.countryCode

        processAfterSave(addressModel)
    }

    abstract fun processAfterSave(addressModel: AddressModel)

    override fun getSelPhoneRuleModel(): PhoneRuleModel? = selPhoneRuleModel

    override fun getHelper(): AddressFormHelper = regionHelper

    open fun clearDistrict() {}

    open fun processAfterCitySel() {}

    /**
     * countryBean is set first because fillCountryViews, isZipHidden and updatePhoneRule read it.
     * onCountryChange runs last, after the views have been refilled and the lower levels cleared.
     */
    protected fun changeCountry(bean: RegionBean) {
        countryBean = bean
        view.sub.changeEditHintForCountryChange(regionHelper.isCountryEnabled(bean.regionId))

        fillCountryViews()
        onCountryChange(bean)
    }

    /**
     * District, city and state are cleared before loadRegionsForCountry. A cached list can select
     * a state synchronously, so clearing afterwards would erase that choice.
     */
    private fun fillCountryViews() {
        countryBean?.let {
            view.sub.fillCountryView(it.regionName)
            view.sub.initZipView(isZipHidden(), it.regionId)

            clearDistrict()
            clearCitySelection()
            clearStateSelection()

            updatePhoneRule()
            loadRegionsForCountry()
        }
    }

    /**
     * On a cache hit the state is chosen now. On a miss the fetched list arrives later through
     * onRegionListLoaded.
     */
    private fun loadRegionsForCountry() {
        countryBean?.let { country ->
            val cachedList = regionHelper.getCachedRegion(country.regionId)
            if (cachedList == null) {
                fetchRegionList(country.regionId)
            } else {
                autoSelectState(cachedList)
            }
        }
    }

    private fun autoSelectState(regionListBean: AddressRegionListBean) {
        val stateList = regionListBean.regionList
        // Only a list of exactly one state is chosen for the user. With none or several, the state
        // stays cleared until the user picks one.
        if (stateList != null && stateList.size == 1) {
            stateBean = stateList[0]
            refreshStateView()
        }
    }

    /**
     * The city is cleared before its list loads, for the same reason as in fillCountryViews: a
     * cached single city may be chosen synchronously.
     */
    private fun refreshStateView() {
        stateBean?.let {
            view.sub.fillStateView(it.regionName)

            clearDistrict()
            clearCitySelection()
            loadCitiesForState()
        }
    }

    private fun loadCitiesForState() {
        stateBean?.let { state ->
            val cachedList = regionHelper.getCachedRegion(state.regionId)
            if (cachedList == null) {
                fetchRegionList(state.regionId)
            } else {
                autoSelectCity(cachedList)
            }
        }
    }

    private fun autoSelectCity(regionListBean: AddressRegionListBean) {
        val cityList = regionListBean.regionList
        // One city is selected as it stands. An empty list gets a placeholder RegionBean carrying
        // the no-city text, and its name is saved as cityName by fillRegionFields. With several
        // cities, cityBean is left as it was.
        if (cityList != null) {
            if (cityList.size == 1) {
                cityBean = cityList[0]
            } else if (cityList.isEmpty()) {
                cityBean = RegionBean().apply {
                    regionName = applicationCtx.getString(R.string.address_detail_add_edit_no_city)
                }
            }
        }

        refreshCityView()
    }

    private fun refreshCityView() {
        // Nothing is shown, and processAfterCitySel is not called, unless both a state and a city
        // are set.
        if (stateBean != null && cityBean != null) {
            view.sub.fillCityView(cityBean?.regionName ?: "")

            processAfterCitySel()
        }
    }

    /**
     * seq is the parent id whose children this list holds. The list is cached first so later picks
     * reuse it. A list for neither the current country nor the current state, such as one arriving
     * after the selection changed, goes to processDistrictList.
     */
    private fun onRegionListLoaded(regionListBean: AddressRegionListBean) {
        regionHelper.cacheRegion(regionListBean)

        val regionId = regionListBean.seq
        val countryBean = countryBean
        if (countryBean != null && regionId == countryBean.regionId) {
            autoSelectState(regionListBean)
        } else if (stateBean != null && regionId == stateBean!!.regionId) {
            autoSelectCity(regionListBean)
        } else {
            processDistrictList(regionListBean)
        }
    }

    open fun processDistrictList(listBean: AddressRegionListBean) {}

    private fun onPhoneRulesLoaded(phoneRules: List<PhoneRuleModel>) {
        phoneRuleList = phoneRules

        // The rules are stored under the same key that fetchPhoneRules reads, so a later load can
        // take them from the cache.
        saveToCache("key_country_phone_rule", phoneRules)

        updatePhoneRule()
    }

    private fun updatePhoneRule() {
        val phoneRules = phoneRuleList
        // Any missing piece leaves the previous selPhoneRuleModel and limit in place and the view
        // unchanged.
        if (phoneRules.isNullOrEmpty()) return

        val countryBean = countryBean ?: return
        selPhoneRuleModel = AddressUtil.findPhoneRuleByCountry(phoneRules, countryBean.regionId)

        maxPhoneLengthForSelectedCountry = 20

        var countryStr = ""
        // With no rule for the country, the label stays empty and the limit stays 20. For
        // shortCountryName "UK" and isoCode "44", the label is "UK +44" normally and "+44 UK" for
        // right-to-left languages.
        selPhoneRuleModel?.let {
            countryStr = if (LanguageManager.getInstance().isLanguageNeedRTL) {
                "+${it.isoCode} ${it.shortCountryName}"
            } else {
                "${it.shortCountryName} +${it.isoCode}"
            }
            // phoneLengths is a comma-separated list, so "9, 10" becomes [9, 10], and entries that
            // are not numbers are dropped before the maximum is taken.
            maxPhoneLengthForSelectedCountry = ToolMathExt.getMaxNumberForList(it.phoneLengths?.split(",")?.mapNotNull { n -> n.trim().toIntOrNull() })
        }

        view.sub.initPhoneViewRule(countryStr, maxPhoneLengthForSelectedCountry)
    }

    protected fun baseListenerStateSel(bean: RegionBean) {
        this.stateBean = bean
        refreshStateView()
    }

    protected fun clearStateSelection() {
        // The cached list stored under the state's parentId is removed, so the next lookup for
        // that parent misses the cache and fetches again.
        stateBean?.let { regionHelper.removeCachedRegion(it.parentId) }
        stateBean = null
        view.sub.clearStateView()
    }

    protected fun baseListenerCitySel(bean: RegionBean) {
        cityBean = bean
        refreshCityView()
    }

    protected fun clearCitySelection() {
        // As in clearStateSelection, this drops the cache entry under the city's parentId before
        // clearing the selection and its view.
        cityBean?.let { regionHelper.removeCachedRegion(it.parentId) }
        cityBean = null
        view.sub.clearCityView()
    }

    private fun buildCountryRegionParams(): AddressRegionViewParam? {
        val country = countryBean
        if (country == null) {
            view.msgBox.showMsg(applicationCtx.getString(R.string.address_detail_add_edit_no_sel_coutry))
            return null
        }

        val parentId = country.regionId
        val stateId = stateBean?.regionId ?: 0
        val cityId = cityBean?.regionId ?: 0

        // For type 1, both the container and the state list are the country's children. The city
        // list is keyed by the state id and the district list by the city id, with 0 used for a
        // level that is not chosen.
        return AddressRegionViewParam.Builder(parentId, 1.toByte(), parentId)
            .setContainerBean(regionHelper.getCachedRegion(parentId))
            .setStateBean(regionHelper.getCachedRegion(parentId))
            .setCityBean(regionHelper.getCachedRegion(stateId))
            .setDistrictBean(regionHelper.getCachedRegion(cityId))
            .setCountryId(parentId)
            .setStateId(stateId)
            .setCityId(cityId)
            .build(view.viewTraceModel)
    }

    private fun buildStateRegionParams(): AddressRegionViewParam? {
        val state = stateBean
        if (state == null) {
            view.msgBox.showMsg(applicationCtx.getString(R.string.address_detail_add_edit_no_sel_state))
            return null
        }

        val countryId = countryBean?.regionId ?: 0
        val stateId = stateBean?.regionId ?: 0
        val cityId = cityBean?.regionId ?: 0

        // For type 2, the container is the state's children and the state list is the country's.
        // The country id is passed as the third builder argument, where type 1 passes its own
        // parent id.
        return AddressRegionViewParam.Builder(stateId, 2.toByte(), countryId)
            .setContainerBean(regionHelper.getCachedRegion(stateId))
            .setStateBean(regionHelper.getCachedRegion(countryId))
            .setCityBean(regionHelper.getCachedRegion(stateId))
            .setDistrictBean(regionHelper.getCachedRegion(cityId))
            .setCountryId(countryId)
            .setStateId(stateId)
            .setCityId(cityId)
            .build(view.viewTraceModel)
    }

    private fun limitPhoneLength(phone: String): String {
        if (TextUtils.isEmpty(phone)) return ""

        var result = phone
        // The last digits are kept. For example, with a limit of 9, "96650123456" (11 digits)
        // becomes substring(2, 11), which is "650123456". A limit of 0 returns the number
        // unchanged.
        if (maxPhoneLengthForSelectedCountry > 0) {
            val phoneLength = result.length
            if (phoneLength > maxPhoneLengthForSelectedCountry) {
                result = result.substring(
                    phoneLength - maxPhoneLengthForSelectedCountry,
                    phoneLength
                )
            }
        }
        return result
    }

    private fun buildAddressModel(): AddressModel {
        // The model is built with no separator, so the code and number are joined directly in the
        // request.
        return view.sub.initAddressModelForSave().apply {
            fillRegionFields(this)
            mobile = buildPhoneWithCode("")
            phone = buildAlternatePhone("")
        }
    }

    private fun fillRegionFields(model: AddressModel) {
        val country = countryBean
        // A level with no selection is sent as id 0 with an empty name.
        model.countryId = country?.regionId ?: 0
        model.countryName = country?.regionName ?: ""

        val state = stateBean
        model.provinceId = state?.regionId ?: 0
        model.provinceName = state?.regionName ?: ""

        val city = cityBean
        model.cityId = city?.regionId ?: 0
        model.cityName = city?.regionName ?: ""
    }

    private fun buildPhoneWithCode(separator: String): String {
        val countryId = countryBean?.regionId ?: 0
        val phoneRule = AddressUtil.findPhoneRuleByCountry(phoneRuleList, countryId)
        val phone = view.sub.getPhoneValueText()
        // The rule is looked up again from phoneRuleList rather than selPhoneRuleModel. With no
        // matching rule, the number is sent without a code.
        return if (phoneRule != null) phoneRule.isoCode + separator + phone else phone
    }

    private fun buildAlternatePhone(separator: String): String {
        val countryId = countryBean?.regionId ?: 0
        val phoneRule = AddressUtil.findPhoneRuleByCountry(phoneRuleList, countryId)
        val stPhone = view.sub.getAlternatePhoneValueText()

        // An empty alternate number stays empty and never gets a country code prefix.
        if (stPhone.isEmpty()) {
            return ""
        }

        return if (phoneRule != null) phoneRule.isoCode + separator + stPhone else stPhone
    }

    protected fun fetchRegionList(countryId: Int) {
        // Ids of 0 or below send no request. A list that does arrive is matched to a level by its
        // seq in onRegionListLoaded, and only success is handled.
        if (countryId <= 0) return

        api().postBody(getRegionByParent(countryId)).subscribe(object : NetObserver<IServerResult>() {

            override fun onSuccess(result: IServerResult) {
                onRegionListLoaded(result as AddressRegionListBean)
            }
        })
    }

    /**
     * The zip view is shown only when AddressUtil.isCountry1876Group holds for the current country
     * id. With no country, the id passed is 0.
     */
    private fun isZipHidden() = !AddressUtil.isCountry1876Group(countryBean?.regionId ?: 0)

    protected fun fetchPhoneRules() {
        // This only reads the local cache, and the result comes back through onResultOk. An empty
        // cache there makes the presenter request the rules from the server.
        executeUseCase(UseCaseFactory.createCacheListUseCase(createUseCaseBundle(),
                "key_country_phone_rule", PhoneRuleModel::class.java))
    }

    private fun saveToCache(key: String, value: Any) {
        executeUseCase(CacheSaveUseCase(CacheDaoManager.getInstance()),
            CacheSaveUseCase.CacheSaveRequest(key, value))
    }

    protected fun fetchCurrentUserCountry() {
        api().postBody(getCurrentUserCountry())
            .subscribe(object : NetObserver<IServerResult>() {

                override fun onSuccess(result: IServerResult) {
                    processCurrentUserCountry(result as CurrentUserCountryBean)
                }
            })
    }

    /**
     * Does nothing by default. Subclasses decide what to do with the server's view of the user's
     * country.
     */
    open fun processCurrentUserCountry(currentCountry: CurrentUserCountryBean) {}
}
