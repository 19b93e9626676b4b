/*
 * Turns a return-allowance bean into its view model by copying the two text fields and passing the
 * goods list to a DisableAllowanceGoodsMapper, whose result becomes the model's list.
 */
package com.selritix.jollychic.ui.pay.result.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.pay.result.ReturnAllowanceBean;

/**
 * 支付成功/失败时，后台返回的数据对象与视图数据对象转换的工具类
 */
public class ReturnAllowanceMapper {

    @NonNull
    public ReturnAllowanceModel transform(@NonNull ReturnAllowanceBean bean) {
        ReturnAllowanceModel model = new ReturnAllowanceModel();

        model.setOrderReturnAllowanceMsg(bean.getOrderReturnAllowanceMsg());
        model.setDisableReturnAllowanceTips(bean.getDisableReturnAllowanceTips());

        DisableAllowanceGoodsMapper mapper = new DisableAllowanceGoodsMapper();
        // How an empty or null goods list is converted is decided entirely by that mapper.
        model.setDisableReturnAllowanceGoodsList(mapper.transform(bean.getDisableReturnAllowanceGoodsList()));
        return model;
    }
}
