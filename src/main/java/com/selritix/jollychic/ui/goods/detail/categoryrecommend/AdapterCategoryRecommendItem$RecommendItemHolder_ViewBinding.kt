/*
 * Connects a recommend-item holder to three child views of its item view and later disconnects it.
 * The constructor looks up each view by id in source and stores it in the matching holder field.
 * unbind drops the holder reference and nulls those fields, and it may run only once per binding.
 */
package com.selritix.jollychic.ui.goods.detail.categoryrecommend

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.selritix.jollychic.R

class `AdapterCategoryRecommendItem$RecommendItemHolder_ViewBinding` @UiThread
constructor(target: AdapterCategoryRecommendItem.RecommendItemHolder, source: View) : Unbinder {
  // Held as nullable so unbind can tell whether the bindings were already cleared.
  private var target: AdapterCategoryRecommendItem.RecommendItemHolder? = target

  init {
    this.target = target

    // Each lookup throws if the id is absent or the view is of another type, and the quoted name
    // appears in that message.
    target.llCategoryRecommend = Utils.findRequiredViewAsType(source, R.id.ll_category_recommend, "field 'llCategoryRecommend'", LinearLayout::class.java)
    target.ivCategoryImage = Utils.findRequiredViewAsType(source, R.id.iv_category_image, "field 'ivCategoryImage'", ImageView::class.java)
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    // lateinit properties do not accept null, so their backing fields are cleared directly
    AdapterCategoryRecommendItem.RecommendItemHolder::class.java.getField("llCategoryRecommend").set(target, null)
    AdapterCategoryRecommendItem.RecommendItemHolder::class.java.getField("ivCategoryImage").set(target, null)
    AdapterCategoryRecommendItem.RecommendItemHolder::class.java.getField("tvCategoryName").set(target, null)
  }
}
