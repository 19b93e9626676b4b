package com.selritix.jollychic.presentation.model.normal;

import com.selritix.jollychic.data.entity.serial.FacetMateEntity;

import java.util.List;

/**
 * A filter of the search result.
 */
public class SearchResultFilterModel {

    private boolean colorFilterModel;
    private String key;
    private double maxPrice;
    private double minPrice;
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

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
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

    public boolean getIgnoreShowName() {
        return ignoreShowName;
    }

    public void setIgnoreShowName(boolean ignoreShowName) {
        this.ignoreShowName = ignoreShowName;
    }
}
