/*
 * Maps the server bean for a reload card submission to a ReloadCardInfoModel. createModel supplies
 * the empty model, and transformSelf copies the recharge status and error code, which the
 * presenter reads in handleReloadResult.
 */
package com.selritix.jollychic.ui.account.other.reload.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.other.ReloadCardInfoBean;

/**
 * <pre>
 *     desc   : 充值卡充值提交Info转换器
 * </pre>
 */
public class ReloadCardInfoMapper extends BaseServerMapper<ReloadCardInfoBean, ReloadCardInfoModel> {

    @NonNull
    @Override
    protected ReloadCardInfoModel createModel() {
        return new ReloadCardInfoModel();
    }

    @Override
    protected void transformSelf(@NonNull ReloadCardInfoBean serverBean, @NonNull ReloadCardInfoModel model) {
        model.setRechargeStatus(serverBean.getRechargeStatus());
        model.setRechargeErrorCode(serverBean.getRechargeErrorCode());
    }

}
