/*
 * Static helpers for the filter dialog. They prepare FilterInfoModel groups for collapsed display,
 * toggle one group between its first two sub-filters and its full list, and search, add to or
 * prune the list of selected FilterInfoParamModel entries by id or type. Other helpers format the
 * apply button text, resize a bottom layout when its bottom edge jumps, and send analytics events.
 * The class holds no state, so every change lands on the models or views passed in.
 */
package com.selritix.jollychic.ui.sale.category.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.IndexedPredicate;
import com.annimon.stream.function.Predicate;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.tool.other.SpannableStringTool;
import com.selritix.jollychic.ui.sale.category.model.CategoryFilterModel;
import com.selritix.jollychic.ui.sale.search.filter.model.BaseFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.result.model.ActiveInfoModel;
import com.selritix.jollychic.ui.sale.search.search.SearchUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 筛选弹框Helper
 */

public class FilterDialogHelper {

    @Nullable
    public static List<FilterInfoModel> setupFilterLists(List<FilterInfoModel> itemModelList) {
        // Mutates each group in place and returns the same list object.
        Stream.of(itemModelList).forEach((Consumer<FilterInfoModel>) FilterDialogHelper::setupFilterList);
        return itemModelList;
    }

    public static void setupFilterList(FilterInfoModel filterInfoModel) {
        // Groups with more than two sub-filters show only the first two and get a show-all toggle;
        // with 5 subs the default list holds 2 and showAll is true, with 2 subs it holds both and
        // showAll is false.
        if (CollectionUtil.isNotEmpty(filterInfoModel.getSubFilterInfoList()) && filterInfoModel.getSubFilterInfoList().size() > 2) {
            filterInfoModel.setDefaultFilterList(takeDefaultSubFilters(filterInfoModel.getSubFilterInfoList()));
            filterInfoModel.setShowAll(true);
        } else {
            filterInfoModel.setDefaultFilterList(filterInfoModel.getSubFilterInfoList());
            filterInfoModel.setShowAll(false);
        }
        // Every group starts collapsed and shows its default list.
        filterInfoModel.setShowFilterList(filterInfoModel.getDefaultFilterList());
        filterInfoModel.setOpened(0);
    }

    public static ArrayList<SubFilterInfoModel> takeDefaultSubFilters(ArrayList<SubFilterInfoModel> list) {
        // Copies the first two items into a new list; the input needs at least two items or
        // subList throws.
        return new ArrayList<>(list.subList(0, 2));
    }

    public static void toggleFilterExpansion(List<FilterInfoModel> groupList, int groupPosition, FilterInfoModel filterInfoModel) {
        // Resets every other group to collapsed first, so at most one group in the list is
        // expanded.
        Stream.of(groupList)
                .filterIndexed((IndexedPredicate<FilterInfoModel>) (index, item) -> index != groupPosition)
                .forEach((Consumer<FilterInfoModel>) FilterDialogHelper::setupFilterList);
        // An open group falls back to its default two items, a closed one shows its full list, and
        // the opened flag then flips.
        filterInfoModel.setShowFilterList(filterInfoModel.isOpened() ? filterInfoModel.getDefaultFilterList() : filterInfoModel.getSubFilterInfoList());
        filterInfoModel.setOpened(!filterInfoModel.isOpened() ? 1 : 0);

    }

    public static void addCheckedSuggestParam(ArrayList<FilterInfoParamModel> selectParamList, SuggestFilterInfoModel suggestInfoModel) {
        // Unchecked suggestions are skipped; a checked one is converted and appended.
        if (suggestInfoModel.isChecked()) {
            FilterInfoParamModel paramModel = SearchUtilsKt.toFilterParamFromBase(suggestInfoModel);
            selectParamList.add(paramModel);
        }
    }

    public static void setFilterCheckIcon(TextView tv, boolean selected) {
        // Swaps the drawable on the view's start side, mirroring it for right-to-left layouts.
        ToolViewExt.setTextViewDrawable4RTL(tv, Gravity.NO_GRAVITY, selected ? R.drawable.ic_good_list_filter_select_new : R.drawable.ic_good_list_filter_un_select_new);
    }


    public static void setApplyTotalText(Context ctx, long total, TextView tvPriceFilter) {
        // Locale.US keeps the count in ASCII digits on any device locale; a total of 128 is
        // formatted into the total string and appended after the apply label.
        String applyTotalText = String.format(Locale.US, ctx.getString(R.string.search_filter_apply_total), total);
        String applyText = ctx.getString(R.string.apply);
        String strText = applyText + applyTotalText;

        SpannableStringTool stringTool = new SpannableStringTool(strText);
        // The span split is the label length: the count part gets an 11dp absolute size and the
        // label part is bold.
        stringTool.setAbsoluteSize(DensityUtil.dp2px(ctx, 11), applyText.length(), strText.length());
        stringTool.setBold(0, applyText.length());

        tvPriceFilter.setText(stringTool);
    }

    public static void adjustLayoutHeight(Context context, int oldBottom, int bottom, LinearLayout layout) {
        // The threshold is a third of the screen height; on a 1920px screen it is 640.
        int screenHeight = ScreenUtil.getScreenHeight(context);
        int theKeyboardHeight = screenHeight / 3;
        // Zero values are skipped, and only a jump bigger than the threshold counts; a rise of 700
        // on that screen shrinks the layout to 1px, a drop of 700 restores it to 52dp.
        if (bottom != 0 && oldBottom != 0 && bottom - oldBottom > theKeyboardHeight) {
            // The cast needs the layout's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            params.height = 1;
            layout.setLayoutParams(params);
        } else if (bottom != 0 && oldBottom != 0 && oldBottom - bottom > theKeyboardHeight) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            params.height = DensityUtil.dp2px(context, 52);
            layout.setLayoutParams(params);
        }
    }

    public static String joinParamIds(List<FilterInfoParamModel> selectParamList) {
        // An empty or null list returns an empty string.
        String priceFilter = "";
        if (CollectionUtil.isEmpty(selectParamList)) {
            return priceFilter;
        }
        for (FilterInfoParamModel paramModel : selectParamList) {
            // Each id gets a trailing comma, so ids 3 and 7 give "3,7,".
            priceFilter = priceFilter + paramModel.getId() + ",";
        }
        return priceFilter;
    }

    @Nullable
    public static SuggestFilterInfoModel findFbjSuggest(ArrayList<SuggestFilterInfoModel> leadModelList) {
        // Returns the first suggestion whose id is 60, or null when there is none.
        return Stream.of(leadModelList).filter((Predicate<SuggestFilterInfoModel>) model -> model.getId() == 60)
                .findFirst().orElse(null);
    }

    public static void sendFbjClickEvent(IViewAnalytics analytics, String mapKey, String mapValue) {
        analytics.sendEvent("listpage_fbj_click", mapKey, mapValue);
    }

    @Nullable
    public static SubSuggestFilterInfoModel findTypeOneSubSuggest(ArrayList<FilterInfoParamModel> selectParamList) {
        SubSuggestFilterInfoModel suggestFilterInfoModel;
        // Only the first type-1 param is converted and marked checked; returns null when none
        // matches, and the list must be non-null.
        for (FilterInfoParamModel paramModel : selectParamList) {
            if (paramModel.getType() == 1) {
                suggestFilterInfoModel = new SubSuggestFilterInfoModel();

                suggestFilterInfoModel.setId(paramModel.getId());
                suggestFilterInfoModel.setChecked(1);
                suggestFilterInfoModel.setParentId(paramModel.getParentId());
                suggestFilterInfoModel.setType(paramModel.getType());
                suggestFilterInfoModel.setName(paramModel.getName());

                return suggestFilterInfoModel;
            }
        }
        return null;
    }

    public static SuggestFilterInfoModel toSuggestFilterInfo(FilterInfoModel fbjInfoModel) {
        SuggestFilterInfoModel suggestInfoModel = new SuggestFilterInfoModel();
        // A null source gives a blank model rather than null.
        if (fbjInfoModel != null) {
            suggestInfoModel.setChecked(fbjInfoModel.getChecked());
            suggestInfoModel.setFbjImageUrl(fbjInfoModel.getFbjImageUrl());
            suggestInfoModel.setId(fbjInfoModel.getId());
        }
        return suggestInfoModel;
    }

    public static void removeFilterParam(ArrayList<FilterInfoParamModel> paramModelList, BaseFilterInfoModel filterInfoModel) {
        // Removing through the iterator avoids ConcurrentModificationException and drops every
        // entry with the matching id, duplicates included.
        Iterator<FilterInfoParamModel> paramModelIterator = paramModelList.iterator();
        while (paramModelIterator.hasNext()) {
            FilterInfoParamModel paramModel = paramModelIterator.next();
            if (paramModel.getId() == filterInfoModel.getId()) {
                paramModelIterator.remove();
            }
        }
    }

    public static void removeActiveParam(ArrayList<FilterInfoParamModel> selectParamList, ActiveInfoModel activeInfoModel) {
        // Same id-based removal, keyed on the active info's id.
        Iterator<FilterInfoParamModel> paramModelIterator = selectParamList.iterator();
        while (paramModelIterator.hasNext()) {
            FilterInfoParamModel paramModel = paramModelIterator.next();
            if (paramModel.getId() == activeInfoModel.getId()) {
                paramModelIterator.remove();
            }
        }
    }

    public static boolean containsParamId(List<FilterInfoParamModel> paramModelList, int id) {

        // Matches by id only; other fields of the params are ignored.
        return Stream.of(paramModelList)
                .anyMatch(model -> (model.getId() == id));
    }

    public static boolean containsFilterParam(List<FilterInfoParamModel> paramModelList, BaseFilterInfoModel filterInfoModel) {
        return containsParamId(paramModelList, filterInfoModel.getId());
    }

    public static boolean hasActiveFilter(CategoryFilterModel filterModel) {
        // True when any param is selected or the price text is non-empty; sort type is not
        // checked.
        return CollectionUtil.isNotEmpty(filterModel.getFilterInfoList()) || StringUtils.isNotEmpty(filterModel.getPrice());
    }

    public static void removeType1Params(ArrayList<FilterInfoParamModel> selectParamList) {
        // Strips every type-1 param in place, leaving other types untouched.
        Iterator<FilterInfoParamModel> iterator = selectParamList.iterator();
        while (iterator.hasNext()) {
            FilterInfoParamModel paramModel = iterator.next();
            if (paramModel.getType() == 1) {
                iterator.remove();
            }
        }
    }

}
