/*
 * Sends a new alias through ProfileRepository.editAlias, parses the string reply into a
 * DisPlayNameBean and maps it to a DisPlayNameModel with DisPlayNameMapper. The RequestValues
 * carries only the alias. buildUseCase just builds the Repo wrapping the Volley request, and the
 * hooks are typed so that the reply feeds transformBean and its bean feeds transformModel.
 */
package com.selritix.jollychic.domain.interactor.profile;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.entity.remote.DisPlayNameBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.presentation.model.mapper.server.DisPlayNameMapper;
import com.selritix.jollychic.presentation.model.remote.DisPlayNameModel;

/**
 * 修改用户昵称
 */
public class EditUserAlias extends AbsLightUseCase4Volley<EditUserAlias.RequestValues, DisPlayNameBean, DisPlayNameModel> {

    private ProfileRepository mProfileRepository;

    public EditUserAlias(UseCaseBundle useCaseBundle,
                         ProfileRepository profileRepository) {
        super(useCaseBundle);
        mProfileRepository = profileRepository;
    }

    @Override
    protected DisPlayNameBean transformBean(@NonNull ResponseVolleyOkEntity<String> okEntity) {
        // The reply is parsed into DisPlayNameBean, the bean type this class declares, rather than
        // a generic remote bean.
        return transform2Object(okEntity.getResponse() , DisPlayNameBean.class);
    }

    @Override
    protected DisPlayNameModel transformModel(@NonNull DisPlayNameBean serverBean) {
        return new DisPlayNameMapper().transform(serverBean);
    }

    @Override
    protected short getTag() {
        // Tag 222, distinct from the 227, 228 and 221 returned by the other use cases shown.
        return 222;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {
        // The alias is passed as given; a null or empty value is not rejected here.
        return mProfileRepository.editAlias(requestValues.getAlias());
    }

    public static final class RequestValues implements AbsUseCase.RequestValues {
        private String alias;

        public RequestValues(String alias) {
            this.alias = alias;
        }
        /**
         * Public, unlike the package-private getters of ChangePassword.RequestValues, so code
         * outside this package can read the alias.
         */
        public String getAlias(){
            return alias;
        }
    }
}
