/*
 * Asks the server whether a phone number under a given country code is already registered, and
 * returns the answer with that number attached. executeUseCase casts the values to
 * PhoneExistParams and passes the country code and phone to ProfileRepository as separate
 * arguments. The response is parsed straight into PhoneIsExistModel, and buildModel passes that
 * object through unchanged. onModelReady then writes the queried country code and phone onto it,
 * so the model carries both the server's answer and the number it refers to.
 */
package com.selritix.jollychic.domain.account.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;

/**
 * Function:query whether the phone number exists
 **/
public class PhoneExistUseCase extends VolleyUseCase<AbsUseCase.RequestValues, PhoneIsExistModel, PhoneIsExistModel> {

    private ProfileRepository profileRepository;

    public PhoneExistUseCase(UseCaseBundle useCaseBundle, ProfileRepository profileRepository) {
        super(useCaseBundle);
        this.profileRepository = profileRepository;
    }

    @Override
    protected PhoneIsExistModel parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {

        // Parses directly into the model class, so the bean and model are the same type and no
        // mapper is needed.
        return parseResponse(entity);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues values) {

        return buildRequest((PhoneExistParams) values);
    }

    @Override
    protected PhoneIsExistModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity, PhoneIsExistModel bean) {

        // Returns the very object it receives, so the object filled in later by onModelReady is
        // the parsed one.
        return keepModel(entity, bean);
    }

    @Override
    protected void onModelReady(@Nullable PhoneIsExistModel model, @Nullable PhoneIsExistModel input) {
        // This acts on model, unlike the last-login use case, which reads input. A null model
        // skips the copy.
        OptionalValue.of(model).ifPresent(this::fillCountryAndPhone);
    }

    protected Repo<Request<String>> buildRequest(PhoneExistParams verifyParams) {

        return profileRepository.verifyPhoneExists(verifyParams.getCountryCode(), verifyParams.getPhone());
    }

    protected PhoneIsExistModel parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {

        return parseRemoteModel(entity, PhoneIsExistModel.class);
    }

    protected PhoneIsExistModel keepModel(@NonNull ResponseVolleyOkEntity<String> entity, PhoneIsExistModel model) {
        // The entity is unused; this is an identity step kept as an overridable hook.
        return model;
    }

    // Copies the queried country code and phone number onto the result
    private void fillCountryAndPhone(PhoneIsExistModel model) {
        // The values are read back through getRequestValues, so this only works when the use case
        // ran with PhoneExistParams; any other type throws ClassCastException.
        model.setCountryCode(((PhoneExistParams) getRequestValues()).getCountryCode());
        model.setPhone(((PhoneExistParams) getRequestValues()).getPhone());
    }

    @Override
    @UseCase
    protected short getTag() {
        return 243;
    }


    public static class PhoneExistParams implements AbsUseCase.RequestValues {

        private String countryCode;
        private String phone;

        /**
         * Either value may be null or empty; nothing is checked before they reach the repository.
         */
        public PhoneExistParams(String countryCode, String phone) {
            this.countryCode = countryCode;
            this.phone = phone;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getPhone() {
            return phone;
        }
    }
}
