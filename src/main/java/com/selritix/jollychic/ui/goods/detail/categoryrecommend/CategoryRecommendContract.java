/*
 * Links the two roles of the recommended-category screen: the presenter's getCategoryRecommend
 * fetches the categories and passes the list to the view's showCategoryTab.
 */
package com.selritix.jollychic.ui.goods.detail.categoryrecommend;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.sale.category.newlist.model.CategoryInfoModel;

import java.util.ArrayList;

/**
 * Get data and view interact contract.
 * <p>
 */

public class CategoryRecommendContract {

    public interface SubView extends IBaseView.ISubView {

        /**
         * An empty or null list leaves the activity's tabs and pager unset.
         */
        void showCategoryTab(ArrayList<CategoryInfoModel> categoryList);
    }

    public interface SubPresenter extends IBasePresenter.ISubPresenter {

        void getCategoryRecommend();
    }
}
