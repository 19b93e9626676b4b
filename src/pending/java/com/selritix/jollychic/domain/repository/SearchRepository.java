package com.selritix.jollychic.domain.repository;

import com.android.volley.b.a.a;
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
    Repo<a<String>> getHotSearchWords(HotSearchRequestValues requestValues);


    /**
     * 搜索结果
     */
    Repo<a<String>> requestSearchResult(GetSearchResultParamModel requestParamsModel);


    /**
     * <> 实时搜索推荐
     */
    Repo<a<String>> requestSearchTipWords(SearchTipsRequestValues requestValues);


    /**
     * <>验证优惠券券号是否可以使用
     */
    Repo<a<String>> listDiscountCoupon(String discountCode);


    /**
     * <>设置优惠券状态
     */
    Repo<a<String>> setCouponStatus(SetCouponStatusRequestValues requestValues);

}
