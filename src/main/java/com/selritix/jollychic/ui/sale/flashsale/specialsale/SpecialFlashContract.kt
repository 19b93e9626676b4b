/*
 * Declares the contract between the special flash-sale screen's presenter and view: the presenter
 * owns the page number and issues list, load-more and remind requests, while the view receives a
 * page of goods with its page number and last-page flag, or one of two error callbacks.
 */
package com.selritix.jollychic.ui.sale.flashsale.specialsale

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleListBean

interface SpecialFlashContract {
	interface SubPresenter : IBasePresenter.ISubPresenter {
		var pageNum: Int
		fun requestSpecialList()
		fun loadMoreSpecialList()
		fun refreshPageNum4NetError()
		fun requestRemindChange(goodsFlashSaleBean: GoodsFlashSaleBean)
	}

	interface SubView : IBaseView.ISubView {
		fun showSpecialList(listModel: GoodsFlashSaleListBean, pageNum: Int, isLastPage: Boolean)
		fun getFlashGoodError()
		fun showFirstVisitNetErrorTip()
	}
}
