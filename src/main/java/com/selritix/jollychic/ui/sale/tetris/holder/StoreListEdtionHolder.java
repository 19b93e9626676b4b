/*
 * Renders one store card in a native edition list: logo, name, star score, follower count, follow
 * buttons and a three-column grid of the store's goods. The list calls bindModule, and only a
 * StoreListEdtionModule with a non-null store model gets drawn, through bindStore and then
 * bindGoods, both given the module id. Taps on the card and on the follow button go to the hosting
 * fragment, which reads the store back from view tags. The storeType field is written in
 * bindModule and read in bindStore.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterPager4Cycle;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.data.AdapterScoreStoreGoods;
import com.selritix.jollychic.ui.sale.tetris.model.CommonStoreModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListEdtionModule;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;
import com.selritix.jollychic.ui.widget.decoration.StoreGridItemDecoration;

public class StoreListEdtionHolder extends BaseNativeEdtionHolder {

    @BindView(R.id.cl_explore_store)
    ConstraintLayout clExplore;
    @BindView(R.id.iv_store_icon)
    ImageView       ivStoreIcon;
    @BindView(R.id.tv_store_name)
    TextView        tvStoreName;
    @BindView(R.id.rb_store)
    ProgressBar     rbStore;
    @BindView(R.id.tv_store_score)
    TextView        tvStoreScore;
    @BindView(R.id.tv_store_follow_num)
    TextView        tvStoreFollowNum;
    @BindView(R.id.v_line)
    View            vLine;
    @BindView(R.id.tv_un_follow)
    TextView        tvUnFollow;
    @BindView(R.id.tv_following)
    TextView        tvFollowing;
    @BindView(R.id.rl_store_goods)
    RecyclerView    rvStoreGoods;

    private int     storeType;


    public StoreListEdtionHolder(Context context, View containerView) {
        super(context, containerView);
        // The decoration is added once here because addItemDecoration appends, so adding it on
        // every bind would stack extra spacing on a reused holder.
        ButterKnife.bind(this, containerView);

        //add grid item decoration
        rvStoreGoods.addItemDecoration(new StoreGridItemDecoration(DensityUtil.dp2px(getContext(), 4.0f)));
    }

    @Override
    public void bindModule(BaseNativeEdtionModule baseModule) {
        // This runs before the type check, so the container is sized even when the module is of
        // another type or carries no store.
        setWrapHeight(getContainerView());

        if (!(baseModule instanceof StoreListEdtionModule)) {
            return;
        }

        StoreListEdtionModule module = (StoreListEdtionModule) baseModule;
        storeType = module.getStoreType();
        CommonStoreModel storeModel = module.getStoreModel();
        // With no store model nothing is rebound, so a reused holder keeps the views from its
        // previous bind.
        if (storeModel == null) {
            return;
        }

        //store info
        bindStore(storeModel, module.getModuleId());

        //store goods
        bindGoods(storeModel, module.getModuleId());
    }

    /**
     * pageIndex receives the module id and only feeds the SPM value. A starValue of 0 hides the
     * rating bar, score text and divider together; any other value becomes the bar's progress,
     * with the raw score string shown beside it.
     */
    private void bindStore(CommonStoreModel storeModel, int pageIndex) {
        //score
        int starValue = BusinessUtils.calcPercent(ConvertUtils.toFloat(storeModel.getStoreScore()), 5);

        //store logo
        GlideLoader.getInstance()
                .load(storeModel.getStoreLogoImage())
                .with(getFragment())
                .placeholder(R.drawable.ic_store_icon_default_small)
                .into(ivStoreIcon);

        //store name
        tvStoreName.setText(storeModel.getStoreName());

        //score
        ViewUtils.setVisibility(
                starValue == 0 ? View.GONE : View.VISIBLE,
                rbStore, tvStoreScore, vLine);
        if (starValue != 0) {
            rbStore.setProgress(starValue);
            tvStoreScore.setText(storeModel.getStoreScore());
        }

        //follow num
        tvStoreFollowNum.setText(getContext().getString(R.string.follow_num, storeModel.getFollowers()));

        //explore store
        clExplore.setTag(R.id.key_item_model, storeModel);
        clExplore.setOnClickListener(getFragment());
        // Example: page id 12 and module id 3 give the parts "P12" and "M3" plus an empty third
        // part, attached to the card for tracking.
        String pageSpm = BusinessSpm.createSpmItemValue("P" + getPageId(), "M" + pageIndex, "");
        BusinessSpm.setSpmItemValue2View(clExplore, pageSpm);

        // Store type 1 shows neither follow state; otherwise exactly one of the two views is
        // visible, chosen by isFollow == 1.
        if (1 == storeType) {
            ViewUtils.hide(tvFollowing, tvUnFollow);
        } else {
            //follow
            tvUnFollow.setVisibility(storeModel.getIsFollow() == 1 ? View.GONE : View.VISIBLE);
            tvFollowing.setVisibility(storeModel.getIsFollow() == 1 ? View.VISIBLE : View.GONE);
            // Only the unfollowed button is clickable. Its plain tag holds the store and its
            // key_item_tag holds tvFollowing, so the fragment's handler can reach both views.
            tvUnFollow.setOnClickListener(getFragment());
            tvUnFollow.setTag(storeModel);
            ViewUtils.setTagWithKey(tvUnFollow, R.id.key_item_tag, tvFollowing);
        }
    }

    /**
     * A new grid manager and adapter are built on every bind, so a reused holder never shows the
     * previous store's goods; three spans put three goods on each row.
     */
    private void bindGoods(CommonStoreModel storeModel, int pageIndex) {
        int spanCount = 3;
        ExceptionGridLayoutManager manager = new ExceptionGridLayoutManager(getContext(),
                spanCount, AdapterPager4Cycle.class.getSimpleName());
        rvStoreGoods.setFocusableInTouchMode(false);
        rvStoreGoods.requestFocus();
        rvStoreGoods.setLayoutManager(manager);
        rvStoreGoods.setNestedScrollingEnabled(false);

        //adapter
        AdapterScoreStoreGoods adapter = new AdapterScoreStoreGoods(getFragment(),
                storeModel.getGoodsList(), storeModel);

        adapter.setPageIndex(getPageId());
        adapter.setModuleIndex(pageIndex);
        rvStoreGoods.setAdapter(adapter);
    }

}
