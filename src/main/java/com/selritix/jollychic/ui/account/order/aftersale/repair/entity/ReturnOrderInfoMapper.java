/*
 * Converts a repair-order response bean into a model for the UI by copying each scalar field and
 * sending the nested parts to their own converters. transform is the only public entry point. It
 * builds a fresh RepairOrderInfoRemoteModel and hands the reason list to ReturnReasonMapper and
 * the goods list to ReturnOrderGoodsMapper. It routes the send-method block through
 * transformSendMethodInfo, which calls transformPickUpAddressModel for the nested address. The
 * class keeps no fields, so calls share no state.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair.entity;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.account.order.refund.PickUpReturnAddressBean;
import com.selritix.jollychic.data.entity.account.order.refund.ReturnSendMethodBean;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.PickUpReturnAddressModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderGoodsMapper;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnReasonMapper;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnSendMethodModel;

public class ReturnOrderInfoMapper {

    /**
     * The bean must be non-null, since its getters are called without a check; each call builds
     * and returns a new model object.
     */
    @NonNull
    public RepairOrderInfoRemoteModel transform(@NonNull RepairOrderInfoRemoteBean bean){
        RepairOrderInfoRemoteModel repairOrderInfoRemoteModel = new RepairOrderInfoRemoteModel();
        repairOrderInfoRemoteModel.setMessage(bean.getMessage());
        repairOrderInfoRemoteModel.setSeq(bean.getSeq());
        repairOrderInfoRemoteModel.setResult(bean.getResult());
        repairOrderInfoRemoteModel.setMessageType(bean.getMessageType());
        repairOrderInfoRemoteModel.setRequestSeq(bean.getRequestSeq());
        repairOrderInfoRemoteModel.setMessageCode(bean.getMessageCode());
        repairOrderInfoRemoteModel.setCurrency(bean.getCurrency());
        repairOrderInfoRemoteModel.setRepairQty(bean.getRepairQty());
        repairOrderInfoRemoteModel.setRepairType(bean.getRepairType());
        // A new ReturnReasonMapper is made on every call, and whatever it returns for the bean's
        // reason list is stored as is.
        repairOrderInfoRemoteModel.setReasonList(new ReturnReasonMapper().transform(bean.getReasonList()));
        // The goods mapper is constructed with the same currency value copied onto the model
        // above, so both come from one source.
        repairOrderInfoRemoteModel.setRepairOrderGoods(new ReturnOrderGoodsMapper(bean.getCurrency()).transform(bean.getRepairOrderGoods()));
        // A missing send-method block leaves this field null rather than filling it with an empty
        // model.
        repairOrderInfoRemoteModel.setSendMethodInfo(transformSendMethodInfo(bean.getSendMethodInfo()));
        return repairOrderInfoRemoteModel;
    }

    /**
     * Returns null for a null bean; otherwise copies the button texts, pick-up flags, send method
     * and pick-up date, and converts the nested address.
     */
    private ReturnSendMethodModel transformSendMethodInfo(ReturnSendMethodBean bean){
        if(bean != null){
            ReturnSendMethodModel model = new ReturnSendMethodModel();
            model.setIsSupportPickUp(bean.getIsSupportPickUp());
            model.setPickUpBtnMsg(bean.getPickUpBtnMsg());
            // The address goes through its own null-checked converter, so a send-method block
            // without an address still maps, with a null address.
            model.setPickUpReturnAddress(transformPickUpAddressModel(bean.getPickUpReturnAddress()));
            model.setReturnByMyselfBtnMsg(bean.getReturnByMyselfBtnMsg());
            model.setSendMethod(bean.getSendMethod());
            model.setPickUpDate(bean.getPickUpDate());
            model.setIsShowPickUpTime(bean.getIsShowPickUpTime());
            return model;
        }
        return null;
    }

    /**
     * Copies each name, id, contact and unit field of the pick-up address one to one; a null bean
     * gives null.
     */
    private PickUpReturnAddressModel transformPickUpAddressModel(PickUpReturnAddressBean bean){
        if(bean != null){
            PickUpReturnAddressModel model = new PickUpReturnAddressModel();
            model.setName(bean.getName());
            model.setTel(bean.getTel());
            model.setAddress(bean.getAddress());
            model.setNotice(bean.getNotice());
            model.setCityId(bean.getCityId());
            model.setDistrictName(bean.getDistrictName());
            model.setCityName(bean.getCityName());
            model.setCountryName(bean.getCountryName());
            model.setProvinceName(bean.getProvinceName());
            model.setDistrictId(bean.getDistrictId());
            model.setCountryId(bean.getCountryId());
            model.setUnitNumber(bean.getUnitNumber());
            model.setProvinceId(bean.getProvinceId());
            return model;
        }
        return null;
    }

}
