/*
 * Reads a goods id and a serialized size-guide container from the screen's bundle, then builds two
 * pages: a list of size areas and a scrollable choosing guide. The pages and their tab titles go
 * to the view inside one pager adapter. Tab clicks send an analytics event carrying the goods id,
 * and the second tab also asks the view to show the cached choosing page. processBundleData must
 * run before processTabClick, because the choosing page is created only during that setup.
 */
package com.selritix.jollychic.presentation.presenter;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.data.entity.serial.SizeGuideAreaEntity;
import com.selritix.jollychic.data.entity.server.SizeGuideContainerEntity;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.contact.SizeGuideContract;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.presentation.presenter.base.BasePresenter;
import com.selritix.jollychic.ui.adapter.AdapterMyOrderViewPager;
import com.selritix.jollychic.ui.adapter.AdapterSizeGuideMearsurement;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public class SizeGuidePresenter extends BasePresenter<SizeGuideContract.SubPresenter, SizeGuideContract.SubView> implements SizeGuideContract.SubPresenter{

    /**
     * Tab positions follow the order the pages are added in initViewPager: index 0 is the size
     * list and index 1 is the choosing scroll view.
     */
    private static final int TAB_MEASUREMENT = 0;
    private static final int TAB_CHOOSING = 1;

    private int mGoodsId;
    /**
     * Set only by initViewPager, so it stays null until processBundleData has run.
     */
    private ScrollView slChoosing;
    /**
     * Stays null when the bundle has no container entity, and the size list page is then left
     * without an adapter.
     */
    private ArrayList<SizeGuideAreaEntity> mSizeEntitiesList;

    public SizeGuidePresenter(IBaseView<SizeGuideContract.SubPresenter, SizeGuideContract.SubView> baseView) {
        super(baseView);
    }

    @Override
    public SizeGuideContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Every success result is reported as handled, but nothing is done with it.
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        return true;
    }

    @Override
    public void processBundleData(@NonNull Bundle bundle, ViewGroup rootView) {
        // Bundle.getInt returns 0 when the key is absent, so analytics events would then carry "0"
        // as the goods id.
        mGoodsId = bundle.getInt("key_goods_id");
        SizeGuideContainerEntity entity = (SizeGuideContainerEntity) bundle.getSerializable("key_size_guide_json_entity");
        if (entity != null) {
            mSizeEntitiesList = entity.getSizeGuideAreaList();
        }
        // Runs even when the entity is missing, so both pages and tabs still appear, with an empty
        // measurement list.
        initViewPager(rootView);
    }

    @Override
    public void processTabClick(int tabPosition) {
        String pvId = getView().getBiPvId(false);
        switch (tabPosition) {
            case TAB_MEASUREMENT:
                LittleCubeEvt.sendEvent(pvId, "Measurement", "Click", String.valueOf(mGoodsId));
                break;
            case TAB_CHOOSING:
                LittleCubeEvt.sendEvent(pvId, "SizeChooseGuide", "Click", String.valueOf(mGoodsId));
                // Only the choosing tab changes the view. It passes the scroll view built during
                // setup, which is null if no setup has happened yet.
                getView().getSubView().showChoosingView(slChoosing);
                break;
        }
    }

    private void initViewPager(ViewGroup rootView) {
        LayoutInflater inflater = LayoutInflater.from(getActivityCtx());
        //measurementView
        ListView lvSize = (ListView) inflater.inflate(R.layout.layout_size_guide_measurement, rootView, false);
        if (mSizeEntitiesList != null) {
            lvSize.setAdapter(new AdapterSizeGuideMearsurement(getActivityCtx(), mSizeEntitiesList));
        }

        //choosingView
        slChoosing = (ScrollView) inflater.inflate(R.layout.layout_size_guide_choosing, rootView, false);
        // For right-to-left languages, when ToolApp.isKitKatOrLater() is false, the choosing page
        // is forced to left-to-right layout.
        if (BusinessLanguage.isLanguageNeedRTL() && !ToolApp.isKitKatOrLater()) {
            slChoosing.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        BusinessLanguage.setViewRotationYForArabWithViewPager(lvSize, slChoosing);

        ArrayList<View> views = new ArrayList<>();
        views.add(lvSize);
        views.add(slChoosing);
        List<String> tabNameList = new ArrayList<>();
        // With no context the title list stays empty while two pages are still added, so the pager
        // gets pages without titles.
        if (getActivityCtx() != null) {
            Resources resources = getActivityCtx().getResources();
            tabNameList.add(resources.getString(R.string.size_guide_measurement));
            tabNameList.add(resources.getString(R.string.size_guide_size_choosing));
        }
        getView().getSubView().showContainerView(new AdapterMyOrderViewPager<>(views, tabNameList));
    }

}
