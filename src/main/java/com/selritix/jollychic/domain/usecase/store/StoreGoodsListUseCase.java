/*
 * Loads one page of a store category's goods through StoreRepository, decodes it into
 * StoreGoodsRemoteBean, maps that to StoreGoodsRemoteModel and then adjusts each goods item. After
 * mapping, onModelReady applies the bean's currency to the model's goods list and marks every
 * non-null item as wished or not by asking WishListHelper about its goods id. Post-processing thus
 * reads from both objects: currency from the raw bean, goods from the mapped model. Unlike the
 * other request types in these files, StoreGoodsRequest is mutable, with keyword, offset and limit
 * set after construction.
 */
package com.selritix.jollychic.domain.usecase.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.request.base.Request;
import com.annimon.stream.Stream;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.sale.store.StoreGoodsRemoteBean;
import com.selritix.jollychic.domain.repository.StoreRepository;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsMapper;
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsRemoteModel;

import java.util.List;

public class StoreGoodsListUseCase extends VolleyUseCase<StoreGoodsListUseCase.StoreGoodsRequest, StoreGoodsRemoteBean, StoreGoodsRemoteModel> {

    private StoreRepository repository;

    public StoreGoodsListUseCase(UseCaseBundle useCaseBundle, StoreRepository repository) {
        super(useCaseBundle);

        this.repository = repository;
    }

    protected StoreGoodsRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> string) {
        // Decodes the body into StoreGoodsRemoteBean with the base parseRemoteBean helper.
        return parseRemoteBean(string, StoreGoodsRemoteBean.class);
    }

    protected StoreGoodsRemoteModel mapToModel(@NonNull ResponseVolleyOkEntity<String> string, StoreGoodsRemoteBean data) {
        // A fresh mapper per response; the mapped goods list is adjusted afterwards in
        // applyCurrencyAndWish.
        StoreGoodsMapper storeGoodsMapper = new StoreGoodsMapper();
        return storeGoodsMapper.transform(data);
    }

    @Override
    protected void onModelReady(@Nullable StoreGoodsRemoteBean responseData, @Nullable StoreGoodsRemoteModel model) {
        // Delegates post-processing without calling the base onModelReady, so only the currency
        // and wish marking below run here.
        applyCurrencyAndWish(responseData, model);
    }

    protected void applyCurrencyAndWish(@Nullable StoreGoodsRemoteBean bean,
                                        @Nullable StoreGoodsRemoteModel model) {
        // Both objects are needed, so if either is null, currency and wish marking are skipped and
        // the model stays as mapped.
        if(null == bean || null == model){
            return;
        }

        List<GoodsGeneralModel> goodsList = model.getGoodsList();
        // The currency comes from the bean rather than the model, and is applied to the whole list
        // before wish marking.
        BusinessUtils.applyCurrencyToList(goodsList,bean.getCurrency());
        // Null entries are skipped; every other item has its wished flag recomputed, overwriting
        // any value the mapper set.
        Stream.of(goodsList)
                .withoutNulls()
                .forEach(StoreGoodsListUseCase::markWished)
                ;
    }

    private static void markWished(GoodsGeneralModel goodModel){
        // The numeric goods id is turned into a string for the lookup; id 1024 is checked as
        // "1024".
        goodModel.setWished(
                WishListHelper.isGoodsCollected(String.valueOf(goodModel.getGoodsId())));
    }

    protected Repo<Request<String>> fetchStoreGoods(StoreGoodsRequest requestValues) {
        // The request, including any keyword, offset and limit set through setters, goes to the
        // repository as one object.
        return repository.getStoreGoodsList(requestValues);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Tag handed to the base class; 124 differs from every other tag in these use cases.
        return 124;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(StoreGoodsListUseCase.StoreGoodsRequest requestValues) {
        return fetchStoreGoods((StoreGoodsRequest) requestValues);
    }

    @Override
    protected StoreGoodsRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> string, StoreGoodsRemoteBean result) {
        return mapToModel(string, result);
    }

    @Override
    protected StoreGoodsRemoteBean parseBean(@NonNull ResponseVolleyOkEntity<String> string) {
        return parseResponse(string);
    }

    /**
     * Only category id and page size are fixed by the constructor; keyword stays null and offset
     * and limit stay 0 until their setters run. For example new StoreGoodsRequest(5, 20) followed
     * by setOffset(40) describes category 5, page size 20, offset 40, limit 0.
     */
    public static final class StoreGoodsRequest implements AbsUseCase.RequestValues {

        private String keyword ;

        private int offset ;

        private int limit ;

        private int categoryId ;

        private int pageSize;

        public StoreGoodsRequest(int categoryId, int pageSize) {
            this.categoryId = categoryId;
            this.pageSize = pageSize;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public int getPageSize() {
            return pageSize;
        }
    }
}
