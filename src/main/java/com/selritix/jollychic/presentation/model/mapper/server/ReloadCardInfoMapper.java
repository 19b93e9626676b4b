/*
 * Maps a reload-card response bean onto its model by copying the recharge status and recharge
 * error code, and createModel gives a new model for each conversion.
 */
package com.selritix.jollychic.presentation.model.mapper.server;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.remote.ReloadCardInfoBean;
import com.selritix.jollychic.presentation.model.mapper.server.base.BaseServerMapper;
import com.selritix.jollychic.presentation.model.remote.ReloadCardInfoModel;

public class ReloadCardInfoMapper extends BaseServerMapper<ReloadCardInfoBean, ReloadCardInfoModel> {

    @NonNull
    @Override
    protected ReloadCardInfoModel createModel() {
        return new ReloadCardInfoModel();
    }

    @Override
    protected void transformSelf(@NonNull ReloadCardInfoBean originBean, @NonNull ReloadCardInfoModel targetModel) {
        // Status and error code are both read from the same bean, so the pair on the model always
        // comes from one response.
        targetModel.setRechargeStatus(originBean.getRechargeStatus());
        targetModel.setRechargeErrorCode(originBean.getRechargeErrorCode());
    }

}
