/*
 * Exercises the navigation platform view with id 3: its messages to Dart, walk route calculation,
 * and how it follows the host's lifecycle and its own disposal. Each test gets a fresh activity,
 * view and AMapNavi, and the view is disposed after each test.
 */
package com.example.rcgaode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.example.rcgaode.example.Host;
import com.example.rcgaode.example.MainActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RcMapNaviViewTest {
    /**
     * The suffix 3 is the view id passed to createView below.
     */
    private static final String CHANNEL = "plugins.com.rc/rcgaodeNaviView_3";
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity host = controller.get();
    private final PlatformView view = host.platformViewRegistry().createView("plugins/rcGaodeNaviView", 3, null);
    private final AMapNavi navi = AMapNavi.getInstance(host);

    @After
    public void dispose() {
        view.dispose();
    }

    /**
     * Collects only the method names, in the order they were sent to Dart on this view's channel.
     */
    private List<String> sentToDart() {
        List<String> methods = new ArrayList<>();
        for (MethodCall call : host.messenger().sentToDart(CHANNEL)) {
            methods.add(call.method);
        }
        return methods;
    }

    @Test
    public void initSuccessReachesDart() {
        // After Host.idle, init success is expected as the first and only message.
        Host.idle();
        assertEquals(Arrays.asList("onInitNaviSuccess"), sentToDart());
    }

    @Test
    public void walkRouteStartsGpsNavigationOnceCalculatedAndABadTargetStartsNothing() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        shadowOf((LocationManager) host.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Latitude 95 is out of range: the call gets exactly one answer and navigation never
        // starts.
        assertEquals(1, Host.call(host, CHANNEL, "calculateWalkRoute", Host.args("lat", 95.0, "lon", 116.4)).answers);
        assertEquals(AMapNavi.NOT_NAVIGATING, navi.getNaviType());
        assertEquals(1, Host.call(host, CHANNEL, "calculateWalkRoute", Host.args("lat", 39.91, "lon", 116.41)).answers);
        // With a valid target close to the GPS fix, navigation type 1 is expected.
        assertEquals(1, navi.getNaviType());
    }

    @Test
    public void arrivalAndCancelReachDart() {
        Host.idle();
        navi.arriveAtDestination();
        ((AMapNaviView) view.getView()).clickCancel();
        // Arrival and cancel must follow init in the order they happened.
        assertEquals(Arrays.asList("onInitNaviSuccess", "onArriveDestination", "onNaviCancel"), sentToDart());
    }

    @Test
    public void hostResumeAndPauseReachTheViewAndDisposeEndsViewAndNavigation() {
        AMapNaviView naviView = (AMapNaviView) view.getView();
        // Host lifecycle changes must reach the view: it is resumed after resume and not after
        // pause.
        controller.pause().resume();
        assertTrue(naviView.isResumed());
        controller.pause();
        assertFalse(naviView.isResumed());
        // Navigation is started here so the checks after dispose show that dispose stops it.
        navi.startNavi(1);
        view.dispose();
        assertTrue(naviView.isDestroyed());
        controller.resume();
        // Once disposed, the view no longer follows host resumes.
        assertFalse(naviView.isResumed());
        assertEquals(AMapNavi.NOT_NAVIGATING, navi.getNaviType());
        // Dispose also ends the AMapNavi instance, so getInstance builds a new one.
        assertNotSame(navi, AMapNavi.getInstance(host));
    }
}
