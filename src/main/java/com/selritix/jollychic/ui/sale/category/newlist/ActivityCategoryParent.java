/*
 * Adds a loaded flag, false at start, to the analytics base activity for category screens, keeping
 * the base's params, sub-presenter and sub-view type parameters; subclasses and callers read and
 * change it through the getter and setter.
 */
package com.selritix.jollychic.ui.sale.category.newlist;

import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

/**
 * Description: Activity-分类容器父类
 * <p>
 */

public abstract class ActivityCategoryParent<TParams extends BaseViewParamsModel,
        TSubPresenter extends IBasePresenter.ISubPresenter,
            TSubView extends IBaseView.ISubView> extends ActivityAnalyticsBase<TParams, TSubPresenter, TSubView> {

    private boolean loaded = false;

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
