// Stand-in for Gaode's navigation SDK (com.amap.api.navi.*), which no registry here serves:
// just the members this project calls.
package com.amap.api.navi.model;

/** A point in degrees. */
public class NaviLatLng {
    private final double latitude;
    private final double longitude;

    public NaviLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
