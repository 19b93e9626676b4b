/*
 * Turns a promotion model into a theme view type code and turns that code into an inflated holder.
 * getThemeType is meant to feed the viewType that createHolder later receives, so both must agree
 * on the codes. Several codes share the generic theme layout. Codes that createHolder does not
 * list, including 10000, fall back to the empty theme holder.
 */
package com.selritix.jollychic.ui.goods.detail.adapter.theme

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel

/**
 * The branches run in a fixed order: gift price type first, then group, flash sale, seckill, and
 * finally the plain price type. For example, priceType 3 with group info present still yields
 * 10008.
 */
internal fun getThemeType(promotionModel: PromotionAndEndorsementModel): Int {
    val seckillInfo = promotionModel.seckillInfo
    val flashSaleInfo = promotionModel.flashSaleInfo
    val userGoodsInfo = promotionModel.userGoodsInfo
    // A missing userGoodsInfo counts as priceType 0, which sends the model to the label-image
    // check.
    val priceType = userGoodsInfo?.priceType ?: 0
    // The label URL is looked up up front even when an earlier branch makes it unused.
    val labelImgUrl = getLabelImageUrl(promotionModel)
    val groupInfo = promotionModel.groupInfo
    return when {
        //赠品
        priceType == 3 -> 10008
        //拼团
        groupInfo != null -> {
            // Group status 1 maps to 10011, which createHolder shows with the generic layout.
            // Every other status maps to 10010, the reservation layout.
            when (groupInfo.groupStatus) {
                1 -> 10011
                else -> 10010
            }
        }
        //闪购
        flashSaleInfo != null -> {
            // Status 1 maps to the flash front layout, 2 to the generic layout, and any other
            // value to the flash end layout.
            when(flashSaleInfo.status) {
                1 -> 10001
                2 -> 10002
                else -> 10003
            }
        }
        seckillInfo != null -> {
            // Only type 0 is a normal seckill with its own layout. Every other type maps to 10005,
            // the generic layout.
            when(seckillInfo.type) {
                //普通秒杀
                0 -> 10004
                else -> 10005
            }
        }
        else -> {
            // priceType 3 was already caught above, so the final else branch takes values such as
            // 2 or negative numbers.
            when(priceType) {
                1 -> 10006
                0 -> {
                    //图标换肤
                    when {
                        // A null or empty URL gives 10000, which createHolder has no case for, so
                        // it ends up as the empty theme holder.
                        TextUtils.isEmpty(labelImgUrl) -> 10000
                        else -> 10009
                    }
                }
                else -> 10007
            }
        }
    }
}

/**
 * 创建HOLDER
 */
internal fun createHolder(fragment: FragmentAnalyticsBase<*, *, *>,
                          layoutInflater: LayoutInflater,
                          parent: ViewGroup,
                          viewType: Int): GoodsDetailThemeHolder {
    // The view type alone picks both the layout and the holder class. The generic theme holder
    // serves 10002, 10005, 10006, 10007 and 10011.
    return when(viewType) {
        10001 -> {
            val itemView = layoutInflater.inflate(R.layout.item_goods_detail_flash_front, parent, false)
            FlashFrontHolder(fragment, itemView)
        }
        10002 -> {
            val itemView = layoutInflater.inflate(R.layout.item_goods_detail_generic_theme, parent, false)
            GenericThemeHolder(fragment, itemView)
        }
        10003 -> {
            val itemView = layoutInflater.inflate(R.layout.item_goods_detail_flash_end, parent, false)
            FlashEndHolder(fragment, itemView)
        }
        10004 -> {
            val itemView = layoutInflater.inflate(R.layout.item_goods_detail_normal_second_front, parent, false)
            NormalSecondKillHolder(fragment, itemView)
        }
        10005 -> {
            val itemView = layoutInflater.inflate(R.layout.item_goods_detail_generic_theme, parent, false)
            GenericThemeHolder(fragment, itemView)
        }
        10008 -> {
            val itemView = layoutInflater.inflate(R.layout.item_goods_detail_free_gift, parent, false)
            FreeGiftHolder(fragment, itemView)
        }
        10009 -> {
            val itemView = layoutInflater.inflate(R.layout.item_goods_detail_festival, parent, false)
            FestivalHolder(fragment, itemView)
        }
        10006 -> {
            val itemView = layoutInflater.inflate(R.layout.item_goods_detail_generic_theme, parent, false)
            GenericThemeHolder(fragment, itemView)
        }
        10007 -> {
            val itemView = layoutInflater.inflate(R.layout.item_goods_detail_generic_theme, parent, false)
            GenericThemeHolder(fragment, itemView)
        }
        10010 -> {
            val itemView = layoutInflater.inflate(R.layout.item_goods_detail_group_reservation, parent, false)
            GroupReservationHolder(fragment, itemView)
        }
        10011 -> {
            val itemView = layoutInflater.inflate(R.layout.item_goods_detail_generic_theme, parent, false)
            GenericThemeHolder(fragment, itemView)
        }
        else -> {
            val itemView = layoutInflater.inflate(R.layout.item_goods_detail_empty_theme, parent, false)
            EmptyThemeHolder(fragment, itemView)
        }
    }
}

/**
 * 获取标签图片
 */
internal fun getLabelImageUrl(promotionAndEndorsementModel: PromotionAndEndorsementModel): String? {
    // Returns the image URL of the first label whose type is 2. It returns null when the list is
    // empty, when no label matches, or when the matching label has no URL.
    val labelList = promotionAndEndorsementModel.goodsLabelList
    if (CollectionUtil.isNotEmpty(labelList)) {
        for (label in labelList) {
            if (2 == label.type) {
                return label.imgUrl
            }
        }
    }
    return null
}
