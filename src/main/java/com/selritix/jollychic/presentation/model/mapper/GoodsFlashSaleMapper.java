/*
 * Converts GoodsFlashSaleBean objects into GoodsFlashSaleModel objects, one at a time or as a
 * list, and copies existing models. The list method is a loop over the single-item transform, so
 * any per-item change made there applies to both paths. cloneModel copies the same fifteen fields
 * from a model, including the start time and countdown values. A field added to the model must
 * therefore be handled in transform and cloneModel alike.
 */
package com.selritix.jollychic.presentation.model.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.parce.GoodsFlashSaleBean;
import com.selritix.jollychic.presentation.model.parce.GoodsFlashSaleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsFlashSaleMapper {

    /**
     * Returns the immutable Collections.emptyList() when ToolList.isEmpty accepts the input.
     * Otherwise it returns a new ArrayList with one model per bean in input order; for example,
     * two beans give a two-element mutable list.
     */
    @NonNull
    public List<GoodsFlashSaleModel> transform(List<GoodsFlashSaleBean> saleBeanList) {

        List<GoodsFlashSaleModel> saleModelList;

        if (ToolList.isEmpty(saleBeanList)) {
            saleModelList = Collections.emptyList();
        } else {
            saleModelList = new ArrayList<>(saleBeanList.size());

            for (GoodsFlashSaleBean saleBean : saleBeanList) {
                saleModelList.add(transform(saleBean));
            }
        }

        return saleModelList;
    }

    @NonNull
    public GoodsFlashSaleModel transform(@NonNull GoodsFlashSaleBean saleBean) {
        GoodsFlashSaleModel saleModel = new GoodsFlashSaleModel();

        saleModel.setGoodsId(saleBean.getGoodsId());
        saleModel.setGoodsName(saleBean.getGoodsName());
        saleModel.setImgUrl(saleBean.getImgUrl());
        saleModel.setDiscountShow(saleBean.getDiscountShow());
        saleModel.setGoodsPrice(saleBean.getGoodsPrice());
        saleModel.setFollowNum(saleBean.getFollowNum());
        saleModel.setMaxSaleNum(saleBean.getMaxSaleNum());
        // The showCountdown, startTime and countdown values are copied as given, and no time
        // arithmetic happens here.
        saleModel.setShowCountdown(saleBean.getShowCountdown());
        saleModel.setFlashSalePrice(saleBean.getFlashSalePrice());
        saleModel.setStartTime(saleBean.getStartTime());
        saleModel.setCountdown(saleBean.getCountdown());
        saleModel.setSaleNum(saleBean.getSaleNum());
        saleModel.setIsFollow(saleBean.getIsFollow());
        saleModel.setFlashSaleId(saleBean.getFlashSaleId());
        saleModel.setStatus(saleBean.getStatus());

        return saleModel;
    }

    /**
     * Returns a new instance filled from the source's getters. Because it is a distinct object,
     * setters called on it do not replace the source model's fields.
     */
    @NonNull
    public GoodsFlashSaleModel cloneModel(@NonNull GoodsFlashSaleModel model) {

        GoodsFlashSaleModel newModel = new GoodsFlashSaleModel();

        newModel.setGoodsId(model.getGoodsId());
        newModel.setGoodsName(model.getGoodsName());
        newModel.setImgUrl(model.getImgUrl());
        newModel.setDiscountShow(model.getDiscountShow());
        newModel.setGoodsPrice(model.getGoodsPrice());
        newModel.setFollowNum(model.getFollowNum());
        newModel.setMaxSaleNum(model.getMaxSaleNum());
        newModel.setShowCountdown(model.getShowCountdown());
        newModel.setFlashSalePrice(model.getFlashSalePrice());
        newModel.setStartTime(model.getStartTime());
        newModel.setCountdown(model.getCountdown());
        newModel.setSaleNum(model.getSaleNum());
        newModel.setIsFollow(model.getIsFollow());
        newModel.setFlashSaleId(model.getFlashSaleId());
        newModel.setStatus(model.getStatus());

        return newModel;
    }

}
