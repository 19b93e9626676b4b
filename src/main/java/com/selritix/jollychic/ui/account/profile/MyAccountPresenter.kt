/*
 * Drives an account screen: it shows cached user and order data, then refreshes that data from the
 * network along with the new-message tip, ad slots, member info, account panel and paged
 * recommended goods. Each network call subscribes a NetObserver whose success callback maps the
 * bean and passes it to a private show method, which updates view.sub. Fresh user and order data
 * are written back to the DB cache under the companion keys. The userInfoLoaded and
 * orderInfoLoaded flags are shared between the cache-restore path and the network path so that a
 * late cache read cannot overwrite newer network data. doBindDataThings starts the first batch of
 * calls, and doDelayRequest starts a second batch.
 */
package com.selritix.jollychic.ui.account.profile

import android.Manifest
import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.common.cache.DbCacheUseCaseFactory
import com.selritix.jollychic.data.entity.account.other.ShowMemberBean
import com.selritix.jollychic.data.entity.account.profile.HasNewMessageBean
import com.selritix.jollychic.data.entity.account.profile.MyAccountInfoBean
import com.selritix.jollychic.data.entity.account.profile.RelRecommendGoodsBean
import com.selritix.jollychic.data.entity.account.profile.UserInfoBean
import com.selritix.jollychic.domain.interactor.account.image.DeleteImageUseCase
import com.selritix.jollychic.domain.interactor.account.image.UploadImageUseCase
import com.selritix.jollychic.ui.account.api.getAccountPanel
import com.selritix.jollychic.ui.account.api.getHasNewMessage
import com.selritix.jollychic.ui.account.api.getUnPaidCount
import com.selritix.jollychic.ui.account.api.getUserInfo
import com.selritix.jollychic.ui.account.other.model.RemindOpenLbsModel
import com.selritix.jollychic.ui.account.other.model.ShowMemberMapper
import com.selritix.jollychic.ui.account.other.model.ShowMemberModel
import com.selritix.jollychic.ui.account.profile.model.AccountOrderIconModel
import com.selritix.jollychic.ui.account.profile.model.AccountPanelRemoteModel
import com.selritix.jollychic.ui.account.profile.model.MyAccountInfoMapper
import com.selritix.jollychic.ui.account.profile.model.MyAccountInfoModel
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsMapper
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel
import com.selritix.jollychic.ui.account.profile.myinfo.entity.GetUserInfoMapper
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel
import com.selritix.jollychic.ui.other.api.getRemindOpenLbs
import com.selritix.jollychic.ui.other.api.getShowMember
import com.selritix.jollychic.ui.other.func.helper.DialogHelper
import com.selritix.jollychic.ui.other.func.model.normal.DbCacheJsonWithKey
import com.selritix.jollychic.ui.sale.request.GoodsRequests
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerBean
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerMapper
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerModel
import com.selritix.jollychic.ui.sale.common.entity.params.GetHomeAdInfoParams
import com.selritix.jollychic.ui.sale.common.entity.params.GetRelRecommendParams
import com.selritix.jollychic.ui.sale.home.GoodsListHelper
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Implements the sub-presenter contract itself, so getSub and asSubPresenter both hand back this
 * instance.
 */
class MyAccountPresenter(baseView: IBaseView<BaseViewParamsModel, MyAccountContract.SubPresenter, MyAccountContract.SubView>)
        : BasePresenter<BaseViewParamsModel, MyAccountContract.SubPresenter, MyAccountContract.SubView>(baseView), MyAccountContract.SubPresenter {

    /**
     * Page index for recommended goods; it starts at 1 and is only ever incremented, by
     * onLoadMoreData, with no reset anywhere in this class.
     */
    private var pageNo = 1

    /**
     * Created on first use; it builds the order icon lists, both plain and with counts from a
     * MyAccountInfoModel.
     */
    private val help by lazy { AccountOrderIconProvider() }

    override fun getSub(): MyAccountContract.SubPresenter {
        return asSubPresenter()
    }

    /**
     * Hides the loading indicator for every result before checking the tag. Tag 136 is consumed
     * with no further work, tag 139 is handled as a cache read, and any other tag returns false so
     * this method does not claim it.
     */
    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        view.msgBox.hideLoading()
        when (resultOkModel.useCaseTag) {
            136 -> return true
            139 -> {
                // Unchecked cast: a tag-139 result that is not a DbCacheJsonWithKey would throw a
                // ClassCastException here.
                val cacheBean = resultOkModel.result as DbCacheJsonWithKey<*>
                restoreFromCache(cacheBean)
                return true
            }
        }
        return false
    }

    /**
     * Every error only hides the loading indicator, and true is returned whatever the error is.
     */
    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        view.msgBox.hideLoading()
        return true
    }

    fun asSubPresenter(): MyAccountContract.SubPresenter {
        return this
    }

    /**
     * The increment happens before the request, so the first load-more asks for page 2, after the
     * page 1 that doDelayRequest fetched.
     */
    override fun onLoadMoreData() {
        pageNo++
        requestRelRecommend()
    }

    /**
     * The cache reads are queued before the network refresh so stored data can appear quickly.
     * Arrival order is not guaranteed, and the loaded flags settle which data wins.
     */
    override fun doBindDataThings() {
        fetchUserInfoFormCache()
        refreshIfLoggedIn()
        requestIsHasNewMessage()
        requestHomeAd(8)
        requestShowMember()
        requestPanel()
        checkLocationPermission()
    }

    /**
     * Both reads run only for a logged-in user. Their results come back through onResultOk and are
     * applied in restoreFromCache.
     */
    override fun fetchUserInfoFormCache() {
        if (UserSecurityManager.getInstance().isLogin) {
            executeUseCase(DbCacheUseCaseFactory.createGetCacheUseCase(createUseCaseBundle(), MY_ACCOUNT_USER_INFO, UserAccountInfoModel::class.java))
            executeUseCase(DbCacheUseCaseFactory.createGetCacheUseCase(createUseCaseBundle(), MY_ACCOUNT_ORDER_NUM, MyAccountInfoModel::class.java))
        }
    }

    override fun requestShowMember() {
        // Only success is handled here; the response is mapped to a ShowMemberModel and passed to
        // the view.
        api().postBody(getShowMember())
                .subscribe(object : NetObserver<ShowMemberBean>() {
                    override fun onSuccess(result: ShowMemberBean) {
                        parseShowMember(result)
                    }

                    private fun parseShowMember(t: ShowMemberBean) {
                        view.sub.refresh4ShowMember(ShowMemberMapper().transform(t) as ShowMemberModel)
                    }
                })
    }

    /**
     * On success the mapped model goes through showUserInfo, which also caches it; on failure the
     * bean's own message is shown as an error.
     */
    override fun requestUserInfo() {
        api().postBody(getUserInfo())
                .subscribe(object : NetObserver<UserInfoBean>() {
                    override fun onSuccess(result: UserInfoBean) {
                        bindUserInfo(result)
                    }

                    override fun onFailure(result: UserInfoBean) {
                        showUserInfoError(result)
                    }

                    private fun bindUserInfo(t: UserInfoBean) {
                        showUserInfo(GetUserInfoMapper().transform(t) as UserAccountInfoModel)
                    }

                    private fun showUserInfoError(t: UserInfoBean) {
                        view.msgBox.showErrorMsg(t.message)
                    }
                })
    }

    /**
     * Same pattern as requestUserInfo, but for order counts, which are routed through
     * showOrderInfo and the MY_ACCOUNT_ORDER_NUM cache key.
     */
    override fun requestUnpaidCount() {
        api().postBody(getUnPaidCount())
                .subscribe(object : NetObserver<MyAccountInfoBean>() {
                    override fun onSuccess(result: MyAccountInfoBean) {
                        bindOrderInfo(result)
                    }

                    override fun onFailure(result: MyAccountInfoBean) {
                        showOrderError(result)
                    }

                    private fun bindOrderInfo(t: MyAccountInfoBean) {
                        showOrderInfo(MyAccountInfoMapper().transform(t) as MyAccountInfoModel)
                    }

                    private fun showOrderError(t: MyAccountInfoBean) {
                        view.msgBox.showErrorMsg(t.message)
                    }
                })
    }

    /**
     * Does nothing when the view or its sub view is null; otherwise uploads the bitmap under the
     * fixed name "avatar.jpg" with the type "image".
     */
    override fun saveAvatar(bitmap: Bitmap) {
        if (view != null && view.sub != null) {
            val useCase = UploadImageUseCase(createUseCaseBundle())
            val requestValues = UploadImageUseCase.RequestValues(bitmap, "avatar.jpg", "image")
            executeUseCase(useCase, requestValues)
        }
    }

    override fun processLogin() {
        refreshIfLoggedIn()
    }

    /**
     * Uses the same fixed file name and type as saveAvatar, so it targets the image that
     * saveAvatar uploads. Unlike the upload use case, this one is built without a use-case bundle.
     */
    override fun deleteAvatar() {
        if (view != null && view.sub != null) {
            val useCase = DeleteImageUseCase()
            val requestValues = DeleteImageUseCase.RequestValues("image")
            requestValues.fileName = "avatar.jpg"
            executeUseCase(useCase, requestValues)
        }
    }

    override fun getOrderIconModelList(): ArrayList<AccountOrderIconModel> {
        return help.getAccountOrderIcons(activityCtx)
    }

    /**
     * Only success is handled; showNewMessageTip turns the response flag into show or hide.
     */
    override fun requestIsHasNewMessage() {
        api().postBody(getHasNewMessage())
                .subscribe(object : NetObserver<HasNewMessageBean>() {
                    override fun onSuccess(result: HasNewMessageBean) {
                        parseNewMessage(result)
                    }

                    private fun parseNewMessage(t: HasNewMessageBean) {
                        showNewMessageTip(t)
                    }
                })
    }

    /**
     * Fires both requests with no login check; refreshIfLoggedIn is the gate used by
     * doBindDataThings and processLogin.
     */
    override fun refreshData() {
        requestUnpaidCount()
        requestUserInfo()
    }

    /**
     * Slot 11 is the one that showAdContainer routes to updateMiddleAdView.
     */
    override fun requestMiddleAd() {
        requestHomeAd(11)
    }

    override fun requestPanel() {
        api().postBody(getAccountPanel())
                .subscribe(object : NetObserver<AccountPanelRemoteModel>() {
                    override fun onSuccess(result: AccountPanelRemoteModel) {
                        parsePanel(result)
                    }

                    private fun parsePanel(t: AccountPanelRemoteModel) {
                        showAccountPanel(t)
                    }
                })
    }

    /**
     * The second batch: the middle and service ad slots plus the recommended goods page held in
     * pageNo, which is 1 if no load-more has happened yet.
     */
    override fun doDelayRequest() {
        requestMiddleAd()
        requestHomeAd(36)
        requestRelRecommend()
    }

    private fun showAccountPanel(model: AccountPanelRemoteModel) {
        // An empty or missing item list leaves the current panel untouched rather than clearing
        // it.
        if (CollectionUtil.isNotEmpty(model.items)) {
            view.sub.showAccountPanel(model.items)
        }
    }

    /**
     * Skips cached data once the matching network result has been shown. For example, if user info
     * from the network arrives first, userInfoLoaded is true and the later cache read for
     * MY_ACCOUNT_USER_INFO is ignored. Keys other than the two companion constants are ignored.
     */
    private fun restoreFromCache(cacheBean: DbCacheJsonWithKey<*>) {
        when (cacheBean.key) {
            MY_ACCOUNT_USER_INFO -> {
                if (!userInfoLoaded) {
                    view.sub.updateUserView(cacheBean.jsonModel as? UserAccountInfoModel)
                }
            }
            MY_ACCOUNT_ORDER_NUM -> {
                if (!orderInfoLoaded) {
                    // The safe cast gives null on a type mismatch; the provider then receives a
                    // null model, and the uncomment icon flag becomes false.
                    val model = cacheBean.jsonModel as? MyAccountInfoModel
                    view.sub.updateOrderView(help.getAccountOrderIconsWithCounts(activityCtx, model), model != null && model.isShowUnCommentIcon)
                }
            }
        }
    }

    /**
     * The flag is set before the view update, so any cache read arriving after this point is
     * discarded by restoreFromCache.
     */
    private fun showUserInfo(userInfoModel: UserAccountInfoModel) {
        userInfoLoaded = true
        view.sub.updateUserView(userInfoModel)
        executeUseCase(DbCacheUseCaseFactory.createSaveCacheUseCase(MY_ACCOUNT_USER_INFO, userInfoModel))
    }

    private fun showNewMessageTip(bean: HasNewMessageBean) {
        // Only the value 1 shows the tip; any other value hides it.
        view.sub.showOrHideMsgTip(bean.hasNewMessage == 1)
    }

    private fun showRecommendGoods(model: RelRecommendGoodsModel) {
        // A null goods list means nothing is shown and the previous recommendations stay as they
        // are.
        if (model.goods != null) {
            GoodsListHelper.prepareGoodsList(model.goods)
            view.sub.updateRecommendGoodsView(model)
        }
    }

    private fun showOrderInfo(model: MyAccountInfoModel) {
        // The same flag-then-update-then-save order as showUserInfo, applied to order counts.
        orderInfoLoaded = true
        view.sub.updateOrderView(help.getAccountOrderIconsWithCounts(activityCtx, model), model.isShowUnCommentIcon)
        executeUseCase(DbCacheUseCaseFactory.createSaveCacheUseCase(MY_ACCOUNT_ORDER_NUM, model))
    }

    private fun showAdContainer(model: HomeAdContainerModel) {
        // An empty ad list is dropped before the seq check, so no slot is cleared by an empty
        // response.
        if (CollectionUtil.isEmpty(model.homeAdList)) {
            return
        }

        // seq identifies which ad slot was requested: head, middle or service
        when (model.seq) {
            // A seq other than 8, 11 or 36 falls through with no view update.
            8 -> view.sub.updateHeadAdItemView(model)
            11 -> view.sub.updateMiddleAdView(model.homeAdList)
            36 -> view.sub.updateServiceAdView(model)
        }
    }

    private fun requestHomeAd(homeAd: Int) {
        // The slot number is passed both to the builder and as seq, so the seq in the response
        // routes it back to the correct slot in showAdContainer.
        val params = GetHomeAdInfoParams.Builder(homeAd)
                .setSeq(homeAd)
                .setExposureDataMap(createExposureMap())
                .builder()

        api().postBody(GoodsRequests.homeAdInfo(params))
                .subscribe(object : NetObserver<HomeAdContainerBean>() {
                    override fun onSuccess(result: HomeAdContainerBean) {
                        parseAdContainer(result)
                    }

                    private fun parseAdContainer(t: HomeAdContainerBean) {
                        showAdContainer(HomeAdContainerMapper().transform(t) as HomeAdContainerModel)
                    }
                })
    }

    private fun refreshIfLoggedIn() {
        if (UserSecurityManager.getInstance().isLogin) {
            refreshData()
        }
    }

    /**
     * Both flags start false and are only ever set to true, by showUserInfo and showOrderInfo.
     */
    private var userInfoLoaded = false
    private var orderInfoLoaded = false

    private fun requestRelRecommend() {
        // pageNo is read at the time of the call, so each call requests whatever page
        // onLoadMoreData last set.
        val params = GetRelRecommendParams(4, pageNo, 0)
        params.setExposureDataMap(createExposureMap())

        api().postBody(GoodsRequests.relRecommendGoods(params))
                .subscribe(object : NetObserver<RelRecommendGoodsBean>() {
                    override fun onSuccess(result: RelRecommendGoodsBean) {
                        bindRelRecommend(result)
                    }

                    override fun onFailure(result: RelRecommendGoodsBean) {
                        showRelRecommendError(result)
                    }

                    private fun bindRelRecommend(t: RelRecommendGoodsBean) {
                        val model = RelRecommendGoodsMapper().transform(t) as RelRecommendGoodsModel
                        GoodsListHelper.prepareGoodsList(model.goods)
                        showRecommendGoods(model)
                    }

                    private fun showRelRecommendError(t: RelRecommendGoodsBean) {
                        view.msgBox.showErrorMsg(t.message)
                    }
                })
    }

    /**
     * Checked again inside the dialog callbacks, because the view may be hidden by the time the
     * response or a click arrives.
     */
    private fun isViewVisible(): Boolean {
        return view != null && view.isViewVisible
    }

    private fun checkLocationPermission() {
        // There is no reminder if fine location is already granted or the guide flag was set
        // earlier.
        if (EasyPermissions.hasPermissions(view.activityCtx, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return
        }
        if (UserConfig.getInstance().isShowedAddressEditGuide()) {
            return
        }
        // The flag below is set right after this request is sent, without waiting for the
        // response. A failed request or a popFlag other than 1 still uses up the single reminder.
        api().postBody(getRemindOpenLbs())
                .subscribe(object : NetObserver<RemindOpenLbsModel>() {
                    override fun onSuccess(result: RemindOpenLbsModel) {
                        parseRemindOpenLbs(result)
                    }

                    private fun parseRemindOpenLbs(remindOpenLbsModel: RemindOpenLbsModel) {
                        // The dialog appears only when the server sends popFlag 1 and the view is
                        // still visible; the view is cast to FragmentMyAccount, so any other view
                        // type would throw.
                        if (1 == remindOpenLbsModel.popFlag && isViewVisible()) {
                            DialogHelper(view as FragmentMyAccount)
                                    .showCustomHint(
                                            R.string.request_location_permissions_title,
                                            R.string.lbs_dialog_content,
                                            R.string.allow,
                                            R.string.not_allow,
                                            FragmentDialogForPopUpBase.OnDialogClickListener { _, _ ->
                                                if (isViewVisible()) {
                                                    requestLocationPermission()
                                                }
                                            },
                                            FragmentDialogForPopUpBase.OnDialogClickListener { _, _ ->
                                                if (isViewVisible()) {
                                                    // A decline is logged as the lbs_click event with
                                                    // value 0; an accept is logged with value 1 in
                                                    // requestLocationPermission.
                                                    view.analy.sendEvent("lbs_click", "lbl", 0)
                                                }
                                            }
                                    )
                        }
                    }
                })

        // only remind once
        UserConfig.getInstance()
                .setShowedAddressEditGuide(true)
    }

    /**
     * Logs the accept, stores the current time through setBiSrcTime, then asks for fine location
     * on the fragment with request code 3.
     */
    private fun requestLocationPermission() {
        view.analy.sendEvent("lbs_click", "lbl", 1)

        UserConfig.getInstance()
                .setBiSrcTime(System.currentTimeMillis())

        // The view must be a Fragment for this cast to succeed.
        EasyPermissions.requestPermissions(PermissionRequest.Builder(view as Fragment, 3, Manifest.permission.ACCESS_FINE_LOCATION).build())
    }

    companion object {

        /**
         * These keys are shared by the save use cases and restoreFromCache, so changing one breaks
         * the matching of cached user and order data.
         */
        private const val MY_ACCOUNT_USER_INFO = "my_account_user_info"
        private const val MY_ACCOUNT_ORDER_NUM = "my_account_order_num"
    }
}
