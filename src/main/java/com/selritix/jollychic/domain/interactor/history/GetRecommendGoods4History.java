/*
 * Loads goods recommended alongside the browsing history and maps them into a
 * RecommendGoodsListModel. Its own RequestValues carry the row count, page, fetch count and
 * exposure map. buildUseCase copies these into a
 * RecommendGoodsUseCase.RecommendGoodsRequestValues, so the shared
 * GoodsRepository.getRecommendGoods builds the Volley request. transformBean turns the reply
 * string into a RecommendGoodListBean, and transformModel passes that bean through
 * RecommendGoodsListMapper.
 */
package com.selritix.jollychic.domain.interactor.history;

import com.selritix.jollychic.domain.goods.RecommendGoodsUseCase;
import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.entity.remote.RecommendGoodListBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.presentation.model.mapper.server.RecommendGoodsListMapper;
import com.selritix.jollychic.presentation.model.remote.RecommendGoodsListModel;

import java.util.Map;

/**
 * 功能描述：获取浏览历史相关推荐商品<br/>
 */
public class GetRecommendGoods4History extends AbsLightUseCase4Volley<GetRecommendGoods4History.RequestValues, RecommendGoodListBean, RecommendGoodsListModel> {

    //================================================== global object start ===============================================================

    private GoodsRepository mGoodsRepository;

    //================================================== global object end =================================================================

    public GetRecommendGoods4History(UseCaseBundle useCaseBundle, GoodsRepository goodsRepository) {
        super(useCaseBundle);
        this.mGoodsRepository = goodsRepository;
    }

    @Override
    protected RecommendGoodListBean transformBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {

        // Parses the body string into the bean type that transformModel expects.
        return transform2Object(volleyOkEntity.getResponse(), RecommendGoodListBean.class);
    }

    @Override
    protected RecommendGoodsListModel transformModel(@NonNull RecommendGoodListBean recommendGoodListBean) {

        return new RecommendGoodsListMapper().transform(recommendGoodListBean);
    }

    @Override
    protected short getTag() {
        // Fixed tag that differs from the 213 and 214 used by the other history use cases.
        return 215;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {

        // The three ints are passed by position as rowsPerpage, pageNum, fetchCount. Because all
        // three are int, a swapped order would still compile but send wrong values; for example,
        // rows 20 and page 1 would go out as rows 1 and page 20.
        return mGoodsRepository.getRecommendGoods(new RecommendGoodsUseCase.RecommendGoodsRequestValues(
                requestValues.getRowsPerpage(), requestValues.getPageNum(), requestValues.getFetchCount(),
                requestValues.getExposureDataMap()));
    }

    //================================================== model api start ===================================================================

    public static final class RequestValues implements AbsUseCase.RequestValues{

        /**
         * Kept separate from fetchCount; both are forwarded unchanged, and no relation between
         * them is checked here.
         */
        private int rowsPerpage;

        private int pageNum;

        private int fetchCount;

        /**
         * The same map reference is handed to the RecommendGoodsRequestValues constructor.
         */
        private Map<String, String> exposureDataMap;

        public RequestValues(int rowsPerpage, int pageNum, int fetchCount, Map<String, String> exposureDataMap) {
            this.rowsPerpage = rowsPerpage;
            this.pageNum = pageNum;
            this.fetchCount = fetchCount;
            this.exposureDataMap = exposureDataMap;
        }

        public int getRowsPerpage() {
            return rowsPerpage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getFetchCount() {
            return fetchCount;
        }

        public Map<String, String> getExposureDataMap() {
            return exposureDataMap;
        }
    }

    //================================================== model api end =====================================================================
}
