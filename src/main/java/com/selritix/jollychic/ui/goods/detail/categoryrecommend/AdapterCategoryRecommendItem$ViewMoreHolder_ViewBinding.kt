/*
 * Connects a view-more holder to its single text view in the constructor and clears that field in
 * unbind, which may run only once.
 */
package com.selritix.jollychic.ui.goods.detail.categoryrecommend

import android.view.View
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.selritix.jollychic.R

class `AdapterCategoryRecommendItem$ViewMoreHolder_ViewBinding` @UiThread
constructor(target: AdapterCategoryRecommendItem.ViewMoreHolder, source: View) : Unbinder {
    private var target: AdapterCategoryRecommendItem.ViewMoreHolder? = target

    init {
        this.target = target

        target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'tvViewMore'", TextView::class.java)
    }

    override fun unbind() {
        // A second unbind finds target already null and throws instead of clearing again.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        // lateinit properties do not accept null, so the backing field is cleared directly
        AdapterCategoryRecommendItem.ViewMoreHolder::class.java.getField("tvViewMore").set(target, null)
    }
}
