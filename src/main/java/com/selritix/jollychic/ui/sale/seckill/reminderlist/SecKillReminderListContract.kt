/*
 * Defines the two sides of the reminder list screen. The presenter side runs page requests and
 * supplies the use case bundle. The view side receives pages, follow-state changes, errors and the
 * empty-page auto-load signal.
 */
package com.selritix.jollychic.ui.sale.seckill.reminderlist

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle
import com.selritix.jollychic.ui.sale.seckill.model.SecKillGoodsModel
import com.selritix.jollychic.ui.sale.seckill.model.SecKillRemindModel

/**
 * 秒杀提醒列表页面-契约类
 */
interface SecKillReminderListContract {

    interface SubPresenter : IBasePresenter.ISubPresenter {

        val useCaseBundle : UseCaseBundle

        fun requestReminderListFirst()

        fun loadMore()
    }

    interface SubView : IBaseView.ISubView {

        /**
         * pageNum is the presenter's current page. isLoadMore is true while further pages remain.
         */
        fun processReminderList(goodsList: List<SecKillGoodsModel>, pageNum: Int, isLoadMore: Boolean)

        fun refreshGoodsFollowState(remindModel: SecKillRemindModel)

        fun showErrorView(pageNum: Int)

        /**
         * Sent for an empty page when more pages remain.
         */
        fun autoLoadWhenEmptyList()

    }
}
