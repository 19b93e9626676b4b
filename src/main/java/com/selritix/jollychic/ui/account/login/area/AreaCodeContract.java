/*
 * Pairs the two halves of the area code picker: the view asks the presenter to loadAreaCodes, and
 * the presenter answers through onAreaCodesLoaded with the full result.
 */
package com.selritix.jollychic.ui.account.login.area;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.entity.AllAreaCodeModel;

/**
 * description：Choose area code contract
 *
 * @see ActivityAreaCode
 * @see AreaCodePresenter
 */
public class AreaCodeContract {


    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void loadAreaCodes();

    }


    interface SubView extends IBaseView.ISubView {

        /**
         * Called only when the server marks its data as OK, with both the code list and the letter
         * list.
         */
        void onAreaCodesLoaded(AllAreaCodeModel allAreaCode);

    }


}
