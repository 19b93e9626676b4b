/*
 * Holds a module made of tabs, each an EdtionSecKillDataModel, plus colours for selected and
 * unselected tabs, a background image and colour, and a groupIds string. Getters and setters pass
 * values through unchanged. Unlike modules with a constant view type, getViewType is derived from
 * the module id, so two such modules with different ids get different view types.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionSecKillDataModel;

import java.util.List;

public class SecKillEdtionModule extends BaseNativeEdtionModule {

    private List<EdtionSecKillDataModel> tabList;
    private String unselectedBgColor;
    private String unselectedTextColor;
    private String selectedBgColor;
    private String selectedTextColor;
    private String bgImg;
    private String bgColor;

    /**
     * Kept as one string; nothing here splits it into separate ids.
     */
    private String groupIds;

    public List<EdtionSecKillDataModel> getTabList() {
        return tabList;
    }

    public void setTabList(List<EdtionSecKillDataModel> tabList) {
        this.tabList = tabList;
    }

    public String getUnselectedBgColor() {
        return unselectedBgColor;
    }

    public void setUnselectedBgColor(String unselectedBgColor) {
        this.unselectedBgColor = unselectedBgColor;
    }

    public String getUnselectedTextColor() {
        return unselectedTextColor;
    }

    public void setUnselectedTextColor(String unselectedTextColor) {
        this.unselectedTextColor = unselectedTextColor;
    }

    public String getSelectedBgColor() {
        return selectedBgColor;
    }

    public void setSelectedBgColor(String selectedBgColor) {
        this.selectedBgColor = selectedBgColor;
    }

    public String getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(String selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    @Override
    public int getViewType() {
        // Prefixes the id with the digits 22 and converts the text to an int, e.g. id 5 gives
        // "225" and so 225, while id 37 gives 2237.
        return ConvertUtils.toInt((Object) ("22" + String.valueOf(getId())));
    }
}
