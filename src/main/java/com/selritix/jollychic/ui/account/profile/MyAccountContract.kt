/*
 * Pairs the view and presenter interfaces of the account screen. The presenter side fetches user
 * info, new-message state, the panel, unpaid counts, ads, membership and more goods, and it
 * handles avatar changes and login. The view side receives the results through its update and show
 * methods, for example the order entries together with a flag for the uncommented-review icon.
 */
package com.selritix.jollychic.ui.account.profile

import android.graphics.Bitmap

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.other.model.ShowMemberModel
import com.selritix.jollychic.ui.account.profile.model.AccountOrderIconModel
import com.selritix.jollychic.ui.account.profile.model.PanelInfoModel
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerModel
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel

interface MyAccountContract {

  interface SubView : IBaseView.ISubView {

    fun updateUserView(userAccountInfoModel: UserAccountInfoModel?)

    fun updateViewByLoginStatus(isLogin: Boolean)

    /**
     * Takes the order entries and a flag that decides whether the uncommented-review icon is
     * shown.
     */
    fun updateOrderView(list: ArrayList<AccountOrderIconModel>, isShowUnCommentIcon: Boolean)

    fun showOrHideMsgTip(isShowTip: Boolean)

    fun showAccountPanel(panelList: ArrayList<PanelInfoModel>)

    fun updateMiddleAdView(list: ArrayList<HomeAdvertModel>?)

    fun updateHeadAdItemView(homeAdContainerModel: HomeAdContainerModel)

    fun updateServiceAdView(model: HomeAdContainerModel)

    fun refresh4ShowMember(model: ShowMemberModel)

    fun updateRecommendGoodsView(recommendGoodsModel: RelRecommendGoodsModel)

  }//end interface

  interface SubPresenter : IBasePresenter.ISubPresenter {

    fun fetchUserInfoFormCache()

    fun doDelayRequest()

    fun doBindDataThings()

    /**
     * The avatar can either be removed or replaced with a bitmap.
     */
    fun deleteAvatar()

    fun saveAvatar(bitmap: Bitmap)

    fun requestShowMember()

    fun onLoadMoreData()

    fun refreshData()

    fun requestUserInfo()

    fun requestIsHasNewMessage()

    fun requestPanel()

    fun requestUnpaidCount()

    fun requestMiddleAd()

    fun processLogin()

    /**
     * Exposes the order entry list from the presenter side.
     */
    fun getOrderIconModelList(): ArrayList<AccountOrderIconModel>

  }//end interface

}//end interface
