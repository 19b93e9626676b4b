/*
 * Drives a region picker for states, cities or districts, and processBundleData must run first to
 * load the view params into fields. It then builds one flat list in which each initial header row
 * (a RegionBean holding only the group key as its name) is followed by that group's regions. The
 * source is the passed list bean or, failing that, a server request by parent id. Edit-box text
 * narrows this list by name prefix into filteredList, and result intents carry the picked or typed
 * RegionBean under a key that depends on type.
 */
package com.selritix.jollychic.ui.account.address.region

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs as ServerConfig
import com.selritix.jollychic.base.net.observer.AutoProLoadingObserver
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.base.tool.ToolListExt
import com.selritix.jollychic.data.entity.account.address.RegionBean
import com.selritix.jollychic.ui.account.address.AddressUtil
import com.selritix.jollychic.ui.account.address.helper.RegionInitialsGrouper
import com.selritix.jollychic.ui.account.address.region.entity.AddressRegionListBean
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionViewParam
import com.selritix.jollychic.ui.account.api.getRegionByParent

internal class AddressRegionPresenter(baseView: IBaseView<AddressRegionViewParam, AddressRegionContract.SubPresenter, AddressRegionContract.SubView>)
    : BasePresenter<AddressRegionViewParam, AddressRegionContract.SubPresenter, AddressRegionContract.SubView>(baseView),
        AddressRegionContract.SubPresenter {

    /**
     * A non-zero parent id is the only case in which initRegionList fetches regions from the
     * server.
     */
    private var parentId: Int = 0
    private var listBean: AddressRegionListBean? = null
    private var countryId: Int = 0
    /**
     * Type selects the title, click type, result key and whether the bottom edit view may appear.
     */
    private var type: Int = 0 // 1: state, 2: city, 3: district
    /**
     * Stays null until buildRegionGroups receives a non-empty list; initRegionList relies on that
     * null to decide whether to fetch.
     */
    private var regionList: MutableList<RegionBean>? = null
    private var filteredList: MutableList<RegionBean>? = null//根据edit text内容过滤的region

    override fun getSub(): AddressRegionContract.SubPresenter {
        return self
    }

    /**
     * Only the district picker gives back an empty intent on an empty back press; every other type
     * returns null.
     */
    override fun getIntentForEmptyDistrictBack(): Intent? {
        if (type == 3) {
            return Intent()
        }

        return null
    }

    /**
     * Any type outside 1 to 3 yields 0.
     */
    override fun getListItemClickType(): Int {

        return when (type) {
            1 -> {
                1052
            }
            2 -> {
                1053
            }
            3 -> {
                1055
            }
            else -> {
                0
            }
        }
    }

    /**
     * Fields are set before the helpers run because they read type and countryId.
     */
    override fun processBundleData(bundle: Bundle) {
        parentId = view.viewParams.parentId
        listBean = view.viewParams.listBean
        countryId = view.viewParams.countryId
        type = view.viewParams.type

        initRegionList()
        showTitleView()
        showBottomEditViewIfNeeded()
    }

    override fun getIntentForListClick(regionBean: RegionBean): Intent {
        val bundle = Intent()
        bundle.putExtra(getResultKey(), regionBean as Parcelable)

        return bundle
    }

    /**
     * Blank input is ignored here; restoring the full list is left to afterTextChangedForEdit.
     */
    override fun onTextChangedForEdit(s: CharSequence) {
        if (s.toString().trim { it <= ' ' }.isEmpty()) {
            return
        }

        filterRegions(s.toString())
        view.sub.changeBottomViewForEdit(true)
        view.sub.refreshListView(filteredList)
    }

    override fun afterTextChangedForEdit(s: CharSequence) {     //没有输入的时候执行
        if (s.toString().trim { it <= ' ' }.isEmpty()) {
            view.sub.changeBottomViewForEdit(false)

            if (regionList.isNullOrEmpty()) {
                return
            }

            view.sub.refreshListView(regionList)
            // Clearing the filter means findRegionByName can no longer match stale entries.
            filteredList?.clear()
        }
    }

    /**
     * The typed text resolves to a filtered region when one matches case-insensitively, so
     * "riyadh" returns the "Riyadh" bean. Otherwise the result is a new bean carrying only the
     * typed name.
     */
    override fun getIntentForEditAdd(inputStr: String): Intent? {
        val intent: Intent?

        if (inputStr.isEmpty()) {
            intent = null
        } else {
            intent = Intent()
            intent.putExtra(getResultKey(), findRegionByName(inputStr) as Parcelable)
        }

        return intent
    }

    val self: AddressRegionPresenter
        get() = this

    /**
     * States and cities share one result key; districts use their own.
     */
    private fun getResultKey(): String {
        return when (type) {
            1,
            2 -> {
                "key_sel_state_city"
            }

            3 -> {
                "key_sel_district"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Example: with no list bean and parentId 12, regionList stays null and a request is made.
     * With no list and parentId 0, an empty list is shown.
     */
    private fun initRegionList() {
        buildRegionGroups(ToolListExt.copyList(listBean?.regionList))
        if (regionList == null && parentId != 0) {
            requestRegionList()
        } else if (regionList != null) {
            view.msgBox.hideProcessLoading()
            view.sub.showRegionList(regionList)
        } else {
            view.msgBox.hideProcessLoading()
            view.sub.showRegionList(null)
        }
    }

    private fun showTitleView() {
        when (type) {
            1 -> {
                view.sub.showStateTitleView()
            }

            2 -> {
                view.sub.showCityTitleView()
            }

            3 -> {
                showCountryTitleView()
            }

            else -> {
            }
        }
    }

    /**
     * The district-level title depends on the country id.
     */
    private fun showCountryTitleView() {
        when {
            AddressUtil.isCountry1859(countryId) -> view.sub.showBlockTitleView()
            AddressUtil.isCountry1878(countryId) -> view.sub.showAreaTitleView()
            else -> view.sub.showDistrictTitleView()
        }
    }

    /**
     * The edit view is never offered for districts. For other types it needs a non-empty input
     * rule that does not contain the country id text.
     */
    private fun showBottomEditViewIfNeeded() {

        if (type == 3) {
            return
        }

        val inputRule = ServerConfig.getInstance().countryInputRule

        if (!inputRule.isNullOrEmpty() && !inputRule.contains(countryId.toString())) {
            view.sub.showBottomEditView()
        }
    }

    /**
     * Only filteredList is searched, so a name matches only if it survived the latest filter.
     */
    private fun findRegionByName(s: String): RegionBean {

        filteredList?.forEach { bean ->
            if (bean.regionName?.lowercase() == s.lowercase()) {
                return bean
            }
        }

        val regionBean = RegionBean()
        regionBean.regionName = s

        return regionBean
    }

    /**
     * Null or empty input leaves regionList untouched. Example: groups {A:[Abha], B:[Baha]} become
     * [A, Abha, B, Baha], and the slide bar gets ["A","B"].
     */
    private fun buildRegionGroups(list: List<RegionBean>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        regionList = mutableListOf()

        val regionGroup = RegionInitialsGrouper().groupRegionsByInitial(activityCtx, countryId, list)
        val keys: MutableList<String> = mutableListOf()

        regionGroup.forEach { rowItem ->
            rowItem.keys.forEach { key ->
                val regionBean = RegionBean()
                regionBean.regionName = key
                regionList?.add(regionBean)

                rowItem[key]?.let {
                    regionList?.addAll(it)
                }

                keys.add(key)
            }
        }

        view.sub.showSlideBarView(toStringArray(keys))
    }

    //向后台请求地区列表
    private fun requestRegionList() {
        // The result is cast to AddressRegionListBean before grouping.
        api().postBody(getRegionByParent(parentId))
                .subscribe(object : AutoProLoadingObserver<IServerResult>(view) {
                    override fun onSuccess(result: IServerResult) {
                        handleRegionList(result as AddressRegionListBean)
                    }

                    protected fun handleRegionList(addressRegionListBean: AddressRegionListBean) {
                        buildRegionGroups(addressRegionListBean.regionList)
                        this@AddressRegionPresenter.view.sub.showRegionList(regionList)
                    }
                })
    }

    /**
     * Matching is a case-insensitive prefix test: each name is cut to the key's length, and names
     * shorter than the key become empty and fail. Key "Ri" keeps "Riyadh" and drops "Al Riyadh".
     * Header rows are tested the same way, so "a" also keeps the "A" header.
     */
    private fun filterRegions(filterKey: String) {
        if (regionList.isNullOrEmpty()) {
            return
        }

        if (filteredList == null) {
            filteredList = mutableListOf()
        } else {
            filteredList?.clear()
        }

        regionList?.forEach { regionBean ->
            var name = regionBean.regionName.lowercase()

            name = if (name.length >= filterKey.length) name.substring(0, filterKey.length) else ""

            if (name.contains(filterKey.lowercase())) {
                filteredList?.add(regionBean)
            }
        }
    }

    /**
     * A null or empty list gives an empty array.
     */
    private fun toStringArray(regionMap: MutableList<String>?): Array<String> {
        return if (regionMap.isNullOrEmpty()) {
            emptyArray()
        } else Array(regionMap.size) { regionMap[it] }

    }

}
