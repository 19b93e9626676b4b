/*
 * Builds and switches the fragments of a home container with a bottom tab bar, and moves analytics
 * trace data between those fragments. Tabs sit in a five-entry SparseArray keyed 0 to 4, and
 * fragments are opened through an INavigator with their params under "view_params_model". Trace
 * models then get a root spm, a previous view name and code, and a fresh page view id. The class
 * also reads return-home extras, shows an exit dialog, caches and dispatches a guide advert, and
 * turns deferred app links into Handler messages. The location flow checks GPS, then the
 * permission, then the last known location, and reports the result to the activity's sub
 * presenter. The helper keeps no fields; shared state lives in singletons such as
 * ServerConfigPrefs, UserConfig, DataCache and ScreenManager.
 */
package com.selritix.jollychic.ui.sale.home.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.other.lambda.Predicate2;
import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityMvpBase;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.base.fragment.error.FragmentPathError;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.base.common.arouter.navigator.INavigator;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.base.tool.ToolTextExt;
import com.selritix.jollychic.common.cart.DataCache;
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.flashsale.remind.entity.FlashSpecialViewParams;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.sale.home.container.MainContract;
import com.selritix.jollychic.ui.sale.home.model.BottomBarFragmentModel;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Helper for the home container: bottom tabs, view tracing, guide advert, deferred app links and location.
 */
public class HomePageHelper {


    /**
     * Returns a fresh table on each call. The home route and the third tab's path are read from
     * config at call time. Tabs 2 and 4 are flagged to be rebuilt when their tab is tapped again
     * (see shouldReCreateTab).
     */
    @NonNull
    public SparseArray<BottomBarFragmentModel> getBottomBarModels() {

        // The capacity of 5 matches the five tabs added below.
        SparseArray<BottomBarFragmentModel> modelList = new SparseArray<>(5);

        addBottomBarTab(modelList, 0, HomeRouteHelper.getRoutePath(), false);
        addBottomBarTab(modelList, 1, "/app/ui/sale/homecategory/FragmentHomeCategories", false);
        addBottomBarTab(modelList, 2, getBoutiquePath(), true);
        addBottomBarTab(modelList, 3, "/app/ui/account/cart/shoppingbag/FragmentShoppingBag", false);
        addBottomBarTab(modelList, 4, "/app/ui/account/profile/FragmentMyAccount", true);

        return modelList;
    }


    /**
     * The model is stored under its own index, so a second call with the same index replaces the
     * earlier tab.
     */
    private void addBottomBarTab(@NonNull SparseArray<BottomBarFragmentModel> modelList, @IntRange(from = 0) int index,
                                 @NonNull String viewPath, boolean isReCreateFragmentWhenTabClick) {

        BottomBarFragmentModel model = new BottomBarFragmentModel(index, viewPath);
        model.setReCreateFragmentWhenTabClick(isReCreateFragmentWhenTabClick);

        modelList.put(index, model);
    }


    /**
     * Resolves the params first, so the theme-sale page receives flash-sale params. It then
     * attaches them to the postcard and sets the root spm before navigating.
     */
    @NonNull
    public FragmentAnalyticsBase openFragment(@NonNull INavigator iNavigator, String viewPath,
                                              @NonNull BaseViewParamsModel paramsModel) {

        Postcard postcard = iNavigator.buildTarget(viewPath);

        BaseViewParamsModel paramsModelRealSend = resolveViewParams(viewPath, paramsModel);
        postcard.withParcelable("view_params_model", paramsModelRealSend);
        // getViewCodeName(0) matches no case, so the root spm here is always "APP.DIRECT". A
        // missing trace model is created and stored on the params first.
        getOrCreateTraceModel(paramsModelRealSend).setRootSpm(getViewCodeName(0));

        // A path no page answers gets the path-error page, as ActivityNavigator.createFragment does.
        Object fragment = postcard.navigation();
        return fragment instanceof FragmentAnalyticsBase ? (FragmentAnalyticsBase) fragment : pathErrorPage(paramsModelRealSend);
    }

    /**
     * The error page gets the same params under the same key, so it still carries the trace model.
     */
    @NonNull
    private static FragmentAnalyticsBase pathErrorPage(@NonNull BaseViewParamsModel paramsModel) {
        FragmentPathError fragment = new FragmentPathError();
        Bundle args = new Bundle();
        args.putParcelable("view_params_model", paramsModel);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Unlike openFragment, the root spm comes from the built fragment's view code, so navigation
     * has to run first. The result must be a FragmentAnalyticsBase. For example, a fragment whose
     * view code is 20006 gets the root spm "APP.CART".
     */
    @NonNull
    public FragmentAnalyticsBase openFragmentAndSetSpm(@NonNull INavigator iNavigator, String viewPath,
                                                       @NonNull BaseViewParamsModel paramsModel) {

        Postcard postcard = iNavigator.buildTarget(viewPath);

        BaseViewParamsModel paramsModelRealSend = resolveViewParams(viewPath, paramsModel);
        postcard.withParcelable("view_params_model", paramsModelRealSend);

        FragmentAnalyticsBase fragment = (FragmentAnalyticsBase) postcard.navigation();

        getOrCreateTraceModel(paramsModelRealSend).setRootSpm(getViewCodeName(fragment.getViewCode()));

        return fragment;
    }

    /**
     * Only the trace model carries over from the caller's params. Every other value comes from the
     * builder's defaults.
     */
    private FlashSpecialViewParams createFlashSaleParams(@NonNull BaseViewParamsModel paramsModel) {
        FlashSpecialViewParams params = new FlashSpecialViewParams.Builder().build();
        params.setViewTraceModel(paramsModel.getViewTraceModel());
        return params;
    }

    /**
     * A case-insensitive match on the theme-sale path swaps in flash-sale params. Any other path,
     * including null, returns the caller's object unchanged.
     */
    private BaseViewParamsModel resolveViewParams(String viewPath, @NonNull BaseViewParamsModel paramsModel) {

        if ("/app/ui/sale/flashsale/themesale/FragmentHomeThemeSale".equalsIgnoreCase(viewPath)) {
            return createFlashSaleParams(paramsModel);
        }

        return paramsModel;
    }

    /**
     * A missing trace model is replaced by one with previous name "Unknown" and code 0. It is
     * written back into paramsModel, so later readers of the same params see it.
     */
    @NonNull
    private ViewTraceModel getOrCreateTraceModel(@NonNull BaseViewParamsModel paramsModel) {

        if (paramsModel.getViewTraceModel() != null) {
            return paramsModel.getViewTraceModel();
        }

        LogUtil.warn("getOrCreateTraceModelForCreate()", "页面传递过来的TraceModel为空！不应该出现该问题。");

        ViewTraceModel vtmModel = new ViewTraceModel();
        vtmModel.setPreviousViewName("Unknown");
        vtmModel.setPreviousViewCode(0);
        paramsModel.setViewTraceModel(vtmModel);

        return vtmModel;
    }

    /**
     * Seven container paths pass through case-insensitively with their casing kept. Null or any
     * other path falls back to the home route: "/app/ui/sale/home/fragmenthome" comes back as
     * given, while "/app/ui/other" becomes HomeRouteHelper.getRoutePath().
     */
    public String resolveHomePath(@Nullable String viewPath) {

        if (StringUtils.equalsIgnoreCase(viewPath, "/app/ui/account/profile/FragmentMyAccount")
                || StringUtils.equalsIgnoreCase(viewPath, "/app/ui/sale/home/FragmentHome")
                || StringUtils.equalsIgnoreCase(viewPath, "/app/ui/sale/boutique/FragmentBoutique")
                || StringUtils.equalsIgnoreCase(viewPath, "/app/ui/sale/homecategory/FragmentHomeCategories")
                || StringUtils.equalsIgnoreCase(viewPath, "/app/ui/account/cart/shoppingbag/FragmentShoppingBag")
                || StringUtils.equalsIgnoreCase(viewPath, "/app/ui/sale/flashsale/themesale/FragmentHomeThemeSale")
                || StringUtils.equalsIgnoreCase(viewPath, "/app/ui/sale/home/test/FragmentHomeNew")) {
            return viewPath;
        }

        return HomeRouteHelper.getRoutePath();
    }


    /**
     * SparseArray.get(i) looks up by key, not by position, so this walks keys 0 through size()-1.
     * That matches the contiguous keys from getBottomBarModels. The first tab in key order that
     * passes the predicate wins, and null means no tab matched.
     */
    @Nullable
    public BottomBarFragmentModel findBottomBarTab(@NonNull SparseArray<BottomBarFragmentModel> modelList,
                                                   Predicate2<BottomBarFragmentModel> predicate) {

        for (int i = 0; i < modelList.size(); i++) {
            if (modelList.get(i) != null && predicate.test(modelList.get(i))) {
                return modelList.get(i);
            }
        }

        return null;
    }

    /**
     * A new fragment is built when the caller asks to rebuild the current tab or the tab has none
     * cached; otherwise the cached one is returned. The new fragment is not stored on the tab
     * model here. The theme-sale tab gets default flash-sale params.
     */
    @NonNull
    public FragmentAnalyticsBase getTabFragment(@NonNull INavigator iNavigator, boolean isSwitchToTabCurrent, @NonNull BottomBarFragmentModel fragmentTabModel) {

        if (isSwitchToTabCurrent || fragmentTabModel.getFragment() == null) {
            if ("/app/ui/sale/flashsale/themesale/FragmentHomeThemeSale".equalsIgnoreCase(fragmentTabModel.getViewPath())) {
                return (FragmentAnalyticsBase) iNavigator.buildFragment(fragmentTabModel.getViewPath(), new FlashSpecialViewParams.Builder().build());
            } else {
                return (FragmentAnalyticsBase) iNavigator.buildFragment(fragmentTabModel.getViewPath());
            }
        }

        return fragmentTabModel.getFragment();
    }


    /**
     * Runs when a page returns a result. The returning page's view name and code become the
     * previous view of the given fragment's trace. When the intent, its params or their trace
     * model is missing, "Unknown" and 0 are used instead.
     */
    public void changePreViewTrackData2(FragmentAnalyticsBase fragment, @NonNull ActivityResultModel resultModel) {

        String previousViewName = "Unknown";

        int previousViewCode = 0;

        if (resultModel.getResultIntent() != null) {

            BaseViewParamsModel paramsModel = resultModel.getResultIntent().getParcelableExtra("view_params_model");

            if (paramsModel != null) {
                ViewTraceModel vtm = paramsModel.getViewTraceModel();
                if (vtm != null) {
                    previousViewName = vtm.getViewName();
                    previousViewCode = vtm.getViewCode();
                } else {
                    LogUtil.warn("changePreViewTrackData()", "preVtm为null！不应该出现该问题。");
                    previousViewCode = 0;
                }
            }
        }

        // A null fragment leaves nothing to update. A non-null fragment must return non-null view
        // params.
        if (fragment != null) {

            BaseViewParamsModel nextViewParams = fragment.getViewParams();

            if (nextViewParams.getViewTraceModel() == null) {
                LogUtil.warn("changePreViewTrackData()", "paramsModel为null！不应该出现该问题。");
            } else {

                ViewTraceModel nextVTModel = nextViewParams.getViewTraceModel();
                // A new UUID is set on every call, so each return to this fragment counts as a
                // separate page view.
                nextVTModel.setPreviousViewName(previousViewName)
                           .setPreviousViewCode(previousViewCode)
                           .setPageViewId(AppUtils.generateUuid());
            }
        }
    }

    /**
     * Runs on a tab switch. The from fragment's view code and name become the previous view in the
     * next fragment's trace, and the root spm is recomputed from the next fragment's view code.
     * The view name is taken from its GA screen name. If the arguments, the params or either trace
     * model is missing, it logs and changes nothing.
     */
    public void changeViewParams2(@NonNull FragmentAnalyticsBase fromFragment, @NonNull FragmentAnalyticsBase nextFragment) {

        if (nextFragment.getArguments() == null) {
            LogUtil.warn("changeViewParams()", "nextFragment.getArguments()为null！");
            return;
        }

        // Reads the params straight from the next fragment's arguments under the shared key,
        // rather than through getViewParams.
        BaseViewParamsModel nextViewParams = nextFragment.getArguments().getParcelable("view_params_model");

        if (nextViewParams == null) {
            LogUtil.warn("changeViewParams()", "nextViewParams为null!");
            return;
        }

        if (nextViewParams.getViewTraceModel() == null
            || fromFragment.getViewParams().getViewTraceModel() == null) {
            LogUtil.warn("changeViewParams()", "重要值为null，vtmModel:" + nextViewParams.getViewTraceModel()
                                               + ", params:" + fromFragment.getViewParams());
            return;
        }

        ViewTraceModel vtmModel = nextViewParams.getViewTraceModel();

        vtmModel.setPreviousViewCode(fromFragment.getViewTraceModel().getViewCode())
                .setPreviousViewName(fromFragment.getViewTraceModel().getViewName())
                .setRootSpm(getViewCodeName(nextFragment.getViewCode()))
                .setPageViewId(AppUtils.generateUuid())
                .setViewName(nextFragment.getTagGAScreenName());

        // Exposure is reported 50 ms later on the main thread. reportExposure checks isActive
        // again because the fragment may be gone by then.
        MainThreadExecutor.getInstance().executeDelayed(() -> reportExposure(nextFragment, nextViewParams), 50);
    }


    /**
     * Uses the hosting activity's decor view as the root for the exposure map, and only while the
     * fragment is active.
     */
    private static void reportExposure(FragmentAnalyticsBase currFragment, BaseViewParamsModel nextViewParams) {

        if (currFragment.isActive()) {
            currFragment.getAnaly().setExposureCommonMap(currFragment.getActivity().getWindow().getDecorView(), nextViewParams);
        }
    }


    /**
     * Returns an empty string when there is no result intent or it lacks the extra. Callers treat
     * empty as "no target path".
     */
    @NonNull
    public String getReturnHomeViewPath(@NonNull ActivityResultModel resultModel) {

        if (resultModel.getResultIntent() == null
            || !resultModel.getResultIntent().hasExtra("key_return_home_view_path")) {
            return "";
        }

        return resultModel.getResultIntent().getStringExtra("key_return_home_view_path");
    }

    /**
     * Returns an empty array when there is no result intent or it lacks the extra, so callers can
     * loop over the result directly.
     */
    public String[] getReturnHomeClearPaths(@NonNull ActivityResultModel resultModel) {

        if (resultModel.getResultIntent() == null
            || !resultModel.getResultIntent().hasExtra("key_return_home_clear_path")) {
            return new String[0];
        }

        return resultModel.getResultIntent().getStringArrayExtra("key_return_home_clear_path");
    }


    /**
     * True only when the tapped tab already has a fragment, is flagged for rebuilding, and shows
     * the same view code as the current fragment, meaning the user tapped the tab that is already
     * showing. currFragment must not be null.
     */
    public boolean shouldReCreateTab(FragmentMvpBase currFragment, BottomBarFragmentModel clickTabModel) {

        return clickTabModel.getFragment() != null
               && clickTabModel.isReCreateFragmentWhenTabClick()
               && currFragment.getViewCode() == clickTabModel.getFragment().getViewCode();
    }

    /**
     * The dialog has no title; the message is app_exit, with ok and cancel buttons.
     */
    public void showExitDialog(@NonNull ActivityMvpBase mvpActivity) {

        new DialogHelper(mvpActivity).showCustomHint(null, R.string.app_exit, R.string.ok, R.string.cancel,
                                                     (fragmentBase, which) -> onExitDialogResult(fragmentBase, which),
                                                     null);
    }


    private static void onExitDialogResult(FragmentDialogForPopUpBase fragmentBase, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Only the positive button acts, calling killProcess with 1000L. Any other button does
            // nothing further here.
            ApplicationBase.getInstance().killProcess(1000L);
        }
    }


    /**
     * Downloads the guide advert image at screen size and saves it under the "image" directory,
     * named after the URL's text after its last slash. It returns early when the intent lacks the
     * URL extra, or when a screen dimension is zero or less, because the target needs positive
     * sizes.
     */
    public void loadGuideAdvertImage(Context context, Intent startIntent) {

        if (startIntent == null || !startIntent.hasExtra("key_guide_advert_image_url")) {
            return;
        }

        final String url = startIntent.getStringExtra("key_guide_advert_image_url");

        int screenW = ScreenManager.getInstance().getScreenWidth();
        int screenH = ScreenManager.getInstance().getScreenHeight();

        if (screenW <= 0 || screenH <= 0) {
            return;
        }

        // The target is sized to the screen so that Glide decodes the bitmap at that width and
        // height.
        final SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>(screenW, screenH) {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                saveImage(resource, transition);
            }

            public void saveImage(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                // The exists check uses the same "image" directory key and file name that
                // saveBitmap receives, so an image already saved is not written again.
                final File file = new File(ToolSdCardFile.createRootFile("image"),
                                           ToolTextExt.getStrForSubLastSlash(url));

                if (!file.exists() && resource != null) {
                    ToolSdCardFile.saveBitmap(resource, "image",
                                              ToolTextExt.getStrForSubLastSlash(url));
                }
            }
        };

        GlideLoader.getInstance().load(url).with(context).asBitmap().into(target);
    }


    /**
     * Only checks that the extra is present; its value is not inspected.
     */
    public boolean hasGuideAdvertData(Intent startIntent) {

        return (startIntent != null && startIntent.hasExtra("key_received_data_from_guide_advert"));
    }


    /**
     * Does nothing while the view is inactive, which keeps the extra for a later call. A
     * HomeAdvertModel payload triggers the advert jump.
     */
    public void dispatchGuideAdvertData(@NonNull Intent startIntent, @NonNull IBaseView view) {

        if (!view.isActive() || !startIntent.hasExtra("key_received_data_from_guide_advert")) {
            return;
        }

        final Parcelable dataForAdvert = startIntent.getParcelableExtra("key_received_data_from_guide_advert");

        if (dataForAdvert instanceof HomeAdvertModel) {
            AdJumpHelper.jump(view, (HomeAdvertModel) dataForAdvert);
        }

        // The extra is removed even when the payload is not a HomeAdvertModel, so the same intent
        // never dispatches twice.
        startIntent.removeExtra("key_received_data_from_guide_advert");
    }


    /**
     * Asks the Facebook SDK for deferred app link data. The callback forwards any target URI to
     * the handler with no delay.
     */
    public void fetchDeferredAppLink(Context context, Handler appLinkHandler) {

        AppLinkData.fetchDeferredAppLinkData(context, data -> handleDeferredAppLink(appLinkHandler, data));
    }


    /**
     * Null data, meaning no deferred link, is ignored.
     */
    private void handleDeferredAppLink(Handler appLinkHandler, AppLinkData data) {

        if (data != null) {
            sendUriMessage(appLinkHandler, data.getTargetUri(), 0);
        }
    }

    /**
     * Sends with message code 2 and the URI as the message object.
     */
    public void sendUriMessage(Handler appLinkHandler, Uri targetUri, long milliDelay) {

        sendUriMessageWithWhat(appLinkHandler, targetUri, (byte) 2, milliDelay);
    }

    /**
     * The byte what is widened into Message.what. A null handler or URI sends nothing.
     */
    public void sendUriMessageWithWhat(Handler appLinkHandler, Uri targetUri, byte what, long milliDelay) {

        if (appLinkHandler == null || targetUri == null) {
            return;
        }

        Message message = new Message();
        message.what = what;
        message.obj = targetUri;

        // A delay above zero posts the message later; zero or a negative delay sends it at once.
        if (milliDelay > 0) {
            appLinkHandler.sendMessageDelayed(message, milliDelay);
        } else {
            appLinkHandler.sendMessage(message);
        }
    }

    /**
     * With GPS off, an empty location is reported to the sub presenter and the flow stops. With
     * GPS on, the switch-location flag is set to 0 and the permission check follows.
     * activity.getPre().getSub() must be a MainContract.SubPresenter.
     */
    public void requestLocation(@NonNull ActivityMain activity) {

        if (!isGpsEnabled(activity)) {
            ((MainContract.SubPresenter) activity.getPre().getSub()).updateLocation("");
            return;
        }

        //若已开启定位服务，则标识此设备已开启
        UserConfig.getInstance().setFirstOpenForSwitchLocation(0);

        checkLocationPermission(activity);
    }


    /**
     * With fine location granted, the last location is fetched. Otherwise a permission request is
     * built and sent, and this method fetches nothing in that branch.
     */
    private void checkLocationPermission(@NonNull ActivityMain activity) {

        //判断是否已获得位置获取权限
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {

            //获取位置信息
            fetchLastLocation(activity);
        } else {
            //请求位置获取权限
            EasyPermissions.requestPermissions(BusinessUtils.createPermissionRequest(activity,
                                                                                     R.string.request_location_permissions_title,
                                                                                     R.string.allow,
                                                                                     R.string.not_allow,
                                                                                     3,
                                                                                     Manifest.permission.ACCESS_FINE_LOCATION));
        }
    }


    /**
     * 开启定位功能
     *
     * @param activity 当前页活动对象
     */
    @SuppressLint("MissingPermission")
    public void fetchLastLocation(@NonNull ActivityMain activity) {

        //在一些定位服务无法使用的环境下, 最后一个位置将返回null
        Task<Location> lastLocation = LocationServices.getFusedLocationProviderClient(activity).getLastLocation();
        // The complete listener also fires when the task fails. Its getResult call then throws,
        // and handleLocationResult swallows that.
        lastLocation.addOnCompleteListener(task -> handleLocationResult(activity, task));
        // On failure, handleLocationError reports an empty location.
        lastLocation.addOnFailureListener(e -> handleLocationError(activity, e));
    }


    /**
     * A non-null location becomes "lat,lng", for example 10.5 and 20.25 give "10.5,20.25", which
     * is sent as an analytics event and stored as the referrer. The presenter is updated only when
     * the server flag getOpenLocation() equals 1, and with a null location it receives "". All
     * exceptions are swallowed.
     */
    private static void handleLocationResult(ActivityMain activity, Task<Location> task) {

        try {

            Location location = task.getResult();

            String referrer = "";

            if (location != null) { //获取位置信息

                referrer = location.getLatitude() + "," + location.getLongitude();

                activity.getAnaly().sendEvent("app_open_sendlocation_result", new String[]{"lat", "lng"},
                                              new String[]{String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())});

                UserConfig.getInstance().setReferrer(referrer);
            }

            //是否启动定位上报位置
            if (ServerConfigPrefs.getInstance().getOpenLocation() == 1) {
                ((MainContract.SubPresenter) activity.getPre().getSub()).updateLocation(referrer);
            }

        } catch (Exception e) {
            //不需要处理异常
        }
    }


    /**
     * Reports an empty location whatever the exception is.
     */
    private static void handleLocationError(ActivityMain activity, Exception e) {
        ((MainContract.SubPresenter) activity.getPre().getSub()).updateLocation("");
    }


    /**
     * Only the GPS provider counts, so network-only location reads as disabled.
     */
    private boolean isGpsEnabled(@NonNull Context context) {

        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    /**
     * When the server flag getOpenAppJumpPage() equals 1, the boutique path is used, which may
     * itself be the theme-sale path. Any other value gives the home route.
     */
    @NonNull
    public String getDefaultHomePath() {

        if (ServerConfigPrefs.getInstance().getOpenAppJumpPage() == 1) {
            return getBoutiquePath();
        } else {
            return HomeRouteHelper.getRoutePath();
        }
    }

    /**
     * When the server value getMainWinShow() equals 4, the theme-sale page replaces the boutique
     * page.
     */
    private String getBoutiquePath() {

        if (ServerConfigPrefs.getInstance().getMainWinShow() == 4) {
            return "/app/ui/sale/flashsale/themesale/FragmentHomeThemeSale";
        } else {
            return "/app/ui/sale/boutique/FragmentBoutique";
        }
    }


    /**
     * Maps a view code to a root spm name. Codes 20009 and 20068 both give "APP.HOME". For 20021
     * and 20074, DataCache's current key is used when it is non-empty, otherwise "APP.BO".
     * Unmatched codes, including 0, give "APP.DIRECT".
     */
    private String getViewCodeName(int fromViewCode) {

        switch (fromViewCode) {
            case 20009:
                return "APP.HOME";
            case 20068:
                return "APP.HOME";
            case 20021:
            case 20074:
                String keyCode = DataCache.getInstance().getCurrentKey();
                if (StringUtils.isNotEmpty(keyCode)) {
                    return keyCode;
                }
                return "APP.BO";
            case 20006:
                return "APP.CART";
            case 20121:
                return "APP.ACC";
            case 20001:
                return "APP.CAT";
            default:
                return "APP.DIRECT";
        }
    }
}
