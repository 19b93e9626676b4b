/*
 * Builds search requests for hot words, typeahead tips, result pages and discount coupons. Each
 * method fills a parameter map, mostly through arraysToParamMap with keys and values in matching
 * order, and passes it to an inherited build method. Several methods read an optional
 * SearchTypeModel. When it is absent they send searchType 0, and they add searchId and related ids
 * only when a model is present.
 */
package com.selritix.jollychic.data.net.remote.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.data.net.remote.RequestFactory;
import com.selritix.jollychic.data.net.api.SearchRemoteApi;
import com.selritix.jollychic.data.net.request.base.ApiRequestBase;
import com.selritix.jollychic.domain.search.HotSearchUseCase.HotSearchRequestValues;
import com.selritix.jollychic.domain.search.SearchTipsUseCase.SearchTipsRequestValues;
import com.selritix.jollychic.domain.search.SetCouponStatusUseCase.SetCouponStatusRequestValues;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class SearchRemoteApiImpl extends ApiRequestBase implements SearchRemoteApi{

    public SearchRemoteApiImpl(@NonNull RequestFactory requestFactory) {
        super(requestFactory);
    }

    @Override
    public com.android.volley.request.base.Request<String> getHotSearchWords(HotSearchRequestValues values) {
        HashMap<String, Object> map = new HashMap<>();
        // Null values and a null search type are handled alike: searchType 0 is sent and searchId
        // is left out.
        if (values == null || values.getSearchType() == null) {
            map.put("searchType", 0);
        } else {
            SearchTypeModel searchType = values.getSearchType();
            map.put("searchType", searchType.getSearchType());
            map.put("searchId", searchType.getSearchId());
        }
        return buildPostRequest(NetUrls.HOT_SEARCH_WORDS, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> requestSearchWordTip(SearchTipsRequestValues params) {
        String[] paramsKey = asStringArray("q", "invoker"
                , "language");
        // invoker is always the literal "app", and language is the current app language name read
        // from LanguageManager at call time. params itself must be non-null.
        Object[] paramsValue = asObjectArray(params.getKeyword(), "app"
                , LanguageManager.getInstance().getAppLanguageName());

        HashMap<String, Object> map = arraysToParamMap(NetUrls.SEARCH_WORD_TIP, paramsKey, paramsValue);
        SearchTypeModel searchType = params.getSearchType();
        // The optional search type is added after arraysToParamMap because these puts write into
        // the map it returns.
        if (searchType != null) {
            map.put("searchType", searchType.getSearchType());
            map.put("searchId", searchType.getSearchId());
        } else {
            map.put("searchType", 0);
        }
        return buildRequest(NetUrls.SEARCH_WORD_TIP, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> requestSearchResult(GetSearchResultParamModel model) {
        SearchTypeModel searchType = model.getSearchTypeModel();
        String[] paramsKey = asStringArray("keyword", "pageNum", "sortType"
                , "price", "listShowType", "keywordsType", "searchType"
                , "promoteSn", "bonusId", "needPromoteInfo");
        // listShowType is fixed at 0, and searchType falls back to 0 when the model has no
        // SearchTypeModel. Each value must stay aligned with its key above.
        Object[] paramsValue = asObjectArray(model.getSearchValue(), model.getCurrentPageNum(), model.getSort()
                , model.getPrice(), 0, model.getKeywordType()
                , (searchType != null) ? searchType.getSearchType() : 0, model.getPromoteSn()
                , model.getBonusId(), model.getNeedPromoteInfo());
        HashMap<String, Object> map = arraysToParamMap(NetUrls.SEARCH_RESULT, paramsKey, paramsValue);
        ArrayList<FilterInfoParamModel> list = model.getFilterInfoList();
        if(CollectionUtil.isNotEmpty(list)){
            // Passing the list through a HashSet drops duplicates as judged by
            // FilterInfoParamModel's equals and hashCode. For example, [A, B, A] becomes two
            // entries, in the set's iteration order rather than the list's.
            map.put("filterInfoList", new ArrayList<FilterInfoParamModel>(new HashSet<FilterInfoParamModel>(list)));
        }
        // Ids of zero or below become -1, for example 0 becomes -1 while 12 stays 12, so both keys
        // are always present.
        map.put("selectedStickyCatId", (model.getSelectedStickyCatId() > 0 ? model.getSelectedStickyCatId() : -1));
        map.put("selectedAlternateNavProertyId", (model.getSelectedAlternateNavProertyId() > 0 ? model.getSelectedAlternateNavProertyId() : -1));
        // searchId and chooseId are each added only when a search type exists and that id is
        // non-empty.
        if (searchType != null) {
            if (!TextUtils.isEmpty(searchType.getSearchId())) {
                map.put("searchId", searchType.getSearchId());
            }
            if (!TextUtils.isEmpty(searchType.getChooseId())) {
                map.put("chooseId", searchType.getChooseId());
            }
        }
        return buildPostRequest(NetUrls.SEARCH_RESULT, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> listDiscountCoupon(String keyword) {
        String[] paramsKey = asStringArray("keyword");
        Object[] paramsValue = asObjectArray(keyword);
        HashMap<String, Object> map = arraysToParamMap(NetUrls.LIST_DISCOUNT_COUPON, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.LIST_DISCOUNT_COUPON, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> setCouponStatus(SetCouponStatusRequestValues values) {
        String[] paramsKey = asStringArray("couponId", "status");
        // status is always sent as 0.
        Object[] paramsValue = asObjectArray(values.getKeyword(), 0);
        HashMap<String, Object> map = arraysToParamMap(NetUrls.SET_COUPON_STATUS, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.SET_COUPON_STATUS, map);
    }

}
