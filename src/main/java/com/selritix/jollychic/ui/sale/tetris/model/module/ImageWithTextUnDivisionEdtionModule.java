/*
 * Adds a background image and a list of image-with-text cells to the shared module fields. It
 * reports view type 7 so the matching view is chosen.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageWithTextDataModel;
import java.util.List;

/**
 * Irregular image division module with texts (code irDivision_text_6).
 */
public class ImageWithTextUnDivisionEdtionModule extends BaseNativeEdtionModule {

    private String bgImg;
    private List<EdtionImageWithTextDataModel> dataList;

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }



    public List<EdtionImageWithTextDataModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<EdtionImageWithTextDataModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getViewType() {
        // Fixed for this class, unlike the slide show module, whose type depends on its code.
        return 7;
    }
}
