/*
 * Binds return records to rows. Each row inflates item_list_after_sale_records into an
 * AfterSaleRecordsHolder that is given the owning fragment, and the holder fills the row from the
 * OrderReturnBean at that position.
 */
package com.selritix.jollychic.ui.account.order.aftersale.returnlist

import android.view.ViewGroup

import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.ui.account.order.aftersale.base.entity.AfterSaleRecordsHolder
import com.selritix.jollychic.ui.account.order.aftersale.returnlist.entity.OrderReturnBean

class AdapterReturnList(private val fragmentReturnList: FragmentReturnList, list: ArrayList<OrderReturnBean>)
    : AdapterRecyclerBase<AfterSaleRecordsHolder, OrderReturnBean>(fragmentReturnList.getActivityCtx(), list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AfterSaleRecordsHolder {
        return AfterSaleRecordsHolder(fragmentReturnList, layoutInflater
                .inflate(R.layout.item_list_after_sale_records, parent, false))
    }

    override fun onBindViewHolder(holder: AfterSaleRecordsHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // A null entry at this position is skipped, so the holder's return content is not filled
        // for that row.
        getList()[position]?.let {
            holder.showView4Return(it)
        }
    }
}
