/*
 * Contract between CategoryGoodsPresenter and its sub-view. The presenter loads the first or the
 * next page for a filter model, and the view shows each page with its number or shows the empty
 * state.
 */
package com.selritix.jollychic.ui.sale.category.newlist;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.sale.category.model.CategoryFilterModel;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsRemoteModel;

public class CategoryNewListContract {

    interface Presenter extends IBasePresenter.ISubPresenter {
        void loadFirstPage(CategoryFilterModel filterModel);

        void loadNextPage(CategoryFilterModel filterModel);
    }

    interface View2 extends IBaseView.ISubView {
        void showGoods(CategoryGoodsRemoteModel remoteModel, int pageNum);

        void showEmpty();
    }
}
