/*
 * Fetches the account appeal data from ProfileRepository and passes it on as an
 * AccountAppealModel. The use case takes no parameters of its own, so any RequestValues will do.
 * The reply is parsed straight into the model, with no separate bean or mapper step.
 */
package com.selritix.jollychic.domain.usecase.profile;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AccountAppealModel;

public class AccountAppealUseCase extends VolleyUseCase<AbsUseCase.RequestValues, AccountAppealModel, AccountAppealModel> {

    private ProfileRepository repository;

    public AccountAppealUseCase(UseCaseBundle bundle, final ProfileRepository repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected AccountAppealModel parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        // Parses the reply directly into the model class, so the bean and the model are the same
        // type.
        return parseRemoteModel(entity, AccountAppealModel.class);
    }

    @Override
    protected AccountAppealModel buildModel(
            @NonNull ResponseVolleyOkEntity<String> entity,
            AccountAppealModel                      bean) {
        // Returns the parsed object unchanged, so any change to the result has to be made in
        // parseBean.
        return bean;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(RequestValues param) {
        // The param is ignored, so the request depends on nothing the caller passes.
        return repository.getAppealFunction();
    }

    @UseCase
    @Override
    protected short getTag() {
        return 203;
    }
}
