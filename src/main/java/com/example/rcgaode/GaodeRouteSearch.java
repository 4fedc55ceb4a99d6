/*
 * Each instance serves one Dart reply: it starts a walking route search and, when the result
 * arrives, answers its distance. getDistance only measures. addWalkRoute first stores the map
 * view, the marker size and the info text, so the callback also draws the route and the start and
 * end markers. search keeps from and to so the callback can place those markers.
 */
package com.example.rcgaode;

import android.content.Context;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches one walking route and answers its distance in metres once; addWalkRoute also draws it.
 */
public class GaodeRouteSearch implements RouteSearch.OnRouteSearchListener {
    private final Context context;
    private final MethodChannel.Result result;
    /**
     * Null unless addWalkRoute ran; the callback draws only when this is set.
     */
    private TextureMapView mapView;
    private LatLonPoint from;
    private LatLonPoint to;
    private int width;
    private int height;
    private String info;

    public GaodeRouteSearch(Context context, MethodChannel.Result result) {
        this.context = context;
        this.result = result;
    }

    public void getDistance(LatLonPoint from, LatLonPoint to) {
        search(from, to, 0);
    }

    public void addWalkRoute(TextureMapView mapView, LatLonPoint from, LatLonPoint to, int width, int height, int mode, String info) {
        this.mapView = mapView;
        this.width = width;
        this.height = height;
        this.info = info;
        // The fields are set before the search starts, so they are in place when the callback
        // reads them.
        search(from, to, mode);
    }

    private void search(LatLonPoint from, LatLonPoint to, int mode) {
        this.from = from;
        this.to = to;
        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(this);
        routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(new RouteSearch.FromAndTo(from, to), mode));
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        if (errorCode != AMapException.CODE_AMAP_SUCCESS) {
            result.error(String.valueOf(errorCode), "walk route search failed", null);
            return;
        }
        // Only the first path is used, both for drawing and for the distance.
        WalkPath path = walkRouteResult.getPaths().get(0);
        if (mapView != null) {
            List<LatLng> points = new ArrayList<>();
            // The step polylines are joined in order into one line, which runs from the start of
            // the walk to its end.
            for (WalkStep step : path.getSteps()) {
                for (LatLonPoint p : step.getPolyline()) {
                    points.add(new LatLng(p.getLatitude(), p.getLongitude()));
                }
            }
            mapView.getMap().addPolyline(new PolylineOptions().addAll(points));
            StartAndEndMarker marker = new StartAndEndMarker(context, mapView);
            // An empty info string gives plain start and end markers; any other text adds an info
            // window.
            if (info.isEmpty()) {
                marker.addStartAndEnd(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), width, height);
            } else {
                marker.addStartAndEndWithInfo(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), width, height, info);
            }
        }
        // The distance is answered in both modes, after any drawing.
        result.success(path.getDistance());
    }
}
