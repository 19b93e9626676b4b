/*
 * Requests a recharge of a card by its number and turns the server's reply into a
 * ReloadCardInfoModel. The caller wraps the card number in RechargeValues, and executeUseCase
 * hands it to PayRepository to get the request. parseBean reads the reply into a
 * ReloadCardInfoBean, and buildModel maps that bean to the model with ReloadCardInfoMapper.
 */
package com.selritix.jollychic.domain.usecase.pay;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.other.ReloadCardInfoBean;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.account.other.reload.model.ReloadCardInfoMapper;
import com.selritix.jollychic.ui.account.other.reload.model.ReloadCardInfoModel;

public class RechargeCardUseCase extends VolleyUseCase<RechargeCardUseCase.RechargeValues, ReloadCardInfoBean, ReloadCardInfoModel> {

    private PayRepository repository;

    public RechargeCardUseCase(UseCaseBundle mBundle, final PayRepository repository) {
        super(mBundle);
        this.repository = repository;
    }

    /**
     * This is the parsing step. The bean it returns is what buildModel receives.
     */
    @Override
    protected ReloadCardInfoBean parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseRemoteBean(entity, ReloadCardInfoBean.class);
    }

    @Override
    protected ReloadCardInfoModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity, ReloadCardInfoBean bean) {
        // A new mapper is built on every call, so no mapper state is shared between responses. The
        // entity argument is not read here.
        return new ReloadCardInfoMapper().transform(bean);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(RechargeValues param) {
        // Only the card number goes to the repository, because RechargeValues carries nothing
        // else.
        return repository.requestRecharge(param.getCardNumber());
    }

    @UseCase
    @Override
    protected short getTag() {
        // Fixed identifier for this use case. Each use case in these files returns a different
        // value.
        return 195;
    }

    /**
     * Holds one value: the number is set once in the constructor and is only read back through
     * getCardNumber.
     */
    public static final class RechargeValues implements AbsUseCase.RequestValues {
        private String cardNumber;

        public RechargeValues(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getCardNumber() {
            return cardNumber;
        }
    }
}
