/*
 * Holds a new seckill module: an ad image model and a list of seckill goods, both stored and
 * returned as the same references passed in. It always reports view type 30.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionNewSeckillGoodsModel;

import java.util.List;

public class NewSecKillEdtionModule extends BaseNativeEdtionModule {

    private EdtionImageDataModel adInfo;
    private List<EdtionNewSeckillGoodsModel> seckillGoodsList;

    public EdtionImageDataModel getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(EdtionImageDataModel adInfo) {
        this.adInfo = adInfo;
    }

    public List<EdtionNewSeckillGoodsModel> getSeckillGoodsList() {
        return seckillGoodsList;
    }

    public void setSeckillGoodsList(List<EdtionNewSeckillGoodsModel> seckillGoodsList) {
        this.seckillGoodsList = seckillGoodsList;
    }

    /**
     * Constant view type 30, so an empty or null goods list still maps to the same view type.
     */
    @Override
    public int getViewType() {
        return 30;
    }

}
