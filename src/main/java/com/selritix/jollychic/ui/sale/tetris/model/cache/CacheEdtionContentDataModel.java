/*
 * Holds a list of operation models for cached edition content; the setter stores the given list as
 * is and the getter returns that same list, with no copy or null check.
 */
package com.selritix.jollychic.ui.sale.tetris.model.cache;

import com.selritix.jollychic.ui.sale.tetris.model.operation.BaseEdtionOperationModel;

import java.util.List;

public class CacheEdtionContentDataModel {

    private List<BaseEdtionOperationModel> opModelList;

    public List<BaseEdtionOperationModel> getOpModelList() {
        return opModelList;
    }

    public void setOpModelList(List<BaseEdtionOperationModel> opModelList) {
        this.opModelList = opModelList;
    }

}
