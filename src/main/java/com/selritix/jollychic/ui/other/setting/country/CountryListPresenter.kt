/*
 * Loads every country from the server and flattens the result into one list for the country
 * screen. On success, buildRegionList builds the frequent-used block, and groupRegions fills the
 * countryList field with letter rows and their countries and pushes the letters to the side bar.
 * The frequent block is then put in front of that list before it is shown. A failure shows the
 * server message in the view's message box. The countryList field carries the grouped list from
 * groupRegions back to buildRegionList, so these two must run in that order.
 */
package com.selritix.jollychic.ui.other.setting.country

import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.data.entity.account.address.RegionBean
import com.selritix.jollychic.ui.account.address.helper.RegionInitialsGrouper
import com.selritix.jollychic.ui.account.address.region.entity.AddressRegionListBean
import com.selritix.jollychic.ui.account.api.getAllCountry

/**
 * 地区Presenter
 */
class CountryListPresenter(baseView: IBaseView<BaseViewParamsModel, CountryListContract.SubPresenter, CountryListContract.SubView>)
    : BasePresenter<BaseViewParamsModel, CountryListContract.SubPresenter, CountryListContract.SubView>(baseView), CountryListContract.SubPresenter {

    /**
     * Null until a non-empty region list has been grouped; buildRegionList shows nothing while it
     * is null.
     */
    private var countryList: MutableList<RegionBean>? = null

    override fun getSub(): CountryListContract.SubPresenter {
        return getSelf()
    }

    fun getSelf(): CountryListPresenter {
        return this
    }

    /**
     * 获取所有国家
     */
    override fun getCountryList() {
        // AutoLoadingObserver is given the view, and both branches cast the result to
        // AddressRegionListBean.
        api().postBody(getAllCountry())
                .subscribe(object : AutoLoadingObserver<IServerResult>(getView()) {
                    override fun onSuccess(result: IServerResult) {
                        showSuccess(result as AddressRegionListBean)
                    }

                    override fun onFailure(result: IServerResult) {
                        showFailure(result as AddressRegionListBean)
                    }

                    protected fun showSuccess(addressRegionListBean: AddressRegionListBean) {
                        buildRegionList(addressRegionListBean)
                    }

                    protected fun showFailure(addressRegionListBean: AddressRegionListBean) {
                        this@CountryListPresenter.getView().getMsgBox().showErrorMsg(addressRegionListBean.message)
                    }
                })
    }

    //--------------------------------------------Assistant------------------------------------------

    private fun buildRegionList(regionListBean: AddressRegionListBean) {
        val frequentRegionList = mutableListOf<RegionBean>()
        val frequentUsedRegionList = regionListBean.frequentRegionList ?: mutableListOf()
        if (frequentUsedRegionList.isNotEmpty()) {
            for (i in frequentUsedRegionList.indices) {
                val regionBean = RegionBean()
                // supportIndex 1 keeps these copies out of the adapter's letter search;
                // ConvertUtils turns each id into an Int.
                regionBean.supportIndex = 1
                regionBean.regionId = ConvertUtils.toInt(frequentUsedRegionList[i].regionId)
                regionBean.regionName = frequentUsedRegionList[i].regionName
                frequentRegionList.add(regionBean)
            }

            val regionBean = RegionBean()
            regionBean.supportIndex = 1
            regionBean.regionName = getActivityCtx()?.getString(R.string.country_frequent_used)
            // The header goes in at index 0, so three frequent countries give four rows with the
            // header first; it gets no region id here.
            frequentRegionList.add(0, regionBean)
        }

        val regionList = regionListBean.regionList
        groupRegions(regionList)

        // With no grouped list this returns, and the frequent rows are not shown.
        val countryList = countryList ?: return
        // Frequent rows come first, for example the header and two frequent countries, then "A"
        // and its countries, then "B" and so on.
        countryList.addAll(0, frequentRegionList)
        getView().getSub().showCountryList(countryList)
    }

    private fun groupRegions(regionList: List<RegionBean>?) {
        if (regionList.isNullOrEmpty()) {
            return
        }
        // A new list is made on each call, so a repeated load does not stack groups.
        countryList = mutableListOf()
        val mapList = RegionInitialsGrouper().groupRegionsByInitial(getActivityCtx(), 0, regionList)

        val letterList = mutableListOf<String>()
        mapList.forEach { groupRegionMap ->
            groupRegionMap.keys.forEach { letter ->
                val regionBean = RegionBean()
                regionBean.regionName = letter
                this.countryList?.add(regionBean)
                groupRegionMap[letter]?.let { this.countryList?.addAll(it) }
                letterList.add(letter)
            }
        }

        // This runs inside buildRegionList, so the side bar is sized before showCountryList is
        // called.
        getView().getSub().showSlideBarView(toStringArray(letterList))
    }

    private fun toStringArray(list: List<String>): Array<String> {
        if (list.isEmpty()) {
            return emptyArray()
        }

        return list.toTypedArray()
    }

}
