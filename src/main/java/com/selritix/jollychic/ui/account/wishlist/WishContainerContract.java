/*
 * Declares empty sub-presenter and sub-view interfaces for the wish container, extending the base
 * presenter and view sub-types.
 */
package com.selritix.jollychic.ui.account.wishlist;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

public interface WishContainerContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {
    }

    interface SubView extends IBaseView.ISubView {
    }
}
