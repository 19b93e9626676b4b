/*
 * Turns a PickupTimeBean into a new PickupTimeModel by copying its pickup time.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.order.refund.PickupTimeBean;

/**
 * Maps the pickup time slots of the server answer to PickupTimeModel.
 */
public class PickupTimeMapper extends BaseServerMapper<PickupTimeBean, PickupTimeModel> {

    @NonNull
    @Override
    protected PickupTimeModel createModel() {
        // Each call returns a new model.
        return new PickupTimeModel();
    }

    @Override
    protected void transformSelf(@NonNull PickupTimeBean remoteBean, @NonNull PickupTimeModel remoteModel) {
        // A null pickup time is skipped, so the model keeps whatever value it was created with.
        if (remoteBean.getPickupTime() != null) {
            remoteModel.setPickupTime(remoteBean.getPickupTime());
        }
    }
}
