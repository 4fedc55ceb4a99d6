/*
 * Wraps one map marker that is added in the constructor, moved in place by changePosition and
 * removed by remove. It must not be used after remove is called.
 */
package com.example.rcgaode;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class TdfMarker {

    private Marker marker;
    public TdfMarker(AMap map, LatLng latLng, BitmapDescriptor icon) {
        MarkerOptions options = new MarkerOptions().position(latLng).icon(icon);
        marker = map.addMarker(options);
    }

    public void changePosition(LatLng latLng) {
        marker.setPosition(latLng);
    }

    public void remove(){
        marker.remove();
    }
}
