package com.selritix.jollychic.presentation.model.normal;

/**
 * A SKU filter (name and values).
 */
public class SKUFilterModel {

    private String name;
    private String filterEntities;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilterEntities() {
        return filterEntities;
    }

    public void setFilterEntities(String filterEntities) {
        this.filterEntities = filterEntities;
    }
}
