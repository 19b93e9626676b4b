/*
 * Shows flash-sale category tabs in a floating bar that has two states: an expanded panel holding
 * the tab grid, a "more" view and a close icon, and a small retracted handle. showView4List fills
 * the grid and resets the bar to the expanded state. showHideExpandAnimation slides the panel
 * sideways and then swaps it for the handle. processScrollChange takes RecyclerView scroll states
 * and, while the list moves, slides the handle partly off the edge, then brings it back after
 * scrolling stops. Clicks go to the passed fragment, and slide directions flip for right-to-left
 * languages.
 */
package com.selritix.jollychic.ui.widget.flash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.flexbox.FlexboxLayout
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ScreenUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryTabBean
import com.selritix.jollychic.ui.sale.flashsale.flashsale.FragmentFlashGoods

class FlashCategoryBottomView constructor(
        context: Context,
        attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    @BindView(R.id.rl_flash_category_retract)
    lateinit var rlRetract: RelativeLayout
    @BindView(R.id.rl_flash_category_expand)
    lateinit var rlExpand: RelativeLayout
    @BindView(R.id.tv_more)
    lateinit var tvMore: TextView
    @BindView(R.id.fl_flash_category)
    lateinit var flFlashCategory: FlexboxLayout
    @BindView(R.id.iv_category_close)
    lateinit var ivClose: ImageView

    /**
     * Built on the first showHideExpandAnimation call and reused on every later one.
     */
    private var expandAnimation: Animation? = null

    /**
     * Lazy, so rlRetract is already bound by ButterKnife before the animator targets it.
     */
    private val hideAnimation by lazy {
        initHideAnimation(context, rlRetract)
    }

    private val showAnimation by lazy {
        initShowAnimation(context, rlRetract)
    }

    /**
     * True while the handle is fully in place. Hiding sets it false and the end of the show
     * animation sets it true again, so hide and show can only take turns.
     */
    private var showAnimationEnd = true

    private var groupId: Int = 0

    init {
        initView()
    }

    private fun initView() {
        ButterKnife.bind(this, LayoutInflater.from(context)
                .inflate(R.layout.layout_flash_category_bottom, this))
    }

    /**
     * Refresh the UI data after loading the data
     * 加载数据后刷新ui数据
     */
    fun showView4List(fragment: FragmentFlashGoods, tabList: List<FlashCategoryTabBean>, groupId: Int) {
        // Stored first, because createView and initSpm put it into every tracking value.
        this.groupId = groupId
        // Clears old tabs so that calling this again does not add duplicates.
        flFlashCategory.removeAllViews()
        ViewUtils.hide(rlRetract)
        ViewUtils.show(this, rlExpand)
        ViewUtils.bindClickListener(fragment, tvMore, rlRetract, ivClose)
        // The index becomes the tab's tracking suffix, so the third tab gets "L2".
        tabList.forEachIndexed { index, item ->
            flFlashCategory.addView(createView(index, item, fragment))
        }
        initSpm()
    }

    private fun initSpm() {
        BusinessSpm.setSpmItemValue2View(tvMore, BusinessSpm.createSpmItemValue("PF1-$groupId", "MCAT", "X"))
        BusinessSpm.setSpmItemValue2View(rlRetract, BusinessSpm.createSpmItemValue("PF1-$groupId", "MCAT", "FLOAT"))
    }

    /**
     * Create category list
     * 创建分类
     */
    private fun createView(index: Int, flashCategoryTabBean: FlashCategoryTabBean, fragment: FragmentFlashGoods): View {
        val inflate = LayoutInflater.from(context)
        val view = inflate.inflate(R.layout.item_flash_categort_item, flFlashCategory, false)
        val tv = view.findViewById<TextView>(R.id.tv_flash_category_item)
        tv.text = flashCategoryTabBean.name
        // The bean is kept in the tag so the fragment's shared click listener can tell which
        // category was tapped.
        view.tag = flashCategoryTabBean
        view.setOnClickListener(fragment)
        BusinessSpm.setSpmItemValue2View(view, BusinessSpm.createSpmItemValue("PF1-$groupId", "MCAT", "L$index"))
        return view
    }

    /**
     * 刷新 onScrollListener() 中 recyclerView.scrollState() 状态
     */
    fun processScrollChange(state: Int) {
        // Scroll changes matter only while the retracted handle is visible.
        if (rlRetract.visibility != View.VISIBLE) {
            return
        }
        // 0: scroll state idle
        if (state == 0) {
            // Any non-idle state, such as dragging or settling, hides the handle.
            startShowAnimation4Delay()
        } else {
            startHideAnimation()
        }
    }

    /**
     * 滑动于RecyclerView 停止后的 0.7s 延迟触发显示动画属性
     */
    private fun startShowAnimation4Delay() {
        // Does nothing if the handle was never hidden or is already coming back.
        if (showAnimation.isRunning || showAnimationEnd) {
            return
        }
        showAnimation.apply {
            // Waits 700 ms after scrolling goes idle, then slides back in over 350 ms.
            startDelay = 700
            duration = 350
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    showAnimationEnd = true
                }
            })
            start()
        }
    }

    /**
     * RecyclerView 正在滑动的时候触发的隐藏动画
     */
    private fun startHideAnimation() {
        if (hideAnimation.isRunning || !showAnimationEnd) {
            return
        }
        // Cleared before the animator starts, so repeated scroll events do not restart the hide
        // and the next idle state can show the handle again.
        showAnimationEnd = false
        hideAnimation.apply {
            duration = 400
            start()
        }
    }

    /**
     * 显示动画属性
     */
    private fun initShowAnimation(context: Context, view: View): ObjectAnimator {
        val animator: ObjectAnimator
        // For right-to-left the handle slides in from +56dp, otherwise from -56dp, ending at
        // translationX 0.
        if (LanguageManager.getInstance().isLanguageNeedRTL) {
            animator = ObjectAnimator.ofFloat(view, ANIMATION_PROPERTY_NAME,
                    DensityUtil.dp2px(context, 56f).toFloat(), 0f)
        } else {
            animator = ObjectAnimator.ofFloat(view, ANIMATION_PROPERTY_NAME,
                    -DensityUtil.dp2px(context, 56f).toFloat(), 0f)
        }
        return animator
    }

    /**
     * 隐藏动画属性
     */
    private fun initHideAnimation(context: Context, view: View): ObjectAnimator {
        val animator: ObjectAnimator
        if (LanguageManager.getInstance().isLanguageNeedRTL) {
            // Mirror of the show animation: it moves from 0 to 56dp past the same edge.
            animator = ObjectAnimator.ofFloat(view, ANIMATION_PROPERTY_NAME, 0f,
                    DensityUtil.dp2px(context, 56f).toFloat())
        } else {
            animator = ObjectAnimator.ofFloat(view, ANIMATION_PROPERTY_NAME, 0f,
                    -DensityUtil.dp2px(context, 56f).toFloat())
        }
        return animator
    }

    /**
     * Trigger expand animation
     * 触发展开动画
     */
    fun showHideExpandAnimation() {
        if (expandAnimation == null) {
            // Moves the panel across all but 56dp of the screen width. For example, on a 1080 px
            // screen at density 3, 56dp is 168 px, so deltaX is 912 px and left-to-right uses
            // -912.
            val deltaX = ScreenUtil.getScreenWidth(context).toFloat() - DensityUtil.dp2px(context, 56f)
            val f: Float
            if (LanguageManager.getInstance().isLanguageNeedRTL) {
                f = deltaX
            } else {
                f = -deltaX
            }
            expandAnimation = TranslateAnimation(0f, f, 0f, 0f).apply {
                duration = 300
                // Applies the start transform before the animation begins.
                fillBefore = true
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    // A view animation does not move the real view, so when it ends the panel is
                    // hidden and the handle is shown in its place.
                    override fun onAnimationEnd(animation: Animation?) {
                        ViewUtils.hide(rlExpand)
                        ViewUtils.show(rlRetract)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }
        }
        rlExpand.startAnimation(expandAnimation)
    }

    /**
     * Stops all three animations. Reading the lazy fields creates those animators if they do not
     * exist yet.
     */
    fun removeAnimation() {
        expandAnimation?.cancel()
        showAnimation.cancel()
        hideAnimation.cancel()
    }

    companion object {
        /**
         * ObjectAnimator drives the View's translationX property by this name.
         */
        private const val ANIMATION_PROPERTY_NAME = "translationX"
    }
}
