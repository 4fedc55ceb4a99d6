// Stand-in for Gaode's map SDK (com.amap.api.maps.*), which no registry here serves:
// just the members this project calls.
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

/** A marker on its map; its info window is the view the map's InfoWindowAdapter gives. */
public class Marker {
    private final AMap map;
    private LatLng position;
    private final BitmapDescriptor icon;
    private String title;
    private Object object;
    private View infoWindow;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void showInfoWindow() {
        infoWindow = map.getInfoWindowAdapter().getInfoWindow(this);
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    /** The shown info window's view, or null when hidden. */
    public View getInfoWindow() {
        return infoWindow;
    }

    public void remove() {
        hideInfoWindow();
        map.removeMarker(this);
    }
}
