/*
 * Runs the "my account" screen as one fragment that stacks seven section adapters in a single
 * delegate adapter backed by a VirtualLayoutManager: user, head ad, order, panel, middle ad,
 * service and recommended goods. The presenter fills those sections through the SubView update
 * methods, and each update does nothing while its adapter is null, so initAdapter has to run
 * before data arrives. Clicks inside the sections return through the shared callback object, which
 * passes them on to navigation, analytics or the presenter. Scroll distance drives the status bar
 * fade, canLoadMore controls paging of recommended goods, and activity results and global events
 * trigger refreshes or logout.
 */
package com.selritix.jollychic.ui.account.profile

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.selritix.android.libs.common.other.MainThreadExecutor
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.JCDelegateAdapter
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.fragment.FragmentForMainBase
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.common.arouter.navigator.INavigator
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.common.skin.SkinManager
import com.selritix.jollychic.base.manager.event.GlobalEventManager
import com.selritix.jollychic.base.tool.ToolAppExt
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.ui.account.login.LoginUiHelper
import com.selritix.jollychic.ui.account.profile.reportRecentLbsResult
import com.selritix.jollychic.ui.account.other.model.ShowMemberModel
import com.selritix.jollychic.ui.account.profile.accountadapter.AdapterAccountGoods
import com.selritix.jollychic.ui.account.profile.accountadapter.AdapterAccountHeadAd
import com.selritix.jollychic.ui.account.profile.accountadapter.AdapterAccountMiddleAd
import com.selritix.jollychic.ui.account.profile.accountadapter.AdapterAccountOrder
import com.selritix.jollychic.ui.account.profile.accountadapter.AdapterAccountOther
import com.selritix.jollychic.ui.account.profile.accountadapter.AdapterAccountService
import com.selritix.jollychic.ui.account.profile.accountadapter.AdapterAccountUser
import com.selritix.jollychic.ui.account.profile.model.AccountOrderIconModel
import com.selritix.jollychic.ui.account.profile.model.PanelInfoModel
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel
import com.selritix.jollychic.ui.account.profile.service.model.MoreServiceViewParams
import com.selritix.jollychic.ui.account.wishlist.WishListHelper
import com.selritix.jollychic.ui.account.wishlist.WishListParams
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerModel
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory
import pub.devrel.easypermissions.EasyPermissions

@Route(extras = 3, path = "/app/ui/account/profile/FragmentMyAccount")
class FragmentMyAccount : FragmentForMainBase<BaseViewParamsModel, MyAccountContract.SubPresenter, MyAccountContract.SubView>(),
        MyAccountContract.SubView {

    companion object {

        /**
         * Returned by getTagClassName as this screen's class tag.
         */
        private val TAG: String = "Jollychic:" + FragmentMyAccount::class.java.simpleName
    }

    @BindView(R.id.rv_account) lateinit var rvAccount: RecyclerViewLoadMore
    @BindView(R.id.my_account_arrival_history_and_back_to_top) lateinit var layoutGo2TopAndHistory: LayoutGo2TopAndHistory
    @BindView(R.id.v_status_bar) lateinit var vStatusBar: View

    /**
     * Scroll distance in pixels over which the status bar stays in its partly faded range. It is
     * lazy because resources can only be read once the fragment is attached.
     */
    private val topHeight: Float by lazy { resources.getDimension(R.dimen.account_top_scroll_height) }
    /**
     * Lazy so that callback, which is declared further down, is already initialized when the
     * factory first receives it; a plain initializer would run before callback is assigned.
     */
    private val help: AccountAdapterFactory by lazy { AccountAdapterFactory(callback) }

    /**
     * Each section adapter is created once in addAdapters and cleared in onDestroy. All update
     * methods go through ?. or a null check, so late presenter results after destroy are dropped.
     */
    private var userAdapter: AdapterAccountUser? = null
    private var orderAdapter: AdapterAccountOrder? = null
    private var serviceAdapter: AdapterAccountService? = null
    private var middleAdAdapter: AdapterAccountMiddleAd? = null
    private var otherAdapter: AdapterAccountOther? = null
    private var goodsAdapter: AdapterAccountGoods? = null
    private var headAdAdapter: AdapterAccountHeadAd? = null
    private var delegateAdapter: JCDelegateAdapter? = null
    /**
     * Running sum of every dy seen by onScrollListener; only goBackToTop resets it.
     */
    private var scrollY = 0
    /**
     * Last alpha sent to applyStatusBarAlpha, used to skip redundant redraws once the bar is fully
     * opaque.
     */
    private var scrollAlpha = 0f
    //The variable is used to control whether the recommended products can be loaded.
    private var canLoadMore: Boolean = false

    /**
     * Fades the status bar background in two phases: scaled and capped while within topHeight,
     * then fully opaque past it.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (!isActive) return

            scrollY += dy
            if (scrollY <= topHeight) {
                // The ratio is capped at 0.3. For example, with topHeight 200, scrollY 50 gives
                // 0.25 and scrollY 150 gives 0.75, which is cut to 0.3. Past topHeight the alpha
                // jumps straight to 1.
                scrollAlpha = (scrollY / topHeight).coerceAtMost(0.3f)
                applyStatusBarAlpha(scrollAlpha)
                return
            }

            // Once opaque, further scrolling past topHeight does not rebuild the drawable on every
            // scroll event.
            if (scrollAlpha == 1f) return
            scrollAlpha = 1f
            applyStatusBarAlpha(scrollAlpha)
        }
    }

    //Load more listener
    private val loadMoreListener = object : RecyclerViewLoadMore.OnLoadMoreListener {

        // Requests are ignored until updateRecommendGoodsView has set canLoadMore, so the footer
        // cannot fire before the first page or while an automatic follow-up request is pending.
        override fun onLoadMore() {
            if (canLoadMore) {
                pre.sub.onLoadMoreData()
            }
        }
    }

    /**
     * Single channel from the section adapters back to the fragment; the factory passes it to the
     * adapters it builds.
     */
    private val callback: MyAccountCallback = object : MyAccountCallback {

        override val context: Context get() = activityCtx

        override val navi: INavigator get() = this@FragmentMyAccount.navi

        override fun sendCountlyEvent(eventName: String) {
            analy?.sendEvent(eventName)
        }

        override fun sendCountlyEvent(eventName: String, keysArr: Array<String>, valuesArr: Array<String>) {
            analy?.sendEvent(eventName, keysArr, valuesArr)
        }

        override fun gotoAdDetail(model: HomeAdvertModel) {
            AdJumpHelper.jump(this@FragmentMyAccount, model)
        }

        override fun saveAvatar(bitmap: Bitmap) {
            // Drops avatar saves once the fragment is inactive, so the presenter is not called
            // after teardown.
            if (isActive) {
                pre.sub.saveAvatar(bitmap)
            }
        }

        override fun jumpToDeepLink(url: String) {
            DeepLinkManager.processDeepLink4AppInner(this@FragmentMyAccount, url)
        }

        override fun jumpToGoodsDetail(goodsGeneralModel: GoodsGeneralModel) {
            val params = GoodsDetailViewParams.Builder(goodsGeneralModel.goodsId)
                    .setTracingCode(goodsGeneralModel.biTrackingCode)
                    .build()
            GoodsDetailNavigator.openGoodsDetail(this@FragmentMyAccount, params)
            // The click event uses keys gid and alt; a null tracking code is sent as an empty
            // string.
            sendCountlyEvent("goods_click", arrayOf("gid", "alt"), arrayOf(goodsGeneralModel.goodsId.toString(), goodsGeneralModel.biTrackingCode ?: ""))
        }

        override fun doCollectGoods(goodsModel: GoodsGeneralModel, v: View) {
            // The item position is read from the view tag; a view without an Int tag makes the
            // wish click do nothing.
            val position = (v.tag as? Int ?: return)
            val params = WishListParams.Builder(position)
                    .setViewType(goodsModel.goodsId)
                    .setData(goodsModel)
                    .setView(v)
                    .setAdapter(goodsAdapter)
                    .setKey("1")
                    .build()
            WishListHelper.handleWishClick(this@FragmentMyAccount, params)
        }

        override fun goBackToTop() {
            // Resetting the running sum keeps later status bar alpha values measured from the top
            // after the jump.
            scrollY = 0
            rvAccount.scrollToPosition(0)
        }

        override fun jumpToMoreService() {
            val serviceList: List<HomeAdvertModel>? = serviceAdapter?.dataList
            // MoreServiceViewParams takes an ArrayList, so a null list or a List of another type
            // opens nothing, and an empty list is skipped as well.
            val arrayList = serviceList as? ArrayList<HomeAdvertModel> ?: return
            if (CollectionUtil.isNotEmpty(arrayList)) {
                navi.go("/app/ui/account/profile/service/ActivityMoreService", MoreServiceViewParams(arrayList))
            }
        }

        override fun clickPanelItem(model: PanelInfoModel) {
            if (StringUtils.isNotEmpty(model.spmName)) {
                // The SPM is set only for a non-empty spmName; otherwise the previous itemSpm is
                // kept for this click.
                viewTraceModel.itemSpm = "ACC." + model.spmName
            }
            sendCountlyEvent("myaccount_regularservice_click",
                    arrayOf("lbl"), arrayOf(model.eventName ?: ""))
            jumpToDeepLink(model.deeplink)
        }
    }

    override fun getSub(): MyAccountContract.SubView {
        return this
    }

    override fun initView(bundle: Bundle) {
        help.applyStatusBarHeight(vStatusBar)
        // Keeps the list from taking focus in touch mode.
        rvAccount.isFocusableInTouchMode = false
    }

    override fun initListener(bundle: Bundle) {
        rvAccount.addOnScrollListener(onScrollListener)
        rvAccount.setOnLoadMoreListener(loadMoreListener)
        layoutGo2TopAndHistory.setListener(this, this, rvAccount)
    }

    override fun initAdapter(bundle: Bundle) {
        val layoutManager = VirtualLayoutManager(activityCtx)
        rvAccount.layoutManager = layoutManager

        delegateAdapter = JCDelegateAdapter(layoutManager, true)
        rvAccount.adapter = delegateAdapter

        addAdapters()
    }

    override fun bindData(bundle: Bundle) {
        super.bindData(bundle)
        // Immediate binding runs first, then a second batch of requests is sent after 1000 ms.
        // That batch re-checks isActive when it runs, because the fragment may be gone by then.
        pre.sub.doBindDataThings()

        MainThreadExecutor.getInstance().executeDelayed({
            if (isActive) {
                pre.sub.doDelayRequest()
            }
        }, 1000L)

        registerGlobalEvents()
    }

    override fun bindData4NoNet(bundle: Bundle) {
        super.bindData4NoNet(bundle)
        // Without a network connection, user info comes only from the cache.
        pre.sub.fetchUserInfoFormCache()
    }

    override fun onLifecycleEnd() {
        if (!isActive) return
        //Stopping animation
        userAdapter?.clearAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the section adapters are cleared; delegateAdapter and the listeners stay attached
        // to the view.
        userAdapter = null
        headAdAdapter = null
        serviceAdapter = null
        middleAdAdapter = null
        otherAdapter = null
        orderAdapter = null
        goodsAdapter = null
    }

    override fun createPresenter(): IBasePresenter<BaseViewParamsModel,
            MyAccountContract.SubPresenter, MyAccountContract.SubView>? {
        return MyAccountPresenter(this)
    }

    override fun onViewClick(v: View) {
        help.onClick(v)
    }

    override fun onResultReceived(model: ActivityResultModel) {
        super.onResultReceived(model)
        if (!isActive) return

        // Every returned result refreshes member info, the panel and login state before the
        // specific codes are checked.
        pre.sub.requestShowMember()
        pre.sub.requestPanel()
        pre.sub.processLogin()

        if (help.isNonCommonType(model.resultCode)) {
            pre.sub.requestMiddleAd()
        }

        // A return for request 16061 is handled only as a location permission result, and the
        // return skips the result code switch below.
        if (16061 == model.requestCode) {
            handleLocationPermission()
            return
        }

        // 1000 logs out only when the intent carries key_logout set to true, 1038 always logs out,
        // and 20088 re-checks for new messages.
        when (model.resultCode) {
            1000 -> {
                if (model.resultIntent.getBooleanExtra("key_logout", false)) {
                    handleLogout()
                }
            }
            1038 -> handleLogout()
            20088 -> pre.sub.requestIsHasNewMessage()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Only request code 3 triggers the location report; other granted permissions are ignored
        // here.
        if (3 == requestCode) {
            reportRecentLbsResult(analy)
        }
    }

    override fun getContentViewResId(): Int = R.layout.fragment_my_account

    override fun getTagGAScreenName(): String = "MyAccount"

    override fun getTagClassName(): String = TAG

    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
        help.putEventNames(eventNameSpaArray)
    }

    override fun updateUserView(userInfoModel: UserAccountInfoModel?) {
        // A null model leaves the user section showing its previous data.
        userInfoModel ?: return
        userAdapter?.setData(userInfoModel)
        userAdapter?.notifyDataSetChanged()
    }

    override fun updateHeadAdItemView(homeAdContainerModel: HomeAdContainerModel) {
        headAdAdapter?.setData(homeAdContainerModel)
        headAdAdapter?.notifyItemInserted(0)
    }

    override fun updateOrderView(list: ArrayList<AccountOrderIconModel>, isShowUnCommentIcon: Boolean) {
        orderAdapter?.let {
            it.dataList = list
            it.setShowUnCommentIcon(isShowUnCommentIcon)
            it.notifyDataSetChanged()
        }
    }

    override fun updateMiddleAdView(adList: ArrayList<HomeAdvertModel>?) {
        if (CollectionUtil.isNotEmpty(adList)) {
            // Only the first ad of a non-empty list is shown in the middle section.
            middleAdAdapter?.data = adList?.get(0)
            middleAdAdapter?.notifyItemInserted(0)
        }
    }

    override fun updateServiceAdView(model: HomeAdContainerModel) {
        if (serviceAdapter != null) {
            serviceAdapter!!.dataList = model.homeAdList
            serviceAdapter!!.notifyItemInserted(0)
        }
    }

    override fun showOrHideMsgTip(isShowTip: Boolean) {
        // Global events can arrive after teardown, so both the active state and the adapter are
        // checked before the header item is updated.
        if (!isActive || userAdapter == null) return

        userAdapter?.setMessageTip(isShowTip)
        userAdapter?.notifyItemChanged(0)
    }

    override fun updateViewByLoginStatus(isLogin: Boolean) {
        // Only the logged-out case is handled here. The user section is reset to an empty model,
        // the order icons go back to the presenter's default list, and the middle ad is requested
        // again.
        if (isLogin) return

        userAdapter?.let {
            it.setData(UserAccountInfoModel())
            it.notifyItemChanged(0)
        }
        orderAdapter?.let {
            it.dataList = pre.sub.getOrderIconModelList()
            it.notifyItemChanged(0)
        }
        pre.sub.requestMiddleAd()
    }

    override fun showAccountPanel(panelList: ArrayList<PanelInfoModel>) {
        otherAdapter?.let {
            it.dataList = panelList
            it.notifyDataSetChanged()
        }
    }

    override fun refresh4ShowMember(model: ShowMemberModel) {
        userAdapter?.let {
            it.setNotices(model.noticeList)
            it.setExtremeVisible(model.isShowMember)
            it.setRegisterTip(model.registerTip)

            it.notifyDataSetChanged()
        }
    }

    override fun updateRecommendGoodsView(recommendGoodsModel: RelRecommendGoodsModel) {
        val goodsList = recommendGoodsModel.goods
        // More pages exist unless getIsLastPage() returns exactly 1.
        val isMore = recommendGoodsModel.getIsLastPage() != 1

        // An empty page that is not the last one is skipped by requesting the next page at once.
        // Paging stays disabled and the footer is left alone until a page with goods or the last
        // page arrives.
        if (CollectionUtil.isEmpty(goodsList) && isMore) {
            //Load more, continue to load
            canLoadMore = false
            pre.sub.onLoadMoreData()

        } else {
            //To load more, determine whether it is the last page
            rvAccount.loadMoreFinish(isMore)
            canLoadMore = true
        }

        goodsAdapter?.let {
            // The old item count is captured before addAll so that the inserted range starts at
            // the previous end, e.g. 20 existing items plus 10 new ones notify positions 20 to 29.
            val lastPosition = it.itemCount
            if (CollectionUtil.isNotEmpty(goodsList)) {
                it.setImageShowType(recommendGoodsModel.imgeShowType)
                it.addAll(goodsList)

                val insertSize = goodsList.size
                it.notifyItemRangeInserted(lastPosition, insertSize)
            }
        }
    }

    private fun handleLogout() {
        // The view is reset to logged out before the avatar is deleted and the login screen opens.
        updateViewByLoginStatus(false)
        pre.sub.deleteAvatar()
        LoginUiHelper.navigateToLogin(navi)
    }

    private fun addAdapters() {
        // The call order sets the order in which sections are added to delegateAdapter.
        addUserAdapter()
        addHeadAdAdapter()
        addOrderAdapter()
        addOtherAdapter()
        addMiddleAdAdapter()
        addServiceAdapter()
        addGoodsAdapter()
    }

    private fun addUserAdapter() {
        // The null check makes each add method idempotent, so repeated calls never add a section
        // twice.
        if (userAdapter == null) {
            userAdapter = help.createUserAdapter(this, callback)
            delegateAdapter?.addAdapter(userAdapter)
        }
    }

    private fun addHeadAdAdapter() {
        if (headAdAdapter == null) {
            headAdAdapter = help.createHeadAdAdapter(this)
            delegateAdapter?.addAdapter(headAdAdapter)
        }
    }

    private fun addOrderAdapter() {
        if (orderAdapter == null) {
            // The order section starts from the presenter's default icon list until
            // updateOrderView replaces it.
            orderAdapter = help.createOrderAdapter(this, pre.sub.getOrderIconModelList())
            delegateAdapter?.addAdapter(orderAdapter)
        }
    }

    private fun addOtherAdapter() {
        if (otherAdapter == null) {
            otherAdapter = help.createOtherAdapter(this)
            delegateAdapter?.addAdapter(otherAdapter)
        }
    }

    private fun addMiddleAdAdapter() {
        if (middleAdAdapter == null) {
            middleAdAdapter = help.createMiddleAdAdapter(this)
            delegateAdapter?.addAdapter(middleAdAdapter)
        }
    }

    private fun addServiceAdapter() {
        if (serviceAdapter == null) {
            serviceAdapter = help.createServiceAdapter(this)
            delegateAdapter?.addAdapter(serviceAdapter)
        }
    }

    private fun addGoodsAdapter() {
        if (goodsAdapter == null) {
            goodsAdapter = help.createGoodsAdapter(this)
            delegateAdapter?.addAdapter(goodsAdapter)
        }
    }

    private fun registerGlobalEvents() {
        // A push notice always shows the tip whatever its payload. The unread notice payload must
        // be a Boolean and the avatar payload a String, because the casts throw otherwise.
        GlobalEventManager.getInstance().register(this,
                Consumer2<Any> { showOrHideMsgTip(true) }, "action_type_message_push_notice")

        GlobalEventManager.getInstance().register(this,
                Consumer2<Any> { obj -> showOrHideMsgTip(obj as Boolean) }, "action_type_message_unread_notice")

        GlobalEventManager.getInstance().register(this,
                Consumer2<Any> { obj -> updateAvatar(obj as String) }, "action_type_refresh_avatar")
    }

    private fun handleLocationPermission() {
        // With fine location granted, the location result is reported; without it, the stored LBS
        // allowance is set to 0.
        if (EasyPermissions.hasPermissions(activityCtx, Manifest.permission.ACCESS_FINE_LOCATION)) {
            reportRecentLbsResult(analy)
            return
        }

        UserConfig.getInstance().setAllowLbs(0L)
    }

    private fun updateAvatar(avatar: String) {
        if (!isActive || userAdapter == null) return

        // The first entry of the user adapter's list must be a UserAccountInfoModel; a null first
        // entry leaves the avatar unchanged.
        val model = userAdapter!!.dataList[0] ?: return

        (model as UserAccountInfoModel).userPic = avatar
        userAdapter!!.notifyItemChanged(0)
    }

    /**
     * Sets the alpha (0 to 1) of the status bar background.
     */
    private fun applyStatusBarAlpha(alpha: Float) {
        if (ToolAppExt.isKitKatOrLater()) {
            // mutate() keeps the alpha change from reaching other users of the same skin drawable.
            // Alpha 0.3 becomes 76 of 255, and a missing skin drawable leaves the background
            // unchanged.
            val divider = SkinManager.getSkinDrawable(activityCtx, R.drawable.skin_bg_status_bar) ?: return
            divider.mutate()
            divider.alpha = (alpha * 255).toInt()
            vStatusBar.background = divider
        }
    }

    /**
     * Always false, so no permission rationale is ever shown from this screen.
     */
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean = false

    @ViewCode
    override fun getViewCode(): Int = 20121
}
