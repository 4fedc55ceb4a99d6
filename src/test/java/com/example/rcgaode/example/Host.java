/*
 * Drives the example MainActivity under Robolectric as Dart would. start sets up the activity, and
 * call sends a method call through the host's messenger, then polls until the reply records an
 * answer. args builds the argument map. idle runs queued main-looper work, then sleeps briefly so
 * answers from other threads have time to arrive.
 */
package com.example.rcgaode.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;

/** Starts the example host and plays Dart on its channels. */
public final class Host {
    private Host() {
    }

    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Calls the method from Dart and waits, running the main looper, until it is answered. */
    public static BinaryMessenger.Reply call(MainActivity host, String channel, String method, Object arguments) {
        BinaryMessenger.Reply reply = host.messenger().invoke(channel, method, arguments);
        // Ten-second cap: a method that never answers hands back the unanswered reply instead of
        // hanging the test.
        long deadline = System.currentTimeMillis() + 10000;
        while (reply.answers == 0 && System.currentTimeMillis() < deadline) {
            idle();
        }
        // One more pass runs main-looper work queued after the answer arrived.
        idle();
        return reply;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Keeps the interrupt status set rather than swallowing it.
            Thread.currentThread().interrupt();
        }
    }

    /** Arguments as Dart's map: key, value, key, value... */
    public static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // An odd number of arguments throws ArrayIndexOutOfBoundsException on the last key,
            // and a non-String key throws ClassCastException.
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
