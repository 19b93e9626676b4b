/*
 * Shared base for the native home fragment that drives the rotating search hint box, a bottom
 * floating panel and analytics for ads and search entry. Subclasses provide the concrete views
 * through the abstract members, and the sub presenter supplies the data and the panel bean. The
 * panel is shown by triggerBottomSuspend from onResume and from returned results, at most once
 * until a page refresh resets it. It is hidden by a delayed Handler message or by a click. Hint
 * flipping starts on resume, stops on stop or lifecycle end, and gets new labels in
 * showHotSearchView.
 */
package com.selritix.jollychic.ui.sale.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.SparseArray
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase
import com.selritix.jollychic.base.base.dialog.callback.IDialogCallback
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.sale.home.dialog.entity.AppUpdateDialogViewParams
import com.selritix.jollychic.ui.sale.home.dialog.entity.AppUpdateInfoModel
import com.selritix.jollychic.ui.sale.home.entity.HomeBottomSuspendBean
import com.selritix.jollychic.ui.sale.search.model.HotSearchModel
import com.selritix.jollychic.ui.sale.search.model.SearchViewParams
import com.selritix.jollychic.ui.sale.search.search.SearchFlipperController
import com.selritix.jollychic.ui.sale.search.search.createDefaultLabelView
import com.selritix.jollychic.ui.sale.search.search.navigateToSearch
import com.selritix.jollychic.ui.sale.tetris.base.FragmentEdtionBase
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel
import java.util.HashMap

/**
 * Desc: Native首页 base
 */
@Suppress("UNCHECKED_CAST")
abstract class FragmentHomeBase<TParams : BaseViewParamsModel, TSubPresenter : HomeContract.SubPresenter,
        TSubView : HomeContract.SubView> : FragmentEdtionBase<TParams, TSubPresenter, TSubView>(),
        HomeContract.SubView {

    companion object {
        /**
         * Handler message code that hides the panel; it lives in the companion, so every instance
         * uses the same value.
         */
        private var hideMessageWhat: Int = 2 //隐藏底部浮层的消息
    }

    /**
     * Holds one label view per hint word; its current child also supplies the hint passed to
     * search.
     */
    abstract val searchFlipper: ViewFlipper

    abstract val searchIconView: View //搜索 icon

    /**
     * 可以通过其他方式进入搜索
     */
    open val extraClickView: View?
        get() = null

    // ********** 底部浮层相关 ********** //
    private var bottomSuspendShown = false //当前是否是显示状态

    /**
     * Passed with hintLabels to each flipper controller call, which decides from both whether
     * flipping may run.
     */
    private var autoFlip = false
    /**
     * Hint words from the latest hot-search model, replaced as a whole in showHotSearchView.
     */
    private var hintLabels = mutableListOf<String>()

    override fun bindData(bundle: Bundle) {
        super.bindData(bundle)
        getPre().sub.bindData()
    }

    override fun bindData4NoNet(bundle: Bundle) {
        super.bindData4NoNet(bundle)
        getPre().sub.bindData4NoNet()
    }

    /**
     * Each resume retries the panel, which shows only if a bean exists and it is not already
     * shown, and then restarts hint flipping.
     */
    override fun onResume() {
        super.onResume()
        triggerBottomSuspend()
        searchHintFlipper.startFlipping(searchFlipper, hintLabels, autoFlip)
    }

    override fun onStop() {
        super.onStop()
        searchHintFlipper.stopFlipping(searchFlipper)
    }

    override fun onLifecycleEnd() {
        super.onLifecycleEnd()
        searchHintFlipper.stopFlipping(searchFlipper)
    }

    /**
     * Pending show and hide messages are dropped and cached views cleared, because both refer to
     * the view hierarchy being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeMessages(1)
        handler.removeMessages(hideMessageWhat)
        clearViewCache()
    }

    /**
     * Branches are matched in order and only the first one equal to the clicked id runs;
     * super.onViewClick runs afterwards for every click.
     */
    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.native_edtion_ad -> {
                val moduleAd = view.getTag(R.id.key_tag_glide_ad_image) as? EdtionImageDataModel
                if (moduleAd != null) {
                    AdJumpHelper.jump(this, moduleAd)
                    sendFeaturesClickEvent(moduleAd)
                }
            }

            /**搜索入口*/
            searchFlipper.id, searchIconView.id, extraClickView?.id ?: 0 -> {
                // When extraClickView is null its id slot falls back to 0.
                BusinessSpm.setNonhereditarySpm(viewTraceModel, "SRCH.HOME.X")
                val params = SearchViewParams()
                // The hint word is passed on only when the controller reports that flipping is
                // possible. The cast expects the flipper's current child to be an
                // AppCompatTextView.
                if (searchHintFlipper.canStartFlipping(hintLabels, autoFlip)) {
                    params.hintword = (searchFlipper.currentView as AppCompatTextView).text.toString()
                }
                navigateToSearch(this, params)
            }

            runHideAnimation().id -> {
                //隐藏底部悬浮框
                ViewUtils.hide(popAdView())
                // Relies on the tag set to the bean in triggerBottomSuspend.
                val bottomSuspendBean = view.tag as HomeBottomSuspendBean
                sendBottomSuspendEvent("bottom_ad_shut_click", bottomSuspendBean)
            }

            popAdView().id -> {
                //点击底部浮层
                ViewUtils.hide(popAdView())
                val bottomSuspendBean = view.tag as HomeBottomSuspendBean
                // Opens the shopping bag at the cart id carried by the panel's bean.
                ShoppingBagHelper.openShoppingBagAt(navi, bottomSuspendBean.cartId)
                sendBottomSuspendEvent("bottom_ad_click", bottomSuspendBean)
            }

            else -> Unit
        }
        super.onViewClick(view)
    }

    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
        super.putBiEventNames(eventNameSpaArray)
        // Both search entry views report the same analytics event name.
        eventNameSpaArray.put(searchFlipper.id, "search_column_click")
        eventNameSpaArray.put(searchIconView.id, "search_column_click")
    }

    /**
     * Returning from another screen retries the panel and moves the hint on to the next word.
     */
    override fun onResultReceived(resultParams: ActivityResultModel) {
        super.onResultReceived(resultParams)
        triggerBottomSuspend()
        searchHintFlipper.flipToNext(searchFlipper, hintLabels, autoFlip)
    }

    override fun onFragmentResultReceived(resultParams: FragmentResultModel) {
        super.onFragmentResultReceived(resultParams)
        triggerBottomSuspend()
        searchHintFlipper.flipToNext(searchFlipper, hintLabels, autoFlip)
    }

    override fun onPageRefresh() {
        getAnaly().sendEvent("home_refresh")
        // Clearing the shown flag and the bean means the panel can show again only after a new
        // bean is supplied.
        resetBottomSuspend()
    }

    fun removeHideMessage() {
        handler.removeMessages(hideMessageWhat)
    }

    override fun getEdtionVType(): Int {
        return ConvertUtils.toInt(1.toByte())
    }

    override fun getEdtionEntryType(): Int {
        return ConvertUtils.toInt((-1).toByte())
    }

    /**
     * All hint views are rebuilt. With no new labels, one default label is shown and flipping is
     * stopped. Otherwise one view is added per word, and only with two or more words is a 5000 ms
     * interval set and flipping started, so a single word stays static.
     */
    override fun showHotSearchView(searchModel: HotSearchModel) {
        searchFlipper.removeAllViews()
        hintLabels = searchModel.newDefaultLabel
        if (hintLabels.isEmpty()) {
            searchFlipper.addView(createDefaultLabelView(activityCtx, searchModel.defaultLabel))
            searchHintFlipper.stopFlipping(searchFlipper)
        } else {
            for (s in hintLabels) {
                searchFlipper.addView(createDefaultLabelView(activityCtx, s))
            }
            val size = CollectionUtil.size(hintLabels)
            if (size > 1) {
                searchFlipper.flipInterval = 5000
                searchHintFlipper.startFlipping(searchFlipper, hintLabels, autoFlip)
            }
        }
    }

    override fun showDialog4AppUpdate(upgradeInfo: AppUpdateInfoModel) {
        navi.showDialog(
            "/app/ui/sale/home/dialog/FragmentDialogAppUpdate",
            AppUpdateDialogViewParams(viewTraceModel, upgradeInfo),
            Consumer2 {
                (it as FragmentDialogMvpBase<BaseViewParamsModel, IBasePresenter.ISubPresenter, IBaseView.ISubView>)
                    .showDialog2(
                        activity!!.supportFragmentManager,
                        this as IDialogCallback,
                        1003.toShort())
            }
        )
        handler.removeMessages(hideMessageWhat) //取消底部浮层的延时隐藏
    }

    /**
     * The panel shows only when a bean exists, the view is visible and it is not already shown.
     * Setting bottomSuspendShown first keeps later resumes and results from replaying it. Both
     * clickable views are tagged with the bean so onViewClick can read it back.
     */
    private fun triggerBottomSuspend() {
        val bottomSuspendBean = getPre().sub.bottomSuspendBean
        if (bottomSuspendBean != null && isViewVisible && !bottomSuspendShown) {
            bottomSuspendShown = true
            val popAdView = popAdView()
            //弹窗动画
            val anim = AnimationUtils.loadAnimation(activityCtx, R.anim.open_pop)
            popAdView.startAnimation(anim)
            ViewUtils.show(popAdView)

            popAdView.tag = bottomSuspendBean // 记录数据
            runHideAnimation().tag = bottomSuspendBean
            //加载文字
            ViewUtils.setText(onDelayedHide(), bottomSuspendBean.text)
            //加载图片
            val imageLink = bottomSuspendBean.wholeImageLink
            val imageSuffix = ServerConfigPrefs.getInstance().picSuffix3
            GlideLoader.getInstance()
                .load(BusinessUtils.buildImageUrl(imageLink, imageSuffix))
                .fragment(this)
                .into(onRefreshRequested())
            //拟定10s之后隐藏
            handler.removeMessages(hideMessageWhat)
            // Any earlier hide is removed before a new one is queued, so the panel stays up for
            // 10000 ms from this showing.
            handler.sendEmptyMessageDelayed(hideMessageWhat, 10000)
            //埋点
            sendBottomSuspendEvent("bottom_ad_show", bottomSuspendBean)
        }
    }

    /**
     * Subclasses return the panel, the view whose click closes it, the text view for the bean's
     * text and the image view for its picture.
     */
    abstract fun popAdView(): View

    abstract fun runHideAnimation(): View
    abstract fun onDelayedHide(): TextView
    abstract fun onRefreshRequested(): ImageView

    private fun resetBottomSuspend() {
        bottomSuspendShown = false
        val sub = getPre().sub
        sub.clearBottomSuspendBean()
    }

    private fun sendBottomSuspendEvent(biEventName: String, bean: HomeBottomSuspendBean) {
        // Keys and values pair by index: gid is the bean's goodsId and lbl its type.
        getAnaly().sendEvent(biEventName, arrayOf("gid", "lbl"), arrayOf(bean.goodsId.toString(), bean.type.toString()))
    }

    private fun sendFeaturesClickEvent(moduleAd: EdtionImageDataModel) {
        // The seven keys match the seven values by position, and lbl is always sent as 0.
        getAnaly().sendEvent("features_click",
            arrayOf("lcm", "cid", "are", "pos", "lbl", "pgid", "ptype"),
            arrayOf(moduleAd.adCode, moduleAd.moduleId.toString(), moduleAd.modulePosition.toString(),
                moduleAd.dataPosition.toString(), 0.toString(), moduleAd.getBannerGoodsId(), moduleAd.getBannerBIType())
        )
    }

    /**
     * Created on first use and bound to the looper of that thread. Messages are ignored once the
     * fragment is not active; what 1 shows the panel and hideMessageWhat hides it.
     */
    val handler: Handler by lazy {
        @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                if (!isActive()) {
                    return
                }
                when (msg.what) {
                    1 -> triggerBottomSuspend()
                    hideMessageWhat -> ViewUtils.hide(popAdView())
                }
            }
        }
    }

    private val searchHintFlipper by lazy {
        SearchFlipperController()
    }

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Called from onDestroyView so views from a destroyed hierarchy are not returned later.
     */
    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Looks the id up under the fragment's root view and keeps the result in a map created on
     * first call. Returns null before the view exists, and an id that was not found is looked up
     * again next time, because a stored null counts as a miss.
     */
    open fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache!![viewId]
        if (cachedView == null) {
            val root = view ?: return null
            cachedView = root.findViewById<View>(viewId)
            viewCache!![viewId] = cachedView
        }
        return cachedView
    }
}
