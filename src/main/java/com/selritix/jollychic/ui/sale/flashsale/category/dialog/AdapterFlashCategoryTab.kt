/*
 * Binds category tabs into rows where each row is a TextView showing the tab's name. The row at
 * the selected position is colored with the theme color and the other rows are grey. Clicks go to
 * the owning FragmentDialogFlashCategoryTab, which reads the row's position back from the view's
 * tag.
 */
package com.selritix.jollychic.ui.sale.flashsale.category.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryTabBean

/**
 *
 * Tab Adapter
 *
 */
class AdapterFlashCategoryTab(
        private val fragment: FragmentDialogFlashCategoryTab,
        list: List<FlashCategoryTabBean>,
        private var selectedPosition: Int) : AdapterRecyclerBase<AdapterFlashCategoryTab.FlashCategoryTabHolder, FlashCategoryTabBean>(fragment.activityCtx, list) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): FlashCategoryTabHolder {
        return FlashCategoryTabHolder(
                layoutInflater.inflate(R.layout.item_list_flash_category_tab, viewGroup, false))
    }

    override fun onBindViewHolder(holder: FlashCategoryTabHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A null entry ends binding early, so the recycled holder keeps whatever it last showed.
        val cateTabBean = list[position] ?: return

        val textView = holder.tvTabName
        textView.text = cateTabBean.name
        textView.setTextColor(ContextCompat.getColor(fragment.activityCtx,
                if (selectedPosition == position) R.color.m_base_global_theme else R.color.grey_font3))

        textView.setOnClickListener(fragment)
        // The tag stores the adapter position, so the fragment's click handler can tell which tab
        // was tapped.
        textView.tag = position
    }

    /**
     * Only stores the index; rows keep their old colors until the adapter is notified, as
     * updateTabList in the dialog does.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    inner class FlashCategoryTabHolder(view: View)
        : BaseViewHolder(view) {
        @BindView(R.id.tv_tab_name)
        lateinit var tvTabName: TextView

        init {
            ButterKnife.bind(this, view)
        }

    }
}
