/*
 * Holds one region as an int id, a parent int id and a name, each stored as given.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * A region (country, state, city or district) of the address forms.
 */
public class RegionEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Only an int is stored. Nothing here checks that it matches the regionId of another region,
     * and it is 0 when never set.
     */
    private int parentId;
    private int regionId;
    private String regionName;

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
