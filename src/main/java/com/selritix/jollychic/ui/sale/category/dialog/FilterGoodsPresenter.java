/*
 * Loads the goods list for the filter dialog. loadGoods picks the brand or category endpoint from
 * the view's params, posts the filter model, maps the reply to a CategoryGoodsRemoteModel and
 * delivers it on the main thread to the controller set by setController. The requesting flag is
 * false from the start of loadGoods until the observer's onAfter, and the controller reads it to
 * ignore sub-filter taps during a load. AutoDispose ties each subscription to the view's
 * lifecycle.
 */
package com.selritix.jollychic.ui.sale.category.dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.selritix.android.libs.common.tool.KeyboardUtil;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.base.net.http.Http;
import com.selritix.jollychic.base.net.observer.IServerResult;
import com.selritix.jollychic.base.net.observer.NetObserver;
import com.selritix.jollychic.ui.sale.category.brand.entity.GoodsListRequestParams;
import com.selritix.jollychic.ui.sale.category.CategoryListHelper;
import com.selritix.jollychic.ui.sale.category.dialog.model.DialogFilterViewParams;
import com.selritix.jollychic.ui.sale.category.model.CategoryFilterModel;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsMapper;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsViewParams;
import com.selritix.jollychic.ui.sale.request.GoodsRequests;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FilterGoodsPresenter extends BasePresenter implements IDefaultContract.SubPresenter  {

    /**
     * Must be set before a load succeeds, since onGoodsResult calls it without a null check.
     */
    private FilterDialogController2 controller;
    /**
     * true while idle; the name reads the other way round.
     */
    private boolean requesting = true;
    private CategoryGoodsViewParams viewParams;

    FilterGoodsPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return asSubPresenter();
    }

    public void setController(FilterDialogController2 controller) {
        this.controller = controller;
    }

    boolean isRequesting() {
        return requesting;
    }

    public IDefaultContract.SubPresenter asSubPresenter() {
        return this;
    }

    void loadGoods(CategoryFilterModel filterModel, boolean closeAfterLoad) {
        // Re-read on every load, so the view's params must be a DialogFilterViewParams.
        viewParams = ((DialogFilterViewParams) getView().getViewParams()).getCategoryViewParams().getCategoryViewParams();

        requesting = false;
        if (viewParams.isBrandPage()) {
            loadBrandGoods(filterModel, closeAfterLoad);
        } else {
            loadCategoryGoods(filterModel, closeAfterLoad);
        }
    }

    private void loadBrandGoods(CategoryFilterModel filterModel, boolean closeAfterLoad) {
        // With no brand id no request is sent.
        if (viewParams.getBrandId() == 0) {
            return;
        }

        GoodsListRequestParams listParams = new GoodsListRequestParams(viewParams.getBrandId(), 1, filterModel);
        listParams.setCatIds(viewParams.getCatIds());
        listParams.setExposureDataMap(createExposureMap());

        // The mapper runs before observeOn, so only the observer callbacks are moved to the main
        // thread; the cast needs the view to be a LifecycleOwner.
        Http.postBody(GoodsRequests.searchBrand(CategoryListHelper.buildGoodsListParams(listParams)), getView())
                .map(bean -> new CategoryGoodsMapper().transform(bean))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                .subscribe(new GoodsListObserver(closeAfterLoad));
    }

    private void loadCategoryGoods(CategoryFilterModel filterModel, boolean closeAfterLoad) {
        if (viewParams.getCategoryId() == 0) {
            return;
        }

        // Category loads pass 0 in the brand slot and send the category id as the cat id string,
        // plus the page's goods id.
        GoodsListRequestParams listParams = new GoodsListRequestParams(0, 1, filterModel);
        listParams.setCatIds(viewParams.getCategoryId() + "");
        listParams.setExposureDataMap(createExposureMap());

        Http.postBody(GoodsRequests.categoryGoodsList(CategoryListHelper.buildCategoryParams(listParams, viewParams.getGoodsId())), getView())
                .map(bean -> new CategoryGoodsMapper().transform(bean))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                .subscribe(new GoodsListObserver(closeAfterLoad));

    }

    /**
     * One observer per request, carrying whether the dialog should close once the result is bound.
     */
    private class GoodsListObserver extends NetObserver {

        private boolean closeAfterLoad;

        @Override
        protected void onFailure(@NonNull IServerResult result) {
            // Failures are cast to the same model so the server message can be shown.
            onGoodsError((CategoryGoodsRemoteModel) result);
        }

        @Override
        protected void onSuccess(@NonNull IServerResult result) {
            onGoodsResult((CategoryGoodsRemoteModel) result);
        }

        GoodsListObserver(boolean closeAfterLoad) {
            this.closeAfterLoad = closeAfterLoad;
        }

        protected void onGoodsResult(@NonNull CategoryGoodsRemoteModel goodsModel) {
            // Success hands the model to the controller, which rebuilds the dialog and closes it
            // when closeAfterLoad is true.
            controller.onGoodsLoaded(goodsModel, closeAfterLoad);
        }

        protected void onGoodsError(@NonNull CategoryGoodsRemoteModel goodsModel) {
            getView().getMsgBox().showErrorMsg(goodsModel.getMessage());
        }

        @Override
        protected void onAfterBefore(boolean beforeResult) {
            // Hides loading and the keyboard on every outcome.
            getView().getMsgBox().hideLoading();
            KeyboardUtil.hideSoftInput(getActivityCtx());
        }

        @Override
        protected void onAfter(boolean beforeResult) {
            // Re-enables sub-filter taps once this request has finished.
            requesting = true;
        }
    }

}
