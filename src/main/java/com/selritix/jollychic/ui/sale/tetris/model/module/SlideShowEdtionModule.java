package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import java.util.List;

/**
 * Slide show module (codes slideShow_1, shown inside a pager, and slideShow_2, a strip outside): its images and their shape.
 */
public class SlideShowEdtionModule extends BaseNativeEdtionModule {

    private String whRatio;
    private String imgWhRatio;
    private String bgColor;
    private int isImmersiveHead;
    private List<EdtionImageDataModel> dataList;

    public String getWhRatio() {
        return whRatio;
    }

    public void setWhRatio(String whRatio) {
        this.whRatio = whRatio;
    }

    public String getImgWhRatio() {
        return imgWhRatio;
    }

    public void setImgWhRatio(String imgWhRatio) {
        this.imgWhRatio = imgWhRatio;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }


    public List<EdtionImageDataModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<EdtionImageDataModel> dataList) {
        this.dataList = dataList;
    }

    /**
     * 1 when the banner sits under the page's transparent head (immersive head).
     */
    public int getIsImmersiveHead() {
        return isImmersiveHead;
    }

    public void setIsImmersiveHead(int isImmersiveHead) {
        this.isImmersiveHead = isImmersiveHead;
    }

    /**
     * The pager (slideShow_1) and the strip (slideShow_2) are different views.
     */
    @Override
    public int getViewType() {
        return "slideShow_2".equals(getCode()) ? 11 : 10;
    }
}
