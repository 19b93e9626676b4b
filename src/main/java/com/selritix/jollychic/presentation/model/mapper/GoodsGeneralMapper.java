/*
 * Maps GoodsGeneralBean objects to GoodsGeneralModel objects, one at a time or as a list, and the
 * list method hands each element to the single-item transform. The single transform copies the
 * same eleven product fields as the GoodsBaseBean mapping, plus the BI tracking code and the URL
 * key.
 */
package com.selritix.jollychic.presentation.model.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.parce.GoodsGeneralBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsGeneralMapper {

    /**
     * An input that ToolList.isEmpty accepts gives Collections.emptyList(), which rejects add
     * calls. Any other input gives a new ArrayList sized to it, with models in the same order as
     * the beans.
     */
    @NonNull
    public List<GoodsGeneralModel> transform(List<GoodsGeneralBean> goodsGeneralBeanList) {
        List<GoodsGeneralModel> goodsGeneralModelList;

        if (ToolList.isEmpty(goodsGeneralBeanList)) {
            goodsGeneralModelList = Collections.emptyList();
        } else {
            goodsGeneralModelList = new ArrayList<>(goodsGeneralBeanList.size());

            for (GoodsGeneralBean goodsGeneralBean : goodsGeneralBeanList) {
                goodsGeneralModelList.add(transform(goodsGeneralBean));
            }
        }

        return goodsGeneralModelList;
    }

    @NonNull
    public GoodsGeneralModel transform(@NonNull GoodsGeneralBean goodsGeneralBean) {
        GoodsGeneralModel goodsGeneralModel = new GoodsGeneralModel();

        goodsGeneralModel.setGoodsId(goodsGeneralBean.getGoodsId());
        goodsGeneralModel.setGoodsName(goodsGeneralBean.getGoodsName());
        goodsGeneralModel.setGoodsSn(goodsGeneralBean.getGoodsSn());
        goodsGeneralModel.setGoodsThumb(goodsGeneralBean.getGoodsThumb());
        goodsGeneralModel.setImgUrl(goodsGeneralBean.getImgUrl());
        goodsGeneralModel.setGoodsImg(goodsGeneralBean.getGoodsImg());
        goodsGeneralModel.setLikeCount(goodsGeneralBean.getLikeCount());
        goodsGeneralModel.setPromotePrice(goodsGeneralBean.getPromotePrice());
        goodsGeneralModel.setShopPrice(goodsGeneralBean.getShopPrice());
        // The wished flag comes from isWished, the bean's boolean-style accessor.
        goodsGeneralModel.setWished(goodsGeneralBean.isWished());
        goodsGeneralModel.setDiscountShow(goodsGeneralBean.getDiscountShow());
        // The tracking code and the URL key are copied unchanged; nothing here formats or checks
        // them.
        goodsGeneralModel.setBiTrackingCode(goodsGeneralBean.getBiTrackingCode());
        goodsGeneralModel.setUrlKey(goodsGeneralBean.getUrlKey());

        return goodsGeneralModel;
    }

}
