/*
 * Shows a score-store module in an RtlViewPager, with llStorePoint given to the adapter together
 * with selected and normal drawables. The whole item is hidden when the module is of another type
 * or its store list is entirely empty. The pager adapter is built once per holder and kept across
 * binds; onModuleUpdate drops it and empties the pager and llStorePoint so the next bind builds a
 * new one.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.data.AdapterScoreStore;
import com.selritix.jollychic.ui.sale.tetris.model.CommonStoreModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ScoreStoreEdtionModule;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;

/**
 * 系列模块 | 积分商城 ViewHolder
 */

public class ScoreStoreEdtionHolder extends BaseNativeEdtionHolder {

    @BindView(R.id.vp_score_store)
    RtlViewPager      vpStore;
    @BindView(R.id.ll_store_point)
    LinearLayout      llStorePoint;

    private AdapterScoreStore storeAdapter;

    public ScoreStoreEdtionHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindModule(BaseNativeEdtionModule dataModel) {
        if (dataModel instanceof ScoreStoreEdtionModule) {
            setWrapHeight(getContainerView());
            ScoreStoreEdtionModule storeEdtionModel = (ScoreStoreEdtionModule) dataModel;
            bindStores(storeEdtionModel.getStoreList(),storeEdtionModel.getModuleId());

        } else {
            // A module of another type hides the item instead of leaving earlier content visible.
            getContainerView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onModuleUpdate(BaseNativeEdtionModule dataModel) {
        super.onModuleUpdate(dataModel);

        // Clearing both containers together with the adapter reference makes bindStores build and
        // fill a new adapter on the next bind.
        storeAdapter = null;
        vpStore.removeAllViews();
        llStorePoint.removeAllViews();
    }

    /**
     * Visibility is set on every bind, since a reused item may have been hidden by an earlier
     * empty list. The page id and module id are fixed when the adapter is created, so later binds
     * with another module change nothing until onModuleUpdate runs.
     */
    private void bindStores(ArrayList<CommonStoreModel> storeList,int moduleId) {
        if (CollectionUtil.isAllElementEmpty(storeList)) {
            getContainerView().setVisibility(View.GONE);
            return;
        }

        getContainerView().setVisibility(View.VISIBLE);

        if (storeAdapter == null) {
            storeAdapter = new AdapterScoreStore(getFragment(),vpStore);
            storeAdapter.setEdtionId(getPageId());
            storeAdapter.setModuleId(moduleId);
            vpStore.setAdapter(storeAdapter);
            storeAdapter.setData(storeList,llStorePoint, R.drawable.ic_home_store_select, R.drawable.ic_home_store_normal);
        }
    }

}
