/*
 * Backs the settings screen. It supplies the menu entries, clears the app cache and reports the
 * cache size. A cache-clear result, tag 202, passes its Boolean to the view and then starts a size
 * calculation. That calculation's result, tag 203, brings the new size string back to the view, so
 * the displayed size refreshes after each clear. A failed clear is shown to the view as false, and
 * a failed size calculation is left unhandled here.
 */
package com.selritix.jollychic.presentation.presenter;

import android.content.Context;
import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.data.entity.serial.SettingsEntity;
import com.selritix.jollychic.domain.interactor.account.CalculateAppCache;
import com.selritix.jollychic.domain.interactor.account.ClearAppCache;
import com.selritix.jollychic.domain.interactor.common.ContextRequestValues;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.contact.SettingsContract;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.presentation.presenter.base.BasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.ArrayList;

public class SettingsPresenter extends BasePresenter<SettingsContract.SubPresenter, SettingsContract.SubView> implements SettingsContract.SubPresenter {

    public SettingsPresenter(IBaseView<SettingsContract.SubPresenter, SettingsContract.SubView> baseView) {
        super(baseView);
    }

    @Override
    public SettingsContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        boolean result = true;

        if (202 == resultOkModel.getUseCaseTag()) {
            // The cast assumes the clear use case returns a Boolean. A null result is passed to
            // the view unchanged.
            Boolean needClearCache = (Boolean) resultOkModel.getResult();
            getView().getSubView().doClearCacheResult(needClearCache);
            // Recalculates the size after every clear result, so the shown size follows the
            // cleared state.
            calculateCacheSize();
        } else if (203 == resultOkModel.getUseCaseTag()) {
            String cacheSizeStr = (String) resultOkModel.getResult();
            getView().getSubView().refreshCacheSizeView(cacheSizeStr);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        boolean result = true;

        if (202 == resultErrorModel.getUseCaseTag()) {
            // A failed clear reaches the view the same way as a clear that returned false.
            getView().getSubView().doClearCacheResult(false);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public ArrayList<SettingsEntity> getSettingsMenu(Context ctx) {
        // The two arrays are parallel: entry i of each describes one menu row. For example, 20024
        // pairs with menu_clear_cache. Reordering one array without the other mismatches the
        // labels.
        short[] navigationArray = {20021, 20017,
                20019, 20024,
                20023, 20014};
        int[] nameIdArray = {R.string.meuu_language, R.string.menu_currency, R.string.menu_notification,
                R.string.menu_clear_cache, R.string.menu_about_jollychic, R.string.menu_rate_app};
        return BusinessCommon.getNavigationLists(ctx, navigationArray, nameIdArray);
    }

    @Override
    public void clearCache() {
        ClearAppCache clearAppCache = new ClearAppCache(createUseCaseBundle());
        ContextRequestValues requestValues = new ContextRequestValues(getActivityCtx());
        executeUseCase(clearAppCache, requestValues);
    }

    @Override
    public void calculateCacheSize() {
        CalculateAppCache calculateAppCache = new CalculateAppCache(createUseCaseBundle());
        // Runs without request values. The size comes back as a preformatted string under tag 203.
        executeUseCase(calculateAppCache);
    }
}
