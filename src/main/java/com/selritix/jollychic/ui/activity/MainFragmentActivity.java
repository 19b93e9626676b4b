/*
 * Hosts the app's main screen as a single activity that swaps fragments inside R.id.contentLayout,
 * starting from a home container fragment. Forward navigation hides the current fragment, adds the
 * next one to the FragmentManager back stack and pushes the old one onto mStackFragments, while
 * CurrentFragmentManager tracks which fragment is current. Back navigation pops both stacks
 * together and hands a result to the fragment it reveals. Activity results, the back key, local
 * broadcasts and delayed handler messages are routed to the current fragment or to the home
 * container. Lifecycle callbacks start and stop the background service, receivers and timers only
 * while the static mAppPid is positive.
 */
package com.selritix.jollychic.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;

import com.facebook.login.LoginManager;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.ticker.TickerManager;
import com.selritix.jollychic.common.receiver.NetworkReceiver;
import com.selritix.jollychic.common.receiver.ScreenReceiver;
import com.selritix.jollychic.common.service.JollyChicService;
import com.selritix.jollychic.common.tool.Stack;
import com.selritix.jollychic.common.tool.ToolActivity;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolPopWindow;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.broadcast.BroadcastLocal;
import com.selritix.jollychic.common.tool.broadcast.ReceiverHook;
import com.selritix.jollychic.common.tool.broadcast.ToolBroadcast;
import com.selritix.jollychic.data.entity.serial.HomeContainerResultEntity;
import com.selritix.jollychic.domain.executor.UseCaseHandler;
import com.selritix.jollychic.domain.interactor.common.ContextRequestValues;
import com.selritix.jollychic.domain.interactor.starter.ActivityMainDaemonStarter;
import com.selritix.jollychic.presentation.bi.lc.LittleCubePv;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessLogin;
import com.selritix.jollychic.presentation.business.BusinessMainActivity;
import com.selritix.jollychic.presentation.business.BusinessNotification;
import com.selritix.jollychic.presentation.business.BusinessSearch;
import com.selritix.jollychic.ui.fragment.FragmentHomeContainer;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.base.FragmentCommon;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.ui.helper.CurrentFragmentManager;
import com.selritix.jollychic.ui.helper.FastClickEventManager;
import com.selritix.jollychic.ui.helper.GoogleLoginManager;
import com.selritix.jollychic.ui.helper.MyActivityManager;
import com.selritix.jollychic.ui.helper.StatusBarManager;
import com.selritix.jollychic.ui.widget.webview.WebViewFileUploadCallback;

import java.util.HashMap;

public class MainFragmentActivity extends AppCompatActivity implements WebViewFileUploadCallback{

    /**
     * Static, so it is shared by every instance: set true in initVariable and onStart, false in
     * onStop, and passed to doFragmentTransactionCommit and isInterceptPageBack.
     */
    public static boolean mIsMainActivityRunning;
    public static boolean mHasDirtyFragment; //为true时表示页面回退被拦截
    /**
     * Fragments hidden beneath the current one, most recent on top; the current fragment itself is
     * not in it. Each push pairs with one FragmentManager back stack entry, and the pop paths call
     * popBackStack alongside pop to keep the two in step.
     */
    private Stack<BaseFragment> mStackFragments = new Stack<>();
    private BroadcastLocal mMainBroadcastLocal;
    private FragmentManager mFragmentManager;
    /**
     * Taken from System.nanoTime, so it only measures elapsed time within this process and is not
     * a wall-clock time.
     */
    private static long mActivityRunTime;
    /**
     * Zero until initVariable runs; onStart, onStop and onDestroy skip their work while it is not
     * positive.
     */
    public static int mAppPid;
    /**
     * Held from setWebViewFileUploadValueCallback until the 3000 branch of doActivityResult
     * delivers a result and clears it.
     */
    private ValueCallback<?> mWebViewFileUploadCallback;

    /**
     * Fragment标题栏的点击处理: 右侧进入搜索, 左侧回退
     */
    public View.OnClickListener mFragmentTitleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.llTitleRight:
                    BusinessSearch.goToSearch(getCurrFragment());
                    break;
                case R.id.rlTitleLeft:
                    processBack();
                    break;
                default:
                    break;
            }
        }
    };

    public void onCreate(Bundle savedInstanceState) {
        //不恢复系统保存的Fragment状态
        if(savedInstanceState != null){
            // Must run before super.onCreate, which would otherwise recreate the saved fragments;
            // initView builds a fresh home container instead.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);

        int currAppId = UserConfig.getInstance(this).getAppId();
        // The stored app id is compared with the current process id. When they differ, the app
        // restarts through ActivityLoading after 300 ms and this instance finishes without running
        // any setup.
        if(currAppId != android.os.Process.myPid()){
            ToolApp.restartApp(ActivityLoading.class, 300L);
            finish();
        }else{
            initVariable(currAppId);
            initView();
            initListener();
            bindData();
        }
    }

    protected void onRestart() {
        super.onRestart();
        if(!FragmentCommon.isFragmentDeprecated(getCurrFragment())) {
            getCurrFragment().onRestart();
        }
    }

    protected void onStart() {
        // This work runs before super.onStart, and mHasDirtyFragment is recomputed from the home
        // container on every start.
        if(mAppPid > 0){
            this.mHasDirtyFragment = BusinessMainActivity.changeToHomeHasDirtyFragment(this, mHasDirtyFragment, getFragmentHomeContainer());
            LittleCubePv.doThingsOnActivityStart();
            this.mIsMainActivityRunning = true;
        }
        super.onStart();
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onStop() {
        // Cleared before the mAppPid check, so the flag drops even when the guarded work is
        // skipped.
        this.mIsMainActivityRunning = false;
        if(mAppPid > 0){
            LittleCubePv.doThingsOnActivityStop();
        }
        super.onStop();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Teardown mirrors bindData: the receivers, local broadcast, service and timers it started
        // are stopped here, along with popups, the loading dialog and the cache.
        if(mAppPid > 0){
            //移除掉当前的Activity
            MyActivityManager.getInstance().removeActivity(this);
            //应用退出的时候，关闭窗口，关闭加载框
            ToolPopWindow.getInstance(this).dismissPopWindow();
            ToolProgressDialog.dismissLoading();
            //在退出应用时，结束当前正在执行的定时器任务
            TickerManager.clear();
            NetworkReceiver.unregister(this);
            ScreenReceiver.unregister(ApplicationMain.instance);
            // Unregisters the BroadcastLocal that registerPushBroadcast built.
            ToolBroadcast.unRegister(ApplicationMain.instance, mMainBroadcastLocal, (byte) 2);
            //离开主界面时,停止服务
            JollyChicService.stopService(this);
            BusinessCommon.removeDeprecatedConfig(this);
            //退出程序时，清除缓存
            BusinessCommon.clearCache();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void initVariable(int pid) {
        this.mAppPid = pid;
        this.mActivityRunTime = System.nanoTime();
        this.mIsMainActivityRunning = true;
        MyActivityManager.getInstance().addActivity(this);
        UserConfig.getInstance(this).initScreenInfo(this);

        // Runs before initView inflates the layout.
        BusinessLanguage.changeLanguageConfigById(this);
    }

    @SuppressLint("CommitTransaction")
    private void initView() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.content_fragment, null);
        setContentView(rootView);
        // The window draws no background of its own, so only the inflated layout is visible.
        getWindow().setBackgroundDrawable(null);
        StatusBarManager.getInstance().compat(this);

        //--创建一个FragmentManager
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        FragmentHomeContainer fragmentHomeContainer = FragmentHomeContainer.getInstance();
        // Added with replace and no back stack entry, so the home container is the root that back
        // navigation falls back to rather than an entry that gets popped.
        ft.replace(R.id.contentLayout, fragmentHomeContainer, fragmentHomeContainer.getTagClassName());
        // mIsMainActivityRunning has just been set true by initVariable when this commit runs.
        BusinessMainActivity.doFragmentTransactionCommit(this, ft, mIsMainActivityRunning);

        // Seeds CurrentFragmentManager with the home container; bindData, which runs next, already
        // reads getCurrFragment.
        CurrentFragmentManager.getInstance().init(fragmentHomeContainer);
    }

    private void initListener() {

    }

    private void bindData() {
        //每次启动主Activity都需要发送屏幕信息
        BusinessMainActivity.onSendScreen(getCurrFragment(), this, "Loading");

        BusinessMainActivity.checkNewVersion(this);
        //打开当前的Service
        JollyChicService.startService(this);
        //打开网络监听服务
        NetworkReceiver.register(this, new NetworkReceiver());
        //进行广播注册，Service执行完之后，可以通知Activity
        registerPushBroadcast();
        //处理Facebook延迟深度链接
        BusinessMainActivity.doFaceBookDeferredDeepLink(this, mMainHandler);
        //获取并保存打开广告图到本地存储中
        BusinessMainActivity.getAndSaveGuideAdvertImgToSd(this, getIntent());
    }

    /**
     * 添加带有返回的Fragment
     * @param previousFragment 源Fragment
     * @param nextFragment 目标Fragment
     */
    public void addBackFragmentForResult(BaseFragment previousFragment, BaseFragment nextFragment) {
        //Fragment活动暂停时调用
        previousFragment.onPauseActiveFacade();
        //设置Bundle数据
        BusinessMainActivity.setBundleData(nextFragment, previousFragment.getPageCode());
        //显示一个新的Fragment
        showNewFragment(nextFragment, previousFragment);
        //当前Fragment进行改变
        CurrentFragmentManager.getInstance().changeFragment(nextFragment);
        //压入之前的目标Fragment
        mStackFragments.push(previousFragment);
        //页面跳转时，需要进行信息发送
        BusinessMainActivity.onSendScreen(nextFragment, this, previousFragment.getTagGAScreenName());
    }

    /**
     * 回到and切换到FragmentHomeBase标签对应的Fragment界面
     */
    public void changeFragmentToHomeBase(byte showType) {
        //--先把堆栈里的Fragment全部出栈
        BusinessMainActivity.popFragmentAll(mFragmentManager, mStackFragments);

        //--再切换到FragmentHomeContainer中指定的界面
        HomeContainerResultEntity resultEntity = BusinessMainActivity.initHomeContainerResultEntity(getCurrFragment(),
                (short) 2022, showType);

        // Read before changeFragment below switches the current fragment, so the screen event
        // names the page that was showing when home was requested.
        String currGaScreenNameStr = getCurrFragment().getTagGAScreenName();
        FragmentHomeContainer fragmentHomeContainer = getFragmentHomeContainer();
        //当前Fragment进行改变
        CurrentFragmentManager.getInstance().changeFragment(fragmentHomeContainer);
        fragmentHomeContainer.showAppointFragment4Type(resultEntity);
        BusinessMainActivity.onSendScreen(fragmentHomeContainer, this, currGaScreenNameStr);
    }

    /**
     * 回到and切换到FragmentHomeContainer标签对应的Fragment界面
     */
    public void changeFragmentToHomeContainer() {
        // Differs from changeFragmentToHome only in the showType byte given to
        // initHomeContainerResultEntity: 0 here, 1 there.
        changeFragmentToHomeBase((byte) 0);
    }

    /**
     * 回到and切换到FragmentHomeBase标签对应的Fragment界面
     */
    public void changeFragmentToHome() {
        changeFragmentToHomeBase((byte) 1);
    }

    /**
     * 添加新的Fragment，以及隐藏旧的Fragment
     * @param newFragment 新的Fragment
     * @param oldFragment 旧的Fragment
     */
    private void showNewFragment(BaseFragment newFragment, BaseFragment oldFragment) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // The old fragment is hidden rather than removed, so its view and state survive until
        // popBackStack reverses this transaction.
        ft.hide(oldFragment).show(newFragment);
        ft.add(R.id.contentLayout, newFragment);
        // The entry is named by the new fragment's tag class name; popBackStack with no arguments
        // reverses the latest entry.
        ft.addToBackStack(newFragment.getTagClassName());
        BusinessMainActivity.doFragmentTransactionCommit(this, ft, mIsMainActivityRunning);
    }

    /**
     * 带回传参数，回到指定的已存在的Fragment
     * @param flag 回传的根参数
     * @param backBundle 回传的数据参数
     * @param popFragmentTagNameClsArr 指定的已存在的Fragment标签名
     */
    public void popBackJumpForResult(short flag, Bundle backBundle, String... popFragmentTagNameClsArr) {
        // When back is intercepted, nothing is popped and no result is delivered.
        this.mHasDirtyFragment = BusinessMainActivity.isInterceptPageBack(this, mIsMainActivityRunning);
        if(mHasDirtyFragment){
            return;
        }

        // The codes and screen name are captured before popping, because the current fragment
        // changes afterwards.
        short currRequestPageCode = getCurrFragment().getRequestPageCode();
        short currResponsePageCode = getCurrFragment().getPageCode();
        String currGaScreenNameStr = getCurrFragment().getTagGAScreenName();

        // Three outcomes follow. If popFragmentMore returns a tag and fragments remain, one more
        // entry is popped and the stack top gets the result. If it returns null and fragments
        // remain, this acts as a single back using currRequestPageCode. If the stack is empty, it
        // returns to the home container with no result.
        String lastPopFragmentTagNameStr = BusinessMainActivity.popFragmentMore(mFragmentManager, mStackFragments, popFragmentTagNameClsArr);
        if(lastPopFragmentTagNameStr != null && mStackFragments.getCount() > 0) {
            mFragmentManager.popBackStack();
            BaseFragment previousFragment = mStackFragments.pop();
            CurrentFragmentManager.getInstance().changeFragment(previousFragment);
            previousFragment.onFragmentResultFacade(currRequestPageCode, currResponsePageCode, flag, backBundle);
            BusinessMainActivity.onSendScreen(previousFragment, this, currGaScreenNameStr);
        }else if(mStackFragments.getCount() > 0){
            this.popBackFragmentForResultBase(currRequestPageCode, flag, backBundle);
        }else {
            changeFragmentToHomeContainer();
        }
    }

    public BaseFragment popBackFragmentForResult(short flag, Bundle backBundle) {
        // The current fragment's request page code is the request code reported to the fragment
        // underneath.
        return popBackFragmentForResultBase(getCurrFragment().getRequestPageCode(), flag, backBundle);
    }

    /**
     * 当前Fragment带回传参数，回到源Fragment, 并销毁当前Fragment
     * @param flag 回传的根参数
     * @param backBundle 回传的数据参数
     * @return 返回已存在的Fragment
     */
    private @Nullable BaseFragment popBackFragmentForResultBase(short requestPageCode, short flag, Bundle backBundle) {
        // An empty stack means the current fragment is the root; the error is passed to
        // ToolException with the request code and flag in its message.
        if(mStackFragments == null || mStackFragments.getCount() == 0){
            String logString = "popBackFragmentForResultBase(short, short, Bundle) -> requestPageCode:"
                    +requestPageCode+", flag:"+flag+", 已经是顶级页面了,无法回退!!!";
            ToolException.throwIllegalStateExceptionError("", logString);
        }
        //进行之前的页面的回退处理
        this.mHasDirtyFragment = BusinessMainActivity.isInterceptPageBack(this, mIsMainActivityRunning);
        BaseFragment previousFragment;
        if(!mHasDirtyFragment){
            //mStackFragments为空时不弹出回退栈
            if(!mStackFragments.isEmpty()){
                // Reverses the showNewFragment transaction that hid the fragment about to be
                // popped.
                mFragmentManager.popBackStack();
            }
            // Captured before changeFragment so both describe the fragment being left.
            String screenName = getCurrFragment().getTagGAScreenName();
            short responsePageCode = getCurrFragment().getPageCode();
            previousFragment = mStackFragments.pop();
            CurrentFragmentManager.getInstance().changeFragment(previousFragment);
            // Example: for fragment B opened from A, A receives B's request page code, then B's
            // own page code as the response code, then flag and backBundle.
            previousFragment.onFragmentResultFacade(requestPageCode, responsePageCode, flag, backBundle);
            BusinessMainActivity.onSendScreen(previousFragment, this, screenName);
        }else{
            // Null is returned when back is intercepted, which is why the method is marked
            // @Nullable.
            previousFragment = null;
        }
        return previousFragment;
    }

    /**
     * 页面回退处理
     */
    public void processBack(){
        // With fragments stacked, a deprecated current fragment goes to the home container instead
        // of popping. Otherwise its page code is passed as the flag and its back bundle as the
        // result. With an empty stack, only a non-home fragment moves back to the home container;
        // on the home container this does nothing.
        if(mStackFragments != null && !mStackFragments.isEmpty()){
            BaseFragment currFragment = getCurrFragment();
            if(FragmentCommon.isFragmentDeprecated(currFragment)){
                changeFragmentToHomeContainer();
            }else{
                popBackFragmentForResultBase(currFragment.getRequestPageCode(), currFragment.getPageCode(),
                        currFragment.getBackBundle());
            }
        }else if(!(getCurrFragment() instanceof FragmentHomeContainer)){
            changeFragmentToHomeContainer();
        }
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //fastClick检测到连续快速点击时不处理
        if(FastClickEventManager.getInstance().isFastClick(this.getClass(), keyCode)){
            return true;
        }

        // Every path returns true and super is never called, so the back key never finishes this
        // activity through default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mStackFragments != null && !mStackFragments.isEmpty()) {
                    // A deprecated fragment leads to changeFragmentToHome (showType 1), unlike
                    // processBack, which uses the home container (showType 0).
                    if(FragmentCommon.isFragmentDeprecated(getCurrFragment())){
                        changeFragmentToHome();
                    }else {
                        // The fragment decides how to handle back, typically by calling
                        // processBack or popBackFragmentForResult.
                        getCurrFragment().onKeyBack();
                    }
                } else if(getCurrFragment() instanceof FragmentHomeContainer){
                    getCurrFragment().onKeyBack();
                } else {
                    changeFragmentToHomeContainer();
                }
                break;
        }
        return true;
    }

    /**
     * 获取ActivityMain的Fragment池
     */
    public Stack<BaseFragment> getStackFragments() {
        return mStackFragments;
    }

    /**
     * 获取当前Fragment对象
     */
    public BaseFragment getCurrFragment(){
        // The current fragment comes from CurrentFragmentManager, not from the FragmentManager or
        // mStackFragments, so every navigation path must call changeFragment.
        return CurrentFragmentManager.getInstance().getFragment();
    }

    /**
     * 获取ActivityMain的HomeContainer Fragment
     */
    private FragmentHomeContainer getFragmentHomeContainer() {
        return CurrentFragmentManager.getInstance().getHomeContainer();
    }

    /**
     * 收到回传信息
     *
     * @param flag 启动的根参数
     * @param resultCode 启动的结果码
     * @param resultIntent 启动的结果数据
     */
    public void onActivityResult(int flag, int resultCode, Intent resultIntent) {
        super.onActivityResult(flag, resultCode, resultIntent);
        // Results that arrive after state loss are dropped instead of dispatched.
        if(checkAppStateLoss()){
            return;
        }
        
        this.doActivityResult(flag, resultCode, resultIntent);
    }

    private boolean checkAppStateLoss() {
        boolean appStateLoss = false;
        // With no current fragment, the app restarts through ActivityLoading after 300 ms. If the
        // fragment is detached from any activity, navigation returns home. Either case returns
        // true.
        if(getCurrFragment() == null){
            appStateLoss = true;
            ToolApp.restartApp(ActivityLoading.class, 300L);
        }else if(getCurrFragment().getActivity() == null){
            appStateLoss = true;
            changeFragmentToHome();
        }
        return appStateLoss;
    }

    private void doActivityResult(int flag, int resultCode, Intent resultIntent) {
        switch (flag) {
            // These request codes are forwarded unchanged to the current fragment.
            case 1000:
            case 1001:
            case 1002:
                getCurrFragment().onActivityResult(flag, resultCode, resultIntent);
                break;
            case 2007:
                BusinessLogin.jumpToMyAccountFragment(getCurrFragment());
                break;
            case 2015:
                GoogleLoginManager.getInstance(this).handleSignInResult(resultIntent);
                break;
            case 3000:
                // The URI is passed only when resultCode is RESULT_OK and an intent came back;
                // otherwise null is delivered. The callback is cleared afterwards so a later
                // result cannot reuse it.
                if(mWebViewFileUploadCallback != null) {
                    Uri results = null;
                    if (resultCode == RESULT_OK && resultIntent != null) {
                        results = resultIntent.getData();
                    }
                    BusinessMainActivity.onWebViewReceiveValue(this, this.mWebViewFileUploadCallback, results);
                    mWebViewFileUploadCallback = null;
                }
                break;
            //处理相关界面的Activity跳转返回
            case 2000:
            case 2001:
            case 2002:
            case 2003:
            case 2004:
            case 2005:
            case 2006:
            case 2008:
            case 2009:
            case 2010:
            case 2011:
            case 2012:
            case 2013:
            case 2014:
            case 2018:
            case 2019:
            case 2020:
            case 2021:
            case 2022:
                // The screen event is sent first, using the previous activity's name read from the
                // result intent; then the result is forwarded.
                getCurrFragment().onSendScreen(this, ToolActivity.getPreviousActivityGaName(resultIntent));
                getCurrFragment().onActivityResult(flag, resultCode, resultIntent);
                break;
            default:
                break;
        }
    }

    public void logoutSocial() {
        //如果是社交登录，还需要注销第三方登录
        int loginType = SettingsManager.getSettingsManager(this).getLoginType();
        // Login type 3 signs out through the Google helper and type 2 through the Facebook
        // LoginManager; any other type ends no third-party session.
        if(loginType == 3){
            GoogleLoginManager.getInstance(this).signOut();
        }else if(loginType == 2){
            LoginManager.getInstance().logOut();
        }
    }

    public long getActivityRunTime() {
        // Static, so it holds the time of the most recent initVariable in this process.
        return mActivityRunTime;
    }

    /**
     * Message 2 carries a deep link Uri, 3 handles push data from the launch intent, and 4 opens
     * the guide advert landing page. Each uses whichever fragment is current when the message is
     * handled, not when it was sent.
     */
    @SuppressLint("HandlerLeak")
    private Handler mMainHandler = new Handler(){

        public void handleMessage(Message msg) {
            if(msg.what == 2){
                if(msg.obj instanceof Uri){
                    // The deferred-link flag is set after analysis, so a deep link is acted on at
                    // most once.
                    if(!UserConfig.getInstance(MainFragmentActivity.this).getDeferredLinkDone()){
                        CurrentFragmentManager.getInstance().dismissAllDialog();
                        //更改由于渠道广告进入APP的bi来源
                        Uri deepLinkUri = (Uri) msg.obj;
                        BusinessNotification.changeBiAccessAppSource(deepLinkUri);
                        BusinessNotification.analysisDeepLink(MainFragmentActivity.this, getCurrFragment(), deepLinkUri);
                        UserConfig.getInstance(MainFragmentActivity.this).setDeferredLinkDone(true, true);
                    }
                }
            }else if(msg.what == 3){
                // The push is handled, the home message flag updated and the intent passed to
                // clearGCMIntentData, in that order.
                if(BusinessNotification.hasPushMsg(MainFragmentActivity.this, getCurrFragment(), getIntent())){
                    BusinessNotification.doNotification(MainFragmentActivity.this, getCurrFragment(), getIntent());
                    //点击推送消息进入app时,更改相关业务逻辑
                    BusinessMainActivity.changeHomeNewMsgFlag4GcmNotificationClick(getIntent(), getFragmentHomeContainer());
                    BusinessNotification.clearGCMIntentData(getIntent());
                }
            }else if(msg.what == 4){
                BusinessMainActivity.jumpToGuideAdvertLandingPage(getIntent(), getCurrFragment());
            }
        }
    };

    public void doVisitorCenterData4AppStart() {
        // Returns early if the handler is null.
        if(mMainHandler == null){
            return;
        }
        // delayTime is in seconds: 1 * 1000 gives the 1000 ms delay used for push and deep link,
        // while the guide advert uses a fixed 500 ms.
        byte delayTime = 1;
        // Only the first matching case is scheduled: push first, then a stored deep link, then the
        // guide advert.
        if(BusinessNotification.hasPushMsg(this, getCurrFragment(), getIntent())){
            //有推送消息时,延迟处理推送
            mMainHandler.sendEmptyMessageDelayed(3, delayTime * 1000);
        }else if(!TextUtils.isEmpty(UserConfig.getInstance(this).getAppFlyerDeepLink())){
            //处理AppsFlyer的延迟深度链接
            Uri deepLinkUri = BusinessNotification.createUri(UserConfig.getInstance(this).getAppFlyerDeepLink());
            BusinessMainActivity.sendMessage4DeferredDeepLink(mMainHandler, deepLinkUri, delayTime * 1000);
        }else if(BusinessMainActivity.isJumpToGuideAdvertLandingPage(getIntent())){
            //延迟跳转到引导广告的落地页
            mMainHandler.sendEmptyMessageDelayed(4, 500);
        }
    }

    private void registerPushBroadcast() {
        ReceiverHook receiverHook = new ReceiverHook() {
            @Override
            public void doReceive(Context context, Intent intent, String action) {
                // Push data here comes from the broadcast intent rather than the launch intent,
                // and open dialogs are dismissed before it is handled.
                if("action_received_data_from_visitor_bundle".equals(action)){
                    if(BusinessNotification.hasPushMsg(MainFragmentActivity.this, getCurrFragment(), intent)){
                        CurrentFragmentManager.getInstance().dismissAllDialog();
                        BusinessNotification.doNotification(MainFragmentActivity.this, getCurrFragment(), intent);
                        //更改首页新消息标记
                        BusinessMainActivity.changeHomeNewMsgFlag4GcmNotificationClick(intent, getFragmentHomeContainer());
                        BusinessNotification.clearGCMIntentData(intent);
                    }
                }else if("action_receiving_data_from_gcm_service".equals(action)){
                    BusinessMainActivity.changeHomeAndMessageView4GcmRecieved(intent, getFragmentHomeContainer(), getCurrFragment());
                }
            }
        };

        // Both actions share the same hook, which branches on the action string.
        String[] actionNameArr = {"action_received_data_from_visitor_bundle", "action_receiving_data_from_gcm_service"};
        HashMap<String, ReceiverHook> actionsMap = ToolBroadcast.createActionNamesMap(receiverHook, actionNameArr);
        // Kept in mMainBroadcastLocal so onDestroy can unregister it.
        mMainBroadcastLocal = new BroadcastLocal(ApplicationMain.instance, actionsMap);
    }

    /**
     * 进入登陆页
     *
     * @param currentIntoPageType 进入页标识
     * @param intoLoginPageCode 进入页-页面编码
     * @param previousPageGAName 前向页GA标识
     * */
    public void gotoLogin(int currentIntoPageType, int intoLoginPageCode, String previousPageGAName) {
        Intent mLoginIntent = new Intent(this, ActivityLogin.class);
        // These extras are the origin type and previous page name passed to ActivityLogin.
        mLoginIntent.putExtra("key_origin_type", currentIntoPageType);
        mLoginIntent.putExtra("key_previous_page_ga_name", previousPageGAName);
        // intoLoginPageCode becomes the request code, so the login result reaches onActivityResult
        // as flag.
        startActivityForResult(mLoginIntent, intoLoginPageCode);
    }

    @Override
    public void setWebViewFileUploadValueCallback(ValueCallback apiValueCallbackAfterM) {
        // Stored until the chosen file comes back through onActivityResult.
        mWebViewFileUploadCallback = apiValueCallbackAfterM;
    }

    @Override
    public void showChoiceFileDialog(Intent intentSelect, int pageCode) {
        // pageCode is the request code that doActivityResult matches; the 3000 branch is the one
        // that uses the stored callback.
        startActivityForResult(intentSelect, pageCode);
    }

    private void startDaemonJob() {
        // Builds the starter with the Application context and hands it to UseCaseHandler to
        // execute.
        ActivityMainDaemonStarter starter = new ActivityMainDaemonStarter();
        starter.setRequestValues(new ContextRequestValues(getApplication()));
        UseCaseHandler.getInstance().execute(starter);
    }

}
