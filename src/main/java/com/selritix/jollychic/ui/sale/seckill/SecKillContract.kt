/*
 * Declares the contract for the flash-sale screen: the presenter requests the time tabs and the
 * bottom icon data. The view receives the tab list with the index to select, a default title, and
 * icons sent by the server.
 */
package com.selritix.jollychic.ui.sale.seckill

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.seckill.model.SecKillIconModel
import com.selritix.jollychic.ui.sale.seckill.model.SecKillTabModel

/**
 * 秒杀合同.
 */
interface SecKillContract {

    interface SubView : IBaseView.ISubView {
        fun showTimeTab(tabList: ArrayList<SecKillTabModel>, selectPosition: Int)

        fun showDefaultTitle()

        fun showBottomIcon4Server(iconList: ArrayList<SecKillIconModel>)
    }

    interface SubPresenter : IBasePresenter.ISubPresenter {
        /**
         * 请求抢购时间数据
         */
        fun requestTimeTab()

        /**
         * 请求首页抢购件数和icon
         */
        fun requestSecKillBottom()
    }
}
