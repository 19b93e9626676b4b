package com.selritix.jollychic.domain.cart.wishlist;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.IUseCaseCallback;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.manager.event.EventParams;
import com.selritix.jollychic.base.manager.event.GlobalEventManager;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.UseCaseFactory;
import com.selritix.jollychic.domain.cart.usecase.CartNumPriceUseCase;
import com.selritix.jollychic.domain.cache.AppContextRequest;
import com.selritix.jollychic.domain.cart.wishlist.base.WishlistUseCaseBase;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartNumPriceModel;

import java.util.List;

/**
 * 描述 购物车数量刷新
 */
public class CartNumRefreshCallback
            extends
                WishlistUseCaseBase<AppContextRequest>
            implements
                IUseCaseCallback {

    @Override
    protected void collectUseCases(@NonNull List<AbsUseCase> useCaseList) {
        useCaseList.add(checkJobUseTime());
    }

    private CartNumPriceUseCase checkJobUseTime() {
        UseCaseBundle useCaseBundle = new UseCaseBundle(
                                              UseCaseFactory.getTaskName(getClass()), this
                                        );

        return new CartNumPriceUseCase(useCaseBundle, RepositoryProvider.getCartRepository());
    }

    @Override
    public void onResultOkFacade(@NonNull ResultOkModel resultOkModel) {
        if (resultOkModel.getUseCaseTag() == 233) {
            CartNumPriceModel cartNumPriceModel = (CartNumPriceModel) resultOkModel.getResult();

            if (cartNumPriceModel.isServerDataOk()) {
                int shoppingBagNum = cartNumPriceModel.getTotalNum();

                if (UserConfig.getInstance().getKeySbCount() == shoppingBagNum) {
                    return;
                }

                UserConfig.getInstance().setKeySbCount(shoppingBagNum).commit();
                callAfterUseCase();
            }
        }
    }

    @Override
    public void onResultErrorFacade(@NonNull ResultErrorModel errorModel) {
    }

    private void callAfterUseCase() {
        UseCaseExecutor.getInstance().post(CartNumRefreshCallback::createUseCaseList);
    }

    private static void createUseCaseList() {
        EventParams eventParams = new EventParams("action_type_refresh_bag_num");
        GlobalEventManager.getInstance().notice(eventParams);
    }
}
