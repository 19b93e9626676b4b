/*
 * Presenter for a native edition page that keeps the edition id to request and acts as its own
 * sub-presenter, reporting ad position 0. All other loading behaviour comes from
 * BaseEdtionPresenter.
 */
package com.selritix.jollychic.ui.sale.tetris;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionPresenter;

public class DefaultNativeEdtionPresenter extends BaseEdtionPresenter implements
        DefaultNativeEdtionContact.SubPresenter {

    public DefaultNativeEdtionPresenter(IBaseView iBaseView, int edtionId) {
        super(iBaseView, edtionId);
    }

    @Override
    public void resetRequestEdtionId(int currId) {
        // A current id of 0 leaves the stored edition id unchanged.
        if (currId != 0){
            setEdtionId(currId);
        }
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return asSubPresenter();
    }

    public DefaultNativeEdtionContact.SubPresenter asSubPresenter() {
        return this;
    }

    @Override
    protected byte getAdPosition() {
        return 0;
    }
}
