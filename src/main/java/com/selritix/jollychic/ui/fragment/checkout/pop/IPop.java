package com.selritix.jollychic.ui.fragment.checkout.pop;

import android.widget.LinearLayout;

import com.selritix.jollychic.presentation.model.normal.pop.PopRecordModel;

/**
 * One block of the older checkout page (seller, goods, discount, shipping, summary), built by
 * PopCenter and shown in the page's pop container, with the choice (record) the user made in it.
 */
public interface IPop<T extends PopRecordModel> {

    /** Block type: the key under which its record is kept, which also orders the blocks */
    byte getType();

    /** Builds the block from the pop data and adds it to llCheckoutPopItem */
    void showView(PopModel<PopRecordModel> popDataMode, LinearLayout llCheckoutPopItem);

    void initData(PopModel<PopRecordModel> popDataMode);

    void initView(LinearLayout llCheckoutPopItem);

    /** Clears what an earlier showing left in the views */
    void clearDirtyViewData();

    void initListener();

    /** Fills the views from the data */
    void setViewData();

    /** Makes the block visible */
    void display();

    T getRecord();

    void setRecord(T record);
}
