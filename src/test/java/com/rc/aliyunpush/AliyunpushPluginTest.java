/*
 * Exercises the aliyunpush plugin against the push SDK stubs. It covers the device id the channel
 * reports before and after AliyunpushPlugin.init, the vendor registrations each init helper makes,
 * the notification NotificationSender posts, and the popup activity that brings the app forward.
 * PushServiceFactory's static service and VENDOR_CHANNELS are shared by every test in the class.
 */
package com.rc.aliyunpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.example.rcgaode.example.Host;
import com.example.rcgaode.example.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AliyunpushPluginTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void getDeviceIdIsNullBeforeRegisterAndTheRegisteredIdAfter() {
        MainActivity host = Host.start();
        // init swaps in a fresh unregistered service, so an id left by an earlier test cannot leak
        // in, and getDeviceId must answer null.
        PushServiceFactory.init(app);
        assertNull(Host.call(host, "aliyunpush", "getDeviceId", null).value);

        AliyunpushPlugin.init(app);
        Object id = Host.call(host, "aliyunpush", "getDeviceId", null).value;
        assertNotNull(id);
        // The channel must report the very id the stub's register generated, not just any non-null
        // value.
        assertEquals(PushServiceFactory.getCloudPushService().getDeviceId(), id);
    }

    @Test
    public void vendorChannelsReachThePushServiceWithTheirArguments() {
        AliyunpushPlugin.initWithHuawei(app);
        AliyunpushPlugin.initWithXiaoMi(app, "miId", "miKey");
        AliyunpushPlugin.initWithOPPO(app, "oppoKey", "oppoSecret");
        AliyunpushPlugin.initWithVIVO(app);
        AliyunpushPlugin.initWithMeizu(app, "mzId", "mzKey");
        // The Huawei and Vivo registers take no id or key, so their entries are empty lists; the
        // other three must pass on the arguments in order.
        assertEquals(Arrays.asList(), PushServiceFactory.VENDOR_CHANNELS.get("HuaWei"));
        assertEquals(Arrays.asList("miId", "miKey"), PushServiceFactory.VENDOR_CHANNELS.get("MiPush"));
        assertEquals(Arrays.asList("oppoKey", "oppoSecret"), PushServiceFactory.VENDOR_CHANNELS.get("Oppo"));
        assertEquals(Arrays.asList(), PushServiceFactory.VENDOR_CHANNELS.get("Vivo"));
        assertEquals(Arrays.asList("mzId", "mzKey"), PushServiceFactory.VENDOR_CHANNELS.get("Meizu"));
    }

    @Test
    public void notifyPostsANotificationThatOpensTheLauncherActivity() {
        NotificationSender.Notify(app, "Order", "Your order is on its way");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) expects Notify's notification to be the first one posted in this test.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Order", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your order is on its way", notification.extras.getString(Notification.EXTRA_TEXT));
        // The small icon must be the drawable named app_icon, looked up by name in the app's own
        // package.
        assertEquals(app.getResources().getIdentifier("app_icon", "drawable", app.getPackageName()),
                notification.getSmallIcon().getResId());
        // getSavedIntent reads the intent wrapped in the PendingIntent, so tapping must target
        // MainActivity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void popupActivityBringsTheAppToTheFrontAndFinishes() {
        // setup runs the activity through onResume; within that it must start MainActivity with
        // the reorder flag and finish.
        PopupPushActivity popup = Robolectric.buildActivity(PopupPushActivity.class).setup().get();

        Intent started = shadowOf(popup).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertTrue(popup.isFinishing());
    }
}
