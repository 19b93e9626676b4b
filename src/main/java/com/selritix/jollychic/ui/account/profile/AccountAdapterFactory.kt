/*
 * Builds the vlayout sub-adapters that make up the account home screen and handles their clicks.
 * Each create method pairs one adapter with a layout helper and a fixed view type number. The two
 * grid adapters get private SpanSizeLookup classes that ask the adapter whether an item should
 * span the whole row. onClick is the shared click entry point: it switches on the view id, reads a
 * model from the clicked view's tags, and hands navigation, ad opening, collecting and analytics
 * events to the MyAccountCallback given to the constructor. putEventNames and isNonCommonType give
 * the caller an id-to-event-name table and a view type check.
 */
package com.selritix.jollychic.ui.account.profile

import android.app.Activity
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.tool.ToolAppExt
import com.selritix.jollychic.data.net.NetUrls
import com.selritix.jollychic.ui.account.login.LoginUiHelper
import com.selritix.jollychic.ui.account.order.OrderPageHelper
import com.selritix.jollychic.ui.account.order.list.model.OrderListViewParams
import com.selritix.jollychic.ui.account.other.model.NoticeModel
import com.selritix.jollychic.ui.account.profile.accountadapter.AdapterAccountGoods
import com.selritix.jollychic.ui.account.profile.accountadapter.AdapterAccountHeadAd
import com.selritix.jollychic.ui.account.profile.accountadapter.AdapterAccountMiddleAd
import com.selritix.jollychic.ui.account.profile.accountadapter.AdapterAccountOrder
import com.selritix.jollychic.ui.account.profile.accountadapter.AdapterAccountOther
import com.selritix.jollychic.ui.account.profile.accountadapter.AdapterAccountService
import com.selritix.jollychic.ui.account.profile.accountadapter.AdapterAccountUser
import com.selritix.jollychic.ui.account.profile.model.AccountOrderIconModel
import com.selritix.jollychic.ui.account.profile.myinfo.entity.MyInfoViewParam
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel
import com.selritix.jollychic.ui.other.func.business.BusinessTranstitions
import com.selritix.jollychic.ui.other.setting.settinglist.entity.SettingViewParams
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.widget.vlayout.GridLayoutHelperSupportRTL

/**
 * 账户首页Adapter工厂类
 *
 */
class AccountAdapterFactory(
    /**
     * 账户首页回调接口
     */
    private val callback: MyAccountCallback
) {

    /**
     * 适配沉浸式状态栏
     *
     */
    fun applyStatusBarHeight(vStatusBar: View) {
        // On KitKat and later the placeholder view is resized to the real status bar height so
        // content sits below it; on older versions the placeholder is hidden instead.
        if (ToolAppExt.isKitKatOrLater()) {
            // The cast requires the view's parent to be a RelativeLayout; any other LayoutParams
            // type makes this throw ClassCastException.
            val params = vStatusBar.layoutParams as RelativeLayout.LayoutParams
            params.height = ScreenManager.getInstance().statusBarHeight
            // The params object is assigned back because setting layoutParams is what makes the
            // view request a new layout; editing the height field alone does not.
            vStatusBar.layoutParams = params
        } else {
            vStatusBar.visibility = View.GONE
        }
    }

    /**
     * 创建用户Adapter
     *
     */
    fun createUserAdapter(
        fragment: FragmentMvpBase<*, *, *>,
        accountCallback: MyAccountCallback
    ): AdapterAccountUser {
        // The user adapter starts with an empty UserAccountInfoModel and receives the
        // accountCallback argument rather than the factory's own callback.
        val adapter = AdapterAccountUser(fragment, UserAccountInfoModel(), accountCallback)
        adapter.setLayoutHelper(SingleLayoutHelper())
        // The view type numbers 1001 to 1007 used by these create methods are all different, one
        // per adapter.
        adapter.setViewType(1001)
        return adapter
    }

    /**
     * 创建中间广告Adapter
     *
     */
    fun createMiddleAdAdapter(fragment: FragmentMvpBase<*, *, *>): AdapterAccountMiddleAd {
        // The middle ad adapter is created with no data.
        val adapter = AdapterAccountMiddleAd(fragment, null)
        adapter.setLayoutHelper(SingleLayoutHelper())
        adapter.setViewType(1004)
        return adapter
    }

    /**
     * 创建头部广告Adapter
     *
     */
    fun createHeadAdAdapter(fragment: FragmentMvpBase<*, *, *>): AdapterAccountHeadAd {
        val adapter = AdapterAccountHeadAd(fragment, null)
        adapter.setLayoutHelper(SingleLayoutHelper())
        adapter.setViewType(1002)
        return adapter
    }

    /**
     * 创建订单Adapter
     *
     */
    fun createOrderAdapter(
        fragment: FragmentMvpBase<*, *, *>,
        orderIconModelList: ArrayList<AccountOrderIconModel>
    ): AdapterAccountOrder {
        val adapter = AdapterAccountOrder(fragment, orderIconModelList)
        adapter.setLayoutHelper(SingleLayoutHelper())
        adapter.setViewType(1003)
        return adapter
    }

    /**
     * 创建其它Adapter
     *
     */
    fun createOtherAdapter(fragment: FragmentMvpBase<*, *, *>): AdapterAccountOther {
        // This is the only create method that calls setCallback on its adapter, so its items can
        // report to the factory's callback.
        val adapter = AdapterAccountOther(fragment, ArrayList())
        adapter.setLayoutHelper(LinearLayoutHelper())
        adapter.setCallback(callback)
        adapter.setViewType(1005)
        return adapter
    }

    /**
     * 创建服务Adapter
     *
     */
    fun createServiceAdapter(fragment: FragmentMvpBase<*, *, *>): AdapterAccountService {
        val adapter = AdapterAccountService(
            fragment.activityCtx, ArrayList(), true, fragment
        )

        // Three columns. Auto expand is off so cells in a short last row keep their column width
        // instead of stretching across the row.
        val layoutHelper = GridLayoutHelperSupportRTL(3)
        layoutHelper.setAutoExpand(false)
        layoutHelper.setMarginBottom(DensityUtil.dp2px(fragment.activityCtx, 12f))
        // The lookup needs the adapter so it can ask, per item, whether that item takes the full
        // row.
        layoutHelper.setSpanSizeLookup(ServiceSpanSizeLookup(layoutHelper, adapter, fragment))
        adapter.setLayoutHelper(layoutHelper)
        adapter.setViewType(1007)
        return adapter
    }

    /**
     * 创建商品Adapter
     *
     */
    fun createGoodsAdapter(fragment: FragmentMvpBase<*, *, *>): AdapterAccountGoods {
        val adapter = AdapterAccountGoods(fragment, ArrayList())
        val margin = DensityUtil.dp2px(fragment.activityCtx, 12f)

        // Two columns with a 10dp gap between them and 12dp margins on the left and right only.
        val layoutHelper = GridLayoutHelperSupportRTL(2)
        layoutHelper.setAutoExpand(false)
        layoutHelper.setGap(DensityUtil.dp2px(fragment.activityCtx, 10f))
        layoutHelper.setMargin(margin, 0, margin, 0)
        layoutHelper.setSpanSizeLookup(GoodsSpanSizeLookup(layoutHelper, adapter, margin, fragment))
        adapter.setLayoutHelper(layoutHelper)
        adapter.setViewType(1006)
        return adapter
    }

    /**
     * 商品Adapter的SpanSizeLookup类
     *
     */
    private class GoodsSpanSizeLookup(
        private val layoutHelper: GridLayoutHelperSupportRTL,
        private val adapter: AdapterAccountGoods,
        private val margin: Int,
        private val fragment: FragmentMvpBase<*, *, *>
    ) : GridLayoutHelperSupportRTL.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            // The position passed in is reduced by adapter.rangeCount before the item view type is
            // read; for example, with a rangeCount of 5, position 7 reads the type of item 2.
            val viewType = adapter.getItemViewType(position - adapter.rangeCount)
            // Full span types fill both columns; every other item takes one column, giving two
            // goods per row.
            if (adapter.isFullSpanType(viewType)) {
                return layoutHelper.spanCount
            }
            return 1
        }

    }

    /**
     * 服务Adapter的SpanSizeLookup类
     *
     */
    private class ServiceSpanSizeLookup(
        private val layoutHelper: GridLayoutHelperSupportRTL,
        private val adapter: AdapterAccountService,
        private val fragment: FragmentMvpBase<*, *, *>
    ) : GridLayoutHelperSupportRTL.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            val viewType = adapter.getItemViewType(position - adapter.rangeCount)
            // When the adapter reports true for this view type, the item fills all 3 columns;
            // otherwise three items share a row.
            if (adapter.isMoreItemPosition(viewType)) {
                return layoutHelper.spanCount
            }
            return 1
        }

    }

    /**
     * 处理点击事件
     */
    fun onClick(v: View) {
        // Clicks are dispatched by view id; an id with no branch below does nothing.
        when (v.id) {
            R.id.iv_extreme -> {
                // Opens the web view page with NetUrls.URL_EXTREME.
                callback.navi.go(
                    "/app/ui/other/func/webview/ActivityWebView",
                    WebViewParams.Builder(NetUrls.URL_EXTREME).build()
                )
            }

            R.id.iv_account_middle_ad -> {
                //Middle Ad
                val advertModel = v.getTag(R.id.key_tag_glide_ad_image) as? HomeAdvertModel
                openAdDetail(advertModel)
            }

            R.id.tv_register_tip -> openChiccoinPage()
            R.id.rl_account_my_order -> openOrderList(0)
            R.id.rl_account_head_ad -> onAdItemClick(v)
            R.id.tv_account_message -> callback.navi.go("/app/ui/sale/message/ActivityMessage")
            R.id.tv_account_settings -> {
                // The settings page is opened even when the tag holds no user model; the null
                // value is passed on inside SettingViewParams.
                val userBaseModel = v.getTag() as? UserAccountInfoModel
                callback.navi.go("/app/ui/other/setting/settinglist/ActivitySettings", SettingViewParams(userBaseModel))
            }

            R.id.click_id_item_goods_container -> {
                // The goods model is read from the glide goods image tag key, not from the default
                // tag.
                val goodsModel = v.getTag(R.id.key_tag_glide_goods_image) as? GoodsGeneralModel
                openGoodsDetail(goodsModel)
            }

            R.id.rl_notice -> {
                val noticeModel = v.getTag() as? NoticeModel
                onNoticeClick(noticeModel)
            }

            R.id.rl_normal_service -> {
                val serviceAdvert = v.getTag() as? HomeAdvertModel
                onServiceIconClick(serviceAdvert)
            }
            R.id.click_id_item_goods_like -> collectGoods(v)

            R.id.cl_account_orders_item -> handleOrderItemClick(v)

            R.id.tv_account_user_name -> {
                val userBaseModel = v.getTag() as? UserAccountInfoModel
                onUserInfoClick(v, userBaseModel)
            }

            R.id.iv_my_account_login_header_icon -> {
                // Unlike the user name view, the header icon keeps its user model under the glide
                // goods image tag key.
                val userBaseModel =
                    v.getTag(R.id.key_tag_glide_goods_image) as? UserAccountInfoModel
                onUserInfoClick(v, userBaseModel)
            }

            R.id.cl_more_service -> callback.jumpToMoreService()

            R.id.fab_top -> callback.goBackToTop()
        }
    }

    /**
     * 点击收藏图标
     */
    private fun collectGoods(v: View) {
        // The model is read from the v_tag_goods key; when it is missing, no collect request is
        // made.
        val goodsModel = v.getTag(R.id.v_tag_goods) as? GoodsGeneralModel ?: return
        callback.doCollectGoods(goodsModel, v)
    }

    private fun openGoodsDetail(goodsModel: GoodsGeneralModel?) {
        goodsModel ?: return
        callback.jumpToGoodsDetail(goodsModel)
    }

    private fun onServiceIconClick(advertModel: HomeAdvertModel?) {
        advertModel ?: return
        callback.gotoAdDetail(advertModel)
        // The analytics event is sent after navigation and carries the ad code id under the key
        // "lcm".
        callback.sendCountlyEvent(
            "account_service_icon_click",
            arrayOf("lcm"),
            arrayOf(advertModel.adCodeId.toString())
        )
    }

    private fun openAdDetail(advertModel: HomeAdvertModel?) {
        advertModel ?: return
        callback.gotoAdDetail(advertModel)
    }

    private fun handleOrderItemClick(v: View) {
        // The tag holds an order button code as an Int; a view without an Int tag is ignored.
        val button = v.getTag() as? Int ?: return
        // The event is sent before routing, so every code, including 4 and 5, is logged. For
        // example, tag 2 sends "myaccount_unshipped_click" and then opens the order list with 2.
        callback.sendCountlyEvent(getCountlyEventName(button))
        if (button == 4) {
            // Code 4 opens the reviews list only when isNewReviewEnabled() returns true; otherwise
            // it falls through to openOrderList(4).
            if (isNewReviewEnabled()) {
                //Review
                callback.navi.go("/app/ui/account/review/reviewlist/ActivityReviewsList")
                return
            }
        } else if (button == 5) {
            //After Sale
            callback.navi.go("/app/ui/account/order/aftersale/container/ActivityAfterSaleRecordsContainer")
            return
        }
        openOrderList(button)
    }

    /**
     * Codes 1 to 5 each map to their own event name; any other code, such as 0, takes the else
     * branch.
     */
    private fun getCountlyEventName(orderState: Int): String {
        return when (orderState) {
            1 -> "myaccount_unpaid_click"
            2 -> "myaccount_unshipped_click"
            3 -> "myaccount_shipped_click"
            4 -> "myaccount_reviews_click"
            5 -> "myaccount_returns_click"
            else -> ""
        }
    }

    /**
     * 打开订单列表页面
     */
    private fun openOrderList(orderType: Int) {
        // The raw order type goes to the Builder, and the value mapped by
        // OrderPageHelper.mapOrderStatus goes to setOrderType.
        val params = OrderListViewParams.Builder(orderType)
            .setOrderType(OrderPageHelper.mapOrderStatus(orderType))
            .build()
        callback.navi.go("/app/ui/account/order/list/ActivityMyOrder", params)
    }

    private fun openChiccoinPage() {
        callback.navi.go("/app/ui/other/func/webview/ActivityWebView",
            WebViewParams.Builder(NetUrls.URL_CHICCOIN).build()
        )
        val userId = UserSecurityManager.getInstance().userId
        // A null user id is replaced with an empty value so the values array holds only Strings.
        callback.sendCountlyEvent("myaccount_chiccoin_click", arrayOf("uid", "pag"), arrayOf(userId ?: "", "MyAccount"))
    }

    private fun onAdItemClick(v: View) {
        // The ad model is stored on the child image view's tag, not on the clicked row, so the
        // child is looked up first.
        val imageView = v.findViewById<ImageView>(R.id.iv_my_account_ad_item)
        imageView ?: return
        // Returns when the image tag is not a HomeAdvertModel, including when no tag was set.
        if (imageView.getTag(R.id.key_tag_glide_ad_image) !is HomeAdvertModel) {
            return
        }
        // The "features_click" event is sent with the ad code before the ad detail is opened.
        val advertModel = imageView.getTag(R.id.key_tag_glide_ad_image) as HomeAdvertModel?

        //Countly
        callback.sendCountlyEvent("features_click", arrayOf("lcm"), arrayOf(advertModel?.adCode.orEmpty()))

        advertModel ?: return
        callback.gotoAdDetail(advertModel)
    }

    private fun onNoticeClick(model: NoticeModel?) {
        model ?: return
        // Notices without a url do nothing and send no event.
        if (TextUtils.isEmpty(model.url)) return
        // The deep link is opened first, then the event is sent with the notice type under the key
        // "lbl".
        callback.jumpToDeepLink(model.url)

        //Countly
        callback.sendCountlyEvent("account_promptbar_click", arrayOf("lbl"), arrayOf(model.type.toString()))
    }

    private fun onUserInfoClick(v: View, accountInfoModel: UserAccountInfoModel?) {
        accountInfoModel ?: return
        // A logged-in user goes to the info page and a logged-out user goes to login; each path
        // sends its own event. A null model does neither, even for a logged-out user.
        if (UserSecurityManager.getInstance().isLogin) {
            openMyInfo(v, accountInfoModel)
            callback.sendCountlyEvent("myaccount_myinfo_click")
        } else {
            LoginUiHelper.navigateToLogin(callback.navi)
            callback.sendCountlyEvent("myaccount_loginorcreateaccount_click")
        }
    }

    /**
     * 打开个人信息页面
     */
    private fun openMyInfo(v: View, accountInfoModel: UserAccountInfoModel?) {
        // Only the header icon gets a transition name, "userIcon"; other views get an empty name
        // and take the plain navigation path.
        val transitionName = getTransitionName(v)
        // With a name, the page opens with shared-element options built from callback.context,
        // which must be an Activity for this cast to succeed.
        if (StringUtils.isNotEmpty(transitionName)) {
            callback.navi.go(
                "/app/ui/account/profile/myinfo/ActivityMyInfo",
                MyInfoViewParam(accountInfoModel)
            ) { postcard ->
                postcard.withOptionsCompat(
                    BusinessTranstitions.createActivityOptionsCompat(
                        callback.context as Activity,
                        v, transitionName
                    )
                )
            }
        } else {
            callback.navi.go(
                "/app/ui/account/profile/myinfo/ActivityMyInfo",
                MyInfoViewParam(accountInfoModel)
            )
        }
    }

    /**
     * 获取转场动画的动画名
     */
    private fun getTransitionName(v: View): String {
        return if (v.id == R.id.iv_my_account_login_header_icon) "userIcon" else ""
    }

    /**
     * 判断视图类型是否为非通用类型
     *
     * @param viewType 视图类型
     * @return 布尔值
     *
     */
    fun isNonCommonType(viewType: Int): Boolean {
        // Checks for four view type numbers; none of them matches the 1001 to 1007 types assigned
        // by the create methods here.
        return viewType == 1008 ||
                viewType == 1009 ||
                viewType == 1010 ||
                viewType == 103
    }

    /**
     * 注册点击时的埋点事件点名
     */
    fun putEventNames(eventNameSpaArray: SparseArray<String>) {
        // Fills the caller's SparseArray with view id to event name pairs; put replaces any name
        // already stored for the same id.
        eventNameSpaArray.put(R.id.tv_account_settings, "myaccount_setting_click")
        eventNameSpaArray.put(R.id.rl_account_my_order, "myaccount_allorders_click")
        eventNameSpaArray.put(R.id.tv_account_message, "message_click")
        eventNameSpaArray.put(R.id.iv_extreme, "myaccount_extreme_click")
        eventNameSpaArray.put(R.id.iv_account_middle_ad, "question_click")
        eventNameSpaArray.put(R.id.cl_more_service, "account_service_more_click")
    }

    companion object

}
