/*
 * Maps a network reply bean to the goods model for the Rx chain. It is a singleton with no state,
 * and it builds a new CategoryGoodsMapper on each apply.
 */
package com.selritix.jollychic.ui.sale.category.brand

import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsMapper
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsRemoteBean
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsRemoteModel

import io.reactivex.functions.Function

internal object RemoteBeanToModelFunction : Function<CategoryGoodsRemoteBean, CategoryGoodsRemoteModel> {
    override fun apply(t: CategoryGoodsRemoteBean) = CategoryGoodsMapper().transform(t)
}
