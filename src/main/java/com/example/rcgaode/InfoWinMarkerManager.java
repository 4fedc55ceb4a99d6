/*
 * Keeps at most one marker per exact position, so an info window can be shown, restyled and
 * removed by coordinate. addInfoWin reuses the marker whose latitude and longitude both equal the
 * given ones, or adds a new one. It then stores msg as the title and style as the marker object,
 * which RcMapInfoWinAdapter reads to choose the view, and shows the window. removeInfo takes the
 * matching marker out of the list and off the map.
 */
package com.example.rcgaode;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class InfoWinMarkerManager {
    final AMap map;
    List<Marker> markers = new ArrayList<Marker>();

    public InfoWinMarkerManager(AMap map) {
        this.map = map;
    }

    public void addInfoWin(LatLng latLng, String msg, int style, BitmapDescriptor bitmapDescriptor) {
        Marker marker = null;
        for (Marker e : markers) {
            LatLng markLatLng = e.getPosition();
            // This is an exact double comparison, so 39.9 and 39.900001 count as two positions and
            // produce two markers.
            if (markLatLng.latitude == latLng.latitude && markLatLng.longitude == latLng.longitude) {
                marker = e;
                break;
            }
        }
        if (marker == null) {
            MarkerOptions markerOption = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmapDescriptor);
            marker = map.addMarker(markerOption);
            marker.setTitle(msg);
            marker.setObject(style);
            markers.add(marker);
        }else{
            // A reused marker keeps its first icon; only style and title change.
            marker.setObject(style);
            marker.setTitle(msg);
        }
        marker.showInfoWindow();
    }

    public void removeInfo(LatLng latLng) {
        Marker marker = null;
        for (Marker e : markers) {
            LatLng markLatLng = e.getPosition();
            if (markLatLng.latitude == latLng.latitude && markLatLng.longitude == latLng.longitude) {
                marker = e;
                break;
            }
        }
        if (marker != null) {
            markers.remove(marker);
            marker.hideInfoWindow();
            marker.remove();
        }
    }
}
