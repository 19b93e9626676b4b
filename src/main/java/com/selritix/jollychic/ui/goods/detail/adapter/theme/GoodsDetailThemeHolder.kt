/*
 * Base holder for the goods-detail promotion bar. It keeps at most one countdown task per holder
 * in the shared CountdownManager and ties that task to the fragment's lifecycle. Subclasses fill
 * the bar in bindPromotion and call setTicker, which registers a task under a fresh UUID key only
 * when none is held, so clearTicker must run before a later bind can start a new countdown.
 * onResume, onStop and onDestroy start, stop and remove the task by that key, and the task reports
 * its end through the optional IFlashTimeOverListener.
 */
package com.selritix.jollychic.ui.goods.detail.adapter.theme

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.selritix.android.libs.common.tool.AppUtils
import com.selritix.android.libs.common.tool.DateUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.adapter.IGoodsDetailAdapterStatus
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownItem
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager
import com.selritix.jollychic.ui.other.func.helper.tick.ICountdownTimeView
import com.selritix.jollychic.ui.sale.tetris.base.IFlashTimeOverListener
import com.selritix.jollychic.ui.widget.TextViewTime

/**
 * 商品详情促销主题栏 Holder 基类，负责倒计时的注册及其生命周期管理
 */
abstract class GoodsDetailThemeHolder(
    val fragment: FragmentAnalyticsBase<*, *, *>,
    itemView: View
) : BaseViewHolder(itemView), IGoodsDetailAdapterStatus {

    /**
     * Read when the countdown finishes; if it is null, the end passes with no callback.
     */
    private var timeOverListener: IFlashTimeOverListener? = null
    /**
     * This key stays set after clearTicker; setTicker removes the old entry before generating a
     * new key.
     */
    private var timerKey: String? = null
    /**
     * While this is non-null, setTicker skips registration, even if the new duration differs.
     */
    private var countdownTask: CountdownItem? = null

    fun getTimeOverListener(): IFlashTimeOverListener? {
        return timeOverListener
    }

    fun setTimeOverListener(listener: IFlashTimeOverListener?) {
        timeOverListener = listener
    }

    /**
     * 绑定促销数据
     * @param promotionModel 数据模型
     * @param type 促销类型
     */
    abstract fun bindPromotion(promotionModel: PromotionAndEndorsementModel, type: Int)

    override fun onResume() {
        CountdownManager.getInstance().start(timerKey)
    }

    override fun onStop() {
        CountdownManager.getInstance().stop(timerKey)
    }

    override fun onDestroy() {
        CountdownManager.getInstance().remove(timerKey)
    }

    /**
     * 格式化时,处理各个地区的显示问题
     * @param text 主文本
     * @param symbol 后缀(方向符号)
     * @return 转换后的字符串
     */
    fun formatWithDirection(text: String, symbol: String): String? {
        // U+202E (right-to-left override) or U+202D (left-to-right override) opens the string and
        // U+202C (pop directional formatting) closes it, so text and symbol are laid out as one
        // run in the app language's direction.
        val directionStart =
            if (LanguageManager.getInstance().isLanguageNeedRTL) "\u202e" else "\u202d"
        return directionStart + text + symbol + "\u202c"
    }

    /**
     * 设置倒计时，已有倒计时任务时不再重复注册
     */
    fun setTicker(
        duration: Int,
        tvTime: TextViewTime,
        leftDay: TextView? = null,
        secondEnd: TextView? = null,
        tvLeftDay: TextView? = null
    ) {
        if (countdownTask == null) {
            if (!TextUtils.isEmpty(timerKey)) {
                CountdownManager.getInstance().remove(timerKey)
            }

            // A fresh UUID keeps this holder's entry apart from other holders' tasks in the shared
            // manager.
            timerKey = AppUtils.generateUuid()
            countdownTask = createCountdownTask(duration, tvTime, leftDay, secondEnd, tvLeftDay)
            CountdownManager.getInstance().register(timerKey, countdownTask)
        }
    }

    /**
     * 清除倒计时任务
     */
    fun clearTicker() {
        countdownTask = null
        if (!TextUtils.isEmpty(timerKey)) {
            CountdownManager.getInstance().remove(timerKey)
        }
    }

    private fun createCountdownTask(
        duration: Int,
        tvTime: TextViewTime,
        leftDay: TextView?,
        secondEnd: TextView?,
        tvLeftDay: TextView?
    ): CountdownItem {
        // duration is in seconds, as onTick compares it with System.currentTimeMillis() / 1000
        // against startTime.
        return object : CountdownItem(duration.toLong()) {
            override fun getTimeView(): ICountdownTimeView = getTime()

            fun getTime(): TextViewTime = tvTime

            /**
             * The task counts as active only while the fragment still has a context.
             */
            override fun isActive() = fragment.context != null

            // 刷新剩余天数显示
            override fun onTick() {
                // Remaining seconds are duration minus the seconds since startTime: duration 90000
                // with 3600 seconds passed gives 86400, and the first element of the split result
                // is used as the day count.
                val leftTimeArray = DateUtils.splitDayDuration(duration - (System.currentTimeMillis() / 1000 - startTime))
                // The GoodsDetailNavigator path runs only when both leftDay and secondEnd were
                // given. Otherwise tvLeftDay gets the left_day text while the day count is above
                // 0, and an empty string after that.
                if (leftDay != null && secondEnd != null) {
                    GoodsDetailNavigator.bindLeftDays(fragment.context, leftDay, secondEnd, leftTimeArray[0])
                } else {
                    ViewUtils.setText(tvLeftDay,
                        if (leftTimeArray[0] > 0) fragment.activityCtx.getString(R.string.left_day, leftTimeArray[0].toString()) else "")
                }
            }

            override fun onFinish() {
                timeOverListener?.doTimeOver()
            }
        }
    }

}
