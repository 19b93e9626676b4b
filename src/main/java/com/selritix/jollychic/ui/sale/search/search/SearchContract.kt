/*
 * Pairs the sub-view and sub-presenter of a search screen. The view shows hot words, the
 * search-tip popup and the search bar state, and it exposes the bar text and the menu search type.
 * The presenter reacts to text changes, reads stored hot words, requests hot search for a type and
 * hint word, and hands back tip text by list position.
 */
package com.selritix.jollychic.ui.sale.search.search

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.search.model.HotSearchModel
import com.selritix.jollychic.ui.sale.search.model.HotWordsModel
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel

/**
 * 契约
 */
interface SearchContract {

    /**
     * Screen-side calls the presenter uses to update the hot-word area, the tip popup and the
     * search bar.
     */
    interface SubView : IBaseView.ISubView {

        /**
         * 热搜词
         * @param hotWordsList
         */
        fun showHotWordView(hotWordsList: List<HotWordsModel>?)

        /**
         * 显示搜索提示框
         */
        fun renderSearchTipView(tips: List<String>)

        /**
         * 关闭搜索提示框
         */
        fun closeSearchTip()

        /**
         * 搜索栏提示内容
         * @return
         */
        fun getSearchBarText(): String

        /**
         * 显示搜索提示框
         */
        fun showSearchTipView(isShow: Boolean)

        /**
         * 显示搜索栏关闭图标
         */
        fun showSearchBarCloseIcon()

        /**
         * 菜单搜索类型
         */
        val searchTypeModel : SearchTypeModel

        /**
         * 处理热搜结果
         */
        fun processHotSearch(hotSearchModel: HotSearchModel)
    }

    /**
     * Presenter calls the screen uses for text input, tip lookup by position and hot-search
     * loading.
     */
    interface SubPresenter : IBasePresenter.ISubPresenter {

        /**
         * 获取数据库存的热搜词
         */
        fun getHotWordsList2DB()

        /**
         * 文本框变化
         * @param text
         */
        fun onSearchTextChanged(text: String)

        /**
         * 提取搜索提示内容
         */
        fun getSearchWordTip(position: Int): String

        /**
         * 提取搜索提示内容
         */
        fun getSearchWordTip4BiEvent(position: Int): String

        /**
         * 请求数据
         */
        fun requestHotSearch(searchTypeModel: SearchTypeModel, hintword: String?)

        /**
         * 当前搜索词
         */
        fun getSearchValue(): String

        /**
         * Setter paired with getSearchValue for the current search word.
         */
        fun setSearchValue(value: String)
    }
}
