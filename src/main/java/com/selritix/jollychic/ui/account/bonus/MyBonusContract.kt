/*
 * Pairs a view with a presenter for a coupon list keyed by an index and a state value. The
 * presenter requests bonus or virtual coupon lists for an index, loads more recommendations,
 * records a state per position and verifies a typed coupon code. The view receives coupons, empty
 * or failed results and recommended goods for the same index, plus the verification outcome and
 * the end of a refresh.
 */
package com.selritix.jollychic.ui.account.bonus

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.bonus.entity.NewCouponRemoteBean
import com.selritix.jollychic.ui.account.bonus.model.BonusModel
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel

interface MyBonusContract {

    interface SubView : IBaseView.ISubView{
        fun addRecommendGoods(index: Int, state: Int, goodsList: List<GoodsGeneralModel>, isBonusEmpty: Boolean, imageShowType: Int)
        fun showLoadMoreFailed(index: Int)
        fun showLoadMoreFinish(index: Int, isLoadMore: Boolean)
        fun showCouponsView(index: Int, state: Int, selectList: List<BonusModel>)
        fun showEmptyView(index: Int, state: Int)
        fun hideRecommendLoading()
        fun showResultErrorView()
        fun doVerifyCouponSuccess(couponBean: NewCouponRemoteBean)
        /**
         * The message is nullable, so a failure may arrive without text.
         */
        fun doVerifyCouponFail(message: String?)
        fun finishRefresh()
    }

    interface SubPresenter: IBasePresenter.ISubPresenter {
        fun requestAllBonusList(index: Int)
        fun requestAllVirtualCouponList(index: Int)
        fun onRecommendLoadMore()
        fun updateView4State(position: Int)
        fun saveCouponState(position: Int, state: Int)
        fun verifyCouponCode(couponStr: String)
    }

}
