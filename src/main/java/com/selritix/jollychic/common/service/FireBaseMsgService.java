/*
 * Handles Firebase Cloud Messaging callbacks: new tokens go to FcmTokenManager and to the
 * AppsFlyer uninstall tracking. Data messages become a push entity parsed from the payload under
 * the key jolly. Each parsed entity is tracked and posted as a global event. It is then shown as a
 * notification and counted on the badge unless shouldSuppressNotification blocks it, a check that
 * uses the last screen action stored by ScreenReceiver. Messages without a payload or a deep link,
 * or that fail to parse, are dropped.
 */
package com.selritix.jollychic.common.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.manager.event.EventParams;
import com.selritix.jollychic.base.manager.event.GlobalEventManager;
import com.selritix.jollychic.data.entity.account.notification.gcm.BaseGcmReciverEntity;
import com.selritix.jollychic.ui.account.notification.FcmTokenManager;
import com.selritix.jollychic.ui.account.notification.NotificationHelper;
import com.selritix.jollychic.ui.account.notification.NotificationPushHelper;
import com.ll.lib.log.LogFacade;

import java.util.Map;

public class FireBaseMsgService extends FirebaseMessagingService {

    private NotificationPushHelper notificationDispatcher = new NotificationPushHelper();

    @Override
    public void onNewToken(@NonNull String newToken) {
        new FcmTokenManager().onNewToken(newToken);
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), newToken);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages with an empty data map are ignored.
        if (remoteMessage.getData().size() > 0) {
            this.handleMessage(remoteMessage.getData());
        }
    }

    private void handleMessage(Map<String, String> data) {
        BaseGcmReciverEntity entity = this.parseEntity(this.extractPayload(data));
        if(entity == null) {
            return;
        }

        //防止NullPoint
        if(notificationDispatcher == null) {
            // The field initialiser already creates the dispatcher, so this only recreates it if
            // the field has become null.
            notificationDispatcher = new NotificationPushHelper();
        }

        //(1)【统计】
        NotificationHelper.trackMessagePostback(entity, 2);

        //(2)通知[消息]
        this.postPushEvent(entity);

        //(3)判断是否显示
        if(this.shouldSuppressNotification(this, entity)) {
            // Suppression skips only the display and the badge; tracking and the event above have
            // already run.
            return;
        }

        //(4)显示
        notificationDispatcher.showNotification(this, entity);

        //(5)收到新通知，计数+1
        NotificationHelper.incrementBadge();
    }

    @Nullable
    private BaseGcmReciverEntity parseEntity(String pushDataStr) {
        try {
            if(TextUtils.isEmpty(pushDataStr)) {
                return null;
            }
            // The payload is parsed first as the base entity to read its deep link, then again
            // into the class that resolveEntityClass returns. Any JSON error is logged and yields
            // null.
            BaseGcmReciverEntity baseEntity = JSON.parseObject(pushDataStr.trim(), BaseGcmReciverEntity.class);
            Class entityClass = this.resolveEntityClass(pushDataStr, baseEntity);
            if (entityClass != null) {
                return (BaseGcmReciverEntity) JSON.parseObject(pushDataStr, entityClass);
            }
        } catch(Exception e) {
            LogUtil.logException(FireBaseMsgService.class.getSimpleName(), e);
        }
        return null;
    }

    private Class resolveEntityClass(String pushDataStr, BaseGcmReciverEntity baseEntity) {
        if(baseEntity == null || TextUtils.isEmpty(pushDataStr)) {
            return null;
        }

        // Only messages with a non-empty deep link are kept; the rest are logged with their raw
        // payload and dropped.
        if(!TextUtils.isEmpty(baseEntity.getDeepLink())) {
            return BaseGcmReciverEntity.class;
        } else {
            LogFacade.logErrorTagged(
                    "FireBaseMsgService",
                    "未包含deepink推送, pushDataStr:" + pushDataStr
            );
            return null;
        }
    }

    @Nullable
    private String extractPayload(Map<String, String> data) {
        // The whole push body is a JSON string under the key jolly; a missing or empty value
        // becomes null.
        String pushDataStr = data.get("jolly");
        if(TextUtils.isEmpty(pushDataStr)) {
            return null;
        } else {
            return pushDataStr;
        }
    }

    /**
     * Suppresses a message when its show text is empty. It also suppresses when the last screen
     * action is empty or the unlock action, the launcher auto-run check holds, and the message is
     * not forced. Example: with SCREEN_OFF as the last action, a message that has show text is
     * never suppressed.
     */
    private boolean shouldSuppressNotification(Context context, BaseGcmReciverEntity pushData) {
        //判断ShowText
        if(pushData == null || TextUtils.isEmpty(pushData.getShowText())) {
            return true;
        }

        //强制推送
        if(TextUtils.isEmpty(UserConfig.getInstance().getLastSource())) {
            if (AppUtils.isAutoRunByLauncher(context) && !pushData.isForceMsgPush()) {
                return true;
            }
        } else if (Intent.ACTION_USER_PRESENT.equals(UserConfig.getInstance().getLastSource())) {
            if (AppUtils.isAutoRunByLauncher(context) && !pushData.isForceMsgPush()) {
                return true;
            }
        }

        return false;
    }

    private void postPushEvent(@NonNull BaseGcmReciverEntity entity) {
        // The event is dispatched through UseCaseExecutor.post rather than inline, the same route
        // openLoginPage uses when it is off the main thread.
        UseCaseExecutor.getInstance().post(() -> noticePushEvent(entity));
    }

    private static void noticePushEvent(BaseGcmReciverEntity pushEntity) {
        EventParams eventParams = new EventParams("action_type_message_push_notice", pushEntity);
        GlobalEventManager.getInstance().notice(eventParams);
    }

}
