/*
 * Pages through the user's own group-buy list and turns each server page into one flat list of
 * rows for the view. refreshData resets pageIndex to 1 and requestNextPage advances it, and both
 * then call requestData, which posts the request for that page. On success each group becomes
 * goods rows, with a time-title row before each group that does not carry on the group already
 * last on screen. The rows, the page number and the last-page flag then go to the sub view. A
 * failure with a response shows its message, and an error picks a failure view from firstLoad and
 * pageIndex.
 */
package com.selritix.jollychic.ui.sale.groupbuy.mine

import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.ui.sale.groupbuy.container.model.GroupViewParam
import com.selritix.jollychic.ui.sale.groupbuy.entity.MyGroupBean
import com.selritix.jollychic.ui.sale.groupbuy.entity.MyGroupItemBean
import com.selritix.jollychic.ui.sale.groupbuy.entity.MyGroupRemoteBean
import com.selritix.jollychic.ui.sale.request.SaleRequests

class MyGroupPresenter constructor(baseView: IBaseView<GroupViewParam, MyGroupNewContract.SubPresenter,
        MyGroupNewContract.SubView>) : BasePresenter<GroupViewParam, MyGroupNewContract.SubPresenter, MyGroupNewContract.SubView>(baseView), MyGroupNewContract.SubPresenter {

    /**
     * While this is true, any request error shows the first-visit failure view instead of the
     * refresh or load-more failure views.
     */
    private var firstLoad = true
    /**
     * Page number sent with every request; the value 1 also makes buildItems put a title row
     * before every group.
     */
    var pageIndex = 1

    override fun getSub(): MyGroupNewContract.SubPresenter {
        return getSubPresenter()
    }

    fun getSubPresenter(): MyGroupNewContract.SubPresenter {
        return this
    }

    override fun refreshData() {
        pageIndex = 1
        requestData()
    }

    /**
     * The page is advanced before the request; if it errors, onErrors steps it back so the next
     * attempt asks for the same page.
     */
    override fun requestNextPage() {
        pageIndex += 1
        requestData()
    }

    override fun requestData() {
        api().postBody(SaleRequests.selfGroupRequest(pageIndex))
                .subscribe(object : AutoLoadingObserver<MyGroupRemoteBean>(getView()) {
                    override fun onFailure(result: MyGroupRemoteBean) {
                        processFailure(result)
                    }

                    override fun onSuccess(result: MyGroupRemoteBean) {
                        processSuccess(result)
                    }

                    private fun processSuccess(t: MyGroupRemoteBean) {
                        // The last row already in the adapter lets buildItems tell whether this
                        // page's groups carry on that row's group; it stays null with no adapter,
                        // no list or an empty list.
                        val adapter = getView().sub.getAdapter()
                        var oldLastItem: MyGroupItemBean? = null
                        if (adapter != null) {
                            val oldList = adapter.list
                            if (oldList != null) {
                                oldLastItem = oldList.lastOrNull()
                            }
                        }
                        val list = buildItems(oldLastItem, t)

                        // The last-page flag is true only when the server returns isLastPage equal
                        // to 1.
                        getView()
                                .sub
                                .processMyGroupData(list, pageIndex, t.isLastPage == 1)
                    }

                    private fun processFailure(t: MyGroupRemoteBean) {
                        getView().msgBox.showErrorMsg(t.message)
                    }

                    // Errors carry no response body, so only firstLoad and then pageIndex decide
                    // which failure view appears.
                    override fun onErrors(e: Throwable?) {
                        if (firstLoad) {
                            getView().sub.showFirstVisitFailed()
                            return
                        }

                        if (pageIndex == 1) {
                            getView().sub.showRefreshFailed()
                        }
                        // Undoes the increment from requestNextPage so pageIndex again names the
                        // last page that loaded.
                        if (pageIndex > 1) {
                            pageIndex--
                            getView().sub.showLoadMoreFailed()
                        }
                    }

                })
    }

    /**
     * Rows are built group by group in server order, and an empty groupBuyList gives an empty
     * result. oldLastItem is the same for every group of the page, so each group is compared
     * against the row shown before this response.
     */
    fun buildItems(oldLastItem: MyGroupItemBean?, t: MyGroupRemoteBean): List<MyGroupItemBean> {
        val items = ArrayList<MyGroupItemBean>()
        if (CollectionUtil.isNotEmpty(t.groupBuyList)) {
            for (groupBean in t.groupBuyList) {
                val subItems = convertGroupToItems(groupBean)
                // Falls back to 0 when no row is shown yet.
                val oldLastGroupBuyId: Int = oldLastItem?.groupBuyId ?: 0 // 当前页面上最后一个 groupBuyId
                val newFirstGroupBuyId: Int = groupBean.groupBuyId // 新数据：当前分组的 groupBuyId

                // Example: if the screen ends with a row of group 7 and page 2 starts with group
                // 7, that group gets no title and its positions are shifted, while a following
                // group 8 gets its own title.
                if (pageIndex == 1 || oldLastGroupBuyId != newFirstGroupBuyId) {
                    // 第一页，或与页面上最后一个分组不同的分组，需要添加时间 title
                    addTimeTitle(subItems, groupBean)
                } else {
                    // goodsPosition 加上最后一个item的goodsPosition 偏移值
                    applyPositionOffset(subItems, oldLastItem)
                }

                items.addAll(subItems)
            }
        }
        return items
    }

    private fun applyPositionOffset(
        subItems: List<MyGroupItemBean>,
        oldLastItem: MyGroupItemBean?
    ) {
        // Each row's 0-based goodsPosition is shifted by the old last row's goodsPosition. With an
        // old last position of 4, the new rows 0, 1, 2 become 4, 5, 6; with no old row the offset
        // is 0.
        var offset = oldLastItem?.goodsPosition ?: 0
        for (item in subItems) {
            item.goodsPosition = (item.goodsPosition + offset)
        }
    }

    /**
     * One row per goods entry, each carrying the group's status and id so it stays tied to its
     * group; goodsPosition counts from 0 within the group.
     */
    private fun convertGroupToItems(bean: MyGroupBean): MutableList<MyGroupItemBean> {
        val subItems: MutableList<MyGroupItemBean> = ArrayList()
        var idx = 0
        for (subBean in bean.goodsList) {
            val itemBean = MyGroupItemBean()
            itemBean.groupTabStatus = bean.groupStatus
            itemBean.groupBuyId = bean.groupBuyId
            itemBean.isTimeTitle = false

            itemBean.goodsId = subBean.goodsId
            itemBean.wholeImgLink = subBean.wholeImgLink
            itemBean.promotePrice = subBean.promotePrice
            itemBean.shopPrice = subBean.shopPrice
            itemBean.currency = subBean.currency
            itemBean.minPriceDay = subBean.minPriceDay
            itemBean.saleNum = subBean.saleNum
            itemBean.stockNum = subBean.stockNum
            itemBean.reservationNum = subBean.reservationNum
            itemBean.groupStatus = subBean.groupStatus
            itemBean.minReservationNum = subBean.minReservationNum
            itemBean.saleId = subBean.saleId
            itemBean.goodsName = subBean.goodsName
            itemBean.reservationStatus = subBean.reservationStatus
            itemBean.goodsPosition = idx

            subItems.add(itemBean)
            idx++
        }
        return subItems
    }

    /**
     * Inserts a title row at index 0 with the group's id, countDown and status, so it sits above
     * that group's goods; the list must be mutable.
     */
    private fun addTimeTitle(
        subItems: MutableList<MyGroupItemBean>,
        bean: MyGroupBean
    ) {
        val itemBean = MyGroupItemBean()
        itemBean.groupBuyId = bean.groupBuyId
        itemBean.countDown = bean.countDown
        itemBean.groupTabStatus = bean.groupStatus
        itemBean.isTimeTitle = true
        subItems.add(0, itemBean)
    }

}
