/*
 * Hosts the flash-sale screen as a pull-to-refresh RecyclerView whose virtual layout stacks
 * sub-adapters for a top banner, a row of time tabs and a ViewPager of goods pages. Each
 * sub-adapter is added to the delegate adapter the first time the presenter delivers its data, and
 * later deliveries refresh it in place, so their order in the list follows the order of the
 * callbacks. Loading starts in bindData with the banner request, and the presenter answers through
 * showTopBanner, showTimeTab and buildUpViewPage. Swiping the pager updates the tab highlight and
 * the presenter's current page, while tab clicks are handed to the presenter. Countdown timers
 * keyed by tab time follow the fragment lifecycle, and a global layout listener keeps the pager
 * height matched to the window's content area.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.StatusBarHelper;
import com.selritix.jollychic.base.base.adapter.JCDelegateAdapter;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager;
import com.selritix.jollychic.ui.sale.flashsale.ActivityFlashSaleContainer;
import com.selritix.jollychic.ui.sale.flashsale.IShoppingBagRefresh;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleSpecialListBean;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleTabModel;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleViewParams;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashTopBannerRemoteMode;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean;
import com.selritix.jollychic.ui.sale.flashsale.remind.entity.SpecialFlashViewParam;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is also its own Subview, so getSub returns this and the presenter built in
 * createPresenter calls straight back into the methods below.
 */
public class FragmentFlashSale extends FragmentAnalyticsBase<FlashSaleViewParams, FlashSaleContract.SubPresenter, FlashSaleContract.Subview> implements IShoppingBagRefresh, FlashSaleContract.Subview {

    /**
     * Returned by getTagClassName as this screen's class tag.
     */
    public static final String             TAG                     = "Jollychic:" + ActivityFlashSaleContainer.class.getSimpleName();

    @BindView(R.id.v_status_bar)            View                            vStatusBar;        // 状态栏占位
    /**
     * These views are bound and cleared by FragmentFlashSale_ViewBinding, so they are null once
     * the bindings are cleared; onDestroyView checks rvFlashSale for this reason.
     */
    @BindView(R.id.rv_flash_sale)           RecyclerView                    rvFlashSale;
    @BindView(R.id.srl_flash_sale)          SwipeRefreshLayoutForJollyChic  srlFLashSale;
    @BindView(R.id.ev_flash_sale)           GlobalEmptyView                 evFlashSale;
    @BindView(R.id.pb_loading)              ProgressBar                     pbLoading;

    /**
     * Read from the view params in initVariable; it is then used as the banner lcm, as the prefix
     * of a goods page lcId and as a field of banner click events.
     */
    private String                          traceCode;

    /**
     * The window's android.R.id.content view, looked up in registerLayoutListener or lazily in
     * updateContentHeight; its height drives the pager height.
     */
    private View                            contentView;
    /**
     * Height last handed to the content adapter: it starts as the screen height and is replaced
     * once a layout measures a different positive content height.
     */
    private int                             contentHeight;
    /**
     * Set through setPageTopOffset and passed only when the content adapter is first created, so
     * later changes do not reach an adapter that already exists.
     */
    private int                             pageTopOffset;
    /**
     * Held only for the presenter, which reads and writes it through isFirstVisitNet and
     * setFirstVisitNet.
     */
    private boolean firstVisitNet;
    /**
     * Starts empty in initAdapter and gains sub-adapters as the show methods are first called.
     */
    private JCDelegateAdapter               adapter;
    private AdapterFlashSaleTopBanner       topBannerAdapter;            // 顶部广告适配器
    private AdapterFlashSaleTimeTabParent   timeTabAdapter;              // 父类头部时间tab
    private AdapterFlashSaleContent         contentAdapter;              // 滑动内容适配器
    /**
     * Injected through setAnalytics; every event call here goes through getAnaly, so it must be
     * set before any click or page change.
     */
    private IViewAnalytics                  analytics;


     /**
      * Given to the content adapter for its ViewPager, so that swipes keep the tab row and the
      * presenter's current page in step.
      */
     ViewPager.OnPageChangeListener pageChangeListener           = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Rebinding item 0 of the tab adapter redraws the highlight for the newly selected
            // position.
            timeTabAdapter.setSelectedPosition(position);
            timeTabAdapter.notifyItemChanged(0);

            getPre().getSub().setCurrentFragment(position);
            // A swipe event is sent only when the presenter allows it and the position falls
            // inside the tab list on a non-null tab; for example, page 2 of three tabs sends the
            // third tab's time as lbl.
            if (getPre().getSub().isSendCountly4Tab()){
                List<FlashSaleTabModel> timeList = getPre().getSub().getTimeList();
                if (CollectionUtil.size(timeList) > position && timeList.get(position) != null) {
                    getAnaly().sendEvent("flashsale_label_slipe", new String[]{"lbl"},
                            new String[]{String.valueOf(timeList.get(position).getTabTime())});
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    private Toolbar.OnMenuItemClickListener menuItemClickListener = menuItem -> handleMenuItem(menuItem);
    /**
     * Listeners are held in fields so the same instance that was registered can be removed later;
     * onDestroyView removes layoutListener by this exact reference.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener        = this::updateContentHeight;
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener       = this::refreshData;


    public FlashSaleContract.Subview getSubview() {
        return this;
    }

    @Override
    public FlashSaleContract.Subview getSub() {
        return getSubview();
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        traceCode     = getViewParams().getTraceCode();
        // The screen height is only a first guess for the pager height, used until
        // updateContentHeight measures the real content area.
        contentHeight = ScreenUtil.getScreenHeight(getActivityCtx());
        getPre().getSub().initVariable();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        ((DefaultItemAnimator) rvFlashSale.getItemAnimator()).setSupportsChangeAnimations(false);
        // Turning off change animations stops notifyItemChanged on the tab row from cross-fading;
        // the cast expects the list to keep its default item animator.
        srlFLashSale.setScrollView(rvFlashSale);
        StatusBarHelper statusBarHelper = new StatusBarHelper();
        statusBarHelper.setStatusBarView(vStatusBar);
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this);
        ToolTitleBar.showCenterButton(this, R.string.flash_sale);
        // Clicks on the reminder and bag items of this menu go to handleMenuItem.
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_reminder_bag, menuItemClickListener);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Needs the activity window; if there is none, no listener is added and the pager keeps
        // the screen-height guess.
        registerLayoutListener();
        srlFLashSale.setOnRefreshListenerForJollyChic(refreshListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        // Each sub-adapter sets its own layout helper: linear for the banner and tabs, and single
        // for the pager.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivityCtx());
        adapter = new JCDelegateAdapter(layoutManager);
        rvFlashSale.setLayoutManager(layoutManager);
        rvFlashSale.setAdapter(adapter);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // 获取置顶轮播图
        getPre().getSub().getFlashSaleTopBanner();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Exposure is reported 10 ms after the fragment is shown again; reportExposure checks
            // isActive again because the fragment's state can change during that delay.
            MainThreadExecutor.getInstance().executeDelayed(FragmentFlashSale.this :: reportExposure, 10);
        }
    }

    private void reportExposure() {
        if (isActive()) {
            getViewTraceModel().setViewName(getTagGAScreenName());
            // Exposure data is gathered from the whole window decor view, not just this fragment's
            // views.
            BusinessAnalytics.processExposureCommonData(getActivity().getWindow().getDecorView(), getViewParams());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Countdowns start here and on a fragment result, stop in onStop and onLifecycleEnd, and
        // are removed in onDestroy.
        startTabTicks();
    }

    @Override
    protected void onLifecycleEnd() {
        // Countdowns also stop when the base lifecycle ends, not only in onStop.
        stopTabTicks();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTabTicks();
    }

    @Override
    public void onDestroyView() {
        if (rvFlashSale != null) {
            // The listener is removed before super runs, while the bound list is still reachable;
            // the null check covers a view that was never bound.
            rvFlashSale.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal runs after super, and it still needs the presenter's tab list to find the
        // countdown keys.
        destroyTabTicks();

    }

    @Override
    public IBasePresenter<FlashSaleViewParams, FlashSaleContract.SubPresenter, FlashSaleContract.Subview>
    createPresenter() {
        return new FlashSaleSubPresenter(this);
    }

    @Override
    public IViewAnalytics getAnaly() {
        return analytics;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    protected void onFragmentResultReceived(@NonNull FragmentResultModel model) {
        // Coming back with a result restarts the countdowns that onStop had stopped.
        startTabTicks();
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20002;
    }

    @Override
    public boolean isNeedAnalyseView() {
        return false;
    }

    @Override
    public String getTagGAScreenName() {
        return "FlashSale";
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_flash_sale;
    }

    @Override
    public void onViewClick(View view) {
        // This is the shared click entry for views inside the sub-adapters, and most cases read
        // the data those adapters stored in view tags.
        switch (view.getId()) {
            case R.id.cl_banner_goods:  // 置顶轮播页面点击-商品
                handleGoodsClick(view);
                break;
            case R.id.rl_flash_tab:     // tab点击
                handleTabClick(view);
                break;
            case R.id.iv_top_banner:    // 广告专场秒杀
                handleBannerClick(view);
                break;
            case R.id.action_request:   // 加载框重试
                // Retry shows the spinner and restarts loading from the banner request, just as
                // bindData does.
                ViewUtils.show(pbLoading);
                getPre().getSub().getFlashSaleTopBanner();
                break;
            case R.id.action_refresh:   // 重新刷新
                srlFLashSale.refreshAgainForClick();
                break;
        }
    }

    @Override
    public void refreshNum() {
        ToolTitleBar.showTitleRightBagView(this);
    }

    @Override
    public void hideCustomLoading() {
        ViewUtils.hide(pbLoading);
    }

    @Override
    public void showTopBanner(FlashTopBannerRemoteMode bannerModel) {
        // The first call creates and appends the banner adapter with the model; later calls
        // replace its data with a one-item list that holds the new model.
        if (topBannerAdapter == null) {
            topBannerAdapter = new AdapterFlashSaleTopBanner(this, bannerModel);
            topBannerAdapter.setLayoutHelper(new LinearLayoutHelper());
            topBannerAdapter.setLcm(traceCode);
            topBannerAdapter.setSource(getViewTraceModel().getRootSpm());

            this.adapter.addAdapter(topBannerAdapter);
        } else {
            List<FlashTopBannerRemoteMode> bannerList = new ArrayList<>();
            bannerList.add(bannerModel);
            topBannerAdapter.setNeedsRefresh(true);
            topBannerAdapter.setDataList(bannerList);
            topBannerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setRefreshEnd() {
        srlFLashSale.setRefreshing(false);
    }

    @Override
    public String getTraceCode() {
        return traceCode;
    }

    @Override
    public void setFirstVisitNet(boolean firstVisitNet) {
        this.firstVisitNet = firstVisitNet;
    }

    @Override
    public boolean isFirstVisitNet() {
        return firstVisitNet;
    }

    @Override
    public void buildUpViewPage(int viewPagerItem, List<FragmentFlashGoods> fragmentList) {
        // On first creation the pager takes pageTopOffset and contentHeight as they stand then;
        // later calls swap the fragment list and the selected page, then rebind.
        if (contentAdapter == null){
            contentAdapter = new AdapterFlashSaleContent(FragmentFlashSale.this, fragmentList, pageTopOffset);

            contentAdapter.setAvailableHeight(contentHeight);
            contentAdapter.setLayoutHelper(new SingleLayoutHelper());
            contentAdapter.setPageChangeListener(pageChangeListener);
            contentAdapter.setCurrentPosition(viewPagerItem);

            adapter.addAdapter(contentAdapter);
        } else {
            contentAdapter.setCurrentPosition(viewPagerItem);
            contentAdapter.setDataList(fragmentList);
            contentAdapter.setNeedRefresh(true);
            contentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTimeTab(List<FlashSaleTabModel> list, int selectedPosition) {
        // The spinner shown by a retry is hidden as soon as tabs arrive.
        hideCustomLoading();
        if (timeTabAdapter == null) {
            // Created once with the initial selection; later lists replace the data and the
            // selection in place.
            timeTabAdapter = new AdapterFlashSaleTimeTabParent(FragmentFlashSale.this, list, selectedPosition);
            timeTabAdapter.setLayoutHelper(new LinearLayoutHelper());
            adapter.addAdapter(timeTabAdapter);
        } else {
            timeTabAdapter.setNeedsRefresh(true);
            timeTabAdapter.setDataList(list);
            timeTabAdapter.setSelectedPosition(selectedPosition);
            timeTabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sendTabClickEvent(String tabTime) {
        getAnaly().sendEvent("flashsale_label_click", new String[]{"lbl"}, new String[]{tabTime});
    }

    @Override
    public void setCurrentViewPagePosition(int position) {
        // Ignored until buildUpViewPage has created the content adapter.
        if (contentAdapter != null) {
            contentAdapter.setViewPagerItem(position);
        }
    }

    @Override
    public void showFirstVisitNetErrorTip() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(rootView, this);
    }

    @Override
    public void switch2EmptyView() {
        // Only shows the empty view; nothing in this class hides it again.
        ViewUtils.show(evFlashSale);
    }

    @Override
    public void onDialogCallback(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the request code 1001 with result code 2001 is tracked as an add-to-bag result; any
        // other pair is ignored.
        if (1001 == requestCode) {
            if (resultCode == 2001) {
                SkuViewUtils.trackAddToBagResult(this, data);
            }
        }
    }


    public void setAnalytics(IViewAnalytics analytics) {
        this.analytics = analytics;
    }


    /*********************************************************************************************
     * inner method
     ********************************************************************************************/
    private void startTabTicks(){
        // Each tab's time, turned into a string, is its countdown key, so two tabs with the same
        // time share one countdown; a null or empty list does nothing.
        List<FlashSaleTabModel> timeList = getPre().getSub().getTimeList();
        if (CollectionUtil.isNotEmpty(timeList)){
            for (int i = 0; i < timeList.size(); i++) {
                CountdownManager.getInstance().start(String.valueOf(timeList.get(i).getTabTime()));
            }
        }
    }

    private void stopTabTicks(){
        List<FlashSaleTabModel> timeList = getPre().getSub().getTimeList();
        if (CollectionUtil.isNotEmpty(timeList)){
            for (int i = 0; i < timeList.size(); i++) {
                // Stopping keeps each countdown registered so that startTabTicks can resume it.
                CountdownManager.getInstance().stop(String.valueOf(timeList.get(i).getTabTime()));
            }
        }
    }

    private void destroyTabTicks(){
        List<FlashSaleTabModel> timeList = getPre().getSub().getTimeList();
        if (CollectionUtil.isNotEmpty(timeList)){
            for (int i = 0; i < timeList.size(); i++) {
                // Removal drops the countdown entries, so this runs only from onDestroy.
                CountdownManager.getInstance().remove(String.valueOf(timeList.get(i).getTabTime()));
            }
        }
    }

    private void handleGoodsClick(View view){
        Object objTag = view.getTag(R.id.key_item_model);
        // Works only when the adapter has tagged the view with a GoodsFlashSaleBean; the id and
        // position tags are then unboxed to int, so they must be present as well.
        if (objTag instanceof GoodsFlashSaleBean) {
            GoodsFlashSaleBean goodsBean = (GoodsFlashSaleBean) objTag;
            BusinessSpm.setSpmItem2ViewTraceModel(view, getViewTraceModel());
            // The tab id serves as the sfsid event field and also as the suffix of the goods page
            // lcId.
            int fsid = (int) view.getTag(R.id.key_item_id);
            openGoodsDetail(goodsBean, String.valueOf(fsid));
            int position = (int) view.getTag(R.id.key_item_position);
            // The prc field is the range formatted from the goods price and the flash-sale price.
            getAnaly().sendEvent("goods_click", new String[]{
                            "gid",
                            "pos",
                            "alt",
                            "sfsid",
                            "prc"
                    },
                    new String[]{
                            String.valueOf(goodsBean.getGoodsId()),
                            String.valueOf(position),
                            goodsBean.getTrackCode(),
                            String.valueOf(fsid),
                            BusinessUtils.formatPriceRange(goodsBean.getGoodsPrice(), goodsBean.getFlashSalePrice())
                    });
        }
    }

    private void handleTabClick(View view){
        // The tab adapter must tag the view with its position as an Integer, because the cast
        // unboxes it.
        int position = (int) view.getTag(R.id.key_item_tag);
        getPre().getSub().do4TabClick(position);
    }

    private void handleBannerClick(View view){
        Object objModel = view.getTag(R.id.key_item_model);
        if (objModel instanceof FlashSaleSpecialListBean) {
            FlashSaleSpecialListBean topBannerModel = (FlashSaleSpecialListBean) objModel;
            BusinessSpm.setSpmItem2ViewTraceModel(view, getViewTraceModel());
            openSpecialSale(topBannerModel);
            // A banner click always reports position "0" together with the banner's group id.
            getAnaly().sendEvent("features_click", new String[]{"lcm", "sfsid", "pos"},
                    new String[]{traceCode,
                            String.valueOf(topBannerModel.getGroupId()),
                            "0"});
        }
    }

    private void openGoodsDetail(GoodsFlashSaleBean goodsBean, String tabId) {
        // The lcId is traceCode with the tab id appended; for example, traceCode "ab" and tab id 7
        // give "ab7".
        GoodsDetailViewParams viewParams =
                new GoodsDetailViewParams.Builder(goodsBean.getGoodsId())
                        .setLcId(traceCode + tabId)
                        .setTracingCode(goodsBean.getTrackCode())
                        .build();
        GoodsDetailNavigator.openGoodsDetail(this, viewParams);
    }

    private void openSpecialSale(FlashSaleSpecialListBean topBannerModel) {
        getNavi().go("/app/ui/sale/flashsale/specialsale/ActivitySpecialFlash", new SpecialFlashViewParam(topBannerModel.getLandTitle(),
                topBannerModel.getGroupId(), traceCode));
    }

    private void registerLayoutListener() {
        if (getActivity() == null || getActivity().getWindow() == null) {
            return;
        }

        // The content view is cached here so that the first layout callback can use it without
        // looking it up again.
        contentView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        rvFlashSale.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private boolean handleMenuItem(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_reminder:
                getAnaly().sendEvent("flashsale_reminderlist_click");
                getNavi().go("/app/ui/sale/flashsale/remind/ActivityFlashSaleRemind");
                break;
            case R.id.m_base_menu_shopping_bag:
                ShoppingBagHelper.openShoppingBag(getNavi());
                getAnaly().sendEvent("flashsale_cart_click");
                break;
        }
        // Returns false for every item, including the two it handles.
        return false;
    }

    private void updateContentHeight() {

        // Runs on every global layout of the list, so the lookup is retried until the window is
        // available.
        if (contentView == null && getActivity() != null && getActivity().getWindow() != null) {
            contentView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }

        if (contentView == null) {
            return;
        }

        int availableHeight = contentView.getHeight();

        // Only a positive height that differs from the last one goes on; for example, with a
        // screen height of 2340, a content height of 2200 is applied once and a second 2200 is
        // ignored.
        if (availableHeight <= 0 || availableHeight == contentHeight) {
            return;
        }

        // Without a content adapter the new height is not stored, so the first change seen after
        // the pager exists is still applied.
        if (contentAdapter != null) {
            contentAdapter.setAvailableHeight(availableHeight);
            contentHeight = availableHeight;
            contentAdapter.notifyDataSetChanged();
        }
    }

    /*********************************************************************************************
     * out method
     ********************************************************************************************/
    public void setPageTopOffset(int tabsMeasuredHeight) {
        // Affects only a content adapter created after this call.
        this.pageTopOffset = tabsMeasuredHeight;
    }

    public void reloadTopBanner() {
        // Skipped while the fragment is not active, so no request starts for a screen that is not
        // in use.
        if (isActive()) {
            getPre().getSub().getFlashSaleTopBanner();
        }
    }

    public void refreshGoodsFragments() {
        // Scrolls every goods page the presenter built back to its top; no data is requested here.
        List<FragmentFlashGoods> fragmentList = getPre().getSub().getFragmentList();
        if (CollectionUtil.isNotEmpty(fragmentList)) {
            for (FragmentFlashGoods fragmentFlashGoods : fragmentList) {
                fragmentFlashGoods.scrollListToTop();
            }
        }
    }

    private void refreshData() {
        // Pull-to-refresh does nothing until a current page exists; after that it reloads only the
        // banner and that page, and the other pages keep their data.
        if (getPre().getSub().getCurrentFragment() != null) {
            // 1。置顶轮播
            getPre().getSub().requestTopBanner4Refresh();

            // 2。当前商品页
            getPre().getSub().getCurrentFragment().refreshFirstPage();
        }
    }
}
