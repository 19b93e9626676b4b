/*
 * Drives the message screen: it pages advertisement feed entries from the server and fetches the
 * head list of unread messages. Each result goes to the sub view, and the first feed page and the
 * unread list are cached as JSON in UserConfig. pageNum and hasMore are shared between the paging
 * calls and the result handler. requestMessageAd resets to page 1, requestMessageAdMore advances
 * only when the last reply said more pages exist, and loadMoreFailed steps the counter back.
 * Replies arrive through NetObserver callbacks, which cast the generic result to the expected bean
 * type.
 */
package com.selritix.jollychic.ui.sale.message

import com.alibaba.fastjson.JSON
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.ui.account.api.getUnreadMessageNum
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerBean
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertBean
import com.selritix.jollychic.ui.sale.common.entity.params.GetHomeAdInfoParams
import com.selritix.jollychic.ui.sale.message.entity.HeadMessageListBean
import com.selritix.jollychic.ui.sale.request.GoodsRequests

/**
 * 消息
 */
class MessagePresenter(baseView: IBaseView<BaseViewParamsModel, MessageContract.SubPresenter, MessageContract.SubView>) : BasePresenter<BaseViewParamsModel, MessageContract.SubPresenter, MessageContract.SubView>(baseView), MessageContract.SubPresenter {

    //当前请求分页
    private var pageNum = 1
    //是否还有更多数据
    private var hasMore = false

    /**
     * Hands the view this same instance, typed as the sub presenter interface.
     */
    override fun getSub(): MessageContract.SubPresenter {
        return asSubPresenter()
    }

    fun asSubPresenter(): MessageContract.SubPresenter {
        return this
    }

    override fun requestMessageAd() {
        pageNum = 1
        loadHomeAds()
    }

    /**
     * Does nothing while hasMore is false, so no further page is asked for after a reply whose
     * pageInfo marks it last.
     */
    override fun requestMessageAdMore() {
        if (hasMore) {
            pageNum++
            loadHomeAds()
        }
    }

    override fun requestUnReadMessage() {
        // The request sends 0 and the device's FCM token, and the reply is cast to
        // HeadMessageListBean before the view or the cache sees it.
        api().postBody(getUnreadMessageNum(0, UserConfig.getInstance().fcmToken))
                .subscribe(object : NetObserver<IServerResult>() {
                    override fun onSuccess(result: IServerResult) {
                        handleUnReadMessage(result as HeadMessageListBean)
                    }

                    private fun handleUnReadMessage(messageUnReadListBean: HeadMessageListBean) {
                        getView().sub.updateHeadMessages(messageUnReadListBean)
                        cacheMessageList(messageUnReadListBean)
                    }
                })
    }

    /**
     * Called after a next-page load fails, to undo the increment from requestMessageAdMore; e.g.
     * pageNum 3 goes back to 2, so the next requestMessageAdMore asks for 3 again.
     */
    override fun loadMoreFailed() {
        pageNum--
    }

    /**
     * A null or empty list leaves the previously cached JSON untouched; any exception from
     * serializing or committing is caught by runCatching and dropped.
     */
    fun cacheMessageList(listBean: HeadMessageListBean) {
        val messageList = listBean.messageList
        if (messageList.isNullOrEmpty()) {
            return
        }
        runCatching {
            UserConfig.getInstance().setUnreadMessageJson(JSON.toJSONString(listBean.messageList)).commit()
        }
    }

    private fun loadHomeAds() {
        // Each request asks for 10 rows of the current pageNum and attaches the map built by
        // createExposureMap.
        val params = GetHomeAdInfoParams.Builder(5)
                .setPageNum(pageNum)
                .setRowsPerpage(10)
                .setExposureDataMap(createExposureMap())
                .builder()

        api().postBody(GoodsRequests.homeAdInfo(params))
                .subscribe(object : NetObserver<IServerResult>() {
                    // Errors end the refresh through refreshViewWhenResultError, while
                    // onAfterBefore hides the loading indicator and is told whether the call
                    // erred.
                    override fun onErrors(e: Throwable?) {
                        getView().sub.refreshViewWhenResultError()
                    }

                    override fun onAfterBefore(isError: Boolean) {
                        getView().msgBox.hideLoading()
                    }

                    override fun onSuccess(result: IServerResult) {
                        val homeAdContainerBean = result as HomeAdContainerBean
                        handleAdResult(homeAdContainerBean)
                    }

                    // A reply the server marks as failed still ends the refresh as OK, then shows
                    // the server's message text.
                    override fun onFailure(result: IServerResult) {
                        val homeAdContainerBean = result as HomeAdContainerBean
                        handleAdError(homeAdContainerBean)
                    }

                    private fun handleAdResult(homeAdContainerBean: HomeAdContainerBean) {
                        getView().sub.refreshViewWhenResultOk()
                        showHomeAds(homeAdContainerBean)
                    }

                    private fun handleAdError(homeAdContainerBean: HomeAdContainerBean) {
                        getView().sub.refreshViewWhenResultOk()
                        getView().msgBox.showErrorMsg(homeAdContainerBean.message)
                    }
                })
    }

    private fun showHomeAds(bean: HomeAdContainerBean) {
        val homeAdList = bean.homeAdList
        // An empty page shows the empty view and returns before hasMore or the cache are touched.
        if (homeAdList.isNullOrEmpty()) {
            getView().sub.showEmptyView()
            return
        }

        // More pages exist only when pageInfo is present and its isLastPage is not 1; e.g.
        // isLastPage 0 gives true, and a missing pageInfo gives false.
        hasMore = (bean.pageInfo != null) && bean.pageInfo.isLastPage != 1

        // Only page 1 is cached, so the stored feed holds the newest first-page reply, not pages
        // loaded by scrolling.
        if (pageNum == 1) {
            cacheHomeAds(homeAdList)
        }

        // pageNum == 1 flags the first page to the view, next to the hasMore result.
        getView().sub.refreshAdapterView(homeAdList, hasMore, pageNum == 1)
    }

    /**
     * A null or empty list, or a failure while serializing or committing, sets the cache to an
     * empty string, so an old feed is not left in place.
     */
    private fun cacheHomeAds(list: List<HomeAdvertBean>?) {
        if (list.isNullOrEmpty()) {
            UserConfig.getInstance().setMessageNewsFeedListJson("").commit()
            return
        }

        runCatching {
            UserConfig.getInstance().setMessageNewsFeedListJson(JSON.toJSONString(list)).commit()
        }.onFailure {
            UserConfig.getInstance().setMessageNewsFeedListJson("").commit()
        }
    }

}
