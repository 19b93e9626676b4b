/*
 * Drives the group-buy list header. It binds the title bar, the status-bar spacer and the icons
 * from the given root view, places them below the system status bar, and restyles them as the
 * nested scroll view moves. Construction binds the views, so adjustStatusBar and
 * bindScrollListener must run after it. Each scroll event then re-reads the offset and picks one
 * of three looks: transparent with the title hidden near the top, yellow fading in through a
 * middle band, and fully opaque yellow past that band.
 */
package com.selritix.jollychic.ui.sale.groupbuy.list

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.manager.ScreenManager

/**
 *
 * 团购头部视图控制器
 */
internal class GroupHeadController constructor(
    fragmentGroupList: FragmentGroupListNew,
    baseView: View,
    scrollView: NestedScrollView?
) : NestedScrollView.OnScrollChangeListener {

    private val fragmentGroupList: FragmentGroupListNew

    private val baseView: View

    /**
     * Nullable; when null no listener is attached and the scroll offset reads as 0.
     */
    private val scrollView: NestedScrollView?

    @field:BindView(R.id.iv_group_cart)
    lateinit var vCart: ImageView
    @field:BindView(R.id.rl_group_list_title)
    lateinit var rlGroupListTitle: RelativeLayout
    @field:BindView(R.id.v_status_bar)
    lateinit var vStatusBar: View
    @field:BindView(R.id.v_back)
    lateinit var vBack: ImageView
    @field:BindView(R.id.tv_rule)
    lateinit var tvRule: TextView
    @field:BindView(R.id.tv_group_buy_title)
    lateinit var tvGroupBuyTitle: TextView

    init {
        this.fragmentGroupList = fragmentGroupList
        this.baseView = baseView
        this.scrollView = scrollView

        // Injects the @BindView fields from baseView; using any lateinit view before this throws.
        ButterKnife.bind(this, baseView)
    }

    /**
     * Gives the spacer the status bar's height and pushes the title bar down by the same amount,
     * so the title sits below the system bar rather than under it.
     */
    fun adjustStatusBar() {
        val lp = vStatusBar.layoutParams
        lp.height = ScreenManager.getInstance().statusBarHeight
        vStatusBar.layoutParams = lp
        vStatusBar.setBackgroundColor(ContextCompat.getColor(fragmentGroupList.activityCtx, R.color.transparent))

        val params = rlGroupListTitle.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = ScreenManager.getInstance().statusBarHeight
        rlGroupListTitle.layoutParams = params
        ViewUtils.setText(tvGroupBuyTitle, R.string.group_list_title)
    }

    fun bindScrollListener() {
        scrollView?.setOnScrollChangeListener(this)
    }

    private fun applyScrollAlpha(scrollY: Int, adjustY: Int) {
        setTitleBackground(R.color.c_feca2b)
        ViewUtils.show(tvGroupBuyTitle)
        setViewsAlpha(scrollY, adjustY, rlGroupListTitle, vStatusBar)
    }

    private fun showOpaqueTitle() {
        setTitleBackground(R.color.c_feca2b)
        ViewUtils.show(tvGroupBuyTitle)
        resetViewsAlpha(rlGroupListTitle, vStatusBar)
    }

    private fun showTransparentTitle() {
        setTitleBackground(R.color.transparent)
        ViewUtils.hide(tvGroupBuyTitle)
        // Back, cart and rule icons are reset to full alpha here as well, while the fading path
        // leaves their alpha untouched.
        resetViewsAlpha(rlGroupListTitle, vStatusBar, vBack, vCart, tvRule)
    }

    fun setTitleBackground(resId: Int) {
        rlGroupListTitle.setBackgroundColor(ContextCompat.getColor(fragmentGroupList.activityCtx, resId))
        vStatusBar.setBackgroundColor(ContextCompat.getColor(fragmentGroupList.activityCtx, resId))
    }

    /**
     * Alpha is scrollY / adjustY. Callers reach here only with 10 < scrollY < adjustY, so the
     * divisor is positive and alpha stays below 1; e.g. scrollY 75 with adjustY 150 gives 0.5.
     */
    private fun setViewsAlpha(scrollY: Int, adjustY: Int, vararg views: View) {
        val alpha = scrollY * 1f / adjustY
        for (view in views) {
            view.alpha = alpha
        }
    }

    private fun resetViewsAlpha(vararg views: View) {
        for (view in views) {
            view.alpha = 1f
        }
    }

    private fun updateTitleOnScroll() {
        val hAd = DensityUtil.getDimensionPixelSize(fragmentGroupList.activityCtx, R.dimen.new_group_ad_height)
        val hTi = DensityUtil.getDimensionPixelSize(fragmentGroupList.activityCtx, R.dimen.new_group_title_height)
        // adjustY is the scroll distance at which the ad area is covered by the title plus the
        // status bar; e.g. ad 300px, title 100px and status bar 50px give 150.
        val adjustY = hAd - hTi - ScreenManager.getInstance().statusBarHeight
        // Reads the view's own offset instead of the listener's arguments.
        val scrollY = scrollView?.scrollY ?: 0
        // Offsets up to 10px count as the top and show the transparent header.
        if (scrollY > 10) {
            if (scrollY < adjustY) {
                applyScrollAlpha(scrollY, adjustY)
            } else {
                showOpaqueTitle()
            }
        } else {
            showTransparentTitle()
        }
    }

    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        updateTitleOnScroll()
    }

}
