/*
 * Loads the regions below a given parent over Volley. buildUseCase asks AddressRepository for the
 * region list request of the parent id held in the request values. transformBean parses the
 * response string into RegionListBean through transform2Object, and transformModel turns that bean
 * into AddressRegionListModel with a new RegionListMapper. GetCountryList uses the same bean and
 * mapper, so both yield the same model type.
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
 * 获取地区列表
 */
public class GetAddressRegionList extends AbsLightUseCase4Volley<GetAddressRegionList.RequestValues, RegionListBean, AddressRegionListModel> {

    /**
     * Set once in the constructor and read by buildUseCase.
     */
    private AddressRepository mAddressRepository;

    public GetAddressRegionList(UseCaseBundle useCaseBundle, AddressRepository addressRepository) {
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
        // Fixed tag 210 for this use case.
        return 210;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(GetAddressRegionList.RequestValues requestValues) {
        return mAddressRepository.getRegionList(requestValues.getParentId());
    }

    /**
     * Holds the parent id as an int; any value, including zero or a negative one, reaches the
     * repository unchanged.
     */
    public static final class RequestValues implements AbsUseCase.RequestValues {

        private int mParentId;

        public RequestValues(int parentId) {
            mParentId = parentId;
        }

        /**
         * Package-private, so only classes in this package, such as this use case, can read it.
         */
        int getParentId(){
            return mParentId;
        }
    }
}
