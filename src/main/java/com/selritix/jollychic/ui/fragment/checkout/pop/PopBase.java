/*
 * Base for one section of a checkout pop block. showView fixes the order initData, initView,
 * clearDirtyViewData, initListener, setViewData, display. Subclasses therefore have the pop data
 * and the container layout before they clear old content, bind listeners and fill their views.
 * Shared state is the pop model, its id, the container and the record assigned through setRecord.
 */
package com.selritix.jollychic.ui.fragment.checkout.pop;

import android.content.Context;
import android.widget.LinearLayout;

import com.selritix.jollychic.data.entity.serial.PopDataEntity;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordModel;

/**
 * 类描述：结算页，Pop 基类
 */
public abstract class PopBase<T extends PopRecordModel> implements IPop<T> {

    private int mPopId;
    private LinearLayout llCheckoutPopItem;
    private T mPopRecordMode;
    private PopModel<PopRecordModel> mPopMode;

    @Override
    public final void showView(PopModel<PopRecordModel> popDataMode, LinearLayout llCheckoutPopItem) {
        initData(popDataMode);
        initView(llCheckoutPopItem);
        //先清除旧的PopView数据
        clearDirtyViewData();
        initListener();
        setViewData();
        display();
    }

    @Override
    public void initData(PopModel<PopRecordModel> popDataMode) {
        mPopMode = popDataMode;
        // getPopData reads mPopMode, so it must be assigned first. getContext works only after
        // initView has stored the layout.
        mPopId = getPopData().getPopId();
    }

    @Override
    public void initView(LinearLayout llCheckoutPopItem) {
        this.llCheckoutPopItem = llCheckoutPopItem;
    }

    @Override
    public void clearDirtyViewData() {

    }

    @Override
    public void initListener() {

    }

    protected Context getContext(){
        return llCheckoutPopItem.getContext();
    }

    protected int getPopId(){
        return mPopId;
    }

    protected PopDataEntity getPopData(){
        return mPopMode.getPopData();
    }

    @Override
    public final T getRecord(){
        return mPopRecordMode;
    }

    @Override
    public final void setRecord(T record){
        mPopRecordMode = record;
    }

}
