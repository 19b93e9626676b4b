/*
 * Marks a view-more entry of view type 19 with a pressClick flag, which stays false until
 * setPressClick(true) is called.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

public class StoreListViewMoreEdtionModule extends BaseNativeEdtionModule {

    private boolean pressClick;

    public boolean isPressClick() {
        return pressClick;
    }

    public void setPressClick(boolean pressClick) {
        this.pressClick = pressClick;
    }

    @Override
    public int getViewType() {
        return 19;
    }

}
