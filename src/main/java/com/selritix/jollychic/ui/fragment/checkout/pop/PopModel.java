/*
 * Pairs one checkout item's PopDataEntity with a SparseArray of records keyed by int, and is what
 * the pop views receive in initData. Only the data can be replaced after construction; the getter
 * returns the held array itself.
 */
package com.selritix.jollychic.ui.fragment.checkout.pop;

import android.util.SparseArray;

import com.selritix.jollychic.data.entity.serial.PopDataEntity;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordModel;

/**
 * 描述：视图项数据对象
 */

public class PopModel<T extends PopRecordModel> {

    private PopDataEntity popDataEntity;
    /**
     * Returned by reference, so any change made through getRecordSpaArr is seen by every holder of
     * this model.
     */
    private SparseArray<T> recordSpaArr;

    public PopModel(PopDataEntity popDataEntity, SparseArray<T> recordSpaArr) {
        this.popDataEntity = popDataEntity;
        this.recordSpaArr = recordSpaArr;
    }

    public PopDataEntity getPopData() {
        return popDataEntity;
    }

    public void setPopData(PopDataEntity popDataEntity) {
        this.popDataEntity = popDataEntity;
    }

    public SparseArray<T> getRecordSpaArr() {
        return recordSpaArr;
    }
}
