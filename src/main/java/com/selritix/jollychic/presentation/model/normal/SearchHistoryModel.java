/*
 * A one-field mutable bean whose searchHistory string starts null and is set only through its
 * setter.
 */
package com.selritix.jollychic.presentation.model.normal;

/**
 * The search words used before.
 */
public class SearchHistoryModel {

    private String searchHistory;

    public String getSearchHistory() {
        return searchHistory;
    }

    public void setSearchHistory(String searchHistory) {
        this.searchHistory = searchHistory;
    }
}
