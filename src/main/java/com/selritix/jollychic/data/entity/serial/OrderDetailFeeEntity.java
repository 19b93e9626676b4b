/*
 * Holds one extra fee line for an order detail as text fields plus an int mark, with plain getters
 * and setters and no checks.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * 订单详情中所有包装费或其他费用的实体对象
 */

public class OrderDetailFeeEntity extends BaseEntity {

    /**费用价格*/
    private String feeValue;
    /**费用名称*/
    private String feeName;
    /**费用名称英文版*/
    private String englishName;
    /**是否标记,暂时弃用*/
    private int isMark;

    private static final long serialVersionUID = 1L;

    public String getFeeValue() {
        return feeValue;
    }

    /**
     * feeValue is a String, so the amount arrives and leaves as text. Any arithmetic needs parsing
     * first, and parsing null or non-numeric text would throw.
     */
    public void setFeeValue(String feeValue) {
        this.feeValue = feeValue;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public int getIsMark() {
        return isMark;
    }

    public void setIsMark(int isMark) {
        this.isMark = isMark;
    }

}
