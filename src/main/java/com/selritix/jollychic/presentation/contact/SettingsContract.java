/*
 * Defines the presenter and view for a settings screen. The presenter builds the menu entries as
 * SettingsEntity from a Context and works out and clears the cache. The view receives the cache
 * size as a String and a boolean result for clearing.
 */
package com.selritix.jollychic.presentation.contact;

import android.content.Context;

import com.selritix.jollychic.data.entity.serial.SettingsEntity;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Function:设置界面接口
 * <p>
 */

public interface SettingsContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        ArrayList<SettingsEntity> getSettingsMenu(Context context);

        /**
         * Returns nothing; the size reaches the view through refreshCacheSizeView.
         */
        void calculateCacheSize();

        /**
         * The outcome goes back through doClearCacheResult as a boolean rather than as a return
         * value.
         */
        void clearCache();

    }


    interface SubView extends IBaseView.ISubView {

        void refreshCacheSizeView(String cacheSize);

        void doClearCacheResult(boolean isClearSuccess);

    }

}
