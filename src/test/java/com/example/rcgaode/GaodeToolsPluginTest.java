/*
 * Checks the tools channel's distance methods against known figures, and checks that unknown
 * methods and bad input each get a single reply.
 */
package com.example.rcgaode;

import static com.example.rcgaode.example.Host.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.example.rcgaode.example.Host;
import com.example.rcgaode.example.MainActivity;

import io.flutter.plugin.common.BinaryMessenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GaodeToolsPluginTest {
    private static final String TOOLS = "rcGaodeToolsPlugin";

    @Test
    public void lineDistanceAndUnknownMethod() {
        MainActivity host = Host.start();
        // Integer and double arguments are mixed, so the handler must accept any number.
        Object metres = Host.call(host, TOOLS, "lineDistance", args("flat", 0, "flon", 0.0, "elat", 1, "elon", 0.0)).value;
        // One degree of latitude on a 6371 km sphere is 6371000 × π / 180 ≈ 111194.93 m.
        assertEquals(111194.93f, (Float) metres, 0.01f);
        assertTrue(Host.call(host, TOOLS, "nothing", null).notImplemented);
    }

    @Test
    public void distanceWalksAndOutOfRangeAnswersOneError() {
        MainActivity host = Host.start();
        Object metres = Host.call(host, TOOLS, "distance", args("flat", 0.0, "flon", 0.0, "elat", 1.0, "elon", 1.0)).value;
        // The expected value is twice one degree, about 222390 m, which is more than the roughly
        // 157 km straight line from (0,0) to (1,1).
        assertEquals(2 * 111194.93f, (Float) metres, 0.1f);
        BinaryMessenger.Reply bad = Host.call(host, TOOLS, "distance",
                args("flat", 91.0, "flon", 0.0, "elat", 1.0, "elon", 1.0));
        assertNotNull(bad.errorCode);
        // Latitude 91 is beyond 90, and the error must be the only answer.
        assertEquals(1, bad.answers);
    }
}
