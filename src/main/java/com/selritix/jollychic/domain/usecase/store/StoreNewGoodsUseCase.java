/*
 * Loads a store's new-arrival goods for a page number through StoreRepository, decodes them into
 * StoreNewGoodsRemoteBean and maps them to StoreNewGoodsRemoteModel, whose data list holds groups
 * of goods. onModelReady hands off to applyCurrencyAndWish, which first runs the base class's
 * onModelReady and then, group by group, applies the bean's currency to the goods and sets each
 * non-null item's wished flag from WishListHelper. The currency is read from the raw bean while
 * the goods come from the mapped model, so both must be present for any adjustment.
 */
package com.selritix.jollychic.domain.usecase.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.request.base.Request;
import com.annimon.stream.Stream;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.sale.store.StoreNewGoodsRemoteBean;
import com.selritix.jollychic.domain.repository.StoreRepository;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.store.newarrival.model.StoreNewDataModel;
import com.selritix.jollychic.ui.sale.store.newarrival.model.StoreNewGoodsMapper;
import com.selritix.jollychic.ui.sale.store.newarrival.model.StoreNewGoodsRemoteModel;

import java.util.List;

public class StoreNewGoodsUseCase extends VolleyUseCase<StoreNewGoodsUseCase.StoreNewGoodsRequest, StoreNewGoodsRemoteBean, StoreNewGoodsRemoteModel> {

    private StoreRepository repository;

    public StoreNewGoodsUseCase(UseCaseBundle useCaseBundle, StoreRepository repository) {
        super(useCaseBundle);

        this.repository = repository;
    }

    @UseCase
    protected StoreNewGoodsRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> string) {
        // Decodes the body into StoreNewGoodsRemoteBean with the base parseRemoteBean helper.
        return parseRemoteBean(string, StoreNewGoodsRemoteBean.class);
    }

    protected StoreNewGoodsRemoteModel mapToModel(@NonNull ResponseVolleyOkEntity<String> string, StoreNewGoodsRemoteBean data) {
        // A new mapper per response; the groups it builds are adjusted afterwards in
        // applyCurrencyAndWish.
        StoreNewGoodsMapper storeNewGoodsMapper = new StoreNewGoodsMapper();
        return storeNewGoodsMapper.transform(data);
    }

    @Override
    protected void onModelReady(@Nullable StoreNewGoodsRemoteBean responseData, @Nullable StoreNewGoodsRemoteModel model) {
        applyCurrencyAndWish(responseData, model);
    }

    protected void applyCurrencyAndWish(@Nullable StoreNewGoodsRemoteBean bean,
                                        @Nullable StoreNewGoodsRemoteModel model) {
        // The base onModelReady runs first and whatever the inputs, so its behaviour still happens
        // even when this method returns early below.
        super.onModelReady(bean, model);

        // With either object null there is no currency source or no goods to adjust, so the model
        // stays as mapped.
        if(null == bean || null == model){
            return;
        }

        List<StoreNewDataModel> dataList = model.getDataList();
        // A null or empty data list, as CollectionUtil judges it, leaves every group untouched.
        if(CollectionUtil.isNotEmpty(dataList)){
            List<GoodsGeneralModel> goodsList;
            // Each group is dereferenced, so the data list must not hold null groups.
            for (StoreNewDataModel item : dataList){
                goodsList = item.getGoodsList();
                // Every group gets the same bean-level currency; with two groups of 3 and 5 goods,
                // all 8 items receive it.
                BusinessUtils.applyCurrencyToList(goodsList,bean.getCurrency());
                // Null goods inside a group are skipped; each other item has its wished flag
                // overwritten with the current wish-list state.
                Stream.of(goodsList)
                        .withoutNulls()
                        .forEach(StoreNewGoodsUseCase::markWished)
                        ;
            }
        }
    }

    private static void markWished(GoodsGeneralModel goodModel){
        // The lookup key is the goods id as a decimal string, so id 77 is checked as "77".
        goodModel.setWished(
                WishListHelper.isGoodsCollected(String.valueOf(goodModel.getGoodsId())));
    }

    protected Repo<Request<String>> fetchStoreNewGoods(StoreNewGoodsRequest requestValues) {
        // Hands the page number request to the repository's new-goods call.
        return repository.getStoreNewGoods(requestValues);
    }

    @Override
    protected short getTag() {
        // Tag handed to the base class; 122 differs from every other tag in these use cases.
        return 122;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(StoreNewGoodsUseCase.StoreNewGoodsRequest requestValues) {
        return fetchStoreNewGoods((StoreNewGoodsRequest) requestValues);
    }

    @Override
    protected StoreNewGoodsRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> string, StoreNewGoodsRemoteBean result) {
        return mapToModel(string, result);
    }

    @Override
    @UseCase
    protected StoreNewGoodsRemoteBean parseBean(@NonNull ResponseVolleyOkEntity<String> string) {
        return parseResponse(string);
    }

    /**
     * Only a page number is sent; it is stored as given with no range check.
     */
    public static final class StoreNewGoodsRequest implements AbsUseCase.RequestValues {

        private int pageNum;

        public StoreNewGoodsRequest(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

}
