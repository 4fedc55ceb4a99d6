/*
 * Checks through the example host that the rcgaode channel acknowledges setAK with one answer and
 * no error code, and answers an unknown method as not implemented.
 */
package com.example.rcgaode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.rcgaode.example.Host;
import com.example.rcgaode.example.MainActivity;

import io.flutter.plugin.common.BinaryMessenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RcgaodePluginTest {
    @Test
    public void setAKIsAcknowledgedAndOtherMethodsAreNotImplemented() {
        MainActivity host = Host.start();
        BinaryMessenger.Reply setAK = Host.call(host, "rcgaode", "setAK", Host.args("ak", "key"));
        // Exactly one answer is expected, so a doubled reply fails here as well as a missing one.
        assertEquals(1, setAK.answers);
        assertNull(setAK.errorCode);
        assertTrue(Host.call(host, "rcgaode", "unknown", null).notImplemented);
    }
}
