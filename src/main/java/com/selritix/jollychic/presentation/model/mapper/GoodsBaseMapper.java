/*
 * Builds GoodsBaseModel objects from GoodsBaseBean data, for single items and for lists, and makes
 * field-by-field copies of existing models. The list method loops over the input and passes each
 * bean to the single-item transform, while cloneModel works from model to model. Both copy the
 * same eleven fields, so the two methods must be kept in step when GoodsBaseModel gains a field.
 */
package com.selritix.jollychic.presentation.model.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.parce.GoodsBaseBean;
import com.selritix.jollychic.presentation.model.parce.GoodsBaseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsBaseMapper {

    /**
     * When ToolList.isEmpty accepts the input, the result is Collections.emptyList(), which throws
     * UnsupportedOperationException on add. Otherwise it is a mutable ArrayList sized to the
     * input, with one model per bean in the same order.
     */
    @NonNull
    public List<GoodsBaseModel> transform(List<GoodsBaseBean> goodsBaseBeanList) {

        List<GoodsBaseModel> goodsBaseModelList;

        if (ToolList.isEmpty(goodsBaseBeanList)) {
            goodsBaseModelList = Collections.emptyList();
        } else {
            goodsBaseModelList = new ArrayList<>(goodsBaseBeanList.size());

            for (GoodsBaseBean goodsBaseBean : goodsBaseBeanList) {
                goodsBaseModelList.add(transform(goodsBaseBean));
            }
        }

        return goodsBaseModelList;
    }

    @NonNull
    public GoodsBaseModel transform(@NonNull GoodsBaseBean goodsBaseBean) {
        GoodsBaseModel goodsBaseModel = new GoodsBaseModel();

        goodsBaseModel.setGoodsId(goodsBaseBean.getGoodsId());
        goodsBaseModel.setGoodsName(goodsBaseBean.getGoodsName());
        goodsBaseModel.setGoodsSn(goodsBaseBean.getGoodsSn());
        goodsBaseModel.setGoodsThumb(goodsBaseBean.getGoodsThumb());
        goodsBaseModel.setImgUrl(goodsBaseBean.getImgUrl());
        goodsBaseModel.setGoodsImg(goodsBaseBean.getGoodsImg());
        goodsBaseModel.setLikeCount(goodsBaseBean.getLikeCount());
        goodsBaseModel.setPromotePrice(goodsBaseBean.getPromotePrice());
        goodsBaseModel.setShopPrice(goodsBaseBean.getShopPrice());
        // The wished flag is read through isWished rather than a get-prefixed getter, on both the
        // bean and the model.
        goodsBaseModel.setWished(goodsBaseBean.isWished());
        goodsBaseModel.setDiscountShow(goodsBaseBean.getDiscountShow());

        return goodsBaseModel;
    }

    /**
     * Produces a separate GoodsBaseModel from the source's getters, so callers can edit the copy
     * through setters and leave the source model's fields as they were.
     */
    @NonNull
    public GoodsBaseModel cloneModel(@NonNull GoodsBaseModel model) {

        GoodsBaseModel newModel = new GoodsBaseModel();

        newModel.setGoodsId(model.getGoodsId());
        newModel.setGoodsName(model.getGoodsName());
        newModel.setGoodsSn(model.getGoodsSn());
        newModel.setGoodsThumb(model.getGoodsThumb());
        newModel.setImgUrl(model.getImgUrl());
        newModel.setGoodsImg(model.getGoodsImg());
        newModel.setLikeCount(model.getLikeCount());
        newModel.setPromotePrice(model.getPromotePrice());
        newModel.setShopPrice(model.getShopPrice());
        newModel.setWished(model.isWished());
        newModel.setDiscountShow(model.getDiscountShow());

        return newModel;
    }

}
