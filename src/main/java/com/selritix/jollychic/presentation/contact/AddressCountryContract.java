/*
 * Defines the presenter and view roles for a country list. The presenter is asked to load the list
 * and to handle a tap given as an index. The view receives the loaded entries as a list of
 * RegionModel to display.
 */
package com.selritix.jollychic.presentation.contact;

import com.selritix.jollychic.presentation.model.parce.RegionModel;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

import java.util.List;

/**
 * Function:国家选择界面接口
 * <p>
 */

public interface AddressCountryContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void getCountryList();

        /**
         * Takes the current BaseFragment together with the tapped position, so the handler can act
         * on the screen that hosts the list.
         */
        void onItemClick(BaseFragment currFragment, int position);

    }


    interface SubView extends IBaseView.ISubView {

        void showCountryView(List<RegionModel> regionList);

    }

}
