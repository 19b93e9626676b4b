package com.selritix.jollychic.ui.sale.home;

import androidx.annotation.Nullable;

import com.selritix.jollychic.ui.sale.home.dialog.entity.AppUpdateInfoModel;
import com.selritix.jollychic.ui.sale.home.entity.HomeBottomSuspendBean;
import com.selritix.jollychic.ui.sale.search.model.HotSearchModel;
import com.selritix.jollychic.ui.sale.tetris.base.EdtionContractBase;

/**
 * Home screen contracts, layered on the edition base contracts.
 */
public interface HomeContract {

    interface SubView extends EdtionContractBase.SubView {
        /** Displays the hot search content */
        void showHotSearchView(HotSearchModel model);

        /** Displays dialog for application update */
        void showDialog4AppUpdate(AppUpdateInfoModel model);
    }

    /**
     * getBottomSuspendBean may return null, both before bottom suspend data arrives and after
     * clearBottomSuspendBean.
     */
    interface SubPresenter extends EdtionContractBase.SubPresenter {
        /** Load data, including search related data and other general data */
        void bindData();

        /** Loading data when no network */
        void bindData4NoNet();

        /** Fetching home bottom suspend data */
        @Nullable
        HomeBottomSuspendBean getBottomSuspendBean();

        /** Clear the home bottom suspend data */
        void clearBottomSuspendBean();
    }

}
