/*
 * Loads pages of one flash-sale group's goods and sends remind changes through the api.
 * requestSpecialList resets pageNum to 1 and loadMoreSpecialList advances it before loading, while
 * refreshPageNum4NetError steps it back after a failed load. A firstLoad flag makes a network
 * error show the first-visit tip only until a success or failure response has arrived. Loading
 * indicators are hidden in onAfterBefore whatever the outcome.
 */
package com.selritix.jollychic.ui.sale.flashsale.specialsale

import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleListBean
import com.selritix.jollychic.ui.sale.flashsale.remind.entity.FlashGoodsFollowParams
import com.selritix.jollychic.ui.sale.flashsale.remind.entity.SpecialFlashViewParam
import com.selritix.jollychic.ui.sale.request.FlashSaleRequests

internal class SpecialFlashPresenter(iBaseView: IBaseView<SpecialFlashViewParam, SpecialFlashContract.SubPresenter, SpecialFlashContract.SubView>) : BasePresenter<SpecialFlashViewParam, SpecialFlashContract.SubPresenter, SpecialFlashContract.SubView>(iBaseView), SpecialFlashContract.SubPresenter {
	override var pageNum = 0
	private var firstLoad = true //标记是否第一次加载页面

	override fun getSub(): SpecialFlashContract.SubPresenter {
		return self()
	}

	override fun requestSpecialList() {
		pageNum = 1
		loadSpecialList()
	}

	override fun loadMoreSpecialList() {
		// Advanced before the request; a failed request leaves it advanced unless
		// refreshPageNum4NetError is called.
		pageNum++
		loadSpecialList()
	}

	override fun refreshPageNum4NetError() {
		// Keeps pageNum from going below 0.
		if (pageNum > 0) {
			pageNum--
		}
	}

	override fun requestRemindChange(goodsFlashSaleBean: GoodsFlashSaleBean) {
		val isFollow = goodsFlashSaleBean.isFollow
		val flashSaleId = goodsFlashSaleBean.flashSaleId
		// The group id comes from the view params, not from the bean.
		val groupId = view.viewParams.groupId
		//发出订阅状态变更请求
		api().postBody(FlashSaleRequests.followFlashGoods(FlashGoodsFollowParams(isFollow, flashSaleId, groupId)))
			.subscribe(DefaultSuccessObserver())
	}

	private fun loadSpecialList() {
		// The request reads pageNum at this moment, so callers must set it before calling.
		api().postBody(FlashSaleRequests.flashSaleGoodsList(pageNum, 0, createExposureMap(), view.viewParams.groupId))
			.subscribe(object : NetObserver<GoodsFlashSaleListBean>() {
				override fun onSuccess(result: GoodsFlashSaleListBean) {
					onListSuccess(result)
				}

				override fun onFailure(result: GoodsFlashSaleListBean) {
					onListFailure(result)
				}

				override fun onErrors(e: Throwable?) {
					//请求数据错误的情况
					if (firstLoad) {
						view.sub.showFirstVisitNetErrorTip()
					}
					view.sub.getFlashGoodError()
				}

				override fun onAfterBefore(isError: Boolean) {
					view.msgBox.hideLoading()
					view.msgBox.hideProcessLoading()
				}

				private fun onListSuccess(goodsFlashSaleListBean: GoodsFlashSaleListBean) {
					firstLoad = false
					// An isLastPage value of 1 marks the last page; pageNum is read when the
					// response arrives.
					view.sub.showSpecialList(goodsFlashSaleListBean, pageNum, goodsFlashSaleListBean.isLastPage == 1)
				}

				private fun onListFailure(goodsFlashSaleListBean: GoodsFlashSaleListBean) {
					firstLoad = false
					view.msgBox.showErrorMsg(goodsFlashSaleListBean.message)
				}
			})
	}

	fun self(): SpecialFlashPresenter {
		return this
	}

	/**
	 * Used for remind requests; the result goes to onDefaultSuccess, which does nothing, so a
	 * successful response changes nothing on screen.
	 */
	internal class DefaultSuccessObserver() : NetObserver<DefaultRemoteBean>() {
		override fun onSuccess(result: DefaultRemoteBean) {
			onDefaultSuccess(result)
		}

		protected fun onDefaultSuccess(defaultRemoteBean: DefaultRemoteBean) {
		}
	}
}
