// Stand-in for Gaode's search SDK (com.amap.api.services.*), a web service that no registry here
// serves: just the members this project calls.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** A point to name, and how far (metres) from it a place may be. */
public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    /**
     * latLonType is ignored here; the SDK uses it to read the point's coordinate system.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
