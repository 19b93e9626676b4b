/*
 * Presenter for the add-or-edit address screen, built on BaseAddressEditPresenter, which supplies
 * the country, state and city selection, the region cache and the save flow. On top of that it
 * tracks the district, a home or business location type and a coordinate to save with the address.
 * Geocode, recommend and save responses come back through anonymous or inner observers that write
 * into these shared fields and then refresh the view. Before saving, fillExtraAddressInfo copies
 * the fields into the AddressModel; after saving, processAfterSave either claims a coupon or
 * returns the address. In edit mode, the replaceConfirmed flag decides whether location or
 * recommend results may overwrite the fields the user already has.
 */
package com.selritix.jollychic.ui.account.address.add

import android.content.Intent
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.base.net.observer.AutoProLoadingObserver
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.data.entity.account.address.RegionBean
import com.selritix.jollychic.ui.account.address.add.entity.AddOrEditAddressBean
import com.selritix.jollychic.ui.account.address.add.entity.AddressDetailByLatLngBean
import com.selritix.jollychic.ui.account.address.add.entity.AddressLatLngBean
import com.selritix.jollychic.ui.account.address.add.entity.AddressRecommendBean
import com.selritix.jollychic.ui.account.address.add.entity.CurrentUserCountryBean
import com.selritix.jollychic.ui.account.address.add.entity.GetAddressRecommendParams
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressMapper
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressModel
import com.selritix.jollychic.ui.account.address.add.model.AddressAddAndEditViewParam
import com.selritix.jollychic.ui.account.address.add.model.LatLngForSaveModel
import com.selritix.jollychic.ui.account.address.region.entity.AddressRegionListBean
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionViewParam
import com.selritix.jollychic.ui.account.api.editOrderUserInfo
import com.selritix.jollychic.ui.account.api.editUserAddress
import com.selritix.jollychic.ui.account.api.getAddressRecommend
import com.selritix.jollychic.ui.account.api.getGoogleGeocodeByAddress
import com.selritix.jollychic.ui.account.api.getGoogleGeocodeByLatlng
import com.selritix.jollychic.ui.account.api.saveAddressCoupon
import com.selritix.jollychic.ui.account.checkout.model.AddressModel
import com.selritix.jollychic.ui.account.address.AddressUtil
import com.selritix.jollychic.ui.other.func.helper.DialogHelper

class AddressAddAndEditPresenter(baseView: ActivityAddressAddAndEditNew) : BaseAddressEditPresenter<AddressAddAndEditViewParam, AddressForAddAndEditContractNew.SubPresenter, AddressForAddAndEditContractNew.SubView>(baseView),
        AddressForAddAndEditContractNew.SubPresenter {

    /**
     * Coordinate string from the last geocode-by-coordinate request whose result had a non-zero
     * countryId; updateLatLngModel reads it to build the coordinate that gets saved.
     */
    private var latLng: String? = null

    /**
     * Only ever set to true here, by doClickReplaceDialogConfirm. Once true, checkEditReplace
     * stops blocking edit-mode overwrites and RecommendAddressObserver ignores its results.
     */
    private var replaceConfirmed = false

    /**
     * Returns this presenter itself through asSubPresenter.
     */
    override fun getSub(): AddressForAddAndEditContractNew.SubPresenter {
        return asSubPresenter()
    }

    override fun onActivityResult(model: ActivityResultModel) {
        super.onActivityResult(model)

        // The base class has already handled the result, so a missing intent leaves nothing else
        // to read.
        if (model.resultIntent == null) {
            return
        }

        val requestCode = model.resultCode

        // Only code 1055 is read as a district pick. The extra may be null, and
        // listenerDistrictSel then puts the no-district placeholder in its place.
        if (requestCode == 1055) {
            val districtBean = model.resultIntent.getParcelableExtra<RegionBean>("key_sel_district")
            listenerDistrictSel(districtBean)
        }
    }

    /**
     * Coordinate to be saved with the address, plus a flag for whether it came with a district. A
     * later change of district or city clears it.
     */
    private var latLngModel: LatLngForSaveModel? = null
    /**
     * Last geocode-by-coordinate response, whether it succeeded or failed; the replace-dialog
     * confirm and the refresh helpers read it.
     */
    private var latLngResult: AddressDetailByLatLngBean? = null
    /**
     * 0 means unset, 1 home and 2 business, following getLocationTypeValue and the choice dialog.
     */
    private var locationType: Int = 0
    private var districtBean: RegionBean? = null

    /**
     * Loads the existing address's location type, district and coordinate into the local state,
     * after the base class has loaded its part.
     */
    override fun initDataForEdit(addressModel: AddressModel) {
        super.initDataForEdit(addressModel)
        locationType = addressModel.locationType

        if(!addressModel.districtName.isNullOrEmpty()){
            districtBean = RegionBean(addressModel.districtId, addressModel.districtName)
        }

        if(!addressModel.latLng.isNullOrEmpty()){
            val latLngModel = LatLngForSaveModel(addressModel.latLng)
            // The flag is true when the address has a district name, so picking a different
            // district later clears this coordinate.
            latLngModel.setIsRelationDistrict(!addressModel.districtName.isNullOrEmpty())
            this.latLngModel = latLngModel
        }

    }

    override fun clearDistrict() {
        // Drops the cached region list stored under the district's parentId, so the next lookup
        // fetches it again.
        districtBean?.let { regionHelper.removeCachedRegion(it.parentId) }
        districtBean = null
        view.sub.clearDistrictView()
    }

    /**
     * Only requestType 3, the district picker, is handled here; any other type returns null.
     * Without a city, it shows a message and returns null.
     */
    override fun getOverwriteSelRegion(requestType: Int): AddressRegionViewParam? {
        return if (requestType == 3) {
            if(cityBean == null){
                view.msgBox.showMsg(applicationCtx.getString(R.string.address_detail_add_edit_no_sel_city))
                null
            }else{
                val districtNoDistrict = applicationCtx.getString(R.string.address_district_no_district)
                val distValue = view.sub.getDistrictValue()
                // If the district field shows one of the three no-district placeholder texts, the
                // base class decides; otherwise a parameter is built from the current ids, using 0
                // for any missing one.
                if (districtNoDistrict == distValue ||
                        applicationCtx.getString(R.string.address_block_no_block) == distValue ||
                        applicationCtx.getString(R.string.address_area_no_area) == distValue) {
                    super.getOverwriteSelRegion(requestType)
                } else {
                    val countryId = countryBean?.regionId ?: 0
                    val stateId = stateBean?.regionId ?: 0
                    val cityId = cityBean?.regionId ?: 0

                    AddressRegionViewParam.Builder(cityId, 3.toByte(), countryId)
                            .setContainerBean(regionHelper.getCachedRegion(cityId))
                            .setStateBean(regionHelper.getCachedRegion(countryId))
                            .setCityBean(regionHelper.getCachedRegion(stateId))
                            .setDistrictBean(regionHelper.getCachedRegion(cityId))
                            .setCountryId(countryId)
                            .setStateId(stateId)
                            .setCityId(cityId)
                            .build(ViewTraceModel())
                }
            }
        }else{
            null
        }
    }

    override fun isEditOrderAddress(): Boolean {
        // True only when orderInfo exists and its orderId is non-empty; a null orderInfo or
        // orderId gives false.
        val orderInfo = (view.viewParams as AddressAddAndEditViewParam).orderInfo
        return orderInfo?.orderId?.isNotEmpty() ?: false
    }

    override fun requestData() {
        // Starts the recommend request before the base class's loading. It only fires when the
        // address passed in asks for a recommendation.
        fetchRecommend()
        super.requestData()
    }

    override fun onCountryChange(countryBean: RegionBean) {
        view.sub.processViewForCountryChange(countryBean)
    }

    override fun processAfterSave(addressModel: AddressModel) {
        // The coupon path needs all three: an add-type origin, a view not in edit mode, and a
        // non-empty promotion sn. Otherwise the address goes straight back with isCouponAlreadyGet
        // false.
        if(getHelper().isAddOperation((view.viewParams as AddressAddAndEditViewParam).originType)
                && !view.sub.isEditType()
                && !view.sub.getGetPromotionSn().isNullOrEmpty()){
            saveAddress(addressModel)
        }else{
            popBackWithAddress(addressModel, false)
        }
    }

    override fun editOrderAddress(addressModel: AddressModel) {
        val orderInfo = (view.viewParams as AddressAddAndEditViewParam).orderInfo

        // Without orderInfo nothing is posted. SaveAddressObserver clears submitting when the
        // request ends.
        if (orderInfo != null) {
            api().postBody(editOrderUserInfo(getHelper().buildEditParams(addressModel, orderInfo)))
                    .subscribe(SaveAddressObserver(view, this, addressModel))
        }
    }

    override fun showLocationTypeDialog(customDialogVHelper: DialogHelper) {
        // Item 0 is home and maps to type 1; item 1 is business and maps to type 2. The
        // preselected item is 1 only for type 2, so an unset type preselects home.
        customDialogVHelper.showSingleChoice(R.string.address_add_edit_location_type_title, arrayOf(
                applicationCtx.getString(R.string.address_add_edit_location_type_home),
                applicationCtx.getString(R.string.address_add_edit_location_type_business)),
                if (locationType == 2) 1 else 0, true,
                FragmentDialogForPopUpBase.OnDialogClickListener { _, position ->
                    locationType = if (position == 0) 1 else 2
                    view.sub?.showLocationTypeView(getLocationTypeValue())
                })
    }

    /**
     * Gives the empty string for 0 or any other unmapped value.
     */
    override fun getLocationTypeValue(): String {
        return when (locationType) {
            1 -> applicationCtx.getString(R.string.address_add_edit_location_type_home)
            2 -> applicationCtx.getString(R.string.address_add_edit_location_type_business)
            else -> ""
        }
    }

    override fun requestAddressByLatLng(latLng: String, requestType: Int) {
        val request = getGoogleGeocodeByLatlng(latLng, requestType)
        // The flag carries the queried coordinate, so the success handler can store the exact
        // coordinate that produced the result.
        request.setFlag(latLng)
        api().postBody(request)
                .subscribe(object : AutoProLoadingObserver<IServerResult>(view) {
                    override fun onSuccess(result: IServerResult) {
                        handleLatLngSuccess(result as AddressDetailByLatLngBean)
                    }

                    override fun onFailure(result: IServerResult) {
                        handleLatLngFailure(result as AddressDetailByLatLngBean)
                    }

                    private fun handleLatLngSuccess(t: AddressDetailByLatLngBean) {
                        latLngResult = t
                        val addressModel = t.addressModel

                        // A result with country 0 is handled like a failure, so latLng is only
                        // updated when a country was resolved.
                        if (addressModel.countryId == 0) {
                            refreshStateView()
                        } else {
                            this@AddressAddAndEditPresenter.latLng = request.flag as String
                            loadCitiesForState()
                        }
                    }

                    private fun handleLatLngFailure(t: AddressDetailByLatLngBean) {
                        latLngResult = t
                        refreshStateView()
                    }
                })
    }

    /**
     * Sets replaceConfirmed first, so that checkEditReplace inside the following calls lets them
     * through.
     */
    override fun doClickReplaceDialogConfirm() {
        replaceConfirmed = true
        val data = latLngResult

        // With no result, or a logic-ok result whose country is not 0, the coordinate is applied.
        // A result that is not logic-ok, or has country 0, resets phone rules and the district
        // instead. A null addressModel counts as non-zero here.
        if (data == null
                || (data.isLogicOk && data.addressModel?.countryId != 0)) {
            updateLatLngModel()
        } else {
            updatePhoneRule()
        }
    }

    override fun processCurrentUserCountry(countryBean: CurrentUserCountryBean) {
        // Edit mode keeps the address's own country.
        if (view.sub.isEditType()) {
            return
        }

        countryBean.countryInfo?.let {
            // The country is changed only when the id differs. The tip view is updated whenever
            // countryInfo is present; a null countryInfo does nothing.
            if (this.countryBean?.regionId != it.countryId) {
                val regionBean = RegionBean(it.countryId, it.countryName)
                this.countryBean = regionBean
                changeCountry(regionBean)
            }
            view.sub.processEditTipView(it.countryId, countryBean.tips)
        }
    }

    override fun fillExtraAddressInfo(addressModel: AddressModel) {
        // With no stored coordinate the saved latLng is the empty string. setIdNumber relies on
        // addressModel.countryId already being set.
        addressModel.latLng = latLngModel?.latLng ?: ""
        setIdNumber(addressModel, view.sub.getIdNumberValue())
        setDistrictInfo(addressModel)
        addressModel.locationType = locationType
    }

    override fun sendSaveResultCountly(addOrEditAddressModel: AddOrEditAddressModel) {
        // Reports "success" or "failed" from isServerDataOk.
        view.sub.sendCountlyForSaveResult(if (addOrEditAddressModel.isServerDataOk) "success" else "failed")
    }

    override fun processDistrictList(listBean: AddressRegionListBean) {
        // Lists whose seq is not the current city's id are ignored, so a late response for an
        // earlier city cannot set the district.
        if (cityBean != null && (listBean.seq == cityBean?.regionId)) {
            val regionList = listBean.regionList
            if (regionList != null) {
                // One entry is selected automatically and an empty list gives the placeholder.
                // Larger or null lists leave districtBean unchanged, and showDistrictView then
                // does nothing if it is null.
                if (regionList.size == 1) {
                    districtBean = regionList.get(0)
                } else if (regionList.isEmpty()) {
                    districtBean = createNoDistrictBean()
                }
            }
            showDistrictView()
        }
    }

    override fun processAfterCitySel() {
        // Only runs for countries where AddressUtil.isSwitchDistrictCountry holds. It centres the
        // map on the city, then uses the cached district list if there is one or fetches it.
        if (cityBean != null && AddressUtil.isSwitchDistrictCountry(countryBean?.regionId ?: 0)) {
            requestCityLocation()

            val cachedRegion = regionHelper.getCachedRegion(cityBean?.regionId ?: 0)
            if (cachedRegion == null) {
                fetchRegionList(cityBean?.regionId ?: 0)
            } else {
                processDistrictList(cachedRegion)
            }
            // A new city invalidates the stored coordinate.
            clearLatLngRecord()
        }
    }

    override fun syncAddress(addressModel: AddressModel) {
        // Posts the edit under the original address id, or 0 when there is none.
        api().postBody(editUserAddress(getHelper().buildAddressParams(addressModel, (view.viewParams as AddressAddAndEditViewParam).addressModel?.addressId ?: 0)))
                .subscribe(object : NetObserver<IServerResult>() {
                    override fun onSuccess(result: IServerResult) {
                        handleSyncSuccess(result as AddOrEditAddressBean)
                    }

                    override fun onFailure(result: IServerResult) {
                        handleSyncFailure(result as AddOrEditAddressBean)
                    }

                    // Network errors and server failures both offer the update-address dialog
                    // again.
                    override fun onErrors(e: Throwable?) {
                        view.sub.showUpdateAddressDialog(addressModel)
                    }

                    override fun onAfterBefore(isError: Boolean) {
                        // Clears submitting whether or not the request failed, so another save can
                        // start.
                        submitting = false
                    }

                    private fun handleSyncSuccess(bean: AddOrEditAddressBean) {
                        val model = AddOrEditAddressMapper().transform(bean)
                        sendSaveResultCountly(model)
                        // The request itself succeeded, but the server can still reject the data;
                        // in that case its message is shown.
                        if (model.isServerDataOk) {
                            processAddOrEditResult(model)
                        } else {
                            view.msgBox.showMsg(model.message)
                        }

                    }

                    private fun handleSyncFailure(bean: AddOrEditAddressBean) {
                        view.msgBox.showErrorMsg(bean.message)
                        view.sub.showUpdateAddressDialog(addressModel)
                    }
                })

    }

    private fun fetchRecommend() {
        val addressModel = (view.viewParams as AddressAddAndEditViewParam).addressModel
        if (addressModel?.isNeedRecommend == true) {
            // Asks for a recommendation for this address id, with the type "edit".
            api().postBody(getAddressRecommend(GetAddressRecommendParams(addressModel.addressId, "edit")))
                    .subscribe(RecommendAddressObserver(view, this))
        }
    }

    private fun saveAddress(addressModel: AddressModel) {
        // Without a promotion sn nothing is posted. On success and on failure the address is still
        // returned, with isCouponAlreadyGet set to true or false.
        val promotionSn = view.sub.getGetPromotionSn() ?: return
        api().postBody(saveAddressCoupon(promotionSn))
                .subscribe(object : NetObserver<IServerResult>() {

                    override fun onSuccess(result: IServerResult) {
                        handleCouponSuccess(result as DefaultRemoteBean)
                    }

                    override fun onFailure(result: IServerResult) {
                        handleCouponFailure(result as DefaultRemoteBean)
                    }

                    private fun handleCouponSuccess(t: DefaultRemoteBean) {
                        view.msgBox.showMsg(t.message)
                        popBackWithAddress(addressModel, true)
                    }

                    private fun handleCouponFailure(t: DefaultRemoteBean) {
                        view.msgBox.showErrorMsg(t.message)
                        popBackWithAddress(addressModel, false)
                    }

                })
    }

    private fun popBackWithAddress(addressModel: AddressModel, isCouponAlreadyGet: Boolean) {
        val returnIntent = Intent()
        // The caller reads the saved address from the "key_sel_addr" extra.
        returnIntent.putExtra("key_sel_addr", addressModel)
        view.sub.popBackForSave(returnIntent, isCouponAlreadyGet)
    }

    private fun refreshStateView() {
        val data = latLngResult
        // Since a null country returns here, isCountry1876 below only checks for region id 1876.
        if (countryBean == null || data == null) {
            return
        }

        if (isCountry1876()) {
            // Reports a failed locate with "0", then resets phone rules and the district and shows
            // the location error dialog.
            sendLocateCountly(data, 0.toString())

            updatePhoneRule()
            view.sub.showGetLatLngAddressErrorDialog()
        }
    }

    private fun loadCitiesForState() {
        if (countryBean == null || latLngResult == null) {
            return
        }

        // Reported as a success ("1") even before the country check below.
        sendLocateCountly(latLngResult, 1.toString())

        val latCountryId = latLngResult?.addressModel?.countryId
        val countryId = countryBean?.regionId

        // A result for another country is dropped. For example, with selected country 5 and
        // geocoded country 7, nothing is filled.
        if (countryId != latCountryId) {
            return
        }
        updateLatLngModel()
        // Only seq 2 also moves the map to the coordinate.
        if (latLngResult?.seq == 2) {
            view.sub.moveToLocationLatLng()
        }
        view.sub.showAfterLocationSelectView()
    }

    private fun isCountry1876(): Boolean {
        // Also true when no country is selected.
        return countryBean == null || countryBean?.regionId == 1876
    }

    private fun sendLocateCountly(bean: AddressDetailByLatLngBean?, isSuccess: String) {
        if (!isCountry1876()) {
            return
        }
        val seq = bean?.seq
        // Maps seq 1 to source 2 and seq 3 to source 1; any other seq, or a null bean, gives 0.
        // Only sent when isCountry1876 holds.
        val source = if (seq == 1) {
            2
        } else if (seq == 3) {
            1
        } else {
            0
        }

        view.sub.sendCountlyForLocateResult(isSuccess, source.toString())
    }

    private fun updatePhoneRule() {
        // Stops when checkEditReplace says the user must confirm first.
        if (checkEditReplace()) {
            return
        }
        clearDistrict()
        fetchPhoneRules()
        fetchCurrentUserCountry()
        view.sub.fillLine1View("")
    }

    /**
     * Returns true to stop the caller. A missing view or sub blocks. So does edit mode before
     * confirmation, which also shows the replace tip; after doClickReplaceDialogConfirm, edit mode
     * passes.
     */
    private fun checkEditReplace(): Boolean {
        //noinspection ConstantConditions
        if (view == null || view.sub == null) {
            return true
        } else if (view.sub.isEditType() && !replaceConfirmed) {
            view.sub.showReplaceTipForEdit()
            return true
        } else {
            return false
        }
    }

    private fun updateLatLngModel() {
        if (checkEditReplace()) {
            return
        }
        latLngResult?.let {
            val addressModel = it.addressModel
            fillViewByModel(addressModel)
            // Uses the stored latLng field, not the result, and marks whether the result had a
            // district name.
            val model = LatLngForSaveModel(latLng)
            model.setIsRelationDistrict(!addressModel?.districtName.isNullOrEmpty())
            latLngModel = model
        }
    }

    override fun doAfterSearch(resultAddressModel: AddressModel) {
        // Unlike updateLatLngModel, this has no edit-replace check and takes the coordinate from
        // the search result itself.
        fillViewByModel(resultAddressModel)
        val model = LatLngForSaveModel(resultAddressModel.latLng)
        model.setIsRelationDistrict(!resultAddressModel.districtName.isNullOrEmpty())
        latLngModel = model
    }

    override fun fillViewByModel(addressModel: AddressModel?) {
        if (addressModel == null) {
            return
        }

        // Writes the text fields first, then the beans. An empty city or district name clears that
        // bean, while stateBean is always replaced.
        view.sub.fillStateView(addressModel.provinceName)
        view.sub.fillCityView(if (addressModel.cityName.isNullOrEmpty()) "" else addressModel.cityName)
        view.sub.fillDistrictView(if (addressModel.districtName.isNullOrEmpty()) "" else addressModel.districtName)
        view.sub.fillZipView(if (addressModel.zipcode.isNullOrEmpty()) "" else addressModel.zipcode)
        view.sub.fillLine1View(if (addressModel.address.isNullOrEmpty()) "" else addressModel.address)
        stateBean = RegionBean(addressModel.provinceId, addressModel.provinceName)
        cityBean = (if (addressModel.cityName.isNullOrEmpty()) null else RegionBean(addressModel.cityId, addressModel.cityName))
        districtBean = if (addressModel.districtName.isNullOrEmpty()) null else RegionBean(addressModel.districtId, addressModel.districtName)

    }

    override fun transferBaseListenerStateSel(stateBean: RegionBean) {
        // Gives access to the base class's state listener.
        baseListenerStateSel(stateBean)
    }

    override fun transferBaseListenerCitySel(cityBean: RegionBean) {
        // Gives access to the base class's city listener.
        baseListenerCitySel(cityBean)
    }

    override fun listenerDistrictSel(districtBean: RegionBean?) {
        // This must run before the assignment, because it compares against the previous district.
        clearLatLngIfDistrictChanged(districtBean)
        this.districtBean = districtBean
        if (this.districtBean == null) {
            // A null pick becomes the placeholder bean, so the field still shows a "no district"
            // label.
            this.districtBean = createNoDistrictBean()
        }
        showDistrictView()
    }

    private fun clearLatLngIfDistrictChanged(bean: RegionBean?) {
        // The coordinate is cleared only when the old and new districts are both set and their ids
        // differ, and the coordinate had a district. For example, changing from id 10 to 12 clears
        // it; a first pick does not.
        if (districtBean != null && bean != null && districtBean!!.regionId != bean.regionId) {
            if (latLngModel != null && latLngModel!!.isRelationDistrict) {
                clearLatLngRecord()
            }
        }
    }

    /**
     * 切换城镇或手动选择镇时，清除经纬度结果
     */
    private fun clearLatLngRecord() {
        latLngModel?.clearRecord()
    }

    private fun createNoDistrictBean(): RegionBean {
        val bean = RegionBean()

        // The label depends on the country: 1859 gets the block text, 1878 the area text, any
        // other the district text. These are the same strings getOverwriteSelRegion checks for.
        bean.regionName = if (AddressUtil.isCountry1859(countryBean?.regionId ?: 0)) {
            applicationCtx.getString(R.string.address_block_no_block)
        } else if (AddressUtil.isCountry1878(countryBean?.regionId ?: 0)) {
            applicationCtx.getString(R.string.address_area_no_area)
        } else {
            applicationCtx.getString(R.string.address_district_no_district)
        }

        return bean
    }

    private fun showDistrictView() {
        if (districtBean == null) {
            return
        }
        view.sub.fillDistrictView(districtBean?.regionName ?: "")
    }

    private fun requestCityLocation() {
        // Only runs when regionHelper.selectLatLngByCountry allows it for the country. It geocodes
        // the city id and shows the returned coordinate on the map; failures are not handled here.
        if (regionHelper.selectLatLngByCountry(countryBean?.regionId ?: 0) && (cityBean == null || cityBean?.regionId != 0)) {
            api().postBody(getGoogleGeocodeByAddress(cityBean?.regionId ?: 0))
                    .subscribe(object : NetObserver<IServerResult>() {
                        override fun onSuccess(result: IServerResult) {
                            handleCityLocation(result as AddressLatLngBean)
                        }

                        private fun handleCityLocation(t: AddressLatLngBean) {
                            view.sub.showCityMapLocation(t.latlng)
                        }

                    })
        }
    }

    private fun setIdNumber(model: AddressModel, idNumber: String) {
        // Only for countries where AddressUtil.isSwitchIdNumCountry holds.
        if (!AddressUtil.isSwitchIdNumCountry(model.countryId)) {
            return
        }

        model.idNumber = idNumber
        // A masked value containing "*" is merged with the previous original through
        // mergeAddressLine; an unmasked value is stored in both fields.
        model.idNumberOrigin = if (idNumber.contains("*")) regionHelper.mergeAddressLine(idNumber, model.idNumberOrigin) else idNumber
    }

    private fun setDistrictInfo(model: AddressModel) {
        // Without a district, id 0 and an empty name are saved.
        model.districtId = districtBean?.regionId ?: 0
        model.districtName = districtBean?.regionName ?: ""
    }

    /**
     * Handles the result of editOrderAddress and clears submitting after the base class's end
     * handling.
     */
    private inner class SaveAddressObserver(view: IBaseView<*, *, *>, private val presenter: AddressAddAndEditPresenter, private val addressModel: AddressModel) : AutoLoadingObserver<IServerResult>(view) {

        override fun onSuccess(result: IServerResult) {
            handleSaveSuccess(result as DefaultRemoteBean)
        }

        override fun onFailure(result: IServerResult) {
            handleSaveFailure(result as DefaultRemoteBean)
        }

        override fun onAfterBefore(isError: Boolean) {
            super.onAfterBefore(isError)

            presenter.submitting = false
        }

        private fun handleSaveSuccess(defaultRemoteBean: DefaultRemoteBean) {
            val model = (presenter.view.viewParams as AddressAddAndEditViewParam).addressModel
            // An address id of 0 returns with an empty intent. Any other id shows the message and
            // offers the update dialog for the address that was sent.
            if (model?.addressId == 0) {
                presenter.view.sub.popBackForSave(Intent())
            } else {
                presenter.view.msgBox.showMsg(defaultRemoteBean.message)
                presenter.view.sub.showUpdateAddressDialog(addressModel)
            }
        }

        private fun handleSaveFailure(defaultRemoteBean: DefaultRemoteBean) {
            presenter.view.msgBox.showErrorMsg(defaultRemoteBean.message)

            // Message code 1762, after conversion with ConvertUtils.toInt, also navigates back
            // with result 1061.
            if(ConvertUtils.toInt(defaultRemoteBean.messageCode) == 1762){
                presenter.view.navi.goBackWithResult(1061)
            }
        }
    }

    /**
     * Results are ignored once the user has confirmed a replace. Success fills the fields from the
     * recommended address and shows the tip with bold placeholders. Failure resets the district,
     * phone rules and country, and shows the plain tip.
     */
    private inner class RecommendAddressObserver(view: IBaseView<*, *, *>, private val presenter: AddressAddAndEditPresenter) : AutoProLoadingObserver<IServerResult>(view) {

        override fun onSuccess(result: IServerResult) {
            showRecommendAddress(result as AddressRecommendBean)
        }

        override fun onFailure(result: IServerResult) {
            handleRecommendFailure(result as AddressRecommendBean)
        }

        private fun showRecommendAddress(t: AddressRecommendBean) {
            if (presenter.replaceConfirmed) {
                return
            }

            presenter.fillViewByModel(t.address)
            (presenter.view.sub as AddressForAddAndEditContractNew.SubView).showRecommendAddressTip(presenter.regionHelper.formatBoldPlaceholders(t.tips, t.tipParam))
        }

        private fun handleRecommendFailure(t: AddressRecommendBean) {
            if (presenter.replaceConfirmed) {
                return
            }

            presenter.clearDistrict()
            presenter.fetchPhoneRules()
            presenter.fetchCurrentUserCountry()

            (presenter.view.sub as AddressForAddAndEditContractNew.SubView).showRecommendAddressTip(t.tips)
        }
    }

    /**
     * Returns this presenter, typed as the concrete class.
     */
    fun asSubPresenter(): AddressAddAndEditPresenter {
        return this
    }

}
