/*
 * Shows a notification when a scheduled broadcast fires, then drops it from the plugin's cache
 * unless it repeats. The intent carries one of two things. It can carry a NotificationDetails JSON
 * string, which is rebuilt with the plugin's Gson and shown through
 * AlnofenPlugin.showNotification. Or it carries a ready-built Notification parcel, which is posted
 * directly under its id.
 */
package com.alnofen.alnofen;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alnofen.alnofen.models.NotificationDetails;
import com.alnofen.alnofen.utils.StringUtils;

import java.lang.reflect.Type;

/** Broadcast receiver that handles displaying a scheduled notification */
public class ScheduledNotificationReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

    String notificationDetailsJson = intent.getStringExtra(AlnofenPlugin.NOTIFICATION_DETAILS);
    boolean repeat = intent.getBooleanExtra(AlnofenPlugin.REPEAT, false);
    // An absent or empty details string selects the prebuilt-parcel path, and anything else is
    // parsed as JSON.
    if (StringUtils.isNullOrEmpty(notificationDetailsJson)) {
      // This notification was created via the native Android API
      // so we get it directly
      Notification notification = intent.getParcelableExtra(AlnofenPlugin.NOTIFICATION);
      notification.when = System.currentTimeMillis(); // set the notification time to the current time
      // A missing id extra falls back to 0.
      int notificationId = intent.getIntExtra(AlnofenPlugin.NOTIFICATION_ID, 0);
      notificationManager.notify(notificationId, notification);

      // Repeating notifications return here and skip the cache removal below, so only one-shot
      // ones are removed once shown.
      if (repeat) {
        return;
      }

      AlnofenPlugin.removeNotificationFromCache(notificationId, context);
    } else {
      Gson gson = AlnofenPlugin.buildGson();
      // The anonymous TypeToken subclass captures the NotificationDetails type so Gson knows what
      // to build.
      Type type = new TypeToken<NotificationDetails>() {}.getType();
      NotificationDetails notificationDetails = gson.fromJson(notificationDetailsJson, type);
      AlnofenPlugin.showNotification(context, notificationDetails);

      if (repeat) {
        return;
      }

      AlnofenPlugin.removeNotificationFromCache(notificationDetails.id, context);
    }
  }
}
