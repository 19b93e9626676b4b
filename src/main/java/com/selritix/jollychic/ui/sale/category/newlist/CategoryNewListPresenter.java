/*
 * Loads a category's relation list and a home advert, and shows the advert only alongside the
 * categories. requestPage and requestData each start a use case, and onResultOk receives the
 * results and dispatches on the use-case tag. The two responses can come in either order. Each
 * result is kept in a field and showHomeAd is called from both branches, so whichever arrives
 * second shows the first advert.
 */
package com.selritix.jollychic.ui.sale.category.newlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.domain.cache.HomeAdUseCase;
import com.selritix.jollychic.domain.categoryrelation.CategoryRelationUseCase;
import com.selritix.jollychic.ui.sale.category.newlist.model.CategoryRelationListModel;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerModel;

public class CategoryNewListPresenter extends BasePresenter implements CategoryParentContract.SubPresenter {
    /**
     * Kept so that an advert arriving before the category list can still be shown once the list
     * arrives.
     */
    private HomeAdContainerModel  homeAdContainer;
    /**
     * Set before the server status is checked, so once it is non-null showHomeAd goes ahead even
     * after a failed category response.
     */
    private CategoryRelationListModel relationListModel;

    public CategoryNewListPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        getView().getMsgBox().hideProcessLoading();

        switch (result.getUseCaseTag()) {
            // category relation list
            case 104:
                handleCategoryResult(result);
                return true;

            // home advert
            case 128:
                homeAdContainer = (HomeAdContainerModel) result.getResult();
                showHomeAd(homeAdContainer);
                return true;

            default:
                return false;
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel error) {
        // Errors only hide the process loader and report themselves handled; the stored fields
        // stay as they were.
        getView().getMsgBox().hideProcessLoading();
        return true;
    }

    @Override
    public void requestPage(int catId) {
        // A catId of 0 starts no request.
        if (catId != 0) {
            GoodsRepository repository = RepositoryProvider.getGoodsRepository();
            CategoryRelationUseCase.CategoryRelationRequest reqParams = new CategoryRelationUseCase.CategoryRelationRequest(catId);
            executeUseCase(new CategoryRelationUseCase(createUseCaseBundle(), repository), reqParams);
        }
    }

    @Override
    public void requestData() {
        // Each call runs a new use case, and its result replaces homeAdContainer in onResultOk.
        HomeAdUseCase.HomeAdRequest reqParams = new HomeAdUseCase.HomeAdRequest.HomeAdRequestBuilder(56)
                .build();
        executeUseCase(new HomeAdUseCase(createUseCaseBundle(), RepositoryProvider.getGoodsRepository()), reqParams);
    }

    private void handleCategoryResult(ResultOkModel result) {
        relationListModel = (CategoryRelationListModel) result.getResult();
        CategoryRelationListModel resultModel = relationListModel;
        // On a server failure the view shows the error message, and neither the categories nor the
        // advert.
        if (resultModel.isServerDataOk()) {
            ((CategoryParentContract.SubView) getView().getSub()).showCategories(resultModel.getCategoryList());
            showHomeAd(homeAdContainer);
        } else {
            getView().getMsgBox().showErrorMsg(resultModel.getMessage());
        }
    }

    private void showHomeAd(@Nullable HomeAdContainerModel homeAdContainer) {
        // If the advert arrives first, relationListModel is still null and nothing is shown;
        // handleCategoryResult later calls this again with the stored container.
        if (relationListModel == null  ||  homeAdContainer == null) {
            return;
        }

        // Only the first advert in the list is shown.
        if (homeAdContainer.isServerDataOk()  &&  CollectionUtil.isNotEmpty(homeAdContainer.getHomeAdList())) {
            ((CategoryParentContract.SubView) getView().getSub()).showAdvert(homeAdContainer.getHomeAdList().get(0));
        }
    }

    /**
     * Returns this presenter; getSub delegates here.
     */
    public CategoryParentContract.SubPresenter getSubPresenter() {
        return this;
    }
}
