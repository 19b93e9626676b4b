package com.selritix.jollychic.ui.sale.homecategory;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.model.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.homecategory.adapter.AdapterSection;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuListModel;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the right side of the category tab: one section per second-level category, its title
 * row (only when it has a name) followed by its children, in a three-column grid where the title,
 * one-division and leader-board rows take the whole width. The item order matches the tab
 * positions that CategoryElevator computes.
 */
class RightCategoryBuilder {

    private static final int SPAN_COUNT = 3;
    /** AdapterSection's type of the child cells that take one column. */
    private static final int TYPE_THREE_DIVISION = 3;

    @NonNull
    List<DelegateAdapter.Adapter> buildAdapters(FragmentMvpBase fragment, NavMenuListModel navListModel) {
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        if (navListModel == null || CollectionUtil.isEmpty(navListModel.getNavMenuList())) {
            return adapters;
        }
        for (NavMenuModel navMenu : navListModel.getNavMenuList()) {
            if (navMenu == null) {
                continue;
            }
            boolean hasHeader = !TextUtils.isEmpty(navMenu.getShowName());
            List<Object> dataList = new ArrayList<>();
            if (hasHeader) {
                dataList.add(navMenu);
            }
            if (navMenu.getChildNavMenuList() != null) {
                dataList.addAll(navMenu.getChildNavMenuList());
            }
            if (dataList.isEmpty()) {
                continue;
            }
            final AdapterSection section = new AdapterSection(fragment, dataList, new ImpressParamsModel(),
                    navListModel.getParentId(), navMenu.getId(), hasHeader);
            final GridLayoutHelper layoutHelper = new GridLayoutHelper(SPAN_COUNT);
            layoutHelper.setAutoExpand(false);
            layoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = section.getItemViewType(position - getStartPosition());
                    return type == TYPE_THREE_DIVISION ? 1 : SPAN_COUNT;
                }
            });
            section.setLayoutHelper(layoutHelper);
            adapters.add(section);
        }
        return adapters;
    }
}
