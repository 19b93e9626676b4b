package com.selritix.jollychic.ui.goods.detail

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selritix.jollychic.ui.account.review.model.ReviewSizeOptionModel

/**
 * The size evaluation of a goods item's reviews (small / true to size / large): one row per
 * option with its name and its share of the reviews as a bar (optionValue is that share, 0 to 1).
 */
class AdapterReviewSizeEvaluation(
    private val context: Context,
    private val list: List<ReviewSizeOptionModel>?
) : RecyclerView.Adapter<AdapterReviewSizeEvaluation.SizeHolder>() {

    class SizeHolder(row: LinearLayout, val tvName: TextView, val pbValue: ProgressBar) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeHolder {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val name = TextView(context)
        row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        bar.max = 100
        row.addView(bar, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f))
        return SizeHolder(row, name, bar)
    }

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onBindViewHolder(holder: SizeHolder, position: Int) {
        val option = list?.get(position) ?: return
        holder.tvName.text = option.optionName
        holder.pbValue.progress = (option.optionValue * 100).toInt()
    }
}
