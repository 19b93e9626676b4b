/*
 * Holds a boutique container model and an optional advert model, so the page can be restored from
 * a cache. Either field may be null.
 */
package com.selritix.jollychic.ui.sale.boutique.model;

import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerModel;

public class CacheBoutiqueDataModel {

    /**
     * Left null by BoutiqueSubPresenter.getCacheData. processCacheData shows the floating ad only
     * when this is set.
     */
    private HomeAdvertModel advertModel;
    private NativeEdtionContainerModel containerModel;

    public HomeAdvertModel getAdvertModel() {
        return advertModel;
    }

    public void setAdvertModel(HomeAdvertModel advertModel) {
        this.advertModel = advertModel;
    }

    public NativeEdtionContainerModel getContainerModel() {
        return containerModel;
    }

    public void setContainerModel(NativeEdtionContainerModel containerModel) {
        this.containerModel = containerModel;
    }
}
