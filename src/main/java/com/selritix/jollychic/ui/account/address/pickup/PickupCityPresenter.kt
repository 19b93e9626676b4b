/*
 * Loads the pickup cities of a country and province and turns them into a list grouped by initial
 * letter for the view. getPickupCities stores the country id and posts the request. On success it
 * sets the default parent on every region, and setRegionList builds the flat cities list through
 * RegionInitialsGrouper. The letters are sent to the slide bar before the list itself. Failures
 * show the server message.
 */
package com.selritix.jollychic.ui.account.address.pickup

import com.annimon.stream.Stream
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.AutoProLoadingObserver
import com.selritix.jollychic.data.entity.account.address.RegionBean
import com.selritix.jollychic.ui.account.address.helper.RegionInitialsGrouper
import com.selritix.jollychic.ui.account.address.pickup.model.PickupCityViewParam
import com.selritix.jollychic.ui.account.address.region.entity.AddressRegionListBean
import com.selritix.jollychic.ui.account.api.getPickupCities as pickupCitiesRequest

class PickupCityPresenter(baseView: IBaseView<PickupCityViewParam, PickupCityContract.SubPresenter, PickupCityContract.SubView>) : BasePresenter<PickupCityViewParam, PickupCityContract.SubPresenter, PickupCityContract.SubView>(baseView), PickupCityContract.SubPresenter {
    /**
     * Holds the country of the most recent request, which setRegionList reads later when grouping.
     */
    private var countryId: Int = 0
    /**
     * Flattened list of letter headers and cities. It stays null until a non-empty response
     * arrives, and it keeps its earlier contents when a later response is empty.
     */
    private var cities: MutableList<RegionBean>? = null

    override fun getSub(): PickupCityContract.SubPresenter {
        return self
    }

    override fun getPickupCities(countryId: Int, provinceId: Int) {
        this.countryId = countryId
        api().postBody(pickupCitiesRequest(countryId, provinceId))
                .subscribe(object : AutoProLoadingObserver<AddressRegionListBean>(view) {

                    override fun onSuccess(addressRegionListBean: AddressRegionListBean) {
                        Stream.of(addressRegionListBean.regionList).forEach(RegionParentSetter.instance)
                        setRegionList(addressRegionListBean.regionList)
                        // This runs after setRegionList, so the slide bar has already been sent.
                        // For a null or empty region list it passes whatever cities held before.
                        view.sub.showRegionList(cities)
                    }

                    override fun onFailure(addressRegionListBean: AddressRegionListBean) {
                        view.msgBox.showErrorMsg(addressRegionListBean.message)
                    }
                })
    }

    val self: PickupCityPresenter
        get() = this

    private fun setRegionList(regionBeanList: List<RegionBean>?) {
        if (regionBeanList == null || regionBeanList.isEmpty()) {
            return
        }

        cities = ArrayList()

        //init slidebar
        val initialsList = RegionInitialsGrouper().groupRegionsByInitial(activityCtx, countryId, regionBeanList)

        val regionInitialsList = ArrayList<String>()

        // Each key becomes a header RegionBean holding only the letter as regionName, followed by
        // that letter's regions. For example, groups {A: [r1, r2]} and {B: [r3]} give cities [A,
        // r1, r2, B, r3] and initials [A, B].
        for (initialRegionMap in initialsList) {
            for (initial in initialRegionMap.keys) {
                val initialRegion = RegionBean()
                initialRegion.regionName = initial
                cities?.add(initialRegion)

                val subRegionList = initialRegionMap[initial]
                if (subRegionList != null) {
                    cities?.addAll(subRegionList)
                }

                regionInitialsList.add(initial)
            }
        }

        view.sub.showSlideBarView(buildSlideBarArray(regionInitialsList))
    }

    /**
     * Copies the letters into an array in the same order. Null or empty input yields an empty
     * array.
     */
    private fun buildSlideBarArray(initialsList: List<String>?): Array<String> {
        if (initialsList == null || initialsList.isEmpty()) {
            return arrayOf()
        }

        val result = Array(initialsList.size) { "" }
        var n = 0
        val m = initialsList.size
        while (n < m) {
            result[n] = initialsList[n]
            n++
        }
        return result
    }
}
