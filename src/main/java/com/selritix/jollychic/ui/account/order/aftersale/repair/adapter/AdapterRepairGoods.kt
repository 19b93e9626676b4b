/*
 * Builds a list with the single repair order's goods row and, when the order carries
 * delivery-method info, one extra row after it for choosing that method. Item count, view type and
 * binding all test repairModel.sendMethodInfo, so the extra row appears and is bound only while it
 * is non-null. Goods rows get a RepairGoodsViewHolder tied to the shared editInfoModel, and the
 * trailing row gets a ReturnMethodViewHolder; both send taps to the same onClickListener.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.account.order.aftersale.base.AdapterAfterSaleGoodsBase
import com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item.ReturnMethodViewHolder
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.RepairOrderInfoRemoteModel

class AdapterRepairGoods(
    context: Context,
    private val repairModel: RepairOrderInfoRemoteModel,
    private val editInfoModel: ReturnGoodsEditInfoModel,
    private val onClickListener: View.OnClickListener
) : AdapterAfterSaleGoodsBase<BaseViewHolder, RepairOrderInfoRemoteModel>(context, arrayListOf(repairModel), repairModel.sendMethodInfo) {

    // A trailing row shows the delivery method when one is available
    override fun getItemCount(): Int {
        // Example: if the base returns 1 for the one repair model, the count becomes 2 with
        // sendMethodInfo set and stays 1 without it.
        val baseItemCount = super.getItemCount()
        return if (repairModel.sendMethodInfo != null) {
            baseItemCount + 1
        } else {
            baseItemCount
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the delivery row, so with a count of 2, position 1 maps to
        // the delivery type and position 0 to goods.
        val isDeliveryMethodPosition = repairModel.sendMethodInfo != null && position == itemCount - 1
        return if (isDeliveryMethodPosition) AFTER_SALE_GOODS_TYPE_DELIVERY_METHOD else AFTER_SALE_GOODS_TYPE_GOODS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == AFTER_SALE_GOODS_TYPE_DELIVERY_METHOD) {
            val view = layoutInflater.inflate(R.layout.item_list_return_method_edit, parent, false)
            ReturnMethodViewHolder(view, context, onClickListener, false, false)
        } else {
            val view = layoutInflater.inflate(R.layout.item_list_repair_goods_edit, parent, false)
            val editInfoList = arrayListOf(editInfoModel)
            RepairGoodsViewHolder(view, context, false, onClickListener, editInfoList)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The branch is chosen by the holder's class, and the goods row reads its repair model
        // from list at the same position.
        if (position <= itemCount - 1 && holder is RepairGoodsViewHolder) {
            val model = list[position] as RepairOrderInfoRemoteModel
            holder.bindRepairModel(model)
            holder.bindEditInfo(editInfoModel, position)
            // The shared edit model is linked to this holder only after the holder has been filled
            // with the repair model and edit info.
            editInfoModel.attachViewHolder(holder)
        } else if (holder is ReturnMethodViewHolder && repairModel.sendMethodInfo != null) {
            with(holder) {
                // Pick-up is passed as available only when the holder has a pick-up date and the
                // send-method info reports isSupportPickUp equal to 1; the last argument supplies
                // the repair-specific title.
                bind(refundMethod.toInt(), pickUpDate, hasPickUpDate && repairModel.sendMethodInfo?.isSupportPickUp == 1.toByte(),
                    repairModel.sendMethodInfo, this@AdapterRepairGoods.context.getString(R.string.repair_choose_delivery_method))
            }
        }
    }

    companion object {
        private const val AFTER_SALE_GOODS_TYPE_GOODS = 0
        private const val AFTER_SALE_GOODS_TYPE_DELIVERY_METHOD = 1
    }

}
