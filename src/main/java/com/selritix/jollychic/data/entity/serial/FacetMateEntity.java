/*
 * Holds one search-filter value: its String id and name, and the values below it.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;
import java.util.List;

/**
 * A value of a search filter.
 */
public class FacetMateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    /**
     * Entries are FacetMateEntity again, each with its own list, so filter values can nest to any
     * depth; the getter returns the stored list itself.
     */
    private List<FacetMateEntity> subFacetMateList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FacetMateEntity> getSubFacetMateList() {
        return subFacetMateList;
    }

    public void setSubFacetMateList(List<FacetMateEntity> subFacetMateList) {
        this.subFacetMateList = subFacetMateList;
    }
}
