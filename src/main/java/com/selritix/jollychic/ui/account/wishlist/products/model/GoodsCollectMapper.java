/*
 * Maps a GoodsCollectBean onto a GoodsCollectModel through the two hooks of BaseServerMapper:
 * createModel supplies a new empty target and transformSelf fills it. Only the goods id list is
 * carried over, so nothing else on the bean reaches the model.
 */
package com.selritix.jollychic.ui.account.wishlist.products.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.wishlist.GoodsCollectBean;

/**
 * GoodsCollectBean 与 GoodsCollectModel映射类
 */
public class GoodsCollectMapper extends BaseServerMapper<GoodsCollectBean, GoodsCollectModel> {

    @NonNull
    @Override
    protected GoodsCollectModel createModel() {
        return new GoodsCollectModel();
    }

    @Override
    protected void transformSelf(@NonNull GoodsCollectBean modelSource, @NonNull GoodsCollectModel modelTarget) {
        modelTarget.setGoodsIdList(modelSource.getGoodsIdList());
    }

}
