/*
 * A compound filter bar for goods lists that inflates its own layout and binds the FBJ switch, the
 * filter and sort texts and the show-type icon. The host supplies one click listener for the four
 * clickable views and calls the setters to show the current FBJ state, the filter highlight and
 * the grid or list mode.
 */
package com.selritix.jollychic.ui.sale.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.ui.sale.category.dialog.FilterDialogHelper
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel

class FBJFilterView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    @BindView(R.id.rl_fbj) lateinit var rlFbj: RelativeLayout
    @BindView(R.id.iv_fbj) lateinit var ivFbj: ImageView
    @BindView(R.id.sc_fbj) lateinit var scFbj: SwitchCompat
    @BindView(R.id.tv_filter) lateinit var tvFilter: TextView
    @BindView(R.id.tv_sort) lateinit var tvSort: TextView
    @BindView(R.id.iv_search_good_show_type) lateinit var ivShowType: ImageView

    init {
        // Binding runs in init, so the lateinit view fields are set before any method can be
        // called on this view.
        bindViews()
    }

    private fun bindViews() {
        ButterKnife.bind(this,
                LayoutInflater.from(context).inflate(R.layout.layout_goods_list_filter, this))
    }

    fun setListener(onClickListener: View.OnClickListener) {
        // A single listener serves all four views, so it has to tell them apart by the view it
        // receives.
        val views = arrayOf(scFbj, tvFilter, tvSort, ivShowType)
        ViewUtils.bindClickListener(onClickListener, *views)
    }

    fun hideFilterTextOnNarrowScreen() {
        // The text is cleared only when the width is below 720, and this class never restores it.
        if (ScreenManager.getInstance().screenWidth < 720) {
            tvFilter.text = ""
        }
    }

    fun bindFbjInfo(model: SuggestFilterInfoModel?) {
        // A null model hides the whole FBJ row and skips the image load.
        rlFbj.visibility = if (model != null) View.VISIBLE else View.GONE
        if (model != null) {
            GlideLoader.getInstance().load(model.fbjImageUrl).with(context)
                    .into(ivFbj)
        }
    }

    fun setFbjChecked(isChecked: Boolean) {
        scFbj.isChecked = isChecked
    }

    fun setShowTypeIcon(isListType: Boolean) {
        // The icon shows the other mode: list mode displays the grid icon, and grid mode displays
        // the list icon.
        ivShowType.setImageResource(if (isListType) R.drawable.ic_navbar48_view_grid else R.drawable.ic_navbar48_view_list)
    }

    fun setFilterHighlight(isHightLight: Boolean) {
        tvFilter.setTextColor(ContextCompat.getColor(context,
                if (isHightLight) R.color.m_base_global_theme else R.color.grey_font3))

        FilterDialogHelper.setFilterCheckIcon(tvFilter, isHightLight)
    }
}
