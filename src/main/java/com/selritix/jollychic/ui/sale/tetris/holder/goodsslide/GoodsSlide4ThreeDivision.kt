/*
 * A GoodsSlideHolder variant that lays goods out in one horizontal row using the three-division
 * adapter. Its layout manager refuses horizontal scrolling, so the row stays fixed while still
 * being laid out horizontally.
 */
package com.selritix.jollychic.ui.sale.tetris.holder.goodsslide

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selritix.jollychic.ui.sale.tetris.data.AdapterGoodsSlide4ThreeDiv
import com.selritix.jollychic.ui.sale.tetris.model.module.GoodsSlideEdtionModule
import com.selritix.jollychic.ui.widget.decoration.SlideOutSideDataItemDecoration

/**
 * Description 商品横向三等分展示,列表不可横向滚动
 * */
internal class GoodsSlide4ThreeDivision(ctx: Context, itemView: View)
    : GoodsSlideHolder(ctx, itemView) {

    override fun bindAdapter(module: GoodsSlideEdtionModule) {
        // A new adapter is built from the given module on every call.
        rvGoodsSlide.adapter = AdapterGoodsSlide4ThreeDiv(fragment, module)
    }

    override fun createLayoutManager(): LinearLayoutManager = object : LinearLayoutManager(context) {
        // Returning false stops user drags from moving the row; the HORIZONTAL orientation set
        // below still decides how items are placed.
        override fun canScrollHorizontally(): Boolean {
            return false
        }
    }.apply {
        orientation = LinearLayoutManager.HORIZONTAL
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return SlideOutSideDataItemDecoration(context, 8, 8)
    }

}
