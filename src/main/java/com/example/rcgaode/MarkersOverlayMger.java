/*
 * Tracks plain icon markers added to one AMap so they can be removed as a batch. addMarker keeps
 * each returned marker. clear removes each one from the map and empties the list, so later
 * additions start a new batch.
 */
package com.example.rcgaode;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class MarkersOverlayMger {
    private AMap map;
    List<Marker> markers = new ArrayList<>();

    public MarkersOverlayMger(AMap map) {
        this.map = map;
    }

    public void addMarker(LatLng latLng, BitmapDescriptor bitmapDescriptor) {
        MarkerOptions markerOption = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor);
        markers.add(map.addMarker(markerOption));
    }

    public void clear(){
        for(Marker marker :markers){
            marker.remove();
        }
        markers.clear();
    }
}
