/*
 * Checks that each of the three channels in the example host answers getPlatformVersion with
 * "Android " plus the Robolectric device's release. The channel name is the assertion message, so
 * a failure names the channel.
 */
package com.example.rcgaode.example;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachPluginAnswersGetPlatformVersion() {
        MainActivity host = Host.start();
        for (String channel : new String[] {"rcgaode", "aliyunpush", "rcpackerintaller"}) {
            assertEquals(channel, "Android " + Build.VERSION.RELEASE,
                    Host.call(host, channel, "getPlatformVersion", null).value);
        }
    }
}
