/*
 * Requests flash-sale goods through FlashSaleRepository and converts the reply in two steps.
 * transformBean turns the response string into a GoodsFlashSaleListBean, and transformModel maps
 * that bean to a GoodsFlashSaleListModel. Unlike the currency use cases, this one needs request
 * parameters. RequestValues carries twoCatId, a page number, tabTime and an exposure-data map, and
 * buildUseCase forwards all four to the repository.
 */
package com.selritix.jollychic.domain.interactor.flashsale;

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
 * <pre>
 *     desc  : Get FlashSale GoodsList
 * </pre>
 */
public class GetFlashSaleGoodsList extends AbsLightUseCase4Volley<GetFlashSaleGoodsList.RequestValues, GoodsFlashSaleListBean, GoodsFlashSaleListModel> {

    /**
     * Set once in the constructor and read only in buildUseCase.
     */
    private FlashSaleRepository mFlashSaleRepository;

    public GetFlashSaleGoodsList(UseCaseBundle useCaseBundle, FlashSaleRepository flashSaleRepository) {
        super(useCaseBundle);
        mFlashSaleRepository = flashSaleRepository;
    }
    @Override
    protected GoodsFlashSaleListBean transformBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        // Only the entity's response string is used, and transform2Object converts it into
        // GoodsFlashSaleListBean.
        return transform2Object(volleyOkEntity.getResponse(), GoodsFlashSaleListBean.class);
    }

    @Override
    protected GoodsFlashSaleListModel transformModel(@NonNull GoodsFlashSaleListBean goodsFlashSaleListBean) {
        // A fresh mapper is created for each call.
        return new GoodsFlashSaleListMapper().transform(goodsFlashSaleListBean);
    }

    @Override
    protected short getTag() {
        // This fixed tag differs from the currency use cases' 200 and 201.
        return 223;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {
        // The four values go to the repository in the order twoCatId, pageNum, tabTime,
        // exposureDataMap. Nothing is checked here, so a null twoCatId or map, or a zero or
        // negative pageNum, reaches the repository as given.
        return mFlashSaleRepository.getFlashSaleGoodsList(requestValues.getTwoCatId(), requestValues.getPageNum(),
                requestValues.getTabTime(), requestValues.getExposureDataMap());
    }

    /**
     * Its getters are public, while the RequestValues of the dispatch use cases and of
     * SaveCurrencyList keep theirs package-private.
     */
    public static final class RequestValues implements AbsUseCase.RequestValues {

        private String twoCatId;
        private int pageNum;
        private long tabTime;
        /**
         * Only the reference is kept, so changes the caller makes to this map before buildUseCase
         * runs are sent along with the request.
         */
        private Map<String, String> exposureDataMap;

        public RequestValues(String twoCatId, int pageNum, long tabTime, Map<String, String> exposureDataMap) {
            this.twoCatId = twoCatId;
            this.pageNum = pageNum;
            this.tabTime = tabTime;
            this.exposureDataMap = exposureDataMap;
        }

        public int getPageNum() {
            return pageNum;
        }

        public Map<String, String> getExposureDataMap() {
            return exposureDataMap;
        }

        public String getTwoCatId() {
            return twoCatId;
        }

        public long getTabTime() {
            return tabTime;
        }
    }
}
