/*
 * Holds one size label and its list of measurement properties.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

import java.util.ArrayList;

public class SizeGuideAreaEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String size;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances. The
     * list is stored and returned by reference and is null until set.
     */
    private ArrayList<SizePropertyEntity> sizePropertyList;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public ArrayList<SizePropertyEntity> getSizePropertyList() {
        return sizePropertyList;
    }

    public void setSizePropertyList(ArrayList<SizePropertyEntity> sizePropertyList) {
        this.sizePropertyList = sizePropertyList;
    }

}
