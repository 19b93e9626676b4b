/*
 * Defines the presenter and view for a region picker with several levels. The presenter reads a
 * request Bundle, builds result Bundles for a tapped region or for going back, and reports a click
 * type. The view shows a RegionModel list tagged with that type and switches among four title
 * views, one for each level.
 */
package com.selritix.jollychic.presentation.contact;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.presentation.model.parce.RegionModel;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.List;

/**
 * Function:多级行政区选择界面接口
 * <p>
 *
 */

public interface AddressRegionContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        /**
         * The request Bundle is marked non-null, so callers must pass one even when it carries no
         * extras.
         */
        void processBundleData(@NonNull Bundle requestBundle);

        Bundle getBundleForListClick(@NonNull RegionModel clickRegion);

        /**
         * Marked nullable, so callers must handle a null result before using the Bundle.
         */
        @Nullable
        Bundle getBundleForEmptyDistrictBack();

        short getListItemClickType();

    }

    interface SubView extends IBaseView.ISubView {

        /**
         * clickType is an int, so the short returned by getListItemClickType widens into it
         * without a cast.
         */
        void showRegionList(@NonNull List<RegionModel> regionList, int clickType);

        void showStateTitleView();

        void showCityTitleView();

        void showDistrictTitleView();

        void showBlockTitleView();

    }

}
