/*
 * Converts a ReturnOrderContainerBean into a ReturnOrderContainerModel for the return screens.
 * transformSelf copies the top-level fields and hands the goods list to a ReturnOrderGoodsMapper
 * built with the bean's currency. It then converts the send-method info, which in turn converts
 * its nested pickup return address. Each nested conversion returns null for a null bean, so a
 * missing section leaves the matching model field null rather than an empty object.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.order.refund.PickUpReturnAddressBean;
import com.selritix.jollychic.data.entity.account.order.refund.ReturnOrderContainerBean;
import com.selritix.jollychic.data.entity.account.order.refund.ReturnSendMethodBean;

public class ReturnOrderContainerMapper extends BaseServerMapper<ReturnOrderContainerBean, ReturnOrderContainerModel> {

    /**
     * Supplies a fresh, empty model for the base mapper; transformSelf fills the model it is
     * handed.
     */
    @Override
    @NonNull
    protected ReturnOrderContainerModel createModel() {
        return new ReturnOrderContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull ReturnOrderContainerBean bean, @NonNull ReturnOrderContainerModel info) {
        info.setIsMembership(bean.getIsMembership());
        info.setOrderId(bean.getOrderId());
        info.setCurrency(bean.getCurrency());
        info.setNotice(bean.getNotice());
        info.setNeedBindRefundAccount(bean.getNeedBindRefundAccount());

        // The goods mapper takes its currency from this bean, so a new one is built on each call
        // rather than kept as a field.
        ReturnOrderGoodsMapper goodsMapper = new ReturnOrderGoodsMapper(bean.getCurrency());
        info.setOrderGoodsList(goodsMapper.transform(bean.getOrderGoodsList()));

        //返回寄送方式
        info.setSendMethodInfo(transformSendMethodInfo(bean.getSendMethodInfo()));
        info.setShowRefundAmount(bean.getShowRefundAmount());
    }

    /**
     * 将ReturnSendMethodBean类型bean转换成ReturnSendMethodModel类型model
     *
     * @param bean ReturnSendMethodBean类型bean
     * @return ReturnSendMethodModel
     */
    private ReturnSendMethodModel transformSendMethodInfo(ReturnSendMethodBean bean) {
        // Null in gives null out. A present bean yields a model with these seven fields copied,
        // including a pickup address that may itself be null.
        if (bean != null) {
            ReturnSendMethodModel model = new ReturnSendMethodModel();
            model.setIsSupportPickUp(bean.getIsSupportPickUp());
            model.setPickUpBtnMsg(bean.getPickUpBtnMsg());
            //寄回取件地址
            model.setPickUpReturnAddress(transformPickUpAddressModel(bean.getPickUpReturnAddress()));
            model.setReturnByMyselfBtnMsg(bean.getReturnByMyselfBtnMsg());
            //默认寄送方式
            model.setSendMethod(bean.getSendMethod());
            model.setPickUpDate(bean.getPickUpDate());
            model.setIsShowPickUpTime(bean.getIsShowPickUpTime());
            return model;
        }
        return null;
    }

    /**
     * 将PickUpReturnAddressBean类型bean转换成PickUpReturnAddressModel类型model
     *
     * @param bean PickUpReturnAddressBean类型bean
     * @return PickUpReturnAddressModel
     */
    private PickUpReturnAddressModel transformPickUpAddressModel(PickUpReturnAddressBean bean) {
        // Copies thirteen fields one to one. A new field on PickUpReturnAddressBean needs a
        // matching line here, or its value is dropped during conversion.
        if (bean != null) {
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
