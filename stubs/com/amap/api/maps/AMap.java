// Stand-in for Gaode's map SDK (com.amap.api.maps.*), which no registry here serves:
// just the members this project calls.
package com.amap.api.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/** The map: its overlays, camera and listeners; no tiles are drawn. */
public class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10f, 0f, 0f);
    private float minZoomLevel = 3f;
    private Point pointToCenter;
    private OnMapLoadedListener mapLoadedListener;
    private InfoWindowAdapter infoWindowAdapter;
    private AMapGestureListener gestureListener;
    private OnCameraChangeListener cameraChangeListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMinZoomLevel(float zoom) {
        minZoomLevel = zoom;
    }

    public float getMinZoomLevel() {
        return minZoomLevel;
    }

    public void setPointToCenter(int x, int y) {
        pointToCenter = new Point(x, y);
    }

    public Point getPointToCenter() {
        return pointToCenter;
    }

    /** No tiles are drawn, so the style changes nothing here. */
    public void setCustomMapStyle(CustomMapStyleOptions options) {
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    /** No taps reach this map. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void setAMapGestureListener(AMapGestureListener listener) {
        gestureListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** The camera stays where it is (this project passes false for moveToCenter). */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        for (MarkerOptions o : options) {
            added.add(addMarker(o));
        }
        return added;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options.getPoints());
        polylines.add(polyline);
        return polyline;
    }

    /**
     * Returns every added marker whatever the camera shows, whereas Gaode's returns only markers
     * inside the visible screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Removed markers and polylines. */
    public void clear() {
        for (Marker marker : getMapScreenMarkers()) {
            marker.remove();
        }
        polylines.clear();
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The camera moves on the main looper; the listener hears the change, then its end. */
    public void animateCamera(CameraUpdate update) {
        // The camera jumps in one posted step with a single change call; Gaode's animates over
        // time, reporting changes as it moves.
        CameraPosition to = update.position != null ? update.position
                : new CameraPosition(update.target, camera.zoom, camera.tilt, camera.bearing);
        new Handler(Looper.getMainLooper()).post(() -> moveCamera(to));
    }

    private void moveCamera(CameraPosition to) {
        // Zoom is not held to minZoomLevel here, unlike Gaode's map, which keeps it within that
        // limit.
        camera = to;
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(to);
            cameraChangeListener.onCameraChangeFinish(to);
        }
    }

    /** Plays the user dragging the map by dx, dy screen pixels (256-pixel tiles). */
    public void scrollByGesture(float dx, float dy) {
        if (gestureListener != null) {
            gestureListener.onScroll(dx, dy);
        }
        double degrees = 360 / (256 * Math.pow(2, camera.zoom));
        LatLng t = camera.target;
        moveCamera(new CameraPosition(new LatLng(t.latitude + dy * degrees, t.longitude - dx * degrees),
                camera.zoom, camera.tilt, camera.bearing));
    }

    void loaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
