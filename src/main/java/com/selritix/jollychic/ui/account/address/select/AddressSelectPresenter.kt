/*
 * Runs the region picker screen. processBundleData reads the level type, parent id, country id and
 * any preloaded list from the view's parameters, then fills the list, picks the title and decides
 * whether manual entry is offered. Region lists, whether preloaded or fetched by parent id, are
 * grouped by initial into one flat list in originRegionList, whose keys also feed the side bar.
 * Typed text narrows that list into filteredRegionList, and clearing the text restores it. Picks
 * and typed names go back as Intents whose extra key depends on the level type.
 */
package com.selritix.jollychic.ui.account.address.select

import android.content.Intent
import android.os.Bundle

import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.net.observer.AutoProLoadingObserver
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.base.tool.ToolListExt
import com.selritix.jollychic.data.entity.account.address.RegionBean
import com.selritix.jollychic.ui.account.address.AddressUtil
import com.selritix.jollychic.ui.account.address.helper.RegionInitialsGrouper
import com.selritix.jollychic.ui.account.address.region.entity.AddressRegionListBean
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionViewParam
import com.selritix.jollychic.ui.account.api.getRegionByParent

class AddressSelectPresenter(baseView: IBaseView<AddressRegionViewParam, AddressSelectContract.SubPresenter, AddressSelectContract.SubView>)
    : BasePresenter<AddressRegionViewParam, AddressSelectContract.SubPresenter, AddressSelectContract.SubView>(baseView), AddressSelectContract.SubPresenter {

    private var parentId: Int = 0
    private var regionListBean: AddressRegionListBean? = null
    /**
     * Selection level: 1, 2 and 3 pick the state, city and district titles, and 3 also hides
     * manual entry.
     */
    private var type: Int = 0
    private var countryId: Int = 0
    /**
     * Flat list with a header RegionBean for each initial placed before its regions; it stays null
     * until a non-empty list is grouped.
     */
    private var originRegionList: MutableList<RegionBean>? = null
    /**
     * Created on the first filter, then cleared and refilled in place.
     */
    private var filteredRegionList: MutableList<RegionBean>? = null

    override fun getSub(): AddressSelectPresenter {
        return this
    }

    /**
     * Only the district level (type 3) returns an empty Intent; other levels get null.
     */
    override fun getIntentForEmptyDistrictBack(): Intent?{
        return if (type == 3) Intent() else null
    }

    /**
     * Maps types 1, 2 and 3 to fixed codes; any other type yields 0.
     */
    override fun getListItemClickType(): Int{
        return when(type){
            1 -> 1052
            2 -> 1053
            3 -> 1055
            else -> 0
        }
    }

    /**
     * Must run before any text or list callback, since those rely on type, countryId and
     * originRegionList set here.
     */
    override fun processBundleData(bundle: Bundle) {
        parentId = view.viewParams.parentId
        regionListBean = view.viewParams.listBean
        countryId = view.viewParams.countryId
        type = view.viewParams.type

        initRegionList()
        updateTitleView()
        updateBottomEditView()
    }

    override fun getIntentForListClick(regionBean: RegionBean): Intent{
        return Intent().apply {
            putExtra(bundleKey, regionBean)
        }
    }

    /**
     * Input that is blank after trimming is ignored; otherwise the untrimmed text filters the list
     * and the bottom view enters edit mode.
     */
    override fun onTextChangedForEdit(s: CharSequence){
        if (s.toString().trim { it <= ' ' }.isEmpty()){
            return
        }

        updateFilter(s.toString())
        view.sub.changeBottomViewForEdit(true)
        view.sub.refreshListView(filteredRegionList)
    }

    /**
     * Acts only once the text is blank: it leaves edit mode and, if a grouped list exists, shows
     * it again and empties the filtered list, so later name lookups match nothing.
     */
    override fun afterTextChangedForEdit(s: CharSequence){
        if (s.toString().trim { it <= ' ' }.isEmpty()){
            view.sub.changeBottomViewForEdit(false)
            if (originRegionList == null || originRegionList!!.isEmpty()){
                return
            }

            view.sub.refreshListView(originRegionList)
            filteredRegionList?.clear()
        }
    }

    /**
     * Only an empty string yields null; a name that matches no row still returns an Intent with a
     * new RegionBean.
     */
    override fun getIntentForEditAdd(inputStr: String): Intent?{
        return if (inputStr.isEmpty()) {
            null
        }else{
            Intent().apply {
                putExtra(bundleKey, getRegionModelForEdit(inputStr))
            }
        }
    }

    /**
     * Types 1 and 2 share one extra key and type 3 has its own; both Intent builders put their
     * RegionBean under it.
     */
    private val bundleKey: String
        get() = when (type) {
            1, 2 -> "key_sel_state_city"
            3 -> "key_sel_district"
            else -> ""
        }

    /**
     * Groups the preloaded list first; a non-zero parentId then fetches a server list to replace
     * it, otherwise loading is hidden and showRegionList gets null.
     */
    private fun initRegionList() {
        updateRegionList(ToolListExt.copyList(regionListBean?.regionList))

        if (parentId != 0){
            loadParentRegions()
        }else{
            view.msgBox.hideProcessLoading()
            view.sub.showRegionList(null)
        }

    }

    private fun updateTitleView() {
        when (type) {
            1 -> view.sub.showStateTitleView()
            2 -> view.sub.showCityTitleView()
            3 -> updateDistrictTitle()
        }
    }

    /**
     * Checks run in order, so a country matching isCountry1859 never reaches isCountry1878.
     */
    private fun updateDistrictTitle(){
        when {
            AddressUtil.isCountry1859(countryId) -> view.sub.showBlockTitleView()
            AddressUtil.isCountry1878(countryId) -> view.sub.showAreaTitleView()
            else -> view.sub.showDistrictTitleView()
        }
    }

    /**
     * Manual entry shows only when the rule string is non-empty and does not contain countryId as
     * text: with rule "12,34", country 56 shows it and country 12 returns early, leaving the view
     * untouched rather than hiding it.
     */
    private fun updateBottomEditView(){
        if (type == 3){
            view.sub.hideBottomEditView()
            return
        }

        // 仅当配置不为空且不包含当前国家时显示手动输入
        val countryIdStr = ServerConfigPrefs.getInstance().countryInputRule
        if (countryIdStr.isNullOrEmpty() || countryIdStr.contains(countryId.toString())){
            return
        }
        view.sub.showBottomEditView()
    }

    /**
     * With no filter run yet, this always builds a new RegionBean.
     */
    override fun getRegionModelForEdit(inputStr: String): RegionBean {
        if (filteredRegionList != null){
            for (bean in filteredRegionList!!){
                if (bean.regionName?.lowercase() == inputStr.lowercase()){
                    return bean
                }
            }
        }

        return RegionBean().apply {
            this.regionName = inputStr
        }
    }

    /**
     * A null or empty list returns early and keeps the previous list. Otherwise groups {A: [Alpha,
     * Amber]} and {B: [Beta]} give [A, Alpha, Amber, B, Beta] and side bar keys [A, B].
     */
    private fun updateRegionList(list: List<RegionBean>?) {
        if (list == null || list.isEmpty()) {
            return
        }

        originRegionList = mutableListOf()
        val resultMapList = RegionInitialsGrouper()
                .groupRegionsByInitial(activityCtx, countryId, list)
        val keys = mutableListOf<String>()

        for (m in resultMapList){
            for (key in m.keys) {
                originRegionList?.add(RegionBean().apply {
                    this.regionName = key
                })
                val subList = m[key]
                if (subList != null) {
                    originRegionList?.addAll(subList)
                }
                keys.add(key)
            }
        }

        view.sub.showSlideBarView(toStringArray(keys))
    }

    private fun loadParentRegions() {
        api().postBody(getRegionByParent(parentId))
                .subscribe(object : AutoProLoadingObserver<IServerResult>(view) {
                    override fun onSuccess(result: IServerResult) {
                        handleRegionList(result as AddressRegionListBean)
                    }

                    // An empty fetched list leaves the preloaded regions in place, so those are
                    // shown.
                    private fun handleRegionList(addressRegionListBean: AddressRegionListBean) {
                        updateRegionList(addressRegionListBean.regionList)
                        view.sub.showRegionList(originRegionList)
                    }
                })
    }

    /** 按名称前缀（忽略大小写）过滤原始列表 */
    private fun updateFilter(filterStr: String) {
        // Header rows are matched too: filter "al" keeps Alpha, drops Beta, and drops names
        // shorter than the filter.
        if (originRegionList == null || originRegionList!!.isEmpty()) {
            return
        }

        if (filteredRegionList == null) {
            filteredRegionList = ArrayList()
        } else {
            filteredRegionList!!.clear()
        }

        for (bean in originRegionList!!) {
            val subStr = if (StringBuilder(bean.regionName.lowercase())
                            .length >= filterStr.length) {

                val regionNameTmp = StringBuilder(bean.regionName.lowercase())

                regionNameTmp.substring(0, filterStr.length)
            } else {
                ""
            }

            // Both strings have the filter's length here, so contains acts as an equality test.
            if (subStr.contains(filterStr.lowercase())) {
                filteredRegionList?.add(bean)
            }
        }
    }

    /**
     * Clears in place; filteredRegionList is left as it is.
     */
    override fun clearOriginRegionList(){
        originRegionList?.clear()
    }

    /**
     * A null or empty list gives an empty array.
     */
    private fun toStringArray(list: List<String>?): Array<String> {
        if (list.isNullOrEmpty()) {
            return arrayOf()
        }

        val returnList = arrayOfNulls<String>(list.size)

        for (i in returnList.indices) {
            returnList[i] = list[i]
        }

        @Suppress("UNCHECKED_CAST")
        return returnList as Array<String>
    }

    /**
     * Non-positive ids return without a request; the parameter shadows the parentId field, which
     * stays unchanged.
     */
    override fun getCityRegionList(parentId: Int) {
        if (parentId <= 0) {
            return
        }

        api().postBody(getRegionByParent(parentId))
                .subscribe(object : AutoProLoadingObserver<IServerResult>(view) {
                    override fun onSuccess(result: IServerResult) {
                        processCities(result as AddressRegionListBean)
                    }

                    private fun processCities(t: AddressRegionListBean) {
                        view.sub.processCityRegionList(t)
                    }
                })

    }

    /**
     * Same flow as getCityRegionList, but the result goes to processDistrictRegionList.
     */
    override fun getDistrictRegionList(parentId: Int) {
        if (parentId <= 0) {
            return
        }

        api().postBody(getRegionByParent(parentId))
                .subscribe(object : AutoProLoadingObserver<IServerResult>(view) {
                    override fun onSuccess(result: IServerResult) {
                        processDistricts(result as AddressRegionListBean)
                    }

                    private fun processDistricts(t: AddressRegionListBean) {
                        view.sub.processDistrictRegionList(t)
                    }
                })
    }

}
