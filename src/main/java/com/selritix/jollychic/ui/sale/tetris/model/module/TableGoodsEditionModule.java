/*
 * Configures a tabbed goods module with the fixed view type 23: a list of tabs, each a code and
 * name pair, an image show type and a goods star info setting. All values are stored and returned
 * as given.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import java.util.List;

public class TableGoodsEditionModule extends BaseNativeEdtionModule {

    private List<TitleModel> tabList;

    private int imgeShowType;

    /**
     * An int, not a boolean; it defaults to 0, and the values it takes are set by callers.
     */
    private int showGoodsStarInfo;

    @Override
    public int getViewType() {
        return 23;
    }

    public List<TitleModel> getTabList() {
        return tabList;
    }

    public void setTabList(List<TitleModel> tabList) {
        this.tabList = tabList;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public int getShowGoodsStarInfo() {
        return showGoodsStarInfo;
    }

    public void setShowGoodsStarInfo(int showGoodsStarInfo) {
        this.showGoodsStarInfo = showGoodsStarInfo;
    }

    /**
     * Static nested type, so tabs can be built without a module instance.
     */
    public static class TitleModel {

        private String tabCode;
        private String tabName;

        public String getTabCode() {
            return tabCode;
        }

        public void setTabCode(String tabCode) {
            this.tabCode = tabCode;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

    }

}
