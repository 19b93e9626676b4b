/*
 * Carries one page of recommended goods: the list of RecommendDataModel items, the page number,
 * and whether more pages may be loaded. The list reference is stored and returned as given, so the
 * caller and this model share the same list.
 */
package com.selritix.jollychic.ui.sale.home.model;

import com.selritix.jollychic.ui.sale.tetris.model.RecommendDataModel;

import java.util.List;

public class HomeRecommendGoodsDataModel {


    private boolean isLoadMoreEnable;
    private List<RecommendDataModel> dataModelList;
    private int pageNum;


    public boolean isLoadMoreEnable() {
        return isLoadMoreEnable;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        isLoadMoreEnable = loadMoreEnable;
    }

    public List<RecommendDataModel> getDataModelList() {
        return dataModelList;
    }

    public void setDataModelList(List<RecommendDataModel> dataModelList) {
        this.dataModelList = dataModelList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

}
