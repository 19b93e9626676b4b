/*
 * Converts order goods beans from the data layer into UI-side OrderGoodsModel objects, either as a
 * whole list or one item at a time. transformGoodsList first checks for a null or empty input and
 * then calls transform for each bean in turn. The output list keeps the input's order and size.
 */
package com.selritix.jollychic.ui.account.order.list.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.order.OrderGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：数据类型转换,同一类型对象列表转换
 */
public class OrderGoodsMapper {

    @NonNull
    public ArrayList<OrderGoodsModel> transformGoodsList(List<OrderGoodsBean> goodsBeanList) {

        // A null or empty input returns an empty list from the helper rather than null, which
        // keeps the NonNull promise for callers that iterate the result at once.
        if (CollectionUtil.isEmpty(goodsBeanList)) {
            return ToolListExt.createEmptyArrayList();
        }

        ArrayList<OrderGoodsModel> goodsModelList = new ArrayList<>();
        //转换订单商品
        for (OrderGoodsBean goodsBean : goodsBeanList) {
            OrderGoodsModel goodsModel = transform(goodsBean);
            goodsModelList.add(goodsModel);
        }

        return goodsModelList;
    }

    @NonNull
    public OrderGoodsModel transform(OrderGoodsBean goodsBean) {

        // Copies seventeen fields one by one through setters. A field added to the bean is not
        // carried over unless a matching setter call is added here.
        OrderGoodsModel goodsModel = new OrderGoodsModel();
        goodsModel.setBriefSku(goodsBean.getBriefSku());
        goodsModel.setBriefSkuList(goodsBean.getBriefSkuList());
        goodsModel.setGoodsNumber(goodsBean.getGoodsNumber());
        goodsModel.setGoodsPrice(goodsBean.getGoodsPrice());
        goodsModel.setId(goodsBean.getId());
        goodsModel.setSkuId(goodsBean.getSkuId());
        goodsModel.setIsGift(goodsBean.getIsGift());
        goodsModel.setSkuValue(goodsBean.getSkuValue());
        goodsModel.setGoodsSn(goodsBean.getGoodsSn());
        goodsModel.setImgUrl(goodsBean.getImgUrl());
        goodsModel.setGoodsName(goodsBean.getGoodsName());
        goodsModel.setSkuValueId(goodsBean.getSkuValueId());
        goodsModel.setGoodsThumb(goodsBean.getGoodsThumb());
        goodsModel.setGoodsId(goodsBean.getGoodsId());
        goodsModel.setAfterSaleBtnName(goodsBean.getAfterSaleBtnName());
        goodsModel.setWholeImgLink(goodsBean.getWholeImgLink());
        goodsModel.setReturnRecId(goodsBean.getReturnRecId());

        return goodsModel;
    }

}
