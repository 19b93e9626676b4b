/*
 * A started service that, on each start command, requests payment info and uploads the time zone.
 * The shared static listener routes every successful Volley response by its URL. It marks GCM
 * registration as bound, logs the results of registration-id changes and unregistering, records a
 * successful time-zone binding and saves the payment channels. It also handles GCM registration
 * URLs that this class never requests itself. Nothing here stops the service on its own; it runs
 * until stopService is called from MainFragmentActivity.
 */
package com.selritix.jollychic.common.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.net.AppHost;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessGcm;
import com.selritix.jollychic.ui.activity.MainFragmentActivity;
import com.ll.lib.log.ToolLog;

/**
 * 服务
 */
public class JollyChicService extends Service {

  private static final String TAG = JollyChicService.class.getSimpleName();

  public JollyChicService() {
  }

  /**
   * Returning null makes the service unbindable, so it can only be started.
   */
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Both requests are sent again on every start command, and their responses arrive at the
    // static listener and errorListener below.
    BusinessCommon.requestPayInfo(0);
    BusinessCommon.setTimeZone(listener, errorListener);
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  //++++ 匿名变量 +++++

  /** 监听器 */
  public static Response.JListener<String> listener = new Response.JListener<String>() {
    @Override
    public void onResponse(String response, String url, int seqNum, long requestBirthTime, byte responseContentParserType,
                           Object fastJsonObj) {
      // Exits early on a blank URL or response, which also keeps the url.equals and url.startsWith
      // calls below from receiving a null URL.
      boolean urlBlank = TextUtils.isEmpty(url);
      boolean responseBlank = TextUtils.isEmpty(response);
      if (urlBlank || responseBlank)  return;

      try {
        // The first matching branch wins. Unregistering and the analytics push are matched by
        // prefix; the other branches need an exact URL. In every branch, a result of 0 counts as
        // success.
        if (url.equals(Urls.URL_GCM_REG_ID_REGISTER) && fastJsonObj instanceof BaseRemoteBean){ //设备注册
          BaseRemoteBean baseRemoteBean = (BaseRemoteBean) fastJsonObj;
          if (baseRemoteBean.getResult() == 0){
            // Only a successful registration writes the bound flag; a failure is only logged, so
            // the flag stays unset.
            BusinessGcm.saveRegIdFlag4BindedSuccess(ApplicationMain.instance); //注册成功，标记注册码绑定成功。
          }else{
            ToolLog.e(TAG, "【注册】GCM设备Id失败:" + baseRemoteBean.getMessage());
          }
        }else if (Urls.URL_GCM_REG_ID_CHANGE.equals(url) && fastJsonObj instanceof BaseRemoteBean){ //变更设备注册码
          BaseRemoteBean baseRemoteBean = (BaseRemoteBean) fastJsonObj;
          if (baseRemoteBean.getResult() == 0){
            ToolLog.v(TAG, "onResponse() -> URL_GCM_REG_ID_CHANGE 变更注册码成功！");
          }else{
            ToolLog.e(TAG, "URL_GCM_REG_ID_CHANGE 变更注册码失败！:" + baseRemoteBean.getMessage());
          }
        }else if (url.startsWith(Urls.URL_GCM_REG_ID_UNREGISTER) && fastJsonObj instanceof BaseRemoteBean){//解绑设备
          BaseRemoteBean baseRemoteBean = (BaseRemoteBean) fastJsonObj;
          if (baseRemoteBean.getResult() == 0){
            ToolLog.v(TAG, "解绑成功");
          }else{
            ToolLog.e(TAG, "【注销】GCM设备Id失败" + baseRemoteBean.getMessage() + ", url:" + url);
          }
        }else if (Urls.URL_USER_TIME_ZONE.equals(url) && fastJsonObj instanceof BaseRemoteBean){//设置时区
          BaseRemoteBean baseRemoteBean = (BaseRemoteBean) fastJsonObj;
          if (baseRemoteBean.getResult() == 0) {
            UserConfig.getInstance(ApplicationMain.instance).setBindTimeZone(true, true);
          } else {
            ToolLog.e(TAG, "onResponse() -> URL_USER_TIME_ZONE 设置时区失败！" + baseRemoteBean.getMessage());
          }
        }else if (Urls.URL_ORDER_PAY_INFO.equals(url)){//获取支付渠道列表
          BusinessCommon.savePaymentInfo(ApplicationMain.instance, fastJsonObj);
        }else if (url.startsWith(AppHost.mHostBiAppPush)){//app推送
        }
      } catch (Exception e) {
        // Any exception in a handler is logged with the URL and raw response instead of being
        // thrown to Volley.
        ToolException.printStackTrace(JollyChicService.class.getSimpleName(), " url:" + url + ", response:" + response, e);
      }
    }
  };

  public static Response.ErrorListener errorListener = new Response.ErrorListener() {
    @Override
    public void onErrorResponse(VolleyError error, String url, int seqNum, long requestBirthTime) {
      // Every failed request is only logged; nothing is retried.
      ToolException.saveVolleyErrorLog(TAG, url, error);
    }
  };

  /** 开启服务 */
  public static void startService(Context ctx){
    // Any caller other than MainFragmentActivity is silently ignored, so only that activity can
    // start or stop the service.
    if (ctx instanceof MainFragmentActivity){
      Intent intent = new Intent(ctx, JollyChicService.class);
      ctx.startService(intent);
    }
  }

  /** 关闭服务 */
  public static void stopService(Context ctx){
    if (ctx instanceof MainFragmentActivity){
      Intent intent = new Intent(ctx, JollyChicService.class);
      ctx.stopService(intent);
    }
  }
}
