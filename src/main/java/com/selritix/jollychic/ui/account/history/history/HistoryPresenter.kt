/*
 * Fetches one page of browsing history from the server, maps it into display models and hands it
 * to the item view, adding time-title rows so items appear under their view time. loadFirstPage
 * and loadNextPage set pageIndex before each request. bindModel later reads that same pageIndex to
 * decide three things: whether to replace or append, whether an empty result means the recommend
 * state, and which view time the previous page ended on. Every request, whatever its outcome, ends
 * by hiding the loading view and stopping the refresh indicator.
 */
package com.selritix.jollychic.ui.account.history.history

import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.base.tool.extend.slideBy
import com.selritix.jollychic.data.entity.account.history.HistoryGoodsListBean
import com.selritix.jollychic.ui.account.api.getHistoryGoodsList
import com.selritix.jollychic.ui.account.history.base.HistoryPresenter as AbsHistoryPresenter
import com.selritix.jollychic.ui.account.history.base.BaseItem
import com.selritix.jollychic.ui.account.history.entity.HistoryGoodsListMapper
import com.selritix.jollychic.ui.account.history.entity.HistoryGoodsListModel
import com.selritix.jollychic.ui.account.history.entity.HistoryGoodsModel

internal open class HistoryPresenter(
    override val view: HistoryItemView
) : AbsHistoryPresenter(view) {
    var total = 0
    private var lastPage: Int = 0

    override val item: BaseItem
        get() = view

    fun loadFirstPage() {
        pageIndex = 1
        fetchPage(pageIndex)
    }

    /**
     * 获取下一页
     */
    open fun loadNextPage() {
        // The index moves before the request, so bindModel and showList see the page being loaded.
        pageIndex += 1
        fetchPage(pageIndex)
    }

    private fun fetchPage(page: Int) {
        // exposureMap is sent with every page request alongside the page number.
        api.postBody(getHistoryGoodsList(page, exposureMap)).subscribe(object : NetObserver<IServerResult>() {
            override fun onSuccess(result: IServerResult) {
                handleSuccess(result as HistoryGoodsListBean)
            }

            // A server-reported failure shows its message, while a thrown error below asks the
            // view to reload instead.
            override fun onFailure(result: IServerResult) {
                handleFailure(result as HistoryGoodsListBean)
            }

            private fun handleSuccess(historyGoodsList: HistoryGoodsListBean) {
                val model = HistoryGoodsListMapper().transform(historyGoodsList)
                bindModel(model)
            }

            private fun handleFailure(historyGoodsList: HistoryGoodsListBean) {
                view.showSnack(historyGoodsList.message)
            }

            override fun onErrors(e: Throwable?) {
                view.reload()
            }

            // Runs for success and error alike, so loading and refresh indicators stop however the
            // request ends.
            override fun onAfterBefore(isError: Boolean) {
                view.hideLoading2()
                view.endRefresh()
            }
        })
    }

    private fun bindModel(model: HistoryGoodsListModel) {
        val list = model.historyGoodsModelList
        if (list.isNullOrEmpty()) {
            // No history at all switches the item to the recommend state. An empty later page
            // turns load-more off and still goes on to showList.
            if (pageIndex == 1) {
                view.switchState(BaseItem.ItemState.RECOMMEND)
                return
            } else {
                view.setLoadMoreEnabled(false)
            }
        }
        total = model.total
        // A value of 1 marks the last page, which turns load-more off in showList.
        lastPage = model.isLastPage
        view.setMenuEditVisible(true)
        //分页插入列表
        val lastViewTime = findLastViewTime()
        val historyList = generateHistoryListWithTimeLine(model.historyGoodsModelList ?: emptyList(), lastViewTime)
        view.showList(historyList, lastPage == 1)
    }

    private fun findLastViewTime(): String? {
        // On later pages the adapter's last row gives the view time the list currently ends on;
        // page one starts with null.
        return if (pageIndex != 1)
            view.adapter?.list?.lastOrNull()?.lastViewTime
        else null
    }

    /**
     * Groups items by view time and puts a time title before each group,
     * except a group that continues the one ending at [lastTime].
     */
    fun generateHistoryListWithTimeLine(
        historyList: List<HistoryGoodsModel>,
        lastTime: String? = null
    ): MutableList<HistoryGoodsModel> {
        return mutableListOf<HistoryGoodsModel>().apply {
            historyList.slideBy { it.lastViewTime }
                .forEach {
                    val currentList = it.toMutableList()
                    // A group whose view time equals lastTime continues the rows already shown, so
                    // it gets no title. With lastTime T1 and groups [a, b] at T1 and [c] at T2,
                    // the result is a, b, title T2, c. When lastTime is null, a group whose first
                    // item has a null view time also gets no title.
                    if (lastTime != it.firstOrNull()?.lastViewTime) {
                        val timeTitle =
                            HistoryGoodsModel().apply {
                                setIsTimeTitle(true)
                                lastViewTime = it.firstOrNull()?.lastViewTime
                            }
                        currentList.add(0, timeTitle)
                    }
                    addAll(currentList)
                }
        }
    }
}
