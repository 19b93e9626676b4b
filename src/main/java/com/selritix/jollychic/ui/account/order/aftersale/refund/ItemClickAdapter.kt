/*
 * Adapts a lambda to the recycler item click listener, passing the view (asserted non-null) and
 * the position.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund

import android.view.View
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase

class ItemClickAdapter(private val callback: (View, Int) -> Unit): AdapterRecyclerBase.OnRecyclerItemClickListener {

    override fun onItemClick(v: View?, position: Int) {
        callback(v!!, position)
    }

}
