/*
 * Serves as the search sub-presenter for the bonus goods screen, and its only state is the search
 * text. That text is held in a SearchRecordModel, written by setSearchValue and read back by
 * getSearchValue. Hot words, text-change handling and hot-search requests do nothing, and word
 * tips return empty strings. Both result callbacks return false, so this presenter does no network
 * or database work.
 */
package com.selritix.jollychic.ui.account.bonus

import com.selritix.jollychic.ui.account.bonus.model.CouponGoodsViewParams
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.search.model.SearchRecordModel
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel
import com.selritix.jollychic.ui.sale.search.search.SearchContract

/**
 * Search presenter that only keeps the search value; the other search calls do nothing.
 */

class BonusSearchPresenter(baseView: IBaseView<CouponGoodsViewParams, SearchContract.SubPresenter, SearchContract.SubView>) : BasePresenter<CouponGoodsViewParams, SearchContract.SubPresenter, SearchContract.SubView>(baseView), SearchContract.SubPresenter {

    /**
     * Only state of the presenter: setSearchValue writes into it and getSearchValue reads the same
     * field back.
     */
    private val recordModel = SearchRecordModel()

    /**
     * Returns this presenter itself, because the class implements SubPresenter directly.
     */
    override fun getSub(): SearchContract.SubPresenter {
        return getSelf()
    }

    override fun getHotWordsList2DB() {}

    override fun onSearchTextChanged(text: String) {}

    override fun getSearchValue(): String {
        return recordModel.searchValue
    }

    override fun setSearchValue(value: String) {
        recordModel.searchValue = value
    }

    override fun getSearchWordTip(position: Int): String {
        return ""
    }

    override fun getSearchWordTip4BiEvent(position: Int): String {
        return ""
    }

    override fun requestHotSearch(searchTypeModel: SearchTypeModel, hintword: String?) {}

    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        return false
    }

    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        return false
    }

    fun getSelf(): BonusSearchPresenter {
        return this
    }

}
