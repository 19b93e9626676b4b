/*
 * Contract for the pickup city screen: the presenter loads cities by country and province id, and
 * the view receives the region list and the side bar letters.
 */
package com.selritix.jollychic.ui.account.address.pickup

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.data.entity.account.address.RegionBean

/**
 * Pick-up City
 */
interface PickupCityContract {

    interface SubPresenter : IBasePresenter.ISubPresenter {
        fun getPickupCities(countryId: Int, provinceId: Int)
    }

    interface SubView : IBaseView.ISubView {
        /**
         * The list may be null, and the activity ignores a null list.
         */
        fun showRegionList(beanList: List<RegionBean>?)
        fun showSlideBarView(nameArr: Array<String>)
    }

}
