package com.selritix.jollychic.domain.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.usecase.store.EdtionContainerUseCase.EdtionContainerRequest;
import com.selritix.jollychic.domain.usecase.store.ScoreStoreUseCase.ScoreStoreRequest;
import com.selritix.jollychic.domain.usecase.store.StoreCategoryListUseCase.StoreCategoryListRequest;
import com.selritix.jollychic.domain.usecase.store.StoreGoodsListUseCase.StoreGoodsRequest;
import com.selritix.jollychic.domain.usecase.store.StoreNewGoodsUseCase.StoreNewGoodsRequest;

/**
 * <br> store repo
 * <br>
 */
public interface StoreRepository {


    /**
     * 获取店铺页面数据
     */
    Repo<Request<String>> getStoreEdtionInfo(EdtionContainerRequest params);


    /**
     * 获取店内所有分类
     */
    Repo<Request<String>> getStoreCategoryList(StoreCategoryListRequest params);


    /**
     * 获取店内商品列表
     */
    Repo<Request<String>> getStoreGoodsList(StoreGoodsRequest params);


    /**
     * <>店铺最新商品
     */
    Repo<Request<String>> getStoreNewGoods(StoreNewGoodsRequest params);


    /**
     * <>按评分查询店铺列表
     */
    Repo<Request<String>> getStoresByScore(ScoreStoreRequest params);

}
