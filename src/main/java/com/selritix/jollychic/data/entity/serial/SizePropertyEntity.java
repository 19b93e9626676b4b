/*
 * Holds one measurement of a size through plain accessors: a property name, the inch value as
 * text, the cm value as a double, and a sizeKeyId.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

public class SizePropertyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private int sizeKeyId;
    private String propertyName;
    /**
     * Kept as a String while cm is a double, so this class neither parses inch nor derives it from
     * cm.
     */
    private String inch;
    private double cm;

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getInch() {
        return inch;
    }

    public void setInch(String inch) {
        this.inch = inch;
    }

    public double getCm() {
        return cm;
    }

    public void setCm(double cm) {
        this.cm = cm;
    }

    public int getSizeKeyId() {
        return sizeKeyId;
    }

    public void setSizeKeyId(int sizeKeyId) {
        this.sizeKeyId = sizeKeyId;
    }

}
