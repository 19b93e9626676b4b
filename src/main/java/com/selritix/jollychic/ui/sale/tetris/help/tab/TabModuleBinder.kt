/*
 * Builds the icon-and-text tabs of a page-tab module on a TabLayout and restyles each tab's icon,
 * font weight and text color for its selection state. bindModule first resizes the tab strip, the
 * optional background image and the top spacer. It then parses the two text colors and creates one
 * custom tab per tab entry, tagging each tab with its entry. The colors must be parsed before the
 * tabs are built, because each new tab view is styled through bindTabView, which reads them; reset
 * returns both to 0.
 */
package com.selritix.jollychic.ui.sale.tetris.help.tab

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.sale.tetris.base.FragmentEdtionBase
import com.selritix.jollychic.ui.sale.tetris.model.module.PageTabEdtionModule
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionPageTabModel

/**
 * @desc 页签模块绑定器，用于将页签模块数据绑定到视图上
 */
internal class TabModuleBinder(
    private val tlTab: TabLayout,
    private val ivBg: ImageView?,
    private val baseView: FragmentEdtionBase<*, *, *>
) : PageTabHelper(tlTab, baseView) {

    /**
     * Selected and unselected text colors read by bindTabView; they stay 0 until bindModule parses
     * them and go back to 0 on reset.
     */
    private var tabTextColorS: Int = 0
    private var tabTextColorUS: Int = 0

    override fun bindModule(pageTabModule: PageTabEdtionModule) {
        adjustLayoutHeights()
        tabTextColorS = ToolViewExt.parseColorHasDefault(pageTabModule.textColorSelect, "#EB5148")
        tabTextColorUS = ToolViewExt.parseColorHasDefault(pageTabModule.textColorUnSelect, "#333333")

        // A null tabList adds no tabs; otherwise tabs are added in list order, so a tab's position
        // in the TabLayout matches its index here.
        pageTabModule.tabList?.forEachIndexed { index, data ->
            tlTab.newTab().apply {
                customView = createTabView(data, index, this)
                tag = data
            }.also { tlTab.addTab(it) }
        }
    }

    override fun bindTabView(customView: View, isSelected: Boolean, tabModel: EdtionPageTabModel) {
        val tabIcon = customView.findViewById<ImageView>(R.id.iv_native_tab_module_item_icon)
        val tabName = customView.findViewById<TextView>(R.id.tv_native_tab_module_item_name)
        GlideLoader.getInstance().load(if (isSelected) tabModel.tabPicSelect else tabModel.tabPicUnSelect).with(baseView).into(tabIcon)
        tabName.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        tabName.setTextColor(if (isSelected) tabTextColorS else tabTextColorUS)
    }

    override fun reset() {
        tabTextColorS = 0
        tabTextColorUS = 0
    }

    private fun createTabView(data: EdtionPageTabModel, index: Int, tab: TabLayout.Tab): View {
        // The item is inflated against the tab's own view for its layout params but not attached
        // (attachToRoot is false); setting it as the tab's customView places it in the tab.
        val customView = LayoutInflater.from(baseView.activityCtx).inflate(R.layout.layout_native_edtion_page_tab_item_view_img, tab.view as ViewGroup, false) as LinearLayout
        val tabIcon = customView.findViewById<ImageView>(R.id.iv_native_tab_module_item_icon)
        val tabName = customView.findViewById<TextView>(R.id.tv_native_tab_module_item_name)
        tabName.text = data.tabName
        GlideLoader.getInstance().load(data.tabPicSelect).with(baseView).into(tabIcon)
        // Only index 0 starts in the selected style, so the first tab is drawn as selected; this
        // call replaces the icon loaded above with the one matching that state.
        bindTabView(customView, index == 0, data)
        return customView
    }

    /**
     * 调整页签模块及相关布局的高度
     */
    private fun adjustLayoutHeights() {
        (tlTab.layoutParams as RelativeLayout.LayoutParams).run {
            // The cast requires the tab strip's parent to be a RelativeLayout; reassigning
            // layoutParams makes the new height take effect.
            height = tlTab.context.resources.getDimensionPixelSize(R.dimen.native_edtion_tab_module_height_with_img)
            tlTab.layoutParams = this
        }
        ivBg?.run {
            (layoutParams as RelativeLayout.LayoutParams).run {
                height = tlTab.context.resources.getDimensionPixelSize(R.dimen.native_edtion_tab_module_height_with_img)
                ivBg.layoutParams = this
            }
        }
        // The spacer is looked up through the fragment and skipped when absent; its parent must be
        // an AppBarLayout for the cast to hold, and its height is set to a fixed 166dp.
        baseView.findView<View>(R.id.v_home_top_space)?.run {
            (layoutParams as AppBarLayout.LayoutParams).run {
                height = DensityUtil.dp2px(tlTab.context, 166f)
                layoutParams = this
            }
        }
    }
}
