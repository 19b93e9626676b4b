/*
 * Turns one HistoryGoodsBean, or a list of them, into HistoryGoodsModel objects by copying six
 * fields, including the last view time.
 */
package com.selritix.jollychic.presentation.model.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.parce.HistoryGoodsBean;
import com.selritix.jollychic.presentation.model.parce.HistoryGoodsModel;

import java.util.ArrayList;

public class HistoryGoodsMapper {

    /**
     * Takes and returns ArrayList rather than List. For an input that ToolList.isEmpty accepts, it
     * returns a new mutable ArrayList instead of an immutable empty list, so callers can always
     * add to the result.
     */
    @NonNull
    public ArrayList<HistoryGoodsModel> transform(ArrayList<HistoryGoodsBean> beanList) {
        ArrayList<HistoryGoodsModel> modelList;

        if (ToolList.isEmpty(beanList)) {
            modelList = new ArrayList<>();
        } else {
            modelList = new ArrayList<>(beanList.size());

            for (HistoryGoodsBean bean : beanList) {
                modelList.add(transform(bean));
            }
        }

        return modelList;
    }

    @NonNull
    public HistoryGoodsModel transform(@NonNull HistoryGoodsBean bean) {
        HistoryGoodsModel model = new HistoryGoodsModel();

        model.setGoodsId(bean.getGoodsId());
        model.setGoodsName(bean.getGoodsName());
        model.setImgUrl(bean.getImgUrl());
        model.setLastViewTime(bean.getLastViewTime());
        model.setShopPrice(bean.getShopPrice());
        model.setPromotePrice(bean.getPromotePrice());

        return model;
    }

}
