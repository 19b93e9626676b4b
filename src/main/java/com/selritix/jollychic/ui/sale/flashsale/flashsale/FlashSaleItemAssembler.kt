/*
 * Flattens one page of flash-sale goods into an ordered list of display models, placing special
 * items and an optional tag row among the goods. buildItems chooses a single or multiple layout by
 * goods count and returns an empty list when there are no goods. Goods positions come from rowNum
 * plus their index. Specials and tags take positions from a running counter that persists across
 * calls until resetPosition. Call setTags and setTagEnabled before building if the tag row should
 * appear.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale

import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryTabBean
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashSaleTagBean
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.BaseFlashSaleModel
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleSpecialListBean
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleListBean

class FlashSaleItemAssembler {

    private var tags: List<FlashCategoryTabBean>? = null
    private var tagEnabled = false
    /**
     * Counter shared by specials and tags only. Goods never advance it, and it carries over
     * between buildItems calls.
     */
    private var position = 0

    fun setTags(tags: List<FlashCategoryTabBean>?) {
        this.tags = tags
    }

    fun setTagEnabled(tagEnabled: Boolean) {
        this.tagEnabled = tagEnabled
    }

    fun buildItems(flashBean: GoodsFlashSaleListBean, rowNum: Int, tagSlot: Int): ArrayList<BaseFlashSaleModel> {
        return when {
            CollectionUtil.size(flashBean.goodsList) > 1 -> {
                buildMultipleItems(flashBean, rowNum, tagSlot)
            }
            CollectionUtil.size(flashBean.goodsList) == 1 -> {
                buildSingleItems(flashBean, rowNum, tagSlot)
            }
            else -> {
                // The 5 is only an initial capacity; the returned list is empty.
                ArrayList(5)
            }
        }
    }

    private fun buildSingleItems(flashBean: GoodsFlashSaleListBean, rowNum: Int, tagSlot: Int): ArrayList<BaseFlashSaleModel> {
        val items = ArrayList<BaseFlashSaleModel>()

        // The lone goods item gets rowNum itself as its position.
        flashBean.goodsList[0].let {
            it.position = rowNum
            items.add(it)
        }

        addTagIfNeeded(0, flashBean.goodsList, tagSlot, items)

        // Every special follows the single goods item (and its tag, if any); a null specialList
        // adds none.
        flashBean.specialList?.forEach {
            it.position = position
            items.add(it)
            position++
        }

        return items
    }

    private fun buildMultipleItems(flashBean: GoodsFlashSaleListBean, rowNum: Int, tagSlot: Int): ArrayList<BaseFlashSaleModel> {
        val items = ArrayList<BaseFlashSaleModel>()
        // The loop runs to size inclusive. At i == size nothing is added, because addGoodsItem
        // checks bounds and no tag or middle slot can match that index.
        val lastIndex = flashBean.goodsList.size
        var specialIndex = 0

        for (i in 0..lastIndex) {
            // With 5 goods and 2 specials, the middle is 3, so special 0 follows index 2 and
            // special 1 follows index 4. With 4 goods and 1 special, it follows index 1. Any
            // specials beyond the second are never placed. At the last index the order is goods,
            // tag, special.
            if (CollectionUtil.size(flashBean.specialList) > 0 && isMiddleSlot(flashBean, i)) {
                addGoodsItem(flashBean.goodsList, items, i, rowNum)
                addTagIfNeeded(i, flashBean.goodsList, tagSlot, items)

                addSpecialItem(items, flashBean.specialList[specialIndex])
                specialIndex++
            } else {
                addGoodsItem(flashBean.goodsList, items, i, rowNum)
                addTagIfNeeded(i, flashBean.goodsList, tagSlot, items)
            }
        }

        return items
    }

    private fun addTagIfNeeded(rowIndex: Int, goodsList: List<GoodsFlashSaleBean>, tagSlot: Int, items: ArrayList<BaseFlashSaleModel>) {
        if (shouldShowTag(rowIndex, goodsList, tagSlot, tags)) {
            // One tag row holds the whole tag list, not one row per tag.
            items.add(FlashSaleTagBean(tags))
            position++
        }
    }

    private fun shouldShowTag(rowIndex: Int, goodsList: List<GoodsFlashSaleBean>, tagSlot: Int, tags: List<FlashCategoryTabBean>?): Boolean {
        // All four must hold. For example, with 4 goods and tagSlot 2 the tag follows index 3,
        // provided tags is non-empty and tagging is enabled.
        return rowIndex == goodsList.size - 1 && tagSlot == 2 && !tags.isNullOrEmpty() && tagEnabled
    }


    fun isEmptyTagSlot(tagSlot: Int): Boolean {
        // True when the slot is 2 and tags exist but tagging is disabled, which is exactly the
        // case where shouldShowTag refuses only because of tagEnabled.
        return tagSlot == 2 && !tagEnabled && !tags.isNullOrEmpty()
    }

    private fun addGoodsItem(goodsList: List<GoodsFlashSaleBean>, items: MutableList<BaseFlashSaleModel>, i: Int, rowNum: Int) {
        if (i < goodsList.size) {
            goodsList[i].run {
                // With rowNum 10 and i 2, the position is 12; the shared counter is not touched.
                position = i + rowNum
                items.add(this)
            }
        }
    }

    private fun addSpecialItem(items: MutableList<BaseFlashSaleModel>, special: FlashSaleSpecialListBean) {
        special.position = position
        items.add(special)
        position++
    }

    // a special item follows the middle goods item, and also the last one when there are several specials
    private fun isMiddleSlot(flashBean: GoodsFlashSaleListBean, rowIndex: Int): Boolean {
        val total = CollectionUtil.size(flashBean.goodsList)
        // Rounds half of the count up: 5 goods give 3 and 4 goods give 2.
        val middle = if (total % 2 == 0) total / 2 else total / 2 + 1
        return rowIndex + 1 == middle || CollectionUtil.size(flashBean.specialList) > 1 && rowIndex == total - 1
    }

    fun resetPosition() {
        // Needed before building a fresh list, since the counter otherwise keeps growing across
        // pages.
        position = 0
    }

    fun getPosition() = position

}
