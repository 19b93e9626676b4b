/*
 * Uses the base store goods presenter unchanged for views whose params are a
 * StoreGoodsListViewParam, with no goods moved to the top.
 */
package com.selritix.jollychic.ui.sale.store.category;

import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsListViewParam;

public class StoreGoodsListPresenter extends StoreGoodsBasePresenter<StoreGoodsListViewParam> {

    public StoreGoodsListPresenter(IBaseView<StoreGoodsListViewParam, StoreGoodsListContract.SubPresenter, StoreGoodsListContract.SubView> view) {
        super(view);
    }
}
