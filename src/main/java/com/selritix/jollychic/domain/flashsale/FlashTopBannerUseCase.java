/*
 * Loads the flash-sale top banner and stamps a currency onto its goods. The request is an empty
 * marker passed to FlashSaleRepository.getFlashTopBanner. parseBean deserializes the body into a
 * FlashTopBannerRemoteMode, and buildModel returns that object unchanged through mapTopBanner.
 * onModelReady then copies the currency carried by the parsed bean onto each non-null goods entry
 * of its top banner.
 */
package com.selritix.jollychic.domain.flashsale;

import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.BaseCurrencyBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.FlashSaleRepository;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashTopBannerRemoteMode;

import java.util.List;

/**
 * Description: 加载顶部Banner，并给商品设置币种
 */
public class FlashTopBannerUseCase extends VolleyUseCase<AbsUseCase.RequestValues, Object, Object>{

    /**
     * Set in the constructor; loadTopBanner is its only caller.
     */
    @SuppressWarnings("JavaDoc")
    private FlashSaleRepository flashSaleRepository;

    /**
     * Carries no data. Because executeUseCase casts to it, any other RequestValues type throws
     * ClassCastException.
     */
    public static final class FlashTopBannerRequest implements RequestValues {

    }
    public FlashTopBannerUseCase(UseCaseBundle useCaseBundle, FlashSaleRepository flashSaleRepository) {
        super(useCaseBundle);
        this.flashSaleRepository = flashSaleRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        FlashTopBannerRequest request = (FlashTopBannerRequest) requestValues;
        return loadTopBanner(request);
    }


    @Override
    protected Object parseBean(@NonNull ResponseVolleyOkEntity<String> responseBean) {
        return parseResponse(responseBean);
    }

    protected FlashTopBannerRemoteMode parseResponse(@NonNull ResponseVolleyOkEntity<String> responseBean) {
        return parseRemoteModel(responseBean, FlashTopBannerRemoteMode.class);
    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, Object responseBean) {
        return mapTopBanner(volleyOkEntity, (FlashTopBannerRemoteMode) responseBean);
    }

    protected FlashTopBannerRemoteMode mapTopBanner(@NonNull ResponseVolleyOkEntity<String> responseBean, FlashTopBannerRemoteMode result) {
        return result;
    }

    @Override
    protected void onModelReady(@Nullable Object parseBean, @Nullable Object result) {
        // Both arguments are cast; null passes the cast, and applyCurrencyToGoods returns without
        // doing anything when the parsed bean is null.
        applyCurrencyToGoods((FlashTopBannerRemoteMode)parseBean,(FlashTopBannerRemoteMode)result);
    }

    /**
     * Works only on the parsed bean; the model argument is not read. It returns early when there
     * is no bean or no top banner. Example: a currency of "USD" and a goods list of three entries,
     * one of them null, sets "USD" on the two non-null entries.
     */
    protected void applyCurrencyToGoods(@Nullable FlashTopBannerRemoteMode originalBean, @Nullable FlashTopBannerRemoteMode model) {
        if(originalBean == null || originalBean.getTopBanner() == null){
            return;
        }
        applyCurrencyToList(originalBean.getTopBanner().getGoodsList(), originalBean.getCurrency());
    }

    /**
     * Wraps the list in a Lightweight-Stream-API stream and gives the same currency string to
     * every element, in list order.
     */
    private void applyCurrencyToList(@Nullable List<? extends BaseCurrencyBean> goodsList, String currency) {
        com.annimon.stream.Stream.of(goodsList).forEach(goodsBean -> applyCurrency(currency,goodsBean));
    }

    /**
     * Null list entries are skipped, so they do not stop the rest of the list from getting the
     * currency.
     */
    private static void applyCurrency(String currency, BaseCurrencyBean goodsBean) {
        if(goodsBean != null){
            goodsBean.setCurrency(currency);
        }
    }

    protected Repo<com.android.volley.request.base.Request<String>> loadTopBanner(FlashTopBannerRequest request){
        return flashSaleRepository.getFlashTopBanner(request);
    }

    @Override
    @UseCase
    protected short getTag() {
        return 105;
    }
}
