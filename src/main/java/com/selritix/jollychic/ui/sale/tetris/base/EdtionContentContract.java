/*
 * Declares the contract between an edition content view and its presenter. The presenter requests
 * data, further pages, coupons and store follows. The view reports back through show, failure,
 * no-data and per-item change callbacks.
 */
package com.selritix.jollychic.ui.sale.tetris.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.BaseEdtionOperationModel;

import java.util.List;

public interface EdtionContentContract {

    interface SubView extends IBaseView.ISubView{

        void refreshOver();

        /**
         * canLoadMore tells the view whether further pages can still be requested.
         */
        void loadMoreFinish(boolean canLoadMore);

        /**
         * retCode is the response code that comes with the models to display.
         */
        void showViews(@NonNull List<BaseEdtionOperationModel> models, int retCode);

        void showLoadMoreFailedView();

        void showRefreshFailedView();

        /** no data */
        void processViewForNoData();

        void couponResult(String msg);

        void notifyItemView(int index);

        void notifyItemRemoved(int index);

        void notifyItemRangeInserted(int position, int itemCount);
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter{

        void requestData();

        void requestFsData();

        void onLoadMore();

        void requestCoupon(String couponCode, int index);

        void requestFollowStore(int position);

        void requestFollowStoreListMore();

        /**
         * isFromCache tells whether the models came from cached data rather than a fresh response.
         */
        void processEdtionInfo(List<BaseEdtionOperationModel> models, int retCode, boolean isFromCache);

        @Nullable
        NativeEdtionContainerModel getCacheEdtionModel();

        /**
         * Returns the list position for a model id, matching the index-based notify callbacks on
         * the view.
         */
        int getPositionByModelId(int refreshModelId);
    }
}
