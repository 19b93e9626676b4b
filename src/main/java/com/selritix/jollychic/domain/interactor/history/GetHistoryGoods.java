/*
 * Fetches one page of browsing-history goods and converts the reply into a HistoryGoodsListModel.
 * buildUseCase passes the page number and exposure map to GoodsRepository.getHistoryGoods, which
 * returns a Volley String request wrapped in Repo. transformBean parses the reply into a
 * HistoryGoodsListBean, and transformModel runs it through HistoryGoodsListMapper. It uses the
 * same GoodsRepository type as DeleteHistoryGoods and GetRecommendGoods4History, and its only
 * state is that repository reference.
 */
package com.selritix.jollychic.domain.interactor.history;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.entity.remote.HistoryGoodsListBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.presentation.model.mapper.server.HistoryGoodsListMapper;
import com.selritix.jollychic.presentation.model.remote.HistoryGoodsListModel;

import java.util.Map;

/**
 * 功能描述：获取浏览历史商品<br/>
 */
public class GetHistoryGoods extends AbsLightUseCase4Volley<GetHistoryGoods.RequestValues, HistoryGoodsListBean, HistoryGoodsListModel> {

    //================================================== global object start ===============================================================

    private GoodsRepository mGoodsRepository;

    //================================================== global object end =================================================================

    public GetHistoryGoods(UseCaseBundle useCaseBundle, GoodsRepository goodsRepository) {
        super(useCaseBundle);
        this.mGoodsRepository = goodsRepository;
    }

    @Override
    protected HistoryGoodsListBean transformBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {

        // Only the response string is parsed, and the bean class passed in fixes the resulting
        // type.
        return transform2Object(volleyOkEntity.getResponse(), HistoryGoodsListBean.class);
    }

    @Override
    protected HistoryGoodsListModel transformModel(@NonNull HistoryGoodsListBean historyGoodsListBean) {

        return new HistoryGoodsListMapper().transform(historyGoodsListBean);
    }

    @Override
    protected short getTag() {
        return 213;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {

        // Each call builds a fresh request from the given RequestValues, so loading the next page
        // needs a new RequestValues with the next pageNum.
        return mGoodsRepository.getHistoryGoods(requestValues.getPageNum(), requestValues.getExposureDataMap());
    }

    //================================================== model api start ===================================================================

    public static final class RequestValues implements AbsUseCase.RequestValues{

        /**
         * There are no setters, so these values cannot change after construction.
         */
        private int pageNum;

        /**
         * Held by reference; a null map is passed straight on to the repository.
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
