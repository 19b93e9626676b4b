/*
 * Loads a page of goods through getFreeShippingCollectGoodsList, using the goods ids, sku ids,
 * price bounds and page number held in CollectGoodsParams. buildModel parses the response straight
 * into a CollectGoodsModel. onModelReady then marks each goods entry as wished or not from the
 * local wish list and applies the model's currency to the whole list. Both steps change the goods
 * models in place and return nothing.
 */
package com.selritix.jollychic.domain.cart.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CollectGoodsModel;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.List;

/**
 * Get collect free shipping list use case
 */
public class CollectFreeShippingGoodsUseCase extends VolleyUseCase <AbsUseCase.RequestValues, Object, Object>{

    private CartRepository cartRepository;

    public CollectFreeShippingGoodsUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle);

        this.cartRepository = cartRepository;
    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> entity, Object remoteBean) {
        // remoteBean is cast, but parseCollectGoods does not read it.
        return parseCollectGoods(entity, (DefaultRemoteBean) remoteBean);
    }

    @Override
    protected void onModelReady(@Nullable Object remoteBean, @Nullable Object model) {
        // Assumes model is the CollectGoodsModel from buildModel; a null model stops in
        // processCollectGoods.
        processCollectGoods((DefaultRemoteBean)remoteBean, (CollectGoodsModel)model);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 234;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return fetchCollectGoods((CollectGoodsParams)requestValues);
    }

    protected Repo<com.android.volley.request.base.Request<String>> fetchCollectGoods(CollectGoodsParams params){
        return cartRepository.getFreeShippingCollectGoodsList(params);
    }

    protected CollectGoodsModel parseCollectGoods(@NonNull ResponseVolleyOkEntity<String> okEntity, DefaultRemoteBean remoteBean) {
        return parseRemoteModel(okEntity, CollectGoodsModel.class);
    }

    // Sets the wished flag from the local wish list
    private static void markWished(GoodsGeneralModel goodsModel) {
        // isGoodsCollected is called with a String, so the numeric id is first turned into its
        // decimal text; for example, id 1024 is looked up as "1024".
        goodsModel.setWished(WishListHelper.isGoodsCollected(String.valueOf(goodsModel.getGoodsId())));
    }

    protected void processCollectGoods(@Nullable DefaultRemoteBean remoteBean, @Nullable CollectGoodsModel model){
        if (model == null) {
            return;
        }

        // Each goods entry's wished flag is refreshed from the local wish list on every load,
        // overwriting any wished value the parsed response carried.
        Stream.of(model.getGoodsList()).forEach(goodsModel -> markWished(goodsModel));
        // The same model-level currency is applied to every goods entry.
        BusinessUtils.applyCurrencyToList(model.getGoodsList(), model.getCurrency());
    }

    public static final class CollectGoodsParams implements AbsUseCase.RequestValues {

        private List<Integer> goodsIds;//商品goodsId集合
        private List<Integer> skuIds;//skuId集合
        private double minPrice;//最小金额
        private double maxPrice;//最高金额
        private int pageNum;

        /**
         * The no-argument constructor leaves both lists null, both prices 0.0 and pageNum 0 until
         * the setters fill them.
         */
        public CollectGoodsParams() {
        }

        public CollectGoodsParams(List<Integer> goodsIds, List<Integer> skuIds, double minPrice, double maxPrice, int pageNum) {
            this.goodsIds = goodsIds;
            this.skuIds = skuIds;
            this.minPrice = minPrice;
            this.maxPrice = maxPrice;
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        /**
         * Lets one params object be reused for later pages by changing only the page number.
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public List<Integer> getGoodsIds() {
            return goodsIds;
        }

        public void setGoodsIds(List<Integer> goodsIds) {
            this.goodsIds = goodsIds;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public List<Integer> getSkuIds() {
            return skuIds;
        }

        public void setSkuIds(List<Integer> skuIds) {
            this.skuIds = skuIds;
        }
    }

}
