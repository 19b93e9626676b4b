/*
 * Loads a user's account info through ProfileRepository. The GetUserInfoValues object, which
 * carries a user id, goes to getUserInfo. parseBean reads the reply into a UserInfoBean, and
 * buildModel converts that bean into a UserAccountInfoModel with GetUserInfoMapper.
 */
package com.selritix.jollychic.domain.usecase.profile;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.profile.UserInfoBean;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.GetUserInfoMapper;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel;

public class GetUserInfoUseCase extends VolleyUseCase<GetUserInfoUseCase.GetUserInfoValues, UserInfoBean, UserAccountInfoModel> {

    private ProfileRepository repository;

    // Created without a bundle; the repository is not assigned here
    protected GetUserInfoUseCase() {
        super(null);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(GetUserInfoValues param) {
        // The id travels inside the values object rather than as a plain argument.
        return repository.getUserInfo(param);
    }

    @Override
    protected UserInfoBean parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        // Unlike the use cases that use DefaultRemoteBean, this one reads the reply into a bean
        // specific to user info, so the mapper works on typed fields.
        return parseRemoteBean(entity, UserInfoBean.class);
    }

    @Override
    protected UserAccountInfoModel buildModel(
            @NonNull ResponseVolleyOkEntity<String> entity,
            UserInfoBean                            bean) {
        // A new mapper is built on each call, and the entity argument is not read.
        return new GetUserInfoMapper().transform(bean);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 202;
    }

    public static final class GetUserInfoValues implements AbsUseCase.RequestValues {
        /**
         * The user id is held as an int here, while LogoutValues keeps its user id as a String.
         */
        private int userId;

        public int getUserId() {
            return userId;
        }
    }
}
