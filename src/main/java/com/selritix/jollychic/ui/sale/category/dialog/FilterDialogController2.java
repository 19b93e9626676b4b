/*
 * Runs the filter dialog on category and brand pages. bindViewParams takes the filter, goods and
 * page models from the dialog's view params; buildAdapters turns the goods model's filter groups
 * into vlayout adapters; click handlers edit the shared CategoryFilterModel in place. Each change
 * shows loading and asks a lazily obtained FilterGoodsPresenter to reload, which calls back
 * onGoodsLoaded to swap in the new goods model, rebuild the adapters and refresh the apply count.
 * bindViewParams must run first, since most methods dereference the models it sets. Closing packs
 * both models into an Intent and dispatches it as the dialog result.
 */
package com.selritix.jollychic.ui.sale.category.dialog;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.KeyboardUtil;
import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBaseExpandable4DA;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.sale.brand.BrandParamsBuilder;
import com.selritix.jollychic.ui.sale.category.dialog.model.DialogFilterViewParams;
import com.selritix.jollychic.ui.sale.category.model.CategoryFilterModel;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsViewParams;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.search.SearchUtilsKt;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 筛选弹框为用户提供条件逻辑层
 */

public class FilterDialogController2 extends FilterDialogController {

    /**
     * Owning dialog, whose adapter, tvApply, message box and analytics every handler here uses.
     */
    public FragmentDialogFilter dialog;
    /**
     * Cached by applyPriceFilter; null until the first reload is requested.
     */
    private FilterGoodsPresenter presenter;

    /**
     * Selected filter params, price and sort type; mutated in place and returned to the caller on
     * close.
     */
    private CategoryFilterModel filterModel;
    /**
     * Latest goods response, replaced after each load; it supplies the filter groups and the
     * counts for the apply button.
     */
    private CategoryGoodsRemoteModel goodsModel;
    /**
     * Page context that decides brand or category analytics and totals.
     */
    private CategoryGoodsViewParams viewParams;

    FilterDialogController2(FragmentDialogFilter dialog) {
        this.dialog = dialog;
    }

    @Override
    void bindViewParams(DialogFilterViewParams vpFilters) {
        filterModel = vpFilters.getCategoryViewParams().getFilterModel();
        goodsModel = vpFilters.getCategoryViewParams().getCategoryModel();
        viewParams = vpFilters.getCategoryViewParams().getCategoryViewParams();
    }

    @Override
    void setPriceText(String priceText) {
        // Only stores the text; nothing reloads until onFilterChanged or submitFilter runs.
        filterModel.setPrice(priceText);
    }

    @Override
    void onFilterChanged() {
        dialog.getMsgBox().showLoading();
        // closeAfterLoad false keeps the dialog open so the groups and apply count refresh in
        // place.
        applyPriceFilter().loadGoods(filterModel, false);
    }

    @Override
    void submitFilter() {
        dialog.getMsgBox().showLoading();
        // closeAfterLoad true makes onGoodsLoaded call onBackPressed after the new results are
        // bound, so the dialog closes carrying fresh models.
        applyPriceFilter().loadGoods(filterModel, true);
    }

    @NonNull
    @Override
    ArrayList<FilterInfoParamModel> getSelectedParams() {
        // Creates the list lazily so callers can add to it without a null check.
        if (filterModel.getFilterInfoList() == null) {
            filterModel.setFilterInfoList(new ArrayList<>(2));
        }
        return filterModel.getFilterInfoList();
    }

    @Override
    void onSpecialFilterSelected() {
        if (viewParams.isBrandPage()) {
            FilterDialogHelper.sendFbjClickEvent(dialog.getAnaly(), "brid", viewParams.getBrandId() + "");
        } else {
            FilterDialogHelper.sendFbjClickEvent(dialog.getAnaly(), "cid", viewParams.getCategoryId() + "");
        }
    }

    @NonNull
    @Override
    String getPriceValue() {
        return filterModel.getPrice();
    }

    @Override
    List<DelegateAdapter.Adapter> buildAdapters(ArrayList<FilterInfoModel> filterInfoList) {
        // An empty filter list yields an empty adapter list, which clears the dialog.
        LinkedList<DelegateAdapter.Adapter> adapterList = new LinkedList<>();
        if (CollectionUtil.isEmpty(filterInfoList)) {
            return adapterList;
        }

        List<FilterInfoModel> suggestList = new ArrayList<>(5);
        List<FilterInfoModel> filterList = new ArrayList<>(5);
        FilterInfoModel priceFilterInfo = null;
        FilterInfoModel filterInfoModel;
        // Splits groups by type: type 0 goes to suggestions unless it is the price group, any
        // other type is a property group; a later price group replaces an earlier one.
        for (int i = 0; i < CollectionUtil.size(filterInfoList); i++) {
            filterInfoModel = filterInfoList.get(i);
            // Marks the group whose sub-filter was last checked, so the user sees it again after
            // the rebuild.
            if (filterInfoModel.getId() == openedFilterId) {
                filterInfoModel.setOpened(1);
            }
            if (filterInfoModel.getType() == 0) {
                if (filterInfoModel.isPriceType()) {
                    priceFilterInfo = filterInfoModel;
                } else {
                    suggestList.add(filterInfoModel);
                }
            } else {
                filterList.add(filterInfoModel);
            }
        }

        // Cleared at once so the opened mark applies to this rebuild only.
        openedFilterId = -1;

        //推荐筛选
        addRadioFilters(dialog, adapterList, suggestList);
        //价格范围筛选
        addPriceFilter(dialog, adapterList, priceFilterInfo);
        //属性筛选
        addPropertySection(dialog, adapterList, FilterDialogHelper.setupFilterLists(filterList));

        // Adapters are added in display order: suggestions, price range, then the property
        // section.
        return adapterList;
    }

    @Override
    void onClearFilter(FilterInfoModel itemModel) {
        // Drops every selected param matching any sub-filter of this group, then reloads with the
        // smaller selection.
        for (int i = 0; i < CollectionUtil.size(itemModel.getSubFilterInfoList()); i++) {
            FilterDialogHelper.removeFilterParam(filterModel.getFilterInfoList(), itemModel.getSubFilterInfoList().get(i));
        }
        onFilterChanged();
    }

    @Override
    void onBackPressed() {
        // Closes the keyboard first so it doesn't stay over the caller after the dialog hides.
        KeyboardUtil.hideSoftInput(dialog.getActivity());
        Intent intent = new Intent();
        intent.putExtra("key_category_filter_select", filterModel);
        intent.putExtra("key_category_goods_model", goodsModel);
        // Hides rather than dismisses the dialog, then hands the current filter and goods models
        // back under result code 2002.
        dialog.getDialog().hide();
        dialog.dispatchResult(2002, intent);
    }

    @Override
    void onCloseClick() {
        onBackPressed();
    }

    @Override
    void dismissWithoutApply() {
        onBackPressed();
        // Closing through this path also sends the apply analytics event for the page type.
        sendApplyClick();
    }

    /**
     * Reset handler: sends the reset event, empties the selected params, clears the price, sets
     * sort type to 0 and reloads.
     */
    @Override
    void refreshAdapter() {
        //清除筛选统计
        if (viewParams.isBrandPage()) {
            dialog.getAnaly().sendEvent("categories_filter_reset_click");
        } else {
            dialog.getAnaly().sendEvent("categories_filter_reset_click");
        }
        //点击Reset按钮后，清除筛选器选中条件
        CollectionUtil.clear(filterModel.getFilterInfoList());
        //点击Reset按钮后，清除选中价格条件
        filterModel.setPrice("");
        //点击Reset按钮后，清除Brand排序选项
        filterModel.setSortType(0);
        onFilterChanged();
    }

    @Override
    void bindApplyButton(TextView tvApply) {
        if (goodsModel == null) {
            // Before the first goods model exists the button keeps its old text.
            return;
        }
        // Brand pages take the total from page info, or 0 when it is absent; category pages use
        // the row count.
        long goodsTotal = viewParams.isBrandPage() ? getGoodsTotal() : goodsModel.getRowsCount();
        FilterDialogHelper.setApplyTotalText(dialog.getActivityCtx(), goodsTotal, tvApply);
    }

    @Override
    ArrayList<FilterInfoModel> getFilterList() {
        // Requires goodsModel to be set, either by bindViewParams or by a load.
        return goodsModel.getFilterInfoList();
    }

    void onGoodsLoaded(CategoryGoodsRemoteModel model, boolean closeAfterLoad) {
        // A response arriving after the dialog closed or became inactive is dropped so no detached
        // view is touched.
        if (dialog == null || !dialog.isActive()) {
            return;
        }

        this.goodsModel = model;
        updateAdapters(this.goodsModel);
        bindApplyButton(dialog.tvApply);
        if (closeAfterLoad) {
            onBackPressed();
        }
    }

    private void updateAdapters(CategoryGoodsRemoteModel model) {
        // Rebuilds every adapter from the new filter list rather than patching the old ones.
        dialog.adapter.setAdapters(buildAdapters(model.getFilterInfoList()));
        dialog.adapter.notifyDataSetChanged();
    }

    private long getGoodsTotal() {
        return goodsModel.getPageInfo() == null ? 0 : goodsModel.getPageInfo().getTotal();
    }


    private void sendFilterAllClick(final FilterInfoModel filterInfoModel) {
        // Reports which group was clicked, labelled by the group's id.
        dialog.getAnaly().sendEvent("listpage_filter_all_click", new String[]{"lbl"}, new String[]{String.valueOf(filterInfoModel.getId())});
    }

    private void sendApplyClick() {
        if (viewParams.isBrandPage()) {
            // Brand pages send brand params built from the brand id; category pages send the
            // category id under "cid".
            dialog.getAnaly().sendEvent("brand_filter_apply_click", new BrandParamsBuilder().buildBrandParams(viewParams.getBrandId()));
        } else {
            dialog.getAnaly().sendEvent("categories_filter_apply_click", new String[]{"cid"}, new String[]{String.valueOf(viewParams.getCategoryId())});
        }
    }

    /**
     * Same update as onGoodsLoaded without the active-dialog check and without closing.
     */
    void updateGoodsModel(CategoryGoodsRemoteModel goodsModel) {
        this.goodsModel = goodsModel;
        updateAdapters(this.goodsModel);
        bindApplyButton(dialog.tvApply);
    }

    /**
     * Reuses the dialog's sub presenter when it is a FilterGoodsPresenter, otherwise creates one;
     * the controller is attached once, so load results reach this controller.
     */
    public FilterGoodsPresenter applyPriceFilter() {
        if (presenter == null) {
            if (!(dialog.getPre().getSub() instanceof FilterGoodsPresenter)) {
                presenter = new FilterGoodsPresenter(dialog);
            } else {
                presenter = (FilterGoodsPresenter) dialog.getPre().getSub();
            }
            presenter.setController(this);
        }
        return presenter;
    }

    /**
     * 属性筛选
     */
    private void addPropertySection(FragmentDialogAnalyticsBase dialog, List<DelegateAdapter.Adapter> aList, List<FilterInfoModel> itemModelList) {
        // With no property groups, neither the title nor the group adapter is added.
        if (CollectionUtil.isEmpty(itemModelList)) {
            return;
        }

        aList.add(createTitleAdapter(dialog.getActivityCtx(), R.string.property, true));

        // Kept in groupAdapter so the click handlers below can read the current group list by
        // position.
        groupAdapter = createGroupAdapter(dialog, itemModelList, itemClickListener);
        aList.add(groupAdapter);
    }

    /**
     * Handles taps on property group headers and on their sub-filter rows.
     */
    private AdapterBaseExpandable4DA.OnItemClickListener itemClickListener = new AdapterBaseExpandable4DA.OnItemClickListener() {
        @Override
        public void onGroupItemClick(AdapterBaseExpandable4DA.ExpandPosition cp) {
            FilterInfoModel itemModel = groupAdapter.getDataList().get(cp.getGroupPosition());
            // Only groups with a show-all toggle (more than two sub-filters) expand or collapse.
            if (!itemModel.isShowAll()) {
                return;
            }

            // Collapses the other groups and flips this one, then redraws the list from the new
            // show lists.
            FilterDialogHelper.toggleFilterExpansion(groupAdapter.getDataList(), cp.getGroupPosition(), itemModel);
            groupAdapter.refreshItems();
            groupAdapter.notifyDataSetChanged();
        }

        @Override
        public void onChildItemClick(AdapterBaseExpandable4DA.ExpandPosition cp) {
            //无网络不能请求
            if (!NetworkUtil.isNetworkAvailable(dialog.getActivityCtx())) {
                CustomToast.showToast(R.string.m_base_net_error_tip);
                // Without a network connection the tap is rejected, so the selection and the list
                // stay in step.
                return;
            }
            //上次返回数据没有来，不能重复陕昂请求
            if (!applyPriceFilter().isRequesting()) {
                // isRequesting is false between the start of a load and its observer's onAfter, so
                // taps during a load are ignored.
                return;
            }

            FilterInfoModel itemModel = groupAdapter.getDataList().get(cp.getGroupPosition());
            // The child position indexes the group's full sub-filter list.
            SubFilterInfoModel subItem = itemModel.getSubFilterInfoList().get(cp.getChildPosition());
            sendFilterAllClick(itemModel);
            boolean isChecked = subItem.isChecked();
            FilterInfoParamModel paramModel = SearchUtilsKt.toFilterParamFromBase(subItem);
            // The checked flag comes from the last response: an unchecked row adds its param and
            // keeps its group open; a checked row removes every param with its id and clears the
            // open mark.
            if (!isChecked) {
                filterModel.getFilterInfoList().add(paramModel);
                openedFilterId = itemModel.getId();
            } else {
                FilterDialogHelper.removeFilterParam(filterModel.getFilterInfoList(), subItem);
                openedFilterId = -1;
            }
            // Reloads with the dialog open; the response brings back the updated checked states.
            onFilterChanged();
        }
    };

}
