/*
 * Binds the goods rows of one order, using the order's showGoodsList as the data list. Both the
 * base bindHolder hook and RecyclerView's onBindViewHolder route to bindGoods, and fillGoodsView
 * fills image, name, count, price, SKU text and goods type through OrderGoodsViewHolder. Every
 * row's click goes to one shared listener, with the owning order attached as the tag.
 */
package com.selritix.jollychic.ui.account.order.list.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.account.order.detail.BusinessOrderDetail
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel

/**
 * 订单商品适配器
 */
class AdapterOrderGoods(
    context: Context, private val orderListModel: OrderListModel, private val onClickListener: View.OnClickListener
) : AdapterBase4DA<BaseViewHolder, OrderGoodsModel>(context, orderListModel.showGoodsList) {
    /**
     * Passed to BusinessOrderDetail.setGoodsTypeView for every row, so it must be set before rows
     * are bound for it to apply to them.
     */
    var goodsTypeFlag: Boolean = false

    override fun bindHolder(holder: BaseViewHolder?, position: Int) {
        // The cast holds because createGoodsViewHolder produces only OrderGoodsViewHolder
        // instances.
        bindGoods(holder as OrderGoodsViewHolder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindGoods(holder as OrderGoodsViewHolder, position)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createGoodsViewHolder(group, viewType)
    }

    /**
     * 创建商品viewHolder
     */
    fun createGoodsViewHolder(parent: ViewGroup, viewType: Int): OrderGoodsViewHolder {
        return OrderGoodsViewHolder(inflater.inflate(R.layout.item_list_order_goods, parent, false))
    }

    /**
     * 绑定商品
     */
    fun bindGoods(holder: OrderGoodsViewHolder, position: Int) {
        super.bindHolder(holder, position)
        fillGoodsView(dataList[position] as OrderGoodsModel, holder)
    }

    /**
     * 填充商品信息
     */
    private fun fillGoodsView(model: OrderGoodsModel, holder: OrderGoodsViewHolder) {
        holder.loadImage(context, model.wholeImgLink)
        holder.bindGoodsInfo(model.goodsName, model.goodsNumber, model.currency, model.goodsPrice)
        holder.bindSkuText(model.briefSkuList)
        BusinessOrderDetail.setGoodsTypeView(context, goodsTypeFlag, holder.tvGoodsName, model)

        holder.itemView.setOnClickListener(onClickListener)
        // The tag is the whole order, not the goods item, so tapping any goods row hands the
        // listener the order that row belongs to.
        holder.itemView.tag = orderListModel
    }
}
