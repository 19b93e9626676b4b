/*
 * Maps a submit-order bean from the server into a SubmitOrderModel by filling in
 * BaseServerMapper's two hooks: createModel supplies the empty model and transformSelf copies the
 * fields into it.
 */
package com.selritix.jollychic.ui.account.checkout.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.checkout.SubmitOrderBean;
import com.selritix.jollychic.ui.account.checkout.model.SubmitOrderModel;

/**
 * 提交订单mapper
 */

public class SubmitOrderMapper extends BaseServerMapper {
    
    @NonNull
    @Override
    protected BaseRemoteModel createModel() {
        return newModel();
    }
    
    @Override
    protected void transformSelf(@NonNull BaseRemoteBean de, @NonNull BaseRemoteModel model) {
        // Both casts assume the bean is a SubmitOrderBean and the model came from createModel. Any
        // other type throws ClassCastException.
        fillModel((SubmitOrderBean)de, (SubmitOrderModel)model);
    }
    
    /**
     * 功能：New model
     */
    @NonNull
    protected SubmitOrderModel newModel() {
        // A subclass may override this to return a subtype of SubmitOrderModel, and the cast in
        // transformSelf still holds because createModel delegates here.
        return new SubmitOrderModel();
    }
    
    /**
     * 功能：填充信息
     */
    protected void fillModel(@NonNull SubmitOrderBean de, @NonNull SubmitOrderModel model) {
        // Copies the order id, amount, title, invalid cart ids and high-value status.
        model.setOrderId(de.getOrderId());
        model.setOrderAmount(de.getOrderAmount());
        model.setTitle(de.getTitle());
        model.setInvalidCartIds(de.getInvalidCartIds());
        model.setHighValueStatus(de.getHighValueStatus());
    }
}
