/*
 * Saves what a successful login returns: the server timestamp, the profile login info, a new
 * UserSecurityModel built from the user id and tokens, and the country info. handleLoginSuccess
 * runs saveLoginUser first and then queues a time-zone use case on the shared executor, so that
 * request goes out after the new credentials are stored. applyLoginFlags just writes two
 * UserConfig flags.
 */
package com.selritix.jollychic.ui.account.login;

import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.UseCaseFactory;
import com.selritix.jollychic.domain.config.usecase.UserTimeZoneUseCase;
import com.selritix.jollychic.domain.cart.wishlist.TimeZoneResultCallback;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.notification.FcmTokenManager;
import com.selritix.jollychic.ui.account.profile.ProfileAvatarHelper;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

public class LoginHelper {

    /**
     * Marks the session as a social registration and copies the result's show-dialog flag into
     * pendingReset, which LoginPresenter.processBack4RegisterDialog reads later.
     */
    public void applyLoginFlags(UserLoginInfoModel pLoginInfo) {
        UserConfig.getInstance().setSocialRegister(true);
        UserConfig.getInstance().setPendingReset(pLoginInfo.isShowDialog());
    }

    void saveLoginUser(UserLoginInfoModel pLoginInfo) {
        // User login successful
        saveServerTimestamp(pLoginInfo);
        ProfileAvatarHelper.saveUserLoginInfo(pLoginInfo);

        // The numeric user id is turned into a string, and the tokens go in the order userToken,
        // token, tokenNew.
        UserSecurityModel userSecurityModel =
                new UserSecurityModel(String.valueOf(pLoginInfo.getUserId()), pLoginInfo.getUserToken(),
                        pLoginInfo.getToken(), pLoginInfo.getTokenNew());
        UserSecurityManager.getInstance().changeUserSecurity(userSecurityModel);

        // Runs after the security model is replaced, so it sees the new login's data.
        new FcmTokenManager().onNewToken("");
        BusinessUtils.saveCountryInfo(pLoginInfo.getCountryInfo());
    }

    void handleLoginSuccess(UserLoginInfoModel pResult) {
        saveLoginUser(pResult);
        postLoginEvent();
    }

    private void postLoginEvent() {
        // The result goes to a new TimeZoneResultCallback rather than back to this helper.
        UserTimeZoneUseCase useCase =
                UseCaseFactory.createGmtOffsetUseCase(getClass(), new TimeZoneResultCallback());
        RepositoryProvider.getExecutor()
                .execute(useCase);
    }

    void saveServerTimestamp(UserLoginInfoModel pLoginInfo) {
        ServerConfigPrefs config = ServerConfigPrefs.getInstance();
        // The setter returns the config, so commit() is chained onto the same instance.
        config.setTimestamp(pLoginInfo.getTimestamp())
                .commit();
    }
}
