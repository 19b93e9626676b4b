/*
 * Fetches one page of the user's wish list goods. buildUseCase passes the page number and the
 * exposure data map straight to the wish list repository, which returns the Volley request.
 * transformBean parses the string response into a WishGoodsListBean, and transformModel maps that
 * bean through WishGoodsListMapper. The bean and model types and the mapper are the same ones
 * GetRecommendGoods uses, so both calls produce the same model shape.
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
 * Use case for get goods collect.
 *
 */
public class GetGoodsCollect extends AbsLightUseCase4Volley
		<GetGoodsCollect.RequestValues, WishGoodsListBean, WishGoodsListModel> {

	private WishListRepository wishListRepository;


	public GetGoodsCollect(UseCaseBundle useCaseBundle, WishListRepository wishListRepository) {
		super(useCaseBundle);
		this.wishListRepository = wishListRepository;
	}

	@Override
	protected WishGoodsListBean transformBean(@NonNull ResponseVolleyOkEntity<String> responseVolleyEntity) {
		return transform2Object(responseVolleyEntity.getResponse(), WishGoodsListBean.class);
	}

	@Override
	protected WishGoodsListModel transformModel(@NonNull WishGoodsListBean wishListGoodsBean) {
		return new WishGoodsListMapper().transform(wishListGoodsBean);
	}

	@Override
	protected short getTag() {
		// Distinct from 206 and 207, which the other wish list use cases in this package return.
		return 205;
	}

	@Override
	protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {
		// Unlike the add use case, no conversion happens here: both request values go to the
		// repository as given.
		return wishListRepository.getGoodsCollect(requestValues.getPage(), requestValues.getExposureDataMap());
	}


	/**
	 * Input for one call; page and map are set only in the constructor and have no setters.
	 */
	public static final class RequestValues implements AbsUseCase.RequestValues {
		private int mPage;
		private Map<String, String> exposureDataMap;

		public RequestValues(int mPage, Map<String, String> exposureDataMap) {
			this.mPage = mPage;
			this.exposureDataMap = exposureDataMap;
		}

		public int getPage() {
			return mPage;
		}

		public Map<String, String> getExposureDataMap() {
			return exposureDataMap;
		}
	}


}
