/*
 * Supplies a RecyclerView with one countdown header row followed by flash-sale goods rows.
 * Position 0 gets view type 0 and a countdown holder, and every later position gets a goods holder
 * whose index into the list is the position minus one. A countdown holder's timer is started in
 * the shared CountdownManager singleton when the row attaches to the window and stopped when it
 * detaches. Binding the header computes the remaining seconds for the tab and registers or reuses
 * a CountdownItem that refreshes the fragment when it finishes.
 */
package com.selritix.jollychic.ui.sale.seckill

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownItem
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager
import com.selritix.jollychic.ui.other.func.helper.tick.ICountdownTimeView
import com.selritix.jollychic.ui.sale.seckill.adapter.SecKillGoodsHolder
import com.selritix.jollychic.ui.sale.seckill.model.SecKillGoodsModel
import com.selritix.jollychic.ui.sale.seckill.model.SecKillTabModel
import com.selritix.jollychic.ui.widget.TextViewTime

class AdapterSecKillGoods(
        private val fragment: FragmentSecKillList,
        goodsList: ArrayList<SecKillGoodsModel>,
        private val tabModel: SecKillTabModel
) : AdapterRecyclerBase<BaseViewHolder, SecKillGoodsModel>(fragment.activityCtx, goodsList) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, pType: Int): BaseViewHolder {
        return createItemHolder(viewGroup, pType)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, pPosition: Int) {
        bindItemHolder(holder, pPosition)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        attachHolder(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        detachHolder(holder)
    }

    /**
     * A null or empty list gives 0, so no header is shown without goods; 5 goods give 6 rows.
     */
    override fun getItemCount(): Int {
        var size = 0
        if (!list.isNullOrEmpty()) {
            // one extra item for the countdown header
            size = super.getItemCount() + 1
        }
        return size
    }

    fun createItemHolder(
            parent: ViewGroup, viewType: Int
    ): BaseViewHolder {
        return if (viewType == 0) {
            val countDownView = layoutInflater.inflate(R.layout.item_list_sec_kill_time, parent, false)
            SecKillCountDownHolder(countDownView, fragment)
        } else {
            val view = layoutInflater.inflate(R.layout.item_list_second_kill_goods, parent, false)
            SecKillGoodsHolder(view, fragment.activityCtx, fragment)
        }
    }

    fun bindItemHolder(
            holder: BaseViewHolder, position: Int
    ) {
        super.onBindViewHolder(holder, position)
        if (holder is SecKillCountDownHolder) {
            if (list.size > 0) {
                // The header is bound at position 0, so it reads the first goods model, whose
                // group decides between the start and end label.
                holder.bindModel(list[position], tabModel)
            }
        } else {
            val goodsHolder = holder as SecKillGoodsHolder
            // Falls back to an empty root spm when the hosting activity is not ActivitySecKill or
            // has no trace model.
            val rootSpm = (fragment.activity as? ActivitySecKill)?.viewTraceModel?.rootSpm ?: ""
            goodsHolder.setRootSpm(rootSpm)
            // For adapter position 3 the item value ends in "L2", matching goods index 2 passed to
            // bindGoods below.
            val spmItemValue = BusinessSpm.createSpmItemValue(
                    "SUPERDEALS-" + tabModel.code,
                    "LIST",
                    "L" + toGoodsPosition(position)
            )
            goodsHolder.setSpmItemValue(spmItemValue)
            goodsHolder.bindGoods(list[toGoodsPosition(position)], toGoodsPosition(position))
        }
    }

    fun attachHolder(
            holder: BaseViewHolder
    ) {
        // Goods holders need no timer handling; only the header's countdown is started here and
        // stopped in detachHolder, keyed by timerKey.
        if (holder is SecKillCountDownHolder) {
            val countdownManager = CountdownManager.getInstance()
            countdownManager.start(holder.timerKey)
        }
    }

    fun detachHolder(
            holder: BaseViewHolder
    ) {
        if (holder is SecKillCountDownHolder) {
            val countdownManager = CountdownManager.getInstance()
            countdownManager.stop(holder.timerKey)
        }
    }

    class SecKillCountDownHolder(
            itemView: View,
            val fragment: FragmentSecKillList
    ) : BaseViewHolder(itemView) {

        @BindView(R.id.tv_end)
        lateinit var tvEnd: TextView
        @BindView(R.id.tvt_time)
        lateinit var tvtTime: TextViewTime
        var timerKey: String = ""
            private set
        private var remainSeconds: Long = 0
        private var countdownTimer: CountdownItem? = null

        init {
            ButterKnife.bind(this, itemView)
            // The key comes from the fragment's hash code, so every header created for the same
            // fragment uses the same key in the manager.
            timerKey = fragment.hashCode().toString()
        }

        fun bindModel(model: SecKillGoodsModel?, tabModel: SecKillTabModel) {
            if (model == null) {
                return
            }
            tvEnd.text = fragment.activityCtx.getString(if (model.group.isUnStart) R.string.start_in else R.string.end_in)
            // Both operands are in seconds; with countDownTime 100 seconds ahead of now this gives
            // 100, and a time already past is clamped to 0 on the next line.
            remainSeconds = tabModel.countDownTime - System.currentTimeMillis() / 1000
            remainSeconds = if (remainSeconds < 0L) 0L else remainSeconds
            // An ended tab shows zero directly and does not create or register a countdown item.
            if (tabModel.isEnded) {
                tvtTime.refreshTime(0)
            } else {
                startCountdown()
            }
        }

        private fun startCountdown() {
            // A local copy lets the nullable field be smart-cast; on rebind the existing item is
            // reset with the new duration and start time.
            var countdownTimer = countdownTimer
            if (countdownTimer != null) {
                countdownTimer.setDuration(remainSeconds)
                countdownTimer.setStartTime(System.currentTimeMillis() / 1000)
            } else {
                val countdownManager = CountdownManager.getInstance()
                // Any item already registered under this key is removed first, so the new item
                // replaces it rather than running alongside it.
                countdownManager.remove(timerKey)
                countdownTimer = object : CountdownItem(remainSeconds, System.currentTimeMillis()) {

                    override fun getTimeView(): ICountdownTimeView {
                        return tvtTime
                    }

                    // The item always reports itself active, so stopping it relies on the
                    // manager's stop call in detachHolder.
                    override fun isActive(): Boolean {
                        return true
                    }

                    override fun onTick() {
                    }

                    // When the countdown reaches zero, the fragment is asked to refresh its
                    // activity.
                    override fun onFinish() {
                        fragment.refreshActivity()
                    }

                }
                this.countdownTimer = countdownTimer
                countdownManager.register(timerKey, countdownTimer)
            }
        }

    }

    // position 0 is the countdown header, goods start at 1
    private fun toGoodsPosition(
            position: Int
    ): Int {
        return position - 1
    }

    /**
     * Must agree with createItemHolder and bindItemHolder: type 0 is the header, and every other
     * position is a goods row.
     */
    override fun getItemViewType(
            position: Int
    ): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    companion object

}
