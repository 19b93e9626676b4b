/*
 * Presenter that connects a WebView's JavaScript bridge to native features. A bridge string is
 * parsed into JSON, matched against `@JsProtocol`-annotated constants in `WebViewConst`, and
 * handed to the `JsProcessor` picked by reflection, which calls back into the `process*` methods
 * here. Most of those methods store the page's callback name in `mProtocolCallBack` and answer by
 * loading a `javascript:getWebViewJavascriptBridge.<name>(...)` URL through the view. The
 * presenter also requests the H5 resource list and starts a background download when needed.
 * `initVariable` must run before any method that uses `mHelper`, `mViewParams` or the status
 * callback list.
 */
package com.selritix.jollychic.ui.other.func.webview.base.protocol;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.UrlBase64Utils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.webview.BaseWebViewPresenter;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.common.analytics.countly.CountlyManager;
import com.selritix.jollychic.base.common.analytics.countly.CountlySenderManager;
import com.selritix.jollychic.base.common.analytics.countly.ToolCountly;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.tool.ToolWebView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.service.resource.model.ResourceInfoListModel;
import com.selritix.jollychic.common.service.resource.model.ResourceInfoModel;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.domain.resource.ResourceDownloadUseCase;
import com.selritix.jollychic.domain.resource.ResourceInfoListUseCase;
import com.selritix.jollychic.domain.resource.ResourceInfoSaveUseCase;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.profile.ProfileAvatarHelper;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.webview.WebViewConst;
import com.selritix.jollychic.ui.other.func.webview.processor.DefaultProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.JsProcessor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import ly.count.android.sdk.DeviceIdStore;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class ProtocolWebViewPresent<TParams extends WebViewParams, TSubPresenter extends ProtocolWebViewContract.SubPresent, TSubView extends ProtocolWebViewContract.SubView> extends BaseWebViewPresenter<TParams, TSubPresenter, TSubView>
        implements JSCallBack, ProtocolWebViewContract.SubPresent{

    private WebViewParams mViewParams;
    /**
     * Set by `initVariable`; handles image downloads and builds Countly parameter maps.
     */
    protected ProtocolWebViewHelper mHelper;
    /**
     * Shared by all replies to the page: each protocol that carries a callback overwrites it, so a
     * later reply uses the most recent name.
     */
    protected String mProtocolCallBack;//用于统一上传用户信息到H5
    /**
     * Kept after each download request so that `doDownloadImg` can repeat the last one.
     */
    private JSONObject mDownloadParams;
    /**
     * Built lazily by `getJsProtocolList` and reused while it is non-empty.
     */
    private ArrayList<Field> mJsProtocolList;//保存Js协议接口常量
    /**
     * Names registered by the page; `webViewResume` and `webViewPause` call each one, once per
     * entry, so a name registered twice is called twice.
     */
    private ArrayList<String> mWebViewStatusCallBackList;//页面显示隐藏状态

    /**
     * Accepts only dot-separated JavaScript identifiers, such as "app.onUser" or "$cb_1".
     * Something like "foo(1)" is rejected, so only a bare function path is spliced into a
     * `javascript:` URL.
     */
    private static final Pattern CALLBACK_NAME_PATTERN = Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");

    public ProtocolWebViewPresent(IBaseView<TParams, TSubPresenter, TSubView> view) {
        super(view);
    }

    @Override
    protected void requestH5Resource() {
        OtherRepository otherRepository = RepositoryProvider.getOtherRepository();
        ResourceInfoListUseCase useCase = new ResourceInfoListUseCase(createUseCaseBundle(), otherRepository);
        // Sends the locally cached resource version, or "0" when none is stored yet.
        String resourceVer = CacheDaoManager.getInstance().getValue("native_resource_ver", "0");
        ResourceInfoSaveUseCase.ResourceKeyRequest request = new ResourceInfoSaveUseCase.ResourceKeyRequest(resourceVer);
        executeUseCase(useCase, request);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOk) {
        int useCaseTag = resultOk.getUseCaseTag();

        // Results tagged 141 are treated as the resource-list response. `processH5ResourceSync`
        // casts them to `ResourceInfoListModel`.
        if (useCaseTag == 141){
            processH5ResourceSync(resultOk);
            return true;
        }
        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultError) {
        int useCaseTag = resultError.getUseCaseTag();

        if (useCaseTag == 165){
            getView().getMsgBox().hideLoading();
            getView().getMsgBox().showErrorMsg(R.string.credit_card_network_abnormal);
            return true;
        }else if (useCaseTag == 141){
            // A failed resource-list request only records an analytics event; the page itself is
            // not affected.
            HitSender.sendEvent("Test", "H5ResRequest", "Error");
            return true;
        }else if (useCaseTag == 191){
            getView().getMsgBox().hideLoading();
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void initVariable(ProtocolWebViewHelper helper) {
        mHelper = helper;
        mViewParams = getView().getViewParams();
        // Must be created here, because `process4WebViewStatus` and the resume and pause callbacks
        // use this list without a null check.
        mWebViewStatusCallBackList = new ArrayList<>();
    }

    @Override
    public void doDownloadImg() {
        if (mDownloadParams != null){
            processDownloadImg(mDownloadParams);
        }
    }

    @Override
    public void webViewResume() {
        // Resume reports showState 1 and pause reports 0 to every registered status callback.
        doWebViewCallBack(1);
    }

    @Override
    public void webViewPause() {
        doWebViewCallBack(0);
    }

    @Override
    public void processDownloadImg(JSONObject jsonObject) {
        mDownloadParams = jsonObject;
        mHelper.processDownloadImg(mDownloadParams, getActivityCtx(), (Activity) getView());
    }

    @Override
    public void processChangeTitle(JSONObject jsonObject) {
        String title = jsonObject.optString("title");
        if (!TextUtils.isEmpty(title)){
            // The title arrives URL-encoded, so it is decoded before it is shown.
            ToolTitleBar.showCenterButton(getView(), UrlBase64Utils.urlDecode(title));
        }
    }

    @Override
    public void processTraceSpm(JSONObject jsonObject) {
        mProtocolCallBack = getCallBackNameFromJs(jsonObject);
        // Replies with the view's root SPM string, wrapped in single quotes, to the callback just
        // stored.
        getView().getSub().doWebViewLoad(getUrl4SendSpm(getView().getViewTraceModel().getRootSpm()));
    }

    @Override
    public void processUserInfo(JSONObject jsonObject) {
        mProtocolCallBack = getCallBackNameFromJs(jsonObject);
        sendUserInfo();
    }

    @Override
    public void process4UserLogin(JSONObject jsonObject) {
        mProtocolCallBack = getCallBackNameFromJs(jsonObject);

        String tokenNew = jsonObject.optString("tokenNew");

        if (!TextUtils.isEmpty(tokenNew)){
            String currToken = UserSecurityManager.getInstance().getTokenNew();

            // A non-empty stored token that differs from the page's token leads to sending user
            // info. If the stored token is empty or equal to the page's, the session is cleared
            // and login opens for a result. Example: page "abc" with stored "xyz" sends info;
            // stored "abc" forces login.
            if (!TextUtils.isEmpty(currToken) && !TextUtils.equals(currToken, tokenNew)){
                sendUserInfo();
            }else {
                UserSecurityManager.getInstance().clearAllInfo();
                LoginUiHelper.navigateToLoginForResult(getView().getNavi(), 101);
            }
        }else {
            // With no token from the page, the current login state decides between replying at
            // once and opening the login screen.
            if (UserSecurityManager.getInstance().isLogin()){
                sendUserInfo();
            }else {
                LoginUiHelper.navigateToLogin(getView().getNavi());
            }
        }
    }

    @Override
    public void process4Countly(JSONObject jsonObject) {
        String eventName;
        Map<String, String> segments;
        String screenName = jsonObject.optString("screenname");

        // A `screenname` key makes this a view-start event and renames the screen. Otherwise a
        // `name` key sends a custom event. Both kinds get the previous page as "ref". With neither
        // key, nothing is sent.
        if (!TextUtils.isEmpty(screenName)){
            segments = mHelper.getCountlyParamsMap(jsonObject);
            putPrePageName(segments);
            getView().getSub().changeScreenName(screenName);
            ToolCountly.putSegments(mViewParams.getViewTraceModel(), segments);
            CountlySenderManager.getInstance().sendViewStart(mViewParams.getViewTraceModel());
        }else {
            eventName = jsonObject.optString("name");
            if (!TextUtils.isEmpty(jsonObject.optString("name"))){
                segments = mHelper.getCountlyParamsMap(jsonObject);
                putPrePageName(segments);
                getView().getAnaly().sendEvent(eventName, segments, mViewParams.getViewTraceModel());
            }
        }
    }

    @Override
    public void process4WebViewStatus(JSONObject jsonObject) {
        String callBackName = jsonObject.optString("callback");
        // Invalid names are dropped silently, because each stored name is later spliced unquoted
        // into a `javascript:` URL.
        if (isValidCallBackName(callBackName)){
            mWebViewStatusCallBackList.add(callBackName);
        }
    }

    @Override
    public void noticeStoragePermissionStatus(String callbackName){
        if (getActivityCtx() != null && isValidCallBackName(callbackName)){
            // The result is passed to the page as a bare number, 1 when read-storage permission is
            // granted and 0 otherwise, not as a quoted string.
            boolean hasStoragePermissionPermits = EasyPermissions.hasPermissions(getActivityCtx(), "android.permission.READ_EXTERNAL_STORAGE");
            int hasPermission = hasStoragePermissionPermits ? 1 : 0;
            String url = "javascript:getWebViewJavascriptBridge." + callbackName + "(" + hasPermission + ")";
            getView().getSub().doWebViewLoad(url);
        }
    }

    @Override
    public void requestStoragePermissions(JSONObject jsonObject){
        // The callback is stored so that the permission result can be reported later.
        mProtocolCallBack = getCallBackNameFromJs(jsonObject);

        EasyPermissions.requestPermissions(BusinessUtils.createPermissionRequest((Activity) getView(),
                R.string.rationale_ask_storage_permission, R.string.ok, R.string.cancel,
                1, "android.permission.READ_EXTERNAL_STORAGE"));
    }

    @Override
    public void processJavascriptBridge(String value) {
        JSONObject jsonObject = ToolWebView.transformString2Json(value);
        matchAndProcessProtocol(jsonObject);
    }

    @Override
    public String getProtocolCallBack() {
        return mProtocolCallBack;
    }

    @Override
    public void sendUserInfo() {
        String callBackName = getProtocolCallBackName();
        // escape for use inside a single-quoted JS string literal
        String userInfo = getUserInfo2Json().replace("\\", "\\\\").replace("'", "\\'");
        String url = "javascript:getWebViewJavascriptBridge." + callBackName + "('" + userInfo + "')";
        getView().getSub().doWebViewLoad(url);
    }

    @Override
    public String getJSBridgeWithCallBack() {
        String callBackName = getProtocolCallBackName();
        // Builds, but does not load, a call to the current callback with an empty JSON object.
        return "javascript:getWebViewJavascriptBridge." + callBackName + "('" + "{}" + "')";
    }

    /**
     * 默认获取 CallBack String
     */
    protected String getCallBackNameFromJs(JSONObject jsonObject) {
        // Subclasses can override this when their protocol puts the callback under another key.
        return jsonObject.optString("callback");
    }

    /**
     * 根据Js协议标识获取具体处理该协议的处理器，并让该处理器执行Js的解析和处理
     */
    private void matchAndProcessProtocol(JSONObject jsonObject) {
        if (jsonObject != null) {
            getProcessor(jsonObject).processJs(jsonObject);
        }
    }

    @NonNull
    private JsProcessor getProcessor(JSONObject jsonObject) {
        ArrayList<Field> jsProtocolList = getJsProtocolList();

        // The first annotated constant whose `name` key holds a non-empty value in the JSON wins.
        // Its processor class is built through a constructor that takes a `JSCallBack`. Any
        // reflection failure, or no match, falls back to `DefaultProcessor`.
        if (jsonObject != null && CollectionUtil.getSize(jsProtocolList) > 0) {
            JsProtocol jsProtocol;
            for (Field field : jsProtocolList) {
                jsProtocol = field.getAnnotation(JsProtocol.class);
                if (jsProtocol == null) {
                    return new DefaultProcessor(this);
                }

                if (!TextUtils.isEmpty(jsonObject.optString(jsProtocol.name()))) {
                    try {
                        //通过注解配置获取Js处理器
                        return (JsProcessor) jsProtocol.value().getDeclaredConstructor(JSCallBack.class).newInstance(this);
                    } catch (Exception e) {
                        LogUtil.error(ProtocolWebViewPresent.class.getSimpleName(), " -> getProcessor() 获取Js处理器异常");
                        return new DefaultProcessor(this);
                    }
                }
            }
        }

        return new DefaultProcessor(this);
    }

    private ArrayList<Field> getJsProtocolList() {
        // An empty cached list is treated as not built, so the scan is repeated on each call until
        // some annotated field is found.
        if (mJsProtocolList != null && CollectionUtil.getSize(mJsProtocolList) > 0) {
            return mJsProtocolList;
        }

        mJsProtocolList = new ArrayList<>();

        // Only fields carrying `@JsProtocol` are kept, so the constants in `WebViewConst` define
        // which protocols can be dispatched.
        Field[] fields = WebViewConst.class.getDeclaredFields();
        if (fields.length > 0) {
            for (Field field : fields) {
                JsProtocol jsProtocol = field.getAnnotation(JsProtocol.class);
                if (jsProtocol != null) {
                    mJsProtocolList.add(field);
                }
            }
        }

        return mJsProtocolList;
    }

    @NonNull
    private String getUserInfo2Json(){
        HashMap<String, String> params = new HashMap<>();
        // The security manager adds its own keys first; keys put after it replace any of its
        // entries with the same name.
        UserSecurityManager.getInstance().putParams4H5(params);
        params.put("cookieId", CookieManager.getInstance().getCookieId());
        params.put("appTypeId", "" + (int)ToolAppExt.getEnvHome().getAppTypeId());
        params.put("sessionId", CountlyManager.getInstance().getSessionId());
        params.put("pageViewId", getView().getViewTraceModel().getPageViewId());
        params.put("channel", ToolAppExt.getEnvHome().getChannel());
        params.put("timestamp", ServerConfigPrefs.getInstance().getTimestamp() + "");
        // isLogin is "0" while the user config reports that a sync is needed, and "1" otherwise.
        params.put("isLogin", UserConfig.getInstance().isNeedsSync() ? "0" : "1");
        params.put("deviceId", DeviceIdStore.getInstance().getOpenUdid(ToolAppExt.getAppContext()));
        params.put("advertisingId", DeviceIdStore.getInstance().getAdvertisingId(ToolAppExt.getAppContext()));

        UserAccountInfoModel accountInfoModel = CacheDaoManager.getInstance().getEntity4Json("my_account_user_info", UserAccountInfoModel.class);
        // Cached account info takes priority over the login info. When both are missing, alias,
        // email and mobile are left out of the JSON.
        if (accountInfoModel == null){
            UserLoginInfoModel loginInfoModel = ProfileAvatarHelper.getUserLoginInfo();
            if (loginInfoModel != null){
                params.put("alias", loginInfoModel.getAlias());
                params.put("email", loginInfoModel.getEmail());
                params.put("mobile", loginInfoModel.getWholeMobilePhone());
            }
        }else {
            params.put("alias", accountInfoModel.getAlias());
            params.put("email", accountInfoModel.getEmail());
            params.put("mobile", accountInfoModel.getWholeMobilePhone());
        }

        return JSON.toJSONString(params);
    }

    private void processH5ResourceSync(ResultOkModel okModel){
        ResourceInfoListModel resultData = (ResourceInfoListModel) okModel.getResult();
        // Nothing happens unless the server reports its data as valid.
        if (resultData.isServerDataOk()){
            ResourceInfoModel resourceInfoModel = resultData.getResourceInfo();
            // A reported unzip failure requests a download whether or not a new URL is present.
            // `startDownloadH5Resource` still returns early when the model or its URL is missing.
            if (isResourceUnzipFailed()){
                startDownloadH5Resource(resourceInfoModel);
            }else if (resourceInfoModel != null
                    && !TextUtils.isEmpty(resourceInfoModel.getRecUrl())) {
                startDownloadH5Resource(resourceInfoModel);
            }else {
                // With no new resource URL, only the time of this check is recorded.
                CacheDaoManager.getInstance().saveValue("native_resource_time_stamp", String.valueOf(System.currentTimeMillis()));
            }
        }
    }

    private void startDownloadH5Resource(ResourceInfoModel resourceInfoModel){
        if (resourceInfoModel == null || TextUtils.isEmpty(resourceInfoModel.getRecUrl())){
            return;
        }

        // The unzip result is marked false and committed before the download starts, so the stored
        // flag is false until it is set again.
        UserConfig.getInstance().setResourceUnzipResult(false).commit();

        // Records when this download attempt started.
        CacheDaoManager.getInstance().saveValue("resource_error_time_stamp", String.valueOf(System.currentTimeMillis()));

        ResourceDownloadUseCase downloadUseCase = new ResourceDownloadUseCase();
        ResourceDownloadUseCase.DownloadParams downloadParams = new ResourceDownloadUseCase.DownloadParams(resourceInfoModel);

        // Runs on the repository executor rather than through `executeUseCase`, so its outcome
        // does not reach `onResultOk` or `onResultError` here.
        RepositoryProvider.getExecutor().execute(downloadUseCase, downloadParams);
    }

    private String getProtocolCallBackName(){
        // Falls back to "init" when no callback was given or the stored name fails the pattern.
        return isValidCallBackName(mProtocolCallBack) ? mProtocolCallBack : "init";
    }

    private static boolean isValidCallBackName(String callBackName){
        return !TextUtils.isEmpty(callBackName) && CALLBACK_NAME_PATTERN.matcher(callBackName).matches();
    }

    private String getUrl4SendSpm(String spm){
        String callBackName = getProtocolCallBackName();
        // The SPM value is placed inside single quotes as it is, with no escaping.
        return "javascript:getWebViewJavascriptBridge." + callBackName + "('" + spm + "')";
    }

    private void putPrePageName(Map<String, String> paramsMap){
        // Adds the previous view name under "ref", replacing any "ref" value that came from the
        // page.
        paramsMap.put("ref", mViewParams.getViewTraceModel().getPreviousViewName());
    }

    private void doWebViewCallBack(int status){
        if (CollectionUtil.getSize(mWebViewStatusCallBackList) > 0){
            for (String callBackName : mWebViewStatusCallBackList){
                String backJson = getWebViewModuleCallBackJson(status, callBackName);
                // The JSON object is passed as a bare argument, for example
                // `cb({"callBackName":"cb","showState":1})`.
                getView().getSub().doWebViewLoad(  "javascript:getWebViewJavascriptBridge." + callBackName + "(" + backJson + ")");
            }
        }
    }

    private String getWebViewModuleCallBackJson(int status, String callBackName){
        // Values are mixed types, so `showState` is serialized as a JSON number while the name
        // stays a string.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("callBackName", callBackName);
        paramsMap.put("showState", status);

        return JSON.toJSONString(paramsMap);
    }
}
