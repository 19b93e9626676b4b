/*
 * Declares the two sides of the notification list screen. The presenter pages push messages for a
 * main type, binds data and decides on a not-found jump. The view shows the list, the empty or
 * filled state, and errors.
 */
package com.selritix.jollychic.ui.sale.message.notification

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.message.notification.entity.PushMessageBean

interface NotificationListContract {

    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun requestMessageFirstPage()

        fun requestMessageNextPage()

        fun setMainType(mainType: Int)

        fun bindData()

        fun loadMoreFailed()

        fun isJumpToNotFoundPage(bean: PushMessageBean): Boolean

    }

    interface SubView : IBaseView.ISubView {

        /**
         * In the presenter, needRefresh is true only for page 1, and hasMoreData is true unless
         * the reply marked the last page.
         */
        fun refreshListView(notificationList: ArrayList<PushMessageBean?>?, needRefresh: Boolean, hasMoreData: Boolean)

        fun setHasVisitedNet()

        fun refreshViewWhenResultError()

        fun showNoMessageView()

        fun showHasMessageView()

    }

}
