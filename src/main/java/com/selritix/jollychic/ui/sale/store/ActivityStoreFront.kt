/*
 * Shows one store's front page: a collapsing header with name, score, follower count and coupons,
 * over a ViewPager with one fragment per store tab. bindData asks the presenter for store info.
 * The presenter answers through showHeaderView, showClosedStatusView or showFirstLoadedFailed.
 * showHeaderView stores the header and tab list, then builds fragments and binds the coupon strip.
 * An app bar offset listener fades the header and toolbar as the bar collapses, and lastOffset
 * skips repeated offsets. Follow, coupon, live chat and share actions go through the presenter or
 * navigation; login-gated steps resume in onActivityResultInner when the returned result code
 * matches.
 */
package com.selritix.jollychic.ui.sale.store

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.share.Sharer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel
import com.selritix.jollychic.base.base.fragment.FragmentForViewPagerBase
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.base.common.analytics.countly.ToolCountly
import com.selritix.jollychic.base.common.skin.SkinManager
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.tool.ToolAppExt
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.account.bonus.BonusHelper
import com.selritix.jollychic.ui.account.login.LoginUiHelper
import com.selritix.jollychic.ui.goods.share.ShareResultHandler
import com.selritix.jollychic.ui.other.func.business.BStore
import com.selritix.jollychic.ui.other.func.helper.PopUpDialogHelper
import com.selritix.jollychic.ui.sale.store.helper.StoreFragmentHelper
import com.selritix.jollychic.ui.sale.store.model.SimpleMessageDialogViewParam
import com.selritix.jollychic.ui.sale.store.model.StoreFrontViewParam
import com.selritix.jollychic.ui.sale.tetris.store.model.StoreHeaderEdtionModel
import com.selritix.jollychic.ui.sale.tetris.store.model.data.StoreCouponModel
import com.selritix.jollychic.ui.sale.tetris.store.model.data.StoreTabModel
import com.selritix.jollychic.ui.widget.CustomSnackBar
import com.selritix.jollychic.ui.widget.decoration.SlideOutSideDataItemDecoration
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager

import kotlin.math.abs

/**
 * Store front activity
 */
@Route(path = "/app/ui/sale/store/ActivityStoreFront", extras = 1)
class ActivityStoreFront : ActivityAnalyticsBase<
        StoreFrontViewParam,
        StoreContainerContract.SubPresenter,
        StoreContainerContract.SubView>(), StoreContainerContract.SubView {

    /**
     * Score row. updateScore stores the header model in its key_item_tag tag and makes it
     * clickable; showScoreDialog reads that tag back.
     */
    @BindView(R.id.rl_score)
    lateinit var rlStoreScore: RelativeLayout
    /**
     * Its progress is set in updateScore from the parsed score string.
     */
    @BindView(R.id.rb_store)
    lateinit var pbStoreScore: ProgressBar
    @BindView(R.id.tv_store_name)
    lateinit var tvStoreName: AppCompatTextView
    @BindView(R.id.tv_store_score)
    lateinit var tvStoreScore: TextView
    @BindView(R.id.iv_store_head_img)
    lateinit var ivHeaderBg: ImageView
    @BindView(R.id.iv_store_icon_img)
    lateinit var ivHeaderLogo: ImageView
    /**
     * App bar whose vertical offset drives the fading in offsetChangedListener; initViewPager or
     * showClosedStatusView makes it visible.
     */
    @BindView(R.id.abl_store_container)
    lateinit var ablHeader: AppBarLayout
    @BindView(R.id.vp_store)
    lateinit var vpContent: RtlViewPager
    /**
     * Its visibility and mode are decided in initViewPager from the tab count, after the tabs are
     * known.
     */
    @BindView(R.id.tl_store)
    lateinit var tlLabel: TabLayout
    @BindView(R.id.cl_head)
    lateinit var headLayout: ConstraintLayout
    @BindView(R.id.rl_store_header)
    lateinit var rlHeader: RelativeLayout
    /**
     * Background switches between a white border (following) and the theme color (not following)
     * in initFollowBtn.
     */
    @BindView(R.id.fl_follow_container)
    lateinit var flFollowContainer: FrameLayout
    @BindView(R.id.m_base_rl_title_left)
    lateinit var rlTitleLeft: RelativeLayout
    @BindView(R.id.m_base_tb_title_container)
    lateinit var tbTitle: Toolbar
    @BindView(R.id.m_base_tv_title_center)
    lateinit var tvTitle: TextView
    @BindView(R.id.tv_followers)
    lateinit var tvStoreFollowers: TextView
    /**
     * Its tag carries the current liked flag as a Boolean, set in initFollowBtn.
     */
    @BindView(R.id.tv_store_follow)
    lateinit var tvFollow: TextView
    /**
     * Coupon strip container; bindCoupons hides it when the header has no coupons.
     */
    @BindView(R.id.fl_coupons)
    lateinit var flCoupon: FrameLayout
    @BindView(R.id.rv_coupons)
    lateinit var rvCoupons: RecyclerView
    @BindView(R.id.iv_coupon_background)
    lateinit var ivCouponBackground: ImageView
    /**
     * Drawn status bar area: on KitKat and later it takes the real status bar height, and its
     * alpha rises to 1 as the header collapses.
     */
    @BindView(R.id.v_status_bar)
    lateinit var vStatusBar: View
    /**
     * The custom message box from getMsgBox shows and hides this bar, and showFirstLoadedFailed
     * anchors its snack bar on it.
     */
    @BindView(R.id.pb_loading)
    /** Loading view for full screen */
    lateinit var pbLoading: ProgressBar

    /** View stub shown when the store is closed */
    @BindView(R.id.vs_store_closed)
    lateinit var vsStoreClosed: ViewStub

    /** Store id */
    private var storeId: Int = 0
    /** Store type */
    private var storeType = 1
    /** Default tab*/
    private var tabCode: String? = null
    /** Follower counts*/
    private var followerCount: Int = -2
    /** Tab model list*/
    private var tabList: List<StoreTabModel>? = null
    /** Whether the store is followed */
    private var isLiked: Boolean = false
    /**
     * Created on first share in shareToFacebook and then reused; until then it is null, so
     * Facebook results arriving earlier are ignored.
     */
    private var callbackManager: CallbackManager? = null
    /** Whether to show live chat */
    private var showLiveChat: Boolean = false
    /**
     * Last header model received from the presenter; the coupon reset methods change coupon status
     * inside its couponList in place.
     */
    private var headerModel: StoreHeaderEdtionModel? = null
    /**
     * Rebuilt on each showHeaderView call with one fragment per tab, dropping tabs whose fragment
     * could not be created; page positions index into this list.
     */
    private var fragments: List<FragmentForViewPagerBase<*, *, *>>? = null
    /**
     * Lazy, so it captures storeId at first use; first use must come after initVariable has set
     * storeId, or events carry the default 0.
     */
    private val eventHelper by lazy { StoreAnalytics(getAnaly(), storeId) }
    private val fragmentHelper by lazy { StoreFragmentHelper() }
    /**
     * Stays null until bindCoupons finds coupons, so the reset methods only notify an adapter that
     * exists.
     */
    private var couponAdapter: AdapterStoreCoupon? = null
    /**
     * Created only when a tab other than the first must be selected after load; it carries at most
     * the delayed message with what = 1.
     */
    private var handler: Handler? = null
    /** Selected item index*/
    private var currentPosition: Int = 0
    /** Previously selected item index*/
    private var previousPosition: Int = 0
    /** App bar offset the header was last updated for */
    private var lastOffset = Int.MIN_VALUE
    /** Currently selected fragment*/
    private var currentFragment: FragmentForViewPagerBase<*, *, *>? = null

    /**
     * Create presenter
     *
     * @return Presenter
     */
    override fun createPresenter(): StoreSubPresenter {
        // The presenter receives this activity as its view; its sub part is reached through
        // pre.sub throughout.
        return StoreSubPresenter(this)
    }

    /**
     * Returns this activity as the typed sub-view the base class passes to the presenter.
     */
    override fun getSub(): ActivityStoreFront {
        return this
    }

    /**
     * Reads the routing parameters; the cast assumes the route was opened with a
     * StoreFrontViewParam.
     */
    override fun initVariable(bundle: Bundle) {
        val viewParamsModel = viewParams as StoreFrontViewParam
        //Store Id
        storeId = viewParamsModel.storeId
        //Store Type
        storeType = viewParamsModel.storeType
        //Tab code
        tabCode = viewParamsModel.tabCode

        // Tags the trace model with an scm segment built from the store id, e.g. store 42 gives
        // "STR42".
        ToolCountly.putSegment(viewTraceModel, "scm", "STR$storeId")
    }

    /**
     * Runs before any data arrives: it fixes status bar and toolbar insets and prepares a
     * horizontal list for coupon cards.
     */
    override fun initView(bundle: Bundle) {
        initToolbarMargin()
        initStatusBar()
        //Coupon
        val linearLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        linearLayoutManager.orientation = androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL
        rvCoupons.layoutManager = linearLayoutManager

        // Provisional mode only; initViewPager sets fixed or scrollable once the tab count is
        // known.
        tlLabel.tabMode = TabLayout.MODE_SCROLLABLE
        ToolViewExt.resetViewLTRForLowKitKat(tlLabel)
    }

    /**
     * Only back and follow are registered here; the score row registers itself later in
     * updateScore, once a score exists.
     */
    override fun initListener(bundle: Bundle) {
        setOnClickListener(rlTitleLeft, tvFollow)
        vpContent.addOnPageChangeListener(pageChangeListener)
        ablHeader.addOnOffsetChangedListener(offsetChangedListener)
    }

    /**
     * First load. The reply arrives through showHeaderView, showClosedStatusView or
     * showFirstLoadedFailed.
     */
    override fun bindData(bundle: Bundle) {
        pre.sub.requestStoreInfo(storeId, storeType)
    }

    /**
     * White icons match the initially expanded, transparent header; updateMenuIcons reads the live
     * chat flag, which is still false at this point.
     */
    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleRightMenu(this,
                R.menu.menu_store, menuItemListener)
        updateMenuIcons(true)
    }

    /**
     * Stops analytics timing for the visible tab when the activity leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        currentFragment?.pauseAnalytics()
    }

    /**
     * Do something before the onDestroy have been invoked.
     */
    override fun onDestroyBefore() {
        // Releases every tab fragment's presenter before destruction.
        fragments?.run { forEach { it.releasePresenter() } }
        // Drops a pending delayed tab switch, so it cannot touch the pager after destruction.
        handler?.removeMessages(1)
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            // Retry path: shows the full-screen progress bar and repeats the store info request.
            R.id.action_request -> {
                getMsgBox().showProcessLoading()
                pre.sub.requestStoreInfo(storeId, storeType)
            }
            R.id.m_base_rl_title_left -> {
                eventHelper.storeBackClick()
                processBack()
            }
            R.id.rl_score -> showScoreDialog(view)
            R.id.tv_store_follow -> onFollowClick()
            // A coupon card carries its coupon id as a String under id_item_tag and its list
            // position as the plain tag; a missing position falls back to 0.
            R.id.rl_shop_coupon -> {
                if (UserSecurityManager.getInstance().isLogin) {
                    pre.sub.requestStoreCoupon(
                            view.getTag(R.id.id_item_tag) as? String,
                            view.tag as? Int ?: 0)
                } else {
                    LoginUiHelper.navigateToLogin(navi)
                }
            }
        }
    }

    /**
     * The when branches are exclusive and checked in order. Result code 1012 resumes following,
     * 103 fetches the live chat link only if live chat is enabled, and Facebook request codes go
     * to the share callback manager. Every result is then also forwarded to the visible fragment.
     */
    override fun onActivityResultInner(model: ActivityResultModel) {
        when {
            model.resultCode == 1012 -> followStore()
            model.resultCode == 103 -> {
                if (showLiveChat) {
                    pre.sub.requestLiveChatLink(storeId)
                }
            }
            FacebookSdk.isFacebookRequestCode(model.requestCode) -> callbackManager?.onActivityResult(
                    model.requestCode, model.resultCode, model.resultIntent)
        }

        currentFragment?.dispatchActivityResult(model)
    }

    override fun getTagClassName(): String {
        return TAG
    }

    /**
     * Builds the message box once; its process-loading calls toggle the full-screen pbLoading
     * instead of the default indicator.
     */
    override fun getMsgBox(): IMsgBox {
        if (mMsgIndicator == null) {
            mMsgIndicator = object : DefaultMsgBox(this) {
                override fun showProcessLoading() {
                    ViewUtils.show(pbLoading)
                }

                override fun hideProcessLoading() {
                    ViewUtils.hide(pbLoading)
                }
            }
        }

        return mMsgIndicator
    }

    // ==================================
    // <editor-fold desc="StoreContainerContract.SubView" defaultstate="collapsed">

    /**
     * Init the store front view
     *
     * @param model         Header model
     * @param isShowLiveChat Show live chat
     */
    override fun showHeaderView(model: StoreHeaderEdtionModel, isShowLiveChat: Boolean) {
        // The model is kept for the coupon reset methods, which change its coupon list later.
        this.headerModel = model
        showLiveChat = isShowLiveChat
        val tabModelList = model.tabList
        // Must be stored before initViewPager, which reads the field rather than a parameter.
        this.tabList = tabModelList
        initFollowBtn(model.isLiked)
        // bindTitle also resets followerCount from the header, so later follower changes count
        // from the server value.
        bindTitle(model)
        // Builds the tab fragments and pager.
        initViewPager()
        bindCoupons(model)
    }

    /**
     * Show the view when the store has closed
     */
    override fun showClosedStatusView() {
        // Shows only the collapsed header with the closed-store stub; tabs stay hidden and the
        // pager is never set up.
        ViewUtils.show(ablHeader)
        ViewUtils.hide(tlLabel)
        // A ViewStub can be inflated only once, because it replaces itself in its parent, so this
        // path expects a single call.
        vsStoreClosed.inflate()
        ablHeader.setExpanded(false, false)
    }

    /**
     * Init btn follow
     *
     * @param isLike Already liked
     */
    override fun initFollowBtn(isLike: Boolean) {
        // isLiked decides in followStore whether the next click sends unfollow (2) or follow (1).
        isLiked = isLike
        val icon: Drawable? = ContextCompat.getDrawable(this, if (isLike) R.drawable.ic_tick_white_small else
            R.drawable.ic_add_white_small)
        // setCompoundDrawablesRelative draws a drawable with the bounds it already has, so they
        // are set here to its minimum size or the icon would not appear.
        icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
        val btnText = if (isLike) R.string.following else R.string.follow
        tvFollow.text = getString(btnText)
        tvFollow.tag = isLike
        //Set like icon
        tvFollow.setCompoundDrawablesRelative(icon, null, null, null)
        if (isLike) {
            flFollowContainer.setBackgroundResource(R.drawable.border_btn_white_rect)
        } else {
            flFollowContainer.setBackgroundColor(ContextCompat.getColor(activityCtx,
                    R.color.m_base_global_theme))
        }
    }

    /**
     * Refresh follower counts
     *
     * @param isLike Already liked
     */
    override fun refreshFollowerCount(isLike: Boolean) {
        // Adds or removes one follower. A negative result means the count is unknown (parse failed
        // and left -2), so the text is left alone. Example: "15" followers plus a follow gives 16
        // and updates the text; -2 plus a follow gives -1 and is skipped.
        followerCount += (if (isLike) 1 else -1)
        if (followerCount < 0) return
        tvStoreFollowers.text = getString(R.string.follow_num, followerCount.toString())
    }

    /**
     * Show snack bar with retry action when first visit failed
     */
    override fun showFirstLoadedFailed() {
        // Shows the first-load failure snack bar anchored on the loading view.
        CustomSnackBar.showSnackForFirstVisitNetFailed(pbLoading, this, -2)
    }

    /**
     * Send analytics event when get coupon failed
     *
     * @param couponId   Coupon id
     * @param resultCode Get coupon result code
     * @param msg        Failure message
     */
    override fun sendAnalyEventFailed(couponId: String, resultCode: Int, msg: String) {
        // Logs a failed coupon claim with the server message and the failure flag set.
        eventHelper.storeCouponGetClick(couponId, resultCode, msg, true)
    }

    /**
     * Send analytics event when get coupon success
     *
     * @param couponId   Coupon id
     * @param resultCode Get coupon result code
     */
    override fun sendAnalyEventSuccess(couponId: String, resultCode: Int) {
        // Logs a successful claim, passing "2" as the message and false as the failure flag.
        eventHelper.storeCouponGetClick(couponId, resultCode, "2", false)
    }

    /**
     * Shows a dialog only when a coupon code came back. Its confirm button opens coupon use for
     * that id and code, unless the activity is no longer active.
     */
    override fun showCouponSuccessDialog(couponId: Long, couponCode: String?) {
        couponCode?.run {
            PopUpDialogHelper(this@ActivityStoreFront).apply {
                setUseIcon(false)
                setUseSnackBar(false)
                message(R.string.claimed_successfully,
                        R.string.store_coupon_get_success_tips,
                        R.string.coupon_use_now, R.string.go_back,
                        FragmentDialogForPopUpBase.OnDialogClickListener {
                            baseDialog, which ->
                            if (!isActive) return@OnDialogClickListener
                            BonusHelper.toUseCoupon(this@ActivityStoreFront, couponId, this@run)
                        }, null)
            }
        }
    }

    /**
     * Reset coupon status because it has expired
     *
     * @param couponPosition Coupon position
     */
    override fun resetCouponStates4Expired(couponPosition: Int) {
        // Marks the coupon at that position as status 3 (expired). The cast assumes every list
        // entry is a StoreCouponModel. With no header model nothing is changed, but the row is
        // still redrawn.
        headerModel?.run {
            val couponModel = couponList[couponPosition]
            (couponModel as StoreCouponModel).status = 3
        }

        couponAdapter?.notifyItemChanged(couponPosition)
    }

    /**
     * Reset coupon status
     *
     * @param position     Coupon position
     * @param isNoMoreLeft No coupons
     */
    override fun resetCouponStates(position: Int, isNoMoreLeft: Boolean) {
        // Sets status 2 when no coupons are left, or status 1 otherwise, then redraws that row.
        headerModel?.run {
            val couponModel = couponList[position]
            (couponModel as StoreCouponModel).status = if (isNoMoreLeft)
                2
            else
                1
        }

        couponAdapter?.notifyItemChanged(position)
    }
    // </editor-fold>
    // ==================================

    /** Set status bar height on KitKat and later, hide it otherwise*/
    private fun initStatusBar() {
        // From KitKat on, the drawn status bar view takes the system status bar height and skin
        // background; older versions hide it.
        if (ToolAppExt.isKitKatOrLater()) {
            vStatusBar.layoutParams.height = ScreenManager.getInstance().statusBarHeight
            vStatusBar.background = SkinManager.getSkinDrawable(activityCtx, R.drawable.skin_bg_status_bar)
        } else {
            vStatusBar.visibility = View.GONE
        }
    }

    /** Set margin for toolbar if Api >= kitkat*/
    private fun initToolbarMargin() {
        if (ToolAppExt.isKitKatOrLater()) {
            // Pushes the toolbar below the status bar on KitKat and later; the cast assumes the
            // toolbar sits in a CollapsingToolbarLayout.
            val layoutParams = tbTitle.layoutParams as CollapsingToolbarLayout.LayoutParams
            layoutParams.topMargin = ScreenManager.getInstance().statusBarHeight
        }
    }

    /** Init the tab layout view*/
    private fun initViewPager() {
        // Does nothing while tabList is null. Otherwise the first fragment becomes current,
        // because the pager starts on page 0.
        tabList?.run {
            fragments = buildFragments()
            currentFragment = fragments?.get(0)
            ViewUtils.show(ablHeader, vpContent)
            val adapter = AdapterStoreViewPager(supportFragmentManager, fragments, this)
            vpContent.adapter = adapter
            // Tab bar shown only for two or more tabs. Up to 4 tabs share the width (fixed mode),
            // more scroll: 3 tabs are fixed, 6 are scrollable.
            tlLabel.visibility = if (this.size == 1) View.GONE else View.VISIBLE
            tlLabel.tabMode = if (this.size <= 4) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
            tlLabel.setupWithViewPager(vpContent)
            // Scheduled after the adapter is attached, so the delayed index refers to existing
            // pages.
            scheduleTabSwitch()
        }
    }

    /**
     * Bind the title
     *
     * @param headerDataModel Header data model
     */
    private fun bindTitle(headerDataModel: StoreHeaderEdtionModel) {
        tvTitle.text = headerDataModel.storeName
        tvStoreFollowers.text = getString(R.string.follow_num,
                headerDataModel.followers)
        // Parses the follower text; a value that is not a plain integer falls back to -2, which
        // marks the count as unknown for refreshFollowerCount.
        followerCount = try {
            Integer.parseInt(headerDataModel.followers)
        } catch (ignore: NumberFormatException) {
            -2
        }
        //Store head bg image
        loadImages(headerDataModel)
        //Show score style
        val showScore = StringUtils.isNotEmpty(headerDataModel.score)
        // True when the name is wider than the name view minus 12dp. Example at 3x density: a
        // 300px name in a 280px view, 300 > 280 - 36, gives true.
        val showStoreIcon = tvStoreName.paint.measureText(headerDataModel.storeName) >
                tvStoreName.width - DensityUtil.dp2px(this, 12F)
        // Both updates use the same two flags, so name layout and score layout agree.
        updateStoreName(headerDataModel, showScore, showStoreIcon)
        updateScore(headerDataModel, showScore, showStoreIcon)
    }

    /**
     * Load head&logo image
     *
     * @param model Header model
     */
    private fun loadImages(model: StoreHeaderEdtionModel) {
        GlideLoader.getInstance()
            .load(model.bgImg)
            .with(this)
            .into(ivHeaderBg)
        GlideLoader.getInstance()
            .load(model.logoImg)
            .with(this)
            .placeholder(R.drawable.ic_store_icon_default)
            .error(R.drawable.ic_store_icon_default)
            .into(ivHeaderLogo)
    }

    /**
     * Update the store name
     *
     * @param headerModel Header model
     * @param showScore   Show score
     * @param showIcon    Show icon or not
     */
    private fun updateStoreName(headerModel: StoreHeaderEdtionModel, showScore: Boolean,
                                showIcon: Boolean) {
        tvStoreName.text = headerModel.storeName
        ToolViewExt.changeGravity4RTL(tvStoreName)
        // Only when the name overflows and a score is shown does the header grow to 148dp to fit
        // both.
        if (showIcon && showScore) {
            headLayout.layoutParams.height = DensityUtil.dp2px(this, 148F)
        }
    }

    /**
     * Update the store score
     *
     * @param headerModel Header model
     * @param showScore   Show score
     * @param showIcon    Show icon or not
     */
    private fun updateScore(headerModel: StoreHeaderEdtionModel, showScore: Boolean,
                            showIcon: Boolean) {
        // A non-empty score shows the row and makes it clickable for the score dialog.
        if (showScore) {
            rlStoreScore.visibility = View.VISIBLE
            rlStoreScore.setTag(R.id.key_item_tag, headerModel)
            rlStoreScore.setOnClickListener(this)
            // The score string is parsed to a float and converted by BStore with 5 as the second
            // argument.
            val score = BStore.getScoreProgress(ConvertUtils.parseFloat(headerModel.score),
                    5)
            pbStoreScore.progress = score
            ViewUtils.setText(tvStoreScore, headerModel.score)
        } else {
            ViewUtils.hide(rlStoreScore)
            // With neither a score nor an overflowing name, the header row's top margin becomes
            // 6dp.
            if (!showIcon) {
                val lp = rlHeader.layoutParams as ConstraintLayout.LayoutParams
                lp.topMargin = DensityUtil.dp2px(this, 6f)
            }
        }
    }

    /** Switch ViewPager to the default tab after a 500 mills delay*/
    private fun scheduleTabSwitch() {
        // Index 0 needs no switch, since the pager already starts there.
        val tabIndex = findTabIndex()
        if (tabIndex > 0) {
            createHandler()
            val message = Message.obtain()
            // what = 1 is the code the handler checks and onDestroyBefore removes.
            message.what = 1
            message.arg1 = tabIndex
            handler?.sendMessageDelayed(message, 500L)
        }
    }

    @SuppressLint("HandlerLeak")
    private fun createHandler() {
        // The no-argument Handler binds to the looper of the creating thread, here the main
        // thread. The switch only happens if the current fragment is still active when the 500 ms
        // delay ends.
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == 1) {
                    if (currentFragment != null && currentFragment?.isActive == true) {
                        vpContent.currentItem = msg.arg1
                    }
                }
            }
        }
    }

    /** Find tab index*/
    private fun findTabIndex(): Int {
        // Returns the first tab whose code equals tabCode; no match (-1) or a null tabCode gives
        // 0. Example: tabs a, b, c with tabCode "c" gives 2, and "x" gives 0.
        tabCode?.run {
            return tabList?.indexOfFirst { TextUtils.equals(this, it.tabCode) }?.coerceAtLeast(0) ?: 0
        }

        return 0
    }

    /** Create fragment by tabCode*/
    private fun buildFragments(): List<FragmentForViewPagerBase<*, *, *>> {
        // Maps each tab to a fragment and filters out nulls; with no tab list the result is empty.
        return tabList?.run {
            map {
                val tabCode = it.tabCode
                return@map createTabFragment(tabCode)
            }
        }?.filterNotNull() ?: emptyList()
    }

    private fun createTabFragment(tabCode: String): FragmentForViewPagerBase<*, *, *>? {
        // Builds the tab's parameters from presenter data, so it must run after the presenter has
        // stored the edition list and image show type.
        val tabViewParam = fragmentHelper.createViewParam(tabCode, pre.sub.getShowEdtionModelList(),
                viewTraceModel, storeId, pre.sub.getImageShowType(),
                (viewParams as StoreFrontViewParam).goodsId)
        return fragmentHelper.createFragment(navi, tabViewParam, tabCode)
    }

    /** On click 'add to follow' */
    private fun onFollowClick() {
        // Logged-out users go to login with request code 1012; the follow then resumes in
        // onActivityResultInner.
        if (!UserSecurityManager.getInstance().isLogin) {
            LoginUiHelper.navigateToLoginForResult(navi, 1012)
        } else {
            followStore()
        }
    }

    /** Follow store*/
    private fun followStore() {
        // Checks login again because this is also reached from onActivityResultInner. Sends 2 to
        // unfollow when already liked, 1 to follow; the analytics event gets the liked state as it
        // was before the request.
        if (UserSecurityManager.getInstance().isLogin) {
            pre.sub.requestFollowStore(storeId,
                    if (isLiked) 2 else 1)
            eventHelper.storeLikeClick(isLiked)
        }
    }

    /**
     * On click score to call up score dialog
     *
     * @param view Click view
     */
    private fun showScoreDialog(view: View) {
        // Reads the header model that updateScore stored on the score row; the cast assumes that
        // tag is present.
        val simpleParamsModel = SimpleMessageDialogViewParam(viewTraceModel,
                resources.getString(R.string.store_score_title),
                (view.getTag(R.id.key_item_tag) as StoreHeaderEdtionModel).scoreTips)
        navi.showDialog("/app/ui/sale/store/FragmentDialogStoreScore", simpleParamsModel,
                Consumer2<FragmentDialogMvpBase<BaseViewParamsModel, IBasePresenter.ISubPresenter, IBaseView.ISubView>> {
            output -> output.show(supportFragmentManager, TAG)
        })
    }

    /** Share through Facebook */
    private fun shareToFacebook() {
        // Created once and reused, so later Facebook results reach the same manager.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create()
        }

        getMsgBox().showLoading(false)

        // Starts the share through ShareResultHandler with type 6 and the store id as a string;
        // results come back through shareCallback.
        ShareResultHandler(this)
            .setFacebookCallbacks(callbackManager, shareCallback)
            .shareGoods(6, storeId.toString())
    }

    /**
     * Bind coupons
     *
     * @param headerModel Header model
     */
    private fun bindCoupons(headerModel: StoreHeaderEdtionModel) {
        // Skipped once the activity is no longer active; an empty or null coupon list hides the
        // strip.
        if (!isActive) return
        if (headerModel.couponList.isNullOrEmpty()) {
            ViewUtils.hide(flCoupon)
            return
        }
        ViewUtils.show(flCoupon)
        couponAdapter = AdapterStoreCoupon(this, headerModel.couponList, headerModel.currency,
                headerModel.couponBgColor)
        rvCoupons.adapter = couponAdapter
        //margin
        val marginLeft = DensityUtil.dp2px(this, 6F)
        val marginRight = DensityUtil.dp2px(this, 1.5F)
        // Adds a spacing decoration of 6dp before and 1.5dp after items on every call.
        rvCoupons.addItemDecoration(SlideOutSideDataItemDecoration(this, marginLeft, marginRight))
        //load background
        GlideLoader.getInstance()
            .load(headerModel.couponBgImgUrl)
            .with(this)
            .into(ivCouponBackground)
    }

    /** Show header when totally expanded*/
    private fun showExpandedHeader() {
        // Fully expanded: header opaque, status bar clear, toolbar transparent with white icons
        // and no title.
        rlHeader.alpha = 1f
        tbTitle.alpha = 1f
        vStatusBar.alpha = 0f
        updateToolbarState(true, false, false)
    }

    /** Show header when totally collapsed*/
    private fun showCollapsedHeader() {
        // Fully collapsed: header invisible, status bar opaque, toolbar skinned with dark icons
        // and the title shown.
        rlHeader.alpha = 0f
        tbTitle.alpha = 1f
        vStatusBar.alpha = 1f
        updateToolbarState(false, true, true)
    }

    /**
     * Update header alpha
     *
     * @param appBarLayout Appbar layout
     * @param offset       Offset
     */
    private fun updateHeaderAlpha(appBarLayout: AppBarLayout, offset: Int) {
        // Alpha is the collapsed fraction. Example: offset -150 with a 300px scroll range gives
        // 0.5, so toolbar and status bar are half visible and the header half faded.
        val alpha = ConvertUtils.toFloat(Math.abs(offset)) / appBarLayout.totalScrollRange
        tbTitle.alpha = alpha
        vStatusBar.alpha = alpha
        rlHeader.alpha = 1 - alpha
        updateToolbarState(false, false, true)
    }

    /**
     * Update toolbar state
     *
     * @param expanded        Is expanded
     * @param showTitle       Show title
     * @param isWhiteMenuIcon Use the skin toolbar background instead of a transparent one
     */
    private fun updateToolbarState(expanded: Boolean, showTitle: Boolean, isWhiteMenuIcon: Boolean) {
        // The title stays INVISIBLE rather than GONE, keeping its space in the toolbar.
        tvTitle.visibility = if (showTitle) View.VISIBLE else View.INVISIBLE
        if (isWhiteMenuIcon) {
            // mutate keeps alpha changes on this toolbar from affecting other users of the same
            // skin drawable.
            val bg = SkinManager.getSkinDrawable(activityCtx, R.drawable.skin_bg_toolbar)
            tbTitle.background = bg?.mutate()
        } else {
            tbTitle.setBackgroundColor(ContextCompat.getColor(activityCtx, R.color.transparent))
        }
        updateMenuIcons(expanded)
    }

    /**
     * Update menu icons
     *
     * @param isWhiteMenuIcon Display white menu icon
     */
    private fun updateMenuIcons(isWhiteMenuIcon: Boolean) {
        // Both menu lookups may return null, for example before the menu is inflated, and are then
        // skipped.
        ToolTitleBar.getMenuItemById(this, R.id.menu_share)?.setIcon(
                if (isWhiteMenuIcon)
                    R.drawable.ic_menu_share_white
                else
                    R.drawable.ic_menu_share)
        ToolTitleBar.getMenuItemById(this, R.id.menu_live_chat)?.run {
            // Live chat stays hidden unless the presenter enabled it in showHeaderView.
            isVisible = showLiveChat
            if (showLiveChat) {
                setIcon(
                        if (isWhiteMenuIcon)
                            R.drawable.ic_livechat_white
                        else
                            R.drawable.ic_menu_livechat)
            }
        }
        // Back arrow: white on the expanded header, standard drawable otherwise.
        ToolTitleBar.getTitleView(this, R.id.m_base_tv_title_left)?.background = ContextCompat.getDrawable(this,
                if (isWhiteMenuIcon) R.drawable.ic_back_md_white else R.drawable.m_base_btn_back_md)
    }

    /** Facebook share result callback */
    private val shareCallback = object : FacebookCallback<Sharer.Result> {
        // Maps the three Facebook outcomes to the share analytics values "send", "cancel" and
        // "failed".
        override fun onSuccess(result: Sharer.Result) {
            eventHelper.shareResult("send")
        }

        override fun onCancel() {
            eventHelper.shareResult("cancel")
        }

        override fun onError(error: FacebookException) {
            eventHelper.shareResult("failed")
        }
    }

    /** Monitor fragment changes*/
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        // Makes the selected page's fragment current and refreshes it if it asks for it. The tab
        // click is logged with that page's tab code, which assumes tabList and fragments line up
        // by index.
        override fun onPageSelected(position: Int) {
            currentPosition = position
            fragments?.run {
                currentFragment = get(position)
                if (currentFragment?.isNeedRefresh() == true) {
                    currentFragment?.dispatchFragmentResult(FragmentResultModel())
                }
                notifyFragmentChange()
            }
            tabList?.run {
                eventHelper.storePageClick(get(position).tabCode)
            }
        }

        /** Notify tab change*/
        private fun notifyFragmentChange() {
            // Only a move to a neighbouring page pauses the old page's analytics and advances
            // previousPosition. Example: 0 to 1 pauses 0 and sets previousPosition to 1; a jump
            // from 1 to 3 does neither.
            if (abs(previousPosition - currentPosition) == 1) {
                fragments?.get(previousPosition)?.pauseAnalytics()
                previousPosition = currentPosition
            }
        }
    }

    /**
     * Update the header and toolbar when the app bar offset changes
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener {
        appBarLayout, offset ->
        // The app bar reports its offset on every layout; re-setting the menu icons asks for
        // another layout, so only a moved offset updates the header.
        if (!isActive || offset == lastOffset) return@OnOffsetChangedListener
        // lastOffset starts at Int.MIN_VALUE, so the first reported offset is always handled.
        lastOffset = offset
        when {
            // Offset 0 is fully expanded; an absolute offset of at least the scroll range is fully
            // collapsed, e.g. -300 with range 300. Anything between is a partial fade.
            offset == 0 -> showExpandedHeader()
            appBarLayout.totalScrollRange <= abs(offset) -> showCollapsedHeader()
            else -> updateHeaderAlpha(appBarLayout, offset)
        }
    }

    /**
     * Toolbar menu click handling
     */
    private val menuItemListener = Toolbar.OnMenuItemClickListener {
        item ->
        when (item.itemId) {
            // Live chat needs a logged-in user and a link from the presenter; a null link does
            // nothing.
            R.id.menu_live_chat -> if (UserSecurityManager.getInstance().isLogin) {
                pre.sub.getLiveChatLink()?.run { navi.go("/app/ui/other/func/webview/livechat/ActivityWebView4LiveChat",
                        WebViewParams.Builder(this).build()) }
            } else {
                LoginUiHelper.navigateToLogin(navi)
            }
            // Sharing starts before the share click is logged.
            R.id.menu_share -> {
                shareToFacebook()
                eventHelper.shareClick()
            }
        }
        // Returns false for every item, so the click is reported as not consumed.
        false
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20096
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_store_front
    }

    override fun getTagGAScreenName(): String {
        return "StoreFront"
    }

    /**
     * False because this activity draws its own status bar view (vStatusBar).
     */
    override fun isShowStatusBar(): Boolean {
        return false
    }

    companion object {
        /**
         * Tag used for the score dialog and for getTagClassName.
         */
        private val TAG = "Jollychic:" + ActivityStoreFront::class.java.simpleName
    }
}
