/*
 * Declares the view and presenter sides of a category page. The view receives a list of categories
 * and a non-null advert, and the presenter takes page requests by level as well as plain data
 * requests. Both are package-private nested interfaces.
 */
package com.selritix.jollychic.ui.sale.category.newlist;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.sale.category.newlist.model.CategoryInfoModel;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;

import java.util.ArrayList;

class CategoryParentContract {

    interface SubView extends IBaseView.ISubView {

        void showCategories(ArrayList<CategoryInfoModel> result);

        void showAdvert(@NonNull HomeAdvertModel advertModel);
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void requestPage(int level);

        void requestData();
    }
}
