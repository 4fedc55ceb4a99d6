package com.example.rcgaode;

import static com.example.rcgaode.example.Host.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.rcgaode.example.Host;
import com.example.rcgaode.example.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GaodeToolsPluginTest {
    @Test
    public void lineDistanceIsTheGreatCircleAndAnUnknownMethodIsNotImplemented() {
        MainActivity host = Host.start();
        Object metres = Host.call(host, "rcGaodeToolsPlugin", "lineDistance",
                args("flat", 0.0, "flon", 0.0, "elat", 1.0, "elon", 0.0)).value;
        assertEquals(111194.93f, (Float) metres, 0.01f);
        assertTrue(Host.call(host, "rcGaodeToolsPlugin", "nothing", null).notImplemented);
    }
}
