/*
 * Exercises the map platform view with id 7 through its method channel: camera reports, markers,
 * info windows, start and end points, and routes. Each test creates a fresh host and view. call
 * requires every method to answer exactly once. assertCameraReported reads the last two messages
 * sent to Dart. The tests read markers by index in the order they were added.
 */
package com.example.rcgaode;

import static com.example.rcgaode.example.Host.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.example.rcgaode.example.Host;
import com.example.rcgaode.example.MainActivity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RcMapViewTest {
    /**
     * The suffix 7 is the view id passed to createView.
     */
    private static final String CHANNEL = "plugins.com.rc/rcgaodemapview_7";
    private MainActivity host;
    private AMap map;

    @Before
    public void showMapView() {
        host = Host.start();
        map = ((TextureMapView) host.platformViewRegistry().createView("plugins/gaodemapview", 7, null).getView()).getMap();
    }

    private BinaryMessenger.Reply call(String method, Object arguments) {
        BinaryMessenger.Reply reply = Host.call(host, CHANNEL, method, arguments);
        // The method name is the assertion message, so a failure names the call that answered the
        // wrong number of times.
        assertEquals(method, 1, reply.answers);
        return reply;
    }

    private List<Marker> markers() {
        return map.getMapScreenMarkers();
    }

    private static String info(Marker marker) {
        return ((TextView) marker.getInfoWindow()).getText().toString();
    }

    private void assertCameraReported(int reason, LatLng target) {
        List<MethodCall> sent = host.messenger().sentToDart(CHANNEL);
        // A camera change is reported as a start carrying the reason, then a finish carrying the
        // new centre as a lat/lon map.
        MethodCall start = sent.get(sent.size() - 2);
        MethodCall finish = sent.get(sent.size() - 1);
        assertEquals(Arrays.asList("onMapStatusChangeStart", reason, "onMapStatusChangeFinish", args("lat", target.latitude, "lon", target.longitude)),
                Arrays.asList(start.method, start.arguments, finish.method, finish.arguments));
    }

    @Test
    public void onMapLoadedWithControlsOffAndZoomFloor10() {
        // onMapLoaded must be the first message once the host is idle.
        Host.idle();
        assertEquals("onMapLoaded", host.messenger().sentToDart(CHANNEL).get(0).method);
        UiSettings ui = map.getUiSettings();
        // The compass, scale, zoom buttons and my-location button must all be off.
        assertFalse(ui.isCompassEnabled() || ui.isScaleControlsEnabled() || ui.isZoomControlsEnabled()
                || ui.isMyLocationButtonEnabled());
        assertTrue(ui.isGestureScaleByMapCenter());
        assertEquals(10f, map.getMinZoomLevel(), 0);
    }

    @Test
    public void setLocationGivesReason0AndAScrollReason1() {
        // Reason 0 marks a change made by a method call.
        call("setLocation", args("lat", 30.5, "lon", 114.25));
        assertCameraReported(0, new LatLng(30.5, 114.25));
        // A gesture scroll of 256 pixels is reported with reason 1, and the check below expects it
        // to move the centre north.
        map.scrollByGesture(0, 256);
        assertCameraReported(1, map.getCameraPosition().target);
        assertTrue(map.getCameraPosition().target.latitude > 30.5);
        // A later method call reports reason 0 again, so the reason does not stay at 1 after a
        // gesture.
        call("setLocation", args("lat", 30.5, "lon", 114.25));
        assertCameraReported(0, new LatLng(30.5, 114.25));
    }

    @Test
    public void setPointKeepsTheCentrePoint() {
        // Fractional pixels are cut toward zero, so 120.9 becomes 120.
        call("setPoint", args("x", 120.9, "y", 80.0));
        assertEquals(new Point(120, 80), map.getPointToCenter());
    }

    @Test
    public void addMarksThenRemoveMarkers() {
        // A list of lat/lon maps, with int and double values mixed, gives one marker for each
        // entry, in order.
        call("addMarks", Arrays.asList(args("lat", 1.0, "lon", 2.0), args("lat", 3, "lon", 4)));
        assertEquals(2, markers().size());
        assertEquals(4.0, markers().get(1).getPosition().longitude, 0);
        call("removeMarkers", null);
        assertTrue(markers().isEmpty());
    }

    @Test
    public void addMarkAddsTheDefaultMarker() {
        call("addMark", args("lat", 1.0, "lon", 2.0));
        assertEquals(1.0, markers().get(0).getPosition().latitude, 0);
        // No icon argument is given, yet a default icon bitmap must be present.
        assertNotNull(markers().get(0).getIcon().getBitmap());
    }

    @Test
    public void addInfoStyles0And1UpdateAndRemoveInfo() {
        call("addInfo", args("lat", 1.0, "lon", 2.0, "info", "Home", "type", 0));
        call("addInfo", args("lat", 3.0, "lon", 4.0, "info", "Runner", "type", 1));
        // This is the same position as Home, so its text is updated and no third marker is added.
        call("addInfo", args("lat", 1.0, "lon", 2.0, "info", "Home 2", "type", 0));
        Marker home = markers().get(0);
        Marker runner = markers().get(1);
        assertEquals(2, markers().size());
        // Each info marker carries its style type as its object.
        assertEquals(0, home.getObject());
        assertEquals("Home 2", info(home));
        assertEquals(1, runner.getObject());
        assertEquals("Runner", info(runner));
        // removeInfo finds the marker by position and leaves the other marker in place.
        call("removeInfo", args("lat", 1.0, "lon", 2.0));
        assertEquals(Arrays.asList(runner), markers());
    }

    @Test
    public void movePointThenRemoveTraceMark() {
        call("movePoint", args("lat", 1.0, "lon", 2.0));
        // The second move relocates the single trace marker instead of adding another.
        call("movePoint", args("lat", 1.5, "lon", 2.5));
        assertEquals(1, markers().size());
        assertEquals(1.5, markers().get(0).getPosition().latitude, 0);
        call("removeTraceMark", null);
        assertTrue(markers().isEmpty());
    }

    @Test
    public void setStartEndPointAndWithInfo() {
        Map<String, Object> points = args("lat", 30.0, "lon", 114.0, "endlat", 31.0, "endlon", 115.0, "width", 50.0, "height", 80.0);
        call("setStartEndPoint", points);
        assertEquals(2, markers().size());
        // Without an info argument, the end marker has no info window.
        assertNull(markers().get(1).getInfoWindow());
        // The camera centres on the midpoint: (30+31)/2 = 30.5 and (114+115)/2 = 114.5.
        assertCameraReported(0, new LatLng(30.5, 114.5));
        points.put("info", "Deliver here");
        call("setStartEndPointWithInfo", points);
        // The first pair stays, so the new end marker is the fourth, at index 3, tagged 3 and
        // showing the info text.
        assertEquals(3, markers().get(3).getObject());
        assertEquals("Deliver here", info(markers().get(3)));
    }

    @Test
    public void setStartPointThenChangeStartPointInfo() {
        call("setStartPoint", args("lat", 30.0, "lon", 114.0));
        // A start point set without info has no info window until changeStartPointInfo adds one.
        assertNull(markers().get(0).getInfoWindow());
        call("changeStartPointInfo", args("info", "Picked up"));
        assertEquals("Picked up", info(markers().get(0)));
    }

    @Test
    public void clearThenMovePointAndAddInfoShowAgain() {
        call("addInfo", args("lat", 1.0, "lon", 2.0, "info", "Home", "type", 0));
        call("movePoint", args("lat", 5.0, "lon", 6.0));
        call("setStartPoint", args("lat", 30.0, "lon", 114.0));
        call("clear", null);
        // clear removes info, trace and start markers alike.
        assertTrue(markers().isEmpty());
        call("addInfo", args("lat", 1.0, "lon", 2.0, "info", "Home again", "type", 0));
        // After clear, addInfo and movePoint must create new markers rather than act on the
        // removed ones.
        call("movePoint", args("lat", 5.0, "lon", 6.0));
        assertEquals(2, markers().size());
        assertEquals("Home again", info(markers().get(0)));
    }

    @Test
    public void addRouteAndAddRouteWithInfo() {
        Map<String, Object> route = args("flat", 30.0, "flon", 114.0, "elat", 30.5, "elon", 114.5, "width", 50.0, "height", 80.0);
        Object metres = call("addRoute", route).value;
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        float length = 0;
        // Sums the drawn segments so the answered distance can be checked against the line itself.
        for (int i = 1; i < line.size(); i++) {
            length += AMapUtils.calculateLineDistance(line.get(i - 1), line.get(i));
        }
        assertEquals(length, (Float) metres, 0.01f);
        // The line must begin at the start latitude and end at the end longitude.
        assertEquals(30.0, line.get(0).latitude, 0);
        assertEquals(114.5, line.get(line.size() - 1).longitude, 0);
        assertEquals(2, markers().size());
        assertNull(markers().get(1).getInfoWindow());
        // The midpoint of (30.0, 114.0) and (30.5, 114.5) is (30.25, 114.25).
        assertCameraReported(0, new LatLng(30.25, 114.25));
        route.put("info", "9 min");
        call("addRouteWithInfo", route);
        // The route with info adds a second pair of markers, and its end marker, at index 3, shows
        // the info text.
        assertEquals("9 min", info(markers().get(3)));
    }
}
