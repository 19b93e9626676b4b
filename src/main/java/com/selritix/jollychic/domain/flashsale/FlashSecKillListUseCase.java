/*
 * Loads one page of the flash-sale seckill list for a session. The request bundles a session key
 * and a page number and is passed whole to FlashSaleRepository.getFlashSecKillList, which builds
 * the Volley request. There is no parseBean override. buildModel casts whatever it receives to
 * FlashSecKillListModel, and convertSecKillList then deserializes the response body with
 * parseRemoteModel, returning that object instead of the argument.
 */
package com.selritix.jollychic.domain.flashsale;

import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.FlashSaleRepository;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSecKillListModel;

/**
 * Description:秒杀列表
 */
public class FlashSecKillListUseCase extends VolleyUseCase <AbsUseCase.RequestValues, Object, Object>{

    /**
     * Set in the constructor; loadSecKillList is its only user.
     */
    @SuppressWarnings("JavaDoc")
    private FlashSaleRepository flashSaleRepository;
    /**
     * Both fields are package-private and are fixed once the constructor sets them; the whole
     * object goes to the repository, which uses them to pick the session and the page.
     */
    public static final class FlashSecKillRequest implements RequestValues {

        String sessionKey;

        int page;

        public FlashSecKillRequest(String sessionKey, int page) {
            this.sessionKey = sessionKey;
            this.page = page;
        }

        public String getSessionKey() {
            return sessionKey;
        }

        public int getPage() {
            return page;
        }
    }

    public FlashSecKillListUseCase(UseCaseBundle useCaseBundle, FlashSaleRepository flashSaleRepository) {
        super(useCaseBundle);
        this.flashSaleRepository = flashSaleRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        FlashSecKillRequest request = (FlashSecKillRequest) requestValues;
        return loadSecKillList(request);
    }


    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, Object responseBean) {
        // A null responseBean passes the cast, but a non-null object of another type throws
        // ClassCastException before any parsing happens.
        return convertSecKillList(volleyOkEntity, (FlashSecKillListModel) responseBean);
    }

    protected FlashSecKillListModel convertSecKillList(@NonNull ResponseVolleyOkEntity<String> responseBean, FlashSecKillListModel result) {
        return parseRemoteModel(responseBean, FlashSecKillListModel.class);
    }

    protected Repo<com.android.volley.request.base.Request<String>> loadSecKillList(FlashSecKillRequest request){
        return flashSaleRepository.getFlashSecKillList(request);
    }

    @Override
    @UseCase
    protected short getTag() {
        return 107;
    }
}
