/*
 * Runs the launch screen: it sends the presenter's data request, starts app services once the
 * window's decor view has run a posted task, and plays the logo animation. Three signals each call
 * tryProceed: the logo animation end, the properties result, and the advert result, which counts
 * whether it succeeds or fails. The fields hasNavigated, propertiesLoaded, advertFinished and
 * logoAnimationDone are shared between these callbacks, so the order in which the signals arrive
 * does not matter. Once the animation is done and the properties are loaded, the screen goes to a
 * new-user page, to the guide advert screen, or to the main screen. Opening the main screen either
 * waits for the advert result or fires from a 3.5 second handler timer.
 */
package com.selritix.jollychic.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.AppLinks;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.countly.CountlyManager;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.mock.MockManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolNetExtKt;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.base.tool.ToolTextExt;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.receiver.ScreenReceiver;
import com.selritix.jollychic.domain.cart.wishlist.UseCaseBatch;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.notification.FcmTokenManager;
import com.selritix.jollychic.ui.account.notification.NotificationHelper;
import com.selritix.jollychic.ui.activity.loading.LoadingLogoAnimation;
import com.selritix.jollychic.ui.other.func.bi.analytics.FirebaseTracker;
import com.selritix.jollychic.ui.other.func.bi.appsflyer.AppsFlyerManager;
import com.selritix.jollychic.ui.other.func.bi.branch.BranchHelper;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerModel;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;

import java.io.File;
import java.util.List;

/**
 * 启动页
 */
@Route(path = "/app/other/loading/ActivityLoading", extras = 3)
public class ActivityLoading extends ActivityAnalyticsBase implements LoadingContract.SubView {

    /**
     * Returned from getTagClassName and used as the screen's tag.
     */
    public static final String TAG = "Jollychic:" + ActivityLoading.class.getSimpleName();

    /**
     * Cached in initVariable. Some methods call UserConfig.getInstance() directly instead.
     */
    @NonNull
    private UserConfig userConfig;

    /**
     * Set once the screen leaves for a new-user page or the guide advert screen, so later signals
     * stop proceeding. It is cleared again when one of the handled activity results returns.
     */
    private boolean hasNavigated;
    private boolean propertiesLoaded;
    /**
     * Set by both the advert success and the advert error callback, so a failed advert request
     * still lets the flow continue.
     */
    private boolean advertFinished;
    private boolean logoAnimationDone;
    private Handler handler;
    private String errorMsg;
    /**
     * The first entry supplies the guide image name and the extras passed to the main screen.
     */
    private List<HomeAdvertModel> advertList;
    private LoadingLogoAnimation logoAnimation;
    /**
     * Stays null until a non-null advert list arrives, and isGuideAdvertCached treats null as not
     * cached.
     */
    private String advertImageUrl;
    /**
     * Read from the intent that comes back with result code 1002. When true, putGuideExtras also
     * attaches the first advert itself.
     */
    private boolean jumpToAdvertLandingPage;

    @Override
    public IBaseView.ISubView getSub() {
        return getSubView();
    }


    // ---------------------------------------------------------------------------
    // [start] Override methods (Activity)
    // ---------------------------------------------------------------------------
    @Override
    public void onCreateBefore(@Nullable Bundle savedInstanceState) {
        // Seeds the view parameters with a trace that names the system launcher as the previous
        // view, because this screen is the entry point and has no caller.
        ViewTraceModel trace = new ViewTraceModel();
        trace.setPreviousViewName("SystemLauncher")
                .setPreviousViewCode(100)
                .setLauncherCode(100)
                .setRootSpm("APP.MISSING");

        mViewParamsModel = new DefaultParamsModel(trace);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        userConfig = UserConfig.getInstance();

        ScreenManager.getInstance().initScreenInfo(this);
        // tryProceed, showGuideAdvertIfReady and onDestroyBefore all use this handler, so it has
        // to exist before any of the three signals can arrive.
        initHandler();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Lets another screen close the loading screen by posting this event.
        registerEvent(object -> finishFromEvent(object), "action_type_finish_loading");
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // The network state is recorded before the request goes out. Presenter callbacks that
        // arrive before the logo animation ends are only stored in the flags and acted on later.
        UserConfig.getInstance().setRegion(ToolNetExtKt.getNetWorkState(this));

        //send request
        ((LoadingContract.SubPresenter) getPre().getSub()).requestData();

        //init app services
        startWhenWindowReady();

        //initMock
        if (MockManager.getInstance().isMockEnable()) {
            // Mock configuration is loaded only when mocking is enabled, and after the real
            // request has already been sent.
            MockManager.getInstance().loadMockConfig();
        }
    }

    @Override
    public void bindData4NoNet(@NonNull Bundle savedInstanceState) {
        // Without a network, the same flow runs as with one.
        bindData(savedInstanceState);
    }

    @Override
    public View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_loading, null);
        // Hides the navigation bar for the full-screen launch view.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        return view;
    }

    @Override
    public boolean isShowStatusBar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logs the Facebook app-activated event on every resume, but only in the release
        // environment.
        if (ToolAppExt.getEnvHome().isRelease()) {
            AppEventsLogger.newLogger(ToolAppExt.getAppContext()).logEvent(AppEventsConstants.EVENT_NAME_ACTIVATED_APP);
        }
    }

    @Override
    protected void onDestroyBefore() {
        // Clears the pending what-0 timer so showErrorAndProceed cannot fire after destroy, and
        // releases the animation cache. Each step is skipped if its object was never created.
        OptionalValue.of(handler).ifPresent(ActivityLoading::removeHandlerMessages);
        OptionalValue.of(logoAnimation).ifPresent(LoadingLogoAnimation::clearAnimationCache);
    }

    private static void removeHandlerMessages(Handler handler) {
        handler.removeMessages(0);
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel resultModel) {
        // Both handled result codes clear hasNavigated and go on to the main screen. Code 1002
        // also records whether to open the advert's landing page, and a missing result intent
        // counts as false.
        if (resultModel.getResultCode() == 103) {
            resumeAfterResult();
        } else if (resultModel.getResultCode() == 1002) {
            jumpToAdvertLandingPage = resultModel.getResultIntent() != null
                    && resultModel.getResultIntent().getBooleanExtra("key_jump_to_advert_landing_page", false);
            resumeAfterResult();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and volume keys return false, reporting them as not handled here. Every other key
        // returns true, without calling super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                return false;
        }

        return true;
    }

    @Override
    public String getTagGAScreenName() {
        return "Loading";
    }

    @Override
    public int getViewCode() {
        return 101;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    protected boolean isLauncherView() {
        return true;
    }

    // ---------------------------------------------------------------------------
    // [end] Override methods (Activity)
    // ---------------------------------------------------------------------------


    // ---------------------------------------------------------------------------
    // [start] Override methods (Contract sub view)
    // ---------------------------------------------------------------------------
    @Override
    public IBasePresenter<DefaultParamsModel, LoadingContract.SubPresenter, LoadingContract.SubView> createPresenter() {
        // The presenter receives this activity as its view, and its callbacks arrive through the
        // SubView methods below.
        return new LoadingPresenter(this);
    }

    @Override
    public void doPropertiesReturn() {
        onPropertiesLoaded();
    }

    @Override
    public void doAdvertiseInfoSuccess(HomeAdContainerModel homeAdContainerModel) {
        // The list can be null. saveAdvertImageUrl returns early in that case, leaving
        // advertImageUrl null.
        this.advertList = homeAdContainerModel.getHomeAdList();

        saveAdvertImageUrl();

        onAdvertLoaded();
    }

    @Override
    public void doAdvertiseInfoError() {
        // A failed advert request still counts as finished, so the flow falls through to the main
        // screen with no guide advert.
        onAdvertLoaded();
    }

    @Override
    public void setErrorMsg(String error) {
        // Shown as a toast just before the main screen opens.
        errorMsg = error;
    }
    // ---------------------------------------------------------------------------
    // [end] Override methods (Contract sub view)
    // ---------------------------------------------------------------------------


    // ---------------------------------------------------------------------------
    // [start] Set sub view
    // ---------------------------------------------------------------------------
    @NonNull
    public LoadingContract.SubView getSubView() {
        return this;
    }


    // ---------------------------------------------------------------------------
    // [start] Private methods
    // ---------------------------------------------------------------------------
    private void finishFromEvent(Object object) {
        finish();
    }

    /**
     * @return true if navigation should be skipped
     */
    private boolean handleNewUserRoute() {
        // Sends a returning-visitor event, with the first-open time as its label, when the guide
        // has been seen and the user flag is not zero.
        if (UserConfig.getInstance().isSeenGuide() && !BusinessUtils.isUserFlagZero()) {
            getAnaly().sendEvent("not_new_visiter_view",
                                 "lbl",
                                 String.valueOf(UserConfig.getInstance().getFirstOpenAppTime()));
        }

        // New-user path: it records the first-open time and goes to the pre-gift page if the
        // server config enables it, otherwise to login. Setting hasNavigated stops any further
        // proceeding.
        if (BusinessUtils.isUserFlagZero()) {
            hasNavigated = true;
            UserConfig.getInstance().markFirstOpenAppTime().commit();
            if (ServerConfigPrefs.getInstance().getShowPreGiftPage()) {
                getNavi().go("/app/ui/sale/other/pregift/ActivityPreNewUserGift");
            } else {
                LoginUiHelper.navigateToLogin(getNavi());
            }
        }

        // Committed on every call, whichever route is taken. tryProceed can call this method more
        // than once, and it sends the event above each time.
        userConfig.setWelcomeShowedVersion("51").commit();

        // tryProceed only calls this while hasNavigated is false, so true here means the new-user
        // branch has just navigated.
        return hasNavigated;
    }

    private void resumeAfterResult() {
        // Clears the flag so showErrorAndProceed's guard lets the main screen open after returning
        // from a result.
        hasNavigated = false;
        showErrorAndProceed();
    }

    private void onPropertiesLoaded() {
        propertiesLoaded = true;
        tryProceed();
    }

    private void onAdvertLoaded() {
        advertFinished = true;
        tryProceed();
    }

    private void tryProceed() {
        // Nothing happens until the logo animation has ended. The animation callback calls this
        // method again, which picks up any results stored earlier.
        if (!logoAnimationDone || hasNavigated) {
            return;
        }

        // If the properties have not arrived yet, their callback will call this method again
        // later.
        if (!propertiesLoaded || handleNewUserRoute()) {
            return;
        }

        if (showGuideAdvertIfReady()) {
            return;
        }

        // The advert result is still pending, so the main screen opens after 3500 ms unless the
        // advert callback removes this message first.
        handler.sendEmptyMessageDelayed(0, 3500);
    }

    private boolean showGuideAdvertIfReady() {
        if (!advertFinished) {
            return false;
        }

        // The advert result is known now, so any pending fallback timer is dropped. Both branches
        // return true, so tryProceed never posts a new timer after this point.
        handler.removeMessages(0);

        if (isGuideAdvertCached()) {
            hasNavigated = true;
            getNavi().go("/app/ui/other/func/other/ActivityGuideAdvertisement");
        } else {
            showErrorAndProceed();
        }

        return true;
    }

    private void showErrorAndProceed() {
        // Also stops the timer's late call and any result callbacks once another screen has been
        // opened, or while the properties are still missing.
        if (hasNavigated || !propertiesLoaded) {
            return;
        }

        if (!TextUtils.isEmpty(errorMsg)) {
            CustomToast.showToast(errorMsg);
        }

        navigateToMain();
    }

    /**
     * Forwards the visitor bundle from the launch intent, or builds one from the app-link target
     * URL's jy_url_app parameter. It then adds the first advert's image URL. Exceptions while
     * reading the intent are logged and swallowed, so the main screen still opens.
     */
    private void putGuideExtras(@NonNull Postcard postcard) {
        if (getIntent() != null) {
            try {
                Bundle bundle = getIntent().getBundleExtra("key_received_data_from_visitor_bundle");
                if (bundle != null) {
                    postcard.withBundle("key_received_data_from_visitor_bundle", bundle);
                    // Removing the extra also makes the later hasExtra checks in
                    // saveAdvertImageUrl and isGuideAdvertCached return false for this intent.
                    getIntent().removeExtra("key_received_data_from_visitor_bundle");
                } else {
                    Uri uri = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
                    if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("jy_url_app"))) {
                        bundle = NotificationHelper.createVisitorBundle((byte) 2, uri.getQueryParameter("jy_url_app"));
                        postcard.withBundle("key_received_data_from_visitor_bundle", bundle);
                    }
                }

            } catch (Exception e) {
                LogUtil.logException(ActivityLoading.class.getSimpleName(), e);
            }
        }

        if (!CollectionUtil.isEmpty(advertList)) {
            postcard.withString("key_guide_advert_image_url", advertList.get(0).getImgUrl());
            if (jumpToAdvertLandingPage) {
                // The advert model is attached only after a 1002 result asked to open its landing
                // page.
                postcard.withParcelable("key_received_data_from_guide_advert", advertList.get(0));
            }
        }
    }

    private void navigateToMain() {
        // putGuideExtras runs as the postcard callback, so the extras are added to the main-screen
        // navigation itself. This does not set hasNavigated.
        getNavi().go("/app/sale/home/container/ActivityMain", new DefaultParamsModel(), ActivityLoading.this::putGuideExtras);
    }

    private void saveAdvertImageUrl() {
        if (advertList == null) {
            return;
        }

        // An empty list gives an empty name. Otherwise the name comes from
        // ToolTextExt.getStrForSubLastSlash applied to the first advert's image URL.
        advertImageUrl = CollectionUtil.isEmpty(advertList) ? "" : ToolTextExt.getStrForSubLastSlash(advertList.get(0).getImgUrl());

        // Because && binds tighter than ||, the name is stored when the intent carries a visitor
        // bundle or the guide has been seen. These are the same cases in which isGuideAdvertCached
        // returns false without comparing names.
        if (getIntent() != null && getIntent().hasExtra("key_received_data_from_visitor_bundle")
                || UserConfig.getInstance().isSeenGuide()) {
            userConfig.setGuideAdvertImgName(advertImageUrl).commit();
        }
    }

    private boolean isGuideAdvertCached() {
        // No guide advert is shown for visitor-bundle launches, users who have already seen the
        // guide, an empty advert list, or a missing image name.
        if (getIntent() != null && getIntent().hasExtra("key_received_data_from_visitor_bundle")
                || UserConfig.getInstance().isSeenGuide() || CollectionUtil.isEmpty(advertList) || advertImageUrl == null) {
            return false;
        }

        String guideImageName = userConfig.getGuideAdvertImgName();

        File advertImage = new File(ToolSdCardFile.createRootFile("image"), guideImageName);
        // When the stored name differs, the new name is saved, the file for the old name is
        // deleted, and this returns false. For example, with a.jpg stored and b.jpg arriving,
        // image/a.jpg is removed and the main screen opens. A later launch that gets b.jpg again
        // returns true only if image/b.jpg exists.
        if (!guideImageName.equals(advertImageUrl)) {
            userConfig.setGuideAdvertImgName(advertImageUrl).commit();
            if (advertImage.exists()) {
                advertImage.delete();
            }

            return false;
        } else {
            return advertImage.exists();
        }
    }

    /**
     * start init service when DecorView is ready
     */
    private void startWhenWindowReady() {
        // If there is no window or decor view, the services start at once instead of waiting.
        if (getWindow() == null || getWindow().getDecorView() == null) {
            // just in case...
            initAppServices();
        } else {
            postStartWhenReady();
        }
    }

    private void postStartWhenReady() {
        // Posting to the decor view defers service startup to a later pass of the main thread's
        // message loop, after the current launch callbacks.
        getWindow().getDecorView().post(ActivityLoading.this::onDecorViewPosted);
    }

    private void onDecorViewPosted() {
        // Skips startup if the activity is no longer active by the time the posted task runs.
        if (!isActive()) {
            return;
        }

        initAppServices();
    }

    private void initAppServices() {
        NotificationHelper.resetBadge();
        //init Branch/countly
        initBranchAndAnalytics();
        ScreenReceiver.register(ToolAppExt.getAppContext(), new ScreenReceiver());
        // The logo animation starts here, so tryProceed cannot get past its first check until the
        // services have started and the animation's end callback has run.
        startLogoAnimation();
        new FcmTokenManager().onNewToken("");

        AppsFlyerManager.getInstance().trackOpen(getApplicationContext());
        FirebaseTracker.getInstance().logEvent("app_open");

        getAnaly().sendEvent("key_app_open");

        // Runs the startup batch through the executor as the last service step.
        runStartupTask();
    }

    private void startLogoAnimation() {
        createLogoAnimation();
    }

    private void createLogoAnimation() {
        logoAnimation = new LoadingLogoAnimation(this);
        // The end callback sets logoAnimationDone and re-runs tryProceed.
        logoAnimation.setCallback(ActivityLoading.this::onLogoAnimationEnd);
    }

    private void onLogoAnimationEnd() {
        logoAnimationDone = true;
        tryProceed();
    }

    private void initHandler() {
        // The no-argument Handler binds to the current thread's looper, so the fallback timer's
        // message is handled on the same thread as the other callbacks.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only message 0 is used, both for the fallback timer and for every removeMessages
                // call.
                if (msg.what == 0) {
                    showErrorAndProceed();
                }
            }
        };
    }

    private void initBranchAndAnalytics() {
        CountlyManager.onStart(this);
        // A Branch session is started only when the launch intent has no visitor bundle. The
        // intent's data URI, or null, is passed in.
        if (getIntent() == null || getIntent().getBundleExtra("key_received_data_from_visitor_bundle") == null) {
            BranchHelper.getInstance().startSession(getIntent() != null ? getIntent().getData() : null, this);
        }
    }

    private void runStartupTask() {
        UseCaseBatch boot = new UseCaseBatch();
        // The batch receives the application context and whether the guide has been seen.
        boot.setRequestValues(new UseCaseBatch.UseCaseArgs(getApplicationContext(), UserConfig.getInstance().isSeenGuide()));
        UseCaseExecutor.getInstance().execute(boot);
    }
}
