/*
 * Sends a "goods_click" analytics event for a product tapped in a store tab. Six keys are paired
 * by index with the goods id, position, tab code, tracking code, formatted price range and store
 * id.
 */
package com.selritix.jollychic.ui.sale.store

import com.selritix.jollychic.base.common.analytics.IViewAnalytics
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel

object StoreGoodsAnalytics{

    /**
     * 发送商品点击事件
     */
    @JvmStatic
    fun sendGoodsClickEvent(
        analytics: IViewAnalytics?,
        model: GoodsGeneralModel?,
        tabCode: String, storeId: Int, position: Int
    ) {
        // A null model sends nothing, and a null analytics makes the call below do nothing.
        if(model==null)return
        // The key and value arrays must keep the same length and order, because each key takes the
        // value at its own index.
        analytics?.sendEvent(
            "goods_click",
            arrayOf(
                "gid", "pos", "pnm",
                "alt", "prc", "stid"
            ),
            arrayOf(
                "${model.goodsId}",
                "$position",
                tabCode,
                model.biTrackingCode,
                BusinessUtils.formatPriceRange(model.shopPrice, model.promotePrice),
                "$storeId"
            )
        )
    }

}
