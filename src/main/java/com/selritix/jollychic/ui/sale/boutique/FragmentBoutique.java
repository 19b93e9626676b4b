/*
 * Drives a boutique storefront screen on top of the shared edition fragment. It restores presenter
 * data from the shared DataCache when present, otherwise asks the presenter for data and ads, and
 * on destroy stores the presenter's data back into that cache. Two scroll listeners handed to the
 * base class move a floating search bar and fade the title layers. In the fixed-title layout the
 * outer listener fades the status-bar, title and search backgrounds with scroll distance, and both
 * listeners slide the bar with a 300 ms animator. In the other layout the bar moves through its
 * coordinator behavior. Delayed moves are queued on searchHandler as messages 0, 1 and 2, and the
 * titleFixed flag set in onHeaderFixed picks the branch in every listener.
 */
package com.selritix.jollychic.ui.sale.boutique;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.StatusBarHelper;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.common.skin.SkinManager;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.widget.message.DefaultMsgBox;
import com.selritix.jollychic.base.widget.message.IMsgBox;
import com.selritix.jollychic.common.cart.DataCache;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper;
import com.selritix.jollychic.ui.sale.boutique.model.CacheBoutiqueDataModel;
import com.selritix.jollychic.ui.sale.search.search.SearchUtilsKt;
import com.selritix.jollychic.ui.sale.search.model.SearchViewParams;
import com.selritix.jollychic.ui.sale.tetris.base.FragmentEdtionBase;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.behavior.BoutiqueSearchBehavior;

@Route(extras = 3, path = "/app/ui/sale/boutique/FragmentBoutique")
public class FragmentBoutique extends FragmentEdtionBase<BaseViewParamsModel, BoutiqueContract.SubPresenter, BoutiqueContract.SubView> implements BoutiqueContract.SubView {

    private static final String logTag = "Storefront:" + FragmentBoutique.class.getSimpleName();

    @BindView(R.id.v_boutique_status_bar)
    View vStatusBar;
    @BindView(R.id.v_boutique_title_bg)
    View vTitleBg;
    @BindView(R.id.v_boutique_search_bg)
    View vSearchBg;
    @BindView(R.id.v_boutique_top_space)
    View vTopSpace;
    @BindView(R.id.iv_boutique_title)
    ImageView ivTitle;
    @BindView(R.id.iv_title_search)
    ImageView ivTitleSearch;
    @BindView(R.id.tv_boutique_search)
    TextView tvSearch;
    @BindView(R.id.cl_boutique_content_container)
    CoordinatorLayout clContentContainer;
    @BindView(R.id.rl_boutique_title_container)
    RelativeLayout rlTitleContainer;
    @BindView(R.id.fl_boutique_title_search)
    FrameLayout flTitleSearch;
    @BindView(R.id.ll_boutique_search)
    LinearLayout llSearchContent;
    @BindView(R.id.fl_boutique_search)
    FrameLayout flSearchContainer;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.vs_boutique_suspend_ad)
    ViewStub vsSuspendAd;

    /**
     * True when onHeaderFixed last received true. It chooses between animator-driven and
     * behavior-driven search handling in both listeners, and it keeps initView from applying the
     * skin backgrounds.
     */
    private boolean titleFixed;
    /**
     * Running sum of the outer list's dy while the first visible view type is below 8. It is reset
     * to 0 only when the list settles with its first item at top 0.
     */
    private int scrollOffset;
    /**
     * Created on first use and reused for every slide of flSearchContainer's translationY.
     */
    private ObjectAnimator searchAnimator;
    /**
     * Set right after start and cleared by the end or cancel callback. While it is set,
     * animateSearchBar drops most new targets.
     */
    private boolean searchAnimating = false;
    /**
     * Last value passed to trackPopAdAsk, applied to the status bar again when a result comes
     * back.
     */
    private boolean statusBarDark = false;
    private StatusBarHelper statusBarHelper;

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        super.initVariable(savedInstanceState);

        DataCache.getInstance().setCurrentKey(null);
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        // Turns the status-bar light-mode flag on first, then binds vStatusBar to the helper with
        // a white background.
        trackPopAdAsk(true);
        tryShowPopAd();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        tvSearch.setText(UserConfig.getInstance().getDefaultHotSearchWord());
        // Skin backgrounds are applied only when the title is not fixed at this point. In the
        // fixed layout, onHeaderFixed and the scroll fade drive these views' alpha instead.
        if (!titleFixed) {
            vTitleBg.setBackground(SkinManager.getSkinDrawable(getActivityCtx(), R.drawable.skin_bg_boutique_title));
            vSearchBg.setBackground(SkinManager.getSkinDrawable(getActivityCtx(), R.drawable.skin_bg_boutique_search));
        }
        ivTitleSearch.setBackground(ContextCompat.getDrawable(getActivityCtx(), R.drawable.ic_search_black));
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        bindClickListeners(llSearchContent, flTitleSearch);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // A cached container restores the screen with no request. Data and the ad are fetched from
        // the presenter only when nothing usable is cached.
        if (!onRefreshRequested()) {
            getPre().getSub().requestData();
            getPre().getSub().requestAd();
        }
    }

    @Override
    public void bindData4NoNet(@NonNull Bundle savedInstanceState) {
        super.bindData4NoNet(savedInstanceState);
        showNoNetError();
    }

    @Override
    protected void onLifecycleEnd() {
        super.onLifecycleEnd();
        getPre().getSub().onPauseActive();
    }

    @Override
    public void onDestroy() {
        // Saves the presenter's current data, together with the suspend ad model, into the shared
        // cache, which onRefreshRequested reads back on the next bindData.
        saveCacheData();
        super.onDestroy();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.fl_boutique_title_search:
            case R.id.ll_boutique_search:
                // Both search entries record the same trace code before opening search with empty
                // params.
                BusinessSpm.setNonhereditarySpm(getViewTraceModel(), "SRCH.HOME.X");
                SearchUtilsKt.navigateToSearch(this, new SearchViewParams());
                break;
            //重新加载
            case R.id.action_request:
                // The retry action shows the spinner first; the message box's hideProcessLoading
                // hides this same spinner.
                ViewUtils.show(pbLoading);
                getPre().getSub().requestData();
                break;
            //下栏广告
            case R.id.native_edtion_ad:
                // The ad image carries its data model as a view tag; with any other tag type the
                // click does nothing.
                Object tagObj = v.getTag(R.id.key_tag_glide_ad_image);
                if (tagObj instanceof EdtionImageDataModel) {
                    AdJumpHelper.jump(this, (EdtionImageDataModel) tagObj);
                }
                break;
        }
    }

    @Override
    protected void onFragmentResultReceived(@NonNull FragmentResultModel resultModel) {
        super.onFragmentResultReceived(resultModel);
        // When a fragment result arrives, the presenter refreshes and the last stored status-bar
        // mode is applied again.
        getPre().getSub().refreshViewForLeaveLong();
        trackPopAdAsk(statusBarDark);
    }

    @Override
    protected void onResultReceived(@NonNull ActivityResultModel resultModel) {
        super.onResultReceived(resultModel);
        // Only applies the stored status-bar mode again; unlike fragment results, there is no
        // presenter refresh.
        trackPopAdAsk(statusBarDark);
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public IBasePresenter<BaseViewParamsModel, BoutiqueContract.SubPresenter, BoutiqueContract.SubView> createPresenter() {
        // The presenter receives the entry type -2 from getEdtionEntryType.
        return new BoutiqueSubPresenter(this, this.getEdtionEntryType());
    }

    @Override
    public ViewStub getSuspendAdStub() {
        return vsSuspendAd;
    }

    @Override
    public int getRecommendGoodsTableY() {
        // Status bar height plus the search container height, both in pixels.
        return ScreenManager.getInstance().getStatusBarHeight()
                + (int) getResources().getDimension(R.dimen.home_search_container_height);
    }

    @Override
    public int getOtherViewHeight() {
        // Adds the bottom navigation height and, before KitKat, subtracts the status bar height
        // again. For example, status bar 48, search container 150 and navigation 168 give 366 on
        // KitKat or later and 318 before it.
        return (int) (getRecommendGoodsTableY() + getResources().getDimension(R.dimen.bottom_navigation_height))
                - (ToolAppExt.isKitKatOrLater() ? 0 : ScreenManager.getInstance().getStatusBarHeight());
    }

    @Override
    public int getInnerRecyclerViewMaxY() {
        // Goods table offset plus 44 dp converted to pixels.
        return getRecommendGoodsTableY() + DensityUtil.dp2px(getActivityCtx(), 44.0F);
    }

    @Override
    public BoutiqueContract.SubView getSub() {
        // Returns this fragment itself as the sub view, through showPendingPopAd.
        return showPendingPopAd();
    }

    public BoutiqueContract.SubView showPendingPopAd() {
        return this;
    }

    @Override
    public void onHeaderFixed(boolean titleFixed) {
        // Stores the layout mode for the scroll listeners and initView, then edits three sets of
        // layout params and sets them back at the end so the changes take effect.
        this.titleFixed = titleFixed;
        AppBarLayout.LayoutParams svpLayoutParams = (AppBarLayout.LayoutParams) vTopSpace.getLayoutParams();
        ConstraintLayout.LayoutParams clpLayoutParams = (ConstraintLayout.LayoutParams) clContentContainer.getLayoutParams();
        CoordinatorLayout.LayoutParams sflpLayoutParams = (CoordinatorLayout.LayoutParams) flSearchContainer.getLayoutParams();
        if (this.titleFixed) {
            // Fixed title: the top spacer collapses, the title layers turn transparent and
            // status-bar light mode goes off. The content starts at the container top and the
            // search bar is pushed down by getSearchTopMargin.
            svpLayoutParams.height = 0;
            runHideAnimation();
            trackPopAdAsk(false);
            clpLayoutParams.topToTop = R.id.cl_boutique_container;
            sflpLayoutParams.topMargin = getSearchTopMargin();
        } else {
            // Scrolling title: a 62 dp spacer, opaque title layers and light mode on. The content
            // sits below the title container and the search bar has no top margin.
            svpLayoutParams.height = DensityUtil.dp2px(getActivityCtx(), 62.0F);
            onDelayedHide();
            trackPopAdAsk(true);
            clpLayoutParams.topToBottom = R.id.rl_boutique_title_container;
            sflpLayoutParams.topMargin = 0;
        }
        vTopSpace.setLayoutParams(svpLayoutParams);
        clContentContainer.setLayoutParams(clpLayoutParams);
        flSearchContainer.setLayoutParams(sflpLayoutParams);
    }

    @Override
    public RecyclerView.OnScrollListener getOuterScrollListener() {
        return titleFadeScrollListener;
    }

    @Override
    public RecyclerView.OnScrollListener getInnerScrollListener() {
        return searchScrollListener;
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20021;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_boutique;
    }

    @NonNull
    @Override
    public IMsgBox getMsgBox() {
        // Built once on first call; its loading calls only show or hide the pbLoading spinner.
        if (msgBox == null){
            msgBox = new DefaultMsgBox(getActivity()) {
                @Override
                public void showProcessLoading() {
                    ViewUtils.show(pbLoading);
                }

                @Override
                public void hideProcessLoading() {
                    ViewUtils.hide(pbLoading);
                }
            };
        }
        return msgBox;
    }

    @Override
    public int getContainerId() {
        return R.id.fl_boutique_content;
    }

    @Override
    public int getEdtionEntryType() {
        return -2;
    }

    @Override
    public int getEdtionVType() {
        return 1;
    }

    @Override
    public String getTagGAScreenName() {
        return "Boutique";
    }

    @Override
    @Nullable
    protected TabLayout getTabLayout() {
        return null;
    }

    private void tryShowPopAd() {
        // Binds vStatusBar to the status-bar helper and paints it white; called from showHeader.
        getStatusBarHelper().setStatusBarView(vStatusBar);
        vStatusBar.setBackgroundColor(ContextCompat.getColor(getActivityCtx(), R.color.m_base_c_ffffff));
    }

    private void runHideAnimation() {
        // Makes the status-bar, title and search backgrounds fully transparent and switches to the
        // boutique title icon. Used when the title becomes fixed and when the outer list settles
        // at its top.
        vStatusBar.setAlpha(0);
        vTitleBg.setAlpha(0);
        vSearchBg.setAlpha(0);
        ivTitle.setImageResource(R.drawable.ic_boutique_title_icon);
    }

    private void onDelayedHide() {
        // Reverse of runHideAnimation: full opacity and the home title icon, used when the title
        // is not fixed.
        vStatusBar.setAlpha(1f);
        vTitleBg.setAlpha(1f);
        vSearchBg.setAlpha(1f);
        ivTitle.setImageResource(R.drawable.ic_home_title_icon);
    }

    private boolean onRefreshRequested() {
        // Returns true only when a cache exists and holds a container model. In that case the
        // cached ad model is restored into suspendAdModel before the cache goes to the presenter.
        CacheBoutiqueDataModel cacheData = DataCache.getInstance().getBoutiqueData();
        if (cacheData != null && cacheData.getContainerModel() != null) {
            suspendAdModel = cacheData.getAdvertModel();
            getPre().getSub().processCacheData(cacheData);
            return true;
        }
        return false;
    }

    private void saveCacheData() {
        CacheBoutiqueDataModel cacheData = getPre().getSub().getCacheData();
        cacheData.setAdvertModel(suspendAdModel);
        DataCache.getInstance().setBoutiqueData(cacheData);
    }

    private void showNoNetError() {
        // Hides the spinner before the first-visit network failure snackbar is shown.
        getMsgBox().hideProcessLoading();
        CustomSnackBar.showSnackForFirstVisitNetFailed(rootView, this);
    }

    private StatusBarHelper getStatusBarHelper() {
        if (statusBarHelper == null) {
            statusBarHelper = new StatusBarHelper();
        }
        return statusBarHelper;
    }

    private int getSearchTopMargin() {
        // 44 dp plus the status bar height on KitKat or later. For example, at density 3 with a 72
        // px status bar this is 132 + 72 = 204 px, and 132 px before KitKat.
        return DensityUtil.dp2px(getActivityCtx(), 44.0F)
                + (ToolAppExt.isKitKatOrLater() ? ScreenManager.getInstance().getStatusBarHeight() : 0);
    }

    private void trackPopAdAsk(boolean statusBarDark) {
        // Records the flag so result callbacks can apply it again, then passes it to the helper as
        // the status-bar light mode.
        this.statusBarDark = statusBarDark;
        getStatusBarHelper().setStatusBarLightMode(getActivity(), this.statusBarDark);
    }

    private RecyclerView.OnScrollListener searchScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (!isActive()) {
                return;
            }
            // Fixed title: the bar slides by animator according to scroll direction.
            if (FragmentBoutique.this.titleFixed) {
                updateSearchBarByOffset(dy);
            } else {
                // Other layout: scrolls of 20 px or less are ignored, and a larger one cancels any
                // queued behavior move before queuing a new one. For example, height 120 and top 0
                // with dy 30 send arg1 -120 to push the bar fully up. Top -120 with dy -25 sends
                // arg1 120 to bring it back.
                if (Math.abs(dy) > 20) {
                    searchHandler.removeMessages(1);
                    //向上滑动
                    if (dy > 0 && flSearchContainer.getTop() >= 0) {
                        Message msgUp = new Message();
                        msgUp.what = 1;
                        msgUp.arg1 = -flSearchContainer.getHeight();
                        searchHandler.sendMessage(msgUp);
                    }
                    //向下滑动
                    else if (dy < 0 && flSearchContainer.getTop() < 0) {
                        Message msgDown = new Message();
                        msgDown.what = 1;
                        msgDown.arg1 = Math.abs(flSearchContainer.getTop());
                        searchHandler.sendMessage(msgDown);
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (!isActive()) {
                return;
            }
            // When the list stops, the fixed layout schedules a show, and the other layout
            // schedules message 2 to return the bar to its place.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (FragmentBoutique.this.titleFixed) {
                    scheduleShowSearch();
                } else {
                    scheduleHideSearch();
                }
            }
        }
    };

    private RecyclerView.OnScrollListener titleFadeScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (!isActive()) {
                return;
            }
            if (FragmentBoutique.this.titleFixed) {
                // Only scrolls while the first visible view type is below 8 feed the fade offset,
                // but the search bar slide runs for every scroll.
                if (GoodsDetailNavigator.getFirstViewType(recyclerView) < 8) {
                    scrollOffset += dy;
                    updateTitleAlpha(scrollOffset);
                }
                updateSearchBarByOffset(dy);
            } else {
                // In the other layout this list only cancels queued behavior moves.
                searchHandler.removeMessages(1);
            }
        }

        private void updateTitleAlpha(int offset) {
            // Alpha grows linearly over 128 dp of scroll and stays at 1 beyond it. At density 2
            // the limit is 256 px, so offset 64 gives 0.25 with the boutique icon and light mode
            // off. Offset 200 gives about 0.78 with the home icon and light mode on, and 300 gives
            // 1.
            float factor = 128f;
            float limit = DensityUtil.dp2px(getActivityCtx(), factor);
            float num = offset / limit;
            if (!(offset < limit)) {
                num = 1f;
            }
            vStatusBar.setAlpha(num);
            vTitleBg.setAlpha(num);
            vSearchBg.setAlpha(num);
            if (num > 0.5f) {
                ivTitle.setImageResource(R.drawable.ic_home_title_icon);
                trackPopAdAsk(true);
            } else {
                ivTitle.setImageResource(R.drawable.ic_boutique_title_icon);
                trackPopAdAsk(false);
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (!isActive()) {
                return;
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (FragmentBoutique.this.titleFixed) {
                    scheduleShowSearch();
                    // The accumulated offset is reset and the title layers cleared only when the
                    // first item sits exactly at top 0; the -1 that getFirstItemTop returns never
                    // matches.
                    if (getFirstItemTop(recyclerView) == 0 && titleFixed) {
                        scrollOffset = 0;
                        runHideAnimation();
                    }
                } else {
                    scheduleHideSearch();
                }
            }
        }

        private int getFirstItemTop(@NonNull RecyclerView recyclerView) {
            // Returns -1 when there is no layout manager, when position 0 is not the first visible
            // item, or when its view is not found; otherwise it returns the top of item 0.
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (llm == null) {
                return -1;
            }
            int firstPosition = llm.findFirstVisibleItemPosition();
            if (firstPosition != 0) {
                return -1;
            }
            View firstView = llm.findViewByPosition(firstPosition);
            return firstView != null ? firstView.getTop() : -1;
        }
    };

    private void animateSearchBar(float toY, final boolean hideTitleSearch) {
        // While an animation runs, only a request to return to 0, made while the search background
        // is not fully opaque, cancels it and starts over. Any other request is dropped.
        if (searchAnimating) {
            if (vSearchBg.getAlpha() < 1f && DoubleUtil.isEqual(toY, 0.0)) {
                searchAnimator.cancel();
            }
            else {
                return;
            }
        }
        if (searchAnimator == null) {
            // Animates translationY on flSearchContainer; created once and given a new target on
            // each call.
            searchAnimator = ObjectAnimator.ofFloat(flSearchContainer, "translationY", toY);
        }
        // Each call runs once, for 300 ms, toward the new target value.
        searchAnimator.setFloatValues(toY);
        searchAnimator.setDuration(300);
        searchAnimator.setRepeatCount(0);
        searchAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A finished hide slide shows the title search icon, and a finished show slide
                // hides it.
                ViewUtils.setVisibility((hideTitleSearch ? View.GONE : View.VISIBLE), flTitleSearch);
                searchAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                searchAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        searchAnimator.start();
        // Set after start so the guard above blocks overlapping requests until the end or cancel
        // callback clears it.
        searchAnimating = true;
    }

    private void scheduleShowSearch() {
        // Queues message 0 after 800 ms only when the bar sits at or above its hidden position,
        // the search margin minus the bar height. For example, margin 204 and height 120 give 84,
        // so a Y of 84 or less queues the return.
        if (flSearchContainer.getY() <= (getSearchTopMargin() - flSearchContainer.getHeight())) {
            searchHandler.sendEmptyMessageDelayed(0, 800L);
        }
    }

    private void updateSearchBarByOffset(int offset) {
        // Any scroll cancels a queued show, so the bar does not reappear mid-scroll.
        searchHandler.removeMessages(0);
        //隐藏搜索栏
        if (vSearchBg.getAlpha() == 1.0f && offset > 0 && flSearchContainer.getY() > (getSearchTopMargin() - flSearchContainer.getHeight())) {
            animateSearchBar(-flSearchContainer.getHeight(), false);
        }
        //显示搜索栏
        else if (offset < 0 &&
                (flSearchContainer.getY() >= getSearchTopMargin() - flSearchContainer.getHeight())
                && offset < getSearchTopMargin()) {
            // Slides the bar back to 0 on a downward scroll while it is at or below the hidden
            // position.
            animateSearchBar(0, true);
        }
    }

    private void scheduleHideSearch() {
        // Queues message 2 after 800 ms only when the bar's top is above its parent's top.
        if (flSearchContainer.getTop() < 0) {
            searchHandler.sendEmptyMessageDelayed(2, 800L);
        }
    }

    // what: 0 显示搜索栏；1 按arg1移动搜索栏；2 将搜索栏移回原位
    @SuppressLint("HandlerLeak")
    private Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Queued messages that arrive while the fragment is inactive are dropped.
            if (!isActive()) {
                return;
            }
            if (msg.what == 1 || msg.what == 2) {
                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) flSearchContainer.getLayoutParams();
                BoutiqueSearchBehavior behavior = (BoutiqueSearchBehavior) lp.getBehavior();
                if (behavior != null) {
                    // Message 2 moves the bar by its current distance above the top, returning it
                    // to place, while message 1 uses the precomputed arg1. Nothing moves if the
                    // container has no behavior.
                    behavior.animChild(msg.what == 2 ? Math.abs(flSearchContainer.getTop()) : msg.arg1);
                }
            } else if (msg.what == 0) {
                animateSearchBar(0, true);
            }
        }
    };
}
