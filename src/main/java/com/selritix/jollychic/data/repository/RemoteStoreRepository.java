/*
 * Forwards store queries (goods list, category list, edition container info, new arrivals and
 * stores ranked by score) to RemoteApi and wraps each resulting Request<String> with Repo.of. Each
 * method takes the matching use case's request object and passes it through untouched, so request
 * content is decided in the use cases and RemoteApi.
 */
package com.selritix.jollychic.data.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.repository.StoreRepository;
import com.selritix.jollychic.domain.usecase.store.EdtionContainerUseCase;
import com.selritix.jollychic.domain.usecase.store.ScoreStoreUseCase;
import com.selritix.jollychic.domain.usecase.store.StoreCategoryListUseCase;
import com.selritix.jollychic.domain.usecase.store.StoreGoodsListUseCase;
import com.selritix.jollychic.domain.usecase.store.StoreNewGoodsUseCase;

public class RemoteStoreRepository implements StoreRepository {

    /**
     * Set only by the constructor and shared by all five methods; no null check is made here.
     */
    private RemoteApi api;

    public RemoteStoreRepository(RemoteApi api) {
        this.api = api;
    }

    @Override
    public Repo<Request<String>> getStoreGoodsList(StoreGoodsListUseCase.StoreGoodsRequest params) {
        return Repo.of(api.getStoreGoodsList(params));
    }

    @Override
    public Repo<Request<String>> getStoreCategoryList(StoreCategoryListUseCase.StoreCategoryListRequest params) {
        return Repo.of(api.getStoreCategoryList(params));
    }

    @Override
    public Repo<Request<String>> getStoreEdtionInfo(EdtionContainerUseCase.EdtionContainerRequest params) {
        // Edtion is spelled the same way in the overridden interface method and in RemoteApi, so
        // renaming one side alone breaks the override or the call at compile time.
        return Repo.of(api.getStoreEdtionInfo(params));
    }

    @Override
    public Repo<Request<String>> getStoreNewGoods(StoreNewGoodsUseCase.StoreNewGoodsRequest params) {
        return Repo.of(api.getStoreNewGoods(params));
    }

    @Override
    public Repo<Request<String>> getStoresByScore(ScoreStoreUseCase.ScoreStoreRequest params) {
        return Repo.of(api.getStoresByScore(params));
    }

}
