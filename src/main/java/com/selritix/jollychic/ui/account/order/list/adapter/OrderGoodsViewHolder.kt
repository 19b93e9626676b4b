/*
 * Holds the views of one goods row and fills them from plain values. loadImage, bindGoodsInfo and
 * bindSkuText cover the picture, name, quantity, price and SKU text, while bindAfterSale toggles
 * the refund button and its guide icon. ButterKnife binds every lateinit view in init, so they are
 * set before any bind call; the class is open, so other holders can extend it.
 */
package com.selritix.jollychic.ui.account.order.list.adapter

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory

/**
 * 商品view
 */
open class OrderGoodsViewHolder(view: View): BaseViewHolder(view) {

    @BindView(R.id.iv_item_order_goods)
    lateinit var ivGoodsImg: ImageView
    @BindView(R.id.tv_item_order_goods_name)
    lateinit var tvGoodsName: TextView
    @BindView(R.id.tv_order_sku)
    lateinit var tvSku: TextView
    @BindView(R.id.tv_item_order_goods_price)
    lateinit var tvPrice: TextView
    @BindView(R.id.tv_item_order_goods_num)
    lateinit var tvNum: TextView
    @BindView(R.id.iv_item_order_detail_return_guide)
    lateinit var ivGuide: ImageView
    @BindView(R.id.apply_for_refund)
    lateinit var btnReturn: Button

    init {
        ButterKnife.bind(this, view)
    }

    /**
     * 加载图片
     */
    fun loadImage(context: Context, imgLink: String) {
        GlideLoader.getInstance().load(imgLink).with(context)
                .placeholder(PlaceHolderFactory.create(context))
                .into(ivGoodsImg)
    }

    /**
     * 绑定sku
     */
    fun bindSkuText(briefSkuList: List<Map<String, Any>>) {
        // The SKU entries are joined into one line with "/" between them.
        SkuViewUtils.setJoinedText(briefSkuList, tvSku, "/")
    }

    /**
     * 绑定商品信息
     */
    fun bindGoodsInfo(goodsName: String, goodsNumber: Int, currency: String, price: Double) {
        tvGoodsName.text = goodsName

        val priceUtil = PriceManager.getInstance()
        val temple: String
        // The quantity is ordered for reading direction: in a right-to-left language a count of 2
        // reads "2 x ", otherwise " x 2".
        if (LanguageManager.getInstance().isLanguageNeedRTL) {
            temple = goodsNumber.toString() + " x "
        } else {
            temple = " x " + goodsNumber.toString()

        }
        tvNum.text = temple
        // The price text comes from PriceManager, formatted with the order's currency symbol.
        tvPrice.text = priceUtil.getShowPriceWithSymbol(currency, price)
    }

    fun bindAfterSale(model:OrderGoodsModel?,onClickListener: View.OnClickListener){
        model?.let {
            // The button shows only when the goods has a non-empty after-sale label, which becomes
            // its text.
            if (!it.afterSaleBtnName.isNullOrEmpty()){
                // The guide icon shows only when the server config has a non-empty return video
                // URL.
                ViewUtils.setVisibility(if (ServerConfigPrefs.getInstance().returnVideoUrl.isNullOrEmpty()){
                    View.GONE
                }else{
                    View.VISIBLE
                },ivGuide)
                ViewUtils.show(btnReturn)
                btnReturn.text = it.afterSaleBtnName
                // The goods model is set as the button's tag, and the button and the guide icon
                // share the one listener.
                btnReturn.tag = it
                ViewUtils.bindClickListener(onClickListener,btnReturn,ivGuide)
                return
            }
        }
        // A null model or an empty label ends up here, which hides only the button and leaves the
        // guide icon's visibility as it was.
        ViewUtils.hide(btnReturn)
    }

}
