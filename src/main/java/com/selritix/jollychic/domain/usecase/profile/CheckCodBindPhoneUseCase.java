/*
 * Asks ProfileRepository for the phone binding check, with no input from the caller, and returns
 * the reply as a CheckCodBindPhoneModel. There is no parseBean override here. buildModel parses
 * the entity itself and does not read the bean argument.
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
import com.selritix.jollychic.ui.account.profile.model.CheckCodBindPhoneModel;

public class CheckCodBindPhoneUseCase extends VolleyUseCase<AbsUseCase.RequestValues, CheckCodBindPhoneModel, CheckCodBindPhoneModel> {

    private ProfileRepository repository;

    public CheckCodBindPhoneUseCase(UseCaseBundle bundle, final ProfileRepository  repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected CheckCodBindPhoneModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity, CheckCodBindPhoneModel bean) {
        // The bean and the model share one type, so the parsed object is returned as it is.
        return parseRemoteModel(entity, CheckCodBindPhoneModel.class);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(RequestValues param) {
        // The param is not used, because the repository call takes no arguments.
        return repository.checkCodBindPhone();
    }

    @UseCase
    @Override
    protected short getTag() {
        return 204;
    }

}
