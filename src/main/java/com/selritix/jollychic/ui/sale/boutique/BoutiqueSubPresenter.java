/*
 * Serves the boutique page's sub-presenter on top of the shared edition presenter, whose
 * edtionContainerModel field it reads and replaces. A pause stamps the time, and
 * refreshViewForLeaveLong later uses that stamp to decide whether to show loading and request
 * fresh data. getCacheData wraps the current container model for storage. processCacheData takes a
 * cached model back, stores a copy and has the sub view draw it.
 */
package com.selritix.jollychic.ui.sale.boutique;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.sale.boutique.model.CacheBoutiqueDataModel;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionPresenter;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerModel;

class BoutiqueSubPresenter extends BaseEdtionPresenter implements BoutiqueContract.SubPresenter {

    /**
     * Zero until the first onPauseActive call, which refreshViewForLeaveLong treats as never
     * paused.
     */
    private long lastPauseTime;

    BoutiqueSubPresenter(IBaseView view, int pageTagId) {
        super(view, pageTagId);
    }

    @Override
    protected byte getAdPosition() {
        // A fixed value handed to the base presenter; this class does not read it.
        return 42;
    }

    @Override
    public void onPauseActive() {
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    public void refreshViewForLeaveLong() {
        // reload when the page was left for more than 30 minutes
        if (lastPauseTime != 0 && System.currentTimeMillis() - lastPauseTime > 1800000) {
            // The comparison is strict: paused at T and resumed at T + 1,800,000 ms does not
            // reload, but T + 1,800,001 ms does.
            getView().getMsgBox().showLoading();
            requestData();
        }
    }

    @Override
    @NonNull
    public CacheBoutiqueDataModel getCacheData() {
        // Only the container model is set, so the returned cache has a null advert model. It holds
        // the same container reference, not a copy.
        CacheBoutiqueDataModel dataModel = new CacheBoutiqueDataModel();
        dataModel.setContainerModel(edtionContainerModel);
        return dataModel;
    }

    @Override
    public void processCacheData(@NonNull CacheBoutiqueDataModel localDataModel) {
        getView().getMsgBox().hideProcessLoading();
        NativeEdtionContainerModel sourceContainerModel = localDataModel.getContainerModel();
        // The stored model is the copy, while the views below are drawn from the cached source.
        edtionContainerModel = sourceContainerModel.copyModel(sourceContainerModel);
        ((BoutiqueContract.SubView) getView().getSub()).showViews(sourceContainerModel.getOpModelList(), sourceContainerModel.getBaseInfo().getEdtionId());
        // The floating ad is shown only when the cache carries an advert.
        if (localDataModel.getAdvertModel() != null) {
            ((BoutiqueContract.SubView) getView().getSub()).showSuspendAdView(localDataModel.getAdvertModel());
        }
    }

    @Override
    public BoutiqueContract.SubPresenter getSub() {
        return this;
    }
}
