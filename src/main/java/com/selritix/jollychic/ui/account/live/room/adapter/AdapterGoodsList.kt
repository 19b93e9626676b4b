package com.selritix.jollychic.ui.account.live.room.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean

/**
 * The goods of a live show (FragmentDialogLiveGoodsList): picture, name and price; a tap on the row
 * goes to the item click listener, a tap on "add to bag" to addToBagListener with the goods as the
 * view's tag.
 */
class AdapterGoodsList(
        context: Context,
        list: List<GoodsGeneralBean>?,
        private val addToBagListener: View.OnClickListener
) : AdapterRecyclerBase<AdapterGoodsList.GoodsHolder, GoodsGeneralBean>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsHolder {
        return GoodsHolder(layoutInflater.inflate(R.layout.item_live_goods, parent, false))
    }

    override fun onBindViewHolder(holder: GoodsHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val goods = list[position]
        holder.tvName.text = goods.goodsName
        // The promotion price shows when there is one below the shop price.
        val price = if (goods.promotePrice > 0 && goods.promotePrice < goods.shopPrice) goods.promotePrice else goods.shopPrice
        holder.tvPrice.text = PriceManager.getInstance().getShowPriceWithSymbol(goods.currency, price)
        GlideLoader.getInstance().load(goods.goodsImg).with(context)
                .defaultImage(R.drawable.orders_placeholder_goods)
                .into(holder.ivGoods)
        holder.tvAddToBag.tag = goods
        holder.tvAddToBag.setOnClickListener(addToBagListener)
    }

    class GoodsHolder(view: View) : BaseViewHolder(view) {
        val ivGoods: ImageView = view.findViewById(R.id.iv_goods)
        val tvName: TextView = view.findViewById(R.id.tv_goods_name)
        val tvPrice: TextView = view.findViewById(R.id.tv_goods_price)
        val tvAddToBag: TextView = view.findViewById(R.id.tv_add_to_bag)
    }
}
