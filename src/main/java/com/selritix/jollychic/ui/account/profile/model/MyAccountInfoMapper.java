/*
 * Turns a MyAccountInfoBean from the server into a MyAccountInfoModel through the BaseServerMapper
 * hooks. createModel supplies an empty model, and transformSelf then copies the counts and amounts
 * field by field.
 */
package com.selritix.jollychic.ui.account.profile.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.profile.MyAccountInfoBean;

public class MyAccountInfoMapper extends BaseServerMapper<MyAccountInfoBean, MyAccountInfoModel> {

    @NonNull
    @Override
    protected MyAccountInfoModel createModel() {
        return new MyAccountInfoModel();
    }

    @Override
    protected void transformSelf(@NonNull MyAccountInfoBean bean, @NonNull MyAccountInfoModel model) {
        model.setBonusCount(bean.getBonusCount());
        model.setChicCoins(bean.getChicCoins());
        model.setDeliveredCount(bean.getDeliveredCount());
        model.setWillLapsedCount(bean.getWillLapsedCount());
        model.setUnpaidCount(bean.getUnpaidCount());
        model.setUnshippedcount(bean.getUnshippedcount());
        model.setShippedCount(bean.getShippedCount());
        model.setUnCommentCount(bean.getUnCommentCount());
        model.setReturnedCount( bean.getReturnedCount() );
        model.setAllowance( bean.getAllowance() );
        model.setAfterSaleCount( bean.getAfterSaleCount() );
        // The bean sends the flag as an int, and only exactly 1 becomes true. So 0, 2 or -1 all
        // leave the reminder icon hidden.
        model.setShowUnCommentIcon(bean.getIsShowUnCommentIcon() == 1);

    }
}
