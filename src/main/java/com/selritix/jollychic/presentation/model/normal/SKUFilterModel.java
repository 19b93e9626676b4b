/*
 * A mutable holder pairing a filter name with its list of SkuFilterEntity values; both start null.
 */
package com.selritix.jollychic.presentation.model.normal;

import java.util.ArrayList;
import com.selritix.jollychic.data.entity.server.SkuFilterEntity;

/**
 * A SKU filter (name and values).
 */
public class SKUFilterModel {

    private String name;
    private ArrayList<SkuFilterEntity> filterEntities;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<SkuFilterEntity> getFilterEntities() {
        return filterEntities;
    }

    /**
     * The list is stored by reference, not copied, so the caller's later changes show through
     * getFilterEntities.
     */
    public void setFilterEntities(ArrayList<SkuFilterEntity> filterEntities) {
        this.filterEntities = filterEntities;
    }
}
