/*
 * Shows account order shortcuts as a RecyclerView list, one row per AccountOrderIconModel, each
 * row an icon, a label and an optional count badge. The view holder's fields are bound by
 * ButterKnife when it is created, and bindItem fills them for each position. Every row shares one
 * click listener and carries the item's type as its view tag, so that listener can tell the rows
 * apart. A flag set through setShowPlusSign can replace the badge text of type-4 items with a
 * fixed sign.
 */
package com.selritix.jollychic.ui.account.profile.accountadapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.account.profile.model.AccountOrderIconModel

/**
 * @desc order icon list adapter
 */
class AdapterOrderIcon : AdapterRecyclerBase<RecyclerView.ViewHolder, AccountOrderIconModel?> {

    /**
     * Shared by every row, so a handler must read the clicked view's tag (the item type) to know
     * which row fired; null leaves rows without a click action.
     */
    private val clickListener: View.OnClickListener?

    private var showPlusSign: Boolean = false

    /**
     * The list is passed up to the base adapter, and bindItem reads items back through getList().
     */
    constructor(context: Context, list: List<AccountOrderIconModel?>,
                clickListener: View.OnClickListener?) : super(context, list) {
        this.clickListener = clickListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is valid because onCreateViewHolder only ever returns this adapter's
        // ViewHolder.
        bindItem(holder as ViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(layoutInflater.inflate(R.layout.item_account_order_icon, parent, false))
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val item: AccountOrderIconModel? = getList()[position]
        // A null entry keeps its slot, but its views keep whatever a recycled holder last showed.
        item ?: return

        holder.ivOrderIcon.background = ContextCompat.getDrawable(context, item.iconResId)

        ViewUtils.setText(holder.tvOrderContent, item.content)

        // The badge hides when orderNumString is empty even if the plus sign applies, so a type-4
        // item with "" shows nothing, while with "3" it shows "+$".
        holder.tvOrderNum.visibility = if (TextUtils.isEmpty(item.orderNumString)) View.GONE else View.VISIBLE
        ViewUtils.setText(holder.tvOrderNum, if (shouldShowPlus(item)) "+$" else item.orderNumString)

        holder.llAccountOrderItem.setOnClickListener(clickListener)
        holder.llAccountOrderItem.tag = item.type
    }

    /**
     * True only when the flag is on and the item's type equals 4.
     */
    private fun shouldShowPlus(item: AccountOrderIconModel): Boolean {
        return showPlusSign && item.type == 4
    }

    /**
     * Only rows bound after this call pick up the change, because the adapter is not notified
     * here.
     */
    fun setShowPlusSign(showPlusSign: Boolean) {
        this.showPlusSign = showPlusSign
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.tv_order_num)
        lateinit var tvOrderNum: TextView
        @BindView(R.id.tv_order_content)
        lateinit var tvOrderContent: TextView
        @BindView(R.id.iv_order_icon)
        lateinit var ivOrderIcon: ImageView
        @BindView(R.id.cl_account_orders_item)
        lateinit var llAccountOrderItem: ConstraintLayout

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
