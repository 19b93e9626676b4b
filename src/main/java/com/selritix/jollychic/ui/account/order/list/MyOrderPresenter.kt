/*
 * Presenter for the orders screen. For an ad, it checks shouldShowAd, posts an ad request, maps
 * the response and shows the first ad in a dialog, then stores the current app version so the same
 * version shows no further ad. For live chat, it runs a use case whose result comes back through
 * onResultOk under tag 142; a good result opens the chat web view and a bad one shows the server
 * message. Both result callbacks hide the loading indicator.
 */
package com.selritix.jollychic.ui.account.order.list

import com.selritix.android.libs.common.tool.AppUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.ui.account.order.OrderPageHelper
import com.selritix.jollychic.ui.account.order.list.model.OrderListViewParams
import com.selritix.jollychic.ui.account.profile.canShowAd
import com.selritix.jollychic.ui.other.dialog.model.AdDialogViewParams
import com.selritix.jollychic.ui.other.func.model.LiveChatLinkModel
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerBean
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerMapper
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerModel
import com.selritix.jollychic.ui.sale.common.entity.params.GetHomeAdInfoParams
import com.selritix.jollychic.ui.sale.request.GoodsRequests

class MyOrderPresenter(iBaseView: IBaseView<OrderListViewParams, MyOrderContract.SubPresenter, MyOrderContract.SubView>) :
        BasePresenter<OrderListViewParams, MyOrderContract.SubPresenter, MyOrderContract.SubView>(iBaseView), MyOrderContract.SubPresenter {

    private fun showAdDialog(model: HomeAdContainerModel) {
        // When the list is null or empty, nothing is shown and no version is stored, so the next
        // request tries again.
        if (model.homeAdList.isNullOrEmpty()) {
            return
        }
        val view = view
        // An inactive view gets no dialog, and the version stays unsaved.
        if (!view.isActive()) return

        val data = model.homeAdList[0]
        if (data != null) {
            view.navi.showDialog("/app/ui/account/order/dialog/FragmentDialog4Ad",
                    AdDialogViewParams(view.viewTraceModel, data))

            // The version code is stored only after a dialog is shown. For example, storing 120
            // makes shouldShowAd false while the app stays at 120 and true again at 121. Without
            // an activity context, 0 is stored.
            UserConfig.getInstance().setShowedReviewAdAppVersion(
                    activityCtx?.let { AppUtils.getVersionCode(it) } ?: 0
            ).apply()
        }
    }

    private fun handleLiveChatLink(model: LiveChatLinkModel?) {
        if (model != null) {
            // A null model does nothing; loading has already been hidden in onResultOk.
            if (model.isServerDataOk) {
                openLiveChat(model)
            } else {
                val view = view
                view.msgBox.showErrorMsg(model.message)
            }
        }
    }

    private fun openLiveChat(model: LiveChatLinkModel) {
        // A null or empty link opens nothing. A link ending in "?id=1" becomes
        // "?id=1&type=order&referer=myorder".
        if (!model.link.isNullOrEmpty()) {
            val params = WebViewParams.Builder(model.link + "&type=order&referer=myorder")
                    .setTitle(applicationCtx.getString(R.string.live_chat))
                    .build()

            view.navi.go("/app/ui/other/func/webview/livechat/ActivityWebView4LiveChat", params)
        }
    }

    // The ad is shown only when the stored app version differs from the current one
    private fun shouldShowAd(): Boolean {
        if (canShowAd()) {
            val showedVersion = UserConfig.getInstance().getShowedReviewAdAppVersion()
            val ctx = activityCtx
            // Without a context the current version cannot be read, so the ad is allowed.
            if (ctx == null || showedVersion != AppUtils.getVersionCode(ctx)) {
                return true
            }
        }
        return false
    }

    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        // Loading is hidden for every successful result, including tags not handled here.
        view.msgBox.hideLoading()

        when (resultOkModel.useCaseTag) {
            // Tag 142 is reported as handled; every other tag returns false.
            142 -> {
                handleLiveChatLink(resultOkModel.result as? LiveChatLinkModel)
                return true
            }
            else -> {}
        }
        return false
    }

    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        view.msgBox.hideLoading()
        // Every error only hides loading and is reported as handled; no message is shown here.
        return true
    }

    override fun requestAd() {
        // The check runs before any network call, so no request is made when the ad would not be
        // shown.
        if (!shouldShowAd()) return

        val params = GetHomeAdInfoParams.Builder(55)
                .setExposureDataMap(createExposureMap())
                .builder()

        api().postBody(GoodsRequests.homeAdInfo(params)).subscribe(object : NetObserver<HomeAdContainerBean>() {
            override fun onSuccess(bean: HomeAdContainerBean) {
                val mapper = HomeAdContainerMapper()
                val containerModel = mapper.transform(bean) as HomeAdContainerModel

                showAdDialog(containerModel)
            }
        })
    }

    override fun requestGetLiveChatUrl() {
        view.msgBox.showLoading()
        // The use case is built from this presenter's bundle; its result arrives in onResultOk.
        executeUseCase(OrderPageHelper.createOtherUseCase(createUseCaseBundle()))
    }

    override fun getSub(): MyOrderPresenter {
        return this
    }
}
