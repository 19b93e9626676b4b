/*
 * Fills the view fields of one AdapterAddressManage.AddressViewHolder from a row layout, and later
 * releases that holder. The constructor must run before any holder field is read, because those
 * lateinit fields are only assigned here. unbind may be called only once.
 */
package com.selritix.jollychic.ui.account.address.book

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.Unbinder
import butterknife.internal.Utils
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.account.address.book.AdapterAddressManage.AddressViewHolder

/**
 * The backticked name is the binary name of AdapterAddressManage.AddressViewHolder plus
 * _ViewBinding, which is the class ButterKnife.bind looks up for that holder.
 */
class `AdapterAddressManage$AddressViewHolder_ViewBinding` @UiThread constructor(target: AddressViewHolder, source: View) : Unbinder {

    private var target: AddressViewHolder? = null

    init {
        this.target = target

        // Each lookup throws an exception naming the field if the id is missing from the row
        // layout or the view has another type, so the layout must contain all ten views.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_address_manage_name, "field 'tvName'", TextView::class.java)
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_item_address_manage_select, "field 'ivSelect'", ImageView::class.java)
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_item_address_manage_default, "field 'tvDefault'", TextView::class.java)
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_address_manage_address, "field 'tvAddress'", TextView::class.java)
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_address_manage_phone, "field 'tvPhone'", TextView::class.java)
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_item_address_edit, "field 'ivEdit'", ImageView::class.java)
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_item_address_delete, "field 'ivDelete'", ImageView::class.java)
        target.clBottomOpt = Utils.findRequiredViewAsType(source, R.id.cl_item_address_bottom_opt, "field 'clBottomOpt'", ConstraintLayout::class.java)
        target.tvStoreErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_item_address_store_error_tip, "field 'tvStoreErrorTip'", TextView::class.java)
        target.tvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_item_address_set_default, "field 'tvSetDefault'", TextView::class.java)
    }

    override fun unbind() {
        // A second call throws here. Only the reference to the holder is dropped; its view fields
        // keep their views.
        this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null
    }
}
