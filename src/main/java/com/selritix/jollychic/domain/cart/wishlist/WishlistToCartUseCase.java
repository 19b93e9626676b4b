/*
 * Moves wishlist items into the shopping bag by building up to three child use cases, which the
 * base class hands to the repository executor in list order. A goods-collect request is added when
 * items exist, a shopping-bag sync is always added, and an add-to-cart request is added only when
 * cart bundle params are cached and the user config needs sync. Each child gets a bundle carrying
 * this instance, which implements IUseCaseCallback. The bundle params read during collection are
 * kept in a field. A later result tagged 177 uses them to update the bag count, show a toast and
 * send an analytics event, and then clears the cache.
 */
package com.selritix.jollychic.domain.cart.wishlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.common.analytics.countly.CountlySenderManager;
import com.selritix.jollychic.base.common.analytics.countly.ToolCountly;
import com.selritix.jollychic.base.common.analytics.model.EventTraceModel;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.IUseCaseCallback;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.cart.DataCache;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.UseCaseFactory;
import com.selritix.jollychic.domain.account.usecase.SyncShoppingBagUseCase;
import com.selritix.jollychic.domain.cart.AddToCartUseCase;
import com.selritix.jollychic.domain.cart.wishlist.base.WishlistUseCaseBase;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.domain.repository.WishListRepository;
import com.selritix.jollychic.domain.usecase.wishlist.AddGoodsCollectUseCase;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;
import com.selritix.jollychic.ui.goods.sku.model.AddToBagRemoteModel;
import com.selritix.jollychic.ui.sale.other.entity.AddOrEditCartBundleParams;

import java.util.HashMap;
import java.util.List;

/**
 * Function:Add to bag
 */
public class WishlistToCartUseCase extends WishlistUseCaseBase<WishlistToCartUseCase.WishlistItemsParams> implements
        IUseCaseCallback {

    /**
     * Copy of DataCache's cart bundle params, taken in collectUseCases; createAddToCartUseCase and
     * the tag-177 branch of onResultOkFacade both read it, so collection must happen before
     * either.
     */
    private AddOrEditCartBundleParams bundleParams;


    @Override
    protected void collectUseCases(@NonNull List<AbsUseCase> useCases) {

        // The request values are cast to WishlistItemsParams; a null return means the item list
        // was empty and no collect step is queued.
        AddGoodsCollectUseCase goodsCollectUseCase = createWishlistUseCase((WishlistItemsParams) getRequestValues());
        if(goodsCollectUseCase != null) {
            useCases.add(goodsCollectUseCase);
        }
        // The sync step is always queued, so even an empty wishlist request still runs at least
        // one child.
        useCases.add(createSyncShoppingBagUseCase());

        // The field must be assigned before createAddToCartUseCase is called, because that method
        // reads bundleParams rather than the cache.
        bundleParams = DataCache.getInstance().getCartBundleParams();
        // Both conditions are required; with cached params but isNeedsSync() false, only the
        // collect and sync steps run.
        if(bundleParams != null && UserConfig.getInstance().isNeedsSync()) {
            useCases.add(createAddToCartUseCase());
        }
    }

    /**
     * Errors from every child use case are dropped here, so the user sees no failure message from
     * this flow.
     */
    @Override
    public void onResultErrorFacade(@NonNull ResultErrorModel resultErrorModel) {
        //ignore
    }

    @Override
    public void onResultOkFacade(@NonNull ResultOkModel resultOkModel) {
        // Only results tagged 177 are handled; results from the other children fall through
        // untouched.
        if(resultOkModel.getUseCaseTag() == 177) {
            AddToBagRemoteModel result = (AddToBagRemoteModel) resultOkModel.getResult();
            if(result.isServerDataOk()) {
                // Sets the stored bag count to exactly 1, not an increment, and commits it before
                // the toast is shown.
                UserConfig.getInstance().setKeySbCount(1).commit();
                CustomToast.showToast(result.getMessage());
            }

            // The analytics event is sent only when both the request params and the view trace
            // model are present; otherwise it is skipped silently.
            if(bundleParams.getRequestParams() != null && bundleParams.getViewTraceModel() != null) {
                AddOrEditCartRequestParams requestParams = bundleParams.getRequestParams();

                // Derived from the result code alone, not from isServerDataOk: code 0 gives
                // "success", any other value such as 1 or -1 gives "failed".
                String addToBagResult = result.getResult() == 0 ? "success" : "failed";

                // For example, skuId 12 and goodsId 34 with code 0 give
                // {"res":"success","sku":"12","gid":"34"}.
                HashMap<String, String> segmentation = new HashMap<>();
                segmentation.put("res",addToBagResult);
                segmentation.put("sku",String.valueOf(requestParams.getSkuId()));
                segmentation.put("gid",String.valueOf(requestParams.getGoodsId()));

                EventTraceModel eventTraceModel = ToolCountly.createEventTraceModel(
                        "key_addtobag_result",segmentation,bundleParams.getViewTraceModel());

                CountlySenderManager.getInstance().sendEventTrace(eventTraceModel);
            }

            // The cache is cleared on success and failure alike, so a later run queues no
            // add-to-cart step unless new params are cached.
            DataCache.getInstance().setCartBundleParams(null);
        }
    }

    @Nullable
    private AddGoodsCollectUseCase createWishlistUseCase(WishlistItemsParams params) {
        // An empty list, as judged by CollectionUtil.isEmpty, yields null, and the caller then
        // skips the collect step.
        if(CollectionUtil.isEmpty(params.getItems())) {
            return null;
        }

        // The task name comes from this class and the callback is this instance, the same as for
        // the other two children.
        UseCaseBundle bundle = new UseCaseBundle(UseCaseFactory.getTaskName(getClass()), this);
        WishListRepository repository = RepositoryProvider.getWishListRepository();
        AddGoodsCollectUseCase useCase = new AddGoodsCollectUseCase(bundle, repository);
        // The caller's item list is handed over as is.
        useCase.setRequestValues(new AddGoodsCollectUseCase.AddGoodsCollectParams(params.getItems()));

        return useCase;
    }

    @NonNull
    private SyncShoppingBagUseCase createSyncShoppingBagUseCase() {
        UseCaseBundle bundle = new UseCaseBundle(UseCaseFactory.getTaskName(getClass()), this);
        CartRepository repository = RepositoryProvider.getCartRepository();
        return new SyncShoppingBagUseCase(bundle, repository);
    }

    @NonNull
    private AddToCartUseCase createAddToCartUseCase() {
        // Wraps the cached request params that collectUseCases already confirmed come from a
        // non-null bundle.
        AddToCartUseCase.AddToCartRequest request = new AddToCartUseCase.AddToCartRequest(bundleParams.getRequestParams());
        UseCaseBundle bundle = new UseCaseBundle(UseCaseFactory.getTaskName(getClass()), this);
        AddToCartUseCase cartUseCase = new AddToCartUseCase(bundle, RepositoryProvider.getCartRepository());
        cartUseCase.setRequestValues(request);

        return cartUseCase;
    }

    /* 输入参数 */
    public static final class WishlistItemsParams implements AbsUseCase.RequestValues {
        private List<WishGoodsCollectParamModel> items;

        public WishlistItemsParams(List<WishGoodsCollectParamModel> items) {
            this.items = items;
        }
        public List<WishGoodsCollectParamModel> getItems() {
            return items;
        }
    }
}
