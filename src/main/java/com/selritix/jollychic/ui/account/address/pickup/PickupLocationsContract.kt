/*
 * Contract for a pickup locations screen. The presenter exposes a container model, loads the
 * locations of a city by id, and adds a chosen location. The view can go to checkout with an
 * address id, move to a city given a latitude and longitude string, and add markers for a list of
 * locations.
 */
package com.selritix.jollychic.ui.account.address.pickup

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationContainerModel
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationModel

/**
 * Pick-up Locations
 */
interface PickupLocationsContract {

    interface SubPresenter : IBasePresenter.ISubPresenter {
        fun getContainerModel(): PickupLocationContainerModel
        /**
         * Get pick-up location data
         * @param cityId  city id
         */
        fun getPickupLocationsData(cityId: Int)
        /**
         * Add a pick-up location
         * @param locationModel Pick-up Location Bean
         */
        fun addPickupToClient(locationModel: PickupLocationModel)
    }

    interface SubView : IBaseView.ISubView {
        fun jumpToCheckOut(addressId: Int)
        /**
         * The latitude and longitude arrive as one nullable string.
         */
        fun moveToCity(latLng: String?)
        /**
         * The list may be null.
         */
        fun addMarkerToMap(modelList: List<PickupLocationModel>?)
    }

}
