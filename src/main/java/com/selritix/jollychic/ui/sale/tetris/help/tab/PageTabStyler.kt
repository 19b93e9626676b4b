/*
 * Builds the tab strip for a page-tab module and colours each tab according to its selection
 * state. bindModule first fixes the heights of the tab bar, the optional background image and the
 * top spacer. It then reads four colours from the module and adds one custom tab view per entry.
 * Those colours are kept in fields that bindTabView reads later, so styling only reflects a module
 * after bindModule has run. reset sets all four colours to 0, which is a fully transparent colour
 * int.
 */
package com.selritix.jollychic.ui.sale.tetris.help.tab

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.selritix.android.libs.common.tool.dp2px
import com.selritix.jollychic.R
import com.selritix.jollychic.base.tool.parseColorHasDefault
import com.selritix.jollychic.ui.sale.tetris.base.FragmentEdtionBase
import com.selritix.jollychic.ui.sale.tetris.model.module.PageTabEdtionModule
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionPageTabModel

internal class PageTabStyler(private val tlTab: TabLayout,
                             private val ivBg: ImageView?,
                             private val baseView: FragmentEdtionBase<*, *, *>
) : PageTabHelper(tlTab, baseView) {

    //选中tab背景色
    @ColorInt
    private var tabColorSelect : Int = 0

    //未选中tab背景色
    @ColorInt
    private var tabColorUnselect : Int = 0

    //选中tab文字色
    @ColorInt
    private var textColorSelect : Int = 0

    //未选中tab文字色
    @ColorInt
    private var textColorUnselect : Int = 0

    override fun reset() {
        tabColorSelect = 0
        tabColorUnselect = 0
        textColorSelect = 0
        textColorUnselect = 0
    }

    override fun bindModule(pageTabModule: PageTabEdtionModule) {
        adjustLayoutHeights()
        loadTabs(pageTabModule)
    }

    /**
     * 关联模组页签项 View
     */
    override fun bindTabView(customView: View, isSelected: Boolean, tabModel : EdtionPageTabModel) {
        //设置背景
        val background =  GradientDrawable().apply {
            // A selected tab gets its select fill and a 1dp border in the selected text colour. An
            // unselected tab gets a zero-width border in its own fill colour.
            setColor(if (isSelected) tabColorSelect else tabColorUnselect)
            setStroke(
                baseView.activityCtx.dp2px(if (isSelected) 1F else 0F),
                if (isSelected) textColorSelect else tabColorUnselect)
        }

        // If the layout lacks the text view, the tab is left unstyled instead of crashing.
        customView.findViewById<TextView>(R.id.tv_page_tab_item_view)?.let {
            it.background = background
            it.setTextColor(if (isSelected) textColorSelect else textColorUnselect)
        }
    }

    /**
     * 模组标签加载
     */
    private fun loadTabs(module : PageTabEdtionModule) {
        // Each colour uses the module's value if it is set, and otherwise the hex default given
        // here.
        tabColorSelect = module.tabColorSelect.parseColorHasDefault("#1AEB5148")
        tabColorUnselect = module.tabColorUnSelect.parseColorHasDefault("#F6F6F6")
        textColorSelect = module.textColorSelect.parseColorHasDefault("#EB5148")
        textColorUnselect = module.textColorUnSelect.parseColorHasDefault("#333333")

        // A null tabList adds no tabs. Tabs are appended to any already in the layout, not swapped
        // in.
        module.tabList?.forEachIndexed { index, tabModel ->
            val tabView = tlTab.newTab().apply {
                customView = createTabView(tabModel, index, this)
                // The tab's tag stores its model so later code can recover which entry a tab
                // represents.
                tag = tabModel
            }

            tlTab.addTab(tabView)
        }
    }

    /**
     * 创建模组项 View
     */
    private fun createTabView(model: EdtionPageTabModel, index: Int, tab: TabLayout.Tab): View {
        val layoutInflater = LayoutInflater.from(baseView.activityCtx)

        // The view is inflated against the tab's own view without attaching it, so it gets layout
        // params of the right type before it is set as the custom view.
        val tabItemView = layoutInflater.inflate(R.layout.layout_native_edtion_page_tab_item_view,
            tab.view as ViewGroup, false) as RelativeLayout

        tabItemView.findViewById<TextView>(R.id.tv_page_tab_item_view).text = model.tabName

        // Only the first tab starts out styled as selected.
        bindTabView(tabItemView, index == 0, model)

        return tabItemView

    }

    /**
     * 调整view的高度
     */
    private fun adjustLayoutHeights() {
        //调整页签view的高度
        (tlTab.layoutParams as RelativeLayout.LayoutParams).apply {
            // This cast throws if the TabLayout is not inside a RelativeLayout.
            height = tlTab.context.resources.getDimensionPixelSize(R.dimen.native_edtion_tab_module_height)

            tlTab.layoutParams = this
        }

        //调整背景图的高度
        ivBg?.let {
            (it.layoutParams as RelativeLayout.LayoutParams).apply {
                height = tlTab.context.resources.getDimensionPixelSize(R.dimen.native_edtion_tab_module_height)

                it.layoutParams = this
            }
        }

        //调整上方撑起的空间
        baseView.findView<View>(R.id.v_home_top_space)?.let {
            (it.layoutParams as AppBarLayout.LayoutParams).apply {
                // The spacer is 166dp minus the tab height with an image, plus the plain tab
                // height. For example, at density 3 with those sizes at 150px and 120px, 498 - 150
                // + 120 = 468px.
                height = tlTab.context.dp2px(166F) -
                        tlTab.context.resources.getDimensionPixelSize(R.dimen.native_edtion_tab_module_height_with_img) +
                        tlTab.context.resources.getDimensionPixelSize(R.dimen.native_edtion_tab_module_height)

                it.layoutParams = this
            }
        }


    }

}
