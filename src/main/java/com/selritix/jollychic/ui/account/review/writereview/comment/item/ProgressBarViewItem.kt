/*
 * Shows the review allowance earned so far as a ProgressBar and two price texts. Each keyPos keeps
 * a list of entries. The bar rises by singleAmount when a key gains its first entry and falls by
 * singleAmount when that key's last entry is removed. Amounts are scaled by 100 into integer
 * progress units. updateTipOne converts the progress back to a USD price after each bar change,
 * while tvTipTwo is set once to singleAmount times totalCount.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.item

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.tool.DoubleUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.account.review.writereview.comment.IProcessProgress

class ProgressBarViewItem(
        private val context: Context,
        private val singleAmount: Double,
        private val totalCount: Int) : IProcessProgress {

    /**
     * Scales amounts into integer progress units, e.g. a singleAmount of 0.5 becomes 50 units, and
     * with totalCount 4 the max is 200.
     */
    private val progressMultiplier = 100.0

    // Entries per key; the bar only moves when a key's list turns empty or non-empty
    private val progressSa by lazy { SparseArray<MutableList<Boolean>>() }

    @BindView(R.id.pb_write_review) internal lateinit var pbAmount: ProgressBar
    @BindView(R.id.tv_write_review_progress_tip_one) internal lateinit var tvTipOne: TextView
    @BindView(R.id.tv_write_review_progress_tip_two) internal lateinit var tvTipTwo: TextView

    /**
     * rootView is declared before init, so it is already inflated when initViews binds the views.
     */
    val rootView: View = LayoutInflater.from(context).inflate(R.layout.layout_write_review_progress_bar, null, false)

    init {
        initViews()
    }

    override fun addProgress(keyPos: Int) {
        // The default list is new and not yet stored; the put below saves it so later calls see
        // the entries.
        val list = progressSa.get(keyPos, ArrayList<Boolean>())
        if (list.isEmpty()) {
            pbAmount.progress = (pbAmount.progress + singleAmount * progressMultiplier).toInt()
            updateTipOne()
        }
        // Every call adds an entry, even when the bar does not move, so a key drops only after as
        // many removals as additions.
        list.add(true)
        progressSa.put(keyPos, list)
    }

    override fun reduceProgress(keyPos: Int) {
        // An unknown or empty key returns early, so extra reductions leave the bar unchanged.
        val list = progressSa.get(keyPos, ArrayList<Boolean>())
        if (list.isEmpty()) {
            return
        }
        // The list is the stored instance and is changed in place, so no put is needed.
        list.removeAt(0)
        if (list.isEmpty()) {
            pbAmount.progress = (pbAmount.progress - singleAmount * progressMultiplier).toInt()
            updateTipOne()
        }
    }

    override fun removeProgress(removeCount: Int, keyPos: Int) {
        val list = progressSa.get(keyPos, ArrayList<Boolean>())
        if (list.isEmpty()) {
            return
        }
        // With 3 entries, a removeCount of 2 leaves 1 entry and the bar stays put. A removeCount
        // of 3 or more clears the list and lowers the bar.
        if (list.size > removeCount) {
            for (i in 0 until removeCount) {
                list.removeAt(0)
            }
        } else {
            list.clear()
        }
        if (list.isEmpty()) {
            pbAmount.progress = (pbAmount.progress - singleAmount * progressMultiplier).toInt()
            updateTipOne()
        }
    }

    private fun initViews() {
        ButterKnife.bind(this, rootView)
        // toInt truncates, e.g. 0.333 × 100 × 3 = 99.9 becomes 99.
        pbAmount.max = (singleAmount * progressMultiplier * totalCount).toInt()
        updateTipOne()
        val manager = PriceManager.getInstance()
        tvTipTwo.text = context.getString(
                R.string.review_allowance_total,
                manager.getShowPriceWithSymbol(ExchangeRateManager.getInstance().usdCurrency,
                        singleAmount * totalCount)
        )
    }

    private fun updateTipOne() {
        // Turns progress units back into an amount, e.g. 150 units become 1.5.
        val allowanceAmount = DoubleUtil.divide(pbAmount.progress, progressMultiplier, 1)
        val manager = PriceManager.getInstance()
        tvTipOne.text = context.getString(
                R.string.review_allowance,
                manager.getShowPriceWithSymbol(ExchangeRateManager.getInstance().usdCurrency, allowanceAmount)
        )
    }
}
