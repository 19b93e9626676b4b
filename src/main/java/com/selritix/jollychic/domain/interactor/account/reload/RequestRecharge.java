/*
 * Submits a recharge for a card code over Volley. buildUseCase asks PayRepository for a Repo
 * wrapping a string Request for that code. transformBean parses the response text into
 * ReloadCardInfoBean with transform2Object, and transformModel maps that bean into
 * ReloadCardInfoModel through a fresh ReloadCardInfoMapper. The generic parameters tie these steps
 * together: request values go in, a bean comes from the raw response, and a model comes from the
 * bean.
 */
package com.selritix.jollychic.domain.interactor.account.reload;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.entity.remote.ReloadCardInfoBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.presentation.model.mapper.server.ReloadCardInfoMapper;
import com.selritix.jollychic.presentation.model.remote.ReloadCardInfoModel;

/**
 * 充值
 */
public class RequestRecharge
        extends AbsLightUseCase4Volley<RequestRecharge.RequestValues, ReloadCardInfoBean, ReloadCardInfoModel> {

    /**
     * Supplied through the constructor; buildUseCase is its only user.
     */
    private PayRepository payRepository;

    public RequestRecharge(UseCaseBundle useCaseBundle, PayRepository payRepository) {
        super(useCaseBundle);

        this.payRepository = payRepository;
    }

    @Override
    protected ReloadCardInfoBean transformBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        return transform2Object(volleyOkEntity.getResponse(), ReloadCardInfoBean.class);
    }

    @Override
    protected ReloadCardInfoModel transformModel(@NonNull ReloadCardInfoBean reloadCardInfoBean) {
        return new ReloadCardInfoMapper().transform(reloadCardInfoBean);
    }

    @Override
    protected short getTag() {
        // Fixed tag 225 for this use case.
        return 225;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(RequestRecharge.RequestValues requestValues) {
        return payRepository.requestRecharge(requestValues.getCardCode());
    }

    /**
     * Carries the card code, which is passed unchanged to PayRepository.requestRecharge; no format
     * check is made here.
     */
    public static final class RequestValues implements AbsUseCase.RequestValues {

        private String cardCode;

        public RequestValues(String cardCode) {
            this.cardCode = cardCode;
        }

        public String getCardCode() {
            return cardCode;
        }
    }
}
