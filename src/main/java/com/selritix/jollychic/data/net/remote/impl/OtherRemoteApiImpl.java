/*
 * Builds Volley string requests for miscellaneous endpoints: exchange rates, file and
 * feedback-picture uploads, app properties, time zone, language and resource sync, navigation
 * menus, version checks, scan results and deep links. Methods that carry parameters follow one
 * path. They take the endpoint from NetUrls, write a key array and a value array in matching
 * order, and turn them into a map with the inherited arraysToParamMap. They then hand the map to
 * one of the inherited simple, post, file or multipart builders. The class keeps no state of its
 * own beyond the RequestFactory passed to its superclass.
 */
package com.selritix.jollychic.data.net.remote.impl;

import android.os.Build;

import com.android.volley.request.base.Request;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.data.net.api.OtherRemoteApi;
import com.selritix.jollychic.data.net.remote.RequestFactory;
import com.selritix.jollychic.data.net.request.base.ApiRequestBase;
import com.selritix.jollychic.domain.usecase.support.UploadFeedbackPicUseCase;
import com.selritix.jollychic.domain.homecategory.FirstNavMenuListUseCase.FirstNavMenuRequest;
import com.selritix.jollychic.domain.homecategory.NavMenuListUseCase.NavMenuRequest;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

/**
 * 其他远程API接口的默认实现：
 * 创建URL、添加参数
 *
 */

public class OtherRemoteApiImpl extends ApiRequestBase implements OtherRemoteApi {

    /**
     * The factory goes straight to ApiRequestBase, whose build helpers every method here relies
     * on.
     */
    public OtherRemoteApiImpl(RequestFactory requestFactory) {
        super(requestFactory);
    }

    @Override
    public Request<String> getExchangeRate() {
        return buildSimpleRequest(NetUrls.URL_GET_EXCHANGE_RATE);
    }

    @Override
    public Request<String> uploadFile(long userId, File file, int fileType) {
        String url = NetUrls.URL_UPLOAD_FILE;
        // Keys and values are written in matching order, so userId goes with fileTag and fileType
        // with fileType; changing one array means changing the other the same way.
        String[] arrayKey = asStringArray("fileTag", "fileType");
        Object[] arrayValue = asObjectArray(userId, fileType);
        HashMap<String, Object> paramMap = arraysToParamMap(url, arrayKey, arrayValue);
        // The file travels in a part named "file" alongside the map entries.
        return buildFileRequest(url, "file", file, paramMap);
    }

    @Override
    public Request<String> requestShowMember() {
        return buildSimpleRequest(NetUrls.URL_REQUEST_SHOW_MEMBER);
    }

    @Override
    public Request<String> getProperties(boolean isNewUser) {
        String url = NetUrls.URL_GET_PROPERTIES;
        String[] arrayKey = asStringArray("isNewUser", "isNewVersionOpen");
        // isNewUser becomes an int flag, with true sending 1 and false sending 0; the second value
        // is read from the UserConfig singleton at the moment the request is built.
        Object[] arrayValue = asObjectArray(
                isNewUser ? 1 : 0,
                UserConfig.getInstance().getFirstOpenForSwitchLocation()
        );
        HashMap<String, Object> paramMap = arraysToParamMap(url, arrayKey, arrayValue);
        return buildPostRequest(url, paramMap);
    }

    @Override
    public Request<String> setUserTimeZone(double zone) {
        String url = NetUrls.URL_SET_USER_TIME_ZONE;
        String[] arrayKey = asStringArray("timeZone");
        // Appending an empty string sends the zone as text in Java's double format, so 5.5 becomes
        // "5.5" and 8 becomes "8.0".
        Object[] arrayValue = asObjectArray(zone + "");
        HashMap<String, Object> paramMap = arraysToParamMap(url, arrayKey, arrayValue);
        return buildPostRequest(url, paramMap);
    }

    @Override
    public Request<String> getLanguageList() {
        return buildSimpleRequest(NetUrls.URL_GET_LANGUAGE_LIST);
    }

    @Override
    public Request<String> getResourceSync(String versionNo) {
        String url = NetUrls.URL_GET_RESOURCE_SYNC;
        String[] arrayKey = asStringArray("resourceVersion");
        Object[] arrayValue = asObjectArray(versionNo);
        HashMap<String, Object> paramMap = arraysToParamMap(url, arrayKey, arrayValue);
        return buildPostRequest(url, paramMap);
    }

    @Override
    public Request<String> uploadFeedbackPic(UploadFeedbackPicUseCase.UploadPicParams requestModel) {
        String url = NetUrls.URL_UPLOAD_FEEDBACK_PIC;
        String[] arrayKey = asStringArray("type", "associateId");
        // type is always the constant 1; the file map from the request model goes to the multipart
        // builder separately from these entries.
        Object[] arrayValue = asObjectArray(1, requestModel.getType());
        HashMap<String, Object> param = arraysToParamMap(url, arrayKey, arrayValue);
        return buildMultipartRequest(url, requestModel.getFileMap(), param);
    }

    @Override
    public Request<String> getLiveChatGroupInfo() {
        // No parameters are supplied, so null is passed in place of a map.
        return buildPostRequest(NetUrls.URL_GET_LIVE_CHAT_GROUP_INFO, null);
    }

    @Override
    public Request<String> getAllFirstNavMenu(FirstNavMenuRequest request) {
        String url = NetUrls.URL_GET_ALL_FIRST_NAV_MENU;
        String[] arrayKey = asStringArray("lang");
        Object[] arrayValue = asObjectArray(request.getMenuId());
        HashMap<String, Object> param = arraysToParamMap(url, arrayKey, arrayValue);
        return buildPostRequest(url, param);
    }

    @Override
    public Request<String> getNavMenuByParentId(NavMenuRequest request) {
        String url = NetUrls.URL_GET_NAV_MENU_BY_PARENT_ID;
        String[] arrayKey = asStringArray("parentId");
        Object[] arrayValue = asObjectArray(request.getParentId());
        HashMap<String, Object> param = arraysToParamMap(url, arrayKey, arrayValue);
        return buildPostRequest(url, param);
    }

    @Override
    public Request<String> requestVersionUpgrade() {
        return buildSimpleRequest(NetUrls.URL_REQUEST_VERSION_UPGRADE);
    }

    @Override
    public Request<String> requestScanResult(String code) {
        String url = NetUrls.URL_REQUEST_SCAN_RESULT;
        String[] arrayKey = asStringArray("content");
        Object[] arrayValue = asObjectArray(code);
        HashMap<String, Object> param = arraysToParamMap(url, arrayKey, arrayValue);
        return buildPostRequest(url, param);
    }

    @Override
    public Request<String> getGoogleDeferredDeepLink() {
        // Device details are gathered first: with a Build.ID of X, build is "Build/X", and
        // osAndVersion prefixes the release string with "Android ".
        String build = "Build/" + Build.ID;
        String versionRelease = Build.VERSION.RELEASE;
        String osAndVersion = "Android " + versionRelease;
        // Starts empty so that, when any of the three caught exceptions occurs, rdid is still
        // sent, just as an empty string.
        String advertisingId = "";
        try {
            // The advertising-id lookup is a blocking call into Google Play services, so building
            // this request blocks the calling thread until it returns.
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(ToolAppExt.getAppContext());
            advertisingId = info.getId();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }

        String url = NetUrls.URL_GET_GOOGLE_DEFERRED_DEEP_LINK;
        String[] arrayKey = asStringArray("osAndVersion", "locale", "device", "build", "rdid", "osVersion");
        // Values line up with the six keys in order. The release string appears twice, once inside
        // osAndVersion and once alone as osVersion, and locale uses Locale.toString, such as
        // en_US.
        Object[] arrayValue = asObjectArray(osAndVersion, Locale.getDefault().toString(), Build.MODEL, build, advertisingId, Build.VERSION.RELEASE);
        HashMap<String, Object> param = arraysToParamMap(url, arrayKey, arrayValue);

        return buildPostRequest(url, param);
    }

    @Override
    public Request<String> recordOutDeepLink(String deepLink) {
        String url = NetUrls.URL_RECORD_OUT_DEEP_LINK;
        String[] arrayKey = asStringArray("deepLink");
        Object[] arrayValue = asObjectArray(deepLink);
        HashMap<String, Object> param = arraysToParamMap(url, arrayKey, arrayValue);
        return buildPostRequest(url, param);
    }

}
