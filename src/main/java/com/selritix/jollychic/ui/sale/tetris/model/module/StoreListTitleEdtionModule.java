package com.selritix.jollychic.ui.sale.tetris.model.module;

/**
 * Title row above the store list of a native edition page.
 */
public class StoreListTitleEdtionModule extends BaseNativeEdtionModule {

    private String titleName;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    @Override
    public int getViewType() {
        return 18;
    }
}
