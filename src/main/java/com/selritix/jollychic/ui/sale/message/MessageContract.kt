package com.selritix.jollychic.ui.sale.message

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertBean
import com.selritix.jollychic.ui.sale.message.entity.HeadMessageListBean

/**
 * The message centre: the message boxes with their unread counts at the top, the news feed (ads)
 * below, paged.
 */
interface MessageContract {

    interface SubView : IBaseView.ISubView {

        fun refreshViewWhenResultOk()

        fun refreshViewWhenResultError()

        fun showEmptyView()

        fun refreshAdapterView(homeAdvertBeanList: List<HomeAdvertBean>?, hasMore: Boolean, needRefresh: Boolean)

        fun updateHeadMessages(listBean: HeadMessageListBean)
    }

    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun requestMessageAd()

        fun requestMessageAdMore()

        fun requestUnReadMessage()

        fun loadMoreFailed()
    }
}
