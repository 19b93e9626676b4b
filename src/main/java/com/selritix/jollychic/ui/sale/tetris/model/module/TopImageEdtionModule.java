/*
 * Holds one EdtionImageDataModel ad for a top image module whose view type is always 28; the ad
 * stays null until setAdInfo is called.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;

public class TopImageEdtionModule extends BaseNativeEdtionModule {

    private EdtionImageDataModel adInfo;

    @Override
    public int getViewType() {
        return 28;
    }

    public EdtionImageDataModel getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(EdtionImageDataModel adInfo) {
        this.adInfo = adInfo;
    }

}
