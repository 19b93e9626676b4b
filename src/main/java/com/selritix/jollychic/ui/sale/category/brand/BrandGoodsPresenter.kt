/*
 * Drives the brand goods list: refresh and load-more calls set a page counter, post a filtered
 * goods-list request for the brand in the view parameters, map the reply to a model and hand it to
 * the view on the main thread. An ad container loaded through a use case is cached and shown only
 * once a goods page exists, so ads and goods may arrive in either order. On errors, the
 * first-visit flag and the page number pick the snack. The first non-empty page is reported to
 * analytics once.
 */
package com.selritix.jollychic.ui.sale.category.brand

import androidx.lifecycle.LifecycleOwner

import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.http.Http
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.domain.cache.HomeAdUseCase
import com.selritix.jollychic.ui.other.func.bi.analytics.FirebaseTracker
import com.selritix.jollychic.ui.other.func.bi.appsflyer.AppsFlyerManager
import com.selritix.jollychic.ui.sale.category.CategoryHelper
import com.selritix.jollychic.ui.sale.category.buildGoodsListParams
import com.selritix.jollychic.ui.sale.category.brand.entity.GoodsListRequestParams
import com.selritix.jollychic.ui.sale.category.model.CategoryFilterModel
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsRemoteModel
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsViewParams
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerModel
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper
import com.selritix.jollychic.ui.sale.request.GoodsRequests
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers

import android.os.Bundle

class BrandGoodsPresenter(iBaseView: IBaseView<CategoryGoodsViewParams?, BrandGoodsContract.SubPresenter, BrandGoodsContract.SubView>)
    : BasePresenter<CategoryGoodsViewParams?, BrandGoodsContract.SubPresenter, BrandGoodsContract.SubView>(iBaseView), BrandGoodsContract.SubPresenter {

    /**
     * Page to request next; starts at 1, rises before a load-more request and drops back when that
     * request errors.
     */
    private var pageNum = 1
    /**
     * Last goods reply; renderAdInfo shows no ad while this is null.
     */
    private var remoteModel: CategoryGoodsRemoteModel? = null
    /**
     * Latest ad container, kept even when not shown so a later first-page render can show it.
     */
    private var adContainer: HomeAdContainerModel? = null
    /**
     * Set on the first tracked list and never reset, so a refresh does not report the list again.
     */
    private var listTracked = false


    override fun getSub(): BrandGoodsPresenter = this

    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        view.msgBox.hideProcessLoading()
        view.msgBox.hideLoading()
        // Only use-case results tagged 128 are treated as the ad container; any other result just
        // hides the loaders.
        if (resultOkModel.useCaseTag == 128) {
            renderAdInfo(resultOkModel.result as? HomeAdContainerModel?)
        }
        return true
    }

    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        view.msgBox.hideProcessLoading()
        view.msgBox.hideLoading()
        return true
    }

    override fun requestLoadMore(categoryFilterModel: CategoryFilterModel) {
        pageNum++
        requestGoods(categoryFilterModel)
    }

    override fun requestRefresh(categoryFilterModel: CategoryFilterModel) {
        pageNum = 1
        requestGoods(categoryFilterModel)
    }

    /**
     * The result comes back through onResultOk, not through a callback here.
     */
    override fun requestAdInfo() {
        val reqModel = HomeAdUseCase.HomeAdRequest.HomeAdRequestBuilder(59)
                .build()
        executeUseCase(HomeAdUseCase(createUseCaseBundle(), RepositoryProvider.getGoodsRepository()),
                reqModel)
    }

    /**
     * Example: a load more for page 3 errors, pageNum drops back to 2, and the next load more asks
     * for page 3 again. A failed refresh keeps pageNum at 1.
     */
    private fun handleLoadMoreFailure() {
        if (view.sub.getIsFirstVisitNet()) {
            view.sub.showSnackForFirstVisitNetFailed()
        } else {
            if (pageNum == 1) {
                view.sub.showSnackForRefreshFailed()
            } else {
                if (pageNum > 1) {
                    pageNum--
                }
                view.sub.showSnackForLoadMoreFailed()
            }
        }
    }

    private fun requestGoods(filterModel: CategoryFilterModel) {
        // The casts assume viewParams is a non-null CategoryGoodsViewParams. A brandId of 0
        // returns with no request and without hiding any loader.
        val viewParams = view.viewParams as CategoryGoodsViewParams
        if (viewParams.brandId == 0) {
            return
        }
        val brandId = (view.viewParams as CategoryGoodsViewParams).brandId
        val goodsListRequestParams = GoodsListRequestParams(brandId, pageNum, filterModel)
        goodsListRequestParams.catIds = (view.viewParams as CategoryGoodsViewParams).catIds
        goodsListRequestParams.exposureDataMap = createExposureMap()
        // The view must be a LifecycleOwner, because the subscription is disposed at the matching
        // end event of its lifecycle.
        Http.postBody(GoodsRequests.categoryGoodsList(buildGoodsListParams(goodsListRequestParams) as HashMap<String, Any>), view)
                .map(RemoteBeanToModelFunction)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner)))
                .subscribe(object : NetObserver<CategoryGoodsRemoteModel>() {

                    override fun onSuccess(categoryModel: CategoryGoodsRemoteModel) {
                        // Passes the pageNum field as it reads when the reply arrives.
                        renderGoodsList(categoryModel, pageNum)
                    }

                    override fun onFailure(categoryModel: CategoryGoodsRemoteModel) {
                        // A reply flagged as failed shows its own message and leaves pageNum as it
                        // is.
                        view.msgBox.showMsg(categoryModel.message)
                    }

                    override fun onErrors(throwable: Throwable?) {
                        this@BrandGoodsPresenter.handleLoadMoreFailure()
                    }

                    // Runs whether or not the request erred, so both loaders are hidden on each
                    // outcome this observer reports.
                    override fun onAfterBefore(isError: Boolean) {
                        view.msgBox.hideProcessLoading()
                        view.msgBox.hideLoading()
                    }
                })
    }

    private fun renderGoodsList(remoteModel: CategoryGoodsRemoteModel, pageNum: Int) {
        // Stored before renderAdInfo runs, because that method skips the ad while remoteModel is
        // null.
        this.remoteModel = remoteModel
        // Wish state is synced on the goods before the view shows them.
        HomeRouteHelper.syncWishState(remoteModel.goodsList)
        view.sub.showGoodsList(remoteModel, pageNum)
        view.sub.refreshSuggestFilterView(remoteModel.suggestInfoList)
        view.sub.updateRequestFilterInfo(remoteModel.filterInfoList)
        processGoodsList(remoteModel)
        // Only a first page shows the cached ad again, so load-more pages leave the ad alone.
        if (pageNum == 1) {
            renderAdInfo(adContainer)
        }
    }

    private fun renderAdInfo(container: HomeAdContainerModel?) {
        // Cached before the checks, so an ad that arrives before any goods is shown later by the
        // first page render. Only the first ad in the list is shown.
        adContainer = container
        if (remoteModel == null || container == null
                || !container.isServerDataOk || container.homeAdList.isNullOrEmpty()) {
            return
        }
        view.sub!!.showAdView(container.homeAdList[0])
    }

    private fun processGoodsList(remoteModel: CategoryGoodsRemoteModel) {
        // Empty pages are skipped, so the one-time tracking waits for a page that has goods.
        if (remoteModel.goodsList.isNullOrEmpty()) {
            return
        }
        trackGoodsList(remoteModel.goodsList)
    }

    private fun trackGoodsList(goodsList: List<GoodsGeneralModel>) {
        if (listTracked) {
            return
        }
        listTracked = true
        // AppsFlyer is called whenever the flag is first set. The Firebase event also needs an
        // active view, so if the view is inactive then, that event is skipped for good.
        AppsFlyerManager.getInstance().trackContentList(activityCtx, CategoryHelper.getTopGoodsIds(goodsList))
        if (view != null && view.isActive) {
            FirebaseTracker.getInstance().logEvent("view_item_list", object : Consumer2<Bundle> {
                override fun accept(bundle: Bundle) {
                    bundle.putString("item_category", (view.viewParams as CategoryGoodsViewParams).categoryId.toString())
                }
            })
        }
    }
}
