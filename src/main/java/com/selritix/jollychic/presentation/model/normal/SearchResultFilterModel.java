/*
 * A mutable bean describing one search-result filter: its key and name, optional price bounds kept
 * as strings, a list of FacetMateEntity children, and three boolean flags. It holds no logic and
 * does not tie the fields to each other; references start null and flags false.
 */
package com.selritix.jollychic.presentation.model.normal;

import com.selritix.jollychic.data.entity.serial.FacetMateEntity;

import java.util.List;

/**
 * A filter of the search result.
 */
public class SearchResultFilterModel {

    private boolean colorFilterModel;
    private String key;
    /**
     * Price bounds are strings, not numbers, so any parsing, or any check that min is not above
     * max, falls to callers.
     */
    private String maxPrice;
    private String minPrice;
    private String name;
    private boolean priceType;
    private List<FacetMateEntity> childFilterList;
    private boolean ignoreShowName;

    public boolean isColorFilterModel() {
        return colorFilterModel;
    }

    public void setColorFilterModel(boolean colorFilterModel) {
        this.colorFilterModel = colorFilterModel;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isPriceType() {
        return priceType;
    }

    public void setPriceType(boolean priceType) {
        this.priceType = priceType;
    }

    public List<FacetMateEntity> getChildFilterList() {
        return childFilterList;
    }

    public void setChildFilterList(List<FacetMateEntity> childFilterList) {
        this.childFilterList = childFilterList;
    }

    /**
     * Unlike the other two flags, this getter uses the get prefix rather than is.
     */
    public boolean getIgnoreShowName() {
        return ignoreShowName;
    }

    public void setIgnoreShowName(boolean ignoreShowName) {
        this.ignoreShowName = ignoreShowName;
    }
}
