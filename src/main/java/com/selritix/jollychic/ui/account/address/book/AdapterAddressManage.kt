/*
 * Binds address rows for the address list screen. Each row shows name, phone and formatted
 * address, a selection icon compared against the fixed addressId, a default label, and in edit
 * mode a bottom bar with delete, edit and set-default controls. Disabled addresses are greyed out
 * and lose those controls. One shared click listener is given to every control in every row.
 * setEditMode only flips a flag, so rows redraw only when the adapter is notified afterwards.
 */
package com.selritix.jollychic.ui.account.address.book

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.account.address.AddressUtil
import com.selritix.jollychic.ui.account.checkout.CheckoutOrderHelper
import com.selritix.jollychic.ui.account.checkout.model.AddressModel

/**
 * addressId is compared with each row's id to pick the selected icon. A value of 0 hides the
 * selection icon and is the only case in which delete can appear.
 */
class AdapterAddressManage(
    ctx: Context,
    modelList: List<AddressModel>,
    private val onClickListener: View.OnClickListener,
    private val addressId: Int
) : AdapterRecyclerBase<AdapterAddressManage.AddressViewHolder, AddressModel>(ctx, modelList) {

    /**
     * Read on every bind, so changing it affects only rows bound after the change.
     */
    private var editMode = false


    /*viewholder*/

    /**
     * 创建 viewholder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = layoutInflater.inflate(R.layout.item_list_address_manage, parent, false)
        return AddressViewHolder(view)
    }

    /**
     * 绑定 viewholder
     */
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Holders are reused, so the shared listener is attached only on the first bind of each
        // holder. The row is told apart by what is tagged on the view, not by the listener.
        if (!holder.ivDelete.hasOnClickListeners()) {
            holder.ivDelete.setOnClickListener(onClickListener)
        }
        if (!holder.ivEdit.hasOnClickListeners()) {
            holder.ivEdit.setOnClickListener(onClickListener)
        }

        val model = list[position]
        val isEnable = model.isAddressEnable
        holder.tvName.text = model.consignee
        applyLatLngTip(model, holder.tvName)
        holder.tvPhone.text = AddressUtil.formatMobileForDisplay(model.mobile)
        holder.tvAddress.text = AddressUtil.formatDetailAddress(context, CheckoutOrderHelper.formatFullAddress(context, model),
            model.getIsConvenientStoreAddress(), isEnable)
        bindSelectionState(model, holder)

        ToolViewExt.setViewsTag(model, holder.ivDelete, holder.ivEdit)

        // Example: with editMode on, addressId 5 and an enabled non-pickup address, the bottom bar
        // and edit show but delete stays gone, since addressId is not 0.
        holder.clBottomOpt.visibility = if (editMode && isEnable) View.VISIBLE else View.GONE
        holder.ivDelete.visibility = if (editMode && addressId == 0 && isEnable) View.VISIBLE else View.GONE
        holder.ivEdit.visibility = if (editMode && !model.isPickupStoreAddress && isEnable) View.VISIBLE else View.GONE
        holder.tvStoreErrorTip.visibility = if (isStoreTipNeeded(model) && isEnable) View.VISIBLE else View.GONE

        // This must follow the clBottomOpt visibility line, because bindSetDefault returns early
        // when that bar was just set to GONE.
        bindSetDefault(model, holder)
        setTextColors(R.color.m_base_c_666666, R.color.m_base_c_999999, isEnable, holder.tvAddress, holder.tvPhone)
        setTextColors(R.color.grey_font3, R.color.grey_font1, isEnable, holder.tvName)
    }


    /*inner class*/

    inner class AddressViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.tv_item_address_manage_name)
        lateinit var tvName: TextView
        @BindView(R.id.iv_item_address_manage_select)
        lateinit var ivSelect: ImageView
        @BindView(R.id.tv_item_address_manage_default)
        lateinit var tvDefault: TextView
        @BindView(R.id.tv_item_address_manage_address)
        lateinit var tvAddress: TextView
        @BindView(R.id.tv_item_address_manage_phone)
        lateinit var tvPhone: TextView
        @BindView(R.id.iv_item_address_edit)
        lateinit var ivEdit: ImageView
        @BindView(R.id.iv_item_address_delete)
        lateinit var ivDelete: ImageView
        @BindView(R.id.cl_item_address_bottom_opt)
        lateinit var clBottomOpt: ConstraintLayout
        @BindView(R.id.tv_item_address_store_error_tip)
        lateinit var tvStoreErrorTip: TextView
        @BindView(R.id.tv_item_address_set_default)
        lateinit var tvSetDefault: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

    }


    /*private*/

    /**
     * 处理姓名旁的经纬度提示图标
     */
    private fun applyLatLngTip(model: AddressModel, nameView: TextView) {
        // The drawables are cleared explicitly so a recycled holder does not keep the icon from a
        // previous row.
        if (!model.isShowLatLngTip) {
            nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            return
        }
        // A disabled address gets the no-location icon even if it has coordinates.
        val drawableRes = if (model.hasLatLng() && model.isAddressEnable) {
            R.drawable.ic_address_has_lat_lng_tip
        } else {
            R.drawable.ic_address_no_lat_lng_tip
        }
        nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
    }

    /**
     * 处理地址是否选中状态
     */
    private fun bindSelectionState(model: AddressModel, holder: AddressViewHolder) {
        var defaultVisible = View.GONE
        if (!editMode && model.isDefault == 1) {
            defaultVisible = View.VISIBLE
        }
        holder.tvDefault.visibility = defaultVisible

        // INVISIBLE rather than GONE keeps the icon's space, so rows line up in every mode.
        val selectVisible = if (editMode || addressId == 0) View.INVISIBLE else View.VISIBLE
        holder.ivSelect.visibility = selectVisible

        val drawableRes = if (addressId == model.addressId) {
            R.drawable.ic_single_select
        } else {
            R.drawable.ic_single_un_select
        }
        holder.ivSelect.setImageResource(drawableRes)
    }

    /**
     * 处理设置默认地址
     */
    private fun bindSetDefault(model: AddressModel, holder: AddressViewHolder) {
        // When the bottom bar is hidden, tvSetDefault is left untouched, keeping whatever state it
        // had from an earlier bind.
        if (holder.clBottomOpt.visibility == View.GONE) {
            return
        }

        val setDefaultVisible = if (model.isPickupStoreAddress) View.GONE else View.VISIBLE
        holder.tvSetDefault.apply {
            visibility = setDefaultVisible
            val drawableRes = if (model.isDefault == 1) {
                R.drawable.ic_single_select
            } else {
                R.drawable.ic_single_un_select
            }
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)

            // The tag is the model itself, so the shared listener can tell which address to make
            // default.
            setOnClickListener(onClickListener)
            setTag(model)
        }
    }

    /**
     * 设置字体颜色
     */
    private fun setTextColors(@ColorRes colorEnableId: Int, @ColorRes colorDisableId: Int, isEnable: Boolean, vararg tvArray: TextView) {
        ViewUtils.setTextColorRes(context, if (!isEnable) colorDisableId else colorEnableId, *tvArray)
    }

    /**
     * 国家 1957 的便利店地址不可用时需要显示提示
     */
    private fun isStoreTipNeeded(model: AddressModel): Boolean {
        // All three checks must hold. onBindViewHolder also requires the address to be enabled
        // before the tip shows.
        return (1957 == model.countryId
                && model.isConvenientStoreAddress()
                && !model.isConvenientStoreEnable)
    }


    /*setter*/

    fun setEditMode(editMode: Boolean) {
        // No redraw happens here; the caller has to notify the adapter.
        this.editMode = editMode
    }

}
