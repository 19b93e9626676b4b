/*
 * Loads the notification list for one main type page by page and tells the server to mark all of
 * that type's messages as read. bindData starts both requests, and both read mainType, so
 * setMainType has to come first or 0 is sent. pageNum and lastPage are shared between the paging
 * methods and refreshMessageList. The first-page request resets to 1, the next-page request
 * advances only while the last reply was not final, and loadMoreFailed steps back after a failed
 * page. List replies pass through AutoLoadingObserver, which is given the view.
 */
package com.selritix.jollychic.ui.sale.message.notification

import android.text.TextUtils

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.ui.account.api.getPushMessageList
import com.selritix.jollychic.ui.account.api.setAllMessagesRead
import com.selritix.jollychic.ui.sale.message.notification.entity.GetPushMessageListParams
import com.selritix.jollychic.ui.sale.message.notification.entity.NotificationListViewParams
import com.selritix.jollychic.ui.sale.message.notification.entity.PushMessageBean
import com.selritix.jollychic.ui.sale.message.notification.entity.PushMessageListBean

class NotificationListPresenter(baseView: IBaseView<NotificationListViewParams, NotificationListContract.SubPresenter, NotificationListContract.SubView>): BasePresenter<NotificationListViewParams, NotificationListContract.SubPresenter, NotificationListContract.SubView>(baseView), NotificationListContract.SubPresenter {

    private var pageNum = 1

    private var mainType = 0

    private var lastPage: Boolean = false

    override fun getSub(): NotificationListContract.SubPresenter {
        return asSubPresenter()
    }

    /**
     * The list request and the mark-all-read request go out together, and nothing waits on the
     * mark-read reply before the list is shown.
     */
    override fun bindData() {
        requestMessageFirstPage()
        requestMainTypeData()
    }

    override fun requestMessageFirstPage() {
        pageNum = 1
        requestPushPage()
    }

    /**
     * Guarded only by lastPage from the latest reply; e.g. after a reply with isLastPage 1,
     * further calls change nothing.
     */
    override fun requestMessageNextPage() {
        if (!lastPage) {
            pageNum++
            requestPushPage()
        }
    }

    /**
     * True only when checkUser is 1, someone is logged in, and the message's userId, turned into a
     * string, differs from the logged-in id; a logged-out user always gets false.
     */
    override fun isJumpToNotFoundPage(bean: PushMessageBean): Boolean {
        return bean.checkUser == 1
                && UserSecurityManager.getInstance().isLogin
                && !TextUtils.equals("${bean.userId}", UserSecurityManager.getInstance().userId)
    }

    override fun setMainType(mainType: Int) {
        this.mainType = mainType
    }

    /**
     * Undoes the increment from requestMessageNextPage after a failed page, so a retry sends the
     * same page number.
     */
    override fun loadMoreFailed() {
        pageNum--
    }

    private fun requestMainTypeData() {
        // The reply is only cast to BaseRemoteBean by RemoteResultObserver, and the view is not
        // touched.
        api().postBody(setAllMessagesRead(mainType, UserConfig.getInstance().fcmToken))
                .subscribe(RemoteResultObserver())
    }

    private fun requestPushPage() {
        // The request carries the FCM token, the current pageNum and mainType, cast back to
        // PushMessageListBean on reply.
        api().postBody(getPushMessageList(GetPushMessageListParams(UserConfig.getInstance().fcmToken, pageNum, mainType)))
                .subscribe(object : AutoLoadingObserver<IServerResult>(getView()) {
                    override fun onSuccess(result: IServerResult) {
                        handleSuccess(result as PushMessageListBean)
                    }

                    // A failed reply shows the server's message, and both success and failure call
                    // setHasVisitedNet, while onErrors does not.
                    override fun onFailure(result: IServerResult) {
                        handleFailure(result as PushMessageListBean)
                    }

                    override fun onErrors(e: Throwable) {
                        getView().sub.refreshViewWhenResultError()
                    }

                    private fun handleSuccess(pushMessageListBean: PushMessageListBean) {
                        refreshMessageList(pushMessageListBean)
                        getView().sub.setHasVisitedNet()
                    }

                    private fun handleFailure(pushMessageListBean: PushMessageListBean) {
                        getView().msgBox.showErrorMsg(pushMessageListBean.message)
                        getView().sub.setHasVisitedNet()
                    }
                })
    }

    private fun refreshMessageList(bean: PushMessageListBean) {
        // lastPage is set before the empty check, so even an empty reply updates the paging guard.
        lastPage = bean.isLastPage == 1

        val notificationList = bean.notificationList
        // Only an empty first page shows the no-message view; an empty later page, e.g. page 3,
        // still reaches refreshListView with needRefresh false.
        if (notificationList.isNullOrEmpty() && pageNum == 1) {
            getView().sub.showNoMessageView()
            return
        }

        getView().sub.showHasMessageView()
        getView().sub.refreshListView(bean.notificationList, pageNum == 1, !lastPage)
    }

    fun asSubPresenter(): NotificationListContract.SubPresenter {
        return this
    }

    /**
     * A nested class, not inner, so it keeps no reference to the presenter and only casts the
     * reply.
     */
    class RemoteResultObserver: NetObserver<IServerResult>() {
        override fun onSuccess(result: IServerResult) {
            handleResult(result as BaseRemoteBean)
        }

        private fun handleResult(baseRemoteBean: BaseRemoteBean) {
            // The server reply carries nothing to act on
        }
    }
}
