package com.selritix.jollychic.domain.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.search.HotSearchUseCase.HotSearchRequestValues;
import com.selritix.jollychic.domain.search.SearchTipsUseCase.SearchTipsRequestValues;
import com.selritix.jollychic.domain.search.SetCouponStatusUseCase.SetCouponStatusRequestValues;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;

/**
 * <br> search repo
 * <br>
 */
public interface SearchRepository {


    /**
     * 热搜
     */
    Repo<Request<String>> getHotSearchWords(HotSearchRequestValues requestValues);


    /**
     * 搜索结果
     */
    Repo<Request<String>> requestSearchResult(GetSearchResultParamModel requestParamsModel);


    /**
     * <> 实时搜索推荐
     */
    Repo<Request<String>> requestSearchTipWords(SearchTipsRequestValues requestValues);


    /**
     * <>验证优惠券券号是否可以使用
     */
    Repo<Request<String>> listDiscountCoupon(String discountCode);


    /**
     * <>设置优惠券状态
     */
    Repo<Request<String>> setCouponStatus(SetCouponStatusRequestValues requestValues);

}
