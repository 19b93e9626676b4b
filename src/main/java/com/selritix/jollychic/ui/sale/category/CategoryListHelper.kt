/*
 * Helpers for sale goods lists: they set up the vlayout layout helpers and image sizes for list
 * cells, build the request maps for brand and category goods lists, and open the SKU dialog from a
 * tapped cell. Both map builders write their fixed keys first and call putFilterParams last, so
 * its values overwrite any key with the same name.
 */
@file:JvmName("CategoryListHelper")

package com.selritix.jollychic.ui.sale.category

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.callback.IDialogCallback
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.ui.goods.sku.model.SkuViewParam
import com.selritix.jollychic.ui.other.func.business.BusinessCommon
import com.selritix.jollychic.ui.sale.category.brand.entity.GoodsListRequestParams
import com.selritix.jollychic.ui.sale.category.model.CategoryFilterModel
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.widget.ImageViewForGoodsListNew
import com.selritix.jollychic.ui.widget.vlayout.StaggeredGridLayoutHelperForJC

/**
 * 创建商品列表vlayout的布局Layout
 */
fun createGridLayoutHelper(ctx: Context, viewType: Int): LayoutHelper {
    val rightGap = DensityUtil.dp2px(ctx, 10f)
    val margin = DensityUtil.dp2px(ctx, 12f)

    // viewType 3 gets a two-column staggered layout with no top margin, so cells of different
    // heights pack per column; every other value gets a uniform two-column grid with a 12dp margin
    // on all four sides.
    return if (viewType == 3) {
        StaggeredGridLayoutHelperForJC(2).apply {
            setGap(rightGap)
            setMargin(margin, 0, margin, margin)
        }
    } else {
        GridLayoutHelper(2).apply {
            setGap(rightGap) //item之间的间隔，
            setMargin(margin, margin, margin, margin)
            setAutoExpand(false)
        }
    }
}

/**
 * 设置图片尺寸和比例
 */
fun applyImageRatio(imageView: ImageViewForGoodsListNew, viewType: Int, imageRadioType: Int) {
    // The default ratio depends only on viewType: 1 gives square images and any other value gives
    // 3:4; for viewType 3, imageRadioType replaces it below.
    var ratioString = if (viewType == 1) "1:1" else "3:4"

    if (viewType == 3) {
        imageView.isNeedRestParams()
        ratioString = if (imageRadioType == 1) "1:1" else "3:4"

        // The 34dp subtracted equals the two 12dp side margins plus the 10dp gap from
        // createGridLayoutHelper, which leaves the width of one column; for example, a 1080px
        // screen at density 3 gives (1080 - 102) / 2 = 489px, and a 3:4 ratio then gives 489 * 4 /
        // 3 = 652px tall with integer division.
        val imageWidth = (ScreenManager.getInstance().screenWidth
                - DensityUtil.dp2px(imageView.context, 34.0f)) / 2
        val ratioSplit = BusinessCommon.parseColonSplit(ratioString)
        val imageHeight = imageWidth * ratioSplit[1] / ratioSplit[0]
        applyImageSize(imageView, imageWidth, imageHeight, 100)
    }

    imageView.setImgRatio(ratioString)
}

/**
 * 设置图片宽高（100: FrameLayout，101: ConstraintLayout）
 */
private fun applyImageSize(view: ImageView, width: Int, height: Int, layoutType: Int) {
    // Fresh parameters replace the existing ones, so any margins set earlier are lost; a
    // layoutType other than 100 or 101 leaves the view untouched.
    if (layoutType == 100) {
        view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            this.width = width
            this.height = height
        }
    } else if (layoutType == 101) {
        view.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            this.width = width
            this.height = height
        }
    }
}

/**
 * 封装的商品列表请求参数
 */
fun buildGoodsListParams(params: GoodsListRequestParams): HashMap<String, Any?> {
    // catIds and openedFilterId are left out when empty or zero, while brandId, pageNum and
    // rowsPerpage are stored even when null.
    return HashMap<String, Any?>(6).apply {
        put("brandId", params.brandId)
        put("pageNum", params.pageNum)
        put("rowsPerpage", params.rowsPerPage)

        if (params.catIds?.isNotEmpty() == true) {
            put("catIds", params.catIds)
        }
        if (params.openedFilterId != 0) {
            put("openedFilterId", params.openedFilterId)
        }

        putFilterParams(this, params)
    }
}

/**
 * 封装的分类商品请求参数
 */
fun buildCategoryParams(params: GoodsListRequestParams, viewType: Int): HashMap<String, Any?> {
    return HashMap<String, Any?>(6).apply {
        // Unlike buildGoodsListParams, this always writes catIds, under the singular key catId,
        // even when it is null or empty; a nonzero viewType is sent as catRecommendGoodsId.
        put("catId", params.catIds)
        put("pageNum", params.pageNum)
        put("rowsPerpage", params.rowsPerPage)
        put("listShowType", 0)

        if (viewType != 0) {
            put("catRecommendGoodsId", viewType)
        }

        putFilterParams(this, params)
    }
}

private fun putFilterParams(paramsMap: HashMap<String, Any?>, params: GoodsListRequestParams) {
    // Exposure entries go in first, so the sortType, price or filterInfoList written below win
    // over an exposure entry with the same key; a null filter model falls back to a default one,
    // so sortType is always written.
    if (params.exposureDataMap?.isNotEmpty() == true) {
        paramsMap.putAll(params.exposureDataMap)
    }

    val filterModel = params.categoryFilterModel ?: CategoryFilterModel()
    paramsMap.apply {
        put("sortType", filterModel.sortType)

        if (filterModel.price?.isNotEmpty() == true) {
            put("price", filterModel.price)
        }
        if (filterModel.filterInfoList?.isNotEmpty() == true) {
            put("filterInfoList", filterModel.filterInfoList)
        }
    }
}

fun openSkuDialog(view: View, iBaseView: IBaseView<*, *, *>, selectLocalPic: Boolean, fragmentManager: FragmentManager, callback: IDialogCallback) {
    // The goods model must already be stored in the view's tag under key_tag_glide_goods_image; a
    // missing tag or a tag of another type makes this return without showing anything.
    val goodsModel = view.getTag(R.id.key_tag_glide_goods_image) as? GoodsGeneralModel
            ?: return
    // A warnStockNum of -1 passes, while 0 or any other negative value stops the dialog.
    if (goodsModel.warnStockNum != -1 && goodsModel.warnStockNum <= 0) {
        return
    }

    val param = SkuViewParam.Builder(iBaseView.viewTraceModel)
            .setGoodsId(goodsModel.goodsId)
            .setAlgorithm(goodsModel.biTrackingCode)
            .setSelectLocal(selectLocalPic)
            .build()
    iBaseView.navi
            .showDialog("/app/ui/goods/sku/FragmentDialogSku", param, Consumer2 { base ->
                base.showDialog2(
                        fragmentManager,
                        callback, 1001.toShort()
                )
                // The event is sent inside the callback after showDialog2, so it fires only when
                // the navigator hands back the dialog instance.
                iBaseView.analy.sendEvent("listpage_addtocart_click")
            })
}

/**
 * Follows the same steps as openSkuDialog, including the tag and stock checks, but sends no
 * analytics event after the dialog is shown.
 */
fun openSkuDialogSimple(view: View, iBaseView: IBaseView<*, *, *>, selectLocalPic: Boolean, fragmentManager: FragmentManager, callback: IDialogCallback) {
    val goodsModel = view.getTag(R.id.key_tag_glide_goods_image) as? GoodsGeneralModel
            ?: return
    if (goodsModel.warnStockNum != -1 && goodsModel.warnStockNum <= 0) {
        return
    }

    val param = SkuViewParam.Builder(iBaseView.viewTraceModel)
            .setGoodsId(goodsModel.goodsId)
            .setAlgorithm(goodsModel.biTrackingCode)
            .setSelectLocal(selectLocalPic)
            .build()
    iBaseView.navi
            .showDialog("/app/ui/goods/sku/FragmentDialogSku", param, Consumer2 { base ->
                base.showDialog2(
                        fragmentManager,
                        callback, 1001.toShort()
                )
            })
}
