/*
 * Lists OrderListModel items using the order list's view holder and row layout. Each row is
 * inflated as an OrderViewHolder and bound with the shared action helper.
 */
package com.selritix.jollychic.ui.account.review.reviewlist.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.account.order.list.OrderListActionHelper
import com.selritix.jollychic.ui.account.order.list.adapter.OrderViewHolder
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel

/**
 * The orders that still wait for a review, one order card per row, bound as on the order list.
 */
class AdapterUnReviewedList(
    context: Context,
    list: List<OrderListModel>,
    private val onClickListener: View.OnClickListener,
    private val helper: OrderListActionHelper
) : AdapterBase4DA<BaseViewHolder, OrderListModel>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type gets an OrderViewHolder, because viewType is not checked. Row clicks go
        // to the listener passed into this adapter.
        return OrderViewHolder(context, onClickListener, inflater.inflate(R.layout.item_list_my_order, parent, false))
    }

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        // The base binding runs first. The cast that follows assumes every holder came from
        // onCreateViewHolder above.
        super.bindHolder(holder, position)
        (holder as OrderViewHolder).bindData(dataList[position], helper)
    }
}
