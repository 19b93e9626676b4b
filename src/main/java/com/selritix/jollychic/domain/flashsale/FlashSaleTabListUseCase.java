/*
 * Loads the flash-sale tab list in two stages. executeUseCase casts the request to the empty
 * FlashSaleTabListRequest, and loadTabList then fetches the list from FlashSaleRepository without
 * reading that request. parseBean deserializes the body into a FlashSaleTabListBean with
 * parseRemoteBean. buildModel casts that bean back and runs it through a new
 * FlashSaleTabListMapper, producing the FlashSaleTabListModel.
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
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleTabListBean;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleTabListMapper;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleTabListModel;

/**
 * Description: Tab列表
 */
public class FlashSaleTabListUseCase extends VolleyUseCase<AbsUseCase.RequestValues, Object, Object>{
    /**
     * Assigned in the constructor; loadTabList is its only reader.
     */
    @SuppressWarnings("JavaDoc")
    private FlashSaleRepository flashSaleRepository;

    /**
     * Holds no data. The cast in executeUseCase still checks its type, so passing any other
     * RequestValues fails with ClassCastException.
     */
    public static final class FlashSaleTabListRequest implements RequestValues {

    }

    protected Repo<com.android.volley.request.base.Request<String>> loadTabList(FlashSaleTabListRequest request){
        return flashSaleRepository.getTabList();
    }

    public FlashSaleTabListUseCase(UseCaseBundle useCaseBundle, FlashSaleRepository flashSaleRepository) {
        super(useCaseBundle);
        this.flashSaleRepository = flashSaleRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        FlashSaleTabListRequest request = (FlashSaleTabListRequest) requestValues;
        return loadTabList(request);
    }

    @Override
    protected Object parseBean(@NonNull ResponseVolleyOkEntity<String> responseBean) {
        return parseResponse(responseBean);
    }

    /**
     * Uses parseRemoteBean rather than parseRemoteModel, so the server shape is kept as a bean and
     * converted to a model later, in mapTabList.
     */
    protected FlashSaleTabListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseBean) {
        return parseRemoteBean(responseBean, FlashSaleTabListBean.class);
    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, Object responseBean) {
        return mapTabList(volleyOkEntity, (FlashSaleTabListBean) responseBean);
    }

    /**
     * A fresh mapper is created on each call, so no mapping state carries over between responses;
     * the response argument is not read.
     */
    protected FlashSaleTabListModel mapTabList(@NonNull ResponseVolleyOkEntity<String> responseBean, FlashSaleTabListBean result) {
        return new FlashSaleTabListMapper().transform(result);
    }


    @Override
    @UseCase
    protected short getTag() {
        return 106;
    }
}
