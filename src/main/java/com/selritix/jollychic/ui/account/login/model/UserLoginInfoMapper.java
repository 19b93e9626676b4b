/*
 * Maps a server login bean into the login info model. It copies each field across and derives two
 * booleans from the bean's toResetNewPwd code.
 */
package com.selritix.jollychic.ui.account.login.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.login.UserLoginInfoBean;

public class UserLoginInfoMapper extends BaseServerMapper<UserLoginInfoBean, UserLoginInfoModel> {

    @NonNull
    @Override
    protected UserLoginInfoModel createModel() {
        // Returns a new model on every call, so no instance is shared between mappings.
        return new UserLoginInfoModel();
    }

    @Override
    protected void transformSelf(@NonNull UserLoginInfoBean bean, @NonNull UserLoginInfoModel model) {
        model.setAlias(bean.getAlias());
        model.setAvatar(bean.getAvatar());
        model.setLoginType(bean.getLoginType());
        model.setTimestamp(bean.getTimestamp());
        model.setToken(bean.getToken());
        model.setTokenNew(bean.getTokenNew());
        model.setUserId(bean.getUserId());
        model.setUserToken(bean.getUserToken());
        // Any nonzero code sets needSetPassword, but only 1 sets conflictAccount. A code of 1
        // gives true and true, 2 gives true and false, and 0 gives false and false.
        model.setNeedSetPassword(bean.getToResetNewPwd() != 0);
        model.setConflictAccount(bean.getToResetNewPwd() == 1);
        model.setValidCode(bean.getValidCode());
        model.setEmail(bean.getEmail());
        model.setWholeMobilePhone(bean.getWholeMobilePhone());
        model.setShowDialog(bean.isShowDialog());
        model.setCountryInfo(bean.getCountryInfo());
        model.setShowBindPhoneDialog(bean.isShowBindPhoneDialog());
    }

}
