package com.selritix.jollychic.ui.sale.tetris.model.module;

/**
 * Split line module: a bar of a given height and colour between two modules.
 */
public class SplitNativeEdtionModule extends BaseNativeEdtionModule {

    private int height;
    private String bgColor;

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

    @Override
    public int getViewType() {
        return 2;
    }
}
