/*
 * Fills one repair goods row with the picture, the name with a goods-type label, the joined SKU
 * text, and lines for repair type, repair quantity and purchased quantity. All data enters through
 * bindRepairGoods, which takes the goods from the repair order and hands values to private
 * helpers, while bindDetail does nothing. Each info line is built from a string resource, and its
 * value part is then passed to ToolViewExt with the grey_font3 color.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.jollychic.R
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs as ServerConfig
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper
import com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item.BaseReturnItemHolder
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.RepairOrderInfoRemoteModel
import com.selritix.jollychic.ui.account.order.detail.BusinessOrderDetail
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory

class ItemGoodsHolder(context: Context, itemView: View) : BaseReturnItemHolder(context) {

    @BindView(R.id.iv_repair_goods)
    lateinit var ivGoodsImg: ImageView

    @BindView(R.id.tv_repair_goods_name)
    lateinit var tvGoodsName: TextView

    @BindView(R.id.tv_repair_goods_sku)
    lateinit var tvSku: TextView

    @BindView(R.id.tv_goods_repair_type)
    lateinit var tvType: TextView

    @BindView(R.id.tv_goods_repair_quantity)
    lateinit var tvRepairQty: TextView

    @BindView(R.id.tv_goods_purchase_quantity)
    lateinit var tvPurchaseQty: TextView

    init {
        // Views are bound at construction, so the lateinit fields are set before any bind call.
        ButterKnife.bind(this, itemView)
    }

    private fun loadGoodsImage(context: Context, url: String) {
        // A placeholder from PlaceHolderFactory is supplied for the image while it loads.
        GlideLoader.getInstance().load(url).with(context).placeholder(PlaceHolderFactory.create(context)).into(ivGoodsImg)
    }

    private fun getRepairTypeLabel(repairType: Byte): String {
        // Only codes 3 and 4 have a label, and any other code yields an empty string.
        return when (repairType) {
            3.toByte() -> context.getString(R.string.repair_send_to)
            4.toByte() -> context.getString(R.string.repair_door_to_door)
            else -> ""
        }
    }

    private fun bindSkuList(skuList: List<Map<String, Any>>) {
        // SKU entries are joined with a slash into tvSku.
        SkuViewUtils.setJoinedText(skuList, tvSku, "/")
    }

    private fun bindRepairInfo(repairType: Byte, repairQty: Int, purchaseQty: Int) {
        val getRepairTypeLabel = getRepairTypeLabel(repairType)
        // With an empty label no type text is written, so tvType keeps whatever text it already
        // had.
        if (getRepairTypeLabel.isNotEmpty()) {
            val typeText = context.getString(R.string.repair_type, getRepairTypeLabel)
            setHighlightText(tvType, typeText, getRepairTypeLabel)
        }
        val repairQtyText = context.getString(R.string.repair_quantity, repairQty.toString())
        // Example: a repairQty of 2 fills the repair_quantity string with "2", and that "2" is
        // then passed as the target text together with grey_font3.
        setHighlightText(tvRepairQty, repairQtyText, repairQty.toString())

        val purchaseQtyText = context.getString(R.string.repair_purchase_quantity, purchaseQty.toString())
        setHighlightText(tvPurchaseQty, purchaseQtyText, purchaseQty.toString())
    }

    private fun setHighlightText(view: TextView, srcText: String, targetText: String) {
        ToolViewExt.setTargetTextColor(view, srcText, targetText, context, R.color.grey_font3)
    }

    override fun bindDetail(infoModel: ReturnGoodsEditInfoModel) {

    }

    fun bindRepairGoods(model: RepairOrderInfoRemoteModel) {
        // If the order has no goods, the method returns before touching any view.
        val goodsModel = model.repairOrderGoods ?: return

        with(goodsModel) {
            // The image URL is built from the whole-image link and the server's picSuffix4
            // setting.
            val imageUrl = BusinessUtils.buildImageUrl(wholeImgLink, ServerConfig.getInstance().picSuffix4)

            loadGoodsImage(context, imageUrl)
            // Repair type and repair quantity come from the order, while the purchased quantity is
            // the goods' goodsNumber.
            bindRepairInfo(model.repairType, model.repairQty, goodsNumber)
            bindSkuList(briefSkuList)

            // isGift selects the label placed before the goods name, which is drawn in the theme
            // color on a bordered background.
            val goodsTypeLabel = ShoppingBagHelper.getGoodTypeLabelByCode(context, isGift)
            with(tvGoodsName) {
                text = BusinessOrderDetail.getLabelSpanString(this@ItemGoodsHolder.context, goodsTypeLabel,
                    R.color.m_base_global_theme, R.drawable.border_good_type, goodsName)
            }
        }
    }

}
