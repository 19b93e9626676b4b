/*
 * Sets a new password for a phone account and returns the server's generic result. Unlike the
 * other account use cases, its request type parameter is SetNewPasswordParams itself, so
 * executeUseCase receives that type directly. fetchSetNewPassword unwraps the
 * SetNewPhoneRequestModel and hands it to ProfileRepository. buildModel ignores the
 * DefaultRemoteBean and decodes the response entity straight into DefaultRemoteModel.
 */
package com.selritix.jollychic.domain.account.usecase;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;

/**
 * Function:set new password by phone
 **/
public class SetNewPasswordUseCase extends VolleyUseCase<SetNewPasswordUseCase.SetNewPasswordParams, DefaultRemoteBean, DefaultRemoteModel> {

    /**
     * Package-private, unlike the private repository fields of the sibling use cases, so other
     * classes in this package can read or replace it.
     */
    ProfileRepository profileRepository;

    public SetNewPasswordUseCase(UseCaseBundle useCaseBundle, ProfileRepository profileRepository) {
        super(useCaseBundle);
        this.profileRepository = profileRepository;
    }

    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity, DefaultRemoteBean bean) {

        return toDefaultRemoteModel(entity, bean);
    }

    @Override
    protected Repo<Request<String>> executeUseCase(SetNewPasswordParams values) {
        return fetchSetNewPassword((SetNewPasswordParams) values);
    }

    protected Repo<Request<String>> fetchSetNewPassword(SetNewPasswordParams params) {

        // Only the wrapped model reaches the repository; the holder adds nothing else.
        return profileRepository.requestSetNewPswByPhone(params.getParams());
    }

    protected DefaultRemoteModel toDefaultRemoteModel(@NonNull ResponseVolleyOkEntity<String> entity, DefaultRemoteBean bean) {

        // The bean argument is not read; the result comes from decoding the entity.
        return parseRemoteModel(entity, DefaultRemoteModel.class);
    }

    @Override
    @UseCase
    protected short getTag() {
        return 245;
    }

    public static class SetNewPasswordParams implements AbsUseCase.RequestValues {

        private SetNewPhoneRequestModel params;

        public SetNewPasswordParams(SetNewPhoneRequestModel params) {
            // Stored as given; a null model is passed on unchecked.
            this.params = params;
        }

        public SetNewPhoneRequestModel getParams() {
            return params;
        }
    }
}
