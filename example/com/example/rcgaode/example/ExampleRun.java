/*
 * Builds MainActivity under Robolectric, sends one method call on each of several channels through
 * the activity's messenger, and prints what each answered. The plugins are already registered by
 * the activity's onCreate, so the calls go straight to them. print turns every reply into one
 * line.
 */
package com.example.rcgaode.example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;


/** Starts the example under Robolectric, plays Dart for one call on each channel and prints the answers. */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each of these channels is asked the same method, with no arguments.
        for (String channel : new String[] {"rcgaode", "aliyunpush", "rcpackerintaller"}) {
            print(activity, channel, "getPlatformVersion", null);
        }
        // lineDistance reads its two points from the keys flat, flon, elat and elon, all as
        // degrees.
        Map<String, Object> points = new HashMap<>();
        points.put("flat", 39.9);
        points.put("flon", 116.4);
        points.put("elat", 31.2);
        points.put("elon", 121.5);
        print(activity, "rcGaodeToolsPlugin", "lineDistance", points);
    }

    private static void print(MainActivity activity, String channel, String method, Object arguments) {
        // A not-implemented reply is checked first, then an error code, and only then is the value
        // printed.
        BinaryMessenger.Reply reply = activity.messenger().invoke(channel, method, arguments);
        System.out.println(channel + " " + method + ": " + (reply.notImplemented ? "notImplemented"
                : reply.errorCode != null ? "error " + reply.errorCode : reply.value));
    }
}
