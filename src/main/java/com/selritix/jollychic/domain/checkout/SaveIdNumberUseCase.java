/*
 * Saves an ID number against an address on the server. executeUseCase passes the whole
 * IdNumberParams, holding address id, member id and ID number, to AddressRepository.saveIdNumber.
 * Both the bean and the model type are DefaultRemoteModel, and buildModel parses the response body
 * directly, ignoring the bean argument. It is the only use case in these files that uses
 * AddressRepository rather than CartRepository.
 */
package com.selritix.jollychic.domain.checkout;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.AddressRepository;

/**
 * 保存身份证号码.
 */

public class SaveIdNumberUseCase extends VolleyUseCase<SaveIdNumberUseCase.IdNumberParams, DefaultRemoteModel, DefaultRemoteModel> {

    /**
     * Set by the constructor and used only to build the save request.
     */
    private AddressRepository addressRepository;

    public SaveIdNumberUseCase(UseCaseBundle useCaseBundle, AddressRepository addressRepository) {
        super(useCaseBundle);
        this.addressRepository = addressRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(IdNumberParams param){

        return addressRepository.saveIdNumber(param);
    }

    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, DefaultRemoteModel remoteBean) {
        // Reads the model straight from the raw response instead of mapping the remoteBean
        // argument.
        return parseRemoteModel(responseEntity, DefaultRemoteModel.class);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag for this use case, unique among these files.
        return 201;
    }

    /**
     * All three values are fixed at construction and have no setters. The ID number string is
     * passed on as given, including null.
     */
    public final static class IdNumberParams implements AbsUseCase.RequestValues {

        private int addressId;
        private int memberId;
        private String idNumber;

        public IdNumberParams(int addressId, int memberId, String idNumber) {
            this.addressId = addressId;
            this.memberId = memberId;
            this.idNumber = idNumber;
        }

        public int getMemberId() {
            return memberId;
        }

        public int getAddressId() {
            return addressId;
        }

        public String getIdNumber() {
            return idNumber;
        }
    }

}
