/*
 * Posts a system notification for a received push entity, either with a downloaded image in the
 * expanded big-picture style or as a plain text notification. showNotification picks a random id
 * and loads the image synchronously through Glide. If the icon URL is empty or anything throws, it
 * falls back to the plain path. Both paths share buildNotification, which registers the channel on
 * Android O and later, sets text, icons, the tap and delete intents, and applies sound and
 * vibration defaults. One id serves as both the notification id and the request code of both
 * PendingIntents.
 */
package com.selritix.jollychic.ui.account.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.selritix.android.libs.common.tool.BitmapUtils
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.common.tool.LogUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.tool.ToolAppExt
import com.selritix.jollychic.common.receiver.NotificationBroadcast
import com.selritix.jollychic.data.entity.account.notification.gcm.BaseGcmReciverEntity
import com.selritix.jollychic.ui.other.func.other.ActivityVisitorCenter
import java.io.Serializable

class NotificationPushHelper {

    fun showNotification(ctx: Context, entity: BaseGcmReciverEntity) {
        // This value is also the PendingIntent request code, so a repeated value replaces the
        // earlier notification and, through FLAG_UPDATE_CURRENT, its intent extras.
        val notificationId = ConvertUtils.randomInt(100000)

        if (TextUtils.isEmpty(entity.imgIcon)) {
            showPlainNotification(ctx, entity, notificationId)
        } else {
            // Any exception while loading, compressing or posting drops to the plain notification
            // with the same id, so the push is still shown without the image.
            try {
                // submit().get() blocks the calling thread until Glide finishes loading or fails.
                val bitmap = Glide.with(ctx)
                        .asBitmap()
                        .load(entity.imgIcon)
                        .submit()
                        .get()
                val builder = buildNotification(ctx, entity, notificationId)
                val style = NotificationCompat.BigPictureStyle()
                val appLabel = ToolAppExt.getConfig().appLabel

                style.bigPicture(BitmapUtils.compressBitmap(bitmap, Bitmap.Config.RGB_565, 75))
                // The fallback title here is the configured app label, while buildNotification
                // falls back to the string resource app_name_new, so the collapsed and expanded
                // titles can differ.
                style.setBigContentTitle(if (entity.title != null) entity.title else appLabel)
                style.setSummaryText(entity.showText)
                // In the expanded view, the large icon is replaced by the app logo rather than the
                // downloaded image.
                style.bigLargeIcon(BitmapFactory.decodeResource(ctx.resources, R.drawable.ic_notification_logo))
                builder.setStyle(style)

                val systemService = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                systemService.notify(notificationId, builder.build())
            } catch (e: Exception) {
                showPlainNotification(ctx, entity, notificationId)
            }

        }
    }

    /**
     * Every failure is only logged here, so a push that cannot be posted disappears without being
     * reported to the caller.
     */
    private fun showPlainNotification(context: Context, entity: BaseGcmReciverEntity, notificationId: Int) {
        try {
            val builder = buildNotification(context, entity, notificationId)
            val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            systemService.notify(notificationId, builder.build())
        } catch (e: Exception) {
            LogUtil.e("NotificationPushHelp", "notify error")
        }

    }

    /**
     * A tap opens ActivityVisitorCenter with the whole entity attached as a Serializable extra. If
     * the entity is not Serializable, the cast throws, and the caller's try block catches it. With
     * CLEAR_TOP and SINGLE_TOP, an existing instance in the task is reused and the activities
     * above it are cleared.
     */
    private fun createContentIntent(context: Context, entity: BaseGcmReciverEntity, requestCode: Int): PendingIntent {
        val intent = Intent(context, ActivityVisitorCenter::class.java)
        intent.action = "key_gcm_action_name"

        intent.setClass(context, ActivityVisitorCenter::class.java)
        intent.putExtra("key_received_data_from_notification_gcm", entity as Serializable)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Dismissing the notification sends a broadcast to NotificationBroadcast with the same action
     * string as the tap intent.
     */
    private fun createDeleteIntent(context: Context, requestCode: Int): PendingIntent {
        val intent = Intent(context, NotificationBroadcast::class.java)
        intent.action = "key_gcm_action_name"
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Synchronized on the helper instance, so concurrent builds through one helper run one at a
     * time.
     */
    @Synchronized
    private fun buildNotification(context: Context, entity: BaseGcmReciverEntity, requestCode: Int): NotificationCompat.Builder {
        val builder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every call. Re-creating an existing channel id keeps the
            // importance and other settings the user has already changed.
            val channel = NotificationChannel("jollyChic",
                    "normal", NotificationManager.IMPORTANCE_DEFAULT)
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
            channel.enableVibration(true)
            channel.setShowBadge(true)
            channel.enableLights(true)

            val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            systemService.createNotificationChannel(channel)
            builder = NotificationCompat.Builder(context, "jollyChic")
        } else {
            // Below Android O there are no channels, so the channel-less constructor is used.
            builder = NotificationCompat.Builder(context)
        }

        val appLabel = context.resources.getString(R.string.app_name_new)
        builder.setContentTitle(if (entity.title != null) entity.title else appLabel)
        builder.setTicker(entity.showText)
        builder.setContentText(entity.showText)

        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_logo))

        builder.setSmallIcon(if (ToolAppExt.isKitKatOrLater()) R.drawable.ic_logo_bar else R.drawable.ic_notification_logo)
        builder.setWhen(System.currentTimeMillis())

        builder.setContentIntent(createContentIntent(context, entity, requestCode))
        builder.setDeleteIntent(createDeleteIntent(context, requestCode))

        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true)
        applyDefaults(builder, entity)

        return builder
    }

    /**
     * Each flag only matters when it is 1. For example, sound=1 and vibrate=0 gives DEFAULT_SOUND
     * alone. Both 0, or any value other than 0 and 1, sets no defaults at all.
     */
    private fun applyDefaults(builder: NotificationCompat.Builder, entity: BaseGcmReciverEntity?) {
        if (entity == null) {
            return
        }

        if (entity.sound == 1 && entity.vibrate == 1) {
            builder.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
        } else if (entity.sound == 0 && entity.vibrate == 1) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE)
        } else if (entity.sound == 1 && entity.vibrate == 0) {
            builder.setDefaults(Notification.DEFAULT_SOUND)
        }
    }
}
