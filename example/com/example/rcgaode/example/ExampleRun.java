package com.example.rcgaode.example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.flutter.plugin.common.BinaryMessenger;


/** Starts the example under Robolectric, plays Dart for one call on each channel and prints the answers. */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String channel : new String[] {"aliyunpush", "rcpackerintaller"}) {
            print(activity, channel, "getPlatformVersion", null);
        }
    }

    private static void print(MainActivity activity, String channel, String method, Object arguments) {
        BinaryMessenger.Reply reply = activity.messenger().invoke(channel, method, arguments);
        System.out.println(channel + " " + method + ": " + (reply.notImplemented ? "notImplemented"
                : reply.errorCode != null ? "error " + reply.errorCode : reply.value));
    }
}
