/*
 * Fetches the list of country phone rules and, when asked, caches it. executeUseCase ignores its
 * request values and asks AddressRepository for the rules. The String reply is parsed into
 * PhoneRuleContainerBean and mapped to PhoneRuleContainerModel. Once the model is ready, the flag
 * from the three-argument constructor decides whether the rule list is saved under a fixed cache
 * key by a CacheSaveUseCase run on the repository executor.
 */
package com.selritix.jollychic.domain.address.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.UseCaseFactory;
import com.selritix.jollychic.data.entity.account.address.PhoneRuleContainerBean;
import com.selritix.jollychic.domain.repository.AddressRepository;
import com.selritix.jollychic.domain.resource.usecase.cache.CacheSaveUseCase;
import com.selritix.jollychic.ui.account.address.add.model.PhoneRuleContainerMapper;
import com.selritix.jollychic.ui.account.address.add.model.PhoneRuleContainerModel;

public class PhoneRuleUseCase extends VolleyUseCase<AbsUseCase.RequestValues, PhoneRuleContainerBean, PhoneRuleContainerModel> {

    /**
     * Stays false unless the three-argument constructor sets it, so an instance built with the
     * two-argument form never caches.
     */
    private boolean cacheEnabled;
    private AddressRepository addressRepository;

    public PhoneRuleUseCase(UseCaseBundle useCaseBundle, AddressRepository addressRepository) {
        super(useCaseBundle);

        this.addressRepository = addressRepository;
    }

    public PhoneRuleUseCase(UseCaseBundle useCaseBundle, AddressRepository addressRepository, boolean cacheEnabled) {
        this(useCaseBundle, addressRepository);

        this.cacheEnabled = cacheEnabled;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return addressRepository.getPhoneRulesList();
    }

    @Override
    protected void onModelReady(@Nullable PhoneRuleContainerBean bean, @Nullable PhoneRuleContainerModel model) {
        // The base handling runs before the cache step; a disabled flag or a null model ends the
        // method here.
        super.onModelReady(bean, model);
        if(!cacheEnabled || model == null){
            return;
        }

        // Only the phone rule list is stored, not the whole model, under the key
        // "key_country_phone_rule". The save is handed to the repository executor instead of being
        // run directly here.
        CacheSaveUseCase cacheSaveUseCase = UseCaseFactory.createCacheSaveUseCase("key_country_phone_rule", model.getPhoneRuleList());
        RepositoryProvider.getExecutor().execute(cacheSaveUseCase);
    }

    @Override
    protected PhoneRuleContainerBean parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseRemoteBean(entity, PhoneRuleContainerBean.class);
    }

    @Override
    protected PhoneRuleContainerModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity, PhoneRuleContainerBean entityBean) {
        return new PhoneRuleContainerMapper().transform(entityBean);
    }

    @Override
    @UseCase
    protected short getTag() {
        return 226;
    }
}
