/*
 * Saves a new or edited address through AddressRepository and turns the reply into an
 * AddOrEditAddressModel. executeUseCase hands the whole request values to the repository.
 * parseBean parses the String response into AddOrEditAddressBean, and buildModel maps that bean
 * with AddOrEditAddressMapper.
 */
package com.selritix.jollychic.domain.address.usecase;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.AddressRepository;
import com.selritix.jollychic.ui.account.address.add.entity.AddOrEditAddressBean;
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressMapper;
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

public class AddOrEditAddressUseCase extends VolleyUseCase<AddOrEditAddressUseCase.AddOrEditAddressRequestValues, AddOrEditAddressBean, AddOrEditAddressModel> {

    private AddressRepository addressRepository;

    public AddOrEditAddressUseCase(UseCaseBundle useCaseBundle, AddressRepository addressRepository) {
        super(useCaseBundle);

        this.addressRepository = addressRepository;
    }

    /**
     * Passes the request values through unchanged, so the repository gets address, type and status
     * together.
     */
    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AddOrEditAddressRequestValues requestValues) {
        return addressRepository.addOrEditAddress(requestValues);
    }

    @Override
    protected AddOrEditAddressBean parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseRemoteBean(entity, AddOrEditAddressBean.class);
    }

    /**
     * Uses only the parsed bean and ignores the raw response entity; a new mapper is created for
     * each call.
     */
    @Override
    protected AddOrEditAddressModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity, AddOrEditAddressBean entityBean) {
        return new AddOrEditAddressMapper().transform(entityBean);
    }

    @Override
    @UseCase
    protected short getTag() {
        return 225;
    }

    /**
     * Input for one save call. address and addressType are fixed at construction. status is not
     * set by the constructor and stays 0 until setStatus is called, so a caller that needs a
     * status must set it before the use case runs.
     */
    public static final class AddOrEditAddressRequestValues implements AbsUseCase.RequestValues{

        private AddressModel address;
        private int addressType;
        private int status;

        public AddOrEditAddressRequestValues(AddressModel address, int addressType) {
            this.address = address;
            this.addressType = addressType;
        }

        public AddressModel getAddress() {
            return address;
        }

        public int getAddressType() {
            return addressType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
