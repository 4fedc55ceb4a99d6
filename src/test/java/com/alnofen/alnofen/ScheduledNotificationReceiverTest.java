/*
 * Checks that the scheduled notification receiver posts each notification and removes only
 * one-shot entries from the pending list in the plugin's preferences. Each test sends one plain
 * intent and one intent marked as repeating, then reads the stored JSON back.
 */
package com.alnofen.alnofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScheduledNotificationReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("alnofen_plugin_cache", Context.MODE_PRIVATE);

    private String receive(Intent oneShot, Intent repeating) {
        // commit writes at once, so the receiver reads this seed of ids 1 and 2.
        prefs.edit().putString("scheduled_notifications", "[{\"id\":1},{\"id\":2}]").commit();
        new ScheduledNotificationReceiver().onReceive(app, oneShot);
        // The second intent carries REPEAT, so id 2 is expected to stay pending.
        new ScheduledNotificationReceiver().onReceive(app, repeating.putExtra(AlnofenPlugin.REPEAT, true));
        return prefs.getString("scheduled_notifications", null);
    }

    private Notification posted(int id) {
        // Robolectric's shadow returns what was posted under this id.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
    }

    @Test
    public void detailsAsJsonArePostedAndOnlyAOneShotLeavesThePending() {
        // %d fills in the id, so each intent carries the details of its own notification.
        String details = "{\"id\":%d,\"title\":\"Tea\",\"body\":\"Time for tea\",\"icon\":\"app_icon\"}";
        // Only id 1, the one-shot entry, is expected to be gone from the list.
        assertEquals("[{\"id\":2}]", receive(
                new Intent().putExtra(AlnofenPlugin.NOTIFICATION_DETAILS, String.format(details, 1)),
                new Intent().putExtra(AlnofenPlugin.NOTIFICATION_DETAILS, String.format(details, 2))));
        assertEquals("Tea", posted(1).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Time for tea", posted(2).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aReadyNotificationIsPostedNowUnderItsIdAndOnlyAOneShotLeavesThePending() {
        long start = System.currentTimeMillis();
        // when is 0 here, so the checks that when >= start show that the receiver stamps the
        // posting time itself.
        Notification notification = new NotificationCompat.Builder(app, "c").setWhen(0).build();
        assertEquals("[{\"id\":2}]", receive(
                new Intent().putExtra(AlnofenPlugin.NOTIFICATION, notification).putExtra(AlnofenPlugin.NOTIFICATION_ID, 1),
                new Intent().putExtra(AlnofenPlugin.NOTIFICATION, notification).putExtra(AlnofenPlugin.NOTIFICATION_ID, 2)));
        assertTrue(posted(1).when >= start);
        assertTrue(posted(2).when >= start);
    }
}
