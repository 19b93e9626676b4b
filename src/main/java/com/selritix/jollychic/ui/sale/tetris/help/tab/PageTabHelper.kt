/*
 * Abstract contract for drawing a page-tab module into a TabLayout: reset clears stored colours,
 * bindModule builds the tabs from a module, and bindTabView restyles one tab for its selected
 * state. The constructor parameters are not kept here; subclasses keep their own references.
 */
package com.selritix.jollychic.ui.sale.tetris.help.tab

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.selritix.jollychic.ui.sale.tetris.base.FragmentEdtionBase
import com.selritix.jollychic.ui.sale.tetris.model.module.PageTabEdtionModule
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionPageTabModel

/**
 * 页签模组View绘制与样式应用
 */
internal abstract class PageTabHelper
constructor(
    tlTab: TabLayout,
    baseView : FragmentEdtionBase<*, *, *>
) {

    //#region 方法

    /**
     * 色彩资源清理
     */
    abstract fun reset()

    // Lays out and fills the tab strip from the module's data.
    abstract fun bindModule(pageTabModule : PageTabEdtionModule)

    // Restyles one tab's custom view to match whether that tab is selected.
    abstract fun bindTabView(customView: View, isSelected: Boolean, tabModel: EdtionPageTabModel)

    //#endregion



}
