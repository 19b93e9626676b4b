/*
 * Single-row RecyclerView adapter for the group-buy header, showing the remaining time, a
 * participant count and a flipping list of user names. Its countdown is registered with the shared
 * CountdownManager under a tag unique to each instance, so start, stop and remove here touch only
 * this adapter's entry. Attaching and detaching the row starts and stops the countdown. pauseTick
 * and resumeTick also switch name flipping and force a rebind, which recomputes the remaining
 * time. viewParam.groupStatus == 1 selects the ongoing texts, icon and count; any other value
 * selects the upcoming ones.
 */
package com.selritix.jollychic.ui.sale.groupbuy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.AppUtils
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.fragment.FragmentBase
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownItem
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager
import com.selritix.jollychic.ui.sale.groupbuy.entity.CurrentGroupBean
import com.selritix.jollychic.ui.sale.groupbuy.entity.GroupGoodsViewParams
import com.selritix.jollychic.ui.sale.tetris.base.IFlashTimeOverListener
import com.selritix.jollychic.ui.widget.edtion.EditionGroupTimeView

class AdapterGroupCountDown(
    private val viewParam: GroupGoodsViewParams,
    fragment: FragmentBase,
    item: CurrentGroupBean?
): AdapterBase4DA<BaseViewHolder, CurrentGroupBean?>(fragment.context, item) {

    private var timeOverListener: IFlashTimeOverListener? = null

    /**
     * The class name plus a generated UUID keeps separate adapter instances from sharing one
     * CountdownManager entry.
     */
    private val tag = AdapterGroupCountDown::class.java.simpleName + "-" + AppUtils.generateUuid()

    /**
     * Read only in bindNames, so a change reaches the flipper only on the next bind; this is why
     * pauseTick and resumeTick call notifyDataSetChanged.
     */
    private var isFlipping = true

    /**
     * The first bind uses the server countdown unchanged; later binds subtract the seconds elapsed
     * since the holder was created. This is an adapter field, so it is shared by all holders.
     */
    private var firstTick = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as ViewHolder, position)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        startTick(holder as ViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        stopTick(holder as ViewHolder)
    }


    fun inflateHolder(parent: ViewGroup, @Suppress("UNUSED_PARAMETER") viewType: Int): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_group_count_down_new, parent, false))
    }

    fun bindHolder(holder: ViewHolder, position: Int) {
        // The base binding always runs; the row-specific bind is skipped when the item is null.
        super.bindHolder(holder, position)
        if (dataList[position] != null) {
            holder.bind(dataList[position] as CurrentGroupBean)
        }
    }

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        bindHolder(holder as ViewHolder, position)
    }

    override fun getItemCount(): Int {
        // Always one row, whatever dataList holds.
        return 1
    }

    /**
     * The holder argument is unused; the countdown is addressed by tag alone.
     */
    fun startTick(holder: ViewHolder) {
        CountdownManager.getInstance().start(tag)
    }

    fun stopTick(holder: ViewHolder) {
        CountdownManager.getInstance().stop(tag)
    }

    /**
     * 恢复倒计时并开始滚动
     */
    fun resumeTick() {
        CountdownManager.getInstance().start(tag)
        setFlipping(true)
        // The rebind reruns startCountdown with the elapsed time subtracted and applies the new
        // flipping state.
        notifyDataSetChanged()
    }

    /**
     * 暂停倒计时并停止滚动
     */
    fun pauseTick() {
        CountdownManager.getInstance().stop(tag)
        setFlipping(false)
        notifyDataSetChanged()
    }

    /**
     * 移除countdown
     */
    fun releaseTick() {
        // Unlike stop, this drops the registration, so the next startCountdown finds no entry for
        // the tag and registers a fresh item.
        CountdownManager.getInstance().remove(tag)
    }

    fun setFirstTick(firstTick: Boolean) {
        this.firstTick = firstTick
    }

    fun setFlipping(flipping: Boolean) {
        this.isFlipping = flipping
    }

    fun setTimeOverListener(timeOverListener: IFlashTimeOverListener) {
        this.timeOverListener = timeOverListener
    }

    inner class ViewHolder(itemView: View): BaseViewHolder(itemView) {

        private var countdownItem: CountdownItem? = null

        @BindView(R.id.iv_group_purchased)
        lateinit var ivHotIcon: ImageView
        /**
         * 组团购买人数/想购人数
         */
        @BindView(R.id.tv_group_buy_count)
        lateinit var tvCount: TextView
        /**
         *     正在抢购倒计时的tip
         */
        @BindView(R.id.tv_count_down_tip)
        lateinit var tvCountDownTip: TextView
        /**
         *     正在抢购倒计时
         */
        @BindView(R.id.tvt_time)
        lateinit var tvtTime: EditionGroupTimeView

        @BindView(R.id.vf_user_name)
        lateinit var vfUserName: ViewFlipper

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Holder creation time in milliseconds, the base for the elapsed time subtracted on later
         * binds.
         */
        private val createTime = System.currentTimeMillis()

        fun bind(bean: CurrentGroupBean?) {
            bean ?: return

            startCountdown(bean.countDown)

            bindNames(bean)

            // groupStatus 1 means the group sale is ongoing; every other value is treated as
            // upcoming.
            val ongoing = viewParam.groupStatus == 1
            tvCountDownTip.text =  if (ongoing)
                context.resources.getString(R.string.end_in)
            else context.resources.getString(R.string.start_in)

            ivHotIcon.background =  ContextCompat.getDrawable(context,
                if (ongoing) R.drawable.ic_purchased else R.drawable.ic_want_to_buy)
            // An ongoing sale shows the number sold; otherwise it shows the number of
            // reservations.
            tvCount.text = (if (ongoing) bean.totalSaleNum else bean.totalReservationNum).toString()

        }

        private fun bindNames(bean: CurrentGroupBean) {
            // Clearing first stops names from piling up across rebinds.
            vfUserName.removeAllViews()
            if (CollectionUtil.isNotEmpty(bean.nameList)) {
                for (i in 0 until CollectionUtil.size(bean.nameList)) {
                    val tvView = LayoutInflater.from(context).inflate(R.layout.layout_auto_text_view, vfUserName, false)
                    tvView.findViewById<AppCompatTextView>(R.id.tv_username).text = scrollTip(viewParam.groupStatus == 1, bean.nameList[i])
                    vfUserName.addView(tvView)
                }
            }
            if (isFlipping) {
                vfUserName.startFlipping()
            } else {
                vfUserName.stopFlipping()
            }
        }

        // 名字用方向控制符包裹，阿拉伯语与其他语言使用不同的控制符
        private fun scrollTip(ongoing: Boolean, name: String): String{
            // Each name is wrapped in Unicode direction marks, right-to-left override for Arabic
            // and left-to-right override otherwise, then closed with pop-directional-formatting.
            // This keeps the name's direction separate from the surrounding text.
            return if (LanguageManager.getInstance().isLanguageArab) {
                context.resources.getString(
                    if (ongoing) R.string.group_current_scroll_tip else R.string.group_upcoming_scroll_tip, "\u202e${name}\u202c")
            } else {
                context.resources.getString(
                    if (ongoing) R.string.group_current_scroll_tip else R.string.group_upcoming_scroll_tip, "\u202d${name}\u202c")
            }
        }

        private fun startCountdown(leftTime: Long) {
            var restTime = leftTime
            if (firstTick) {
                firstTick = false
            } else {
                // leftTime is in seconds: with a countDown of 3600 and a rebind 90000 ms after
                // holder creation, the rest time is 3600 - 90 = 3510.
                restTime -= (System.currentTimeMillis() - createTime) / 1000
            }
            // If this holder already owns a registered item, that item is updated in place with
            // the new duration and start second, not replaced.
            if (countdownItem != null && CountdownManager.getInstance().contains(tag)) {
                countdownItem?.duration = restTime
                countdownItem?.startTime = System.currentTimeMillis()/1000
            } else {
                // Clears any entry left under this tag, for example by another holder, before this
                // holder's new item is registered.
                CountdownManager.getInstance().remove(tag)

                countdownItem = object : CountdownItem(restTime, System.currentTimeMillis()) {

                    override fun getTimeView(): EditionGroupTimeView? = tvtTime

                    override fun onTick() {

                    }

                    // Notifies the listener, if one has been set, when the countdown runs out.
                    override fun onFinish() {
                        timeOverListener?.doTimeOver()
                    }

                    // The item counts as active while the holder still has a context.
                    override fun isActive(): Boolean {
                        return context != null
                    }
                }

                CountdownManager.getInstance().register(tag, countdownItem)
            }
        }
    }
}
