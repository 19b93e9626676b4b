/*
 * Drives the buttons and expandable goods rows of order list items on top of OrderActionHelper. It
 * builds the order-tracking web page parameters and sends the write-review click event. When goods
 * are expanded, the shown goods are swapped for the full goods list on both the passed model and
 * the matching adapter entry, matched by orderId. Then only that row is redrawn, in either the
 * order list adapter or the unreviewed review list adapter.
 */
package com.selritix.jollychic.ui.account.order.list

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentManager

import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle
import com.selritix.jollychic.ui.account.order.OrderActionHelper
import com.selritix.jollychic.ui.account.order.list.adapter.AdapterOrderList
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel
import com.selritix.jollychic.ui.account.review.reviewlist.adapter.AdapterUnReviewedList
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb
import com.selritix.jollychic.ui.widget.order.OrderButtonView

/**
 * Helper for order list of action hand .
 *
 */
class OrderListActionHelper(
    iBaseView: IBaseView<*, *, *>,
    manager: FragmentManager?,
    bundle: UseCaseBundle
) : OrderActionHelper(iBaseView, manager, bundle) {

    /**
     * Bind button container of order list item.
     */
    fun bindOrderButtons(
        context: Context,
        model: OrderListModel,
        orderButtonView: OrderButtonView,
        onClickListener: View.OnClickListener
    ) {
        // The order matters: styles are applied first, then review and refund visibility.
        // processBtnContainer runs only after all three, and click listeners are attached last,
        // with the model, to the resulting child views.
        applyButtonStyles(context, model.actionSwitch, orderButtonView)

        setReviewButtonVisibility(model.shippingStatus, model.isAllowComment, orderButtonView)

        applyRefundVisibility(model, orderButtonView)

        orderButtonView.processBtnContainer()

        orderButtonView.setOnClick4ChildView(model, onClickListener)
    }

    /**
     * Refresh order goods.
     */
    fun refreshOrderShowGoods(model: OrderListModel?, listAdapter: AdapterOrderList?) {
        listAdapter ?: return
        model ?: return

        // The passed model and the adapter's entry are both updated, because the model handed in
        // need not be the same instance stored in the adapter list.
        model.showGoodsList = model.orderGoods

        var refreshPosition = -1
        // Scans linearly for the first entry with the same orderId; TextUtils.equals treats two
        // nulls as equal.
        for (i in 0 until listAdapter.list.size) {
            if (TextUtils.equals(model.orderId, listAdapter.list[i].orderId)) {
                listAdapter.list[i].showGoodsList = listAdapter.list[i].orderGoods
                refreshPosition = i
                break
            }
        }

        // The adapter position is one past the list index, so list index 2 redraws position 3.
        // With no match, refreshPosition stays -1 and position 0 is redrawn.
        listAdapter.notifyItemChanged(refreshPosition + 1)
    }

    /**
     * Get webView params for shipping track.
     */
    fun getShippingTrackParams(ctx: Context, orderListModel: OrderListModel): WebViewParams {
        return WebViewParams.Builder(BusinessWeb.setLoadURL4ShippingTrack(orderListModel.orderId))
            .setTitle(ctx.getString(R.string.order_tracking))
            .build()
    }

    /**
     * Write review .
     */
    fun sendWriteReviewEvent(fragmentOrderList: FragmentOrderList, tabIndex: Int, orderId: String) {
        val mapParams = HashMap<String, String>(2)
        mapParams["oid"] = orderId
        // Tab 4 adds lbl "3" and tab 0 adds lbl "2"; every other tab sends the event with oid
        // only.
        when (tabIndex) {
            4 -> mapParams["lbl"] = "3"
            0 -> mapParams["lbl"] = "2"
            else -> {
                // Do nothing
            }
        }

        fragmentOrderList.analy.sendEvent("writereview_click", mapParams)
    }

    /**
     * Refresh order goods in unReviewed review list.
     */
    fun refreshUnReviewedGoods(orderListModel: OrderListModel, listAdapter: AdapterUnReviewedList?) {
        listAdapter ?: return

        orderListModel.showGoodsList = orderListModel.orderGoods

        var refreshPosition = -1
        for (i in 0 until listAdapter.dataList.size) {
            if (TextUtils.equals(orderListModel.orderId, listAdapter.dataList[i].orderId)) {
                // Same expansion as the order list version, but over dataList.
                listAdapter.dataList[i].showGoodsList = listAdapter.dataList[i].orderGoods
                refreshPosition = i
                break
            }
        }

        // No offset here: list index 2 redraws position 2. With no match, -1 is passed unchanged.
        listAdapter.notifyItemChanged(refreshPosition)
    }

}
