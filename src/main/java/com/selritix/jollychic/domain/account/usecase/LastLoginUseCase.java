/*
 * Asks the server for the user's last login details and, when they hold an email or a phone
 * number, records them as a login action and broadcasts it. The request needs no parameters,
 * because executeUseCase ignores its argument. The response is parsed straight into
 * LastLoginInfoModel, so the bean and model types are the same. In onModelReady the login action
 * is saved first and the global event is posted afterwards on UseCaseExecutor, so listeners
 * receive an action that has already been saved.
 */
package com.selritix.jollychic.domain.account.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.base.manager.event.EventParams;
import com.selritix.jollychic.base.manager.event.GlobalEventManager;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.login.model.LastLoginInfoModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginActionModel;

/**
 * Function:query User last login info
 **/
public class LastLoginUseCase extends VolleyUseCase<AbsUseCase.RequestValues, LastLoginInfoModel, LastLoginInfoModel> {

    private ProfileRepository profileRepository;

    public LastLoginUseCase(UseCaseBundle useCaseBundle, ProfileRepository profileRepository) {
        super(useCaseBundle);
        this.profileRepository = profileRepository;
    }

    @Override
    protected LastLoginInfoModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity, LastLoginInfoModel bean) {

        // The bean argument is not used; the model is decoded again from the raw entity.
        return parseRemoteModel(entity, LastLoginInfoModel.class);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues values) {

        return profileRepository.getLastLoginInfo();
    }

    @Override
    protected void onModelReady(@Nullable LastLoginInfoModel model, @Nullable LastLoginInfoModel input) {
        // Acts on the input argument, not on model; a null input skips every side effect.
        OptionalValue.of(input).ifPresent(LastLoginUseCase::triggerLastLogin);
    }

    private static void triggerLastLogin(LastLoginInfoModel model) {
        // Either field is enough. For example, an empty email with a non-empty mobile phone still
        // saves and posts, while both empty does nothing.
        if (StringUtils.isNotEmpty(model.getEmail()) || StringUtils.isNotEmpty(model.getMobilePhone())) {
            UserLoginActionModel action = LoginUiHelper.saveUserLoginAction(model.getEmail(),
                    model.getCountryPhoneCode(), model.getMobilePhone());
            // The event is handed to the executor rather than fired here, and only after the
            // action has been saved.
            UseCaseExecutor.getInstance().post(() -> postLoginAction(action));
        }
    }

    private static void postLoginAction(UserLoginActionModel action) {
        // Listeners match on the "action_type_last_login_info" key and receive the saved action as
        // the payload.
        GlobalEventManager.getInstance().notice(new EventParams("action_type_last_login_info", action));
    }

    @Override
    @UseCase
    protected short getTag() {
        return 242;
    }
}
