/*
 * Sends a request to add goods to the wish list and turns the reply into a model. buildUseCase
 * converts the raw goods id string into a JSON list of WishGoodsCollectParamModel and hands it to
 * the wish list repository, which returns the Volley request. transformBean then parses the string
 * response into a GoodsCollectBean, and transformModel maps that bean through GoodsCollectMapper.
 * transformModel takes the bean as its input, so it can run only after transformBean.
 */
package com.selritix.jollychic.domain.interactor.wishlist;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;
import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.entity.remote.GoodsCollectBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.WishListRepository;
import com.selritix.jollychic.presentation.business.BusinessWishGoods;
import com.selritix.jollychic.presentation.model.mapper.server.GoodsCollectMapper;
import com.selritix.jollychic.presentation.model.remote.GoodsCollectModel;

import java.util.Map;

/**
 * Use case for add goods collect.
 *
 */
public class AddGoodsCollect extends AbsLightUseCase4Volley
		<AddGoodsCollect.RequestValues, GoodsCollectBean, GoodsCollectModel> {

	/**
	 * Set once in the constructor; supplies the request that buildUseCase returns.
	 */
	private WishListRepository wishListRepository;


	public AddGoodsCollect(UseCaseBundle useCaseBundle, WishListRepository wishListRepository) {
		super(useCaseBundle);
		this.wishListRepository = wishListRepository;
	}

	@Override
	protected GoodsCollectBean transformBean(@NonNull ResponseVolleyOkEntity<String> responseVolleyEntity) {
		return transform2Object(responseVolleyEntity.getResponse(), GoodsCollectBean.class);
	}

	@Override
	protected GoodsCollectModel transformModel(@NonNull GoodsCollectBean goodsCollectBean) {
		return new GoodsCollectMapper().transform(goodsCollectBean);
	}

	@Override
	protected short getTag() {
		// Distinct from 205 and 206, which the other wish list use cases in this package return.
		return 207;
	}

	@Override
	protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {
		// The id string is first rewritten by BusinessWishGoods with argument 0, and the resulting
		// JSON text is parsed back into typed parameter objects for the repository.
		String goodsIdsJsonStr = BusinessWishGoods.getGoodsListIds(requestValues.getGoodsIds(), 0);
		return wishListRepository.addGoodsCollect(JSON.parseArray(goodsIdsJsonStr, WishGoodsCollectParamModel.class));
	}


	/**
	 * Input for one call; both fields are set only in the constructor and have no setters.
	 */
	public static final class RequestValues implements AbsUseCase.RequestValues {
		private String goodsIds;
		private Map<String, String> exposureDataMap;

		public RequestValues(String goodsIds, Map<String, String> exposureDataMap) {
			this.goodsIds = goodsIds;
			this.exposureDataMap = exposureDataMap;
		}

		public String getGoodsIds() {
			return goodsIds;
		}

		public Map<String, String> getExposureDataMap() {
			return exposureDataMap;
		}

	}

}
