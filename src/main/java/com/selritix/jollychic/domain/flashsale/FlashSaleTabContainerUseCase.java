/*
 * Fetches the flash-sale tab container information. loadTabContainer asks FlashSaleRepository for
 * the tab info request without reading the request values, so any RequestValues is accepted.
 * parseBean deserializes the body into a FlashSaleTabContainerModel. buildModel casts whatever
 * object it receives to that type and returns it unchanged through mapTabContainer.
 */
package com.selritix.jollychic.domain.flashsale;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.FlashSaleRepository;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleTabContainerModel;

/**
 * Description: 获取闪购Tab容器信息
 */
public class FlashSaleTabContainerUseCase extends VolleyUseCase<AbsUseCase.RequestValues, Object, Object> {

    /**
     * Set in the constructor; loadTabContainer is its only reader.
     */
    @SuppressWarnings("JavaDoc")
    private FlashSaleRepository flashSaleRepository;

    public FlashSaleTabContainerUseCase(UseCaseBundle useCaseBundle, FlashSaleRepository flashSaleRepository) {
        super(useCaseBundle);
        this.flashSaleRepository = flashSaleRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return loadTabContainer(requestValues);
    }

    @Override
    protected Object parseBean(@NonNull ResponseVolleyOkEntity<String> responseBean) {
        return parseResponse(responseBean);
    }

    /**
     * Uses parseRemoteModel, so the model type is read directly from the response with no separate
     * bean and mapper step.
     */
    protected FlashSaleTabContainerModel parseResponse(@NonNull ResponseVolleyOkEntity<String> responseBean) {
        return parseRemoteModel(responseBean, FlashSaleTabContainerModel.class);
    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, Object responseBean) {
        // The cast expects the object produced by parseResponse; a non-null object of any other
        // type throws ClassCastException.
        return mapTabContainer(volleyOkEntity, (FlashSaleTabContainerModel) responseBean);
    }

    /**
     * Identity mapping that subclasses can override; the response argument is not read.
     */
    protected FlashSaleTabContainerModel mapTabContainer(@NonNull ResponseVolleyOkEntity<String> responseBean, FlashSaleTabContainerModel result) {
        return result;
    }

    protected Repo<com.android.volley.request.base.Request<String>> loadTabContainer(RequestValues requestValues){
        return flashSaleRepository.getFlashSaleTabInfo();
    }

    @Override
    @UseCase
    protected short getTag() {
        return 108;
    }
}
