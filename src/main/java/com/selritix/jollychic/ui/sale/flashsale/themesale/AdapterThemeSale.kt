/*
 * Adapter for a flash-sale list with two kinds of row: preheat title rows with an icon and a
 * label, and theme-sale rows with a banner, a background image, a horizontal goods strip and a
 * live countdown. getItemViewType picks the row kind from isPreheatTitle, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder sends each holder to the title binder or the
 * sale binder by its class. Each sale holder registers its own CountdownItem with the shared
 * CountdownManager under a per-holder key and stores that key as a tag on its time view. The
 * attach and detach callbacks then start and stop that timer by the key. Remaining time is always
 * measured from startTime, which resetStartTime moves to the current moment.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.AppUtils
import com.selritix.android.libs.common.tool.DateUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownItem
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleHelper
import com.selritix.jollychic.ui.sale.flashsale.flashsale.AdapterFlashBannerGoods
import com.selritix.jollychic.ui.sale.flashsale.themesale.entity.SpecialFlashBean
import com.selritix.jollychic.ui.sale.tetris.base.IFlashTimeOverListener
import com.selritix.jollychic.ui.widget.TextViewTime
import com.selritix.jollychic.ui.widget.decoration.ThemeSaleGoodsDecoration

/**
 * 闪购专场
 */
class AdapterThemeSale(private val fragment: FragmentMvpBase<*, *, *>, specialList: List<SpecialFlashBean>) :
        AdapterRecyclerBase<BaseViewHolder, SpecialFlashBean>(fragment.activityCtx, specialList) {

    /**
     * Base moment for every countdown: a row's remaining seconds are its bean's countdown minus
     * the whole seconds passed since this value.
     */
    private var startTime: Long = System.currentTimeMillis()
    /**
     * Notified from a sale row timer's onFinish; while null, the end of a timer is not reported.
     */
    private var timeOverListener: IFlashTimeOverListener? = null

    /**
     * Prefix for the exposure lcm field; null or empty adds no prefix.
     */
    private var exposureTag: String? = null
    /**
     * Each timer key that a sale holder registers is appended here, and the list is exposed
     * through tickKeys.
     */
    private val tickKeyList: ArrayList<String> = ArrayList(5)

    val startTimeMillis: Long
        get() = startTime

    val tickKeys: ArrayList<String>
        get() = tickKeyList

    /**
     * View type 1 gets the title layout and any other value gets the sale layout, so binding can
     * tell the rows apart by holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 1) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.list_item_theme_sale_title, parent, false)
            ThemeSaleTitleHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(context).inflate(R.layout.list_item_theme_sale, parent, false)
            ThemeSaleHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is ThemeSaleTitleHolder) {
            bindTitleHolder(position, holder)
        } else {
            // Any holder that is not a title holder came from the else branch of
            // onCreateViewHolder, so this cast holds.
            bindSaleHolder(position, holder as ThemeSaleHolder)
        }
    }

    /**
     * Only sale rows that have already registered a timer carry a non-empty key tag. For those
     * rows the digits are redrawn from startTime before the manager starts ticking again, so a row
     * scrolled back into view shows the current time at once.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder !is ThemeSaleHolder) {
            return
        }

        val tag = holder.tvFlashTime.getTag(R.id.key_item_tag)
        if (tag !is String || tag.isEmpty()) {
            return
        }

        refreshCountdown(holder)
        CountdownManager.getInstance().start(tag)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder !is ThemeSaleHolder) {
            return
        }
        val tag = holder.tvFlashTime.getTag(R.id.key_item_tag)
        // layoutPosition is -1 when the holder has no layout position; the timer is stopped only
        // while it still has one.
        if (tag is String && !tag.isEmpty() && holder.layoutPosition >= 0) {
            CountdownManager.getInstance().stop(tag)
        }
    }

    // 1: preheat title row, 2: theme sale row
    override fun getItemViewType(position: Int): Int {
        val item = getList()[position] as SpecialFlashBean
        return if (item.isPreheatTitle) {
            1
        } else {
            2
        }
    }

    /**
     * After this call, the rows that are bound or redrawn on attach measure elapsed time from the
     * new base.
     */
    fun resetStartTime() {
        startTime = System.currentTimeMillis()
    }

    fun setTimeOverListener(timeOverListener: IFlashTimeOverListener) {
        this.timeOverListener = timeOverListener
    }

    fun setExposureTag(exposureTag: String?) {
        this.exposureTag = exposureTag
    }

    private fun bindTitleHolder(position: Int, holder: ThemeSaleTitleHolder) {
        // A null item leaves the row's views as they were.
        val item = getList()[position] as SpecialFlashBean?
        if (item != null) {
            val titleModel = toTitleModel(item)
            holder.ivTitleImg.setImageDrawable(ContextCompat.getDrawable(context, titleModel.drawableResId))
            holder.tvTitleName.text = context.getString(titleModel.stringResId)
        }
    }

    /**
     * Looks the bean up by layoutPosition, so it only works while the holder is laid out. Example:
     * a countdown of 3600 s with 90 500 ms passed since startTime gives 3600 - 90 = 3510 s,
     * because the millisecond difference is divided down to whole seconds before it is subtracted.
     */
    private fun refreshCountdown(holder: ThemeSaleHolder) {
        val position = holder.layoutPosition
        val item = getList()[position] as SpecialFlashBean
        val countdown = item.countdown - (System.currentTimeMillis() - startTime) / 1000

        // Index 0 of the split drives the day label and, together with indices 1 to 3, the time
        // view.
        val times = DateUtils.splitDayDuration(countdown)
        FlashSaleHelper.setCountdownDays(context, holder.tvDayValue, holder.tvDayString, times[0])
        holder.tvFlashTime.refreshTime(times[0], times[1], times[2], times[3])
    }

    private fun bindSaleHolder(position: Int, holder: ThemeSaleHolder) {
        val item = getList()[position] as SpecialFlashBean?
        if (item != null) {
            bindBannerImage(holder, item)
            bindWholeImage(holder, item)
            bindGoodsList(holder, position, item)

            // Creates or refreshes this holder's timer, and on first registration tags tvFlashTime
            // with the timer key.
            holder.updateCountdown(item)
            // isStart equal to 1 selects the end_in label; any other value selects start_in.
            holder.tvEnd.setText(if (item.isStart == 1) R.string.end_in else R.string.start_in)
            holder.rlThemeTitle.setOnClickListener(fragment)
            // The title area's clicks go to the fragment, and this tag gives the adapter position
            // of the clicked row.
            holder.rlThemeTitle.tag = position
            reportExposure(position, item, holder.itemView)
        }
    }

    /**
     * A null or empty goods list returns early without touching the strip. Otherwise a new
     * horizontal adapter is built on every bind and is given the row position.
     */
    private fun bindGoodsList(holder: ThemeSaleHolder, position: Int, item: SpecialFlashBean) {
        val goodsList = item.goodsList
        if (goodsList == null || goodsList.isEmpty()) {
            return
        }

        val adapterFlashBannerGoods = AdapterFlashBannerGoods(context, item.goodsList, position, fragment, true)
        adapterFlashBannerGoods.setFragment(fragment)
        holder.rvFlashGoods.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holder.rvFlashGoods.adapter = adapterFlashBannerGoods
    }

    private fun bindWholeImage(holder: ThemeSaleHolder, item: SpecialFlashBean) {
        // Skipped when the link is null or empty; the banner image below follows the same rule.
        if (!TextUtils.isEmpty(item.wholeImgLink)) {
            GlideLoader.getInstance().load(item.wholeImgLink).with(fragment).into(holder.ivGoodsBack)
        }
    }

    private fun bindBannerImage(holder: ThemeSaleHolder, item: SpecialFlashBean) {
        if (!TextUtils.isEmpty(item.bannerImgUrl)) {
            GlideLoader.getInstance().load(item.bannerImgUrl).with(fragment).into(holder.ivThemeTop)
        }
    }

    /**
     * Registers exposure data for this row through a callback that fills the map. lcm joins the
     * exposure tag with groupId, so tag "A" and group id "12" give "A12", and a missing tag gives
     * just "12".
     */
    private fun reportExposure(position: Int, item: SpecialFlashBean, itemView: View) {
        BusinessAnalytics.setExposureData4View(this, position, itemView, Consumer2<MutableMap<String, Any>> { map ->
            map["pos"] = item.position4List
            map["lcm"] = (if (exposureTag.isNullOrEmpty()) "" else exposureTag) + item.groupId
            map["pnm"] = 1
            map["cid"] = item.groupId
            map["c_evt_name"] = "features_impression"
        })
    }

    /**
     * Holder for a preheat title row; its views are bound once, when it is built.
     */
    inner class ThemeSaleTitleHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.iv_title_img)
        lateinit var ivTitleImg: ImageView

        @BindView(R.id.tv_title_name)
        lateinit var tvTitleName: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Holder for a sale row that keeps one countdown timer for its whole life. Because timerKey is
     * fixed per holder, rebinding reuses the same registration while it still exists.
     */
    inner class ThemeSaleHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.iv_theme_top)
        lateinit var ivThemeTop: ImageView

        @BindView(R.id.tv_end)
        lateinit var tvEnd: TextView

        @BindView(R.id.tv_flash_time)
        lateinit var tvFlashTime: TextViewTime

        @BindView(R.id.rl_theme_title)
        lateinit var rlThemeTitle: RelativeLayout

        @BindView(R.id.rv_special_goods)
        lateinit var rvFlashGoods: RecyclerView

        @BindView(R.id.iv_goods_back)
        lateinit var ivGoodsBack: ImageView

        @BindView(R.id.tv_flash_time_day_string)
        lateinit var tvDayString: TextView

        @BindView(R.id.tv_flash_theme_day_value)
        lateinit var tvDayValue: TextView

        private var countdownTimer: CountdownItem? = null

        /**
         * Unique for each holder: the adapter's simple class name, a dash and a generated id.
         */
        private val timerKey: String = AdapterThemeSale::class.java.simpleName + "-" + AppUtils.generateUuid()

        init {
            ButterKnife.bind(this, itemView)

            // The decoration is added once, at creation, so recycled rows do not pile up extra
            // decorations on rebind.
            rvFlashGoods.addItemDecoration(ThemeSaleGoodsDecoration(rvFlashGoods.context))
            rvFlashGoods.isFocusableInTouchMode = false
            rvFlashGoods.requestFocus()
        }

        /**
         * If this holder's timer is still registered, only its duration and its start time in
         * seconds are updated. Otherwise any old registration under the key is removed, and a new
         * CountdownItem is built with the remaining seconds and registered. The key is then
         * recorded in tickKeys and on tvFlashTime so that attach and detach can find the timer.
         */
        fun updateCountdown(bean: SpecialFlashBean) {
            val countdown = bean.countdown
            val systemTime = System.currentTimeMillis()
            val duration = countdown - (systemTime - startTime) / 1000

            if (countdownTimer != null && CountdownManager.getInstance().contains(timerKey)) {
                countdownTimer?.setDuration(countdown.toLong())
                countdownTimer?.setStartTime((startTime / 1000))
            } else {
                CountdownManager.getInstance().remove(timerKey)
                countdownTimer = object : CountdownItem(duration, System.currentTimeMillis()) {
                    override fun getTimeView(): TextViewTime? {
                        return tvFlashTime
                    }

                    override fun isActive(): Boolean {
                        // The timer counts as active as long as the adapter's context is set.
                        return this@AdapterThemeSale.context != null
                    }

                    override fun onFinish() {
                        if (timeOverListener != null) {
                            timeOverListener?.doTimeOver()
                        }
                    }

                    override fun onTick() {
                        // Remaining seconds are the duration minus the seconds since the start
                        // time. For example, a duration of 100 with 30 s since the start gives 70,
                        // and only the day label is refreshed here.
                        val timeRest = getDuration() - (System.currentTimeMillis() / 1000 - getStartTime())
                        val times = DateUtils.splitDayDuration(timeRest)
                        FlashSaleHelper.setCountdownDays(this@AdapterThemeSale.context, tvDayValue, tvDayString, times[0])
                    }
                }
                CountdownManager.getInstance().register(timerKey, countdownTimer)
                tickKeyList.add(timerKey)
                tvFlashTime.setTag(R.id.key_item_tag, timerKey)
            }
        }
    }

    companion object
}
