/*
 * Binds a preheat title holder's image and title fields from the source view by id and type,
 * failing if either view is missing. unbind drops the target reference and throws if it is called
 * a second time.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.selritix.jollychic.R

class `AdapterThemeSale$ThemeSaleTitleHolder_ViewBinding` @UiThread constructor(target: AdapterThemeSale.ThemeSaleTitleHolder, source: View) : Unbinder {

    private var target: AdapterThemeSale.ThemeSaleTitleHolder? = null

    init {
        this.target = target

        target.ivTitleImg = Utils.findRequiredViewAsType(source, R.id.iv_title_img, "field 'ivTitleImg'", ImageView::class.java)
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null
    }

}
