/*
 * Declares the boutique screen's view and presenter contracts on top of the shared edition
 * contracts. The presenter adds a cache hand-off, a pause hook and a refresh that the fragment
 * calls when results return.
 */
package com.selritix.jollychic.ui.sale.boutique;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.sale.boutique.model.CacheBoutiqueDataModel;
import com.selritix.jollychic.ui.sale.tetris.base.EdtionContractBase;

interface BoutiqueContract {

    interface SubView extends EdtionContractBase.SubView {

    }

    interface SubPresenter extends EdtionContractBase.SubPresenter {

        /**
         * Must not be null, because the fragment attaches the ad model to the result without a
         * check and stores it in the shared cache on destroy.
         */
        @NonNull
        CacheBoutiqueDataModel getCacheData();

        void processCacheData(@NonNull CacheBoutiqueDataModel cacheDataModel);

        void onPauseActive();

        void refreshViewForLeaveLong();
    }
}
