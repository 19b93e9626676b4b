/*
 * Fetches one page of the user's allowances and makes each allowance carry its container's
 * currency. executeUseCase passes page and size to ProfileRepository, and buildModel parses the
 * reply into an AllowanceContainerModel. onModelReady then copies the container's currency onto
 * every AllowanceModel in its list. Only the new result is touched, and the previous one is
 * ignored.
 */
package com.selritix.jollychic.domain.usecase.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.account.profile.allowance.model.AllowanceContainerModel;
import com.selritix.jollychic.ui.account.profile.allowance.model.AllowanceModel;

import java.util.List;

public class UserAllowanceUseCase extends VolleyUseCase<UserAllowanceUseCase.UserAllowanceValues, AllowanceContainerModel, AllowanceContainerModel> {

    /**
     * This field is final, unlike in the other use cases, so the repository cannot be replaced
     * after construction.
     */
    private final ProfileRepository repository;

    public UserAllowanceUseCase(UseCaseBundle bundle, ProfileRepository repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected AllowanceContainerModel buildModel(
            @NonNull ResponseVolleyOkEntity<String> entity,
            AllowanceContainerModel                 bean) {
        // The bean and the model share one type and there is no parseBean override, so the entity
        // is parsed here.
        return parseRemoteModel(entity, AllowanceContainerModel.class);
    }

    @Override
    protected void onModelReady(
            @Nullable AllowanceContainerModel oldResult,
            @Nullable AllowanceContainerModel newResult) {

        // Skips the copy when newResult is null. The list items are edited in place, so newResult
        // itself is changed rather than replaced.
        OptionalValue.of(newResult).ifPresent(UserAllowanceUseCase::propagateCurrency);
    }

    private static void propagateCurrency(AllowanceContainerModel model) {
        String currencyValue = model.getCurrency();
        // A null currency is still copied and overwrites each item's own currency with null; only
        // a null list stops the copy. For example, a currency of "USD" with three items leaves all
        // three set to "USD".
        OptionalValue.of(model.getAllowanceList())
                .ifPresent(allowanceList -> assignCurrency(currencyValue, allowanceList));
    }

    private static void assignCurrency(String currencyValue, List<AllowanceModel> allowanceList) {
        // An empty list leaves nothing to change.
        for (AllowanceModel item : allowanceList) {
            item.setCurrency(currencyValue);
        }
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(UserAllowanceValues params) {
        // Page and size reach the repository unchanged, inside the values object.
        return repository.getUserAllowance(params);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 210;
    }

    /**
     * There are no range checks: any int, including 0 or a negative number, is passed on as given.
     */
    public static final class UserAllowanceValues implements AbsUseCase.RequestValues {
        private int page; //页码
        private int size; //每页大小

        public UserAllowanceValues(int page, int size) {
            this.page = page;
            this.size = size;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }
    }
}
