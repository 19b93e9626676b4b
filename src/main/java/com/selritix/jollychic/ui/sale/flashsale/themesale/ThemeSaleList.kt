/*
 * Builds the flat list shown on the theme-sale screen, where each run of beans sharing a
 * preheatType is preceded by a header bean made with SpecialFlashBean(true, preheatType).
 * toFlashList starts a fresh list. mergeFlashList continues from the last item already shown,
 * carrying position numbers on and adding a header at the seam only if the type changes.
 * toTitleModel turns a header's type into its icon and text.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale

import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.sale.flashsale.themesale.entity.SpecialFlashBean
import com.selritix.jollychic.ui.sale.flashsale.themesale.entity.ThemeSaleTitleModel

fun toFlashList(remoteFlashList: List<SpecialFlashBean>): ArrayList<SpecialFlashBean> {
    val result = ArrayList<SpecialFlashBean>()
    remoteFlashList.forEachIndexed { index, bean ->
        bean.position4List = index
        if (index > 0) {
            // A header is added only where the type differs from the previous remote bean; types
            // [1, 1, 2] give header(1), a, b, header(2), c.
            remoteFlashList[index - 1].appendFlashBean(bean, result)
        } else {
            result += SpecialFlashBean(true, bean.preheatType)
            result += bean
        }
    }
    return result
}
fun mergeFlashList(list: List<SpecialFlashBean>?, remoteFlashList: List<SpecialFlashBean>): ArrayList<SpecialFlashBean> {
    if (list.isNullOrEmpty()) return toFlashList(remoteFlashList)

    val result = ArrayList<SpecialFlashBean>()
    // The result holds only the new beans; the existing list supplies just its last item, for
    // numbering and for the type check at the seam.
    list.getOrNull(CollectionUtil.size(list) - 1)?.let { end ->
        remoteFlashList.forEachIndexed { index, bean ->
            bean.position4List = end.position4List + 1 + index
            if (index > 0) {
                remoteFlashList[index - 1].appendFlashBean(bean, result)
            } else {
                // The first new bean is compared with the old last item, so a page continuing the
                // same type gets no repeated header.
                end.appendFlashBean(bean, result)
            }
        }
    }
    return result
}
private fun SpecialFlashBean.appendFlashBean(bean: SpecialFlashBean, list: ArrayList<SpecialFlashBean>) {
    if (this.preheatType != bean.preheatType) {
        list += SpecialFlashBean(true, bean.preheatType)
    }
    list += bean
}
/**
 * Only 1 and 2 have their own resources; every other value, 0 included, gets the grabbing icon and
 * text.
 */
fun toTitleModel(specialFlashBean: SpecialFlashBean) = when(specialFlashBean.preheatType) {
    1 -> ThemeSaleTitleModel(R.drawable.ic_theme_sale_title_ready, R.string.theme_sale_ready)
    2 -> ThemeSaleTitleModel(R.drawable.ic_theme_sale_title_hot, R.string.theme_sale_hot)
    else -> ThemeSaleTitleModel(R.drawable.ic_theme_sale_title_grabbing, R.string.theme_sale_going)
}
