/*
 * Sends a phoneBindCod value and a phone number to ProfileRepository and returns the reply as a
 * PhoneBindCodModel. The caller builds PhoneBindCodValues, and executeUseCase passes the object to
 * phoneBindCod. buildModel parses the reply, then stamps the request's phoneBindCod value onto the
 * parsed model.
 */
package com.selritix.jollychic.domain.usecase.profile;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.account.profile.model.PhoneBindCodModel;

public class PhoneBindCodUseCase extends VolleyUseCase<PhoneBindCodUseCase.PhoneBindCodValues, PhoneBindCodModel, PhoneBindCodModel> {

    private ProfileRepository repository;

    public PhoneBindCodUseCase(UseCaseBundle bundle, final ProfileRepository  repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected PhoneBindCodModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity, PhoneBindCodModel bean) {
        // The incoming bean is replaced rather than used, so the entity is the only source of the
        // model.
        bean = parseRemoteModel(entity, PhoneBindCodModel.class);
        // Copies phoneBindCod from getRequestValues(), which is typed as PhoneBindCodValues, onto
        // the model and overwrites any value parsed from the reply. For example, values built with
        // phoneBindCod 1 give a model whose isPhoneBindCod is set to 1.
        bean.setIsPhoneBindCod(getRequestValues().phoneBindCod);
        return bean;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(PhoneBindCodValues param) {
        // The whole values object is passed, including the phone number.
        return repository.phoneBindCod(param);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 206;
    }

    public static final class PhoneBindCodValues implements AbsUseCase.RequestValues {
        private int phoneBindCod;
        /**
         * This class never reads the phone number itself; it reaches the repository only inside
         * the values object.
         */
        private String phoneNumber; // 要绑定的手机号

        public PhoneBindCodValues(int phoneBindCod, String phoneNumber) {
            this.phoneBindCod = phoneBindCod;
            this.phoneNumber = phoneNumber;
        }

        public int getPhoneBindCod() {
            return phoneBindCod;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
