/*
 * Loads the cart detail for the discount dialog and routes the result to the sub-view.
 * requestCartDetail sends the view's unselected cart ids, the device id and the sub-warehouse
 * flag. It maps the reply to a CartContainerModel and stores the total deduction in the view
 * params. It then either closes the dialog or hands the bonus lists to the sub-view.
 */
package com.selritix.jollychic.ui.account.cart.discount

import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs as ServerConfig
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.base.tool.ToolAppExt
import com.selritix.jollychic.data.entity.account.cart.bean.CartContainerBean
import com.selritix.jollychic.ui.account.api.getCartDetail
import com.selritix.jollychic.ui.account.cart.discount.model.CartDiscountViewParams
import com.selritix.jollychic.ui.account.cart.discount.model.RequestCartDetailParams
import com.selritix.jollychic.ui.account.cart.shoppingbag.mapper.CartContainerMapper
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartContainerModel
import ly.count.android.sdk.DeviceIdStore

class CartDiscountPresenter(baseView: IBaseView<CartDiscountViewParams, DialogCartDiscountContract.SubPresenter, DialogCartDiscountContract.SubView>)
    : BasePresenter<CartDiscountViewParams, DialogCartDiscountContract.SubPresenter, DialogCartDiscountContract.SubView>(baseView), DialogCartDiscountContract.SubPresenter {

    /**
     * Returns this presenter through self, since it is itself the SubPresenter the contract asks
     * for.
     */
    override fun getSub(): DialogCartDiscountContract.SubPresenter = self

    val self: CartDiscountPresenter
        get() = this

    /**
     * The request body is built from the current view params on each call, so ids changed before
     * the call are the ones sent.
     */
    override fun requestCartDetail() {
        api()
            .postBody<CartContainerBean>(
                getCartDetail(
                    RequestCartDetailParams().apply {
                        unselectedCartIds = (view.viewParams as CartDiscountViewParams).unSelectedCartIds
                        deviceId = DeviceIdStore.getInstance().getOpenUdid(ToolAppExt.getAppContext())
                        isSupportSubWarehouse = ServerConfig.getInstance().subWarehouseSupport
                    }
                )
            ).subscribe(object : AutoLoadingObserver<CartContainerBean>(view) {
                override fun onSuccess(bean: CartContainerBean) {
                    // The unselected ids sent with the request are copied onto the reply before
                    // mapping, so they reach CartContainerMapper with the bean.
                    bean.unSelectCartIds = (view.viewParams as CartDiscountViewParams).unSelectedCartIds
                    val model = CartContainerMapper().transform(bean) as CartContainerModel
                    view.sub.showTitle(model.bonusNotice)
                    (view.viewParams as CartDiscountViewParams).totalDeduction = model.cartTotalAmountInfoModel?.totalDeduction?:0.0
                    // Only a flag of exactly 1 closes the dialog and refreshes the cart; any other
                    // value, 0 included, lists the valid and invalid bonuses with the coupon ids.
                    if (model.maxCouponNumExceedLimit == 1) {
                        view.sub.hideDialogAndRefreshCart()
                    } else {
                        view.sub.processBonusList(model.bonusList, model.invalidBonusList, model.couponIds)
                    }
                }

                override fun onFailure(bean: CartContainerBean) {
                    view.msgBox.showErrorMsg(bean.message)
                }
            })
    }
}
