/*
 * Sends a key and value pair through ProfileRepository.editUserInfo and converts the reply to a
 * DefaultRemoteModel. executeUseCase passes the EditUserInfoValues object to the repository, and
 * parseBean reads the reply into a DefaultRemoteBean. buildModel then turns that bean into the
 * model with DefaultServerMapper.
 */
package com.selritix.jollychic.domain.usecase.profile;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

public class EditUserInfoUseCase extends VolleyUseCase<EditUserInfoUseCase.EditUserInfoValues, DefaultRemoteBean, DefaultRemoteModel> {

    private ProfileRepository repository;

    // Created without a bundle; the repository is not assigned here
    protected EditUserInfoUseCase() {
        super(null);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(EditUserInfoValues param) {
        // The whole values object goes to the repository, not the key and value as separate
        // arguments.
        return repository.editUserInfo(param);
    }

    @Override
    protected DefaultRemoteBean parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        // Parsing into a bean first lets buildModel use the shared DefaultServerMapper instead of
        // parsing the entity again.
        return parseRemoteBean(entity, DefaultRemoteBean.class);
    }

    @Override
    protected DefaultRemoteModel buildModel(
            @NonNull ResponseVolleyOkEntity<String> entity,
            DefaultRemoteBean                       bean) {
        // A new mapper is built on each call, and the entity argument is not read.
        return new DefaultServerMapper().transform(bean);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 205;
    }

    /**
     * Carries one key and value pair, and both fields are exposed only through getters.
     */
    public static final class EditUserInfoValues implements AbsUseCase.RequestValues {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
