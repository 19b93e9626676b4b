/*
 * Sets the two-way contract for the address-region screen: SubView holds the display callbacks the
 * presenter calls, and SubPresenter holds the queries and events the view calls. The view first
 * passes its Bundle to processBundleData, which drives the title, list and side bar callbacks.
 * When the user leaves, the view asks for a result Intent; a null from getIntentForEditAdd or
 * getIntentForEmptyDistrictBack means there is no result to return.
 */
package com.selritix.jollychic.ui.account.address.region

import android.content.Intent
import android.os.Bundle

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.data.entity.account.address.RegionBean

/**
 * <pre>
 *     desc   ：地址--区域信息
 * </pre>
 */
interface AddressRegionContract {

    /**
     * showRegionList is expected once with the full list; refreshListView only takes effect after
     * a non-empty list was shown.
     */
    interface SubView: IBaseView.ISubView {

        /**
         * 展示区域列表
         * @param beanList 区域列表
         */
        fun showRegionList(beanList: List<RegionBean>?)

        /**
         * Block标题
         */
        fun showBlockTitleView()

        /**
         * State标题
         */
        fun showStateTitleView()

        /**
         * City标题
         */
        fun showCityTitleView()

        /**
         * District标题
         */
        fun showDistrictTitleView()

        /**
         * Area标题
         */
        fun showAreaTitleView()

        /**
         * 显示底部编辑视图
         */
        fun showBottomEditView()

        /**
         * 刷新列表
         * @param beanList 区域列表
         */
        fun refreshListView(beanList: List<RegionBean>?)

        /**
         * 底部编辑视图处于编辑状态时的显示状态改变
         * @param isEdit 是否处于编辑状态
         */
        fun changeBottomViewForEdit(isEdit: Boolean)

        /**
         * 显示侧边Slide
         * @param nameArr 列表item对应标签的name数组
         */
        fun showSlideBarView(nameArr: Array<String>)

    }

    /**
     * Both text methods receive every change in the bottom input box.
     */
    interface SubPresenter: IBasePresenter.ISubPresenter {

        /**
         * 处理传入的Bundle数据
         */
        fun processBundleData(bundle: Bundle)

        /**
         * 构造region列表Item点击后的结果
         */
        fun getIntentForListClick(regionBean: RegionBean): Intent

        /**
         * 获取空区域返回结果
         */
        fun getIntentForEmptyDistrictBack(): Intent?

        /**
         * 获取列表项点击的type
         */
        fun getListItemClickType(): Int

        /**
         * 构造Edit-add请求数据
         */
        fun getIntentForEditAdd(inputStr: String): Intent?

        /**
         * 编辑框文字改变监听事件
         */
        fun onTextChangedForEdit(s: CharSequence)

        /**
         * 编辑框文字改变后监听事件
         */
        fun afterTextChangedForEdit(s: CharSequence)
    }

}
