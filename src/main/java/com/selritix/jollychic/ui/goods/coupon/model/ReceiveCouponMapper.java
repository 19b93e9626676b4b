/*
 * Maps a ReceiveCouponBean onto a ReceiveCouponModel. createModel supplies an empty model, and
 * transformSelf copies the bean's left-times count and coupon id onto it. The select index is not
 * set here, so it stays at its default of 0.
 */
package com.selritix.jollychic.ui.goods.coupon.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.goods.detail.ReceiveCouponBean;

@SuppressWarnings("WeakerAccess")
public class ReceiveCouponMapper extends BaseServerMapper<ReceiveCouponBean, ReceiveCouponModel> {

    @Override
    @NonNull
    protected ReceiveCouponModel createModel() {

        return new ReceiveCouponModel();
    }

    @Override
    protected void transformSelf(@NonNull ReceiveCouponBean bean,
                                 @NonNull ReceiveCouponModel model) {

        model.setLeftTimes(bean.getLeftTimes());
        model.setCouponId(bean.getCouponId());
    }
}
