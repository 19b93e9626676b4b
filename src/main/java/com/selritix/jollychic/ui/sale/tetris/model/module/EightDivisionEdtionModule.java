/*
 * Holds an eight-division module: a background image, a data source string, a flat list of items
 * and a grouped list of lists. Both lists are stored exactly as set and always report view type
 * 26.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionEightDivisionDataModel;

import java.util.List;

public class EightDivisionEdtionModule extends BaseNativeEdtionModule {

    private String bgImg;
    private String dataFrom;
    private List<EdtionEightDivisionDataModel> dataList;
    /**
     * Grouped form of the items; this class never derives it from dataList, so the two lists
     * change only through their own setters.
     */
    private List<List<EdtionEightDivisionDataModel>> showDataList;

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public List<EdtionEightDivisionDataModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<EdtionEightDivisionDataModel> dataList) {
        this.dataList = dataList;
    }

    public List<List<EdtionEightDivisionDataModel>> getShowDataList() {
        return showDataList;
    }

    public void setShowDataList(List<List<EdtionEightDivisionDataModel>> showDataList) {
        this.showDataList = showDataList;
    }

    /**
     * Fixed view type 26; the lists' contents never change it.
     */
    @Override
    public int getViewType() {
        return 26;
    }

}
