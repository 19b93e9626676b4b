/*
 * Builds the request for a paged list of followed flash-sale goods and turns the server's reply
 * into a presentation model. buildUseCase asks the FlashSaleRepository for a Volley String request
 * built from the page number and exposure map. transformBean parses the reply string into a
 * GoodsFlashSaleListBean, and transformModel maps that bean through GoodsFlashSaleListMapper. The
 * generic parameters bind the steps: the bean type transformBean returns is the one transformModel
 * accepts. None of the three hooks is called here; they are overrides of AbsLightUseCase4Volley.
 */
package com.selritix.jollychic.domain.interactor.flashsale.remind;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.entity.remote.GoodsFlashSaleListBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.domain.repository.FlashSaleRepository;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.presentation.model.mapper.server.GoodsFlashSaleListMapper;
import com.selritix.jollychic.presentation.model.remote.GoodsFlashSaleListModel;

import java.util.Map;

/**
 * 功能描述：获取免费提醒列表<br/>
 */
public class GetFollowGoodsList extends AbsLightUseCase4Volley<GetFollowGoodsList.RequestValues, GoodsFlashSaleListBean, GoodsFlashSaleListModel> {

    //================================================== global object start ===============================================================

    private FlashSaleRepository mFlashSaleRepository;

    //================================================== global object end =================================================================

    public GetFollowGoodsList(UseCaseBundle useCaseBundle, FlashSaleRepository flashSaleRepository) {
        super(useCaseBundle);
        // The repository is kept for the life of the use case. buildUseCase dereferences it
        // without a null check, so a null passed here only fails once a request is built.
        this.mFlashSaleRepository = flashSaleRepository;
    }

    @Override
    protected GoodsFlashSaleListBean transformBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {

        // Only the response string of the Volley entity is parsed.
        return transform2Object(volleyOkEntity.getResponse(), GoodsFlashSaleListBean.class);
    }

    @Override
    protected GoodsFlashSaleListModel transformModel(@NonNull GoodsFlashSaleListBean goodsFlashSaleListBean) {

        return new GoodsFlashSaleListMapper().transform(goodsFlashSaleListBean);
    }

    @Override
    protected short getTag() {
        // Fixed per-class tag; it differs from the 213, 214 and 215 returned by the history use
        // cases.
        return 224;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {

        // Both values are passed through unchanged, and the page number is not range-checked here.
        return mFlashSaleRepository.getFollowGoodsList(requestValues.getPageNum(), requestValues.getExposureDataMap());
    }

    //================================================== model api start ===================================================================

    public static final class RequestValues implements AbsUseCase.RequestValues {

        private int pageNum;

        /**
         * Stores the caller's map reference, not a copy, so the caller should not change the map
         * while a request may still be built from it.
         */
        private Map<String, String> exposureDataMap;

        public RequestValues(int pageNum, Map<String, String> exposureDataMap) {
            this.pageNum = pageNum;
            this.exposureDataMap = exposureDataMap;
        }

        public int getPageNum() {
            return pageNum;
        }

        public Map<String, String> getExposureDataMap() {
            return exposureDataMap;
        }
    }

    //================================================== model api end =====================================================================
}
