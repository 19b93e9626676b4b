/*
 * Shows or hides a page tab bar for a page-tab module and hands the binding of each tab to one of
 * two strategies chosen per module. bindModule is the entry point: it hides the TabLayout unless
 * the module has at least two tabs. Otherwise showTabs picks the strategy, sets the bar background
 * and delegates the binding to it. updateTabItem depends on that strategy, so it needs an earlier
 * bindModule that showed tabs. release resets the strategy, clears the shown flag and removes
 * every tab.
 */
package com.selritix.jollychic.ui.sale.tetris.help.tab;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.tetris.base.FragmentEdtionBase;
import com.selritix.jollychic.ui.sale.tetris.model.module.PageTabEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionPageTabModel;

public class PageTabHelper2 {
    private TabLayout tabLayout;
    private ImageView bgImage;
    private FragmentEdtionBase fragment;
    /**
     * Assigned only in showTabs; null until tabs are first shown, and release resets it without
     * clearing the reference.
     */
    private PageTabHelper strategy;
    /**
     * Set when tabs are shown and cleared only by release; a later bindModule that hides the bar
     * leaves it true.
     */
    private boolean tabShown;

    public PageTabHelper2(@Nullable TabLayout tabLayout, @Nullable ImageView bgImage, FragmentEdtionBase fragment) {
        this.tabLayout = tabLayout;
        this.fragment = fragment;
        this.bgImage = bgImage;
    }

    public void bindModule(@Nullable PageTabEdtionModule pageTabEdtionModule) {
        // Without a TabLayout nothing is shown or hidden, and any earlier strategy stays in place.
        if (tabLayout == null) {
            return;
        }
        // A single tab or none hides the bar: a list of size 1 fails the > 1 test, while size 2
        // shows it.
        if (pageTabEdtionModule != null && CollectionUtil.getSize(pageTabEdtionModule.getTabList()) > 1) {
            ViewUtils.show(new View[]{tabLayout});
            showTabs(pageTabEdtionModule);
        } else {
            ViewUtils.hide(tabLayout);
        }
    }

    private void showTabs(@NonNull PageTabEdtionModule pageTabEdtionModule) {
        tabShown = true;
        // A value of 1 selects TabModuleBinder; any other value, including 0, selects
        // PageTabStyler.
        if (pageTabEdtionModule.getShowTabPic() == 1) {
            strategy = new TabModuleBinder(tabLayout, bgImage, fragment);
        } else {
            strategy = new PageTabStyler(tabLayout, bgImage, fragment);
        }
        // A background image link takes priority over the tab color: the image loads into bgImage
        // and the bar turns transparent so it shows through. With no link, or no bgImage view, the
        // bar is painted with the parsed tab color.
        if (StringUtils.isNotEmpty(pageTabEdtionModule.getBgImgLink()) && bgImage != null) {
            GlideLoader.getInstance().load(pageTabEdtionModule.getBgImgLink()).with(fragment).into(bgImage);
            tabLayout.setBackgroundResource(R.color.transparent);
        } else {
            tabLayout.setBackgroundColor(ToolViewExt.parseColor(pageTabEdtionModule.getTabColor()));
        }
        this.strategy.bindModule(pageTabEdtionModule);
    }

    public void updateTabItem(View tabView, boolean selected, EdtionPageTabModel edtionPageTabModel) {
        // Requires an earlier bindModule that reached showTabs, because strategy is null before
        // that.
        this.strategy.bindTabView(tabView, selected, edtionPageTabModel);
    }

    public boolean isTabShown() {
        return this.tabShown;
    }

    /**
     * Keeps the tabLayout, bgImage and strategy references, so the helper can be bound again
     * afterwards.
     */
    public void release() {
        PageTabHelper pageTabHelper = this.strategy;
        if (pageTabHelper != null) {
            pageTabHelper.reset();
        }
        this.tabShown = false;
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
        }
    }
}
