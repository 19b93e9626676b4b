/*
 * Models a personalised image-with-text division: division type, two ratio strings, an item list,
 * a background image and an int flag for showing goods info. The view type is built as digits, 14,
 * then each span size parsed from divType, then the goods-info flag. ConvertUtils.toViewType then
 * converts that string.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageWithTextDataModel;

import java.util.List;

public class ImgWithTxtPersonalDivisionEdtionModule extends BaseNativeEdtionModule {

    private String divType;
    private String divWhRatio;
    private String imgWhRatio;
    private List<EdtionImageWithTextDataModel> dataList;
    private String bgImg;
    /**
     * Appended to the end of the view-type code, so changing it changes the view type; the two
     * ratio strings play no part in it.
     */
    private int showGoodsInfo;

    public String getDivType() {
        return divType;
    }

    public void setDivType(String divType) {
        this.divType = divType;
    }

    public String getImgWhRatio() {
        return imgWhRatio;
    }

    public void setImgWhRatio(String imgWhRatio) {
        this.imgWhRatio = imgWhRatio;
    }

    public List<EdtionImageWithTextDataModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<EdtionImageWithTextDataModel> dataList) {
        this.dataList = dataList;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getDivWhRatio() {
        return divWhRatio;
    }

    public void setDivWhRatio(String divWhRatio) {
        this.divWhRatio = divWhRatio;
    }

    public int getShowGoodsInfo() {
        return showGoodsInfo;
    }

    public void setShowGoodsInfo(int showGoodsInfo) {
        this.showGoodsInfo = showGoodsInfo;
    }

    /**
     * If parseSpanSizes returns {1, 1} and showGoodsInfo is 1, the code is "14111". With an empty
     * array and a flag of 0 it is "140".
     */
    @Override
    public int getViewType() {
        int[] sizes = BusinessUtils.parseSpanSizes(divType);

        StringBuilder codeBuilder = new StringBuilder();

        // The prefix 14 is appended as the two digits "14" and keeps these codes apart from the
        // plain image division's leading 4.
        codeBuilder.append(14);

        for(int size : sizes) {
            codeBuilder.append(size);
        }

        codeBuilder.append(showGoodsInfo);

        return ConvertUtils.toViewType((Object) codeBuilder.toString());
    }

}
