/*
 * Declares the contract for a single goods list, which FragmentSecKillList implements as SubView.
 * The presenter loads the first or the next page and delivers each one with its page number. The
 * fragment reads isNetResponse before reloading and sends getUseCaseBundle with remind requests.
 */
package com.selritix.jollychic.ui.sale.seckill

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle
import com.selritix.jollychic.ui.sale.seckill.model.SecKillGoodsListModel
import com.selritix.jollychic.ui.sale.seckill.model.SecKillRemindModel

/**
 * 秒杀列表合同.
 */
interface SecKillListContract {

    interface SubView : IBaseView.ISubView {
        var selectGoodsId: Int

        var isRequesting: Boolean

        fun hideRefreshLoadMore()

        /**
         * A pageNum of 1 replaces the shown list, and any other value appends to it.
         */
        fun showGoodsList(secKillGoodsListModel: SecKillGoodsListModel, pageNum: Int)

        fun processRemindSuccess(model: SecKillRemindModel)
    }

    interface SubPresenter : IBasePresenter.ISubPresenter {
        fun requestFirstPageGoods()

        fun requestMoreGoods()

        val isNetResponse: Boolean

        fun getUseCaseBundle(): UseCaseBundle
    }
}
