/*
 * Ties an adapter position to the ViewGroup that holds that list item. Both are fixed at
 * construction and have getters only.
 */
package com.selritix.jollychic.presentation.model.normal;

import android.view.ViewGroup;

/**
 * 功能描述：请求 大图 模型
 */
public class RequestBigImageModel {

    //当前列表的位置
    private int positionOfAdapter;
    private ViewGroup itemViewContainer;

    /**
     * There are no setters, so a new instance is needed when the position or container changes.
     */
    public RequestBigImageModel(int positionOfAdapter, ViewGroup itemViewContainer) {

        this.positionOfAdapter = positionOfAdapter;
        this.itemViewContainer = itemViewContainer;
    }

    public int getPositionOfAdapter() {
        return positionOfAdapter;
    }

    public ViewGroup getItemViewContainer() {
        return itemViewContainer;
    }
}
