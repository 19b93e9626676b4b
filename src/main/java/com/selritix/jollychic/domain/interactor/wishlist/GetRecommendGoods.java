/*
 * Fetches recommended goods for a set of goods ids. buildUseCase passes the id string and the
 * exposure data map unchanged to the wish list repository, which returns the Volley request.
 * transformBean parses the string response into a WishGoodsListBean, and transformModel maps that
 * bean through WishGoodsListMapper. It shares these types and the mapper with GetGoodsCollect, so
 * recommended goods and collected goods come back in the same model shape.
 */
package com.selritix.jollychic.domain.interactor.wishlist;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.entity.remote.WishGoodsListBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.WishListRepository;
import com.selritix.jollychic.presentation.model.mapper.server.WishGoodsListMapper;
import com.selritix.jollychic.presentation.model.remote.WishGoodsListModel;

import java.util.Map;

/**
 * Use case for get recommend goods.
 *
 */
public class GetRecommendGoods extends AbsLightUseCase4Volley
		<GetRecommendGoods.RequestValues, WishGoodsListBean, WishGoodsListModel> {

	private WishListRepository wishListRepository;


	public GetRecommendGoods(UseCaseBundle useCaseBundle, WishListRepository wishListRepository) {
		super(useCaseBundle);
		this.wishListRepository = wishListRepository;
	}

	@Override
	protected WishGoodsListBean transformBean(@NonNull ResponseVolleyOkEntity<String> responseVolleyEntity) {
		return transform2Object(responseVolleyEntity.getResponse(), WishGoodsListBean.class);
	}

	@Override
	protected WishGoodsListModel transformModel(@NonNull WishGoodsListBean wishGoodsListBean) {
		return new WishGoodsListMapper().transform(wishGoodsListBean);
	}

	@Override
	protected short getTag() {
		// Distinct from 205 and 207, which the other wish list use cases in this package return.
		return 206;
	}

	@Override
	protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {
		// The id string is sent as it stands, whereas AddGoodsCollect first turns its ids into a
		// typed JSON list.
		return wishListRepository.getRecommendGoods(requestValues.getGoodsIds(), requestValues.getExposureDataMap());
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
