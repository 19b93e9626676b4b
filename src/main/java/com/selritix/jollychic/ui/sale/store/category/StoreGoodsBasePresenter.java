/*
 * Runs paged goods-list requests for a store and sends each page back to its view. The view drives
 * it through requestGoodsList, refreshGoodsList, loadMore and the sort methods, while pageNumber
 * and the chosen sort are kept here and read at request time. Results come back through onResultOk
 * and onResultError, which act only on use-case tag 124 and pass on the rest by returning false. A
 * successful page is forwarded with the page number it was requested for.
 */
package com.selritix.jollychic.ui.sale.store.category;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.StoreRepository;
import com.selritix.jollychic.domain.usecase.store.StoreGoodsListUseCase;
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.store.category.model.StoreSortModel;

public class StoreGoodsBasePresenter<TParams extends BaseViewParamsModel> extends BasePresenter
        implements StoreGoodsListContract.SubPresenter {

    /**
     * The page to request; set to 1 by initVariable and refreshGoodsList, raised by loadMore, and
     * lowered again when a load-more fails.
     */
    protected int pageNumber;
    /**
     * Null until the view picks a sort; from then on its value and direction are sent with every
     * request.
     */
    private StoreSortModel sortModel;

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return asSubPresenter();
    }

    public StoreGoodsBasePresenter(IBaseView view) {
        super(view);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        int useCaseTag = result.getUseCaseTag();
        // Results of other use cases are left for other handlers.
        if (useCaseTag != 124) {
            return false;
        }
        ((StoreGoodsListContract.SubView) getView().getSub()).setFirstVisitNet(false);
        ((StoreGoodsListContract.SubView) getView().getSub()).hideCustomProcessLoading();
        // Both the view's own progress bar and the message box loading are hidden before the data
        // is handled.
        getView().getMsgBox().hideLoading();
        handleGoodsResult((StoreGoodsRemoteModel) result.getResult());
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {
        int useCaseTag = result.getUseCaseTag();
        if (useCaseTag != 124) {
            return false;
        }
        ((StoreGoodsListContract.SubView) getView().getSub()).hideCustomProcessLoading();
        getView().getMsgBox().hideLoading();
        // A failure while isFirstVisitNet is true shows the full failure layout; otherwise a page
        // 1 failure shows the refresh snack, and a failed load-more of, say, page 3 drops back to
        // page 2 so the next loadMore asks for page 3 again.
        if (((StoreGoodsListContract.SubView) getView().getSub()).isFirstVisitNet()) {
            ((StoreGoodsListContract.SubView) getView().getSub()).showFirstVisitNetFailed();
        } else {
            if (pageNumber == 1) {
                ((StoreGoodsListContract.SubView) getView().getSub()).showSnackForRefreshFailed();
            } else if (pageNumber > 1) {
                pageNumber--;
                ((StoreGoodsListContract.SubView) getView().getSub()).showSnackForLoadMoreFailed();
            }
        }
        return true;
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        pageNumber = 1;
    }

    @Override
    public void requestGoodsList() {
        StoreRepository storeRepository = RepositoryProvider.getStoreRepository();
        StoreGoodsListUseCase.StoreGoodsRequest requestValues = new StoreGoodsListUseCase.StoreGoodsRequest(
                ((StoreGoodsListContract.SubView) getView().getSub()).getStoreId(), pageNumber);
        // The view's category id goes in as the keyword; when a sort is chosen, its sort value and
        // sortBy go into the limit and offset fields.
        requestValues.setKeyword(((StoreGoodsListContract.SubView) getView().getSub()).getCatId());
        if (sortModel != null) {
            requestValues.setLimit(sortModel.getSortValue());
            requestValues.setOffset(sortModel.getSortBy());
        }
        executeUseCase(new StoreGoodsListUseCase(createUseCaseBundle(), storeRepository), requestValues);
    }

    @Override
    public void refreshGoodsList() {
        // Restarts from page 1 behind the message box loading, which onResultOk or onResultError
        // hides.
        pageNumber = 1;
        getView().getMsgBox().showLoading();
        requestGoodsList();
    }

    /**
     * Any value other than 1, including 0, becomes 1.
     */
    @Override
    public void changeSort(StoreSortModel storeSortModel) {
        // toggle between 1 and 2
        storeSortModel.setSortBy(1 == storeSortModel.getSortBy() ? 2 : 1);
    }

    @Override
    public void loadMore() {
        // Raised before the request; onResultError lowers it again if the request fails.
        pageNumber++;
        requestGoodsList();
    }

    @Override
    public void changeSelectSort(StoreSortModel storeSortModel) {
        this.sortModel = storeSortModel;
    }

    protected void handleGoodsResult(StoreGoodsRemoteModel remoteModel) {
        // When the server reports failure, its message is shown and the view gets no data.
        if (remoteModel.isServerDataOk()) {
            ((StoreGoodsListContract.SubView) getView().getSub()).processDataBack(remoteModel, pageNumber);
        } else {
            getView().getMsgBox().showErrorMsg(remoteModel.getMessage());
        }
    }

    public StoreGoodsListContract.SubPresenter asSubPresenter() {
        return this;
    }
}
