/*
 * A LinearLayout that inflates the price layout into itself and fills two text views from a
 * promote price and a shop price. When a discount applies, the front view shows the promote price
 * and the behind view shows the shop price struck through. Otherwise only the shop price shows in
 * the front view, and the behind view is hidden. The model-based overloads convert to the Double
 * form.
 */
package com.selritix.jollychic.ui.widget

import android.content.Context
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.selritix.jollychic.R
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsBaseModel
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFlashSaleGoodsModel

/**
 * Description 首页商品价格展示布局
 * */
class HomeGoodsPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.layout_home_goods_price, this)
    }

    fun showGoodsPrice(goodsModel: GoodsBaseModel) {
        // Both prices are turned into Doubles and passed on with the currency to the comparison
        // below.
        showGoodsPrice(goodsModel.promotePrice.toDouble(), goodsModel.shopPrice.toDouble(), goodsModel.currency)
    }

    fun showGoodsPrice(promotePrice: Double, shopPrice: Double, currency: String?) {
        // For example, promote 30 with shop 50 shows both prices; promote 0, or promote 50 with
        // shop 50, shows only 50.
        if (promotePrice > 0 && promotePrice < shopPrice) {
            findViewById<AppCompatTextView>(R.id.tv_item_goods_promote_price).text = PriceManager.getInstance()
                    .getShowPriceWithDiffSizeSymbol(currency, promotePrice, 10)

            findViewById<AppCompatTextView>(R.id.tv_item_goods_shop_price).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_item_goods_shop_price).text =
                    PriceManager.getInstance().getShowPriceWithDiffSizeSymbol(currency, shopPrice, 10, false).let {
                        // The strikethrough covers the whole formatted shop price, including its
                        // symbol.
                        it.setSpan(StrikethroughSpan(), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        it
                    }
        } else {
            findViewById<AppCompatTextView>(R.id.tv_item_goods_shop_price).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_item_goods_promote_price).text =
                    PriceManager.getInstance().getShowPriceWithDiffSizeSymbol(currency, shopPrice, 10)
        }
    }

    fun showGoodsPrice(goodsModel: EdtionFlashSaleGoodsModel) {
        // A temporary GoodsBaseModel is built so that flash-sale goods use the same path, with the
        // flash-sale price acting as the promote price.
        val baseGoods = GoodsBaseModel()
        baseGoods.promotePrice = goodsModel.getFlashSalePrice()
        baseGoods.shopPrice = goodsModel.goodsPrice
        baseGoods.currency = goodsModel.currency
        showGoodsPrice(baseGoods)
    }

    /**
     * The view is looked up on each access; depending on the last call, it holds either the
     * promote price or the plain shop price.
     */
    val frontPriceText: TextView?
        get() = findViewById<AppCompatTextView>(R.id.tv_item_goods_promote_price)

    val behindPriceText: TextView?
        get() = findViewById<AppCompatTextView>(R.id.tv_item_goods_shop_price)

}
