/*
 * Defines a presenter that builds a list of SettingsEntity for a support screen from a Context,
 * and a view that adds nothing to the base sub-view.
 */
package com.selritix.jollychic.presentation.contact;

import android.content.Context;

import com.selritix.jollychic.data.entity.serial.SettingsEntity;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Function:支持界面接口
 * <p>
 */

public interface SupportContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        /**
         * Returns the entries to the caller as an ArrayList instead of pushing them to the view.
         */
        ArrayList<SettingsEntity> getSupportList(Context context);

    }


    interface SubView extends IBaseView.ISubView {

    }

}
