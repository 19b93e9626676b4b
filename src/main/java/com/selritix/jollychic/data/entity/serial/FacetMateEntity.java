package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;
import java.util.List;

/**
 * A value of a search filter.
 */
public class FacetMateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String name;
    private List<Object> subFacetMateList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Object> getSubFacetMateList() {
        return subFacetMateList;
    }

    public void setSubFacetMateList(List<Object> subFacetMateList) {
        this.subFacetMateList = subFacetMateList;
    }
}
