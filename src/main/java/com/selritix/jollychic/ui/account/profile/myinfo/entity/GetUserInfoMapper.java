/*
 * Maps the user-info server bean onto the page model UserAccountInfoModel. createModel supplies an
 * empty model and transformSelf fills it field by field. Most fields copy straight across, but the
 * phone and the set-password flag are derived.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.profile.UserInfoBean;

/**
 * desc  目的是将获取用户信息的返回实体{@link UserInfoBean}，映射到页面使用的实体{@link UserAccountInfoModel}, 以便于在页面使用
 */

public class GetUserInfoMapper extends BaseServerMapper<UserInfoBean, UserAccountInfoModel>{


    /**
     * Returns a new model on each call, so two mappings never share one instance.
     */
    @Override
    @NonNull
    protected UserAccountInfoModel createModel() {
        return new UserAccountInfoModel();
    }


    @Override
    protected void transformSelf(@NonNull UserInfoBean infoBean, @NonNull UserAccountInfoModel model) {
        model.setUserId(infoBean.getUserId());
        model.setUserName(infoBean.getUserName());
        model.setBalance(infoBean.getBalance());
        model.setCountry(infoBean.getCountry());
        model.setBirth(infoBean.getBirth());
        model.setGender(infoBean.getGender());
        model.setUserPic(infoBean.getUserPic());
        model.setAlias(infoBean.getAlias());
        model.setIsMembership(infoBean.getIsMembership());
        model.setChicCoins(infoBean.getChicCoins());
        model.setEmail(infoBean.getEmail());
        model.setWholeMobilePhone(infoBean.getWholeMobilePhone());
        model.setCountryNumber(infoBean.getCountryNumber());
        // The local number is the whole number with the country prefix removed, or null when
        // either part is missing.
        model.setPhone(getPhone4WholeMobilePhone(infoBean));
        // Only an exact 1 turns the flag on; 0 or any other code leaves it false.
        model.setShowSetPassword(infoBean.getIsSetPassword() == 1);
        model.setRefundAccount(infoBean.getRefundAccount());
        model.setShowRefundAccount(infoBean.getShowRefundAccount());
    }


    /**
     * Returns null when either the whole number or the country number is null or empty, so
     * replaceFirst never runs with an empty pattern.
     */
    private String getPhone4WholeMobilePhone(UserInfoBean infoBean) {
        String wholeMobilePhone = infoBean.getWholeMobilePhone();
        String countryNumber = infoBean.getCountryNumber();
        if(TextUtils.isEmpty(wholeMobilePhone) || TextUtils.isEmpty(countryNumber)) {
            return null;
        }

        // replaceFirst reads countryNumber as a regex and removes its first match anywhere in the
        // string, not only at the start; e.g. whole "44123456" with country "44" gives "123456".
        return wholeMobilePhone.replaceFirst(countryNumber, "");
    }

}
