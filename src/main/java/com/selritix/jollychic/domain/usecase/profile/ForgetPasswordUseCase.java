/*
 * Sends a forgotten-password request for one email address and turns the server's reply into a
 * DefaultRemoteModel. The caller wraps the email in ForgetPasswordValues, and executeUseCase hands
 * it to ProfileRepository.requestForgetPassword, which returns the Repo that the Volley request
 * comes from. The reply is handled in two stages: parseRemoteBean reads it into a
 * DefaultRemoteBean, and DefaultServerMapper converts the bean it is given into the model the
 * caller receives.
 */
package com.selritix.jollychic.domain.usecase.profile;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

/**
 * <p>忘记密码UseCase
 */
public class ForgetPasswordUseCase extends VolleyUseCase<ForgetPasswordUseCase.ForgetPasswordValues, DefaultRemoteBean, DefaultRemoteModel> {
    /**
     * Set once by the constructor, and the only source of the request built in executeUseCase.
     */
    private ProfileRepository profileRepository;

    public ForgetPasswordUseCase(UseCaseBundle bundle, ProfileRepository profileRepository) {
        super(bundle);
        this.profileRepository = profileRepository;
    }

    @Override
    @UseCase
    protected short getTag() {
        // A fixed tag; no other use case in this document returns 207.
        return 207;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(ForgetPasswordValues requestValues) {
        // Only the email string is passed on, not the values object, so adding fields to
        // ForgetPasswordValues changes nothing that is sent unless this call changes too.
        return profileRepository.requestForgetPassword(requestValues.getEmail());
    }

    @Override
    protected DefaultRemoteBean parseBean(@NonNull ResponseVolleyOkEntity<String> response) {
        // The first of two steps: the raw reply is parsed into a DefaultRemoteBean, and buildModel
        // then maps that bean.
        return parseRemoteBean(response, DefaultRemoteBean.class);
    }

    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> response, DefaultRemoteBean bean) {
        // A new mapper is made for every reply, so no mapper state carries over from one call to
        // the next.
        return new DefaultServerMapper().transform(bean);
    }

    /**
     * Holds the one input, set at construction and only read back afterwards.
     */
    public static class ForgetPasswordValues implements AbsUseCase.RequestValues {
        private String email;

        public ForgetPasswordValues(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }
}
