/*
 * Adapter that always shows exactly one row, a tip for a missing address in the payment method
 * list. The backing list is an empty ArrayList that the item count never reads. Clicks on the
 * row's add-address text go to the listener the caller passes in.
 */
package com.selritix.jollychic.ui.account.checkout.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder

class AdapterNoAddress4PayMethod(context: Context, private val onClickListener: View.OnClickListener) : AdapterBase4DA<AdapterNoAddress4PayMethod.ViewHolder, Any>(context, ArrayList<Any>(1)) {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_recycle_checkout_no_address_tip, parent, false))
    }

    override fun bindHolder(holder: ViewHolder, position: Int) {
        super.bindHolder(holder, position)
        // The same listener is bound again on each bind, after the base binding has run.
        ViewUtils.bindClickListener(onClickListener, holder.tvAddress)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.tv_pay_method_add_address)
        lateinit var tvAddress: TextView

        init {
            // ButterKnife fills tvAddress here, so it is ready before bindHolder uses it.
            ButterKnife.bind(this, itemView)
        }

    }

}
