package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import java.util.List;

/**
 * Irregular image division module (code irDivision_6): images of different sizes in one block.
 */
public class ImageUnDivisionEdtionModule extends BaseNativeEdtionModule {

    private List<EdtionImageDataModel> dataList;


    public List<EdtionImageDataModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<EdtionImageDataModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getViewType() {
        return 6;
    }
}
