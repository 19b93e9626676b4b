/*
 * Declares the view and presenter sides of the store container screen's contract. The view
 * interface covers load failure, the closed state, the header, follow state and coupon claim
 * results. The presenter interface covers loading store info, following, claiming coupons and
 * fetching the live chat link. requestStoreCoupon and both coupon reset callbacks take a row
 * position, so a claim result can be traced back to one coupon row.
 */
package com.selritix.jollychic.ui.sale.store

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.tetris.store.model.BaseEdtionModel
import com.selritix.jollychic.ui.sale.tetris.store.model.StoreHeaderEdtionModel

class StoreContainerContract {

    interface SubView : IBaseView.ISubView {
        fun showFirstLoadedFailed()
        fun showClosedStatusView()
        fun showHeaderView(model: StoreHeaderEdtionModel, isShowLiveChat: Boolean)
        /**
         * isLike gives the follow state the view uses to update the follower count.
         */
        fun refreshFollowerCount(isLike: Boolean)

        fun initFollowBtn(isLike: Boolean)

        /**
         * 展示优惠券领取成功弹框
         */
        fun showCouponSuccessDialog(couponId: Long, couponSn: String?)

        /**
         * 领取完成，恢复按钮状态
         */
        fun resetCouponStates(position: Int, isNoMoreLeft: Boolean)

        /**
         * 优惠券已过期，刷新界面状态
         */
        fun resetCouponStates4Expired(couponPosition: Int)

        /**
         * 用户点击领取优惠券，埋点发送成功
         */
        fun sendAnalyEventSuccess(couponId: String, resultCode: Int)

        /**
         * 用户点击领取优惠券，埋点发送失败
         */
        fun sendAnalyEventFailed(couponId: String, resultCode: Int, msg: String)

    }

    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun requestStoreInfo(storeId: Int, storeType: Int)
        fun requestFollowStore(storeId: Int, optType: Int)
        fun requestStoreCoupon(couponSn: String?, position: Int)
        /**
         * A null result means the presenter has no edition list to show.
         */
        fun getShowEdtionModelList(): MutableList<BaseEdtionModel>?

        /**
         * 获取图片显示类型
         */
        fun getImageShowType(): Int

        /**
         * 获取live chat链接
         */
        fun getLiveChatLink(): String?

        /**
         * 请求live chat链接
         */
        fun requestLiveChatLink(storeId: Int)
    }

}
