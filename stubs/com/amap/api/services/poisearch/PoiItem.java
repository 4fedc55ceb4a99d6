// Stand-in for Gaode's search SDK (com.amap.api.services.*), a web service that no registry here
// serves: just the members this project calls.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;

public class PoiItem {
    private final String title;
    private final String snippet;
    final String city;
    private final LatLonPoint point;

    public PoiItem(String title, String snippet, String city, LatLonPoint point) {
        this.title = title;
        this.snippet = snippet;
        this.city = city;
        this.point = point;
    }

    public String getTitle() {
        return title;
    }

    /** The address. */
    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
