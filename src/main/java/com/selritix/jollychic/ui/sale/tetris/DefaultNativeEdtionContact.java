/*
 * Contract for the default native edition screen: the view adds nothing to the base contract, and
 * the presenter can be told which edition id to request.
 */
package com.selritix.jollychic.ui.sale.tetris;

import com.selritix.jollychic.ui.sale.tetris.base.EdtionContractBase;

public interface DefaultNativeEdtionContact {

    interface SubView extends EdtionContractBase.SubView {
    }

    interface SubPresenter extends EdtionContractBase.SubPresenter {
        void resetRequestEdtionId(int editionId);
    }
}
