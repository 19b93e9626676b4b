/*
 * Maps WishGoodsBean objects to WishGoodsModel objects, singly or as a list, and copies existing
 * models. The model keeps five fields: the id, the name, the image URL and the two prices.
 */
package com.selritix.jollychic.presentation.model.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.parce.WishGoodsBean;
import com.selritix.jollychic.presentation.model.parce.WishGoodsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WishGoodsMapper {

    /**
     * Input that ToolList.isEmpty accepts gives the immutable Collections.emptyList(). Other input
     * gives a new ArrayList with one model per bean, in input order.
     */
    @NonNull
    public List<WishGoodsModel> transform(List<WishGoodsBean> wishGoodsBeanList) {
        List<WishGoodsModel> wishGoodsModelList;

        if (ToolList.isEmpty(wishGoodsBeanList)) {
            wishGoodsModelList = Collections.emptyList();
        } else {
            wishGoodsModelList = new ArrayList<>(wishGoodsBeanList.size());

            for (WishGoodsBean followStoreBean : wishGoodsBeanList) {
                wishGoodsModelList.add(transform(followStoreBean));
            }
        }

        return wishGoodsModelList;
    }

    @NonNull
    public WishGoodsModel transform(@NonNull WishGoodsBean wishGoodsBean) {
        WishGoodsModel wishGoodsModel = new WishGoodsModel();

        wishGoodsModel.setGoodsId(wishGoodsBean.getGoodsId());
        wishGoodsModel.setGoodsName(wishGoodsBean.getGoodsName());
        // The model's image URL is filled from the bean's goods thumbnail getter, so it holds the
        // thumbnail value.
        wishGoodsModel.setImgUrl(wishGoodsBean.getGoodsThumb());
        wishGoodsModel.setShopPrice(wishGoodsBean.getShopPrice());
        wishGoodsModel.setPromotePrice(wishGoodsBean.getPromotePrice());

        return wishGoodsModel;
    }

    /**
     * Copies the same five fields as transform, but from model to model, so imgUrl is copied as
     * stored in the model rather than read again from a thumbnail field.
     */
    @NonNull
    public WishGoodsModel cloneModel(@NonNull WishGoodsModel newModel) {
        WishGoodsModel model = new WishGoodsModel();

        model.setPromotePrice(newModel.getPromotePrice());
        model.setShopPrice(newModel.getShopPrice());
        model.setImgUrl(newModel.getImgUrl());
        model.setGoodsName(newModel.getGoodsName());
        model.setGoodsId(newModel.getGoodsId());

        return model;
    }

}
