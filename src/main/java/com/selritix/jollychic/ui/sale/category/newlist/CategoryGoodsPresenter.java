/*
 * Loads pages of category goods for a sub-view and picks one of two sources from the view's
 * parameters: a plain category listing or a recommendation listing. loadFirstPage resets pageNum
 * to 1 and loadNextPage increments it, then both go through loadGoods. Each source maps its
 * response to CategoryGoodsRemoteModel and feeds the same observer on the main thread, tied to the
 * view's lifecycle through AutoDispose. On success the view gets the goods and their page number,
 * and the first non-empty result sends one AppsFlyer content-list report. On failure or error the
 * page counter steps back, and on the first page the view shows its empty state.
 */
package com.selritix.jollychic.ui.sale.category.newlist;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.net.http.Http;
import com.selritix.jollychic.base.net.observer.NetObserver;
import com.selritix.jollychic.ui.goods.detail.categoryrecommend.CategoryRecommendMapper;
import com.selritix.jollychic.ui.goods.detail.categoryrecommend.model.CategoryRecommendRemoteBean;
import com.selritix.jollychic.ui.goods.detail.model.entity.RecommendCategoryGoodsParams;
import com.selritix.jollychic.ui.goods.recommend.GoodsRecommendRequests;
import com.selritix.jollychic.ui.other.func.bi.appsflyer.AppsFlyerManager;
import com.selritix.jollychic.ui.sale.category.CategoryHelper;
import com.selritix.jollychic.ui.sale.category.brand.entity.GoodsListRequestParams;
import com.selritix.jollychic.ui.sale.category.model.CategoryFilterModel;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsMapper;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsRemoteBean;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.category.newlist.model.CategoryNewViewParams;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;
import com.selritix.jollychic.ui.sale.request.GoodsRequests;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

public class CategoryGoodsPresenter extends BasePresenter implements CategoryNewListContract.Presenter {
    /**
     * One-based page being requested; it is set before each request and stepped back on failure,
     * so a repeated loadNextPage asks for the failed page again.
     */
    private int pageNum;
    /**
     * Never cleared in this class, so the AppsFlyer report is sent at most once per presenter,
     * even across later loadFirstPage calls.
     */
    private boolean exposureReported;

    CategoryGoodsPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    /**
     * Keeps the counter at 1 or above: a failed page 3 goes back to 2, so the next loadNextPage
     * asks for 3 again, while a failed page 1 stays at 1.
     */
    private void decrementPage() {
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void loadFirstPage(CategoryFilterModel filterModel) {
        pageNum = 1;
        loadGoods(filterModel);
    }

    @Override
    public void loadNextPage(CategoryFilterModel filterModel) {
        // The increment happens before the request; the observer undoes it if the request fails.
        pageNum++;
        loadGoods(filterModel);
    }

    /**
     * Only page 1 shows the empty state; a failed later page leaves the goods already on screen.
     */
    private void showEmptyIfFirstPage() {
        if (pageNum == 1) {
            ((CategoryNewListContract.View2) getView().getSub()).showEmpty();
        }
    }

    private void loadGoods(CategoryFilterModel filterModel) {
        // In recommendation mode the filter model is not used.
        if (((CategoryNewViewParams) getView().getViewParams()).isCategoryRecommend()) {
            loadRecommendGoods();
        } else {
            loadCategoryGoods(filterModel);
        }
    }

    private void loadCategoryGoods(CategoryFilterModel filterModel) {
        // A catId of 0 sends no request, so no observer callback runs and pageNum keeps the value
        // just set.
        if (((CategoryNewViewParams) getView().getViewParams()).getCatId() != 0) {
            GoodsListRequestParams jsonParams = new GoodsListRequestParams(0, pageNum, filterModel);
            jsonParams.setCatIds(String.valueOf(((CategoryNewViewParams) getView().getViewParams()).getCatId()));
            jsonParams.setExposureDataMap(createExposureMap());

            // The request body comes from the CategoryListHelper in the parent category package,
            // not the one in this package, and also carries the goodsId. Mapping runs before
            // observeOn switches to the main thread. The cast requires the view to be a
            // LifecycleOwner, and AutoDispose ends the subscription with that lifecycle.
            Http.postBody(GoodsRequests.categoryGoodsList(com.selritix.jollychic.ui.sale.category.CategoryListHelper.buildCategoryParams(jsonParams,
                ((CategoryNewViewParams) getView().getViewParams()).getGoodsId())), getView())
                .map(CategoryGoodsPresenter::transformGoods)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                .subscribe(createGoodsObserver());
        }
    }

    /**
     * Used as a map function, so an exception from the mapper travels down the stream as an error
     * instead of reaching onSuccess.
     */
    private static CategoryGoodsRemoteModel transformGoods(CategoryGoodsRemoteBean remoteBean) throws Exception {
        return new CategoryGoodsMapper().transform(remoteBean);
    }


    /**
     * Unlike the category path, this path does not check catId; both goodsId and catId go into the
     * request along with the current page.
     */
    private void loadRecommendGoods() {
        CategoryNewViewParams viewParams = (CategoryNewViewParams) getView().getViewParams();
        RecommendCategoryGoodsParams reqParams = new RecommendCategoryGoodsParams(viewParams.getGoodsId(),
            viewParams.getCatId());
        reqParams.setPageNum(pageNum);

        Http.postBody(GoodsRecommendRequests.buildCategoryRecommendRequest(reqParams))
            .map(CategoryGoodsPresenter::transformRecommend)
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
            .subscribe(createGoodsObserver());
    }

    /**
     * The mapper's result is cast, so a result of any other type fails the stream with a
     * ClassCastException.
     */
    private static CategoryGoodsRemoteModel transformRecommend(CategoryRecommendRemoteBean remoteBean) throws Exception {
        return (CategoryGoodsRemoteModel) new CategoryRecommendMapper().transform(remoteBean);
    }

    @NotNull
    private NetObserver<CategoryGoodsRemoteModel> createGoodsObserver() {
        return new NetObserver<CategoryGoodsRemoteModel>() {
            @Override
            protected void onSuccess(@NonNull CategoryGoodsRemoteModel remoteModel) {
                handleSuccess(remoteModel);
            }

            @Override
            protected void onFailure(@NonNull CategoryGoodsRemoteModel remoteModel) {
                handleFailure(remoteModel);
            }

            @Override
            protected void onErrors(Throwable e) {
                // The empty check runs before the decrement. For example, if page 2 fails, pageNum
                // is still 2, so no empty state is shown and the counter then drops to 1. In the
                // reverse order the counter would already be 1 and the empty state would be shown
                // wrongly.
                showEmptyIfFirstPage();
                decrementPage();
            }

            @Override
            protected void onAfterBefore(boolean before) {
                // Both loaders are hidden whatever the before flag is.
                CategoryGoodsPresenter.this.getView().getMsgBox().hideProcessLoading();
                CategoryGoodsPresenter.this.getView().getMsgBox().hideLoading();
            }

            protected void handleSuccess(@NonNull CategoryGoodsRemoteModel remoteModel) {
                // The goods list goes to HomeRouteHelper.syncWishState before the view receives
                // it.
                HomeRouteHelper.syncWishState(remoteModel.getGoodsList());
                ((CategoryNewListContract.View2) CategoryGoodsPresenter.this.getView().getSub()).showGoods(remoteModel, pageNum);
                handleGoodsList(remoteModel);
            }

            protected void handleFailure(@NonNull CategoryGoodsRemoteModel remoteModel) {
                // Same order as in onErrors, and then the server's message is shown.
                showEmptyIfFirstPage();
                decrementPage();
                CategoryGoodsPresenter.this.getView().getMsgBox().showMsg(remoteModel.getMessage());
            }
        };
    }

    private void handleGoodsList(CategoryGoodsRemoteModel remoteModel) {
        List<GoodsGeneralModel> goodsList = remoteModel.getGoodsList();
        // Only a non-empty page is reported, so an empty page does not use up the one-time report.
        if (CollectionUtil.getSize(goodsList) > 0) {
            reportExposure(goodsList);
        }
    }

    private void reportExposure(List<GoodsGeneralModel> goodsList) {
        if (!exposureReported) {
            exposureReported = true;
            // Sends the top goods ids that CategoryHelper picks from this first reported page.
            AppsFlyerManager.getInstance().trackContentList(getActivityCtx(), CategoryHelper.getTopGoodsIds(goodsList));
        }
    }

    /**
     * Returns this presenter; getSub delegates here.
     */
    public CategoryNewListContract.Presenter getSubPresenter() {
        return this;
    }
}
