/*
 * Asks the server to verify the user's current phone number and returns the reply as a
 * DefaultRemoteModel. The phone in CurrentPhoneValues goes to
 * ProfileRepository.verifyCurrentPhone, which yields the Repo for the request. Both generic types
 * are DefaultRemoteModel, so buildModel parses the response directly instead of mapping a bean.
 */
package com.selritix.jollychic.domain.usecase.profile;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.ProfileRepository;

/**
 * <p>Verify User Current Phone NumberUseCase
 */
public class VerifyCurrentPhoneUseCase extends VolleyUseCase<VerifyCurrentPhoneUseCase.CurrentPhoneValues, DefaultRemoteModel, DefaultRemoteModel> {
    private ProfileRepository profileRepository;

    public VerifyCurrentPhoneUseCase(UseCaseBundle bundle, ProfileRepository profileRepository) {
        super(bundle);
        this.profileRepository = profileRepository;
    }

    @Override
    @UseCase
    protected short getTag() {
        return 212;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(CurrentPhoneValues requestValues) {
        // Only the phone string is sent, taken through the getter.
        return profileRepository.verifyCurrentPhone(requestValues.getPhone());
    }

    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> response,
                                         DefaultRemoteModel model) {
        // The incoming model is not used; the returned object comes only from the response text.
        return parseRemoteModel(response, DefaultRemoteModel.class);
    }

    /**
     * Immutable: the phone is set once and only read back.
     */
    public static final class CurrentPhoneValues implements AbsUseCase.RequestValues {
        private String phone;

        public CurrentPhoneValues(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }
    }
}
