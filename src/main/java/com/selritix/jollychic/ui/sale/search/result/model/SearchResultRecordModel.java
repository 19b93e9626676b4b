package com.selritix.jollychic.ui.sale.search.result.model;

import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;

/**
 * The state a search result page keeps between its requests: the suggest filter (and sub-filter)
 * chosen, whether the sort changed, whether the next answer refreshes a sort or reruns a search,
 * and how the filter dialog and the suggest popup were left.
 */
public class SearchResultRecordModel {

    private SuggestFilterInfoModel selectSuggestFilter;
    private SubSuggestFilterInfoModel selectSubSuggestFilter;
    private boolean sortRefresh;
    private boolean doReSearch;
    private boolean filterBack;
    private boolean filterDialogOpen;
    private boolean changeSort;
    private boolean selectDismiss;

    public SuggestFilterInfoModel getSelectSuggestFilter() {
        return selectSuggestFilter;
    }

    public void setSelectSuggestFilter(SuggestFilterInfoModel selectSuggestFilter) {
        this.selectSuggestFilter = selectSuggestFilter;
    }

    public void setSelectSubSuggestFilter(SubSuggestFilterInfoModel selectSubSuggestFilter) {
        this.selectSubSuggestFilter = selectSubSuggestFilter;
    }

    public boolean isSortRefresh() {
        return sortRefresh;
    }

    public void setSortRefresh(boolean sortRefresh) {
        this.sortRefresh = sortRefresh;
    }

    public boolean isDoReSearch() {
        return doReSearch;
    }

    public void setDoReSearch(boolean doReSearch) {
        this.doReSearch = doReSearch;
    }

    public void setFilterBack(boolean filterBack) {
        this.filterBack = filterBack;
    }

    public boolean isFilterDialogOpen() {
        return filterDialogOpen;
    }

    public void setFilterDialogOpen(boolean filterDialogOpen) {
        this.filterDialogOpen = filterDialogOpen;
    }

    public boolean isChangeSort() {
        return changeSort;
    }

    public void setChangeSort(boolean changeSort) {
        this.changeSort = changeSort;
    }

    public boolean isSelectDismiss() {
        return selectDismiss;
    }

    public void setSelectDismiss(boolean selectDismiss) {
        this.selectDismiss = selectDismiss;
    }
}
