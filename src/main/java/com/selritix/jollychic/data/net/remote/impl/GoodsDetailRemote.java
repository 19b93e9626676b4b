/*
 * Builds Volley string requests for the goods detail page: share info, brand and shop
 * recommendations, the main detail payload, promotion info, and coupon claiming. Every method
 * follows one pattern: a key array and a value array in matching order, arraysToParamMap with an
 * endpoint constant, then buildPostRequest to that same constant. Only getPromotionInfo adds to
 * the map after it is built, through BusinessUtils.putSubWarehouseFlag. The class holds no fields,
 * so one instance can build any number of requests.
 */
package com.selritix.jollychic.data.net.remote.impl;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.data.net.remote.RequestFactory;
import com.selritix.jollychic.data.net.request.base.ApiRequestBase;
import com.selritix.jollychic.data.net.api.GoodsDetailRemoteApi;
import com.selritix.jollychic.domain.goods.detail.GoodsBrandRecommendUseCase.GoodsBrandRecommendRequestValues;
import com.selritix.jollychic.domain.goods.detail.GoodsDetailMainUseCase.GoodsDetailMainRequestValues;
import com.selritix.jollychic.domain.goods.detail.PromotionAndEndorsementUseCase.PromotionRequestValues;
import com.selritix.jollychic.domain.goods.detail.ReceiveGoodsCouponUseCase.ReceiveCouponRequestValues;
import com.selritix.jollychic.domain.goods.detail.ShopRecommendUseCase.ShopRecommendRequestValues;
import com.selritix.jollychic.domain.goodsshare.GoodsShareUseCase.GoodsShareRequest;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

import java.util.HashMap;

public class GoodsDetailRemote extends ApiRequestBase implements GoodsDetailRemoteApi {

	public GoodsDetailRemote(@NonNull RequestFactory requestFactory) {
		super(requestFactory);
	}

	@Override
	public com.android.volley.request.base.Request<String> getGoodsShare(GoodsShareRequest request) {

		// The share channel goes out under the key "type".
		String[] paramsKeys = asStringArray("goodsId", "type");
		Object[] paramsValues = asObjectArray(request.getGoodsId(), request.getChannel());
		HashMap<String, Object> params = arraysToParamMap(NetUrls.GET_GOODS_SHARE, paramsKeys, paramsValues);

		return buildPostRequest(NetUrls.GET_GOODS_SHARE, params);
	}

	@Override
	public com.android.volley.request.base.Request<String> getBrandRecommend(GoodsBrandRecommendRequestValues requestValues) {

		// The endpoint constant given here must match the one passed to buildPostRequest below;
		// the two are kept the same by hand in each method.
		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_BRAND_RECOMMEND,
				this.asStringArray("goodsId", "brandId"),
				this.asObjectArray(requestValues.getPage(), requestValues.getPageSize()));

		return buildPostRequest(NetUrls.GET_BRAND_RECOMMEND, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> receiveCoupon(ReceiveCouponRequestValues requestValues) {

		// The coupon's code is sent under "promoteSn", the same key CouponRemote uses when
		// claiming a compensation coupon.
		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.RECEIVE_GOODS_COUPON,
				this.asStringArray("promoteSn"),
				this.asObjectArray(requestValues.getCode()));

		return buildPostRequest(NetUrls.RECEIVE_GOODS_COUPON, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> getShopRecommend(ShopRecommendRequestValues requestValues) {

		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_SHOP_RECOMMEND,
				this.asStringArray("goodsId", "shopId"),
				this.asObjectArray(requestValues.getPage(), requestValues.getPageSize()));

		return buildPostRequest(NetUrls.GET_SHOP_RECOMMEND, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> getGoodsDetailMain(GoodsDetailMainRequestValues requestValues) {

		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_GOODS_DETAIL_MAIN,
				this.asStringArray("goodsId", "seckillGroupCode", "goodsType"),
				this.asObjectArray(requestValues.getGoodsId(), requestValues.getSpecId(), requestValues.getQuantity()));

		return buildPostRequest(NetUrls.GET_GOODS_DETAIL_MAIN, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> getPromotionInfo(PromotionRequestValues requestValues) {

		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_PROMOTION_INFO,
				this.asStringArray("goodsId", "goodsType", "seckillGroupCode"),
				this.asObjectArray(requestValues.getGoodsId(), requestValues.getSource(), requestValues.getLabel()));

		// The sub-warehouse flag is added after the three listed keys, so it is written last, and
		// the request only sees it because it is put into paramsMap in place.
		BusinessUtils.putSubWarehouseFlag(paramsMap);

		return buildPostRequest(NetUrls.GET_PROMOTION_INFO, paramsMap);
	}

}
