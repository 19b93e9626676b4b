package com.selritix.jollychic.ui.goods.detail;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

/**
 * Sub-contracts of the goods detail's service-tag (endorsement) dialog, which needs no presenter
 * or view methods beyond the base ones.
 */
public interface GoodsDetailEndorsementDialogContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {
    }

    interface SubView extends IBaseView.ISubView {
    }
}
