/*
 * Binds one row of a return-method list, with a self-return option and a pickup option plus the
 * pickup time and address for that option. The adapter creates the holder with its flags and a
 * shared click listener. It then calls bind, which stores the chosen method and model and runs
 * updateSelfView and updatePickupView in turn. When isAddProof is set, the row becomes read-only
 * and shows only the method stored in the model, without select icons. isSecondEdit only switches
 * the pickup address from its editable layout to the plain-text one.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.account.address.AddressUtil
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.PickUpReturnAddressModel
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnSendMethodModel

class ReturnMethodViewHolder(
    itemView: View,
    private val context: Context,
    private val onClickListener: View.OnClickListener,
    private val isSecondEdit: Boolean,
    private val isAddProof: Boolean
) : BaseViewHolder(itemView) {

    /**
     * ButterKnife fills these views in the init block, so they are ready before the first bind
     * call.
     */
    @BindView(R.id.rl_self_container)
    lateinit var rlSelfContainer: RelativeLayout

    @BindView(R.id.tv_method_name_self)
    lateinit var tvNameSelf: AppCompatTextView

    @BindView(R.id.iv_select_self)
    lateinit var ivSelectSelf: ImageView

    @BindView(R.id.tv_method_name_pickup)
    lateinit var tvNamePickup: AppCompatTextView

    @BindView(R.id.iv_select_pickup)
    lateinit var ivSelectPickup: ImageView

    @BindView(R.id.rl_pickup_container)
    lateinit var rlPickupContainer: RelativeLayout

    @BindView(R.id.rl_pickup_time_edit)
    lateinit var rlPickupTime4Edit: RelativeLayout

    @BindView(R.id.rl_pickup_time)
    lateinit var rlPickupTime: RelativeLayout

    @BindView(R.id.rl_pickup_address)
    lateinit var rlPickupAddress: RelativeLayout

    @BindView(R.id.rl_pickup_address_edit)
    lateinit var rlPickupAddress4Edit: RelativeLayout

    @BindView(R.id.tv_pickup_time_selected)
    lateinit var tvSelectTime: AppCompatTextView

    @BindView(R.id.tv_pickup_time_title_edit)
    lateinit var tvTimeTitle4Edit: AppCompatTextView

    @BindView(R.id.tv_pickup_time_selected_edit)
    lateinit var tvSelectTime4Edit: AppCompatTextView

    @BindView(R.id.tv_pickup_notice_edit)
    lateinit var tvPickupNotice: AppCompatTextView

    @BindView(R.id.tv_pickup_address)
    lateinit var tvMainAddress: AppCompatTextView

    @BindView(R.id.tv_pickup_address_detail1)
    lateinit var tvAddressDetail1: AppCompatTextView

    @BindView(R.id.tv_pickup_address_detail2)
    lateinit var tvAddressDetail2: AppCompatTextView

    @BindView(R.id.tv_pickup_address_edit)
    lateinit var tvMainAddress4Edit: AppCompatTextView

    @BindView(R.id.tv_pickup_address_detail1_edit)
    lateinit var tvAddressDetail14Edit: AppCompatTextView

    @BindView(R.id.tv_pickup_address_detail2_edit)
    lateinit var tvAddressDetail24Edit: AppCompatTextView

    @BindView(R.id.tv_pickup_name)
    lateinit var tvUserName: AppCompatTextView

    @BindView(R.id.tv_pickup_phone)
    lateinit var tvUserPhone: AppCompatTextView

    @BindView(R.id.tv_pickup_name_edit)
    lateinit var tvUserName4Edit: AppCompatTextView

    @BindView(R.id.tv_pickup_phone_edit)
    lateinit var tvUserPhone4Edit: AppCompatTextView

    @BindView(R.id.v_self_divider)
    lateinit var vSelfDivider: View

    @BindView(R.id.tv_method_title)
    lateinit var tvReturnMethodTitle: AppCompatTextView

    /**
     * The method code the user has selected: 0 means self return and 1 means pickup. It starts at
     * 0 and is replaced on every bind.
     */
    private var selectedMethod: Byte = 0
    /**
     * Set only by bind, so every update helper must run after bind has stored it.
     */
    private lateinit var sendMethodModel: ReturnSendMethodModel

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(
        sendMethod: Int,
        pickupTime: String?,
        isExistPickupTime: Boolean,
        model: ReturnSendMethodModel,
        itemTitle: String
    ) {
        // The Int is narrowed to Byte so it can be compared with the Byte codes used in the model
        // and the helpers.
        this.selectedMethod = sendMethod.toByte()
        this.sendMethodModel = model

        // Redraws the title each bind; the "*" part of itemTitle is coloured red.
        ToolViewExt.setTargetTextColor(tvReturnMethodTitle, itemTitle, "*", context, R.color.c_eb5148)
        // The self part must be set before the pickup part. Both read the selectedMethod and
        // sendMethodModel that were assigned just above.
        updateSelfView()
        updatePickupView(pickupTime, isExistPickupTime)
    }

    private fun updateSelfView() {
        // Outside add-proof mode this check always passes, so the self option is always drawn
        // there.
        if (isMethodMatched(0)) {
            setSelectIcon(ivSelectSelf, 0)
            setMethodItem(tvNameSelf, rlSelfContainer, 0, sendMethodModel.returnByMyselfBtnMsg)
        } else {
            ViewUtils.hide(rlSelfContainer)
        }

        // In add-proof mode with self return stored, the pickup block is hidden, so the divider
        // below self return would have nothing to separate.
        if (isAddProof && sendMethodModel.sendMethod == 0.toByte()) {
            ViewUtils.hide(vSelfDivider)
        }
    }

    private fun updatePickupView(pickupTime: String?, isExistPickupTime: Boolean) {
        // Pickup needs two things: the model must flag support with exactly 1, and the method must
        // pass the add-proof match. For example, isSupportPickUp = 0 hides the whole pickup area
        // even if the user chose 1.
        if (sendMethodModel.isSupportPickUp != 1.toByte() || !isMethodMatched(1)) {
            ViewUtils.hide(rlPickupContainer, rlPickupAddress4Edit)
            return
        }

        // Both containers are shown again before filling them, because a recycled row may have
        // hidden them earlier.
        ViewUtils.show(rlPickupContainer, rlPickupAddress4Edit)

        setMethodItem(tvNamePickup, rlPickupContainer, 1, sendMethodModel.pickUpBtnMsg)
        setSelectIcon(ivSelectPickup, 1)

        updatePickupTime(pickupTime, isExistPickupTime)
        updatePickupAddress()
    }

    /**
     * Returns false only in add-proof mode when the stored method differs from the one asked
     * about. For example, with isAddProof and sendMethod 0, method 1 gives false.
     */
    private fun isMethodMatched(method: Byte): Boolean {
        //不是添加凭证页面 或者 与当前的发件方式匹配上了
        return !(isAddProof && sendMethodModel.sendMethod != method)
    }

    /**
     * The icon shows selected only for the method that equals selectedMethod. In add-proof mode
     * the icon is hidden because the choice cannot change there.
     */
    private fun setSelectIcon(imageView: ImageView, method: Byte) {
        if (isAddProof) {
            ViewUtils.hide(imageView)
        } else {
            ViewUtils.show(imageView)
            imageView.setImageResource(if (selectedMethod == method) R.drawable.ic_select_red else R.drawable.ic_unselect_red)
        }
    }

    private fun setMethodItem(textView: TextView, container: RelativeLayout, method: Byte, content: String?) {
        //添加凭证页面中与当前发件方式不匹配
        val isMethodMismatch = isAddProof && sendMethodModel.sendMethod != method
        // A mismatched method is greyed out and loses its click listener, so it cannot be picked.
        textView.setTextColor(ContextCompat.getColor(context, if (isMethodMismatch) R.color.c_cccccc else R.color.grey_font3))
        textView.text = content
        // Passing null removes any listener left on the container from an earlier bind.
        ViewUtils.bindClickListener(if (isMethodMismatch) null else onClickListener, container)


    }

    private fun updatePickupTime(pickupTime: String?, isExistPickupTime: Boolean) {
        val addressModel = sendMethodModel.pickUpReturnAddress
        // In add-proof mode the model's stored method decides; otherwise the user's current
        // selection does.
        val sendMethod = if (isAddProof) sendMethodModel.sendMethod else selectedMethod
        // The time is shown only when a pickup time exists, an address model is present and the
        // method in effect is 1. In every other case both time layouts are hidden.
        if (isExistPickupTime && addressModel != null && sendMethod == 1.toByte()) {
            if (isAddProof) {
                showPickupTimeSelected(pickupTime)
            } else {
                showPickupTimeEditable(pickupTime)
            }
        } else {
            ViewUtils.hide(rlPickupTime4Edit, rlPickupTime)
        }
    }

    /**
     * 显示已选好的时间，不可编辑
     */
    private fun showPickupTimeSelected(pickupTime: String?) {
        // Read-only variant: only the plain layout is visible, holding the chosen time.
        ViewUtils.show(rlPickupTime)
        ViewUtils.hide(rlPickupTime4Edit)
        tvSelectTime.text = pickupTime
    }

    /**
     * 有可选见仓时间，且显示可编辑的样式
     */
    private fun showPickupTimeEditable(pickupTime: String?) {
        ViewUtils.show(rlPickupTime4Edit)
        ViewUtils.hide(rlPickupTime)

        // The title comes from a resource string; its "*" is coloured red, as in the row title.
        ToolViewExt.setTargetTextColor(
            tvTimeTitle4Edit,
            context.getString(R.string.refund_pick_up_time),
            "*", context, R.color.c_eb5148
        )
        tvSelectTime4Edit.text = pickupTime
        // The shared listener handles taps on the time row. The current time is stored as the view
        // tag, so the handler can read it from the view.
        rlPickupTime4Edit.setOnClickListener(onClickListener)
        rlPickupTime4Edit.tag = pickupTime
    }

    private fun updatePickupAddress() {
        // The method in effect is chosen the same way as in updatePickupTime.
        val sendMethod = if (isAddProof) sendMethodModel.sendMethod else selectedMethod
        // With no address model the method returns here, before any address layout is shown or
        // hidden.
        val addressModel = sendMethodModel.pickUpReturnAddress ?: return
        if (sendMethod != 1.toByte()) {
            ViewUtils.hide(rlPickupAddress4Edit, rlPickupAddress)
            return
        }

        // Add-proof mode and second edits both get the read-only text layout; only a first edit
        // gets the tappable one.
        if (isAddProof || isSecondEdit) {
            //同一个页面，二次编辑的时候只显示Text样式，不显示编辑样式
            showPickupAddressText(addressModel)
        } else {
            showPickupAddressEdit(addressModel)
        }
    }

    /**
     * 显示可编辑的地址布局
     */
    private fun showPickupAddressEdit(addressModel: PickUpReturnAddressModel) {
        ViewUtils.show(rlPickupAddress4Edit)
        ViewUtils.hide(rlPickupAddress)

        // All three address lines share the click listener. Each tag stores the raw field that
        // line shows, so the handler can tell the lines apart and get their values.
        ViewUtils.bindClickListener(onClickListener, tvAddressDetail14Edit, tvAddressDetail24Edit, tvMainAddress4Edit)
        tvAddressDetail14Edit.tag = addressModel.address
        tvAddressDetail24Edit.tag = addressModel.unitNumber
        tvMainAddress4Edit.tag = addressModel.districtId

        tvMainAddress4Edit.text = buildMainAddress(addressModel)
        tvAddressDetail14Edit.text = buildAddressLine1(addressModel.countryId, addressModel.address)
        tvAddressDetail24Edit.text = buildAddressLine2(addressModel.countryId, addressModel.unitNumber)
        tvUserName4Edit.text = addressModel.name
        tvUserPhone4Edit.text = addressModel.tel
        tvPickupNotice.text = addressModel.notice

        // A district or city id of 0 makes the main address line non-interactive. Its compound
        // drawables are cleared and its listener, set a few lines above, is removed.
        if (addressModel.districtId == 0 || addressModel.cityId == 0) {
            clearDrawables(tvMainAddress4Edit)
            tvMainAddress4Edit.setOnClickListener(null)
        }
    }
    
    /**
     * Read-only twin of showPickupAddressEdit: same text builders, no tags or listeners, and no
     * notice text.
     */
    private fun showPickupAddressText(addressModel: PickUpReturnAddressModel) {
        ViewUtils.show(rlPickupAddress)
        ViewUtils.hide(rlPickupAddress4Edit)

        tvMainAddress.text = buildMainAddress(addressModel)
        tvAddressDetail1.text = buildAddressLine1(addressModel.countryId, addressModel.address)
        tvAddressDetail2.text = buildAddressLine2(addressModel.countryId, addressModel.unitNumber)
        tvUserName.text = addressModel.name
        tvUserPhone.text = addressModel.tel
    }

    private fun buildMainAddress(addressModel: PickUpReturnAddressModel): String? {
        // A null mainAddress gives null, which leaves the TextView empty instead of showing a
        // label with nothing after it.
        val mainAddress = addressModel.mainAddress ?: return null
        val languageManager = LanguageManager.getInstance()
        // U+202D (left-to-right override) and U+202C (pop directional formatting) wrap the text so
        // it is laid out left to right. For RTL languages the value comes first, e.g. "X
        // :Address"; otherwise it reads "Address: X".
        return if (languageManager.isLanguageNeedRTL) {
            //mainAddress : Address
            "\u202d" + mainAddress + " :" + context.getString(R.string.address) + "\u202c"
        } else {
            //Address: mainAddress
            "\u202d" + context.getString(R.string.address) + ": " + mainAddress + "\u202c"
        }
    }

    private fun buildAddressLine1(countryId: Int, address: String?): String {
        val languageManager = LanguageManager.getInstance()
        // Picks which pair of label strings is used for the address lines. The same check appears
        // in buildAddressLine2.
        val isMalaysia = AddressUtil.isSpecialAddressCountry(countryId)
        // A null address becomes empty, so only the label and separator are shown.
        val nonNullAddress = address ?: ""
        // Same order and direction wrapping as buildMainAddress, but with a street or line-1
        // label.
        return if (languageManager.isLanguageNeedRTL) {
            //address : 地址  //address : 街道
            "\u202d" + nonNullAddress + " :" + context.getString(if (isMalaysia) R.string.address_add_edit_street else R.string.checkout_addr_err_tip_address_line1) + "\u202c"
        } else {
            //地址: address   //街道: address
            "\u202d" + context.getString(if (isMalaysia) R.string.address_add_edit_street else R.string.checkout_addr_err_tip_address_line1) + ":" + " " + nonNullAddress + "\u202c"
        }
    }

    private fun buildAddressLine2(countryId: Int, unitNumber: String?): String {
        val languageManager = LanguageManager.getInstance()
        val isMalaysia = AddressUtil.isSpecialAddressCountry(countryId)
        // A null unit number becomes empty, in the same way as in buildAddressLine1.
        val nonNullUnitNumber = unitNumber ?: ""
        // Same layout as buildAddressLine1, using the detail or line-2 label instead.
        return if (languageManager.isLanguageNeedRTL) {
            //unitNumber : 地址详情
            "\u202d" + nonNullUnitNumber + " :" + context.getString(if (isMalaysia) R.string.address_add_edit_detail_address_test else R.string.address_add_edit_label_line2_test) + "\u202c"
        } else {
            //地址详情: unitNumber
            "\u202d" + context.getString(if (isMalaysia) R.string.address_add_edit_detail_address_test else R.string.address_add_edit_label_line2_test) + ":" + " " + nonNullUnitNumber + "\u202c"
        }
    }

    /**
     * Null entries in the vararg are skipped; each other view loses all four compound drawables.
     */
    private fun clearDrawables(vararg targetViews: TextView?) {
        for (targetView in targetViews) {
            targetView?.setCompoundDrawables(null, null, null, null)
        }
    }
}
