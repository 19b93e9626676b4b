package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageWithTextDataModel;
import java.util.List;

/**
 * Irregular image division module with texts (code irDivision_text_6).
 */
public class ImageWithTextUnDivisionEdtionModule extends BaseNativeEdtionModule {

    private String bgImg;
    private boolean showSplitLine;
    private int topBorder;
    private List<EdtionImageWithTextDataModel> dataList;

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public boolean isShowSplitLine() {
        return showSplitLine;
    }

    public void setShowSplitLine(boolean showSplitLine) {
        this.showSplitLine = showSplitLine;
    }

    public int getTopBorder() {
        return topBorder;
    }

    public void setTopBorder(int topBorder) {
        this.topBorder = topBorder;
    }

    public List<EdtionImageWithTextDataModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<EdtionImageWithTextDataModel> dataList) {
        this.dataList = dataList;
    }

    /**
     * A topBorder of 1 draws the line over the module's top edge.
     */
    public boolean hasTopBorder() {
        return topBorder == 1;
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
