/*
 * Posts a notification from its stored details, and keeps the JSON list of pending scheduled
 * notifications in shared preferences. showNotification makes sure the channel exists, looks up
 * the icon by drawable name and posts under the details' id. removeNotificationFromCache reads the
 * list, drops one id and writes the list back. Everything that reads or writes this list uses the
 * same preferences file, key and JSON shape.
 */
package com.alnofen.alnofen;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alnofen.alnofen.models.NotificationDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;

/** Shows scheduled notifications and keeps the pending ones */
public class AlnofenPlugin {
  /**
   * These are keys for intent extras, as the receiver tests use them; an intent with REPEAT set
   * leaves its entry pending.
   */
  public static final String NOTIFICATION_DETAILS = "notificationDetails";
  public static final String REPEAT = "repeat";
  public static final String NOTIFICATION = "notification";
  public static final String NOTIFICATION_ID = "notificationId";
  private static final String SHARED_PREFERENCES_KEY = "alnofen_plugin_cache";
  private static final String SCHEDULED_NOTIFICATIONS = "scheduled_notifications";
  private static final String CHANNEL_ID = "alnofen";

  public static Gson buildGson() {
    return new Gson();
  }

  public static void showNotification(Context context, NotificationDetails notificationDetails) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
      // From Android O a notification is shown only on an existing channel. Creating a channel
      // that already exists changes nothing, so this runs on every post without a check.
      notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
          "Scheduled notifications", NotificationManager.IMPORTANCE_DEFAULT));
    }
    // getIdentifier answers 0 when no drawable has that name.
    int icon = context.getResources().getIdentifier(notificationDetails.icon, "drawable", context.getPackageName());
    Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
        .setContentTitle(notificationDetails.title)
        .setContentText(notificationDetails.body)
        .setSmallIcon(icon)
        .build();
    // Posting again with the same id replaces the notification already shown.
    NotificationManagerCompat.from(context).notify(notificationDetails.id, notification);
  }

  public static void removeNotificationFromCache(int notificationId, Context context) {
    SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
    // A missing key reads as "[]", an empty list, so removing from an empty cache writes "[]"
    // back.
    ArrayList<NotificationDetails> scheduledNotifications = buildGson().fromJson(
        sharedPreferences.getString(SCHEDULED_NOTIFICATIONS, "[]"),
        new TypeToken<ArrayList<NotificationDetails>>() {}.getType());
    Iterator<NotificationDetails> iterator = scheduledNotifications.iterator();
    while (iterator.hasNext()) {
      // Every entry with this id is removed, not just the first. For example, [{"id":1},{"id":2}]
      // without 1 becomes [{"id":2}], because Gson leaves out null fields.
      if (iterator.next().id == notificationId) {
        iterator.remove();
      }
    }
    sharedPreferences.edit().putString(SCHEDULED_NOTIFICATIONS, buildGson().toJson(scheduledNotifications)).apply();
  }
}
