package com.selritix.jollychic.domain.cart.wishlist;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.common.factory.UseCaseFactory;
import com.selritix.jollychic.domain.resource.NativeResourceCheckUseCase;
import com.selritix.jollychic.domain.cart.wishlist.base.WishlistUseCaseBase;

import java.util.List;

/**
 * 描述 组合用例，传参使用RequestValues
 */
public class UseCaseBatch extends WishlistUseCaseBase<UseCaseBatch.UseCaseArgs> {

    @Override
    protected void collectUseCases(@NonNull List<AbsUseCase> useCaseList) {
        useCaseList.add(buildCheckUseCase(getRequestValues()));

        if (getRequestValues().getEnabled()) {
            useCaseList.add(UseCaseFactory.createProfileUseCase(getClass()));
        }
    }

    private NativeResourceCheckUseCase buildCheckUseCase(UseCaseArgs values) {
        NativeResourceCheckUseCase useCase = new NativeResourceCheckUseCase();
        useCase.setRequestValues(
                new NativeResourceCheckUseCase.ResourceCheckParams(values.getContext(), values.getEnabled())
        );

        return useCase;
    }

//    ####### Args #######

    public static final class UseCaseArgs implements AbsUseCase.RequestValues {

        private Context context;
        private boolean enabled;

        public UseCaseArgs(Context context, boolean enabled) {
            this.context = context;
            this.enabled = enabled;
        }

        Context getContext() {
            return context;
        }

        boolean getEnabled() {
            return enabled;
        }
    }
}
