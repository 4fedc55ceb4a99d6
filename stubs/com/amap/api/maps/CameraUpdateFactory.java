// Stand-in for Gaode's map SDK (com.amap.api.maps.*), which no registry here serves:
// just the members this project calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position, position.target);
    }

    /** Centres on the bounds; padding is not applied as no tiles are drawn. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int paddingX, int paddingY, int padding) {
        // Zoom stays unchanged here; Gaode's newLatLngBounds also zooms so the bounds fit.
        return new CameraUpdate(null, new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2));
    }
}
