/*
 * Describes one page tab: its name, images for the selected and unselected states, an int edition
 * id and a top rules colour. It is a plain holder with no parcel support, and each getter returns
 * the stored value unchanged.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module.data;

public class EdtionPageTabModel {

    private String tabName;
    private String tabPicSelect;
    private String tabPicUnSelect;
    /**
     * An int that defaults to 0, so an unset tab reports id 0.
     */
    private int tabEdtionId;

    private String topRulesColor;

    public String getTopRulesColor() {
        return topRulesColor;
    }

    public void setTopRulesColor(String topRulesColor) {
        this.topRulesColor = topRulesColor;
    }

    public String getTabPicUnSelect() {
        return tabPicUnSelect;
    }

    public void setTabPicUnSelect(String tabPicUnSelect) {
        this.tabPicUnSelect = tabPicUnSelect;
    }

    public String getTabPicSelect() {
        return tabPicSelect;
    }

    public void setTabPicSelect(String tabPicSelect) {
        this.tabPicSelect = tabPicSelect;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getTabEdtionId() {
        return tabEdtionId;
    }

    public void setTabEdtionId(int tabEdtionId) {
        this.tabEdtionId = tabEdtionId;
    }

}
