/*
 * Models a page tab module: colour strings for tabs and tab text in selected and unselected
 * states, the list of tabs, a background image link and int flags for the search bar and tab
 * pictures. Every value is stored as set, and the module always reports view type 25.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionPageTabModel;

import java.util.List;

public class PageTabEdtionModule extends BaseNativeEdtionModule {

    /**
     * tabColor is kept separately from the selected and unselected tab colours; this class never
     * falls back from one to the other.
     */
    private String tabColor;
    private String textColorUnSelect;
    private String textColorSelect;
    private List<EdtionPageTabModel> tabList;
    /**
     * Int flag rather than a boolean, so any int is accepted and left to the consumer to
     * interpret.
     */
    private int showSearchBar;
    private String tabColorUnSelect;
    private String tabColorSelect;
    private String bgImgLink;
    /**
     * Another int flag; like showSearchBar it is not read anywhere in this class.
     */
    private int showTabPic;

    public String getTabColor() {
        return tabColor;
    }

    public void setTabColor(String tabColor) {
        this.tabColor = tabColor;
    }

    public String getTextColorUnSelect() {
        return textColorUnSelect;
    }

    public void setTextColorUnSelect(String textColorUnSelect) {
        this.textColorUnSelect = textColorUnSelect;
    }

    public String getTextColorSelect() {
        return textColorSelect;
    }

    public void setTextColorSelect(String textColorSelect) {
        this.textColorSelect = textColorSelect;
    }

    public List<EdtionPageTabModel> getTabList() {
        return tabList;
    }

    public void setTabList(List<EdtionPageTabModel> tabList) {
        this.tabList = tabList;
    }

    public int getShowSearchBar() {
        return showSearchBar;
    }

    public void setShowSearchBar(int showSearchBar) {
        this.showSearchBar = showSearchBar;
    }

    public String getTabColorUnSelect() {
        return tabColorUnSelect;
    }

    public void setTabColorUnSelect(String tabColorUnSelect) {
        this.tabColorUnSelect = tabColorUnSelect;
    }

    public String getTabColorSelect() {
        return tabColorSelect;
    }

    public void setTabColorSelect(String tabColorSelect) {
        this.tabColorSelect = tabColorSelect;
    }

    public String getBgImgLink() {
        return bgImgLink;
    }

    public void setBgImgLink(String bgImgLink) {
        this.bgImgLink = bgImgLink;
    }

    public int getShowTabPic() {
        return showTabPic;
    }

    public void setShowTabPic(int showTabPic) {
        this.showTabPic = showTabPic;
    }

    /**
     * Fixed view type 25; none of the tab, colour or flag fields change it.
     */
    @Override
    public int getViewType() {
        return 25;
    }

}
