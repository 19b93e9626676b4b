/*
 * Handles push messages delivered through Google Cloud Messaging on the IntentService worker
 * thread. onHandleIntent sorts messages by type, and only ordinary messages reach
 * onMessageReceive. That method reads the JSON in the "jolly" extra and parses it in two passes
 * into a type-specific entity. It then reports the message to analytics and rebroadcasts a trimmed
 * copy inside the app. Unless isInterceptMsg suppresses it, showNotification posts a status-bar
 * notification, either at once or after a Volley image download; every path builds through
 * getNotificationBuilder with one shared random id, so the notification and both of its
 * PendingIntents stay paired. Sound and vibration for tamper-proof messages are limited to a
 * daytime window by isRingAndVibrate.
 */
package com.selritix.jollychic.common.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.error.base.VolleyError;
import com.android.volley.request.ImageRequest;
import com.blueware.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.receiver.NotificationBroadcast;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.common.tool.broadcast.ToolBroadcast;
import com.selritix.jollychic.data.entity.serial.gcm.BaseGcmReciverEntity;
import com.selritix.jollychic.data.entity.serial.gcm.GcmReciverBannerOriginalEntity;
import com.selritix.jollychic.data.entity.serial.gcm.GcmReciverBannerWebEntity;
import com.selritix.jollychic.data.entity.serial.gcm.GcmReciverCategory;
import com.selritix.jollychic.data.entity.serial.gcm.GcmReciverGoodsDetail;
import com.selritix.jollychic.data.entity.serial.gcm.GcmReciverOrderDetail;
import com.selritix.jollychic.data.entity.serial.gcm.GcmReciverPayment;
import com.selritix.jollychic.data.entity.serial.gcm.GcmReciverShippingTrack;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.presentation.bi.AppPushForBi;
import com.selritix.jollychic.presentation.business.BusinessNotification;
import com.selritix.jollychic.ui.other.func.other.ActivityVisitorCenter;
import com.ll.lib.log.ToolLog;

import java.util.Calendar;

/**
 * The gcm message service to process the gcm message received, show the
 * message by status bar notification, and pass the message out by a broadcast.
 */
public class GCMIntentService extends IntentService {
  
  /**
   * The string passed to super only names the IntentService worker thread; it does not affect how
   * messages are handled.
   */
  public GCMIntentService() {
    super("942477819945");
  }
  
  /**
   * parseReceivedEntity may return null. The two analytics calls still receive that null, while
   * noticeByBroadcast returns early and isInterceptMsg treats null as intercepted, so an
   * unparseable payload gets no broadcast, no notification and no badge change.
   */
  public void onMessageReceive(Intent intent) {
    BaseGcmReciverEntity gcmMsg = parseReceivedEntity(getPushDataStr(intent));
    AppPushForBi.sendBi4AppPush(gcmMsg, 2);
    AppPushForBi.sendCountlyEvent(gcmMsg, 2);
    noticeByBroadcast(gcmMsg);
    // The broadcast goes out before this check, so in-app listeners see every parsed message,
    // including ones that are suppressed here.
    if(!isInterceptMsg(this, gcmMsg)) {
      showNotification(this, gcmMsg);
      // The badge count rises only for messages that actually got a notification.
      BusinessNotification.increaseLogoBadgeNumber();
    }
  }
  
  /** 消息发送给广播 */
  private void noticeByBroadcast(BaseGcmReciverEntity gcmMsg) {
    // Without this guard, the getter calls below would throw for a payload that failed to parse.
    if (gcmMsg == null){
      return;
    }
    // Only these seven values are handed to the constructor. Any other field of the typed subclass
    // entity, such as its title or image URL, is not passed on to broadcast receivers.
    BaseGcmReciverEntity entity = new BaseGcmReciverEntity(gcmMsg.getId(), gcmMsg.getType(), gcmMsg.getGotoType(), gcmMsg.getUserId(),
            gcmMsg.getDeepLink(), gcmMsg.getMainType(), gcmMsg.getSubType());
    ToolBroadcast.sendBroadcast(ApplicationMain.instance, "action_receiving_data_from_gcm_service",
        "key_receiving_data_from_gcm_service", entity, (byte) 2);
  }
  
  @Override
  protected void onHandleIntent(Intent intent) {
    // If extras is empty, nothing happens. Send errors and server-side deletions are only logged;
    // only MESSAGE_TYPE_MESSAGE goes on to onMessageReceive.
    Bundle extras = intent.getExtras();
    GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
    String messageType = gcm.getMessageType(intent);

    if (!extras.isEmpty()) { // has effective parameters
      if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
        ToolLog.v(GCMIntentService.class.getSimpleName(), "onHandleIntent() -> Send error: " + extras.toString());
      } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
        ToolLog.v(GCMIntentService.class.getSimpleName(), "onHandleIntent() -> Deleted messages on server: " +
            extras.toString());
      } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
        ToolLog.v(GCMIntentService.class.getSimpleName(), "onHandleIntent() -> Received: " + extras.toString());
        onMessageReceive(intent);
      }
    }
  }
  
  /**
   * Create the notification content with the three parts: give a description,
   * show the message and a message to handle the detail info.
   */
  @SuppressWarnings("deprecation")
  private void showNotification(Context ctx, final BaseGcmReciverEntity gcmMsg) {
    // This one value is used as the notification id and as the request code of both
    // PendingIntents. Different values keep successive pushes from replacing each other, while two
    // pushes that draw the same value share one notification slot.
    int randomValue = ToolsMath.getRandomIntVal(100000);
    // With no image URL, the plain notification is posted right away. Otherwise it is posted later
    // from Listener on success or from ErrorListener on failure, so a failed download still shows
    // the text notification.
    if (TextUtils.isEmpty(gcmMsg.getImgIcon())){
      NotificationCompat.Builder builder = getNotificationBuilder(ctx, gcmMsg, randomValue);
      NotificationManager notificationManager = (NotificationManager) ctx
          .getSystemService(ctx.NOTIFICATION_SERVICE);
      notificationManager.notify(randomValue, builder.build());
    }else {
      // RGB_565 stores two bytes per pixel and drops alpha, which halves bitmap memory compared
      // with ARGB_8888.
      ImageRequest imageRequest = new ImageRequest(gcmMsg.getImgIcon(), new Listener(ctx, gcmMsg, randomValue), 0, 0
        , Bitmap.Config.RGB_565, new ErrorListener(ctx, gcmMsg, randomValue));
      HttpVolley httpVolley = HttpVolley.getInstance(ctx);
      httpVolley.addToRequestQueue(imageRequest);
    }
  }
  
  /**
   * Carries the context, message and id from showNotification into the asynchronous download
   * callback, so the picture notification reuses the same id and PendingIntents.
   */
  private class Listener implements Response.Listener<android.graphics.Bitmap> {
    
    private Context ctx;
    private BaseGcmReciverEntity entity;
    private int randomValue;
  
    Listener(Context ctx, BaseGcmReciverEntity entity, int randomValue) {
      this.ctx = ctx;
      this.entity = entity;
      this.randomValue = randomValue;
    }
    
    @Override
    public void onResponse(android.graphics.Bitmap content, String url, int seqNum,
        long requestBirthTime) {
      // Starts from the same base notification and adds a BigPictureStyle holding the downloaded
      // bitmap. The expanded title falls back to a fixed literal when the title is null, whereas
      // the collapsed title falls back to the app_name resource.
      NotificationCompat.Builder builder = getNotificationBuilder(ctx, entity, randomValue);
      NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
      style.bigPicture(content);
      style.setBigContentTitle(null != entity.getTitle() ? entity.getTitle() : "JollyChic");
      style.setSummaryText(entity.getShowText());
      style.bigLargeIcon(BitmapFactoryInstrumentation.decodeResource(ctx.getResources(), R.drawable.logo));

      builder.setStyle(style);
      NotificationManager notificationManager = (NotificationManager)ctx.getSystemService(ctx.NOTIFICATION_SERVICE);
      notificationManager.notify(randomValue, builder.build());

    }
  }
  
  /**
   * On a download failure, posts the text-only notification under the same id, so an unreachable
   * image URL never stops the message from being shown.
   */
  private class ErrorListener implements Response.ErrorListener {
  
    private Context ctx;
    private BaseGcmReciverEntity entity;
    private int randomValue;
  
    ErrorListener(Context ctx, BaseGcmReciverEntity entity, int randomValue) {
      this.ctx = ctx;
      this.entity = entity;
      this.randomValue = randomValue;
    }
  
    @Override
    public void onErrorResponse(VolleyError error, String url, int seqNum,
        long requestBirthTime) {
      NotificationCompat.Builder builder = getNotificationBuilder(ctx, entity, randomValue);
      NotificationManager notificationManager = (NotificationManager) ctx
          .getSystemService(ctx.NOTIFICATION_SERVICE);
      notificationManager.notify(randomValue, builder.build());
    }
  }
  
  /**
   * Tapping the notification opens ActivityVisitorCenter with the full parsed entity as an extra.
   * CLEAR_TOP with SINGLE_TOP reuses an existing instance at the top of the task instead of
   * stacking a new one. Because each notification uses its own request code, FLAG_UPDATE_CURRENT
   * only refreshes a PendingIntent that has the same code, and each notification keeps its own
   * entity.
   */
  private PendingIntent getContentIntent(Context ctx, BaseGcmReciverEntity gcmMsg, int randomValue) {
    Intent viewIntent = new Intent(ctx, ActivityVisitorCenter.class);
    viewIntent.setAction("key_gcm_action_name");
    viewIntent.setClass(ctx, ActivityVisitorCenter.class);
    viewIntent.putExtra("key_received_data_from_notification_gcm", gcmMsg);
    viewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    return PendingIntent.getActivity(ctx, randomValue, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT);
  }
  
  /**
   * Dismissing the notification sends a broadcast to NotificationBroadcast. Its request code is
   * tied to the same id as the notification.
   */
  private PendingIntent getDeleteIntent(Context ctx, int randomValue) {
    Intent delIntent = new Intent(ctx, NotificationBroadcast.class);
    delIntent.setAction("key_gcm_action_name");
    return PendingIntent.getBroadcast(ctx, randomValue, delIntent, PendingIntent.FLAG_UPDATE_CURRENT);
  }
  
  /**
   * Synchronized on the service instance, so builds started from showNotification and from the
   * download callbacks do not run at the same time.
   */
  private synchronized NotificationCompat.Builder getNotificationBuilder(
      Context ctx, BaseGcmReciverEntity gcmMsg, int randomValue) {
    NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx);
    String titleText = ctx.getResources().getString(R.string.app_name);
    // Only null falls back to the app name; an empty title is kept as it is.
    builder.setContentTitle(null != gcmMsg.getTitle() ? gcmMsg.getTitle() : titleText);
    builder.setTicker(gcmMsg.getShowText());
    builder.setContentText(gcmMsg.getShowText());
    builder.setLargeIcon(BitmapFactoryInstrumentation.decodeResource(ctx.getResources(), R.drawable.logo));
    builder.setSmallIcon(ToolApp.isKitKatOrLater() ? R.drawable.logo_bar : R.drawable.logo);
    // When this returns false, no defaults are set, so the notification appears without sound or
    // vibration.
    if (isRingAndVibrate(ctx, gcmMsg)){
      builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);
    }
    builder.setWhen(System.currentTimeMillis());
    builder.setContentIntent(getContentIntent(ctx, gcmMsg, randomValue));
    builder.setDeleteIntent(getDeleteIntent(ctx, randomValue));
    // Auto-cancel removes the notification once the user taps it.
    builder.setAutoCancel(true);
    return builder;
  }
  
  /** 是否需要铃声或者震动 */
  private boolean isRingAndVibrate(Context ctx, BaseGcmReciverEntity entity){
    // Only tamper-proof messages are restricted by time. Any other message, or a null context or
    // entity, always rings. For example, a tamper-proof push at 23:00 fails isRingTime and is
    // shown silently.
    if (ctx == null || entity == null || !entity.isTamperProofMsgPush()){
      return true;
    }
    return isRingTime(ctx);
  }
  
  @Nullable
  private BaseGcmReciverEntity parseReceivedEntity(String pushDataStr){
    // Empty input returns null. The string is parsed twice: first into the base class to read its
    // type flags, then again into the subclass chosen by getGcmEntityClass.
    if (TextUtils.isEmpty(pushDataStr)){
      return null;
    }
  
    try {
      BaseGcmReciverEntity entityTemp = JSON.parseObject(pushDataStr.trim(), BaseGcmReciverEntity.class);
      Class classInfo = getGcmEntityClass(pushDataStr, entityTemp);
      if (null != classInfo){
        return (BaseGcmReciverEntity) JSON.parseObject(pushDataStr, classInfo);
      }
    } catch (Exception e) {
      // Any parse exception is logged and the method falls through to null, so a malformed payload
      // is dropped instead of crashing the worker thread.
      ToolException.printStackTrace(GCMIntentService.class.getSimpleName(), e);
    }
    return null;
  }
  
  private Class getGcmEntityClass(String pushDataStr, BaseGcmReciverEntity entity){
    Class classInfo = null;
    // Both a null first-pass entity and an empty string yield null, which makes
    // parseReceivedEntity drop the message.
    if (entity == null || TextUtils.isEmpty(pushDataStr)){
      return classInfo;
    }
    // The checks run in a fixed order and the first match wins, so a payload that matches several
    // flags gets the earliest class. Both the no-params case and the deep-link case map to the
    // base class.
    if (entity.isNoNeedParamsPush()){
      classInfo = BaseGcmReciverEntity.class;
    }else if (entity.isActivity2CategoryPush()){ //跳转分类
      classInfo = GcmReciverCategory.class;
    }else if (entity.isActivity2BannerWebPush()){ //跳转广告详情
      classInfo = GcmReciverBannerWebEntity.class;
    }
    else if (entity.isActivity2BannerNativePush()){ //跳转专题
      classInfo = GcmReciverBannerOriginalEntity.class;
    }else if (entity.isFlashSale2GoodsDetailPush() || entity.isAddGoodsToBag2GoodsDetailPush()){ //跳转商品详情
      classInfo = GcmReciverGoodsDetail.class;
    }else if (entity.isOrderDetailPush()){ //跳转订单详情
      classInfo = GcmReciverOrderDetail.class;
    }else if (entity.isOrderPayPush()){ //跳转去付款
      classInfo = GcmReciverPayment.class;
    }else if (entity.isShippingTrackPush()){ //跳转物流信息
      classInfo = GcmReciverShippingTrack.class;
    }else if (entity.isJumpToDeepLink()){ //跳转deepLink
      classInfo = BaseGcmReciverEntity.class;
    }else {
      // An unrecognised type is logged together with the raw payload and returns null, so that
      // message is neither broadcast nor notified.
      ToolLog.e(GCMIntentService.class, "getGcmEntityClass() 类型未分析出, pushDataStr:" + pushDataStr);
    }
    return classInfo;
  }
  
  /** 获取推送数据JSON字符串 */
  @Nullable
  private String getPushDataStr(Intent intent){
    String pushDataStr = null;
    if (intent != null && intent.getExtras() != null){
      pushDataStr = intent.getExtras().getString("jolly");
      // An empty string is turned into null, so callers only need to test for null.
      pushDataStr = (TextUtils.isEmpty(pushDataStr)) ? null : pushDataStr;
    }
    return pushDataStr;
  }
  
  /** 是否需要拦截消息 */
  private boolean isInterceptMsg(Context ctx, BaseGcmReciverEntity entity){
    // Returns true (suppress) for a null entity or empty show text. If no screen state is stored,
    // it suppresses when the app is in the foreground and the push is not forced. If a state is
    // stored, it suppresses only when that state equals ACTION_USER_PRESENT, the app is in the
    // foreground and the push is not forced. For example, a stored state of ACTION_SCREEN_OFF with
    // the app in the foreground still shows the notification.
    return entity == null
        || TextUtils.isEmpty(entity.getShowText())
        || (TextUtils.isEmpty(UserConfig.getInstance(ctx).getScreenState())
          ? ToolApp.isAppOnForeground(ctx) && !entity.isForceMsgPush()
          : Intent.ACTION_USER_PRESENT.equals(UserConfig.getInstance(ctx).getScreenState())
            && ToolApp.isAppOnForeground(ctx) && !entity.isForceMsgPush());
  }
  
  /**是否可以响铃,只允许在 上午九点到晚上九点响铃 */
  private boolean isRingTime(Context context) {
    // Both branches allow hours 9 through 21 inclusive, that is any time from 09:00 to 21:59. In
    // the 12-hour branch, PM adds 12: 3 PM gives HOUR 3 with AM_PM 1, so 15, which rings; noon
    // gives HOUR 0 plus 12, so 12.
    boolean canRingAndVibrate = false;
    Calendar cal = Calendar.getInstance();
    if (DateFormat.is24HourFormat(context)) {
      int hour = cal.get(Calendar.HOUR_OF_DAY);
      if (hour <= 21
          && hour >= 9) {
        canRingAndVibrate = true;
      }
    } else {
      int hour = cal.get(Calendar.HOUR);
      hour = (cal.get(Calendar.AM_PM) == 0) ? hour : hour + 12;
      if (hour <= 21
          && hour >= 9) {
        canRingAndVibrate = true;
      }
    }
    return canRingAndVibrate;
  }
  
}
