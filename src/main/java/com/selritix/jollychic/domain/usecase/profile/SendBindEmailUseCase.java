/*
 * Asks the server to send a binding email to a given address and returns the reply as a
 * DefaultRemoteModel. executeUseCase takes the email from BindEmailValues and passes it to
 * ProfileRepository.sendBindEmail, which yields the Repo for the request.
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
 * The bean type and the model type are both DefaultRemoteModel, so there is no mapper step.
 * buildModel parses the reply itself.
 */
public class SendBindEmailUseCase extends VolleyUseCase<SendBindEmailUseCase.BindEmailValues, DefaultRemoteModel, DefaultRemoteModel> {
    private ProfileRepository profileRepository;

    public SendBindEmailUseCase(UseCaseBundle bundle, ProfileRepository profileRepository) {
        super(bundle);
        this.profileRepository = profileRepository;
    }

    @Override
    @UseCase
    protected short getTag() {
        return 213;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(BindEmailValues requestValues) {
        // Reads the private email field directly, which Java allows from the enclosing class;
        // BindEmailValues has no getter.
        return profileRepository.sendBindEmail(requestValues.email);
    }

    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> response, DefaultRemoteModel model) {
        // The model argument is ignored: every call parses a new DefaultRemoteModel from the
        // response, so a null argument has no effect here.
        return parseRemoteModel(response, DefaultRemoteModel.class);
    }

    /**
     * Carries only the email, fixed at construction.
     */
    public static final class BindEmailValues implements AbsUseCase.RequestValues {
        private String email;

        public BindEmailValues(String email) {
            this.email = email;
        }
    }
}
