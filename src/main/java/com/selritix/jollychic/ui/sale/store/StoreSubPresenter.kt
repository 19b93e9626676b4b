/*
 * Presenter for a store front page that loads the store's layout modules, shows the header module
 * and keeps the rest for the page list. It also claims coupons, follows or unfollows the store and
 * fetches a live chat link. A coupon request stores its serial and list position in fields that
 * the response handler reads later, so a response is matched with the values of the most recent
 * request. The live chat link is only requested after a container load whose base info enables
 * chat for a logged-in user.
 */
package com.selritix.jollychic.ui.sale.store

import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.data.entity.goods.detail.ReceiveCouponBean
import com.selritix.jollychic.data.entity.other.LiveChatLinkBean
import com.selritix.jollychic.domain.usecase.store.EdtionContainerUseCase
import com.selritix.jollychic.ui.account.api.followStore
import com.selritix.jollychic.ui.account.api.getCoupon
import com.selritix.jollychic.ui.other.api.getLiveChatGroupInfo
import com.selritix.jollychic.ui.sale.store.model.StoreFrontViewParam
import com.selritix.jollychic.ui.sale.tetris.store.model.BaseEdtionModel
import com.selritix.jollychic.ui.sale.tetris.store.model.EdtionContainerModel
import com.selritix.jollychic.ui.sale.tetris.store.model.StoreHeaderEdtionModel

class StoreSubPresenter(
        baseView: IBaseView<StoreFrontViewParam, StoreContainerContract.SubPresenter, StoreContainerContract.SubView>
)
    : BasePresenter<StoreFrontViewParam, StoreContainerContract.SubPresenter, StoreContainerContract.SubView>(baseView), StoreContainerContract.SubPresenter {

    /**
     * Modules of the last enabled container, minus the header module once one is found; null until
     * such a load and returned as is by getShowEdtionModelList.
     */
    private var edtionModelList: MutableList<BaseEdtionModel>? = null
    private var imageShowType: Int = 0
    /**
     * This and currentCouponSn are written by requestStoreCoupon and read by the result handlers
     * to reset the right item and label analytics.
     */
    private var couponPosition: Int = 0
    private var currentCouponSn: String? = null
    /**
     * Stays null until the live chat request returns a non-empty link.
     */
    private var liveChatLink: String? = null

    override fun getSub(): StoreContainerContract.SubPresenter {
        return asSubPresenter()
    }

    /**
     * Only tag 127 is acted on: a result that is not an EdtionContainerModel stops quietly, and
     * bad server data shows its message. Every path returns true.
     */
    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        val result = resultOkModel.result
        when (resultOkModel.useCaseTag) {
            127 -> {
                view.msgBox.hideProcessLoading()
                val containerModel = result as? EdtionContainerModel ?: return true
                if (containerModel.isServerDataOk()) applyContainerModel(containerModel)
                else view.msgBox.showMsg(containerModel.message)
            }
        }
        return true
    }

    /**
     * The general loading indicator is hidden for every failed tag, and tag 127 also hides the
     * process loading and shows the first-load failure view.
     */
    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        view.msgBox.hideLoading()
        when (resultErrorModel.useCaseTag) {
            127 -> {
                view.msgBox.hideProcessLoading()
                view.sub?.showFirstLoadedFailed()
            }
        }
        return true
    }

    /**
     * Runs the container use case for this store and type, and onResultOk and onResultError handle
     * tag 127 by applying the model or showing the failure view.
     */
    override fun requestStoreInfo(storeId: Int, storeType: Int) {
        val useCase = EdtionContainerUseCase(createUseCaseBundle(), RepositoryProvider.getStoreRepository())
        executeUseCase(useCase, EdtionContainerUseCase.EdtionContainerRequest(-1, storeType, storeId))
    }

    override fun requestStoreCoupon(couponSn: String?, position: Int) {
        // A null serial is stored and sent as an empty string, so the handlers and analytics
        // always get a non-null value.
        currentCouponSn = couponSn ?: ""
        couponPosition = position
        api().postBody(getCoupon(couponSn ?: "", position))
                .subscribe(object : NetObserver<ReceiveCouponBean>() {
                    // Success and failure both end in handleCouponResult, so what the user sees
                    // depends only on the messageCode.
                    override fun onSuccess(result: ReceiveCouponBean) {
                        onCouponSuccess(result as ReceiveCouponBean)
                    }

                    override fun onFailure(result: ReceiveCouponBean) {
                        onCouponFailure(result as ReceiveCouponBean)
                    }

                    /**
                     * 领券结果
                     */
                    private fun onCouponSuccess(bean: ReceiveCouponBean) {
                        handleCouponResult(bean)
                    }

                    private fun onCouponFailure(bean: ReceiveCouponBean) {
                        handleCouponResult(bean)
                    }
                })
    }

    /**
     * Maps server codes to outcomes. For example, code "66" shows the message, calls
     * resetCouponStates(position, false) and sends failure analytics with "66". An unlisted code
     * only shows the message and does no reset or analytics.
     */
    private fun handleCouponResult(bean: ReceiveCouponBean) {
        val code = bean.messageCode
        // 按服务器返回的结果码处理
        when (code) {
            "0" ->
                handleCouponSuccess(bean.couponId)
            "65", "240" ->
                handleCouponError(bean, code, true)
            "66", "67" ->
                handleCouponError(bean, code, false)
            "61" ->
                handleExpiredCoupon(bean, code)
            else ->
                view.msgBox.showMsg(bean.message)
        }
    }

    private fun handleExpiredCoupon(bean: ReceiveCouponBean, code: String) {
        view.msgBox.showMsg(bean.message)
        view.sub?.apply {
            resetCouponStates4Expired(couponPosition)
            sendAnalyEventFailed(currentCouponSn ?: "", 1, code)
        }
    }

    /**
     * The dialog gets the coupon id from the response and the serial from the request, and the
     * analytics result is 0.
     */
    private fun handleCouponSuccess(couponId: Long) {
        view.sub.showCouponSuccessDialog(couponId, currentCouponSn)
        view.sub?.sendAnalyEventSuccess(currentCouponSn ?: "", 0)
    }

    private fun handleCouponError(bean: ReceiveCouponBean, code: String, isMsg: Boolean) {
        view.msgBox.showMsg(bean.message)
        view.sub?.apply {
            resetCouponStates(couponPosition, isMsg)
            sendAnalyEventFailed(currentCouponSn ?: "", 1, code)
        }
    }

    /**
     * A disabled store only shows the closed view and keeps the earlier list and image type. If no
     * header module is found, the list and image type are still stored, but no header is shown and
     * no chat request is made.
     */
    private fun applyContainerModel(containerModel: EdtionContainerModel) {
        if (!containerModel.isEnable) {
            view.sub?.showClosedStatusView()
        } else {
            edtionModelList = containerModel.modules
            imageShowType = containerModel.imgeShowType
            val edtionModelHeader: StoreHeaderEdtionModel? = findStoreHeaderModel()
            edtionModelHeader ?: return
            // The header is removed so the list the page reads holds only the body modules.
            edtionModelList?.remove(edtionModelHeader)
            val baseInfo = containerModel.baseInfo
            val hasLiveChat = baseInfo != null && baseInfo.liveChatStatus == 1
            view.sub?.showHeaderView(edtionModelHeader, hasLiveChat)
            //非游客且有在线聊天才向服务器发送请求
            if (hasLiveChat && UserSecurityManager.getInstance().isLogin) {
                requestLiveChatLink(view.viewParams.storeId)
            }
        }
    }

    /**
     * Stops at the first module coded "storeHeader", and returns null if that module is not a
     * StoreHeaderEdtionModel, without searching further.
     */
    private fun findStoreHeaderModel(): StoreHeaderEdtionModel? {
        val list = edtionModelList
        list ?: return null
        for (model in list) {
            if ("storeHeader" == model.code) {
                return model as? StoreHeaderEdtionModel
            }
        }
        return null
    }

    override fun requestFollowStore(storeId: Int, followFlag: Int) {
        api().postBody(followStore(storeId.toString(), followFlag))
                .subscribe(object : AutoLoadingObserver<DefaultRemoteBean>(view) {
                    override fun onSuccess(result: DefaultRemoteBean) {
                        handleFollowSuccess(result as DefaultRemoteBean)
                    }

                    override fun onFailure(result: DefaultRemoteBean) {
                        handleFollowFailure(result as DefaultRemoteBean)
                    }

                    private fun handleFollowSuccess(bean: DefaultRemoteBean) {
                        // A followFlag of 1 counts as follow and any other value as unfollow. For
                        // example, 1 calls initFollowBtn(true) and refreshFollowerCount(true).
                        val mIsFollow = followFlag == 1
                        view.sub.initFollowBtn(mIsFollow)
                        view.sub.refreshFollowerCount(mIsFollow)
                        view.msgBox.showMsg(bean.message)
                    }

                    // A failure only shows the server message and leaves the button and count
                    // unchanged.
                    private fun handleFollowFailure(bean: DefaultRemoteBean) {
                        view.msgBox.showMsg(bean.message)
                    }
                })
    }

    override fun getShowEdtionModelList(): MutableList<BaseEdtionModel>? {
        return edtionModelList
    }

    override fun getImageShowType(): Int {
        return imageShowType
    }

    /**
     * Only success is handled, so a failed request leaves liveChatLink as it was.
     */
    override fun requestLiveChatLink(storeId: Int) {
        api().postBody(getLiveChatGroupInfo(storeId.toString()))
                .subscribe(object : NetObserver<LiveChatLinkBean>() {
                    override fun onSuccess(result: LiveChatLinkBean) {
                        onLiveChatSuccess(result as LiveChatLinkBean)
                    }

                    private fun onLiveChatSuccess(liveChatLinkBean: LiveChatLinkBean) {
                        handleLiveChatLink(liveChatLinkBean)
                    }
                })
    }

    private fun handleLiveChatLink(bean: LiveChatLinkBean) {
        // A link that fails the emptiness check keeps the previous value, and a usable link gets
        // the fixed type and referer query suffix.
        if (StringUtils.isNotEmpty(bean.link)) {
            liveChatLink = bean.link + "&type=POPstore&referer=POPstore"
        }
    }

    /**
     * Null until handleLiveChatLink has stored a non-empty link.
     */
    override fun getLiveChatLink(): String? {
        return liveChatLink
    }

    fun asSubPresenter(): StoreSubPresenter {
        return this
    }

    companion object

}
