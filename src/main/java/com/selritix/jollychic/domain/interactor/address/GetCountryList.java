/*
 * Loads the country list over Volley. The class is typed on the base AbsUseCase.RequestValues, and
 * buildUseCase ignores the values, calling AddressRepository.getCountryList with no arguments. The
 * response string becomes a RegionListBean via transform2Object and then an AddressRegionListModel
 * via RegionListMapper, the same steps GetAddressRegionList uses for regions.
 */
package com.selritix.jollychic.domain.interactor.address;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.entity.remote.RegionListBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.domain.repository.AddressRepository;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.presentation.model.mapper.server.RegionListMapper;
import com.selritix.jollychic.presentation.model.remote.AddressRegionListModel;

/**
 * 获取国家列表
 */
public class GetCountryList extends AbsLightUseCase4Volley<AbsUseCase.RequestValues, RegionListBean, AddressRegionListModel> {

    private AddressRepository mAddressRepository;

    public GetCountryList(UseCaseBundle useCaseBundle, AddressRepository addressRepository) {
        super(useCaseBundle);

        mAddressRepository = addressRepository;
    }

    @Override
    protected RegionListBean transformBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        return transform2Object(volleyOkEntity.getResponse(), RegionListBean.class);
    }

    @Override
    protected AddressRegionListModel transformModel(@NonNull RegionListBean regionListBean) {
        return new RegionListMapper().transform(regionListBean);
    }

    @Override
    protected short getTag() {
        // Fixed tag 226; GetAddressRegionList, which has the same bean and model types, uses 210.
        return 226;
    }

    /**
     * requestValues may be any RequestValues implementation, since it is never read.
     */
    @Override
    protected Repo<Request<String>> buildUseCase(AbsUseCase.RequestValues requestValues) {
        return mAddressRepository.getCountryList();
    }
}
