/*
 * Requests the full bonus list from ProfileRepository, parses the string reply into an
 * AllBonusListBean and maps it to an AllBonusListModel with GetAllBonusListMapper. The request
 * takes no parameters, so the class uses the plain AbsUseCase.RequestValues type. buildUseCase
 * never reads its argument, which means a null value causes no failure here.
 */
package com.selritix.jollychic.domain.interactor.profile;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.entity.remote.AllBonusListBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.presentation.model.mapper.server.GetAllBonusListMapper;
import com.selritix.jollychic.presentation.model.remote.AllBonusListModel;

/**
 * 获取用户代金券
 */
public class GetAllBonusList extends AbsLightUseCase4Volley<AbsUseCase.RequestValues, AllBonusListBean, AllBonusListModel> {

    private ProfileRepository mProfileRepository;

    public GetAllBonusList(UseCaseBundle useCaseBundle,
                         ProfileRepository profileRepository) {
        super(useCaseBundle);
        mProfileRepository = profileRepository;
    }

    @Override
    protected AllBonusListBean transformBean(@NonNull ResponseVolleyOkEntity<String> okEntity) {
        return transform2Object(okEntity.getResponse() , AllBonusListBean.class);
    }

    @Override
    protected AllBonusListModel transformModel(@NonNull AllBonusListBean serverBean) {
        // A fresh mapper is created for every reply.
        return new GetAllBonusListMapper().transform(serverBean);
    }

    @Override
    protected short getTag() {
        // Tag 228, distinct from the values the other use cases in these files return.
        return 228;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(AbsUseCase.RequestValues requestValues) {
        // Returns the same kind of Repo of a Volley string request as the other profile use cases;
        // only the repository method differs.
        return mProfileRepository.requestAllBonusList();
    }
}
