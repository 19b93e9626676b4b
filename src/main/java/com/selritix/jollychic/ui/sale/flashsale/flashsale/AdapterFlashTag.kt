/*
 * Shows flash-sale category tabs as clickable text items in a RecyclerView, with one inflated
 * holder per tab. Every item uses the owning fragment as its click listener and carries its bean
 * as the view tag. Each item is also given an analytics spm value built from groupId and its list
 * position.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryTabBean

class AdapterFlashTag(private val fragment: FragmentFlashGoods, list: List<FlashCategoryTabBean>,
                      private val groupId: Int)
    : AdapterRecyclerBase<RecyclerView.ViewHolder, FlashCategoryTabBean>(fragment.activityCtx, list) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createTagHolder is the only place holders are made.
        bindTag(holder as FlashTagTextHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createTagHolder(parent, viewType)
    }

    fun createTagHolder(parent: ViewGroup, viewType: Int): FlashTagTextHolder {
        val view = layoutInflater.inflate(R.layout.item_list_flash_tag_text, parent, false)
        return FlashTagTextHolder(view)
    }

    fun bindTag(holder: FlashTagTextHolder, pos: Int) {
        val bean = list[pos]
        // A null entry is skipped and gets no binding.
        bean?.let {
            holder.tvTag.text = it.name
            // The bean is kept as the view tag because every item shares the fragment as listener,
            // and the clicked view is what it receives.
            holder.tvTag.tag = it
            holder.tvTag.setOnClickListener(fragment)

            // For groupId 7 at position 3, the values are "PF1-7", "MCAT" and "L3".
            BusinessSpm.setSpmItemValue2View(holder.tvTag, BusinessSpm.createSpmItemValue("PF1-$groupId",
                    "MCAT", "L${pos}"))
        }
    }


    inner class FlashTagTextHolder(view: View) : BaseViewHolder(view) {

        @BindView(R.id.tv_tag_content)
        lateinit var tvTag: TextView

        init {
            // Fills the @BindView fields when the holder is built, so tvTag is set before any bind
            // touches it.
            ButterKnife.bind(this, view)
        }
    }

}
