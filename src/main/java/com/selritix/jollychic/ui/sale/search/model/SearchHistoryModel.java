package com.selritix.jollychic.ui.sale.search.model;

/**
 * One keyword of the search history, as the history is kept in the cache (a JSON array of these).
 */
public class SearchHistoryModel {

    private String searchHistory;

    public SearchHistoryModel() {
    }

    public SearchHistoryModel(String searchHistory) {
        this.searchHistory = searchHistory;
    }

    public String getSearchHistory() {
        return searchHistory;
    }

    public void setSearchHistory(String searchHistory) {
        this.searchHistory = searchHistory;
    }
}
