/*
 * Lets a presenter reach the verify item: VerifyCodeBasePresenter casts the view's sub view to
 * SubView and caches what getItem returns.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

public interface VerifyBaseContract {

    interface SubView extends IBaseView.ISubView{

        BaseVerifyItem getItem();
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter{

    }
}
