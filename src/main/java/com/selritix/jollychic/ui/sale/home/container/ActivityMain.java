/*
 * Hosts the home screen's bottom-tab bar and swaps one fragment per tab in a shared container,
 * caching each tab's fragment in its BottomBarFragmentModel. Setup runs through initVariable (tab
 * models, default path, message handler), initView (five tab items, cart badge, first fragment),
 * initListener and bindData, which posts at most one pending link, notification or guide advert to
 * the handler and starts location, cart and analytics work. Tab clicks, back presses and activity
 * results all converge on currentFragment: the tab listener hides or removes it and shows the
 * next, while returned results can drop cached tab fragments and jump to a tab by view path. Once
 * set, currentFragment also supplies the activity's tag, view code, screen name and view params,
 * and it receives location-permission results.
 */
package com.selritix.jollychic.ui.sale.home.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.StatusBarHelper;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.base.fragment.FragmentBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.event.EventParams;
import com.selritix.jollychic.base.manager.event.GlobalEventManager;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.base.widget.gloading.Gloading;
import com.selritix.jollychic.base.widget.gloading.adapter.GlobalAdapter;
import com.selritix.jollychic.common.receiver.ScreenReceiver;
import com.selritix.jollychic.common.receiver.ScreenReceiverHelper;
import com.selritix.jollychic.domain.cache.AppContextRequest;
import com.selritix.jollychic.domain.cache.RecentQrCodeUseCase;
import com.selritix.jollychic.domain.cart.wishlist.TimeZoneResultCallback;
import com.selritix.jollychic.ui.account.notification.NotificationHelper;
import com.selritix.jollychic.ui.account.profile.ProfileAvatarHelper;
import com.selritix.jollychic.ui.other.func.bi.appsflyer.AppsFlyerManager;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;
import com.selritix.jollychic.ui.sale.home.helper.HomePageHelper;
import com.selritix.jollychic.ui.sale.home.model.BottomBarFragmentModel;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationItem;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationTab;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description Home - A container of the home page tabs.
 */
@Route(path = "/app/sale/home/container/ActivityMain", extras = 3)
public class ActivityMain extends ActivityAnalyticsBase<BaseViewParamsModel, MainContract.SubPresenter, MainContract.SubView> implements MainContract.SubView {

    /**
     * Used as getTagClassName's fallback until a tab fragment is current.
     */
    private static final String TAG = "Shopfront:" + ActivityMain.class.getSimpleName();

    /**
     * Set to the helper's default home path in initVariable and resolved into the first fragment's
     * path by showHomeFragment.
     */
    @SuppressWarnings("WeakerAccess")
    String initialViewPath;

    /**
     * Created in initVariable; deep-link, notification and guide-advert messages posted to it act
     * on whatever currentFragment is when they run, not when they were posted.
     */
    private Handler handler;
    private HomePageHelper homeHelper;
    private StatusBarHelper navigationHelper;
    private ScreenReceiverHelper receiverHelper;

    /**
     * Keyed by tab position; each model caches its tab's fragment, and a null cache means the next
     * selection or path match builds a new fragment.
     */
    private SparseArray<BottomBarFragmentModel> fragmentModels;
    private BottomNavigationBar navigationBar;
    /**
     * The fragment now shown in fl_home_container; replaced by attachFragment, showHomeFragment
     * and addFragmentForModel.
     */
    private FragmentAnalyticsBase currentFragment;

    private final BottomNavigationBar.OnTabSelectedListener tabSelectedListener =
            new BottomNavigationBar.SimpleOnTabSelectedListener() {

        // Builds or reuses the clicked tab's fragment, then in one transaction hides or removes
        // the old fragment before attaching the new one. A new fragment is requested when the
        // model has none cached or is flagged to recreate on click; for example a tab whose
        // fragment was dropped by removeFragments has a null cache, so isRecreated is true.
        @Override
        public void onTabSelected(int position) {
            //Restore status bar mode
            getNavigationHelper().setStatusBarLightMode(ActivityMain.this, false);
            //获取bottom tab 选中的Fragment的辅助类
            BottomBarFragmentModel fragmentModel = fragmentModels.get(position);
            boolean isRecreated = (fragmentModel.getFragment() == null)
                    || fragmentModel.isReCreateFragmentWhenTabClick();
            //Get fragment
            FragmentAnalyticsBase fragment = getHomeHelper().getTabFragment(getNavi(),
                    isRecreated, fragmentModel);

            // Tracking and changeViewParams2 run before the transaction, while currentFragment
            // still points at the outgoing fragment.
            trackTabClick(fragment.getViewCode());
            getHomeHelper().changeViewParams2(currentFragment, fragment);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            detachPreviousFragment(transaction);
            attachFragment(transaction, fragment, fragmentModel);
            // commitAllowingStateLoss lets the switch go through even after the activity state has
            // been saved, at the cost of the change not being kept in that saved state.
            transaction.commitAllowingStateLoss();
        }

        // Runs before attachFragment, so currentFragment here is still the outgoing one. The
        // helper searches the models with shouldRecreate; a match at a position above 0 removes
        // the outgoing fragment and clears that model's cache so it is rebuilt next time, while no
        // match or position 0 only fires onPageExit and hides it, keeping it cached.
        private void detachPreviousFragment(FragmentTransaction transaction) {
            BottomBarFragmentModel model = getHomeHelper().findBottomBarTab(fragmentModels, this::shouldRecreate);
            int pos = model == null ? -1 : model.getTabPosition();
            if (pos > 0) {
                currentFragment.initPresenter();
                fragmentModels.get(pos).setFragment(null);
                transaction.remove(currentFragment);
            } else {
                currentFragment.onPageExit();
                transaction.hide(currentFragment);
            }
        }

        private boolean shouldRecreate(final BottomBarFragmentModel model) {
            return homeHelper.shouldReCreateTab(currentFragment, model);
        }

        // Makes the new fragment current; a fragment already cached in its model is only shown and
        // sent an empty FragmentResultModel, otherwise it is added to the container and cached in
        // the model.
        private void attachFragment(FragmentTransaction transaction, FragmentAnalyticsBase fragment,
                                    BottomBarFragmentModel fragmentModel) {
            currentFragment = fragment;
            if (fragmentModel.getFragment() != null) {
                fragment.dispatchFragmentResult(new FragmentResultModel());
                transaction.show(fragment);
            } else {
                transaction.add(R.id.fl_home_container, fragment);
                fragmentModel.setFragment(fragment);
            }
        }

        //Analytics data
        private void trackTabClick(int viewCode) {
            // Works on a copySelf() of the view trace renamed Home and sends an empty parameter
            // map. View codes 20021 and 20074 share trending_click, and any code not listed sends
            // nothing.
            ViewTraceModel viewTraceModel = getViewTraceModel().copySelf();
            viewTraceModel.setViewName("Home");
            Map<String, String> params = new HashMap<>();
            switch (viewCode) {
                case 20009:
                    getAnaly().sendEvent("home_click", params, viewTraceModel);
                    break;
                case 20001:
                    getAnaly().sendEvent("categories_click", params, viewTraceModel);
                    break;
                case 20021:
                case 20074:
                    getAnaly().sendEvent("trending_click", params, viewTraceModel);
                    break;
                case 20006:
                    getAnaly().sendEvent("bag_click", params, viewTraceModel);
                    break;
                case 20121:
                    getAnaly().sendEvent("myaccount_click", params, viewTraceModel);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Must run before initView and bindData: it fills fragmentModels and initialViewPath used by
     * showHomeFragment and creates the handler that handleDeepLink posts to.
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        ScreenManager.getInstance().initScreenInfo(this);
        fragmentModels = getHomeHelper().getBottomBarModels();
        initialViewPath = getHomeHelper().getDefaultHomePath();

        initDeepLinkHandler();

        Gloading.initDefault(new GlobalAdapter());
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        navigationBar = findViewById(R.id.bnb_home_nav_bar);

        //首页fragment管理
        navigationBar.setBackgroundStyle(1);
        navigationBar.setMode(1);
        // Items are added before initCartBadge and showHomeFragment, which look up tab views and
        // select a tab by position.
        initBottomNavigationBar(navigationBar, this);
        initCartBadge();
        showHomeFragment();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        navigationBar.setTabSelectedListener(tabSelectedListener);
        // Each action_type_refresh_bag_num event re-runs initCartBadge to refresh the cart tab's
        // number view.
        registerEvent(this::onRefreshBagNumEvent, "action_type_refresh_bag_num");
    }

    private void onRefreshBagNumEvent(final Object eventParamsModel) {
        initCartBadge();
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // This registration is undone in onDestroyAfter.
        getReceiverHelper().register(this);
        getHomeHelper().fetchDeferredAppLink(this, handler);

        // fetchDeferredAppLink is handed the same handler first; handleDeepLink itself posts at
        // most one message, chosen by the priority order inside it.
        handleDeepLink();
        getHomeHelper().loadGuideAdvertImage(this, getIntent());
        //Request user location(LBS)
        getHomeHelper().requestLocation(this);
        fetchCartNum();
        //Notice other pages that home page load completely
        GlobalEventManager.getInstance().notice(new EventParams("action_type_finish_loading"));
        //Track app open
        AppsFlyerManager.getInstance().trackOpen(getApplicationContext());
        //Get qr list
        UseCaseExecutor.getInstance().execute(new RecentQrCodeUseCase());
        //Check lbs permission again to report or reset the stored lbs state
        checkLocationPermission();
    }

    @Override
    public void bindData4NoNet(@NonNull Bundle savedInstanceState) {
        // Without network the same binding runs, so pending links and analytics are still
        // dispatched.
        bindData(savedInstanceState);
    }

    @Override
    protected void onDestroyAfter() {
        // Undoes the registration made in bindData, and also unregisters ScreenReceiver from the
        // application instance.
        getReceiverHelper().unregister(this);
        ScreenReceiver.unregister(ApplicationMain.getInstance());
        //Clear cache file
        ToolSdCardFile.clearCache();
        CountdownManager.getInstance().clear();
    }

    @Override
    protected void onKeyBack() {
        // Back first returns to tab 0 from any other tab; only on tab 0, or before the bar exists,
        // does it show the exit dialog.
        if (navigationBar != null && navigationBar.getCurrentSelectedPosition() != 0) {
            navigationBar.selectTab(0);
        } else {
            getHomeHelper().showExitDialog(this);
        }
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel resultModel) {
        //Reset route path of the first tab
        if (getFragmentModels() != null && getFragmentModels().size() > 0) {
            // The first tab's view path is reset from HomeRouteHelper before any tab is looked up
            // by path, so the path match below compares against the current route.
            getFragmentModels().get(0).setViewPath(HomeRouteHelper.getRoutePath());
        }

        // Results reach only an active current fragment; then tabs listed by the helper lose their
        // cached fragments and the tab for the returned path is selected, in that order so a
        // cleared tab can be rebuilt when selected.
        if (currentFragment != null && currentFragment.isActive()) {
            getHomeHelper().changePreViewTrackData2(currentFragment, resultModel);
            currentFragment.dispatchActivityResult(resultModel);
            removeFragments(getHomeHelper().getReturnHomeClearPaths(resultModel));
            selectTabByViewPath(getHomeHelper().getReturnHomeViewPath(resultModel));
        }
    }

    @NonNull
    @Override
    public String getTagClassName() {
        // Until a tab fragment is set, the activity reports its own TAG, view code 20009 and
        // screen name Home; afterwards all three come from currentFragment.
        return currentFragment == null ? TAG : currentFragment.getTagClassName();
    }

    @Override
    public int getViewCode() {
        return currentFragment == null ? 20009 : currentFragment.getViewCode();
    }

    @Override
    public String getTagGAScreenName() {
        return currentFragment == null ? "Home" : currentFragment.getTagGAScreenName();
    }

    @NonNull
    @Override
    public BaseViewParamsModel getViewParams() {
        // A missing or inactive current fragment falls back to the activity's own params;
        // showHomeFragment relies on this, since currentFragment is still null when it calls
        // getViewParams.
        if (currentFragment == null || !currentFragment.isActive()) {
            return super.getViewParams();
        }
        return currentFragment.getViewParams();
    }

    @Override
    public boolean isCurrentView(@NonNull FragmentBase fragment) {
        // Reference comparison: only the exact fragment instance now current counts.
        return currentFragment == fragment;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public IBasePresenter<BaseViewParamsModel, MainContract.SubPresenter, MainContract.SubView> createPresenter() {
        return new HomeLocationPresenter(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request code 3 is handled: the result is reported as res 1, the last location is
        // fetched, and the grant is passed on only to a current fragment whose view code is 20009.
        if (requestCode == 3) {
            getAnaly().sendEvent("home_allowlocation_result",
                    new String[]{"res"}, new String[]{String.valueOf(1)});
            getHomeHelper().fetchLastLocation(this);
            ProfileAvatarHelper.reportRecentLbsResult(getAnaly());
            if (currentFragment != null && currentFragment.getViewCode() == 20009) {
                currentFragment.onPermissionsGranted(requestCode, perms);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Mirrors onPermissionsGranted with res 0: the presenter gets an empty city, a positive
        // stored allowLbs flag goes back to 0 so checkLocationPermission later skips reporting,
        // and only a current fragment with view code 20009 hears of the denial.
        if (requestCode == 3) {
            getAnaly().sendEvent("home_allowlocation_result",
                    new String[]{"res"}, new String[]{String.valueOf(0)});

            //Update status of lbs permission(allow or not)
            ((MainContract.SubPresenter) getPre().getSub()).updateLocation("");
            if (UserConfig.getInstance().getAllowLbs() > 0L) {
                UserConfig.getInstance().setAllowLbs(0L);
            }

            if (currentFragment != null && currentFragment.getViewCode() == 20009) {
                currentFragment.onPermissionsDenied(requestCode, perms);
            }
        }
    }

    /**
     * The activity is its own SubView; getSub returns this as well.
     */
    public MainContract.SubView getSubView() {
        return this;
    }

    @Override
    public boolean isShowStatusBar() {
        return false;
    }

    @Override
    public boolean isNeedAnalyseView() {
        return false;
    }

    @Override
    public MainContract.SubView getSub() {
        return getSubView();
    }

    /**
     * The fragment of the selected tab, or null before the first tab is shown.
     */
    public FragmentAnalyticsBase getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Returns the live tab map itself, so changes made through it affect tab switching.
     */
    public SparseArray<BottomBarFragmentModel> getFragmentModels() {
        return fragmentModels;
    }

    /**
     * Method desc: Removes the fragments of the given paths and selects the tab of viewPath.
     */
    public void refreshTabs(String viewPath, String... paths) {
        // Removal goes first so that when viewPath names the already selected tab whose fragment
        // was just removed, onViewPathModelMatched rebuilds it.
        removeFragments(paths);
        selectTabByViewPath(viewPath);
    }

    /**
     * Posts a pending deep link, notification or guide advert to the handler.
     */
    private void handleDeepLink() {
        // Without a handler nothing is posted, and the stored links stay for a later call.
        if (handler == null) {
            return;
        }
        // Sources are tried in a fixed order: the getBranchDeepLink value, the app link, the
        // visitor notification bundle, the deferred link, then guide advert data. Each stored link
        // is cleared right after posting so it fires once; delays are 1000 ms, 0, 1000 ms, 1000 ms
        // and 500 ms.
        if (StringUtils.isNotEmpty(UserConfig.getInstance().getBranchDeepLink())) {
            Uri uri = BusinessDeepLinkUri.createUri(UserConfig.getInstance().getBranchDeepLink());
            getHomeHelper().sendUriMessageWithWhat(handler, uri, (byte) 5, 1000L);
            UserConfig.getInstance().setBranchDeepLink("").apply();

        } else if (StringUtils.isNotEmpty(UserConfig.getInstance().getAppLinkToDeepLink())) {
            Uri uri = BusinessDeepLinkUri.createUri(UserConfig.getInstance().getAppLinkToDeepLink());
            getHomeHelper().sendUriMessageWithWhat(handler, uri, (byte) 6, 0L);
            UserConfig.getInstance().setAppLinkToDeepLink("").apply();

        } else if (NotificationHelper.hasVisitorBundle(this, getIntent())) {
            handler.sendEmptyMessageDelayed(3, 1000L);

        } else if(StringUtils.isNotEmpty(UserConfig.getInstance().getDeferredDeepLink())) {
            Uri uri = BusinessDeepLinkUri.createUri(UserConfig.getInstance().getDeferredDeepLink());
            getHomeHelper().sendUriMessage(handler, uri, 1000L);
            UserConfig.getInstance().setDeferredDeepLink("").apply();

        } else if(getHomeHelper().hasGuideAdvertData(getIntent())){
            handler.sendEmptyMessageDelayed(4, 500L);
        }
    }

    @SuppressLint("HandlerLeak")
    private void initDeepLinkHandler() {
        // The no-argument Handler binds to the looper of the creating thread. Codes 5 and 6 come
        // from handleDeepLink's first two branches, 3 from the visitor-bundle branch and 4 from
        // the guide-advert branch.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Code 2 is the only URI case that is also skipped while isDeferredLink() is true.
                if (msg.what == 2) {
                    if (msg.obj instanceof Uri && !UserConfig.getInstance().isDeferredLink()) {
                        DeepLinkManager.processDeepLink4Outer(currentFragment, msg.obj);
                    }

                } else if (msg.what == 5) {
                    if (msg.obj instanceof Uri) {
                        DeepLinkManager.processDeepLink4Outer(currentFragment, msg.obj);
                    }

                } else if(msg.what == 6){
                    if (msg.obj instanceof Uri) {
                        DeepLinkManager.processDeepLink4Outer(currentFragment, msg.obj);
                    }

                } else if (msg.what == 3) {
                    // The bundle is checked again at delivery and cleared after handling, so a
                    // repeated message does nothing.
                    if (NotificationHelper.hasVisitorBundle(ActivityMain.this, getIntent())) {
                        NotificationHelper.handleVisitorIntent(currentFragment, getIntent());
                        NotificationHelper.clearVisitorBundle(getIntent());
                    }
                } else if(msg.what == 4) {
                    getHomeHelper().dispatchGuideAdvertData(getIntent(), currentFragment);
                }
            }
        };
    }

    /**
     * The addItem order fixes bar positions 0 to 4 as home, category, boutique, cart and account,
     * so onKeyBack's tab 0 is the home item. Only the cart item enables the number view that
     * showCartBadge fills.
     */
    private void initBottomNavigationBar(BottomNavigationBar bottomNavigationBar, Context context) {
        //首页 tab 导航图标样式设置
        BottomNavigationItem homeItem = new BottomNavigationItem(context.getString(R.string.home))
                .setActiveIcon(R.drawable.skin_ic_nav_bar_home_pressed)
                .setInactiveIconResource(R.drawable.skin_ic_nav_bar_home_normal)
                .setActiveColorResource(R.color.skin_bottom_navigation_active_color)
                .setInActiveColorResource(R.color.skin_bottom_navigation_in_active_color);
        //分类 tab 导航图标样式设置
        BottomNavigationItem categoryItem = new BottomNavigationItem(context.getString(R.string.category))
                .setActiveIcon(R.drawable.skin_ic_nav_bar_categories_pressed)
                .setInactiveIconResource(R.drawable.skin_ic_nav_bar_categories_normal)
                .setActiveColorResource(R.color.skin_bottom_navigation_active_color)
                .setInActiveColorResource(R.color.skin_bottom_navigation_in_active_color);
        //Boutique tab 导航图标样式设置
        BottomNavigationItem boutiqueItem = new BottomNavigationItem(R.string.new_uppercase)
                .setActiveIcon(R.drawable.skin_ic_nav_bar_boutique_pressed)
                .setInactiveIconResource(R.drawable.skin_ic_nav_bar_boutique_normal)
                .setActiveColorResource(R.color.skin_bottom_navigation_active_color)
                .setInActiveColorResource(R.color.skin_bottom_navigation_in_active_color);
        //购物车 tab 导航图标样式设置
        BottomNavigationItem cartItem = new BottomNavigationItem(context.getString(R.string.cart))
                .setActiveIcon(R.drawable.skin_ic_nav_bar_bag_pressed)
                .setInactiveIconResource(R.drawable.skin_ic_nav_bar_bag_normal)
                .setActiveColorResource(R.color.skin_bottom_navigation_active_color)
                .setInActiveColorResource(R.color.skin_bottom_navigation_in_active_color)
                .setIsShowNumView(true);
        //我的账户 tab 导航图标样式设置
        BottomNavigationItem accountItem = new BottomNavigationItem(context.getString(R.string.account))
                .setActiveIcon(R.drawable.skin_ic_nav_bar_account_pressed)
                .setInactiveIconResource(R.drawable.skin_ic_nav_bar_account_normal)
                .setActiveColorResource(R.color.skin_bottom_navigation_active_color)
                .setInActiveColorResource(R.color.skin_bottom_navigation_in_active_color);

        bottomNavigationBar
                .addItem(homeItem)
                .addItem(categoryItem)
                .addItem(boutiqueItem)
                .addItem(cartItem)
                .addItem(accountItem)
                .initialise();
    }

    private void showHomeFragment() {
        // homeHelper is read directly here, so getHomeHelper must already have run, as it does in
        // initVariable.
        String homePath = homeHelper.resolveHomePath(initialViewPath);
        FragmentAnalyticsBase homeFragment = getHomeHelper().openFragment(getNavi(), homePath, getViewParams());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_home_container, homeFragment)
                .commit();
        // Only a model whose view path equals homePath, ignoring case, gets its tab selected and
        // the fragment cached; with no match the fragment is shown but no tab caches it.
        OptionalValue.ofNullable(getHomeHelper().findBottomBarTab(fragmentModels, it -> matchesHomeViewPath(homePath, it)))
                .ifPresent(it -> bindTabFragment(homeFragment, it));
        currentFragment = homeFragment;
    }

    private static boolean matchesHomeViewPath(final String s, final BottomBarFragmentModel it) {
        return StringUtils.equalsIgnoreCase(s, it.getViewPath());
    }

    private void bindTabFragment(FragmentAnalyticsBase fragment, BottomBarFragmentModel fragmentModel) {
        navigationBar.selectTab(fragmentModel.getTabPosition(), false);
        fragmentModel.setFragment(fragment);
    }

    /**
     * Creates the helper on first use; showHomeFragment and shouldRecreate read the field directly
     * instead.
     */
    private HomePageHelper getHomeHelper() {
        if (homeHelper == null) {
            homeHelper = new HomePageHelper();
        }
        return homeHelper;
    }

    private StatusBarHelper getNavigationHelper() {
        if (navigationHelper == null) {
            navigationHelper = new StatusBarHelper();
        }
        return navigationHelper;
    }

    private ScreenReceiverHelper getReceiverHelper() {
        if (receiverHelper == null) {
            receiverHelper = new ScreenReceiverHelper();
        }
        return receiverHelper;
    }

    /**
     * Finds the tab whose view path is the shopping-bag route, ignoring case, and refreshes its
     * number view; with no such tab nothing happens.
     */
    private void initCartBadge() {
        OptionalValue.ofNullable(getHomeHelper().findBottomBarTab(fragmentModels, ActivityMain::isCartModel))
                .ifPresent(this::showCartBadge);
    }

    private static boolean isCartModel(BottomBarFragmentModel it) {
        return StringUtils.equalsIgnoreCase(it.getViewPath(),
                "/app/ui/account/cart/shoppingbag/FragmentShoppingBag");
    }

    /**
     * Expects the model's tab position to index the bar's tab list and that entry to be a
     * BottomNavigationTab.
     */
    private void showCartBadge(BottomBarFragmentModel fragmentModel) {
        ((BottomNavigationTab) navigationBar.getTabList().get(fragmentModel.getTabPosition())).showNumViewContent();
    }

    /**
     * Method desc: Runs the use case with the application context as request values.
     */
    private void fetchCartNum() {
        TimeZoneResultCallback timeZoneResultCallback = new TimeZoneResultCallback();
        timeZoneResultCallback.setRequestValues(new AppContextRequest(getApplication()));
        UseCaseExecutor.getInstance().execute(timeZoneResultCallback);
    }

    private void removeFragments(String... paths) {
        // An empty path list returns before a transaction is opened.
        if (paths.length == 0) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (String viewPath : paths) {
            BottomBarFragmentModel model = getHomeHelper().findBottomBarTab(fragmentModels, (it) -> matchesRemoveViewPath(viewPath, it));
            // Paths with no matching tab or no cached fragment are skipped.
            if (model == null || model.getFragment() == null) {
                continue;
            }
            FragmentAnalyticsBase fragment = model.getFragment();
            // When the fragment being removed has the current fragment's view code, the current
            // fragment first receives an empty FragmentResultModel.
            if (fragment.getViewCode() == currentFragment.getViewCode()) {
                currentFragment.dispatchFragmentResult(new FragmentResultModel());
            }
            // Clearing the cache makes the next selection of this tab build a new fragment.
            model.setFragment(null);
            fragmentTransaction.remove(fragment);
        }
        // All removals share one commit.
        fragmentTransaction.commit();
    }

    private static boolean matchesRemoveViewPath(final String viewPath, final BottomBarFragmentModel it) {
        return StringUtils.equalsIgnoreCase(viewPath, it.getViewPath());
    }

    private void selectTabByViewPath(String viewPath) {
        if (fragmentModels == null) {
            // Without tab models the call reports an event with isActive and whether the handler
            // is null, then does nothing.
            HitSender.sendEvent("Test", "ActMain",
                    "isActive = " + isActive() + ", mMainHandler == null ? " + (handler == null));
            return;
        }
        // An empty path selects nothing.
        if (StringUtils.isNotEmpty(viewPath)) {
            OptionalValue.ofNullable(getHomeHelper().findBottomBarTab(fragmentModels, (it) -> matchesViewPath(viewPath, it)))
                    .ifPresent((it) -> onViewPathModelMatched(viewPath, it));
        }
    }

    private static boolean matchesViewPath(final String viewPath, final BottomBarFragmentModel it) {
        return StringUtils.equalsIgnoreCase(viewPath, it.getViewPath());
    }

    private void onViewPathModelMatched(String viewPath, BottomBarFragmentModel fragment) {
        int position = fragment.getTabPosition();
        // A different tab is selected through the bar; when this tab is already selected and its
        // fragment was removed, the fragment is added directly instead, and a selected tab with a
        // cached fragment is left as is.
        if (position != navigationBar.getCurrentSelectedPosition()) {
            navigationBar.selectTab(position);
        } else if (fragment.getFragment() == null) {
            addFragmentForModel(fragment, viewPath);
        }
    }

    private void addFragmentForModel(BottomBarFragmentModel model, String viewPath) {
        // Builds the fragment through openFragmentAndSetSpm, adds it to the container, caches it
        // in the model and makes it current.
        FragmentAnalyticsBase newFragment = getHomeHelper().openFragmentAndSetSpm(getNavi(), viewPath, getViewParams());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_home_container, newFragment)
                .commit();
        model.setFragment(newFragment);
        currentFragment = newFragment;
    }

    /**
     * Method desc: Reports the lbs state when the location permission is still granted, otherwise resets it.
     */
    private void checkLocationPermission(){
        // Only a positive stored flag is checked. It is reported while EasyPermissions.hasPermissions confirms
        // fine location, and reset to 0 otherwise.
        if (UserConfig.getInstance().getAllowLbs() > 0L) {
            if (EasyPermissions.hasPermissions(this, "android.permission.ACCESS_FINE_LOCATION")) {
                ProfileAvatarHelper.reportRecentLbsResult(getAnaly());
            } else {
                UserConfig.getInstance().setAllowLbs(0L);
            }
        }
    }
}
