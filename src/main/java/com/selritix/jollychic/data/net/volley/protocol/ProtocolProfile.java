/*
 * Builds the account requests: email registration and login, social login, the coupon list,
 * account and profile info, password change and reset, single-field profile edits, email existence
 * checks and display-name changes. The Volley methods share one pattern. Keys and values are
 * paired by position into a map through changeCustomParamsArr2Map, or null is passed when there
 * are no parameters, and an inherited POST helper sends the map and parses the reply into the
 * given entity class. uploadImage differs: it writes the bitmap to a file, posts it as multipart
 * with Apache HttpClient synchronously and reads the JSON reply itself.
 */
package com.selritix.jollychic.data.net.volley.protocol;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.request.base.Request;
import com.blueware.agent.android.instrumentation.HttpInstrumentation;
import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.data.entity.server.AllBounsEntity;
import com.selritix.jollychic.data.entity.server.EmailIsExistEntity;
import com.selritix.jollychic.data.entity.server.MyAccountInfoEntity;
import com.selritix.jollychic.data.entity.server.UserDisplayNameEntity;
import com.selritix.jollychic.data.entity.server.UserInfoEntity;
import com.selritix.jollychic.data.entity.server.UserLoginInfoEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.base.ProtocolBase;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.json.JSONObject;

/**
 * 用户信息Protocol相关类
 */
public class ProtocolProfile extends ProtocolBase {
    /**
     * Codes for the loginType argument of requestSocialLoginNew.
     */
    public static final int LOGIN_TYPE_JOLLY = 1;
    public static final int LOGIN_TYPE_FB = 2;
    public static final int LOGIN_TYPE_GPLUS = 3;


    //Account注册(email login)
    public static Request<String> requestRegisterNew(String emailAddress, String password, int sex,
                                                     Response.JListener<String> responseListener, Response.ErrorListener errorListener) {
        // The email address is sent under "userName" and sex as its int code. The reply is parsed
        // into the same UserLoginInfoEntity type as both login calls.
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_PROFILE_REGISTER,
                getParamsKeyArr("userName", "password", "sex"),  getParamsValueArr(emailAddress, password, sex));
        return sendJsonByPost4FastJson(Urls.URL_PROFILE_REGISTER, responseListener, errorListener, UserLoginInfoEntity.class, hashMapParams);
    }

    //Account登陆(email login)
    public static Request<String> requestLoginNew(String emailAddress, String encodePassWord, Response.JListener<String> responseListener,
                                                  Response.ErrorListener errorListener){
        // Uses the same "userName" key as registration, with the second value sent under
        // "password".
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_PROFILE_LOGIN,
                getParamsKeyArr("userName", "password"),  getParamsValueArr(emailAddress, encodePassWord));
        return sendJsonByPost4FastJson(Urls.URL_PROFILE_LOGIN, responseListener, errorListener, UserLoginInfoEntity.class, hashMapParams);
    }

    //Account social登陆(fb,google+)
    public static Request<String> requestSocialLoginNew(String loginAccountId, String emailAddress, String displayName, int loginType,
                                                        Response.JListener<String> responseListener, Response.ErrorListener errorListener){
        // loginType is sent twice, once as loginType and once as seq, and displayName goes out as
        // alias.
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_PROFILE_LOGIN_SOCIAL,
                getParamsKeyArr("email", "loginType", "seq", "alias"),  getParamsValueArr(emailAddress, loginType, loginType, displayName));
        // The id is added after the map is built. Because TextUtils.isEmpty treats null and ""
        // alike, either case leaves the key out entirely.
        if(!TextUtils.isEmpty(loginAccountId)){
            hashMapParams.put("socialAcountId", loginAccountId);//社交账号id，为空时不传
        }
        return sendJsonByPost4FastJson(Urls.URL_PROFILE_LOGIN_SOCIAL, responseListener, errorListener, UserLoginInfoEntity.class, hashMapParams);
    }

    //我的礼券列表
    public static Request<String> requestAllBonusNew(Response.JListener<String> responseListener, Response.ErrorListener errorListener) {
        // The call takes no arguments, so null is passed as the parameter map.
        return sendJsonByPost4FastJson(Urls.URL_BONUS_LIST, responseListener, errorListener, AllBounsEntity.class, null);
    }

    //获取个人账户信息
    public static Request<String> getUnpaidCount(Response.JListener<String> responseListener,
                                                 Response.ErrorListener errorListener) {
        // Posts to URL_UPDATE_USER_INFO with no parameters and parses the reply into
        // MyAccountInfoEntity.
        return sendJsonByPost4FastJson(Urls.URL_UPDATE_USER_INFO, responseListener, errorListener, MyAccountInfoEntity.class, null);
    }

    //修改密码
    public static Request<String> requestChangePassWordNew(String originalPwd, String encodeNewPwd, Response.JListener<String> responseListener,
                                                           Response.ErrorListener errorListener) {
        // The old password goes under "OriginalPwd", with a capital O, and the new one under
        // "password". Only the generic result comes back.
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_PROFILE_CHANGE_PASSWORD,
                getParamsKeyArr("OriginalPwd", "password"),  getParamsValueArr(originalPwd, encodeNewPwd));
        return sendJsonByPost4FastJson(Urls.URL_PROFILE_CHANGE_PASSWORD, responseListener, errorListener, ServerResponseEntity.class, hashMapParams);
    }

    //更换头像
    public static String uploadImage(String userId, Bitmap bitmap) throws Exception {
        //HttpPost请求头部  
        HttpPost httpPost = null;  
        // Every failure inside, whether saving the file, the network call or reading the JSON, is
        // caught and logged here. The caller then gets null rather than an exception.
        try {
            //1.创建HttpClient
            HttpClient httpClient = new DefaultHttpClient();
            //2.创建一个http上下文
            HttpContext httpContext = new BasicHttpContext();
            //3.创建httpPost请求
            httpPost = new HttpPost(Urls.URL_PROFILE_HEAD_PORTRAIT);  
            
            //设置数据  
            MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            // userId travels as a plain text part next to the image file part.
            multipartEntity.addPart("userId", new StringBody(userId));
            //保存图片并获取文件
            File imgFile = ToolSdCardFile.saveBitmap(bitmap, SettingsManager.DIR_IMAGE, "avatar.jpg");
            // If saveBitmap returns null, the post still goes out with only the userId part, and
            // the server's reply decides the result.
            if(imgFile != null){
                FileBody fileBody = new FileBody(imgFile);
                multipartEntity.addPart("file", fileBody);
            }
            httpPost.setEntity(multipartEntity);  
  
            //执行网络返回请求  
            HttpResponse resp = HttpInstrumentation.execute(httpClient, httpPost, httpContext);
            
            //获取实体  
            InputStream inputStream = resp.getEntity().getContent();  
            // The body is decoded as UTF-8 and only its first line is read. The JSON must
            // therefore arrive on one line; a multi-line body would be cut and fail to parse,
            // which ends in null.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String resultStr = bufferedReader.readLine();
            // A missing first line (readLine returning null at end of stream) or an empty one
            // skips parsing and falls through to return null.
            if(!TextUtils.isEmpty(resultStr)){
                JSONObject jsonObjectResult = JSONObjectInstrumentation.init(resultStr);
                int result = jsonObjectResult.getInt("result");//返回0
                boolean isError = jsonObjectResult.getBoolean("error");//返回false
                // Success needs both result 0 and error false, and only then is uploadPath
                // returned. If any of the three keys is absent, getInt, getBoolean or getString
                // throws JSONException, which the catch turns into null.
                if(result == 0 && !isError){//成功，正确返回
                    return jsonObjectResult.getString("uploadPath");
                }
            }
        } catch (Exception e) {
            ToolException.printStackTrace(ProtocolProfile.class, e);
        }
        // null covers every failed case: no reply line, a non-success flag or any exception.
        return null;
    }

    //用户个人信息
    public static Request<String> getRequestUserInfo4FastJson(Response.JListener<String> responseListener, Response.ErrorListener errorListener) {
        return sendJsonByPost4FastJson(Urls.URL_PROFILE_USERINFO, responseListener, errorListener, UserInfoEntity.class, null);
    }

    //编辑用户个人信息:修改邮箱，电话，生日，名字
    public static Request<String> getRequestEditUserInfo(String editName, String editValue,
                                                         Response.JListener<String> responseListener, Response.ErrorListener errorListener) {
        // editName is used directly as the parameter key, so the caller chooses which profile
        // field changes, one field per request.
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_PROFILE_EDIT_USERINFO,
                getParamsKeyArr(editName),  getParamsValueArr(editValue));
        return sendJsonByPost4FastJson(Urls.URL_PROFILE_EDIT_USERINFO, responseListener, errorListener, ServerResponseEntity.class, hashMapParams);
    }

    //23.忘记密码
    public static Request<String> requestForgetPasswordNew(String emailAddress, Response.JListener<String> responseListener,
                                                           Response.ErrorListener errorListener) {
        // Only the email is sent, and the reply is the generic ServerResponseEntity.
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_FORGET_PASSWORD,
                getParamsKeyArr("email"),  getParamsValueArr(emailAddress));
        return sendJsonByPost4FastJson(Urls.URL_FORGET_PASSWORD, responseListener, errorListener, ServerResponseEntity.class, hashMapParams);
    }

    //检测邮箱是否存在
    public static Request<String> requestIsEmailExistNew(String emailAddress, Response.JListener<String> responseListener,
                                                      Response.ErrorListener errorListener) {
        // Sends the address under "email" and parses the answer into EmailIsExistEntity.
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_IS_EMAIL_EXIST,
                getParamsKeyArr("email"),  getParamsValueArr(emailAddress));
        return sendJsonByPost4FastJson(Urls.URL_IS_EMAIL_EXIST, responseListener, errorListener, EmailIsExistEntity.class, hashMapParams);
    }

    //4 修改别名接口
    public static Request<String> getRequestChangeDisPlayName(String alias, Response.JListener<String> responseListener, Response.ErrorListener errorListener){
        // appTimestamp is the device clock in milliseconds at the moment the request is built,
        // sent together with the new alias.
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_PROFILE_ALIAS,
                getParamsKeyArr("alias", "appTimestamp"),  getParamsValueArr(alias, System.currentTimeMillis()));
        return sendJsonByPost4FastJson(Urls.URL_PROFILE_ALIAS, responseListener, errorListener, UserDisplayNameEntity.class, hashMapParams);
    }
}
