/*
 * Stateless helpers for the new category list. They choose a vlayout LayoutHelper, find the first
 * fully visible row, and build small string maps for category, brand and filter selections under
 * the keys "cid", "brid", "lbl" and "res". Grid layout is delegated to the same-named helper in
 * the parent category package.
 */
package com.selritix.jollychic.ui.sale.category.newlist;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.ui.sale.category.dialog.FilterDialogHelper;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsViewParams;
import com.selritix.jollychic.ui.sale.category.newlist.model.CategoryNewViewParams;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryListHelper {

    public LayoutHelper createLayout(Context context, int gridSpanCount, int leaderType){
        LayoutHelper layoutHelper;

        // A leaderType of 1 gives a spaced linear layout; any other value gives a grid with
        // gridSpanCount columns.
        if(leaderType == 1){
            layoutHelper = createSpacingLayout(context);
        } else{
            layoutHelper = com.selritix.jollychic.ui.sale.category.CategoryListHelper.createGridLayoutHelper(context,
                gridSpanCount);
        }

        return layoutHelper;
    }

    public  int findFirstVisiblePosition(RecyclerView recyclerView){
        int position = 0;

        // A GridLayoutManager is also a LinearLayoutManager, so grids are covered too. Other
        // managers give 0, and when no row is fully visible the manager returns
        // RecyclerView.NO_POSITION (-1).
        if ( recyclerView.getLayoutManager() instanceof LinearLayoutManager ){
            position = (( LinearLayoutManager )recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }

        return position;
    }

    public LayoutHelper createSpacingLayout(Context context) {
        // One 10dp value in pixels serves as both the top margin and the gap between rows.
        int dp = DensityUtil.dp2px(context, 10.0F);
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setMarginTop(dp);
        layoutHelper.setDividerHeight(dp);
        return layoutHelper;
    }

    public HashMap<String, String> buildBrandParams(CategoryGoodsViewParams params, String label) {
        HashMap<String, String> paramMap = new HashMap<>(2);
        paramMap.put("brid", String.valueOf(params.getBrandId()));
        paramMap.put("lbl", label);
        return paramMap;
    }

    public HashMap<String, String> buildCategoryParams(CategoryNewViewParams params, String label) {
        HashMap<String, String> paramMap = new HashMap<>(2);
        paramMap.put("cid", String.valueOf(params.getCatId()));
        paramMap.put("lbl", label);
        return paramMap;
    }

    public HashMap<String, String> buildFilterParams(ArrayList<FilterInfoParamModel> filterInfoList,
                                                     SubSuggestFilterInfoModel filterInfo, int catId) {
        // Decides whether "lbl" carries the filter id or a null value.
        boolean isSelected = FilterDialogHelper.containsFilterParam(filterInfoList, filterInfo);
        HashMap<String, String> paramMap = new HashMap<>(3);
        paramMap.put("cid", String.valueOf(catId));
        // HashMap allows a null value, so the "lbl" key is present even when the filter is not
        // selected.
        paramMap.put("lbl", isSelected ? String.valueOf(filterInfo.getId()) : null);
        paramMap.put("res", String.valueOf(filterInfo.getParentId()));
        return paramMap;
    }
}
