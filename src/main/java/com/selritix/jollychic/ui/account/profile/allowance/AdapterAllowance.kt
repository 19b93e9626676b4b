/*
 * Shows a list of allowance entries in a RecyclerView, one item_allowance row per model, with a
 * single isUsed flag fixed at construction that styles every row the same way. onCreateViewHolder
 * inflates the row, and the ViewHolder binds its views through ButterKnife. onBindViewHolder runs
 * the base binding and then ViewHolder.bind, which fills the amounts, validity range, source and
 * country text, then restyles colors and backgrounds. Prices go through the shared PriceManager
 * instance, and date ranges go through one DateFormatter owned by the adapter.
 */
package com.selritix.jollychic.ui.account.profile.allowance

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.account.profile.allowance.model.AllowanceModel
import com.selritix.jollychic.ui.other.func.helper.DateFormatter

/**
 * Adapter for allowance list
 */
class AdapterAllowance(context: Context, list: List<AllowanceModel>, isUsed: Boolean)
    : AdapterRecyclerBase<AdapterAllowance.ViewHolder,
        AllowanceModel>(context, list) {

    /**
     * Set once from the constructor and read by every holder, so one adapter serves one list
     * state, and a different state needs a new adapter.
     */
    val isUsed: Boolean = isUsed
        get() = field

    /**
     * One formatter is shared by all holders of this adapter instead of one per row.
     */
    val helper = DateFormatter()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return ViewHolder(layoutInflater.inflate(R.layout.item_allowance, parent,
                        false))
    }

    /**
     * Bind item data to view holder
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Reads the entry from the list held by the base class, so any change to the rows shown
        // has to go through that list.
        holder.bind(list[position])
    }

    /**
     * The class for allowance item view
     */
    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.tv_allowance_item_amount) lateinit var tvAmount: TextView
        @BindView(R.id.tv_allowance_origin_amount) lateinit var tvOriginAmount: TextView
        @BindView(R.id.tv_allowance_item_source) lateinit var tvSource: TextView
        @BindView(R.id.tv_allowance_expired_time) lateinit var tvExpiredTime: TextView
        @BindView(R.id.tv_allowance_use_country) lateinit var tvUseCountry: TextView
        @BindView(R.id.view_allowance_horizontal_separator) lateinit var viewHorizontal: View
        @BindView(R.id.view_allowance_vertical_separator) lateinit var viewVertical: View
        @BindView(R.id.csl_allowance_item) lateinit var parentView: View

        init {
            // Binds the @BindView fields to this row's views; the lateinit fields cannot be used
            // before this runs, which is why it sits in init.
            ButterKnife.bind(this, itemView)
        }

        /**
         * Show allowance data
         */
        fun bind(model: AllowanceModel?) {
            // A null entry returns before any view is touched, so a recycled holder keeps the text
            // and styling of the row it showed last.
            if (model == null) {
                return
            }
            // Both amounts use the model's own currency: deduction is the main figure, and
            // orgAmount is formatted into the allowance_original_value string.
            tvAmount.text = PriceManager.getInstance()
                    .getShowPriceWithSymbol(model.currency, model.deduction)
            tvOriginAmount.text = this@AdapterAllowance.context.getString(R.string.allowance_original_value,
                    PriceManager.getInstance().getShowPriceWithSymbol(model.currency, model.orgAmount))
            // Start and end times are converted to Long and then formatted into one range string.
            tvExpiredTime.text = helper.formatRange(ConvertUtils.toLong(model.startTime),
                    ConvertUtils.toLong(model.endTime))
            tvSource.text = model.sourceText
            tvUseCountry.text = model.useCountryText

            // Styling is reapplied on each bind; since isUsed is the same for every row, each row
            // gets the same colors and backgrounds.
            updateColors()
        }

        /**
         * Update all view color by status
         */
        private fun updateColors() {
            // When isUsed is true, all five text views get grey_font3; otherwise they get
            // grey_font1.
            ViewUtils.setTextColorRes(this@AdapterAllowance.context,
                    if (isUsed) R.color.grey_font3 else R.color.grey_font1,
                    tvAmount, tvOriginAmount, tvSource, tvExpiredTime, tvUseCountry)

            viewVertical.background = selectDrawable(R.drawable.bg_allowance_vertical_separator_enable,
                    R.drawable.bg_allowance_vertical_separator_disable)
            viewHorizontal.background = selectDrawable(R.drawable.bg_allowance_separator_enable,
                    R.drawable.bg_allowance_separator_disable)
            parentView.background = selectDrawable(R.drawable.bg_allowance_item_enable,
                    R.drawable.bg_allowance_item_disable)
        }

        /**
         * Picks one of the two drawable resources by the adapter's isUsed flag and loads it with
         * ContextCompat for the adapter's context.
         */
        private fun selectDrawable(enableRes: Int, disableRes: Int): Drawable? {
            return ContextCompat.getDrawable(this@AdapterAllowance.context, if (isUsed) enableRes else disableRes)
        }
    }
}
