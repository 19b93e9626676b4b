/*
 * Fetches a city's pickup locations, turns them into map models and lets the user save one as an
 * address. getPickupLocationsData posts the request. On success, handleContainer converts each
 * PickupLocationBean to a PickupLocationModel, fills in coordinates from its latlng string and
 * stores the result in containerModel. It then tells the view to centre on the city and draw
 * markers. addPickupToClient merges the chosen location with the address form held in the view
 * params. On success it passes the new address id to the view for checkout. Errors from either
 * request are shown through the message box.
 */
package com.selritix.jollychic.ui.account.address.pickup

import com.annimon.stream.Stream
import com.annimon.stream.function.Function
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.base.net.observer.AutoProLoadingObserver
import com.selritix.jollychic.ui.account.address.AddressUtil
import com.selritix.jollychic.ui.account.address.add.entity.AddOrEditAddressBean
import com.selritix.jollychic.ui.account.address.pickup.entity.AddPickupLocationParams
import com.selritix.jollychic.ui.account.address.pickup.entity.PickupLocationBean
import com.selritix.jollychic.ui.account.address.pickup.entity.PickupLocationContainerBean
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationContainerModel
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationModel
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationsViewParam
import com.selritix.jollychic.ui.account.api.addPickupLocation
import com.selritix.jollychic.ui.account.api.getPickupLocations

class PickupLocationPresenter(baseView: IBaseView<PickupLocationsViewParam, PickupLocationsContract.SubPresenter, PickupLocationsContract.SubView>) : BasePresenter<PickupLocationsViewParam, PickupLocationsContract.SubPresenter, PickupLocationsContract.SubView>(baseView), PickupLocationsContract.SubPresenter {

    /**
     * Null until the first successful location response, and replaced whole by each later one.
     */
    private var containerModel: PickupLocationContainerModel? = null//Pickup location model

    override fun getSub(): PickupLocationsContract.SubPresenter {
        return self
    }

    /**
     * Throws a NullPointerException if called before any location response has been handled.
     */
    override fun getContainerModel(): PickupLocationContainerModel {
        return containerModel!!
    }

    override fun getPickupLocationsData(cityId: Int) {
        api().postBody(getPickupLocations(cityId))
                .subscribe(object : AutoProLoadingObserver<PickupLocationContainerBean>(view) {

                    override fun onSuccess(t: PickupLocationContainerBean) {
                        handleContainer(t)
                    }

                    override fun onFailure(t: PickupLocationContainerBean) {
                        view.msgBox.showErrorMsg(t.message)
                    }
                })
    }

    override fun addPickupToClient(locationModel: PickupLocationModel) {
        // The request body combines the chosen location with the user's address form; see
        // buildAddParams.
        api().postBody(addPickupLocation(buildAddParams(locationModel)))
                .subscribe(object : AutoLoadingObserver<AddOrEditAddressBean>(view) {

                    override fun onSuccess(t: AddOrEditAddressBean) {
                        view.sub.jumpToCheckOut(t.addressId)
                    }

                    override fun onFailure(t: AddOrEditAddressBean) {
                        view.msgBox.showErrorMsg(t.message)
                    }
                })
    }

    val self: PickupLocationPresenter
        get() = this

    private fun handleContainer(bean: PickupLocationContainerBean) {
        val containerModel = toContainerModel(bean)
        markLocations(containerModel)
        // The model is stored only after conversion and markLocations have run, so
        // getContainerModel never returns a model whose coordinates are still being filled.
        this.containerModel = containerModel
        //move to the city's latitude and longitude
        view.sub.moveToCity(bean.latlng)
        //add marker data to map
        view.sub.addMarkerToMap(this.containerModel?.data)
    }

    /**
     * The first parsed value is taken as latitude and the second as longitude.
     */
    private fun markLocations(containerModel: PickupLocationContainerModel) {
        for (model in containerModel.data) {
            val array = AddressUtil.parseLatLng(model.latlng)
            // An empty parse result leaves that model's latitude and longitude untouched instead
            // of stopping the loop.
            if (array.isEmpty()) {
                continue
            }
            model.latitude = array[0]
            model.longitude = array[1]
        }
    }

    private fun buildAddParams(pickupModel: PickupLocationModel): AddPickupLocationParams {
        // The address form the user filled in comes from the view params. The cast fails if the
        // view holds a different param type.
        val addressModel = (view.viewParams as PickupLocationsViewParam).addressModel
        val addPickupAddress = AddPickupLocationParams()
        addPickupAddress.firstName = addressModel.firstName
        addPickupAddress.lastName = addressModel.lastName
        // The saved street line joins the location name and address with a dash. For example, name
        // Store 12 and address King Rd give Store 12 - King Rd.
        addPickupAddress.address = pickupModel.locationName + " - " + pickupModel.locationAddress
        addPickupAddress.addressLine2 = addressModel.addressLine2
        addPickupAddress.countryId = addressModel.countryId
        addPickupAddress.provinceId = addressModel.provinceId
        addPickupAddress.cityId = addressModel.cityId
        addPickupAddress.email = addressModel.email
        // Every vertical bar is removed from the mobile number, so 966|5551234 becomes 9665551234.
        addPickupAddress.mobile = addressModel.mobile.replace("|", "")
        // Phone, marks and convenientStoreId come from the pickup location: its number, business
        // hours and id. Names, contact details and the country, province, city and district ids
        // come from the user's form rather than from the location.
        addPickupAddress.phone = pickupModel.mobile
        addPickupAddress.zipcode = addressModel.zipcode
        addPickupAddress.marks = pickupModel.businessHours
        addPickupAddress.countryName = addressModel.countryName
        addPickupAddress.provinceName = addressModel.provinceName
        addPickupAddress.convenientStoreId = pickupModel.locationId
        addPickupAddress.cityName = addressModel.cityName
        addPickupAddress.districtId = addressModel.districtId
        addPickupAddress.districtName = addressModel.districtName
        addPickupAddress.landMark = addressModel.landMark
        addPickupAddress.latLng = addressModel.latLng
        addPickupAddress.idNumber = addressModel.idNumber
        return addPickupAddress
    }

    /**
     * convert pickup data to pickup model
     * @param pickupData pickup data
     * @return pickup model
     */
    private fun toContainerModel(pickupData: PickupLocationContainerBean): PickupLocationContainerModel {
        val containerModel = PickupLocationContainerModel()
        containerModel.latlng = pickupData.latlng
        containerModel.scope = pickupData.scope
        // The stream keeps the server's order, and convertLocation converts each element.
        containerModel.data = Stream.of(pickupData.data)
                .map(Function<PickupLocationBean, PickupLocationModel> { bean -> convertLocation(bean) })
                .toList()
        return containerModel
    }

    /**
     * convert pickup bean to pickup model
     * @param pickupBean pickup bean
     * @return pickup model
     */
    private fun convertLocation(pickupBean: PickupLocationBean): PickupLocationModel {
        // Plain field copy. Latitude and longitude are left unset here and filled in afterwards by
        // markLocations.
        val model = PickupLocationModel()
        model.locationId = pickupBean.locationId
        model.locationCode = pickupBean.locationCode
        model.locationName = pickupBean.locationName
        model.locationAddress = pickupBean.locationAddress
        model.businessHours = pickupBean.businessHours
        model.contacts = pickupBean.contacts
        model.mobile = pickupBean.mobile
        model.latlng = pickupBean.latlng
        model.districtId = pickupBean.districtId
        model.districtName = pickupBean.districtName
        model.countryId = pickupBean.countryId
        model.countryName = pickupBean.countryName
        model.provinceId = pickupBean.provinceId
        model.provinceName = pickupBean.provinceName
        model.cityId = pickupBean.cityId
        model.cityName = pickupBean.cityName
        return model
    }
}
