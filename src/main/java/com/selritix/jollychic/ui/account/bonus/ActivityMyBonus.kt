/*
 * Shows the user's coupons in two pager tabs, regular coupons and recharge coupons, with a field
 * for redeeming a coupon code. The presenter reached through pre.sub fetches and filters the data,
 * then calls back through the SubView methods with a tab index, and this activity hands each call
 * to the matching LayoutBonusWithType in tabViews. The shared state is position (the selected
 * tab), isRefreshing (whether a pull-to-refresh is pending) and firstLoad (whether the second tab
 * has loaded yet). initVariable must create tabViews before initView builds the tabs, because
 * every later handler indexes that list.
 */
package com.selritix.jollychic.ui.account.bonus

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.KeyboardUtil
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.base.widget.CustomToast
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.data.net.UrlConstants
import com.selritix.jollychic.ui.account.bonus.entity.NewCouponRemoteBean
import com.selritix.jollychic.ui.account.bonus.model.BonusModel
import com.selritix.jollychic.ui.account.bonus.model.CouponGoodsViewParams
import com.selritix.jollychic.ui.account.bonus.model.MyBonusViewParam
import com.selritix.jollychic.ui.account.cart.shoppingbag.entity.CartViewParams
import com.selritix.jollychic.ui.account.order.list.adapter.AdapterNormalViewPager
import com.selritix.jollychic.ui.account.wishlist.WishListHelper
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.other.func.helper.DialogHelper
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.widget.CustomSnackBar
import com.selritix.jollychic.ui.widget.EditText4Coupon
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic
import com.selritix.jollychic.ui.widget.layout.LayoutBonusWithType
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager

/**
 * Function：我的优惠券页面类
 */
@Route(path = "/app/ui/account/bonus/ActivityMyBonus")
class ActivityMyBonus : ActivityAnalyticsBase<MyBonusViewParam, MyBonusContract.SubPresenter, MyBonusContract.SubView>(), MyBonusContract.SubView {

    //从控件
    @BindView(R.id.tl_bonus)
    lateinit var tlBonus: TabLayout
    @BindView(R.id.vp_my_coupon)
    lateinit var vpMyCoupon: RtlViewPager
    @BindView(R.id.btn_discount_dialog_coupon_verify)
    lateinit var btnVerify: Button
    @BindView(R.id.edit_coupon)
    lateinit var editText4Coupon: EditText4Coupon

    //变量
    private var position: Int = 0
    /**
     * Set by refreshListener and cleared by finishRefresh or by the next error. It lets
     * showResultErrorView tell a failed pull-to-refresh apart from a failed normal load.
     */
    private var isRefreshing: Boolean = false
    /**
     * Stays true until the recharge tab is first selected. That selection requests the tab's list
     * once; later selections only redraw the stored data through updateView4State.
     */
    private var firstLoad: Boolean = true

    /**
     * One layout per tab, in the order initTabs adds them. Each list index equals the pager page
     * index and the matching TABLE_TYPE constant.
     */
    private lateinit var tabViews: ArrayList<LayoutBonusWithType>

    override fun getSub(): ActivityMyBonus {
        return this
    }

    override fun getTagGAScreenName(): String {
        return "MyBonus"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20111
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun createPresenter(): MyBonusPresenter {
        return MyBonusPresenter(this)
    }

    override fun initVariable(bundle: Bundle) {
        tabViews = ArrayList()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_my_coupon
    }

    override fun initView(bundle: Bundle) {
        tlBonus.let {
            // Fixed mode makes the two tabs share the bar width instead of scrolling.
            ToolViewExt.initTabLayoutStyle(it, this)
            it.tabMode = TabLayout.MODE_FIXED
        }
        vpMyCoupon.setScanScroll(true)
        // initTabs must run before applyInitialTab, which sets currentItem on the adapter that
        // initTabs installs.
        initTabs()
        applyInitialTab()
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.text_my_bonus_title)
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_rules, Toolbar.OnMenuItemClickListener(menuItemListener))
    }

    override fun initListener(bundle: Bundle) {
        vpMyCoupon.addOnPageChangeListener(onPageChangeListener)
        ViewUtils.bindClickListener(this, btnVerify)
        editText4Coupon.let {
            // The watcher keeps the verify button's enabled state and the text colour in step with
            // the input. The key listener lets Enter submit the code.
            it.setEditTextWatcher(couponTextWatcher)
            it.setOnKeyListener(keyListener)
        }
    }

    override fun bindData(bundle: Bundle) {
        // Only the regular coupon tab (index 0) is loaded here. The recharge tab loads when it is
        // first selected in onTabSelected.
        pre.sub.requestAllBonusList(0)
    }

    /**
     * A single dispatcher for clicks from the title bar, the verify button and the tab layouts,
     * which receive this activity as their click listener. Tab-scoped actions always act on
     * tabViews[position].
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.m_base_rl_title_left -> {
                processBack()
            }
            R.id.action_refresh -> {
                // action_refresh only switches the current tab to its refresh-again view and sends
                // no request. action_request shows the loading view and fetches the tab again.
                tabViews[position].showRefreshAgainView()
            }
            R.id.action_request -> {
                tabViews[position].showLoadingView()
                requestCurrentTab()
            }
            R.id.coupon_expend -> {
                // The tag holds the item's index in the current tab's coupon adapter; toggleExpend
                // checks it against the list size.
                val positionM = v.tag as Int
                toggleExpend(positionM, tabViews[position].adapter)
            }
            R.id.tv_unused -> {
                // Each state filter first updates the selector view, then stores the chosen state
                // for this tab in the presenter, then asks the presenter to redraw. The stored
                // state is what comes back in showCouponsView and showEmptyView.
                tabViews[position].updateCouponStateView(v)
                pre.sub.saveCouponState(position, STATE_UNUSED)
                pre.sub.updateView4State(position)
            }
            R.id.tv_used -> {
                tabViews[position].updateCouponStateView(v)
                pre.sub.saveCouponState(position, STATE_USED)
                pre.sub.updateView4State(position)
            }
            R.id.tv_expired -> {
                tabViews[position].updateCouponStateView(v)
                pre.sub.saveCouponState(position, STATE_EXPIRED)
                pre.sub.updateView4State(position)
            }
            R.id.cl_bonus_container -> {
                // The type check means a container click without a BonusModel tag does nothing.
                if (v.tag is BonusModel) {
                    //针对不同类型优惠券做不同处理
                    onBonusClick(v.tag as BonusModel)
                }
            }
            R.id.click_id_item_goods_container -> {
                //商品条目
                onGoodsContainerClick(v)
            }
            R.id.click_id_item_goods_like -> {
                //收藏商品
                val goods = v.getTag(R.id.v_tag_goods) as GoodsGeneralModel
                onGoodsLikeClick(goods, v)
            }
            R.id.btn_discount_dialog_coupon_verify -> {
                // The keyboard is hidden even when the code is empty; verifyCouponCode then
                // ignores the empty code.
                KeyboardUtil.hideKeyboard(editText4Coupon.editText)
                verifyCouponCode(editText4Coupon.getText().toString())
            }
            else -> { }
        }
    }

    override fun hideRecommendLoading() {
        // This callback carries no index, so it ends the recommend loading on whichever tab is
        // selected. It has the same effect as showLoadMoreFinish(position, false).
        tabViews[position].loadMoreFinish(false)
    }

    override fun finishRefresh() {
        isRefreshing = false
    }

    override fun showResultErrorView() {
        // The flag is cleared here as well as in finishRefresh. For example, after a failed
        // refresh, a later failed action_request shows the loaded-error view rather than the
        // refresh-error view.
        if (isRefreshing) {
            isRefreshing = false
            tabViews[position].showRefreshErrorView()
        } else {
            tabViews[position].showLoadedErrorView()
        }
    }

    override fun showEmptyView(index: Int, state: Int) {
        tabViews[index].setEmptyView(state)
    }

    override fun showCouponsView(index: Int, state: Int, selectList: List<BonusModel>) {
        tabViews[index].showData(selectList, state)
    }

    override fun addRecommendGoods(index: Int, state: Int, goodsList: List<GoodsGeneralModel>, isBonusEmpty: Boolean, imageShowType: Int) {
        // The activity is passed as both context and click listener, so goods clicks come back to
        // onViewClick.
        tabViews[index].addUnusedRecommendGoods(this, goodsList, state, imageShowType, this)
    }

    override fun doVerifyCouponSuccess(couponBean: NewCouponRemoteBean) {
        // Switching tabs waits until the dialog is dismissed; the result event is sent straight
        // away.
        DialogHelper(this)
                .showCustomHintSimple(R.string.coupon_redeem_success_title, R.string.coupon_redeem_success_message, R.string.ok, null)
                .setOnDialogDismissListener {
                    onVerifySuccess(couponBean)
                }
        sendRedeemResult(true)
    }

    override fun doVerifyCouponFail(message: String?) {
        // A null message shows no toast, but the text still turns red and the failure event is
        // still sent.
        message?.let {
            CustomToast.showToast(it)
        }
        setCouponTextColor(false)
        sendRedeemResult(false)
    }


    override fun showLoadMoreFinish(index: Int, isLoadMore: Boolean) {
        tabViews[index].loadMoreFinish(isLoadMore)
    }

    override fun showLoadMoreFailed(index: Int) {
        tabViews[index].loadMoreFailed()
        // The snackbar is anchored to the window's decor view, so it shows whichever tab failed.
        CustomSnackBar.showSnackForLoadMoreFailed(window.decorView, this)
    }

    private fun sendRedeemResult(isLegal: Boolean) {
        //优惠券验证结果(res【1代表失败，0代表成功】)

        analy.sendEvent("mycoupon_code_redeem_result", "res", if (!isLegal) "1" else "0")
    }

    /**
     * 应用初始化Tab
     */
    private fun applyInitialTab() {
        // Only a couponType of 1 opens on the recharge tab. Any other value leaves the pager on
        // tab 0 and makes no extra call.
        val couponType = viewParams.couponType
        if (couponType == SCHEME_PARAMS_COUPON_TYPE_VCOUPON) {
            vpMyCoupon.currentItem = TABLE_TYPE_VIRTUAL_COUPON
            onTabSelected(TABLE_TYPE_VIRTUAL_COUPON)
        }
    }

    /**
     * 初始化Tabs<br></br>
     */
    private fun initTabs() {
        val titleTemp = ArrayList<String>()
        titleTemp.add(resources.getString(R.string.jollychic_coupon))
        titleTemp.add(resources.getString(R.string.recharge_coupon))
        // Only the first tab gets the load-more listener; the second passes null, so recommend
        // paging exists on tab 0 alone. Both tabs share refreshListener, which acts on whichever
        // tab position names.
        val tabView1 = LayoutBonusWithType(this, this, refreshListener, loadMoreListener)
        val tabView2 = LayoutBonusWithType(this, this, refreshListener, null)
        tabViews.add(tabView1)
        tabViews.add(tabView2)
        //Tab适配器
        vpMyCoupon.adapter = AdapterNormalViewPager(tabViews, titleTemp)
        //将TabLayout和ViewPager关联起来
        tlBonus.setupWithViewPager(vpMyCoupon)
    }

    /**
     * 请求当前Tab对应的数据<br></br>
     */
    private fun requestCurrentTab() {
        when (position) {
            TABLE_TYPE_USONE -> pre.sub.requestAllBonusList(position)
            // Any other position sends no request.
            TABLE_TYPE_VIRTUAL_COUPON -> pre.sub.requestAllVirtualCouponList(position)
            else -> {}
        }
    }

    /**
     * Tab选中切换 <br></br>
     *
     * @param pos 选中的位置
     */
    private fun onTabSelected(pos: Int) {
        // position is set first, so callbacks that arrive later without an index target the new
        // tab.
        position = pos
        when (position) {
            TABLE_TYPE_USONE -> {
                pre.sub.updateView4State(position)
            }
            TABLE_TYPE_VIRTUAL_COUPON -> {
                // On the first visit the full list is fetched, for example when applyInitialTab
                // selects this tab at start-up. Afterwards the cached data is redrawn.
                if (firstLoad) {
                    firstLoad = false
                    pre.sub.requestAllVirtualCouponList(position)
                } else {
                    pre.sub.updateView4State(position)
                }
            }
            else -> {}
        }
    }

    /**
     * Function:优惠券点击事件
     * 充值优惠券：打开对应网页
     * 普通优惠券：跳转可用商品列表
     * 运费券 / 货到付款券：跳转购物袋
     */
    private fun onBonusClick(bonus: BonusModel) {
        if (bonus.isVirtualCoupons) {
            val virtualUrl = bonus.getUrl()
            // A recharge coupon with a null or empty URL does nothing: no navigation and no event.
            if (virtualUrl != null && StringUtils.isNotEmpty(virtualUrl) && bonus.isVirtualCoupons) {
                navi.go("/app/ui/other/func/webview/ActivityWebView",
                        WebViewParams.Builder(virtualUrl)
                                .setTitle(bonus.catName)
                                .build())
                analy.sendEvent("mycoupon_rechargecoupon_coupel_click", "lbl", bonus.bonusNum)
            }
        } else if (!bonus.isShippingCoupon && !bonus.isCodCoupon) {
            // A trace value is built before the coupon goods screen opens; for example, bonusId 42
            // gives the segment C42.
            viewTraceModel
                    .setNonhereditarySpm(BusinessSpm.createSpmItemValue("COUPON", "CLIST", "C" + bonus.bonusId))
            navi.go("/app/ui/account/bonus/ActivityCouponContainer",
                    CouponGoodsViewParams().apply {
                        promoteSn = bonus.bonusNum
                        bonusId = bonus.bonusId
                    })
            sendUseNowEvent(1, bonus.bonusId)
        } else {
            // This branch handles shipping and cash-on-delivery coupons. The label is 2 whenever
            // the coupon is a shipping coupon, even if it is also COD, and 3 otherwise.
            navi.go("/app/ui/account/cart/shoppingbag/ActivityShoppingBagContainer", CartViewParams())
            sendUseNowEvent(
                    if (bonus.isShippingCoupon) 2 else 3,
                    bonus.bonusId
            )
        }
    }

    /**
     * Function:点击使用后发送GA事件<br></br>
     *
     * @param type    lbl：1：跳转商品 2：运费券跳转购物袋 3：货到付款券跳转购物袋
     * @param id 优惠券id（cid）
     */
    private fun sendUseNowEvent(type: Int, id: Int) {
        val action = "mycoupon_usenow_click"    //Use now
        val label = type.toString()             //优惠券使用跳转
        val categoryId = id.toString()          //优惠券Id
        // The key and value arrays are paired by position: lbl takes the label and cid takes the
        // coupon id.
        analy.sendEvent(action, arrayOf("lbl", "cid"), arrayOf(label, categoryId))
    }

    /**
     * 优惠券展开/收起点击事件
     *
     * @param position 点击的优惠券下标
     * @param adapter  对应的数据适配器对象
     */
    private fun toggleExpend(position: Int, adapter: AdapterBonusList?) {
        // A null adapter, or an index at or past the list size, leaves everything unchanged.
        if (adapter != null && CollectionUtil.size(adapter.dataList) > position) {
            val bonusModel = adapter.dataList[position] as BonusModel
            // Flips the expanded flag and rebinds only that row.
            bonusModel.isExpend = !bonusModel.isExpend
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * 点击商品
     *
     * @param v 点击的View对象
     */
    private fun onGoodsContainerClick(v: View) {
        // Returns without navigating when the tab has no recommend adapter, or when the view's
        // goods tag is missing or of another type.
        val adapter = tabViews[position].recommendAdapter ?: return
        val goods = v.getTag(R.id.key_tag_glide_goods_image) as? GoodsGeneralModel ?: return
        val params = GoodsDetailViewParams.Builder(goods.goodsId)
                .setTracingCode(goods.biTrackingCode)
                .build()
        GoodsDetailNavigator.openGoodsDetail(this, params)
        // The impression event carries the goods id and the same tracking code passed to the
        // detail screen.
        analy.sendEvent("goods_impression", arrayOf("gid", "alt"), arrayOf(goods.goodsId.toString(), goods.biTrackingCode))
    }

    /**
     * 商品收藏事件
     *
     * @param goods 商品实体对象
     * @param v     点击View的对象
     */
    private fun onGoodsLikeClick(goods: GoodsGeneralModel?, v: View) {
        // The view's plain tag holds the current like state as an Int. A null goods falls back to
        // id 0.
        val isLike = v.tag as Int
        val goodsId = goods?.goodsId ?: 0
        val adapter = tabViews[position].recommendAdapter
        // The adapter is cast to the generic RecyclerView type so WishListHelper can refresh it;
        // it may be null.
        val params = WishListHelper.createParams(
            isLike, goodsId, goods, v, adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)
        WishListHelper.handleWishClick(this, params)
    }

    private fun onVerifySuccess(bean: NewCouponRemoteBean) {
        // Runs from the dialog's dismiss listener, so it does nothing unless isActive still holds
        // at that moment.
        if (isActive) {
            // Type 1 selects tab 0 and any other type selects tab 1; for example, type 2 opens the
            // recharge tab.
            val currentItem = if (bean.type == 1) {
                TABLE_TYPE_USONE
            } else {
                TABLE_TYPE_VIRTUAL_COUPON
            }
            vpMyCoupon.currentItem = currentItem
            // The unused filter is reset before onTabSelected, so the redraw, or the first load of
            // the recharge tab, shows the unused list where the redeemed coupon would appear.
            tabViews[currentItem].updateCouponStateView(R.id.tv_unused)
            pre.sub.saveCouponState(currentItem, STATE_UNUSED)
            // Called directly so the tab is redrawn whether or not the page-change listener fires
            // for this currentItem change.
            onTabSelected(currentItem)
            editText4Coupon.clearText()
        }
    }

    /**
     * Function:验证优惠券<br></br>
     */
    private fun verifyCouponCode(code: String) {
        // An empty code shows no loading, sends no request and logs no event.
        if (StringUtils.isNotEmpty(code)) {
            msgBox.showLoading()
            pre.sub.verifyCouponCode(code)
            analy.sendEvent("mycoupon_code_redeem_click")       //Redeem coupon Click
        }
    }

    fun setCouponTextColor(isDefault: Boolean) {
        // true restores the default grey. false shows red, as after a failed redeem.
        editText4Coupon.editText?.setTextColor(
                ContextCompat.getColor(this, if (isDefault) R.color.grey_font3 else R.color.red))
    }

    private fun updateVerifyButton() {
        val code = editText4Coupon.getText()
        // Null or empty text disables the button; whitespace-only text leaves it enabled.
        val isEmpty = (code == null || code.isEmpty())
        btnVerify.isEnabled = (!isEmpty)
    }

    //点击效果
    private val menuItemListener: (MenuItem) -> Boolean = {
        if (it.itemId == R.id.menu_help) {
            // Only the help item opens the rules web page. The lambda returns false for every
            // item, so the click is reported as not consumed.
            navi.go("/app/ui/other/func/webview/ActivityWebView", WebViewParams.Builder(BusinessWeb.setLoadURL(activityCtx, UrlConstants.WEBVIEW_URL_COUPON))
                    .setTitle(resources.getString(R.string.my_bonus_rules_title))
                    .build())
            analy.sendEvent("mybonus_help_click")
        }
        false
    }
    //加载更多推荐商品
    private val loadMoreListener = object : RecyclerViewLoadMore.OnLoadMoreListener {
        override fun onLoadMore() {
            // Paging of recommended goods is left to the presenter; only tab 0 registers this
            // listener.
            pre.sub.onRecommendLoadMore()
        }
    }
    //页面切换监听
    private val onPageChangeListener: ViewPager.SimpleOnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // The page index equals the tab index and the tabViews index.
            onTabSelected(position)
        }
    }
    //滑动刷新效果
    private val refreshListener: SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic = object : SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic {
        override fun onRefresh() {
            // When not active, the refresh is ignored and isRefreshing is not set.
            if (isActive) {
                isRefreshing = true
                requestCurrentTab()
            }
        }
    }
    //EditText输入监听
    private val couponTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        override fun afterTextChanged(s: Editable) {
            // Every edit re-checks the button and resets the colour to grey, which clears the red
            // left by a failed redeem.
            updateVerifyButton()
            setCouponTextColor(true)
        }
    }
    //键盘监听
    private val keyListener: View.OnKeyListener = object : View.OnKeyListener {
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            // Only the key-down of Enter is consumed, and it submits the code as the button does,
            // but without hiding the keyboard. Other keys, and the key-up, pass through.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                verifyCouponCode(editText4Coupon.getText().toString())
                return true
            }
            return false
        }
    }

    companion object {
        //== 变量
        private val TAG = "Jollychic:" + ActivityMyBonus::class.java.simpleName

        /**
         * These values are the pager page indices and match the order in which initTabs fills
         * tabViews.
         */
        private const val TABLE_TYPE_USONE = 0 //优惠券
        private const val TABLE_TYPE_VIRTUAL_COUPON = 1 //站外链接---Recharge

        /**
         * Compared with viewParams.couponType in applyInitialTab.
         */
        private const val SCHEME_PARAMS_COUPON_TYPE_VCOUPON = 1

        //优惠券状态
        private const val STATE_UNUSED = 0
        /**
         * The filter states stored per tab through saveCouponState. Unused (0) is also the state
         * set after a successful redeem.
         */
        private const val STATE_EXPIRED = 1
        private const val STATE_USED = 2
    }

}
