/*
 * A RecyclerView adapter for the user's group-buy list, which mixes time-title rows with goods
 * rows and picks the row type from each bean's isTimeTitle flag. Goods rows come from
 * GroupGoodsHolderFactory and report exposure analytics when bound. Each time-title row registers
 * a countdown with the shared CountdownManager under a tag unique to its holder, and stores that
 * tag on its time view. Attaching a row redraws its time and starts its countdown by that tag, and
 * detaching stops it. The remaining time counts from the adapter's creation moment, which
 * resetCreateTime moves to the current time.
 */
package com.selritix.jollychic.ui.sale.groupbuy.mine

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.AppUtils
import com.selritix.android.libs.common.tool.DateUtils
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownItem
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager
import com.selritix.jollychic.ui.sale.groupbuy.adapter.GroupGoodsHolder
import com.selritix.jollychic.ui.sale.groupbuy.adapter.GroupGoodsHolderFactory
import com.selritix.jollychic.ui.sale.groupbuy.entity.MyGroupItemBean
import com.selritix.jollychic.ui.sale.tetris.base.IFlashTimeOverListener
import com.selritix.jollychic.ui.widget.TextViewTime

class AdapterMyGroupList(
    private val fragment: FragmentAnalyticsBase<*, *, *>,
    datas: List<MyGroupItemBean>?, val mSpm: String?
) : AdapterRecyclerBase<BaseViewHolder, MyGroupItemBean>(fragment.activityCtx, datas) {

    /**
     * Baseline for refreshCountdown, which subtracts the seconds elapsed since this moment from
     * each item's countDown.
     */
    private var mCreateTimeMillis: Long = System.currentTimeMillis()
    var mTimeOverListener: IFlashTimeOverListener? = null
    /**
     * Every tag a tab holder registers is appended here and exposed through tickKeys; nothing in
     * this class removes entries.
     */
    private val mTickKeys = ArrayList<String>(5)

    val tickKeys: ArrayList<String>
        get() = mTickKeys

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        attachHolder(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        detachHolder(holder)
    }

    override fun getItemViewType(position: Int): Int {
        return if (list[position].isTimeTitle) VIEW_TYPE_TAB
        else VIEW_TYPE_GOODS_LIST
    }

    private fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = if (viewType != VIEW_TYPE_TAB) {
            // fragment.context is null once the fragment is detached, so the activity context is
            // used then.
            val context = fragment.context ?: fragment.activityCtx
            GroupGoodsHolderFactory.create(fragment, parent, context)
        } else {
            val view = layoutInflater.inflate(R.layout.list_item_my_group_tab, parent, false)
            GroupTabHolder(view)
        }
        return holder
    }

    private fun bindHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (getItemViewType(position) == VIEW_TYPE_TAB) {
            //time title
            (holder as GroupTabHolder).bind(list[position], position)
            return
        }
        val myGroupBean = list[position]
        (holder as GroupGoodsHolder).bind(myGroupBean.groupTabStatus, myGroupBean)
        // Exposure uses the bean's goodsPosition, not the adapter position, for both the analytics
        // position and the pos field.
        reportExposure(holder.itemView, myGroupBean.goodsPosition, myGroupBean)
    }

    private fun attachHolder(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is GroupTabHolder) {
            // The tag is only present after startCountdown has registered a countdown for this
            // holder, so a holder without one starts nothing.
            val itemTag = holder.timeView.getTag(R.id.key_item_tag) as? String
            if (!itemTag.isNullOrEmpty()) {
                // The time is redrawn before the ticking resumes, so the view shows the current
                // value at once.
                refreshCountdown(holder)
                CountdownManager.getInstance().start(itemTag)
            }
        }
    }

    private fun detachHolder(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is GroupTabHolder) {
            val itemTag = holder.timeView.getTag(R.id.key_item_tag) as? String
            // A holder whose layoutPosition is NO_POSITION (-1) skips the stop call.
            if (!itemTag.isNullOrEmpty() && holder.layoutPosition >= 0) {
                CountdownManager.getInstance().stop(itemTag)
            }
        }
    }

    private fun refreshCountdown(holder: GroupTabHolder) {
        val countdownItem = list[holder.layoutPosition]
        // For example, with countDown 3600 and 90,500 ms since the baseline, the integer division
        // gives 90 and 3510 seconds is split. The first three parts of that split go to
        // refreshTime.
        val createTimeSecond = (System.currentTimeMillis() - mCreateTimeMillis) / 1000
        val time = DateUtils.splitDayDuration(countdownItem.countDown - createTimeSecond)
        holder.timeView.refreshTime(time[0], time[1], time[2])
    }

    private fun reportExposure(itemView: View, position: Int, bean: MyGroupItemBean) {
        BusinessAnalytics.setExposureData4View(this, position, itemView, Consumer2 {
            it.put("gid", bean.goodsId)
            it.put("pos", position)
            it.put("are", "2")
            // Status 0 reports cid "2", and any other status reports "1".
            it.put("cid", if (bean.groupTabStatus == 0) "2" else "1")
            it.put("lbl", bean.groupBuyId)
            it.put("spm", mSpm)
        })
    }

    inner class GroupTabHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.cl_my_group_tab)
        lateinit var clTab: ConstraintLayout

        @BindView(R.id.tv_group_status)
        lateinit var tvStatus: TextView

        @BindView(R.id.tvt_group_time)
        lateinit var tvtTime: TextViewTime

        @BindView(R.id.tv_group_time_front)
        lateinit var tvTimeFront: TextView

        val timeView: TextViewTime
            get() = tvtTime

        private var countdownTimer: CountdownItem? = null
        /**
         * The class name, a dash and a generated UUID form a key fixed for this holder's lifetime,
         * so rebinding a recycled holder targets the same manager entry.
         */
        private val tickTag = AdapterMyGroupList::class.java.simpleName + '-' + AppUtils.generateUuid()

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(myGroupBean: MyGroupItemBean, position: Int) {
            val layoutParams = clTab.layoutParams as LinearLayout.LayoutParams
            // This cast requires the tab's parent to use LinearLayout.LayoutParams. The first row
            // gets no top margin and every later row gets 10dp.
            layoutParams.topMargin = if (position == 0) 0 else DensityUtil.dp2px(context, 10f)
            clTab.layoutParams = layoutParams
            val groupTabStatus = myGroupBean.groupTabStatus
            // Status 1 shows the "end in" and current-tab texts, and any other status shows the
            // "start in" and upcoming-tab texts.
            ViewUtils.setText(tvTimeFront, if (groupTabStatus == 1) R.string.end_in else R.string.start_in)
            ViewUtils.setText(tvStatus, if (groupTabStatus == 1) R.string.group_current_tab_name
            else R.string.group_upcoming_tab_name)
            startCountdown(myGroupBean.countDown)
        }

        // Reuses the countdown still registered under this holder's tag, otherwise registers a new one.
        private fun startCountdown(time: Long) {
            if (countdownTimer != null && CountdownManager.getInstance().contains(tickTag)) {
                // On reuse, the registered item keeps its identity and only gets the new duration,
                // with a start time taken from the adapter baseline in seconds.
                countdownTimer?.duration = time
                countdownTimer?.startTime = mCreateTimeMillis / 1000
            } else {
                // Clears any entry left under this tag before a fresh item is registered.
                CountdownManager.getInstance().remove(tickTag)
                countdownTimer = object : CountdownItem(time, System.currentTimeMillis()) {
                    override fun getTimeView(): TextViewTime? = this@GroupTabHolder.timeView
                    // The countdown counts as active only while the holder's context is non-null.
                    override fun isActive(): Boolean = context != null
                    override fun onTick() {}
                    // When the countdown ends, the list owner is notified through the optional
                    // listener.
                    override fun onFinish() { mTimeOverListener?.doTimeOver() }
                }
                CountdownManager.getInstance().register(tickTag, countdownTimer)
                // The tag is appended on every new registration, so a holder that registers again
                // adds its tag to the list again.
                mTickKeys.add(tickTag)
                // attachHolder and detachHolder read this tag from the view to start and stop the
                // countdown.
                tvtTime.setTag(R.id.key_item_tag, tickTag)
            }
        }
    }

    /**
     * Later refreshCountdown calls measure elapsed time from this call, so each item's countDown
     * is taken as the time remaining as of now.
     */
    fun resetCreateTime() {
        mCreateTimeMillis = System.currentTimeMillis()
    }

    companion object {
        private const val VIEW_TYPE_TAB = 10001
        private const val VIEW_TYPE_GOODS_LIST = 10002
    }

}
