/*
 * Writes a newly verified phone number into two cached user records. updatePhoneInfo loads the
 * account info stored as JSON under my_account_user_info, sets the full number, the bare number
 * and the country code, and saves it back as JSON. It then loads the login info through
 * ProfileAvatarHelper and updates only its full number. Either record is skipped when it is
 * absent, and the result is always 0.
 */
package com.selritix.jollychic.domain.resource.usecase.cache;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase.RequestValues;
import com.selritix.jollychic.base.domain.interactor.base.usecase.IntResultUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.profile.ProfileAvatarHelper;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyPhoneViewParams;

/**
 * Class description：用户手机号更新
 */
public class UserPhoneUpdateUseCase extends IntResultUseCase {

    private CacheDaoManager cacheManager;

    public UserPhoneUpdateUseCase(@NonNull CacheDaoManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    protected Integer updatePhoneInfo(PhoneUpdateRequest requestValues){
        // A missing or unreadable account entry yields null and skips this update, leaving only
        // the login record to change.
        UserAccountInfoModel userInfo = this.cacheManager.getEntity4Json("my_account_user_info", UserAccountInfoModel.class);
        if(userInfo != null) {
            // The full number is built from the country code followed by the phone number; the
            // login record below uses the same expression, so both records store the same value.
            userInfo.setWholeMobilePhone(requestValues.getViewParams().getCountryNum() + requestValues.getViewParams().getPhoneNum());
            userInfo.setPhone(requestValues.getViewParams().getPhoneNum());
            userInfo.setCountryNumber(requestValues.getViewParams().getCountryNum());
            this.cacheManager.saveValue("my_account_user_info", JSON.toJSONString(userInfo));
        }

        //同步更新用户登录信息
        UserLoginInfoModel userModel = ProfileAvatarHelper.getUserLoginInfo();
        // Only the full number is set on the login record before it is saved back through
        // ProfileAvatarHelper.
        if(userModel != null) {
            userModel.setWholeMobilePhone(requestValues.getViewParams().getCountryNum() + requestValues.getViewParams().getPhoneNum());
            ProfileAvatarHelper.saveUserLoginInfo(userModel);
        }

        return 0;
    }

    @Override
    protected Object executeUseCase(RequestValues requestValues) {
        return updatePhoneInfo((PhoneUpdateRequest) requestValues);
    }

    public static final class PhoneUpdateRequest implements RequestValues {

        /**
         * Source of the country code and phone number that updatePhoneInfo reads.
         */
        private VerifyPhoneViewParams viewParams;

        public PhoneUpdateRequest(VerifyPhoneViewParams viewParams) {
            this.viewParams = viewParams;
        }

        public VerifyPhoneViewParams getViewParams() {
            return viewParams;
        }
    }

}
