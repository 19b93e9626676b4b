/*
 * Sends an email address and its verification code to ProfileRepository to bind them to the
 * account, and returns the server's reply as a DefaultRemoteModel. The caller fills
 * BindEmailValues. executeUseCase reads both fields directly, because the values class has no
 * getters.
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
 * Binds an email to the account with a code sent by mail. There is no parseResponse override, so
 * buildModel parses the entity itself.
 */
public class BindEmailUseCase extends VolleyUseCase<BindEmailUseCase.BindEmailValues, DefaultRemoteModel, DefaultRemoteModel> {

    private ProfileRepository repository;

    public BindEmailUseCase(UseCaseBundle bundle, ProfileRepository repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(BindEmailValues param) {
        // The argument order differs from the constructor: the repository takes the email first
        // and then the code, while BindEmailValues takes the code first.
        return repository.bindEmail(param.email, param.verifyCode);
    }

    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity, DefaultRemoteModel bean) {
        // The bean argument is never read, so the result depends only on the entity.
        return parseRemoteModel(entity, DefaultRemoteModel.class);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 217;
    }

    /**
     * Both fields are private and set only in the constructor. The enclosing use case can read
     * them because a nested class shares private access with its outer class.
     */
    public static final class BindEmailValues implements AbsUseCase.RequestValues {
        private String verifyCode;  // 邮件验证码
        private String email;

        /**
         * The parameter order is the verification code first, then the email, which is the reverse
         * of the repository call.
         */
        public BindEmailValues(String verifyCode, String email) {
            this.verifyCode = verifyCode;
            this.email = email;
        }
    }
}
