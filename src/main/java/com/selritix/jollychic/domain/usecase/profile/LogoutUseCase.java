/*
 * Logs the user out. It clears the device's local account state and then returns
 * ProfileRepository's logout request. The caller supplies a user id, a token and a device id in
 * LogoutValues. executeUseCase first uses these to unbind the FCM token, then wipes caches,
 * preferences and login state, and only then builds the request. buildModel parses the server
 * reply into a DefaultRemoteModel.
 */
package com.selritix.jollychic.domain.usecase.profile;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.account.notification.FcmTokenManager;

public class LogoutUseCase extends VolleyUseCase<LogoutUseCase.LogoutValues, DefaultRemoteBean, DefaultRemoteModel> {

    private ProfileRepository repository;

    public LogoutUseCase(UseCaseBundle bundle, final ProfileRepository  repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected DefaultRemoteModel buildModel(
            @NonNull ResponseVolleyOkEntity<String> entity,
            DefaultRemoteBean                       bean) {
        // There is no parseBean override here, so the bean argument is not read and the entity is
        // parsed directly.
        return parseRemoteModel(entity, DefaultRemoteModel.class);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(LogoutValues param) {
        // Local cleanup runs before the logout request is even created, so it happens whether or
        // not the server call later succeeds.
        try {
            //解绑fcm
            new FcmTokenManager().unbindFcmToken(param);
            //清空本地缓存
            CacheDaoManager.getInstance().saveValue("my_account_user_info", "");
            // Cache entries are overwritten with an empty string rather than removed.
            CacheDaoManager.getInstance().saveValue("my_account_order_num", "");

            ServerConfigPrefs.getInstance().setCollectedGoods(null).commit();       //收藏商品列表
            // Resets the login cache to empty, the sb count to 0 and the first-in-cart flag to
            // true, all in one chain that is committed together.
            UserConfig.getInstance().setUserLoginInfoCache("").setKeySbCount(0).setFirstInCart(true).commit();
            UserConfig.getInstance().setNeedsSync(false);
            UserSecurityManager.getInstance().clearAllInfo();//清空用户登录态信息
        } catch (Exception e) {
            // An exception skips whatever cleanup steps follow it, but it is only logged, with the
            // tag "218", which matches getTag. The logout request is still returned below. For
            // example, if the FCM unbind throws, the caches are left intact but the repository's
            // logout request is still returned.
            LogUtil.logException("218", e);
        }
        // The same values object that was used for the FCM unbind is passed to the repository.
        return repository.logout(param);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 218;
    }

    /**
     * All three strings are set in the constructor and are only read through getters.
     */
    public static final class LogoutValues implements AbsUseCase.RequestValues {
        private String userId;
        private String token;
        private String deviceId;

        public LogoutValues(String userId, String token, String deviceId) {
            this.userId = userId;
            this.token = token;
            this.deviceId = deviceId;
        }

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getDeviceId() {
            return deviceId;
        }
    }
}
