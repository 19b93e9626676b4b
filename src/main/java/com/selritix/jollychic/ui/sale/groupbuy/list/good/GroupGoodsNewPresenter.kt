/*
 * Requests pages of goods for one groupBuyId and hands each reply to the view's sub side.
 * initVariable must run first, because requestList sends nothing while groupBuyId is null. pageNum
 * is shared state: requestFirstGroupList sets it to 1, requestGroupList adds one, and
 * GroupListObserver reads it when the reply arrives. Reservation requests are posted separately,
 * and their result is not passed to the view.
 */
package com.selritix.jollychic.ui.sale.groupbuy.list.good

import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean
import com.selritix.jollychic.base.net.observer.AutoProLoadingObserver
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.ui.sale.groupbuy.entity.GroupGoodsViewParams
import com.selritix.jollychic.ui.sale.groupbuy.entity.GroupListBean
import com.selritix.jollychic.ui.sale.request.SaleRequests

class GroupGoodsNewPresenter(baseView: IBaseView<GroupGoodsViewParams, GroupGoodsNewContract.SubPresenter, GroupGoodsNewContract.SubView>) :
    BasePresenter<GroupGoodsViewParams, GroupGoodsNewContract.SubPresenter, GroupGoodsNewContract.SubView>(baseView),
    GroupGoodsNewContract.SubPresenter {

    private var groupBuyId: Int? = null
    private var pageNum = 1

    override fun getSub(): GroupGoodsNewContract.SubPresenter {
        return this
    }

    override fun initVariable() {
        // The id is taken from the view's viewParams; if the view or its params are null it stays
        // null and no list request is sent.
        groupBuyId = getView()?.viewParams?.groupBuyId
    }

    override fun requestFirstGroupList() {
        pageNum = 1
        requestList()
    }

    override fun requestGroupList() {
        // For example, after the first load pageNum is 1, so the first load-more requests page 2.
        pageNum += 1
        requestList()
    }

    private fun requestList() {
        if (groupBuyId == null) return
        // The id is non-null here because of the check above.
        api().postBody(SaleRequests.groupListRequest(groupBuyId!!, pageNum))
            .subscribe(GroupListObserver(getView(), this))
    }

    /**
     * 预约提醒：
     */
    override fun requestReservation(saleId: Int) {
        api().postBody(SaleRequests.reservationRequest(saleId))
            .subscribe(ReservationObserver())
    }

    /**
     * Takes the view for the loading observer, and the presenter so it can reach the view's sub
     * side and the current pageNum.
     */
    private class GroupListObserver(view: IBaseView<*, *, *>, private val presenter: GroupGoodsNewPresenter) :
        AutoProLoadingObserver<GroupListBean>(view) {

        override fun onSuccess(result: GroupListBean) {
            this.notifySuccess(result)
        }

        override fun onFailure(result: GroupListBean) {
            this.notifyFailure(result)
        }

        protected fun notifySuccess(bean: GroupListBean) {
            // pageNum is read when the reply arrives, not when the request was sent. The sub is
            // cast to SubView to reach the callbacks.
            val active = presenter.getView().sub
            (active as GroupGoodsNewContract.SubView).processGoodsListBack(
                bean,
                presenter.pageNum
            )
        }

        protected fun notifyFailure(bean: GroupListBean) {
            val active = presenter.getView().sub
            (active as GroupGoodsNewContract.SubView).processGoodFailureBack(bean)
        }
    }

    /**
     * Posts the reservation reply to handleResult, which does nothing with it.
     */
    private class ReservationObserver : NetObserver<BaseRemoteBean>() {
        override fun onSuccess(result: BaseRemoteBean) {
            this.handleResult(result)
        }

        protected fun handleResult(bean: BaseRemoteBean) {}
    }
}
