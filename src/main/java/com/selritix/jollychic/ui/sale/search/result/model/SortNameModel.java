package com.selritix.jollychic.ui.sale.search.result.model;


/**
 * A sort choice of a goods list: its id and the name shown.
 */
public class SortNameModel {

    private int sortId;
    private String sortName;

    public SortNameModel() {
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public SortNameModel(int sortId, String sortName) {
        this.sortId = sortId;
        this.sortName = sortName;
    }
}
