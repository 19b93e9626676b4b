/*
 * Builds the remaining server requests: binding, changing and unbinding the push registration id,
 * client config, exchange rates, the user's time zone, the navigation menu, the language list,
 * resource sync, message lists, unread messages, message status and file upload. Most methods
 * follow the same path as the order calls: parameters become a map for the URL, and a send helper
 * builds and returns a Volley Request with the given listeners. parseJson instead turns a JSON
 * array of key/value objects into a map. sendRequestUploadPicture posts files itself with Apache
 * HttpClient and blocks until the reply is read. Several calls read shared state at call time,
 * such as the current cookie id or the locally stored registration id.
 */
package com.selritix.jollychic.data.net.volley.protocol;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.request.base.Request;
import com.blueware.agent.android.instrumentation.HttpInstrumentation;
import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.CookieManager;
import com.selritix.jollychic.common.tool.ToolsEncrypt;
import com.selritix.jollychic.data.entity.remote.UploadFileResultBean;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.data.entity.server.MessageListEntity;
import com.selritix.jollychic.data.entity.server.NavMenuContainerEntity;
import com.selritix.jollychic.data.entity.server.ResourceInfoContainEntity;
import com.selritix.jollychic.data.entity.server.SetLanguageContainerEntity;
import com.selritix.jollychic.data.entity.server.UnReadMessageListEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.base.ProtocolBase;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessGcm;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolOther extends ProtocolBase {
    
    /**
     * 修改GcmRegisterId
     */
    public static Request<String> changeGcmRegisterId(String oldRegisterId, String newRegisterId,
                                                      Response.JListener<String> listener, Response.ErrorListener errorListener) {
        // The old and new ids go out together in one request, and the reply is parsed as
        // DefaultRemoteBean.
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_GCM_REG_ID_CHANGE,
                getParamsKeyArr("oldRegisterId", "newRegisterId"),
                getParamsValueArr(oldRegisterId, newRegisterId));

        return sendJsonByPost4FastJson(Urls.URL_GCM_REG_ID_CHANGE, listener, errorListener,
                DefaultRemoteBean.class, customParamsMap);
    }

    /**
     * 绑定Gcm注册id
     *
     * @param cookieId: cookie id
     * @param notifyOpen： 是否打开通知开关
     * @param timeZone: 时区
     */
    public static Request<String> requestBindGcmRegId(String registerId, String cookieId, int notifyOpen, double timeZone,
                                                      Response.JListener<String> listener, Response.ErrorListener errorListener) {
        // These four parameters are always sent: notifyOpen and timeZone as given (for example 1
        // and 5.5), and type as the byte 1, which getParamsValueArr accepts among its mixed
        // values.
        HashMap<String, String> paramsMap = changeCustomParamsArr2Map(Urls.URL_GCM_REG_ID_REGISTER,
                getParamsKeyArr("cookieId", "receiveNotification", "timezone", "type"),
                getParamsValueArr(cookieId, notifyOpen, timeZone, (byte) 1));
        // registerId is added only when it is non-null and non-empty, so a device with no id yet
        // still sends the other four parameters.
        if (!TextUtils.isEmpty(registerId)) {
            paramsMap.put("registerId", registerId);
        }

        return sendJsonByPost4FastJson(Urls.URL_GCM_REG_ID_REGISTER, listener, errorListener,
                DefaultRemoteBean.class, paramsMap);
    }

    /**
     * Turns an array of objects with "key" and "value" fields into a map. A null or empty array
     * returns null rather than an empty map, so callers must check for null. A missing field
     * becomes the empty string through optString, and a repeated key keeps its last value. For
     * example, two entries with key "a" and values "1" then "2" give {a=2}. An element that is not
     * an object makes getJSONObject throw JSONException to the caller.
     */
    public static HashMap<String, String> parseJson(JSONArray jsonArray) throws JSONException {
        HashMap<String, String> dataMap = null;
        if(jsonArray == null || jsonArray.length() <= 0) {
            return dataMap;
        }

        int length = jsonArray.length();
        dataMap = new HashMap<String, String>();
        JSONObject jsonObject;
        for( int i = 0; i < length ; ++i ) {
            jsonObject = jsonArray.getJSONObject(i);
            dataMap.put(jsonObject.optString("key"), jsonObject.optString("value"));
        }

        return dataMap;
    }


    /**
     * 获取client的相关配置
     */
    public static Request<String> getRequestClientConfig(Response.JListener<String> listener, Response.ErrorListener errorListener) {
        // Uses the plain JSON POST helper with no parameters, and unlike the calls around it
        // passes no entity class.
        return sendJsonByPost4Json(Urls.URL_OTHER_PROPERTIES, listener, errorListener, null);
    }


    /**
     * Builds its map by hand rather than through the array helpers, and sends it with the GET
     * helper. type "1" matches the byte 1 sent by requestBindGcmRegId.
     */
    public static Request<String> requestUnbindGcmRegId(String registerId, Response.JListener<String> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The id is URL-encoded with ToolsEncrypt before it is stored in the map.
        params.put("registerId", ToolsEncrypt.urlEncode(registerId));
        params.put("type", "1");

        return sendUrlByGet4FastJson(Urls.URL_GCM_REG_ID_UNREGISTER, listener, errorListener,
                DefaultRemoteBean.class, params);
    }

    /**
     * 获取汇率
     */
    public static Request<String> getExchangeRate(Response.JListener<String> listener, Response.ErrorListener errorListener) {
        // Both the entity class and the parameter map are null, so no custom parameters are sent
        // and no reply type is given.
        return sendJsonByPost4FastJson(Urls.URL_CURRENCY_LIST, listener, errorListener, null, null);
    }

    /**
     * 上传图片
     */
    public static String sendRequestUploadPicture(int orderId, ArrayList<String> picNames, ArrayList<File> files) {

        // Runs on the calling thread and returns only after the whole exchange. It must not be
        // called on the Android main thread, where network access throws
        // NetworkOnMainThreadException. Any exception here is logged and ends in null.
        try {
            // The query text is appended directly, so Urls.URL_UPLOAD_PICTURE_INFO must already
            // end with "?" or "&". For orderId 42 the suffix is "type=1&associateId=42".
            String urlStr = Urls.URL_UPLOAD_PICTURE_INFO + "type=1&associateId=" + orderId;
            String result;

            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();

            HttpPost httpPost = new HttpPost (urlStr);

            MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            // picNames and files are paired by index, and each name becomes the form field name of
            // the file at the same position. files needs at least as many entries as picNames, or
            // files.get throws and the method returns null.
            for (int i = 0; i < picNames.size(); i++) {
                String fileName = picNames.get(i);
                File file = files.get(i);
                multipartEntity.addPart (fileName, new FileBody(file));
            }
            httpPost.setEntity(multipartEntity);

            HttpResponse response = HttpInstrumentation.execute(httpClient, httpPost, localContext);
            InputStream inputStream = response.getEntity().getContent();

            // The reply body is decoded as UTF-8.
            InputStreamReader inputStreamReader = new InputStreamReader (inputStream, "UTF-8");
            BufferedReader reader = new BufferedReader (inputStreamReader);
            // Only the first line of the reply is read and parsed, so the JSON must be on that
            // line. An empty or missing first line falls through to return null.
            String line = reader.readLine ();
            if (!TextUtils.isEmpty(line)) {
                JSONObject jsonObject = JSONObjectInstrumentation.init(line);
                // getString throws JSONException when there is no "message" field, and the catch
                // below turns that into null.
                result = jsonObject.getString("message");
                return result;
            }
        } catch (Exception e) {
            ToolException.printStackTrace(ProtocolOther.class, e);
        }
        // Callers get null both for an empty first line and after any caught exception, so the two
        // cases look the same to them.
        return null;
    }

    /**
     * 提交当前用户时区
     * @param timeZone 当前时区(相对于时区0)
     */
    public static Request<String> setUserTimeZone(double timeZone,
                                                  Response.JListener<String> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The double is joined onto an empty string, so 5.5 becomes "5.5" and -3 becomes "-3.0".
        params.put("timeZone", "" + timeZone);

        return sendJsonByPost4FastJson(Urls.URL_USER_TIME_ZONE, listener, errorListener, DefaultRemoteBean.class, params);
    }



    /**
     * 获取导航菜单分类
     */
    public static Request<String> getCategoriesEntityNew(Response.JListener<String> listener, Response.ErrorListener errorListener) {
        // The cookie id is read from the CookieManager singleton when the request is built, so the
        // current cookie is the one sent.
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_OTHER_GET_NAV_MENU_NEW,
                getParamsKeyArr("cookieId"), getParamsValueArr(CookieManager.getInstance().getCookieId()));

        return sendJsonByPost4FastJson(Urls.URL_OTHER_GET_NAV_MENU_NEW, listener, errorListener,
                NavMenuContainerEntity.class, customParamsMap);
    }


    /**
     * 上传文件的接口
     * @param fileTag 文件标记
     * @param file 文件对象
     */
    public static Request<String> uploadFile(long fileTag, File file,
                                             Response.JListener<String> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_OTHER_UPLOAD_FILE,
                getParamsKeyArr("fileTag"), getParamsValueArr(fileTag));

        // The file goes into the form field named "file", and fileTag is sent beside it as an
        // ordinary parameter through the upload helper.
        return sendJsonByPost4UploadFile(Urls.URL_OTHER_UPLOAD_FILE, listener, errorListener, UploadFileResultBean.class,
                "file", file, customParamsMap);
    }





    /**
     * Asks for unread messages with mainType fixed at "0" and the registration id stored on the
     * device, read through ApplicationMain.instance. The exposure parameters are then added to the
     * same map before it is sent.
     */
    public static Request<String> requestUnReadMessage(Response.JListener<String> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_GET_UNREAD_MESSAGE,
                getParamsKeyArr("mainType", "registerId"),
                getParamsValueArr("0", BusinessGcm.getLocalRegId(ApplicationMain.instance)));
        BusinessCommon.addExposureParamsMap(customParamsMap);

        return sendJsonByPost4FastJson(Urls.URL_GET_UNREAD_MESSAGE, listener, errorListener,
                UnReadMessageListEntity.class, customParamsMap);
    }



    /**
     * 获取app 支持语言列表
     */
    public static Request<String> requestSettingLanguageList(Response.JListener<String> listener, Response.ErrorListener errorListener) {
        // This call needs no custom parameters, so null is passed as the map.
        return sendJsonByPost4FastJson(Urls.URL_GET_SETTING_LANGUAGE, listener, errorListener,
                SetLanguageContainerEntity.class, null);
    }

    /**
     * 资源同步：获取图片、链接、分享语等文本资源接口
     * @param resourceVersion 资源版本
     */
    public static Request<String> getResourceSyncNew(String resourceVersion,
                                       Response.JListener<String> listener, Response.ErrorListener errorListener) {

        // resourceVersion is sent exactly as the caller gives it, and the reply is parsed as
        // ResourceInfoContainEntity.
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_OTHER_RESOURCE,
                getParamsKeyArr("resourceVersion"), getParamsValueArr(resourceVersion));

        return sendJsonByPost4FastJson(Urls.URL_OTHER_RESOURCE, listener, errorListener,
                ResourceInfoContainEntity.class, customParamsMap);
    }



    /**
     * 获取消息列表
     * @param pageNum 查询页
     * @param mainType 消息的主类型
     */
    public static Request<String> getMessageList(int pageNum, int mainType,
                                                 Response.JListener<String> listener, Response.ErrorListener errorListener) {

        // The local registration id is read at call time and sent with pageNum and mainType, in
        // that key order.
        HashMap<String, String> params = changeCustomParamsArr2Map(Urls.URL_GET_MESSAGE_LIST,
                getParamsKeyArr("registerId", "pageNum", "mainType"),
                getParamsValueArr(BusinessGcm.getLocalRegId(ApplicationMain.instance), pageNum, mainType));
        return sendJsonByPost4FastJson(Urls.URL_GET_MESSAGE_LIST, listener, errorListener,
                MessageListEntity.class, params);
    }



    /**
     * 编辑消息状态
     */
    public static Request<String> editNotification(String messageId, Response.JListener<String> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> params = changeCustomParamsArr2Map(Urls.URL_EDIT_NOTIFICATION,
                getParamsKeyArr("id"), getParamsValueArr(messageId));

        // The message id goes under the key "id". The reply is parsed as MessageListEntity, the
        // same type getMessageList uses.
        return sendJsonByPost4FastJson(Urls.URL_EDIT_NOTIFICATION, listener, errorListener,
                MessageListEntity.class, params);
    }


}
