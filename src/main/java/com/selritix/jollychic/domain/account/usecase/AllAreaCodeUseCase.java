/*
 * Fetches the list of phone area codes through ProfileRepository and turns the reply into an
 * AllAreaCodeModel. executeUseCase narrows the generic request values to AreaCodeParams and hands
 * them to the repository, which returns the Volley request wrapped in a Repo. The response entity
 * is parsed into an AllAreaCodeBean, and buildModel maps that bean to the UI model. Each
 * overridden hook delegates to a protected helper, so a subclass can replace one step without
 * touching the others.
 */
package com.selritix.jollychic.domain.account.usecase;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.profile.AllAreaCodeBean;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.GetAreaCodeMapper;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.entity.AllAreaCodeModel;

/**
 * Function:get AreaCode List
 **/
public class AllAreaCodeUseCase extends VolleyUseCase<AbsUseCase.RequestValues, AllAreaCodeBean, AllAreaCodeModel> {

    private ProfileRepository profileRepository;

    public AllAreaCodeUseCase(UseCaseBundle useCaseBundle, ProfileRepository profileRepository) {
        super(useCaseBundle);
        this.profileRepository = profileRepository;
    }

    @Override
    protected AllAreaCodeBean parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {

        return parseResponse(entity);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues values) {

        // The cast throws ClassCastException if the use case is run with any RequestValues other
        // than AreaCodeParams. The whole holder is passed so the repository can read the area code
        // type from it.
        return fetchAreaCodeList((AreaCodeParams) values);
    }

    @Override
    protected AllAreaCodeModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity, AllAreaCodeBean bean) {

        return toAreaCodeModel(entity, bean);
    }

    protected Repo<Request<String>> fetchAreaCodeList(AreaCodeParams areaCodeParams) {

        return profileRepository.requestAreaCodeList(areaCodeParams);
    }

    protected AllAreaCodeBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {

        return parseRemoteBean(entity, AllAreaCodeBean.class);
    }

    protected AllAreaCodeModel toAreaCodeModel(@NonNull ResponseVolleyOkEntity<String> entity, AllAreaCodeBean bean) {

        // Only the bean is used; the entity is accepted to match buildModel's signature. A new
        // mapper is created on every call.
        return new GetAreaCodeMapper().transform(bean);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag for this use case; it differs from the tag each sibling account use case here
        // returns.
        return 246;
    }

    public static class AreaCodeParams implements AbsUseCase.RequestValues {

        /**
         * Stored as given; no range is checked before it reaches the repository.
         */
        private int areaCodeType;

        public AreaCodeParams(int areaCodeType) {
            this.areaCodeType = areaCodeType;
        }

        public int getAreaCodeType() {
            return areaCodeType;
        }
    }
}
