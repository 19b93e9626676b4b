/*
 * Sends a password change holding the current and the new password through ProfileRepository, then
 * parses the string reply into a DefaultRemoteBean and maps that bean to a BaseRemoteModel with
 * DefaultServerMapper. buildUseCase only builds the Repo that wraps the Volley request. The two
 * transform hooks are typed so that the reply string feeds transformBean and its bean feeds
 * transformModel.
 */
package com.selritix.jollychic.domain.interactor.profile;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.presentation.model.mapper.server.DefaultServerMapper;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 修改密码 （Volley）
 */
public class ChangePassword extends AbsLightUseCase4Volley<ChangePassword.RequestValues, BaseRemoteBean, BaseRemoteModel> {

    /**
     * Supplied by the constructor and used only by buildUseCase to build the request.
     */
    private ProfileRepository mProfileRepository;

    public ChangePassword(UseCaseBundle useCaseBundle,
                          ProfileRepository profileRepository) {
        super(useCaseBundle);
        mProfileRepository = profileRepository;
    }

    @Override
    protected BaseRemoteBean transformBean(@NonNull ResponseVolleyOkEntity<String> okEntity) {
        // Parses the raw reply as a DefaultRemoteBean rather than as the declared BaseRemoteBean
        // type.
        return transform2Object(okEntity.getResponse() , DefaultRemoteBean.class);
    }

    @Override
    protected BaseRemoteModel transformModel(@NonNull BaseRemoteBean serverBean) {
        return new DefaultServerMapper().transform(serverBean);
    }

    @Override
    protected short getTag() {
        // Fixed tag for this use case; the other use cases shown return 222, 228 and 221, so the
        // values are distinct among them.
        return 227;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {
        // Argument order matters: the current password goes first and the new one second. Neither
        // is checked here, so null or empty values reach the repository unchanged.
        return mProfileRepository.changePassword(requestValues.getOriginalPsw(), requestValues.getNewPsw());
    }

    public static final class RequestValues implements AbsUseCase.RequestValues {
        private String originalPsw;
        private String newPsw;

        public RequestValues(String originalPsw, String newPsw) {
            this.originalPsw = originalPsw;
            this.newPsw = newPsw;
        }
        /**
         * Package-private getters, so only code in this package, such as buildUseCase, can read
         * the passwords back.
         */
        String getOriginalPsw(){
            return originalPsw;
        }
        String getNewPsw(){
            return newPsw;
        }
    }
}
