/*
 * Base fragment for an edition page: the presenter hands showViews a list of operation models,
 * which are cached, passed to header hooks and searched for a page-tab module, and then one
 * content child fragment is placed in getContainerId() per selected tab, or a single one when no
 * tab is shown. It also runs a floating ad image that slides out while the child list scrolls and
 * slides back 700 ms after scrolling stops. A popup ad dialog opens once its image has loaded and
 * the view is visible, at most once per instance and once per day. Subclasses supply the tab
 * layout, container, stub and geometry through abstract and hook methods.
 */
package com.selritix.jollychic.ui.sale.tetris.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DateUtils;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.fragment.FragmentForMainBase;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.common.cart.DataCache;
import com.selritix.jollychic.ui.other.dialog.model.AdDialogViewParams;
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.other.homepop.FragmentDialogAdPop;
import com.selritix.jollychic.ui.sale.tetris.help.TetrisViewHelper;
import com.selritix.jollychic.ui.sale.tetris.help.tab.PageTabHelper2;
import com.selritix.jollychic.ui.sale.tetris.model.cache.CacheEdtionContentDataModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.PageTabEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionPageTabModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.BaseEdtionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ImmersiveHeadOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.PageTabOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.TopImageOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.viewparams.EdtionContentViewParams;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.List;

/**
 * <p>Description：版面页基类，管理分页tab、版面内容Fragment以及悬浮广告和弹窗广告
 */
public abstract class FragmentEdtionBase<TParams extends BaseViewParamsModel, TSubPresenter extends EdtionContractBase.SubPresenter, TSubView extends EdtionContractBase.SubView>
        extends FragmentForMainBase<TParams, TSubPresenter, TSubView>  implements EdtionContractBase.SubView {

    /**
     * Finds the immersive head, top image and page-tab models in the operation list and builds the
     * floating ad's slide animators.
     */
    private TetrisViewHelper helper;

    /**
     * Built in initVariable from the subclass's tab layout and header image, and released at the
     * start of every showViews before the new module is bound.
     */
    protected PageTabHelper2 tabHelper;
    //主页/活动版面id
    private int pageId;
    //suspend ad relation start
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    /**
     * False from the start of the slide-in until the slide-out animation ends, so a new scroll
     * cannot restart the slide-in while the ad is already out.
     */
    private boolean animIdle=true;

    protected HomeAdvertModel suspendAdModel;

    /**
     * Set only when the ad image has loaded while the fragment is active; scroll events are
     * ignored until then.
     */
    private boolean suspendAdShown;
    //suspend ad relation end

    //popup ad relation start
    private boolean popAdLoaded;
    /**
     * Set as soon as tryShowPopAd passes its visibility checks, even if the same-day rule then
     * skips the dialog, so no later result retries it.
     */
    private boolean popAdShown;

    /**
     * Cleared by onDialogCallback with request code 1023, the code showPopAdDialog passes to
     * showDialog2, and dismissed in onDestroyView.
     */
    private FragmentDialogAdPop popDialog;
    //popup ad relation end

    private PageTabOperationModel pageTabOperation;
    /**
     * The child now added to the container; switchContentFragment removes it in the same
     * transaction that adds its replacement.
     */
    private FragmentEdtionContent contentFragment;

    private ImageView suspendAdView;

    /**
     * One shared instance so that cancel can drop an earlier pending post before a new one is
     * queued.
     */
    private Runnable delayedHideTask = this::onDelayedHide;

    private TabLayout.OnTabSelectedListener tabSelectedListener =new TabLayout.OnTabSelectedListener(){
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Only tabs tagged with an EdtionPageTabModel switch content; onTabChanged and
            // tracking still run for any tab.
            if (tab.getTag() instanceof EdtionPageTabModel) {
                switchContentFragment((EdtionPageTabModel)tab.getTag(),tab.getPosition());
            }
            if (tab.getCustomView() != null) {
                tabHelper.updateTabItem(tab.getCustomView(),true,(EdtionPageTabModel) tab.getTag());
            }
            onTabChanged(tab);
            trackTabView(tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() != null) {
                tabHelper.updateTabItem(tab.getCustomView(),false,(EdtionPageTabModel) tab.getTag());
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        private void trackTabView(TabLayout.Tab tab){
            // Tracks only when the tab list has an entry at this position. Example: pageId 12,
            // module id 5, tab 2 gives an spm built from "P12", "M5", "L2", and scm "P" plus the
            // tab's edition id if above 0, else "P12".
            if (pageTabOperation != null && CollectionUtil.size(((PageTabEdtionModule) pageTabOperation.getEdtionModule()).getTabList()) > tab.getPosition()) {
                PageTabEdtionModule moduleModel = (PageTabEdtionModule) pageTabOperation.getEdtionModule();
                int tabEdtionId = moduleModel.getTabList().get(tab.getPosition()).getTabEdtionId();
                String spm = BusinessSpm.createSpmItemValue("P" + pageId
                        ,"M" + moduleModel.getModuleId(), "L" + tab.getPosition());

                getAnaly().sendEvent("[CLY]_view", new String[]{"spm", "scm"},
                        new String[] {spm, "P" + (tabEdtionId > 0 ? tabEdtionId : pageId)});
            }
        }
    };

    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = this::onRefreshRequested;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            handleScrollState(newState);
        }

        private void handleScrollState(int newState){
            // Nothing happens until the ad has been shown and its view is not GONE.
            if (!suspendAdShown || suspendAdView == null || suspendAdView.getVisibility() == View.GONE) {
                return;
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                onScrollIdle();
            } else {
                onScrolling();
            }
        }

        private void onScrolling() {
            // A slide-in already running is left alone; the animator is built once on first use
            // with 400 ms and reused.
            if (showAnimator != null && showAnimator.isRunning()) {
                return;
            }
            if (animIdle) {
                animIdle=false;
                if (showAnimator == null) {
                    showAnimator = helper.createSlideInAnimator(getContext(), suspendAdView);
                    showAnimator.setDuration(400);
                }
                showAnimator.start();
            }
        }

        //滑动停止后延迟执行恢复动画
        private void onScrollIdle() {
            // Each idle state cancels and reposts the hide task, so only the latest idle leads to
            // the hide 700 ms later; nothing is posted while a slide-out runs or when the ad was
            // never slid (animIdle true).
            if (hideAnimator != null && hideAnimator.isRunning()) {
                return;
            }
            if (!animIdle) {
                MainThreadExecutor.getInstance().cancel(delayedHideTask);
                MainThreadExecutor.getInstance().executeDelayed(delayedHideTask, 700);
            }
        }
    };


    /**
     * Must run before showViews and any tab selection, which use both helpers.
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        helper= new TetrisViewHelper();
        tabHelper = new PageTabHelper2(getTabLayout(),getHeaderImageView(),this);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // With no tab layout from the subclass, no tab listener is added.
        if (getTabLayout() != null) {
            getTabLayout().addOnTabSelectedListener(tabSelectedListener);
        }
    }

    @Override
    protected void onLifecycleEnd() {
        if (contentFragment != null) {
            contentFragment.onLifecycleEnd();
        }
    }

    @Override
    public void onDestroyView() {
        if (suspendAdView != null) {
            suspendAdView.clearAnimation();
            // Animators target the old view, so they are dropped and rebuilt lazily for a new
            // view.
            showAnimator = hideAnimator = null;
        }
        if (popDialog != null) {
            popDialog.dismiss();
            popDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Drops the cached edition contents and the recommended goods group stored under this
        // view's name.
        DataCache.getInstance().clearEditionContents();
        DataCache.getInstance().clearHomeRecommendGoodsGroup(this.getViewTraceModel().getViewName());
        super.onDestroy();
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        // action_request is the action id given to the network-failure snackbar, so tapping it
        // shows loading and asks the presenter again.
        if (id == R.id.action_request) {
            getMsgBox().showLoading();
            ((EdtionContractBase.SubPresenter)getPre().getSub()).requestData();
        } else if (id == R.id.iv_home_suspend_ad) {
            // The model comes from the tag set in showSuspendAd.
            onSuspendAdClick((HomeAdvertModel) view.getTag(R.id.key_tag_glide_ad_image));
        }
    }

    @Override
    protected void onResultReceived(@NonNull ActivityResultModel result) {
        super.onResultReceived(result);
        if (contentFragment != null) {
            contentFragment.dispatchActivityResult(result);
        }
        // Retried here for a popup whose image loaded while this view was not visible or active.
        showPendingPopAd();
    }

    @Override
    protected void onFragmentResultReceived(@NonNull FragmentResultModel result) {
        super.onFragmentResultReceived(result);
        if (contentFragment != null) {
            contentFragment.dispatchFragmentResult(result);
        }
        showPendingPopAd();
    }

    @Override
    public void onDialogCallback(int requestCode,int resultCode, @Nullable Intent intent) {
        // 1023 is the request code the popup dialog was shown with.
        if (requestCode== 1023) {
            popDialog=null;
        }
    }

    @Override
    public void showViews(@NonNull List<BaseEdtionOperationModel> opModelList, int edtionId) {
        // Order matters: tabs are released, pageId recorded and the cache replaced with only this
        // list before header hooks and the tab module see it.
        tabHelper.release();
        //切换版面，刷新头部控件，传递数据内容view
        pageId = edtionId;

        DataCache.getInstance().clearEditionContents();
        CacheEdtionContentDataModel contentDataModel = new CacheEdtionContentDataModel();
        contentDataModel.setOpModelList(opModelList);
        DataCache.getInstance().putEditionContent(edtionId, contentDataModel);

        //沉浸式模块
        onImmersiveHeadReady(helper.findImmersiveHeadModel(opModelList));
        //顶部图
        onTopImageReady(helper.findTopImageModel(opModelList));
        // Header-fixed is true when the immersive head is a slide show, per the helper.
        onHeaderFixed(helper.isImmersiveHeadSlideShow(opModelList));
        pageTabOperation = helper.findPageTabModel(opModelList);
        // A null module is bound when the list holds no page-tab model.
        tabHelper.bindModule(pageTabOperation==null?null:pageTabOperation.getEdtionModule());
        onRefreshEnabled(tabHelper.isTabShown());
        // Without tabs the single content fragment uses position 0 and falls back to pageId; with
        // tabs, content is switched from tab selection.
        if (!tabHelper.isTabShown()) {
            //没有分页tab时直接加载单个内容Fragment
            switchContentFragment(null,0);
        }
    }

    @Override
    public void showLoadFailedView() {
        if (contentFragment != null) {
            // Ends the child's pull-to-refresh before the retry snackbar appears.
            contentFragment.refreshOver();
        }
        CustomSnackBar.showSnackForNetFailed(rootView, R.id.action_request, this);
    }

    @Override
    public void showAdvertPopDialog(HomeAdvertModel homeAdModel) {
        // A model with no image URL and no popup info counts as an empty answer and is tracked
        // with res "0".
        if (homeAdModel == null
                || (StringUtils.isEmpty(homeAdModel.getImgUrl())
                && homeAdModel.getHomeAdPopInfo() == null)) {
            trackPopAdAsk(false);
            return;
        }
        trackPopAdAsk(true);

        // Loads the popup info's background image if present, else the ad image; only a finished
        // load sets popAdLoaded and tries to show.
        GlideLoader.getInstance().load(getAdImageUrl(homeAdModel)).asBitmap(this)
                .into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        onDrawableReady((Drawable) resource, transition);
                    }

                    public void onDrawableReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        popAdLoaded = true;
                        tryShowPopAd();
                    }
                });
        // Tracked right after the load starts, not when it finishes.
        trackPopAdOpenResult(homeAdModel);
    }

    @Override
    public void showSuspendAdView(@NonNull HomeAdvertModel model) {
        // Runs once per view: without a stub, or once the ad view exists, later calls are ignored.
        if (getSuspendAdStub() == null || suspendAdView != null) {
            return;
        }
        suspendAdModel = model;
        // The view is inflated now but shown only after its image loads.
        getSuspendAdStub().inflate();
        suspendAdView = rootView.findViewById(R.id.iv_home_suspend_ad);
        GlideLoader.getInstance().load(model.getImgUrl()).asBitmap(getActivityCtx())
                .into(new com.bumptech.glide.request.target.DrawableImageViewTarget(suspendAdView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        onDrawableReady(resource, transition);
                    }

                    public void onDrawableReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        showSuspendAd(model);
                    }
                });

        // The spm is set on the view right after inflation, with "FLOAT" as the module part and an
        // empty position.
        String spm= BusinessSpm.createSpmItemValue("P" + pageId
                ,"FLOAT", "");
        BusinessSpm.setSpmItemValue2View(suspendAdView,spm);
    }

    /*
    具体含义:
        有弹窗信息时取其背景图片的url，否则取广告图片的url
     */
    private String getAdImageUrl(@NonNull HomeAdvertModel homeAdModel){
        return homeAdModel.getHomeAdPopInfo() == null
                ? homeAdModel.getImgUrl() : homeAdModel.getHomeAdPopInfo().getBackgroundImage();
    }

    /**
     * The three geometry values are passed into every content fragment's view params.
     */
    public abstract int getRecommendGoodsTableY();

    public abstract int getOtherViewHeight();

    public abstract int getInnerRecyclerViewMaxY();

    /**
     * Defaults return null; the outer listener is handed to the child as its extra listener and
     * the inner one as its parent listener.
     */
    public RecyclerView.OnScrollListener getOuterScrollListener(){
        return null;
    }

    public RecyclerView.OnScrollListener getInnerScrollListener(){
        return null;
    }
    /*
    具体含义:
        版面内容Fragment的容器id
     */
    @IdRes
    public abstract int getContainerId();

    public void onTabChanged(@NonNull TabLayout.Tab tab){}

    public void onImmersiveHeadReady(@Nullable ImmersiveHeadOperationModel operationModel){}

    /**
     * Read once in initVariable and passed to PageTabHelper2.
     */
    protected ImageView getHeaderImageView(){
        return null;
    }

    public void onTopImageReady(@Nullable TopImageOperationModel operationModel){}

    public void onHeaderFixed(boolean fixed){}

    /**
     * Returning null turns the floating ad off.
     */
    @Nullable
    public ViewStub getSuspendAdStub(){
        return null;
    }

    public void onPageRefresh(){}

    /*
    具体含义:
        参数为是否存在分页tab
     */
    public void onRefreshEnabled(boolean enabled){}

    /**
     * Called after today's show is recorded and just before the dialog is requested.
     */
    public void onPopAdPrepare(){}

    /**
     * Read in initVariable and initListener; may be null.
     */
    @Nullable
    protected abstract TabLayout getTabLayout();

    /*
    具体含义:
        显示执行动画的广告view
     */
    private void showSuspendAd(@NonNull HomeAdvertModel model){
        // The image can arrive after the fragment stops being active; then the view stays hidden
        // and suspendAdShown stays false.
        if (isActive()) {
            ViewUtils.show(suspendAdView);
            suspendAdShown = true;
            suspendAdView.setTag(R.id.key_tag_glide_ad_image, model);
            bindClickListeners(suspendAdView);

            getAnaly().sendEvent("float_ad_show", new String[]{"lcm"}, new String[]{model.getAdCode()});
        }
    }

    //ad dialog relation start
    private void trackPopAdAsk(boolean opened) {
        // Always sends lbl "1"; res is "1" when an ad was offered, "0" otherwise.
        getAnaly().sendEvent("homepopad_ask", new String[]{"lbl", "res"}, new String[]{"1", (opened ? "1" : "0")});
    }

    private void showPendingPopAd() {
        //保证一次有效
        if (popAdShown) {
            return;
        }
        // Both the presenter's popup model and a loaded image are required.
        if (((EdtionContractBase.SubPresenter)getPre().getSub()).getHomePopAdModel() == null || !popAdLoaded) {
            return;
        }
        tryShowPopAd();
        trackPopAdOpenResult(((EdtionContractBase.SubPresenter)getPre().getSub()).getHomePopAdModel());
    }

    private void tryShowPopAd() {
        if (isViewVisible() && !UserConfig.getInstance().isUpdatePending() && isActive()) {
            popAdShown = true;
            //同一天内只弹一次
            long lastShownTime = UserConfig.getInstance().getShowHomePopAdTime();
            // A stored time of 0 means never shown; any time on today's date skips the dialog, and
            // popAdShown is already set so it is not retried.
            if (lastShownTime != 0L && DateUtils.isSameDay(System.currentTimeMillis(), lastShownTime)) {
                return;
            }
            // Today's show is committed before the dialog is requested.
            UserConfig.getInstance().markHomePopAdShown().commit();
            onPopAdPrepare();
            getNavi().showDialog("/app/ui/sale/other/homepop/FragmentDialogAdPop"
                            , new AdDialogViewParams(getViewTraceModel(),((EdtionContractBase.SubPresenter)getPre().getSub()).getHomePopAdModel())
                    , dialog -> showPopAdDialog(dialog));
        }
    }

    private void showPopAdDialog(FragmentDialogMvpBase dialog){
        popDialog = (FragmentDialogAdPop) dialog;
        // The short code 1023 comes back in onDialogCallback.
        dialog.showDialog2(getChildFragmentManager(), this, (short) 1023);
    }

    private void trackPopAdOpenResult(HomeAdvertModel model) {
        // Values: "" for no model, "0" without popup info, then "1" if the goods list is shown,
        // else "2"; msg is the ad id or "".
        String value = (model == null) ? "" : "0";
        if (model != null && model.getHomeAdPopInfo() != null) {
            value = model.getHomeAdPopInfo().isShowGoodsList() ? "1" : "2";
        }
        getAnaly().sendEvent("getnow_open_result", new String[]{"lbl", "msg"}, new String[]{value, (model == null ? "" : model.getId())});
    }
    //ad dialog relation end

    private void onSuspendAdClick(@NonNull HomeAdvertModel adModel) {
        AdJumpHelper.jump(this, adModel);
        getAnaly().sendEvent("float_ad_click", new String[]{"lcm"}, new String[]{adModel.getAdCode()});
    }

    private void runHideAnimation() {
        if (hideAnimator == null) {
            hideAnimator = helper.createSlideOutAnimator(getContext(), suspendAdView);
            hideAnimator.setDuration(350);
            // Added once with the lazily built animator; the end resets animIdle so the next
            // scroll can slide the ad out again.
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animIdle=true;
                }
            });
        }
        hideAnimator.start();
    }

    //创建版面内容Fragment
    private FragmentEdtionContent createContentFragment(@Nullable EdtionPageTabModel pageTabModel,int position){
        // The tab's own edition id is used only when above 0; a null tab or id 0 falls back to
        // pageId. Only position 0 is marked first.
        EdtionContentViewParams viewParams = new EdtionContentViewParams.Builder()
                .setEdtionId((pageTabModel==null||pageTabModel.getTabEdtionId()<=0)?pageId:pageTabModel.getTabEdtionId())
                .setFirstFragment(position==0)
                .setHasTab(tabHelper.isTabShown())
                .setOtherViewHeight(getOtherViewHeight())
                .setInnerRecyclerViewMaxY(getInnerRecyclerViewMaxY())
                .setRecommendGoodsTableYCoordinate(getRecommendGoodsTableY())
                .setEdtionVType(getEdtionVType()).builder();
        viewParams.setViewTraceModel(getViewTraceModel());
        FragmentEdtionContent edtionContent = (FragmentEdtionContent)getNavi()
                .buildFragment("/app/ui/sale/tetris/base/FragmentEdtionContent",viewParams);
        // Each new child gets the shared scroll and refresh listeners, so the floating ad and
        // pull-to-refresh follow whichever child is current.
        edtionContent.setScrollListener(scrollListener);
        edtionContent.setExtraScrollListener(getOuterScrollListener());
        edtionContent.setAnalytics(getAnaly());
        edtionContent.setParentScrollListener(getInnerScrollListener());
        edtionContent.setRefreshListener(refreshListener);
        return edtionContent;
    }

    private void switchContentFragment(@Nullable EdtionPageTabModel pageTabModel,int position){
        FragmentEdtionContent edtionContent=createContentFragment(pageTabModel,position);
        FragmentTransaction transaction = getChildFragmentManager()
                .beginTransaction();
        if (contentFragment != null) {
            transaction.remove(contentFragment);
        }
        // Remove and add share one transaction; commitAllowingStateLoss lets it commit even after
        // state is saved, and contentFragment is updated right away.
        transaction.add(getContainerId(), edtionContent).commitAllowingStateLoss();
        contentFragment = edtionContent;
    }

    private void onRefreshRequested(){
        ((EdtionContractBase.SubPresenter)getPre().getSub()).requestData();
        onPageRefresh();
        DataCache.getInstance().clearHomeRecommendGoodsGroup(this.getViewTraceModel().getViewName());
    }

    private void onDelayedHide(){
        // Runs later on the main thread, so it is skipped if the fragment is no longer active.
        if (isActive()) {
            runHideAnimation();
        }
    }

}
