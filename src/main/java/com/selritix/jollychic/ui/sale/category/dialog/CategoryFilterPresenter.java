/*
 * Drives a filter dialog for category search results. It turns the current SearchResultModel's
 * filter groups into vlayout adapters for sort radios, price, category and property, and edits
 * GetSearchResultParamModel as the user taps options. Each change reruns the search through the
 * SearchResultPresenter returned by applyPriceFilter. The response returns through
 * onResultReceived, which rebuilds the adapters and the apply-button total. A search started with
 * isClear true closes the dialog when its own response arrives and hands back the result and
 * selected params. bindViewParams must run before the handlers, since most of them read paramModel
 * and searchResult directly.
 */
package com.selritix.jollychic.ui.sale.category.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.android.libs.common.tool.SoftKeyboardUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBaseExpandable4DA;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.sale.category.dialog.model.DialogFilterViewParams;
import static com.selritix.jollychic.ui.sale.category.dialog.FilterDialogHelper.setupFilterLists;
import static com.selritix.jollychic.ui.sale.category.dialog.FilterDialogHelper.toggleFilterExpansion;
import com.selritix.jollychic.ui.sale.search.filter.adapter.AdapterSearchFilterGroup;
import com.selritix.jollychic.ui.sale.search.filter.adapter.AdapterSearchFilterViewMore;
import com.selritix.jollychic.ui.sale.search.filter.model.BaseFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;
import com.selritix.jollychic.ui.sale.search.search.SearchUtilsKt;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CategoryFilterPresenter extends FilterDialogController {
    /**
     * Set lazily by applyPriceFilter; it also tracks searches still in flight, and option taps are
     * blocked until they finish.
     */
    private SearchResultPresenter subPresenter;
    /**
     * Adapter for the category (type 1) section, while the inherited groupAdapter holds the
     * property section; null until a category section has been built.
     */
    private AdapterSearchFilterGroup groupAdapter2;
    public FragmentDialogFilter dialog;
    /**
     * Latest result shown in the dialog; replaced after each successful search and returned to the
     * caller when the dialog closes.
     */
    private SearchResultModel searchResult;
    /**
     * Request parameters taken from the dialog params; its filter list, price and sort are edited
     * on this object and sent again with every search.
     */
    private GetSearchResultParamModel paramModel;
    private long srid;
    /**
     * Handles taps in the property section: a group tap expands or collapses that group, and a
     * child tap toggles one option and reruns the search.
     */
    private AdapterBaseExpandable4DA.OnItemClickListener propertyItemListener = new AdapterBaseExpandable4DA.OnItemClickListener() {

        @Override
        public void onGroupItemClick(AdapterBaseExpandable4DA.ExpandPosition expandPosition) {

            FilterInfoModel parentModel = groupAdapter.getDataList().get(expandPosition.getGroupPosition());
            // Groups whose isShowAll is false ignore header taps.
            if (!parentModel.isShowAll()) {
                return;
            }

            // After this group is toggled, setupFilterLists is rerun on the category section's
            // list and both adapters are refreshed, so both sections are redrawn from their lists.
            toggleFilterExpansion(groupAdapter.getDataList(), expandPosition.getGroupPosition(), parentModel);
            groupAdapter.refreshItems();
            groupAdapter.notifyDataSetChanged();

            if (groupAdapter2 != null) {
                setupFilterLists(groupAdapter2.getDataList());
                groupAdapter2.refreshItems();
                groupAdapter2.notifyDataSetChanged();
            }
        }

        @Override
        public void onChildItemClick(AdapterBaseExpandable4DA.ExpandPosition expandPosition) {
            // Without a network connection the tap is ignored, because every toggle starts a new
            // search.
            if (!NetworkUtil.isNetworkAvailable(dialog.getActivityCtx())) {
                CustomToast.showToast(R.string.m_base_net_error_tip);
                return;
            }

            // While an earlier search is still pending the tap is dropped, so an option only
            // changes after the outstanding response has been handled.
            if (!applyPriceFilter().hasNoPendingRequests()) {
                return;
            }

            FilterInfoModel parentModel = groupAdapter.getDataList().get (expandPosition.getGroupPosition());
            SubFilterInfoModel model = (SubFilterInfoModel)
                    parentModel.getSubFilterInfoList().get (expandPosition.getChildPosition());

            sendAllClickEvent(parentModel);

            // The option's current checked flag sets the direction: a checked option is removed
            // from the params, and an unchecked one is added.
            boolean isRemove = model.isChecked();
            FilterInfoParamModel param = SearchUtilsKt.toFilterParamFromBase(model);

            if (!isRemove) {//新增筛选项
                paramModel.getFilterInfoList().add(param);
                // Keeping the parent id makes buildAdapters open this group again when the new
                // result is bound; removing an option sets it to -1, so no group is forced open.
                openedFilterId = parentModel.getId();

            } else {//移除筛选项
                FilterDialogHelper.removeFilterParam(paramModel.getFilterInfoList(), model);
                openedFilterId = -1;
            }

            // onFilterChanged searches with isClear false, so the dialog stays open and only its
            // contents are refreshed.
            onFilterChanged();
        }
    };
    /**
     * Same flow as propertyItemListener, but for the category section, with the roles of
     * groupAdapter2 and groupAdapter swapped.
     */
    private AdapterBaseExpandable4DA.OnItemClickListener categoryItemListener = new AdapterBaseExpandable4DA.OnItemClickListener() {

        @Override
        public void onGroupItemClick(AdapterBaseExpandable4DA.ExpandPosition expandPosition) {

            FilterInfoModel parentModel = groupAdapter2.getDataList().get(expandPosition.getGroupPosition());
            if (!parentModel.isShowAll()) {
                return;
            }

            toggleFilterExpansion(groupAdapter2.getDataList(), expandPosition.getGroupPosition(), parentModel);
            groupAdapter2.refreshItems();
            groupAdapter2.notifyDataSetChanged();

            if (groupAdapter != null) {
                setupFilterLists(groupAdapter.getDataList());
                groupAdapter.refreshItems();
                groupAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onChildItemClick(AdapterBaseExpandable4DA.ExpandPosition expandPosition) {
            if (!NetworkUtil.isNetworkAvailable(dialog.getActivityCtx())) {
                CustomToast.showToast(R.string.m_base_net_error_tip);
                return;
            }

            if (!applyPriceFilter().hasNoPendingRequests()) {
                return;
            }

            FilterInfoModel parentModel = groupAdapter2.getDataList().get (expandPosition.getGroupPosition());
            SubFilterInfoModel model = (SubFilterInfoModel)
                    parentModel.getSubFilterInfoList().get (expandPosition.getChildPosition());

            sendAllClickEvent(parentModel);
            boolean isRemove = model.isChecked();
            FilterInfoParamModel param = SearchUtilsKt.toFilterParamFromBase(model);

            if (!isRemove) {//新增筛选项
                paramModel.getFilterInfoList().add(param);
                openedFilterId = parentModel.getId();

            } else {//移除筛选项
                FilterDialogHelper.removeFilterParam(paramModel.getFilterInfoList(), model);
                openedFilterId = -1;
            }

            onFilterChanged();
        }
    };

    public CategoryFilterPresenter(FragmentDialogFilter dialog) {
        this.dialog = dialog;
    }

    @Override
    void bindViewParams(DialogFilterViewParams viewParams) {
        paramModel = viewParams.getSearchDialogParams().getParamModel();
        // An empty filter list is replaced with a new ArrayList so the click handlers can add to
        // it directly.
        if (CollectionUtil.isEmpty(paramModel.getFilterInfoList())) {
            paramModel.setFilterInfoList(new ArrayList<FilterInfoParamModel>());
        }

        searchResult = viewParams.getSearchDialogParams().getSearchResultModel();
        // srid is used only in the special-filter analytics event.
        srid = viewParams.getSearchDialogParams().getSrid();
    }

    @Override
    void setPriceText(String price) {
        paramModel.setPrice(price);
    }

    @Override
    void onFilterChanged() {
        loadData(false);
    }

    @Override
    void submitFilter() {
        loadData(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The view-more tap clears the result's view-more flag and sets the category max count to
        // -1 on both the adapter and searchResult. Because addCategorySection reads
        // getCatViewMoreNum, the same count survives the adapter rebuild after each later search.
        if (v.getId() == R.id.tv_more) {
            dialog.getAnaly().sendEvent("filter_morecat_click");

            searchResult.setIsCatViewMore(0);
            searchResult.setCatViewMoreNum(-1);

            groupAdapter2.setMaxCount(-1);
            groupAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    List<DelegateAdapter.Adapter> buildAdapters(ArrayList<FilterInfoModel> filterList) {
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        if (CollectionUtil.isEmpty(filterList)) {
            return adapters;
        }

        List<FilterInfoModel> sortList = new ArrayList<>(5);
        List<FilterInfoModel> propertyList = new ArrayList<>(5);
        List<FilterInfoModel> filterList2 = new ArrayList<>(5);
        FilterInfoModel filterInfo = null;

        for (int i = 0; i < CollectionUtil.getSize(filterList); i++) {
            FilterInfoModel item = filterList.get(i);
            // The group the user last added an option to is marked opened, so it shows expanded
            // after the rebuild.
            if (item.getId() == openedFilterId) {
                item.setOpened(1);
            }

            int type = item.getType();
            if (type == 0) {
                if (item.isPriceType()) {
                    filterInfo = item;

                } else {
                    sortList.add(item);
                }

            } else if (type == 1) {
                filterList2.add(item);

            } else {
                propertyList.add(item);
            }
        }

        // Reset after one use so later rebuilds do not reopen the same group.
        openedFilterId = -1;

        addRadioFilters(dialog, adapters, sortList);
        addPriceFilter(dialog, adapters, filterInfo);
        // An empty list skips its section entirely, title included.
        addCategorySection(dialog, adapters, setupFilterLists(filterList2));
        addPropertySection(dialog, adapters, setupFilterLists(propertyList));

        return adapters;
    }

    @Override
    void onClearFilter(FilterInfoModel parentModel) {
        // Every option of the group is passed to removeFilterParam, including options that were
        // not selected, and then the search runs again.
        for (int i = 0; i < CollectionUtil.getSize(parentModel.getSubFilterInfoList()); i++) {
            FilterDialogHelper.removeFilterParam(paramModel.getFilterInfoList(),
                    (BaseFilterInfoModel) parentModel.getSubFilterInfoList().get(i));
        }

        onFilterChanged();
    }

    @Override
    void onBackPressed() {
        SoftKeyboardUtil.hideSoftInput(dialog.getActivity());

        Intent intent = new Intent();
        intent.putExtra("key_search_result_data", searchResult);
        intent.putParcelableArrayListExtra("key_search_filter_select", paramModel.getFilterInfoList());

        dialog.getDialog().hide();
        dialog.dispatchResult(dialog.getViewCode(), intent);

        sendFilterEvent("search_filter_close_click");
    }

    @Override
    void onCloseClick() {
        onBackPressed();
        sendFilterEvent("search_filter_close_click");
    }

    @Override
    void dismissWithoutApply() {
        // Closes the same way as the back path and then logs the apply event.
        onBackPressed();
        sendFilterEvent("search_filter_apply_click");
    }

    @Override
    void refreshAdapter() {
        dialog.getAnaly().sendEvent("search_filter_reset_click");

        CollectionUtil.clear(paramModel.getFilterInfoList());
        paramModel.setPrice("");
        paramModel.setSort(0);

        onFilterChanged();
    }

    @Override
    void bindApplyButton(TextView textView) {
        // A missing page info counts as a total of 0.
        long total = searchResult.getPageInfo() == null ? 0 : searchResult.getPageInfo().getTotal();
        FilterDialogHelper.setApplyTotalText(dialog.getActivityCtx(), total, textView);
    }

    @Override
    ArrayList<FilterInfoModel> getFilterList() {
        return searchResult.getFilterInfoList();
    }

    @NonNull
    @Override
    ArrayList<FilterInfoParamModel> getSelectedParams() {
        // A null list is replaced here so the @NonNull return holds.
        if (paramModel.getFilterInfoList() == null) {
            paramModel.setFilterInfoList(new ArrayList<FilterInfoParamModel>(2));
        }

        return paramModel.getFilterInfoList();
    }

    @Override
    void onSpecialFilterSelected() {
        FilterDialogHelper.sendFbjClickEvent(dialog.getAnaly(),
                "srid", srid + "");
    }

    @NonNull
    @Override
    String getPriceValue() {
        return paramModel.getPrice();
    }

    public void onResultReceived(SearchResultModel result, boolean isClear) {
        // Results that arrive after the dialog is gone or inactive are ignored.
        if (dialog == null || !dialog.isActive()) {
            return;
        }

        //当前获取的列表状态
        searchResult = result;
        bindResult(searchResult);
        bindApplyButton(dialog.tvApply);

        // isClear is true only for the response to the last search sent with isClear, which is the
        // submitFilter search; the dialog then closes with that result.
        if (isClear) {
            onBackPressed();
        }
    }

    /**
     * Finds the presenter that runs searches. It reuses the dialog presenter's sub when that sub
     * is a SearchResultPresenter, or creates a new one otherwise, and links it back to this class.
     * Later calls return the same instance.
     */
    public SearchResultPresenter applyPriceFilter() {
        if (subPresenter == null) {
            if (!(dialog.getPre().getSub() instanceof SearchResultPresenter)) {
                subPresenter = new SearchResultPresenter(dialog);
            } else {
                subPresenter = (SearchResultPresenter) dialog.getPre().getSub();
            }

            subPresenter.setFilterPresenter(this);
        }
        return subPresenter;
    }

    //add content
    private void bindResult(SearchResultModel result) {
        // Replaces every section of the dialog's adapter with sections built from the new result.
        dialog.adapter.setAdapters(buildAdapters(result.getFilterInfoList()));
        dialog.adapter.notifyDataSetChanged();
    }

    /**
     * Rebinds like onResultReceived, but skips the dialog-state check and never closes the dialog.
     */
    void updateResult(SearchResultModel result) {
        this.searchResult = result;
        bindResult(searchResult);
        bindApplyButton(dialog.tvApply);
    }

    private void addPropertySection(FragmentDialogAnalyticsBase dialog,
                                    List<DelegateAdapter.Adapter> adapters, List<FilterInfoModel> filterList) {
        if (CollectionUtil.isEmpty(filterList)) {
            return;
        }

        adapters.add(createTitleAdapter(dialog.getActivityCtx(), R.string.property, true));
        // Stored in the inherited groupAdapter so the listeners and the category listener can
        // reach it.
        groupAdapter = createGroupAdapter(this.dialog, filterList, propertyItemListener);
        adapters.add(groupAdapter);
    }

    private void addCategorySection(FragmentDialogAnalyticsBase dialog,
                                    List<DelegateAdapter.Adapter> adapters, List<FilterInfoModel> filterList) {
        if (CollectionUtil.isEmpty(filterList)) {
            return;
        }

        adapters.add(createTitleAdapter(dialog.getActivityCtx(), R.string.category, true));
        groupAdapter2 = createGroupAdapter(this.dialog, filterList, categoryItemListener);
        // Takes its limit from the result, and that limit becomes -1 after a view-more tap.
        groupAdapter2.setMaxCount(searchResult.getCatViewMoreNum());
        adapters.add(groupAdapter2);

        // The view-more row comes directly after the category list and receives this presenter and
        // the current result; view type 10000 keeps its type apart from the other adapters.
        AdapterSearchFilterViewMore adapter = new AdapterSearchFilterViewMore (dialog.getActivityCtx(), searchResult, this, this.dialog.getAnaly());
        adapter.setLayoutHelper(new LinearLayoutHelper());
        adapter.setViewType(10000);
        adapters.add(adapter);
    }

    private void sendAllClickEvent(FilterInfoModel parentModel) {
        dialog.getAnaly().sendEvent("listpage_filter_all_click",
                new String[] {"lbl"},
                new String[] {parentModel.getId()+""});
    }

    private void sendFilterEvent(String eventId) {
        // Nothing is logged before a result exists.
        if (searchResult == null) {
            return;
        }

        ArrayList<FilterInfoModel> filterList = searchResult.getFilterInfoList();
        int filterSize = 0;
        // The res value has the form "groups.options": three groups holding 2, 4 and 1 options
        // give "3.7".
        for (int i = 0; i < CollectionUtil.getSize(filterList); i++) {
            filterSize += CollectionUtil.getSize(filterList.get(i).getSubFilterInfoList());
        }

        dialog.getAnaly().sendEvent(eventId,
                new String[] {"lbl", "key", "res"},
                new String[] {
                        FilterDialogHelper.joinParamIds(paramModel.getFilterInfoList()),
                        paramModel.getSearchValue(),
                        CollectionUtil.getSize(filterList) + "." + filterSize});
    }

    private void loadData(boolean isClear) {
        // Each search restarts at page 1. isClear true makes the matching response close the
        // dialog.
        dialog.getMsgBox().showLoading(false);

        paramModel.setCurrentPageNum(1);
        dialog.getMsgBox().showLoading();
        applyPriceFilter().requestSearch(paramModel, isClear);
    }
}
