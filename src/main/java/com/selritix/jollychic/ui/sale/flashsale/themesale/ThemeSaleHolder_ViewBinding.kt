/*
 * Binds a theme-sale row holder to its views. The constructor looks up each required view by id in
 * the source view, checks its type and assigns it to the matching lateinit field, so the holder's
 * fields are set as soon as this object is built. Utils.findRequiredViewAsType fails when a view
 * is missing or has the wrong type, and the field string names the field that failed. unbind drops
 * only the stored target.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.UiThread
import androidx.recyclerview.widget.RecyclerView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.selritix.jollychic.R
import com.selritix.jollychic.ui.widget.TextViewTime

class `AdapterThemeSale$ThemeSaleHolder_ViewBinding` @UiThread constructor(target: AdapterThemeSale.ThemeSaleHolder, source: View) : Unbinder {

    private var target: AdapterThemeSale.ThemeSaleHolder? = null

    init {
        this.target = target

        target.ivThemeTop = Utils.findRequiredViewAsType(source, R.id.iv_theme_top, "field 'ivThemeTop'", ImageView::class.java)
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView::class.java)
        target.tvFlashTime = Utils.findRequiredViewAsType(source, R.id.tv_flash_time, "field 'tvFlashTime'", TextViewTime::class.java)
        target.rlThemeTitle = Utils.findRequiredViewAsType(source, R.id.rl_theme_title, "field 'rlThemeTitle'", RelativeLayout::class.java)
        target.rvFlashGoods = Utils.findRequiredViewAsType(source, R.id.rv_special_goods, "field 'rvFlashGoods'", RecyclerView::class.java)
        target.ivGoodsBack = Utils.findRequiredViewAsType(source, R.id.iv_goods_back, "field 'ivGoodsBack'", ImageView::class.java)
        target.tvDayString = Utils.findRequiredViewAsType(source, R.id.tv_flash_time_day_string, "field 'tvDayString'", TextView::class.java)
        target.tvDayValue = Utils.findRequiredViewAsType(source, R.id.tv_flash_theme_day_value, "field 'tvDayValue'", TextView::class.java)
    }

    override fun unbind() {
        // A second call finds the target already null and throws; the holder's view fields stay
        // assigned.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null
    }

}
