/*
 * Shows review size rows, each pairing a model's keyName with a value read from sizeSa by the
 * model's keyId. onCreateViewHolder and onBindViewHolder hand off to createSizeViewHolder and
 * bindSizeItem, which inflate the row and fill its two TextViews. sizeSa is read on every bind, so
 * a row shows what was stored for its key at bind time.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.item

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.account.review.model.ReviewUserSizeInfoModel
import com.selritix.jollychic.ui.other.func.business.BusinessUtils

class AdapterWriteReviewUserSize(ctx: Context, infoModelList: List<*>)
    : AdapterRecyclerBase<RecyclerView.ViewHolder, Any?>(ctx, infoModelList) {

    // Size values keyed by the model's keyId
    val sizeSa: SparseArray<Double> by lazy { SparseArray<Double>() }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createSizeViewHolder(group, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder comes from createSizeViewHolder; viewType is
        // ignored.
        bindSizeItem(holder as ViewHolder, position)
    }

    fun createSizeViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(
                R.layout.item_recycler_review_user_size, parent, false
        )
        return ViewHolder(view)
    }

    fun bindSizeItem(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Every list element must be a ReviewUserSizeInfoModel, or this cast throws
        // ClassCastException.
        val keyId = (list[position] as ReviewUserSizeInfoModel).keyId
        // A keyId with no stored value falls back to 0.0, so unset sizes show as zero.
        val keyValue = sizeSa[keyId, 0.0]
        val unit = (list[position] as ReviewUserSizeInfoModel).unit
        // For "cm" the value is truncated toward zero and paired with formatInches, e.g. 170.8
        // shows 170 plus formatInches(170.8); any other unit appends the unit to the full double,
        // e.g. 60.0 and "kg" give "60.0kg".
        if (isCmUnit(unit)) {
            val value1 = keyValue.toInt()
            ViewUtils.setText(holder.tvSizeValue,
                    context.getString(R.string.review_size_value, value1.toString(), BusinessUtils.formatInches(keyValue))
            )
        } else {
            ViewUtils.setText(holder.tvSizeValue, keyValue.toString() + (list[position] as ReviewUserSizeInfoModel).unit)
        }
        holder.tvSizeName.text = (list[position] as ReviewUserSizeInfoModel).keyName
    }

    private fun isCmUnit(unit: String): Boolean {
        // TextUtils.equals is case-sensitive, so "CM" takes the non-cm branch.
        return TextUtils.equals("cm", unit)
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.tv_item_review_user_size_name) lateinit var tvSizeName: TextView
        @BindView(R.id.tv_item_review_user_size_value) lateinit var tvSizeValue: TextView

        init {
            // Binding here makes both lateinit views usable before the first bind.
            ButterKnife.bind(this, itemView)
        }
    }

}
