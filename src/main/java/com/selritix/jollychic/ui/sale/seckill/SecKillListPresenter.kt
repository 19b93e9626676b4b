/*
 * Drives a paged list of flash-sale goods for one tab and routes the results to the view.
 * requestFirstPageGoods and requestMoreGoods first set the page counter, then requestGoods runs
 * the goods-list use case with that page and the tab code from the view params. Each success or
 * error clears the view's requesting flag and both loaders before it is handled by use-case tag.
 * On a successful first page, the goods the view marked as selected is moved to the front. A
 * failed goods-list request rolls the page counter back, and netResponded records that some
 * response has arrived.
 */
package com.selritix.jollychic.ui.sale.seckill

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle
import com.selritix.jollychic.domain.seckill.SecKillGoodsListUseCase
import com.selritix.jollychic.ui.sale.seckill.model.SecKillGoodsListModel
import com.selritix.jollychic.ui.sale.seckill.model.SecKillGoodsModel
import com.selritix.jollychic.ui.sale.seckill.model.SecKillRemindModel
import com.selritix.jollychic.ui.sale.seckill.model.SecondKillListViewParams

class SecKillListPresenter(
    baseView: IBaseView<SecondKillListViewParams, SecKillListContract.SubPresenter, SecKillListContract.SubView>
) : BasePresenter<SecondKillListViewParams, SecKillListContract.SubPresenter, SecKillListContract.SubView>(baseView),
    SecKillListContract.SubPresenter {

    /**
     * Page to request next: set to 1 by requestFirstPageGoods, raised before a load-more and
     * lowered again when a goods-list request fails.
     */
    private var page = 1

    /**
     * Becomes true on the first success or error and is never reset here, so isNetResponse stays
     * true from then on.
     */
    private var netResponded = false

    override fun getSub(): SecKillListContract.SubPresenter = self()

    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        netResponded = true
        // This reset runs for every tag, so remind results also clear the requesting flag and both
        // loaders.
        view.sub.isRequesting = false
        view.msgBox.hideLoading()
        view.msgBox.hideProcessLoading()
        when (resultOkModel.useCaseTag) {
            // goods list
            256 -> handleGoodsListResult(
                resultOkModel.result as SecKillGoodsListModel
            )
            // remind
            259 -> handleRemindResult(
                resultOkModel.result as SecKillRemindModel
            )
        }
        // True is returned for every tag, including ones this `when` does not handle.
        return true
    }

    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        netResponded = true
        view.sub.isRequesting = false
        view.msgBox.hideLoading()
        view.msgBox.hideProcessLoading()
        // goods list
        if (resultErrorModel.useCaseTag == 256) {
            if (page > 1) {
                // Undoes the increment made by requestMoreGoods so a failed load-more does not
                // skip a page: if page 3 fails, page drops to 2 and the next requestMoreGoods asks
                // for 3 again. The guard keeps page at 1 or above.
                page--
            }
            view.sub.hideRefreshLoadMore()
        }
        return true
    }

    override fun requestFirstPageGoods() {
        page = 1
        requestGoods()
    }

    override fun requestMoreGoods() {
        page++
        requestGoods()
    }

    override fun getUseCaseBundle(): UseCaseBundle = createUseCaseBundle()

    override val isNetResponse: Boolean
        get() = netResponded

    private fun handleGoodsListResult(serverResult: SecKillGoodsListModel) {
        val vp = view
        if (serverResult.isServerDataOk) {
            val selectedGoodsId = vp.sub.selectGoodsId
            // The selected goods is promoted only on the first page and only for a positive id.
            // The id is then cleared, so later refreshes keep the server order.
            if (page == 1 && serverResult.list != null && selectedGoodsId > 0) {
                moveGoodsToFront(selectedGoodsId, serverResult.list!!)
                vp.sub.selectGoodsId = 0
            }
            vp.sub.showGoodsList(serverResult, page)
        } else {
            vp.msgBox.showErrorMsg(serverResult.message)
            vp.sub.hideRefreshLoadMore()
        }
    }

    private fun moveGoodsToFront(
        selectedGoodsId: Int,
        list: MutableList<SecKillGoodsModel>
    ) {
        // The list inside serverResult is changed in place, so the list shown is the reordered
        // one. Only the first match moves: for ids [A, B, C] with C selected, the result is [C, A,
        // B]. With no match the list stays as it was.
        for (i in list.indices) {
            if (selectedGoodsId == list[i].goodsId) {
                list.add(0, list.removeAt(i))
                break
            }
        }
    }

    private fun handleRemindResult(serverResult: SecKillRemindModel) {
        val vp = view
        if (serverResult.isServerDataOk) {
            vp.sub.processRemindSuccess(serverResult)
        } else {
            vp.msgBox.showErrorMsg(serverResult.message)
        }
    }

    private fun requestGoods() {
        val bundle = createUseCaseBundle()
        val useCase = SecKillGoodsListUseCase(bundle)
        executeUseCase(
            useCase,
            SecKillGoodsListUseCase.GoodsListRequest(page, view.viewParams.tabModel.code)
        )
    }

    fun self(): SecKillListPresenter = this
}
