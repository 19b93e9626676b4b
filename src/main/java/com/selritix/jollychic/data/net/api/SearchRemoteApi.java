/*
 * Declares the search-related remote calls: hot words, typing tips, search results, discount
 * coupon listing and coupon status updates. Each method returns a Volley request whose response
 * body is a String, and parsing is left to the caller.
 */
package com.selritix.jollychic.data.net.api;

import com.selritix.jollychic.domain.search.HotSearchUseCase.HotSearchRequestValues;
import com.selritix.jollychic.domain.search.SearchTipsUseCase.SearchTipsRequestValues;
import com.selritix.jollychic.domain.search.SetCouponStatusUseCase.SetCouponStatusRequestValues;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;

public interface SearchRemoteApi {

    com.android.volley.request.base.Request<String> getHotSearchWords(HotSearchRequestValues values);

    com.android.volley.request.base.Request<String> requestSearchWordTip(SearchTipsRequestValues values);

    com.android.volley.request.base.Request<String> requestSearchResult(GetSearchResultParamModel paramModel);

    /**
     * Takes the page number as a String rather than an int.
     */
    com.android.volley.request.base.Request<String> listDiscountCoupon(String pageNum);

    com.android.volley.request.base.Request<String> setCouponStatus(SetCouponStatusRequestValues values);
}
