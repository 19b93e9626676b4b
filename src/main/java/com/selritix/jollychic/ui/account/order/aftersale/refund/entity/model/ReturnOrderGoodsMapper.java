/*
 * Converts goods beans from the data layer into ReturnOrderGoodsModel objects for the return
 * screens. The mapper is built with one currency string and stamps it onto every model it
 * produces, so one instance serves one currency. The list overload loops over the beans and calls
 * the single-item overload for each one. The single-item overload copies the fields one by one and
 * hands the nested reason list to a new ReturnReasonMapper.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.order.refund.ReturnOrderGoodsBean;

import java.util.ArrayList;

/**
 * 退货订单中的单个商品Mapper
 */

public class ReturnOrderGoodsMapper{

    /**
     * Set once in the constructor and copied into each model by the single-bean transform.
     */
    private String mCurrency;

    public ReturnOrderGoodsMapper(String pCurrency){
        mCurrency = pCurrency;
    }

    /**
     * A null or empty input, as judged by CollectionUtil.isEmpty, yields an empty list from
     * ToolListExt rather than null. Otherwise the result keeps the size and order of the input:
     * three beans give three models in the same positions.
     */
    public ArrayList<ReturnOrderGoodsModel> transform(ArrayList<ReturnOrderGoodsBean> pReturnOrderGoodsBeans){
        if(CollectionUtil.isEmpty(pReturnOrderGoodsBeans)){
            return ToolListExt.createEmptyArrayList();
        }

        // Presized to the input length so the list does not have to grow while filling.
        ArrayList<ReturnOrderGoodsModel> returnOrderGoodsModels = new ArrayList<>(pReturnOrderGoodsBeans.size());
        for(ReturnOrderGoodsBean returnOrderGoodsBean : pReturnOrderGoodsBeans){
            returnOrderGoodsModels.add(transform(returnOrderGoodsBean));
        }
        return returnOrderGoodsModels;
    }

    @NonNull
    public ReturnOrderGoodsModel transform(@NonNull ReturnOrderGoodsBean pReturnOrderGoodsBean){
        ReturnOrderGoodsModel returnOrderGoodsModel = new ReturnOrderGoodsModel();
        returnOrderGoodsModel.setBriefSkuList(pReturnOrderGoodsBean.getBriefSkuList());
        returnOrderGoodsModel.setGoodsNumber(pReturnOrderGoodsBean.getGoodsNumber());
        returnOrderGoodsModel.setGoodsPrice(pReturnOrderGoodsBean.getGoodsPrice());
        returnOrderGoodsModel.setId(pReturnOrderGoodsBean.getId());
        returnOrderGoodsModel.setIsGift(pReturnOrderGoodsBean.getIsGift());
        returnOrderGoodsModel.setGoodsName(pReturnOrderGoodsBean.getGoodsName());
        returnOrderGoodsModel.setGoodsId(pReturnOrderGoodsBean.getGoodsId());
        returnOrderGoodsModel.setWholeImgLink(pReturnOrderGoodsBean.getWholeImgLink());
        returnOrderGoodsModel.setCanBeReturnGoodsNum(pReturnOrderGoodsBean.getCanBeReturnGoodsNum());
        // The whole reason list goes through ReturnReasonMapper, whose list transform is declared
        // @NonNull.
        returnOrderGoodsModel.setReturnReasonList(new ReturnReasonMapper().transform(pReturnOrderGoodsBean.getReturnReasonList()));
        returnOrderGoodsModel.setEditNum(pReturnOrderGoodsBean.getEditNum());

        returnOrderGoodsModel.setGoodsId(pReturnOrderGoodsBean.getGoodsId());
        returnOrderGoodsModel.setGoodsNumber(pReturnOrderGoodsBean.getGoodsNumber());
        // A null image list becomes a new empty ArrayList, so the model never gets null here. A
        // non-null list is stored as is, and the setter only assigns it, so the bean and the model
        // share the same list object.
        returnOrderGoodsModel.setImageArray(pReturnOrderGoodsBean.getImageArray() == null ?
                new ArrayList<String>() : pReturnOrderGoodsBean.getImageArray());
        returnOrderGoodsModel.setIsSelected(pReturnOrderGoodsBean.getIsSelected());
        returnOrderGoodsModel.setRefundReasonId(pReturnOrderGoodsBean.getRefundReasonId());
        // The currency comes from this mapper, not from the bean.
        returnOrderGoodsModel.setCurrency(mCurrency);

        returnOrderGoodsModel.setRefundDesc(pReturnOrderGoodsBean.getRefundDesc());
        returnOrderGoodsModel.setMaxRefundableAmount(pReturnOrderGoodsBean.getMaxRefundableAmount());
        returnOrderGoodsModel.setSingleOrderGoodsPayAmount(pReturnOrderGoodsBean.getSingleOrderGoodsPayAmount());
        return returnOrderGoodsModel;
    }
}
