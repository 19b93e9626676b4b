/*
 * Loads the recommended categories for the goods and category ids in the view's params and sends
 * them to the view. The activity shows the loading view and then calls getCategoryRecommend. The
 * request is posted, and on success the bean goes to renderCategories, which hides the loading
 * view and calls showCategoryTab. On failure onResultError only hides the loading view, so no tabs
 * are built.
 */
package com.selritix.jollychic.ui.goods.detail.categoryrecommend;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.net.observer.IServerResult;
import com.selritix.jollychic.base.net.observer.NetObserver;
import com.selritix.jollychic.ui.goods.detail.categoryrecommend.model.CategoryRecommendRemoteBean;
import com.selritix.jollychic.ui.goods.detail.categoryrecommend.model.CategoryRecommendViewParams;
import com.selritix.jollychic.ui.goods.detail.model.entity.RecommendCategoryGoodsParams;
import com.selritix.jollychic.ui.goods.recommend.GoodsRecommendRequests;

/**
 * Category recommend presenter.
 * <p>
 */

public class CategoryRecommendPresenter extends BasePresenter implements CategoryRecommendContract.SubPresenter {

    /**
     * Get sub presenter interface.
     *
     * @return Sub presenter
     */
    @Override
    public IBasePresenter.ISubPresenter getSub() {
        // Returns this presenter as its sub presenter; the activity casts it to
        // CategoryRecommendContract.SubPresenter before calling getCategoryRecommend.
        return getSubPresenter();
    }

    //===========================

    public CategoryRecommendPresenter(IBaseView view) {
        super(view);
    }

    /**
     * Called when the http result is ok.
     *
     * @param result http result
     * @return Boolean
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        // Does nothing here; the categories are drawn in the NetObserver's onSuccess instead.
        return true;
    }

    /**
     * Called when the http result is an error; hides the loading view.
     *
     * @param result http result
     * @return Boolean
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {
        // Without this the loading view the activity showed in bindData would stay up after a
        // failed request.
        getView().getMsgBox().hideGLoading();
        return true;
    }

    /**
     * Get category list.
     */
    @Override
    public void getCategoryRecommend() {
        // The cast assumes the view's params are CategoryRecommendViewParams, which hold the goods
        // id and category id the request is built from.
        CategoryRecommendViewParams viewParams = (CategoryRecommendViewParams) getView().getViewParams();
        RecommendCategoryGoodsParams goodsParams = new RecommendCategoryGoodsParams(viewParams.getGoodsId(), viewParams.getCatId());

        api().postBody(GoodsRecommendRequests.buildCategoryRecommendRequest(goodsParams))
                .subscribe(new NetObserver() {
                    @Override
                    protected void onSuccess(@NonNull IServerResult result) {
                        // The cast assumes this request's server result is a
                        // CategoryRecommendRemoteBean.
                        renderCategories((CategoryRecommendRemoteBean)result);
                    }

                    protected void renderCategories(@NonNull CategoryRecommendRemoteBean result) {
                        // The loading view is hidden before the tabs are drawn, so it goes away
                        // even when the list is empty and showCategoryTab builds nothing.
                        CategoryRecommendPresenter.this.getView().getMsgBox().hideGLoading();
                        ((CategoryRecommendContract.SubView)CategoryRecommendPresenter.this.getView().getSub()).showCategoryTab(result.getCategoryList());
                    }
                });
    }

    //=====================================Internal methods====================================

    public CategoryRecommendContract.SubPresenter getSubPresenter() {
        // Returns the same instance that getSub hands out.
        return this;
    }
}
