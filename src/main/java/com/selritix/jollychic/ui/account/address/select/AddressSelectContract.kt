/*
 * Declares the calls between the region picker screen and its presenter. The view passes in its
 * bundle and the user's actions: typed text, list taps and back. The presenter answers with
 * Intents to hand back, or drives the view through the title, the bottom edit bar, the side bar
 * and the list. City and district fetches come back to the view through processCityRegionList and
 * processDistrictRegionList.
 */
package com.selritix.jollychic.ui.account.address.select

import android.content.Intent
import android.os.Bundle

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.data.entity.account.address.RegionBean
import com.selritix.jollychic.ui.account.address.region.entity.AddressRegionListBean

/**
 * 地址区域选择页 view 与 presenter 的通信约定
 */

@Suppress("MemberVisibilityCanBePrivate")
interface AddressSelectContract {

    interface SubPresenter : IBasePresenter.ISubPresenter{

        fun getListItemClickType(): Int
        /**
         * Yields an existing region whose name matches the input, or a new one that carries only
         * the typed name.
         */
        fun getRegionModelForEdit(inputStr: String): RegionBean
        /**创建地址编辑框过滤录入 或 直接返回所选 intent*/
        fun getIntentForEditAdd(inputStr: String): Intent?
        fun onTextChangedForEdit(s: CharSequence)
        fun afterTextChangedForEdit(s: CharSequence)
        fun getIntentForListClick(regionBean: RegionBean): Intent
        /**选择区县时返回空 intent，否则为 null*/
        fun getIntentForEmptyDistrictBack(): Intent?
        fun clearOriginRegionList()
        fun getCityRegionList(parentId: Int)
        fun getDistrictRegionList(parentId: Int)
        fun processBundleData(bundle: Bundle)

    }

    interface SubView : IBaseView.ISubView {
        fun showBottomEditView()
        fun hideBottomEditView()
        fun changeBottomViewForEdit(isEdit: Boolean)
        fun showSlideBarView(nameArr: Array<String>)
        fun showStateTitleView()
        fun showCityTitleView()
        fun showDistrictTitleView()
        fun showBlockTitleView()
        fun showAreaTitleView()
        fun showRegionList(beanList: List<RegionBean>?)
        fun refreshListView(beanList: List<RegionBean>?)
        fun processCityRegionList(listBean: AddressRegionListBean)
        fun processDistrictRegionList(listBean: AddressRegionListBean)
    }

}
