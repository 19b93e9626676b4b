/*
 * Calls the repository's getCoins request with a type value and converts the reply to a
 * DefaultRemoteModel. executeUseCase hands the GetCoinsValues object to the repository, and
 * parseBean reads the reply into a DefaultRemoteBean. buildModel maps that bean with
 * DefaultServerMapper, which is the same bean and mapper path that EditUserInfoUseCase uses.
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

public class GetCoinsUseCase extends VolleyUseCase<GetCoinsUseCase.GetCoinsValues, DefaultRemoteBean, DefaultRemoteModel> {

    private ProfileRepository repository;

    // Created without a bundle; the repository is not assigned here
    protected GetCoinsUseCase() {
        super(null);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(GetCoinsValues param) {
        // The values object is passed whole, and type is the only field it carries.
        return repository.getCoins(param);
    }

    @Override
    protected DefaultRemoteBean parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        // Reads the reply into the generic DefaultRemoteBean, which is the input type
        // DefaultServerMapper expects in buildModel.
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
        return 209;
    }

    public static final class GetCoinsValues implements AbsUseCase.RequestValues {
        private int type;

        public int getType() {
            return type;
        }
    }
}
