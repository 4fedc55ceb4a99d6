// Stand-in for Gaode's map SDK (com.amap.api.maps.*), which no registry here serves:
// just the members this project calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** A camera move: a whole position, or only a target keeping zoom, tilt and bearing. */
public class CameraUpdate {
    final CameraPosition position;
    final LatLng target;

    CameraUpdate(CameraPosition position, LatLng target) {
        this.position = position;
        this.target = target;
    }
}
