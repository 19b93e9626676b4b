/*
 * Defines the presenter and view for a tabbed size guide. The presenter reads a Bundle together
 * with a container ViewGroup and handles tab clicks by position. The view is given an
 * AdapterMyOrderViewPager for its pages and a ScrollView for the choosing area.
 */
package com.selritix.jollychic.presentation.contact;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.adapter.AdapterMyOrderViewPager;
import com.selritix.jollychic.ui.base.IBaseView;

/**
 * Function：尺码指南界面接口
 * <p>
 */
public interface SizeGuideContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        /**
         * The Bundle is non-null; the container is passed with it so the presenter can build views
         * inside it.
         */
        void processBundleData(@NonNull Bundle bundle, ViewGroup container);

        void processTabClick(int position);

    }


    interface SubView extends IBaseView.ISubView {

        void showContainerView(@NonNull AdapterMyOrderViewPager adapter);

        void showChoosingView(@NonNull ScrollView scrollView);

    }

}
