/*
 * Checks that openNavi on rcGaodeExternalMapRequestPlugin answers false and starts nothing while
 * com.autonavi.minimap is not installed. Once Robolectric's package manager lists that package, it
 * must answer true and start an activity aimed at it, with lat, lon and the name (as poiname) in
 * the data URI's query.
 */
package com.example.rcgaode.extern.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.example.rcgaode.example.Host;
import com.example.rcgaode.example.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExternalMapRequestPluginTest {
    @Test
    public void openNaviStartsGaodeMapsNavigationOnlyWhenInstalled() {
        MainActivity host = Host.start();
        Object[] args = {"lat", 39.9, "lon", 116.4, "name", "Drum Tower"};
        assertEquals(false, Host.call(host, "rcGaodeExternalMapRequestPlugin", "openNavi", Host.args(args)).value);
        assertNull(shadowOf(host).getNextStartedActivity());

        // Only the shadow package manager changes between the two calls, so it alone accounts for
        // the different answer.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(host.getPackageManager()).installPackage(gaode);
        assertEquals(true, Host.call(host, "rcGaodeExternalMapRequestPlugin", "openNavi", Host.args(args)).value);
        Intent navi = shadowOf(host).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        Uri uri = navi.getData();
        assertEquals("39.9", uri.getQueryParameter("lat"));
        assertEquals("116.4", uri.getQueryParameter("lon"));
        assertEquals("Drum Tower", uri.getQueryParameter("poiname"));
    }
}
