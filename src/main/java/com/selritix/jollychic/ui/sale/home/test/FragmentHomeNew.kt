/*
 * Implements a home-page fragment by handing this layout's views to FragmentHomeBase and moving
 * the top title container as nested lists scroll. The outer and inner lists each have a scroll
 * listener, and both post to one shared Handler. The inner recommendation list posts an explicit
 * offset once a single scroll step passes 20 px. Both lists schedule a delayed sync when scrolling
 * stops with the container partly off-screen, and any later scroll cancels it. Status-bar light
 * mode is turned on when the page shows or a result returns, and off on stop and at lifecycle end.
 */
package com.selritix.jollychic.ui.sale.home.test

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewStub

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.StatusBarHelper
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.ui.sale.home.FragmentHomeBase
import com.selritix.jollychic.ui.sale.home.HomeContract
import com.selritix.jollychic.ui.sale.home.HomePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.ui.widget.behavior.HomeTopTitleBehavior

import kotlinx.android.synthetic.main.fragment_home_new.*

/**
 * 类描述：首页实验
 */
@Route(path = "/app/ui/sale/home/test/FragmentHomeNew", extras = 3)
class FragmentHomeNew: FragmentHomeBase<BaseViewParamsModel, HomeContract.SubPresenter, HomeContract.SubView>(), HomeContract.SubView {
    // Message codes for topBarHandler. Any `what` other than syncMessage (1) is handled as a
    // scroll message that carries its offset in arg1.
    companion object {
        private var syncMessage = 1
        private val scrollMessage = 0
        private val tag = "Jollychic:" + FragmentHomeNew::class.java.simpleName
    }

    // When true, getRecommendGoodsTableY adds 3 dp to its result.
    private var hasTopPadding = false
    private val barHelper by lazy { StatusBarHelper() }

    // Listener for the outer list. Every scroll step cancels a pending sync, so the sync runs only
    // if the list stays idle for the full 800 ms.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            topBarHandler.removeMessages(syncMessage)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (isActive && newState == RecyclerView.SCROLL_STATE_IDLE) {
                // A negative top means the container is partly off-screen. Only then is a sync
                // needed.
                if (rl_home_top_container.top < 0) {
                    topBarHandler.sendEmptyMessageDelayed(syncMessage, 800)
                }
            }
        }
    }

    // Listener for the inner recommendation list. Large scroll steps move the container right away
    // instead of waiting for idle.
    private val recommendScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!isActive) return
            // Steps of 20 px or less are ignored, which keeps small jitter from triggering an
            // animation.
            if (Math.abs(dy) > 20) {
                topBarHandler.removeMessages(syncMessage)

                if (dy > 0 && rl_home_top_container.top >= 0) { // 向下滚动且top bar没滚动
                    val message = Message()
                    message.what = scrollMessage
                    // The offset is the negative full height. For example, a 120 px container
                    // sends arg1 = -120.
                    message.arg1 = -rl_home_top_container.height
                    topBarHandler.sendMessage(message)
                } else if (dy < 0 && rl_home_top_container.top < 0) {// 向上滚动且top bar滚动了
                    val message = Message()
                    message.what = scrollMessage
                    // The offset is how far the container is off-screen. For example, top = -50
                    // sends arg1 = 50.
                    message.arg1 = Math.abs(rl_home_top_container.top)
                    topBarHandler.sendMessage(message)
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (isActive && newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (rl_home_top_container.top < 0) {
                    topBarHandler.sendEmptyMessageDelayed(syncMessage, 800)
                }
            }
        }
    }

    // Runs every top-bar move on the main thread. A sync message reads the container's top when it
    // is handled, so top = -30 gives animChild(30). Nothing happens if the behavior is not a
    // HomeTopTitleBehavior.
    @SuppressLint("HandlerLeak")
    private val topBarHandler = object : Handler(){
        override fun handleMessage(msg: Message) {
            // A delayed sync can arrive after the fragment is no longer active. The container is
            // not touched in that case.
            if (!isActive) return

            val behavior = (rl_home_top_container.layoutParams as CoordinatorLayout.LayoutParams).behavior

            (behavior as? HomeTopTitleBehavior)?.animChild(if (msg.what == syncMessage) Math.abs(rl_home_top_container.top) else msg.arg1)
        }
    }

    // The presenter is given this view and the edition entry type, then cast to the generic
    // presenter interface that the base class expects.
    override fun createPresenter(): IBasePresenter<BaseViewParamsModel, HomeContract.SubPresenter, HomeContract.SubView> = HomePresenter(this, getEdtionEntryType()) as IBasePresenter<BaseViewParamsModel, HomeContract.SubPresenter, HomeContract.SubView>

    override fun getSub() = this

    // Binds the status-bar placeholder view, turns on light mode and paints the placeholder white.
    override fun showHeader(bundle: Bundle) {
        barHelper.setStatusBarView(v_home_status_bar)
        barHelper.setStatusBarLightMode(getActivity() as Activity, true)

        v_home_status_bar.setBackgroundColor(ContextCompat.getColor(activityCtx, R.color.m_base_c_ffffff))
    }

    override fun initListener(bundle: Bundle) {
        super.initListener(bundle)

        bindClickListeners(fl_home_title_search, vf_home_search, iv_home_search
                , fl_home_bottom_suspend_close, rl_home_bottom_suspend)
    }

    // Light mode is set again on each resume because onStop turns it off.
    override fun onResume() {
        super.onResume()
        barHelper.setStatusBarLightMode(getActivity() as Activity, true)
    }

    override fun onStop() {
        super.onStop()
        barHelper.setStatusBarLightMode(getActivity() as Activity, false)
    }

    /*********************************************home mode**********************************************/
    override fun getTagClassName() = tag

    override fun getTagGAScreenName() = "Home"

    @ViewCode
    override fun getViewCode() = 20068

    override fun getContentViewResId() = R.layout.fragment_home_new

    override fun getHeaderImageView() = iv_home_tab_bg
    override fun getTabLayout() = tl_home_tab

    // Looks up the stub through `view!!`, so it throws if called before the view exists or after
    // it is destroyed.
    override fun getSuspendAdStub() = view!!.findViewById<ViewStub>(R.id.vs_home_suspend_ad)

    override val searchFlipper get() = vf_home_search

    override fun onDelayedHide() = tv_home_bottom_suspend_tip
    override fun onRefreshRequested() = iv_home_bottom_suspend_goods
    override fun popAdView() = rl_home_bottom_suspend
    override fun runHideAnimation() = fl_home_bottom_suspend_close

    override fun getContainerId() = R.id.fl_home_content

    override val searchIconView get() = iv_home_search
    override val extraClickView get() = fl_home_title_search

    override fun onTabChanged(tab: TabLayout.Tab) {
    }

    override fun getOuterScrollListener() = scrollListener

    override fun getInnerScrollListener() = recommendScrollListener

    override fun getRecommendGoodsTableY(): Int {
        // Equals the status bar height plus the search container height, plus 3 dp when
        // hasTopPadding is set. For example, 24 + 48 = 72 px without the padding.
        return ScreenManager.getInstance().statusBarHeight  + resources.getDimensionPixelSize(R.dimen.home_search_container_height) + if (hasTopPadding) DensityUtil.dp2px(activityCtx, 3f) else 0
    }

    override fun getOtherViewHeight(): Int {
        // Adds the bottom navigation height to the table Y, giving the height that the fixed views
        // take up.
        val otherViewHeight = getRecommendGoodsTableY() + + resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)
        return otherViewHeight
    }

    /**
     * 返回计算滚动的View的高度最大值的真实坐标
     */
    override fun getInnerRecyclerViewMaxY(): Int {
        // Adds 44 dp below the table Y.
        return getRecommendGoodsTableY() + DensityUtil.dp2px(activityCtx, 44f)
    }

    override fun onRefreshEnabled(enabled: Boolean) {
        // Hides the tab layout and its background image when refresh is disabled, and shows them
        // when it is enabled.
        ViewUtils.setVisibility(if (enabled) View.VISIBLE else View.GONE, tl_home_tab, iv_home_tab_bg)
    }

    override fun onFragmentResultReceived(resultParams: FragmentResultModel) {
        super.onFragmentResultReceived(resultParams)
        // Restores light mode after returning from another fragment.
        barHelper.setStatusBarLightMode(getActivity() as Activity, true)
    }

    override fun onLifecycleEnd() {
        super.onLifecycleEnd()
        barHelper.setStatusBarLightMode(getActivity() as Activity, false)
    }

    // Restores light mode after another activity returns a result.
    override fun onResultReceived(model: ActivityResultModel) {
        super.onResultReceived(model)
        barHelper.setStatusBarLightMode(getActivity() as Activity, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
