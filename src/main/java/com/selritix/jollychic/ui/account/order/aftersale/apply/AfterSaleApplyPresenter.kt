/*
 * Presenter for the after-sale application screen: it loads the after-sale types available for one
 * order item and, when repair is picked, loads repair order info and opens the repair application
 * page. Both requests post through api() and report back through AutoLoadingObserver instances
 * bound to the view. Results go to three view parts: view.sub for list and error updates,
 * view.msgBox for prompts, and view.navi for navigation. requestRepairInfo reads orderId and
 * orderGoodsId from view.viewParams, so those must be filled before it is called.
 */
package com.selritix.jollychic.ui.account.order.aftersale.apply

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.ui.account.api.getOrderGoodsAfterSaleType
import com.selritix.jollychic.ui.account.api.initRepairOrderInfo
import com.selritix.jollychic.ui.account.order.aftersale.apply.entity.AfterSaleTypeListBean
import com.selritix.jollychic.ui.account.order.aftersale.apply.entity.AfterSaleTypeViewParam
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.AfterSale4RepairViewParams
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.GetRepairParams
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.RepairOrderInfoRemoteBean
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.ReturnOrderInfoMapper

/**
 * desc：After-sale application presenter
 */
class AfterSaleApplyPresenter(
    baseView: IBaseView<AfterSaleTypeViewParam, AfterSaleContract.SubPresenter, AfterSaleContract.SubView>
) : BasePresenter<AfterSaleTypeViewParam, AfterSaleContract.SubPresenter, AfterSaleContract.SubView>(baseView),
    AfterSaleContract.SubPresenter {

    /**
     * Returns this presenter typed as the sub-presenter, so code holding the base presenter can
     * reach the SubPresenter methods.
     */
    override fun getSub(): AfterSaleContract.SubPresenter {
        return self()
    }

    /** Get the after-sale application types of the order goods */
    override fun requestGoodsApplyType(orderId: String, orderGoodsId: Int) {
        // The ids come from the caller here, unlike requestRepairInfo, which reads them from the
        // view params.
        api().postBody(getOrderGoodsAfterSaleType(orderId, orderGoodsId))
            .subscribe(object : AutoLoadingObserver<AfterSaleTypeListBean>(view) {

                /**
                 * has the data results
                 * @param listBean type list result
                 */
                override fun onSuccess(listBean: AfterSaleTypeListBean) {
                    // A null or empty type list leaves the adapter as it was and shows no error
                    // view.
                    if (!listBean.afterSaleTypeList.isNullOrEmpty()) {
                        view.sub.refreshAdapter(listBean.afterSaleTypeList)
                    }
                }

                /**
                 * Error data results
                 * @param bean type list result
                 */
                override fun onFailure(bean: AfterSaleTypeListBean) {
                    // A server-side failure shows the error view with the server's message; a
                    // transport error in onErrors passes null instead.
                    view.sub.showNewErrorView(true, bean.message)
                }

                override fun onErrors(e: Throwable?) {
                    view.sub.showNewErrorView(true, null)
                }
            })
    }

    /**
     * The application type "Repair": request data, take a jump to the repair application page
     */
    override fun requestRepairInfo() {
        // The ids are copied from the screen's view params, so the request always targets the item
        // this screen was opened for.
        val params = GetRepairParams()
        params.orderGoodsId = view.viewParams.orderGoodsId
        params.orderId = view.viewParams.orderId
        params.repairType = 3

        api().postBody(initRepairOrderInfo(params))
            .subscribe(object : AutoLoadingObserver<RepairOrderInfoRemoteBean>(view) {

                /**
                 * have data, jump to repair application page
                 * @param bean repair Request data
                 */
                override fun onSuccess(bean: RepairOrderInfoRemoteBean) {
                    val model = AfterSale4RepairViewParams()
                    model.orderId = view.viewParams.orderId
                    // The remote bean is mapped into the repair model, which travels to the next
                    // page inside the navigation params along with the order id.
                    model.repairModel = ReturnOrderInfoMapper().transform(bean)
                    view.navi.go("/app/ui/account/order/aftersale/repair/ActivityAfterSale4Repair", model)
                }

                /**
                 * Prompt
                 * @param bean repair Request data
                 */
                override fun onFailure(bean: RepairOrderInfoRemoteBean) {
                    // Only the server message is shown and no navigation happens, so the user
                    // stays on the type list.
                    view.msgBox.showErrorMsg(bean.message)
                }

            })
    }

    fun self(): AfterSaleApplyPresenter {
        return this
    }

}
