package com.selritix.jollychic.ui.sale.tetris.model.module;

/**
 * Split line module: a bar of a given height and colour between two modules.
 */
public class SplitNativeEdtionModule extends BaseNativeEdtionModule {

    private int height;
    private String bgColor;
    private int splitType;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getSplitType() {
        return splitType;
    }

    public void setSplitType(int splitType) {
        this.splitType = splitType;
    }

    /**
     * A splitType of 1 is a card split (shadow strips); anything else is a plain spacer.
     */
    public boolean isCardSplit() {
        return splitType == 1;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
