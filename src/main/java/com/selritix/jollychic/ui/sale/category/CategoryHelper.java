/*
 * Static helpers for the category goods screens: they open the category list and brand goods
 * screens, build and refresh popup lists for suggested and coupon filters, and turn filter
 * selections into parameter lists. Filter state flows from FilterInfoModel entries through
 * toFilterParams into a FilterInfoParamModel list, which removeFilterByParentId and
 * updateFilterSelection then edit in place on a CategoryFilterModel. Each popup update method
 * expects a popup built by its matching create method, because it casts the list adapter to that
 * method's adapter type.
 */
package com.selritix.jollychic.ui.sale.category;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendModel;
import com.selritix.jollychic.ui.sale.category.model.CategoryFilterModel;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsViewParams;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.search.filter.model.BaseFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.search.SearchUtilsKt;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CategoryHelper {

    /**
     * Opens the category container screen by its route path, handing the view params to the
     * caller's navigator.
     */
    public static void goToCategoryList(IBaseView baseView, CategoryGoodsViewParams viewParams) {
        baseView.getNavi().go("/app/ui/sale/category/newlist/ActivityCategoryContainer", viewParams);
    }

    /**
     * Builds a new five-slot array from string resources on every call; the slot order is fixed
     * here, so an index into the result always names the same sort.
     */
    public static String[] getSortNames(Context context){
        String[] sortNames = new String[5];
        sortNames[0] = context.getResources().getString(R.string.sort_def);
        sortNames[1] = context.getResources().getString(R.string.sort_pop);
        sortNames[2] = context.getResources().getString(R.string.new_arrival);
        sortNames[3] = context.getResources().getString(R.string.price_low_to_high);
        sortNames[4] = context.getResources().getString(R.string.price_high_to_low);
        return sortNames;
    }

    /**
     * 格式化价格 例：0-0
     */
    public static String formatPriceRange(String startPrice, String endPrice) {
        // A null or empty start becomes "0" and a null or empty end becomes "999999999.99", so
        // ("", "50") gives "0-50" and ("10", null) gives "10-999999999.99".
        String start = TextUtils.isEmpty(startPrice) ? "0" : startPrice;
        String end = TextUtils.isEmpty(endPrice) ? "999999999.99" : endPrice;
        return start + "-" + end;
    }

    /**
     * 展开的动态排序筛选框
     *
     * @param context           context
     * @param infoModelList     动态排序筛选集合
     * @param itemClickListener 选中监听
     */
    public static PopupWindow createSuggestFilterPopup(Context context,
                                                       ArrayList<SubSuggestFilterInfoModel> infoModelList,
                                                       AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener,
                                                       View.OnClickListener onClickListener,
                                                       String eventName) {
        // Inflated without a parent, so the popup holds the layout; done and reset share one
        // listener, which has to tell the two apart by view id.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_suggest_filter_expand, null, false);
        contentView.findViewById(R.id.tv_suggest_filter_done).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.tv_suggest_filter_reset).setOnClickListener(onClickListener);
        RecyclerView rvItem = contentView.findViewById(R.id.rl_item);
        rvItem.setLayoutManager(new ExceptionLinearLayoutManager(context, eventName));

        AdapterSuggestFilterItem adapterSuggestFilterItem = new AdapterSuggestFilterItem(context, infoModelList);
        adapterSuggestFilterItem.setOnItemClickListener(itemClickListener);
        rvItem.setAdapter(adapterSuggestFilterItem);
        // Passes 40dp and 250dp as the height bounds for the list; updateSuggestFilterPopup
        // reapplies the same bounds after new data arrives.
        ToolViewExt.setMaxHeight4RecycleView(rvItem, DensityUtil.dp2px(context, 40.0f), DensityUtil.dp2px(context, 250.0f));

        // Full screen width, with height wrapping the content.
        PopupWindow popupWindowFilter = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowFilter.setFocusable(true);
        popupWindowFilter.setOutsideTouchable(true);
        // Focusable and outside-touchable with a background set lets a tap outside the popup
        // dismiss it; the background is an empty BitmapDrawable.
        popupWindowFilter.setBackgroundDrawable(new BitmapDrawable());
        return popupWindowFilter;
    }

    /**
     * Same setup as createSuggestFilterPopup except that the list uses
     * AdapterSuggestFilterItem4Coupon; pair it with updateCouponFilterPopup, whose cast depends on
     * that adapter type.
     */
    public static PopupWindow createCouponFilterPopup(Context context,
                                                       ArrayList<SubSuggestFilterInfoModel> infoModelList,
                                                       AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener,
                                                       View.OnClickListener onClickListener,
                                                       String eventName) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_suggest_filter_expand, null, false);
        contentView.findViewById(R.id.tv_suggest_filter_done).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.tv_suggest_filter_reset).setOnClickListener(onClickListener);
        RecyclerView rvItem = contentView.findViewById(R.id.rl_item);

        rvItem.setLayoutManager(new ExceptionLinearLayoutManager(context, eventName));

        AdapterSuggestFilterItem4Coupon adapterSuggestFilterItem = new AdapterSuggestFilterItem4Coupon(context, infoModelList);
        adapterSuggestFilterItem.setOnItemClickListener(itemClickListener);
        rvItem.setAdapter(adapterSuggestFilterItem);
        ToolViewExt.setMaxHeight4RecycleView(rvItem, DensityUtil.dp2px(context, 40.0f), DensityUtil.dp2px(context, 250.0f));

        PopupWindow popupWindowFilter = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowFilter.setFocusable(true);
        popupWindowFilter.setOutsideTouchable(true);
        popupWindowFilter.setBackgroundDrawable(new BitmapDrawable());
        return popupWindowFilter;
    }

    /**
     * 刷新动态排序筛选框
     *
     * @param mSuggestFilterPopup popup
     * @param infoModelList       新数据
     */
    public static void updateSuggestFilterPopup(PopupWindow mSuggestFilterPopup,
                                                ArrayList<SubSuggestFilterInfoModel> infoModelList) {
        // Each lookup below returns quietly when its piece is missing, so calling this on a popup
        // without a list or adapter does nothing.
        View contentView = mSuggestFilterPopup.getContentView();
        if (contentView == null) {
            return;
        }

        RecyclerView rlItem = contentView.findViewById(R.id.rl_item);
        if (rlItem == null) {
            return;
        }

        // The cast throws ClassCastException if the popup came from createCouponFilterPopup
        // instead of createSuggestFilterPopup.
        AdapterSuggestFilterItem adapter = (AdapterSuggestFilterItem) rlItem.getAdapter();
        if (adapter == null) {
            return;
        }

        adapter.setList(infoModelList);
        adapter.notifyDataSetChanged();
        // Uses the application context because no Context is passed in; the height bounds are
        // applied again because the item count may have changed.
        ToolViewExt.setMaxHeight4RecycleView(rlItem, DensityUtil.dp2px(ToolAppExt.getAppContext(), 40.0f),
                DensityUtil.dp2px(ToolAppExt.getAppContext(), 250.0f));
        // Makes a popup that is already showing lay out again with the new content.
        mSuggestFilterPopup.update();
    }

    public static void updateCouponFilterPopup(PopupWindow mSuggestFilterPopup,
                                                ArrayList<SubSuggestFilterInfoModel> infoModelList) {
        View contentView = mSuggestFilterPopup.getContentView();
        if (contentView == null) {
            return;
        }

        RecyclerView rlItem = contentView.findViewById(R.id.rl_item);
        if (rlItem == null) {
            return;
        }

        // Matches the adapter set in createCouponFilterPopup; a popup from
        // createSuggestFilterPopup would throw ClassCastException here.
        AdapterSuggestFilterItem4Coupon adapter = (AdapterSuggestFilterItem4Coupon) rlItem.getAdapter();
        if (adapter == null) {
            return;
        }

        adapter.setList(infoModelList);
        adapter.notifyDataSetChanged();
        ToolViewExt.setMaxHeight4RecycleView(rlItem, DensityUtil.dp2px(ToolAppExt.getAppContext(), 40.0f),
                DensityUtil.dp2px(ToolAppExt.getAppContext(), 250.0f));
        mSuggestFilterPopup.update();
    }

    /**
     * 通过ID查找动态排序筛选对象，找不到时返回一个新的空对象
     */
    public static SuggestFilterInfoModel findSuggestFilterById(final int filterId, List<SuggestFilterInfoModel> infoModelList) {
        // The fallback is created on every call, even when a match exists; if several models share
        // the id, the first in list order is returned.
        final SuggestFilterInfoModel defaultModel = new SuggestFilterInfoModel();
        return Stream.of(infoModelList).filter(new Predicate<SuggestFilterInfoModel>() {
            @Override
            public boolean test(SuggestFilterInfoModel infoModel) {
                return infoModel.getId() == filterId;
            }
        }).findFirst().orElseGet(() -> defaultModel);
    }

    /**
     * 将筛选的集合对象转换成Param：筛选的ID标签和已选择的ID集合逗号拼接
     *
     * @param filterList 筛选集合
     */
    public static ArrayList<FilterInfoParamModel> toFilterParams(List<FilterInfoModel> filterList) {
        // Returns a new list on every call, empty when the input has no elements.
        ArrayList<FilterInfoParamModel> filterParam = new ArrayList<>();
        if (CollectionUtil.size(filterList) <= 0) {
            return filterParam;
        }

        for (int i = 0; i < filterList.size(); i++) {
            final FilterInfoModel filterInfoModel = filterList.get(i);
            // Type 0 adds the node itself when it is checked; any other type adds its checked
            // children and never the node. Example: a checked type-1 node whose children are
            // checked 1, 0, 1 adds two params.
            if (0 == filterInfoModel.getType()) {//选择的是主结点
                addCheckedFilterParam(filterParam, filterInfoModel);
            } else {//选择的是子节点
                addCheckedSubFilters(filterParam, filterInfoModel);
            }
        }
        return filterParam;
    }

    /**
     * 仅当主筛选项被选中时, 找出其所有的已选择子筛选项
     */
    private static void addCheckedSubFilters(final ArrayList<FilterInfoParamModel> filterParam,
                                             FilterInfoModel filterInfoModel) {
        // Children are skipped when the parent is not checked, even if some of them are checked.
        if (1 != filterInfoModel.getChecked()) {
            return;
        }

        Stream.of(filterInfoModel.getSubFilterInfoList())
                .filter((Predicate<SubFilterInfoModel>) model -> isSubFilterChecked(model))
                .forEach(model -> addSubFilterParam(filterParam, model));
    }

    private static boolean isSubFilterChecked(@NonNull SubFilterInfoModel model) {
        return 1 == model.getChecked();
    }

    private static void addSubFilterParam(ArrayList filterParam, @NonNull SubFilterInfoModel model) {
        // Children are converted with the same helper as main nodes, so both kinds end up in one
        // flat list.
        filterParam.add(SearchUtilsKt.toFilterParamFromBase(model));
    }

    /**
     * 仅当主筛选项被选中时, 将主筛选项以filterParam的形式添加到filterParam
     */
    private static void addCheckedFilterParam(final ArrayList<FilterInfoParamModel> filterParam,
                                              FilterInfoModel filterInfoModel) {
        if (1 != filterInfoModel.getChecked()) {
            return;
        }

        filterParam.add(SearchUtilsKt.toFilterParamFromBase(filterInfoModel));
    }

    /**
     * 为category请求清理集合：移除所有指定parentId的filter
     */
    public static void removeFilterByParentId(final CategoryFilterModel filterModel, final int parentId) {
        // Removes from the model's own list in place through the iterator, which avoids the
        // ConcurrentModificationException a for-each removal would raise; with parentId 3 and
        // params whose parent ids are 3, 4, 3, only the one with 4 is left.
        ArrayList<FilterInfoParamModel> filterInfoList = filterModel.getFilterInfoList();
        if (CollectionUtil.size(filterInfoList) > 0) {
            Iterator<FilterInfoParamModel> iterator = filterInfoList.iterator();
            while (iterator.hasNext()) {
                FilterInfoParamModel infoParamModel = iterator.next();
                if (parentId == infoParamModel.getParentId()) {
                    iterator.remove();
                }
            }
        }
        // Sets the same list back, also when it was empty and nothing was removed.
        filterModel.setFilterInfoList(filterInfoList);
    }

    /**
     * 该筛选项已添加则从当前集合中移除，否则添加该筛选项
     */
    private static ArrayList<FilterInfoParamModel> toggleFilterParam(ArrayList<FilterInfoParamModel> filterInfoList,
                                                                     final BaseFilterInfoModel filterInfoModel) {
        // Matches by id only. With params of ids 5 and 7, toggling 7 leaves just 5, and toggling 9
        // after that appends 9; only the first match is removed, so a second param with the same
        // id stays.
        Stream.of(filterInfoList)
                .filter((Predicate<FilterInfoParamModel>) paramFilterModel -> isSameFilterId(filterInfoModel, paramFilterModel))
                .findFirst()
                .executeIfPresent(filterInfoList::remove)
                .executeIfAbsent(() -> addFilterParam(filterInfoList, filterInfoModel));
        return filterInfoList;
    }

    private static boolean isSameFilterId(@NonNull BaseFilterInfoModel filterInfoModel, @NonNull FilterInfoParamModel model) {
        return model.getId() == filterInfoModel.getId();
    }

    private static void addFilterParam(ArrayList<FilterInfoParamModel> filterInfoList, @NonNull BaseFilterInfoModel filterInfoModel) {
        filterInfoList.add(SearchUtilsKt.toFilterParamFromBase(filterInfoModel));
    }

    /**
     * 更新已选中的Filters
     */
    public static void updateFilterSelection(CategoryFilterModel filterModel, final BaseFilterInfoModel filterInfoModel) {
        // Toggles in place and writes the same list back, so two calls with one filter restore
        // which ids are selected, though the re-added param moves to the end.
        filterModel.setFilterInfoList(toggleFilterParam(filterModel.getFilterInfoList(), filterInfoModel));
    }


    public static void goToBrandGoods(IBaseView baseView, GoodsBrandRecommendModel model) {
        // The builder gets 0 as its argument; the brand name goes in as the category name and the
        // brand-page flag is set.
        CategoryGoodsViewParams viewParams = new CategoryGoodsViewParams
                .Builder(0)
                .setBrandId(model.getBrandId())
                .setCategoryName(model.getBrandName())
                .setBrandPage(true)
                .build();
        baseView.getNavi().go("/app/ui/sale/category/brand/ActivityBrandGoods", viewParams);
    }

    /**
     * 从已加载的商品列表里获取前几个商品信息
     *
     * @param loadedGoodsList 已加载的商品列表
     * @return 商品信息
     */
    public static String[] getTopGoodsIds(List<? extends GoodsGeneralModel> loadedGoodsList) {
        // Always returns three slots: with two loaded goods the result is [id0, id1, null], and
        // with none all three slots stay null.
        int topCount = 3;
        final String[] topIds = new String[topCount];
        if (CollectionUtil.isEmpty(loadedGoodsList)) {
            return topIds;
        }
        for (int i = 0; i < loadedGoodsList.size(); i++) {
            if (i >= topCount) {
                break;
            }
            topIds[i] = String.valueOf((loadedGoodsList.get(i)).getGoodsId());
        }
        return topIds;
    }

}
